/*
 * Edits whether a house has a garage, plus an optional garage note, and returns both to the caller
 * as result code 1 with the extras hasGarage and desc. initView shows the incoming values and
 * checks the company settings to see whether a note is required for this houseType. A click on the
 * title-bar menu validates the input and returns it.
 */
package com.dalvedor.module.biz.house.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.dalvedor.module.biz.house.databinding.ActivityHouseGarageBinding
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.toast

class HouseGarageActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseGarageBinding>() {

    @BundleParams("hasGarage")
    private var hasGarage = false

    @BundleParams("houseType")
    private var houseType = 0

    var must = false

    @BundleParams("desc")
    private val desc = ""

    override fun initView(savedInstanceState: Bundle?) {
        must = CompanySettings.getInstance().getHouseRequiredFields(houseType).HasGarage == 1
        // This listener is registered before isChecked is assigned below, so that assignment
        // updates the note row's visibility whenever it changes the switch.
        mViewBind.switchGarage.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            mViewBind.llDesc.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
        mViewBind.switchGarage.isChecked = hasGarage
        mViewBind.tvMust.visibility = if (!must) View.GONE else View.VISIBLE
        mViewBind.etDesc.setText(desc)
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            val desc = mViewBind.etDesc.text.toString()
            // A note is demanded only when it is required and the switch is on. The next check
            // rejects notes longer than ten characters, counted as UTF-16 chars.
            if (must && mViewBind.switchGarage.isChecked && TextUtils.isEmpty(desc)) {
                "请填写车库备注".toast()
                return@setOnMenuClickListener
            }
            if (mViewBind.switchGarage.isChecked && desc.length > 10) {
                "亲,车库只能备注十个字哦".toast()
                return@setOnMenuClickListener
            }
            // With the switch off, the typed note is dropped and the caller receives an empty
            // desc.
            var d = ""
            if (mViewBind.switchGarage.isChecked) {
                d = desc
            }
            val it = Intent()
            it.putExtra("hasGarage", mViewBind.switchGarage.isChecked)
            it.putExtra("desc", d)
            setResult(1, it)
            finish()
        }

    }

    override fun createObserver() {
    }
}
