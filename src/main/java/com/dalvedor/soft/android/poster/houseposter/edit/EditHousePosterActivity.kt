/*
 * Lets the user edit the information shown on a house poster and hands the result back to the
 * screen that opened it. The caller starts it through entryActivity, which packs the poster mode
 * and a HouseModel into extras that initData reads back. The view model builds the item list, and
 * the list reaches the adapter through itemListLiveData. Saving checks the edited items under
 * rules set by the mode, then returns either a serialized poster model or parallel title and
 * content lists, and finishes. A dialog can also put the house online through the house detail API
 * and announce the change on EventBus.
 */
package com.dalvedor.soft.android.poster.houseposter.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.android.databinding.ActivityEditHousePosterBinding
import com.dalvedor.base.app.BaseDataBindingActivity
import com.dalvedor.module.biz.house.housedetail.entity.HouseOnlineStatus
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import kotlinx.android.synthetic.main.activity_edit_house_poster.*
import org.greenrobot.eventbus.EventBus

/**
 * 编辑房源海报信息
 */
class EditHousePosterActivity : BaseDataBindingActivity<ActivityEditHousePosterBinding, EditHousePosterViewModel>() {

    /**
     * Chosen by the caller. It picks the title text, the validation rules, the result payload and
     * the result code used on save.
     */
    private var mType = IMAGE_POSTER //0 图文海报，1 文字海报，2 多图分享
    private lateinit var mAdapter: EditPosterInfoAdapter
    /**
     * Assigned in initData from the intent. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var mHouseModel: HouseModel

    override fun getLayoutId(): Int = R.layout.activity_edit_house_poster

    override fun getViewModel(): Class<EditHousePosterViewModel> = EditHousePosterViewModel::class.java

    companion object {
        const val IMAGE_POSTER = 0 //图文海报
        const val TEXT_POSTER = 1 //文字海报
        const val MULTIPLE_IMAGE_SHARE = 2 //多图分享

        /**
         * requestCode defaults to 1000. The extra keys "type" and "houseModel" must match the ones
         * initData reads.
         */
        fun entryActivity(activity: Activity, type: Int, houseModel: HouseModel, requestCode: Int = 1000) {
            val intent = Intent(activity, EditHousePosterActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("type", type)
            bundle.putSerializable("houseModel", houseModel)
            intent.putExtras(bundle)
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }
    }

    override fun initView() {
        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor)
        StatusBarUtil.setDefaultStatusBarColor(this)

        titleBar.setMenuText("保存")
        titleBar.setMenuTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_0F8CFF_blue))
    }

    override fun initData() {
        // A missing type falls back to IMAGE_POSTER.
        mType = intent.getIntExtra("type", IMAGE_POSTER)
        // The cast is to a non-null type, so missing extras or a missing houseModel value make
        // this throw instead of continuing.
        mHouseModel = intent.extras?.getSerializable("houseModel") as HouseModel

        // The list is requested before the adapter exists. Items arrive later through the observer
        // set in initObserve, which uses mAdapter and so must not fire before this method assigns
        // it.
        mViewModel.initItemList(mType, mHouseModel)

        titleBar.setTitleText(
            when {
                mType == IMAGE_POSTER -> "图文海报信息"
                mType == TEXT_POSTER -> "文字海报信息"
                else -> "多图分享"
            }
        )

        rvPosterInfo.layoutManager = LinearLayoutManager(this)
        mAdapter = EditPosterInfoAdapter(this, mType)
        rvPosterInfo.adapter = mAdapter

        // Drag moves are forwarded to the adapter's swap. Returning true tells ItemTouchHelper the
        // move was accepted. Swipes do nothing.
        val itemTouchHelper = ItemTouchHelpCallback(object : ItemTouchHelpCallback.OnItemTouchCallbackListener {
            override fun onSwiped(adapterPosition: Int) {
            }

            override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                mAdapter.swap(srcPosition, targetPosition)
                return true
            }

        }).run {

            // Both gestures start disabled, so the list cannot be reordered unless they are
            // enabled on the callback later.
            setDragEnable(false)
            setSwipeEnable(false)

            ItemTouchHelper(this)
        }

        mAdapter.setItemTouchHelper(itemTouchHelper)
        // A failure to attach is printed and swallowed. The list still shows, just without touch
        // reordering.
        try {
            itemTouchHelper.attachToRecyclerView(rvPosterInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initObserve() {

        mViewModel.itemListLiveData.observe(this) {
            // Null emissions are ignored, so the adapter keeps its previous data.
            it?.let { itemList -> mAdapter.setNewData(itemList) }
        }
    }

    override fun initEvent() {
        titleBar.setOnBackClickListener {
            onBackPressed()
        }

        titleBar.setOnMenuClickListener {
            // Called before itemList is read, so the checks below work on what saveItemList leaves
            // in the view model.
            mViewModel.saveItemList(mType)

            val itemList = mViewModel.itemList

            if (itemList.isNullOrEmpty()) {
                ToastUtils.showWarnMsg(this, "海报信息异常")
                return@setOnMenuClickListener
            }

            // The first item is treated as the poster title. Its content is required in every
            // mode.
            if (itemList[0].content.isEmpty()) {
                ToastUtils.showWarnMsg(this, "标题不能为空")
                return@setOnMenuClickListener
            }

            val resultIntent = Intent()
            var requestCode = 1001

            when (mType) {
                IMAGE_POSTER -> {
                    // Only the first 11 items are counted. A checked item with empty content
                    // aborts the whole save from inside the filter, through the labeled return.
                    // For example, 5 checked and filled items pass, while 4 or 6 are rejected.
                    // Checked items past the eleventh are not counted here.
                    val selectedCount =
                        mViewModel.itemList?.take(11)?.filter {
                            when {
                                it.isCheck && it.content.isEmpty() -> {
                                    ToastUtils.showWarnMsg(this, "请输入${it.title}信息")
                                    return@setOnMenuClickListener
                                }

                                it.isCheck -> true
                                else -> false
                            }
                        }?.size ?: 0

                    // The image poster needs exactly five selected items.
                    if (selectedCount != 5) {
                        ToastUtils.showWarnMsg(this, "请选择五项房源信息")
                        return@setOnMenuClickListener
                    }

                    val posterShowModel = mViewModel.toPosterShowModel()
                    val bundle = Bundle()
                    bundle.putSerializable("posterShowModel", posterShowModel)
                    resultIntent.putExtras(bundle)

                    requestCode = 1001
                }
                TEXT_POSTER -> {

                    // Uses the same first-11 counting as the image poster. Here the allowed range
                    // is 6 to 9 inclusive: 7 passes, 10 fails.
                    val selectedCount =
                        mViewModel.itemList?.take(11)?.filter {
                            when {
                                it.isCheck && it.content.isEmpty() -> {
                                    ToastUtils.showWarnMsg(this, "请输入${it.title}信息")
                                    return@setOnMenuClickListener
                                }

                                it.isCheck -> true
                                else -> false
                            }
                        }?.size ?: 0

                    if (selectedCount < 6) {
                        ToastUtils.showWarnMsg(this, "最少选择六项房源信息")
                        return@setOnMenuClickListener
                    }

                    if (selectedCount > 9) {
                        ToastUtils.showWarnMsg(this, "最多选择九项房源信息")
                        return@setOnMenuClickListener
                    }

                    val posterShowModel = mViewModel.toPosterShowModel()
                    val bundle = Bundle()
                    bundle.putSerializable("posterShowModel", posterShowModel)
                    resultIntent.putExtras(bundle)

                    requestCode = 1002
                }
                else -> {
                    // The multi-image share scans every item, not just the first 11. The title row
                    // is kept even when unchecked, so titleList and contentList stay parallel,
                    // with index i of one matching index i of the other.
                    try {
                        val titleList = arrayListOf<String>()
                        val contentList = arrayListOf<String>()
                        itemList.filter {
                            when {
                                it.isCheck && it.content.isEmpty() -> {
                                    ToastUtils.showWarnMsg(this, "请输入${it.title}信息")
                                    return@setOnMenuClickListener
                                }

                                // The title row is recognised only by an exact match on its label
                                // string.
                                it.title == "标题：" || it.isCheck -> {
                                    true
                                }
                                else -> false
                            }
                        }.forEach {
                            titleList.add(it.title)
                            contentList.add(it.content)
                        }

                        resultIntent.putStringArrayListExtra("titleList", titleList)
                        resultIntent.putStringArrayListExtra("contentList", contentList)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    requestCode = 1001
                }
            }

            // The value is passed as the result code: 1002 for the text poster and 1001 for the
            // other modes. The caller can tell the payload type from this code.
            setResult(requestCode, resultIntent)

            finish()
        }
    }

    fun checkHouseOnlineState() {
        // Only the value 1, which onlineHousing sets on success, counts as online. Any other value
        // shows the prompt.
        val onlineState = mHouseModel.onlineStatus

        if (onlineState == 1) {
            return
        } else {
            DalvedorMaterialDialog.Builder(this)
                .title("提示")
                .content("当前房源还未上线至微站小程序，若使用小程序码，客户扫码后无法查看对应房源”")
                .positiveText("上线房源")
                .negativeText("知道了")
                .onPositive { dialog ->
                    dialog.dismiss()

                    onlineHousing()
                }.onNegative { dialog ->
                    dialog.dismiss()

                }
                .show()
        }

    }

    /**
     * Sends the online request with the deal key that matches the house type, then records the
     * outcome in mHouseModel.onlineStatus.
     */
    private fun onlineHousing() {
        val houseType = mHouseModel.houseType

        // Without a house type there is no key or type value to send, so the request is skipped.
        if (houseType == null) {
            ToastUtils.showWarnMsg(this@EditHousePosterActivity, "房源类型不能为空")
            return
        }

        val pk = when (houseType) {
            HouseType.Rent -> mHouseModel.PKHouseDealRent
            HouseType.Second -> mHouseModel.PKHouseDealSecond
            HouseType.New -> mHouseModel.PKHouseDealNew
        }

        ApiManager.getInstance()
            .getHouseDetailService()
            .online(1, pk, houseType.value)
            .compose(RxKtSchedulers.transform("HouseDetailViewModel"))
            .doOnNext {
                // On success the model is marked online and HouseOnlineStatus is posted so other
                // subscribers can refresh. A rejected response or a stream error resets the status
                // to 0.
                if (it.isok) {
                    mHouseModel.onlineStatus = 1

                    EventBus.getDefault().post(HouseOnlineStatus())

                    ToastUtils.showShortMsg(this@EditHousePosterActivity, "上线成功")
                } else {
                    mHouseModel.onlineStatus = 0
                    ToastUtils.showShortMsg(this@EditHousePosterActivity, "上线失败")
                }
            }
            .doOnError {
                mHouseModel.onlineStatus = 0
                ToastUtils.showShortMsg(this@EditHousePosterActivity, "上线失败")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The title bar's back button also comes here. Only the positive choice calls super.
     * Dismissing the dialog any other way keeps the screen open with its unsaved edits.
     */
    override fun onBackPressed() {
        DalvedorMaterialDialog.Builder(this)
            .content("当前信息未保存，是否确认返回？")
            .negativeText("否")
            .positiveText("是")
            .onPositive { dialog ->
                dialog.dismiss()
                super.onBackPressed()
            }.build().show()
    }
}
