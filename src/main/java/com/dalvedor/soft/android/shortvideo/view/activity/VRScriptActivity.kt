/*
 * Lets the user pick a script template for a scene, or type one, and hands the text back to the
 * calling screen. On load it requests templates for the "scenetag" extra and fills the list
 * adapter. Tapping a row copies its text into the edit box and marks only that row selected, with
 * pos holding the choice. Both buttons finish with result code 1 and a KEY_VR_SCRIPT extra: an
 * empty string from tvFree, or the edit box text from tvSelect.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.view.adapter.VRScriptAdapter

import kotlinx.android.synthetic.main.activity_vr_script.*

class VRScriptActivity : BaseLoadingActivity() {

    companion object {
        const val KEY_VR_SCRIPT = "vrScript"
    }

    private val adapter = VRScriptAdapter()

    // -1 means no row is chosen yet, so the first tap on any row, row 0 included, is handled.
    private var pos = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_vr_script
    }

    override fun initView() {
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val scenetag = intent.getStringExtra("scenetag")
        // A missing extra is sent as an empty tag rather than null.
        getVRScript(scenetag ?: "")
    }

    override fun initEvent() {
        edtScript.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 300, for example 12 typed characters gives
                // "12/300字"; nothing here stops input past 300.
                tvCount.text = "${s?.length}/300字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // A second tap on the chosen row returns early, so edits made to its copied text are kept.
        adapter.setOnItemShakeLessClickListener { _, position ->

            if (pos == position) return@setOnItemShakeLessClickListener

            edtScript.setText(adapter.data[position].text)
            pos = position
            // Clearing every other row's flag leaves at most one row selected, and the full
            // refresh redraws all rows to show it.
            adapter.data.forEachIndexed { index, itemBean ->
                itemBean.select = index == pos
            }
            adapter.notifyDataSetChanged()
        }

        tvFree.setOnShakeLessClickListener {
            val intent = Intent()
            intent.putExtra(KEY_VR_SCRIPT, "")
            setResult(1, intent)
            finish()
        }
        tvSelect.setOnShakeLessClickListener {
            val script = edtScript.text.toString()
            // Typed text is accepted as well as a template; only empty text is refused, with a
            // toast, and the screen stays open.
            if (TextUtils.isEmpty(script)) {
                ToastUtils.showShortMsg(this, "请选择一个模版")
                return@setOnShakeLessClickListener
            }
            val intent = Intent()
            intent.putExtra(KEY_VR_SCRIPT, script)
            setResult(1, intent)
            finish()
        }
    }


    private fun getVRScript(scenetag: String) {
        showLoading()
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getVRScript(scenetag)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A response that is not ok leaves the list unchanged and shows no message.
                if (!it.isOk) {
                    return@doOnNext
                }
                it.data?.let { res ->
                    adapter.setNewData(res.items)
                }
            }
            .doOnError {
                // Loading must be hidden here too, because doOnComplete does not run once the
                // stream has failed.
                ToastUtils.showShortMsg(this, "数据获取失败！")
                hideLoading()
            }
            .doOnComplete {
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
