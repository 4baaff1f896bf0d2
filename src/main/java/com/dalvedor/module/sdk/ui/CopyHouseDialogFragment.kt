/*
 * Shows a bottom-anchored dialog that lets the user pick which facts about one house listing go
 * into a text to copy or share, and remembers each pick per house type between openings.
 * newInstance stores the listing in the arguments, and onViewCreated reads it back. onViewCreated
 * then restores every checkbox from SharePrefManager, asks the share service for a link and fills
 * the labelled TextViews when the response arrives, and wires the row clicks and the share grid.
 * The checkbox ImageViews' isSelected flags are the only selection state: copyText() builds the
 * output by reading the TextViews whose checkbox is selected. Choosing a share channel dismisses
 * the dialog and hands that text to the listener or to a share helper.
 */
package com.dalvedor.module.sdk.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseBasicInfoModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.bottomdialog.ShareBottomDialog
import com.dalvedor.module.sdk.ui.bottomdialog.ShareDataBean
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareHouseTemplate
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.showMsg

/**
 * 复制房源
 */
class CopyHouseDialogFragment : DialogFragment() {
    /**
     * Set in onViewCreated from the arguments bundle; because the property is lateinit, anything
     * that reads it before then throws.
     */
    lateinit var basicInfoModel: HouseBasicInfoModel
    /**
     * Holds the last text built by copyText(); each call clears it first, so it never keeps lines
     * from an earlier selection.
     */
    var copyText = ""

    /**
     * Floor number and total floors parsed from basicInfoModel.floorCount in onViewCreated, with
     * -1 meaning the text could not be parsed. Both are passed unchanged to
     * FormatUtils.formatFloorDescription to build the hidden-floor line.
     */
    var floor = -1
    var floorTotal = -1
    /**
     * Full labelled floor line, e.g. "楼层：5楼/共18层"; when the ivSecret toggle is turned off,
     * tvFloorCount is switched back to this text.
     */
    var floorCount: String = ""
    /**
     * Receives the built text for the WeChat and copy channels; newInstance sets it directly on
     * the instance rather than storing it in the arguments.
     */
    var listener: OnPositiveClickListener? = null

    companion object {

        /**
         * The listing goes into the arguments under the key "basicInfoModel", the same key
         * onViewCreated reads, so the two strings must match.
         */
        fun newInstance(basicInfoModel: HouseBasicInfoModel, listener: OnPositiveClickListener): CopyHouseDialogFragment {
            return CopyHouseDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("basicInfoModel", basicInfoModel)
                }
                this.listener = listener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        return inflater.inflate(R.layout.module_house_copy_house_dialog, container, false)
    }

    /**
     * Runs once the dialog and its window exist, so these layout params take effect: full screen
     * width, height fitted to content, anchored to the bottom centre.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        window?.attributes = params
        // Zero decor padding and a transparent background (ColorDrawable(0)) let the inflated
        // layout reach the screen edges and show only its own background.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without newInstance, since only newInstance puts
        // this key in the arguments.
        basicInfoModel = arguments?.getParcelable<HouseBasicInfoModel>("basicInfoModel")!!
        // Each checkbox state is restored from a preference named by its tag plus houseType, e.g.
        // "ivPrice" with houseType 1 gives "ivPrice1", so each listing type remembers its own
        // selection. setOnClick writes under the same names.
        requireView().findViewById<ImageView>(R.id.ivHouseNumber).isSelected = SharePrefManager.getCopyHouseInfo("ivHouseNumber" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivCommunity).isSelected = SharePrefManager.getCopyHouseInfo("ivCommunity" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivPrice).isSelected = SharePrefManager.getCopyHouseInfo("ivPrice" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivArea).isSelected = SharePrefManager.getCopyHouseInfo("ivArea" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivRoomCount).isSelected = SharePrefManager.getCopyHouseInfo("ivRoomCount" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivFloorCount).isSelected = SharePrefManager.getCopyHouseInfo("ivFloorCount" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivDirection).isSelected = SharePrefManager.getCopyHouseInfo("ivDirection" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivDecoration).isSelected = SharePrefManager.getCopyHouseInfo("ivDecoration" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivBuiltYear).isSelected = SharePrefManager.getCopyHouseInfo("ivBuiltYear" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivType).isSelected = SharePrefManager.getCopyHouseInfo("ivType" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivComment).isSelected = SharePrefManager.getCopyHouseInfo("ivComment" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivLink).isSelected = SharePrefManager.getCopyHouseInfo("ivLink" + basicInfoModel.houseType)
        requireView().findViewById<ImageView>(R.id.ivJob).isSelected = SharePrefManager.getCopyHouseInfo("ivJob" + basicInfoModel.houseType)
        // The hide-floor toggle reads through getCopyHouseFloor and is saved through
        // saveCopyHouseFloor, not the copy-info pair used by the other rows.
        requireView().findViewById<ImageView>(R.id.ivSecret).isSelected = SharePrefManager.getCopyHouseFloor("ivSecret" + basicInfoModel.houseType)
        // isSelected was already set above; setImage only turns that flag into the checked or
        // unchecked square icon.
        val ivHouseNumber = requireView().findViewById<ImageView>(R.id.ivHouseNumber)
        setImage(ivHouseNumber)
        val ivCommunity = requireView().findViewById<ImageView>(R.id.ivCommunity)
        setImage(ivCommunity)
        val ivPrice = requireView().findViewById<ImageView>(R.id.ivPrice)
        setImage(ivPrice)
        val ivArea = requireView().findViewById<ImageView>(R.id.ivArea)
        setImage(ivArea)
        val ivRoomCount = requireView().findViewById<ImageView>(R.id.ivRoomCount)
        setImage(ivRoomCount)
        val ivFloorCount = requireView().findViewById<ImageView>(R.id.ivFloorCount)
        setImage(ivFloorCount)
        val ivDirection = requireView().findViewById<ImageView>(R.id.ivDirection)
        setImage(ivDirection)
        val ivDecoration = requireView().findViewById<ImageView>(R.id.ivDecoration)
        setImage(ivDecoration)
        val ivBuiltYear = requireView().findViewById<ImageView>(R.id.ivBuiltYear)
        setImage(ivBuiltYear)
        val ivType = requireView().findViewById<ImageView>(R.id.ivType)
        setImage(ivType)
        val ivComment = requireView().findViewById<ImageView>(R.id.ivComment)
        setImage(ivComment)
        val ivLink = requireView().findViewById<ImageView>(R.id.ivLink)
        setImage(ivLink)
        val ivJob = requireView().findViewById<ImageView>(R.id.ivJob)
        setImage(ivJob)
        // The hide-floor toggle has its own pair of icons, so it is not drawn through setImage.
        if (requireView().findViewById<ImageView>(R.id.ivSecret).isSelected) {
            requireView().findViewById<ImageView>(R.id.ivSecret).setImageResource(R.drawable.icon_secret_selected)
        } else {
            requireView().findViewById<ImageView>(R.id.ivSecret).setImageResource(R.drawable.icon_secret_unselected)
        }
        // The text fields are filled only inside doOnNext. Until a successful response arrives
        // they show whatever the layout defines, and that is what copyText() would copy.
        ApiManager.getInstance().getShareService()
                .snsGetShareUrl(basicInfoModel.PKHouse, basicInfoModel.houseType, 1, 7, 8, 1)
                .compose(RxKtSchedulers.transform<NetBean<String?>>("snsGetShareUrl"))
                .doOnNext { bean ->
                    if (bean.isOk) {
                        // On success, data is the link string shown in tvLink below.
                        val data = bean.data

                        requireView().findViewById<TextView>(R.id.tvHouseNumber).text = "编号：${basicInfoModel.houseNumber}"

                        // Under this Constants flag, the community line shows customField1, or a
                        // fixed fallback phrase when customField1 is null or empty
                        // (TextUtils.isEmpty covers both). Otherwise it shows houseCommunity.
                        val community = if (Constants.isBeijingRunfeng()) {
                            if (TextUtils.isEmpty(basicInfoModel.customField1)) "真图真价24小时可约看" else basicInfoModel.customField1
                        } else {
                            basicInfoModel.houseCommunity
                        }
                        requireView().findViewById<TextView>(R.id.tvCommunity).text = "小区：$community"
                        // houseType 0 shows unitPrice alone as the rent. Every other type shows
                        // the total price in 万 followed by the unit price, e.g. totalPrice "350"
                        // and unitPrice "52000" give "价格：350万(52000元/㎡)". An empty string becomes
                        // "0", while the !! throws on null.
                        when (basicInfoModel.houseType) {
                            0 -> {  // 租房
                                val price = if (basicInfoModel.unitPrice!!.isEmpty()) "0" else basicInfoModel.unitPrice
                                requireView().findViewById<TextView>(R.id.tvPrice).text = "租金：${price}"
                            }
                            else -> {
                                val unitPrice = if (basicInfoModel.unitPrice!!.isEmpty()) "0" else basicInfoModel.unitPrice
                                val totalPrice = if (basicInfoModel.totalPrice!!.isEmpty()) "0" else basicInfoModel.totalPrice
                                requireView().findViewById<TextView>(R.id.tvPrice).text = "价格：${totalPrice}万(${unitPrice}元/㎡)"
                            }
                        }
                        // An empty area becomes "0㎡"; otherwise "㎡" is appended, so "89" shows as
                        // "建筑面积：89㎡".
                        requireView().findViewById<TextView>(R.id.tvArea).text = "建筑面积：${if (basicInfoModel.houseArea!!.isEmpty()) "0㎡" else basicInfoModel.houseArea + "㎡"}"
                        requireView().findViewById<TextView>(R.id.tvRoomCount).text = "户型：${if (basicInfoModel.roomCount!!.isEmpty()) "0" else basicInfoModel.roomCount}"
                        // The plain floor line is kept in the field so the ivSecret toggle can
                        // restore it later without waiting for another response.
                        floorCount = "楼层：${if (basicInfoModel.floorCount!!.isEmpty()) "0" else basicInfoModel.floorCount}"
                        // When hiding is on, the floor line is built from floor and floorTotal as
                        // they stand at this moment. Both are assigned just after the subscription
                        // is set up and hold -1 before then.
                        requireView().findViewById<TextView>(R.id.tvFloorCount).text = if (requireView().findViewById<ImageView>(R.id.ivSecret).isSelected)
                            "楼层：${FormatUtils.formatFloorDescription(floor, floorTotal)}" else floorCount
                        requireView().findViewById<TextView>(R.id.tvDirection).text = "朝向：${basicInfoModel.direction}"
                        requireView().findViewById<TextView>(R.id.tvDecoration).text = "装修：${basicInfoModel.decoration}"
                        // An empty builtYear shows "未知". Direction, decoration, buildType, comment
                        // and attachJob are inserted as they are, with no empty check.
                        requireView().findViewById<TextView>(R.id.tvBuiltYear).text = "年代：${if (basicInfoModel.builtYear!!.isEmpty()) "未知" else basicInfoModel.builtYear}"
                        requireView().findViewById<TextView>(R.id.tvType).text = "类型：${basicInfoModel.buildType}"
                        requireView().findViewById<TextView>(R.id.tvComment).text = "备注：${basicInfoModel.comment}"
                        requireView().findViewById<TextView>(R.id.tvLink).text = "链接：${data}"
                        requireView().findViewById<TextView>(R.id.tvJob).text = "看房热线：${basicInfoModel.attachJob}"
                    } else {
                        // On failure no field is filled; only the server message is shown together
                        // with its code.
                        bean.msg.showMsg(bean.code)
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())

        // This requires floorCount to hold a number before "楼" and another between "共" and "层".
        // For example, "5楼/共18层" gives floor 5 and floorTotal 18. If either marker is missing, or
        // the text is not a number, the value stays -1.
        floor = basicInfoModel.floorCount?.substringBefore("楼", "")?.toIntOrNull() ?: -1
        floorTotal = basicInfoModel.floorCount?.substringAfter("共", "")?.substringBefore("层", "")?.toIntOrNull() ?: -1
        // Every row click goes through setOnClick with the same tag onViewCreated used to restore
        // that row, so the saved and restored preferences share a name.
        requireView().findViewById<LinearLayout>(R.id.llHouseNumber).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivHouseNumber)
            setOnClick(view, "ivHouseNumber")
        }
        requireView().findViewById<LinearLayout>(R.id.llCommunity).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivCommunity)
            setOnClick(view, "ivCommunity")
        }
        requireView().findViewById<LinearLayout>(R.id.llArea).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivArea)
            setOnClick(view, "ivArea")
        }
        requireView().findViewById<LinearLayout>(R.id.llPrice).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivPrice)
            setOnClick(view, "ivPrice")
        }
        requireView().findViewById<LinearLayout>(R.id.llRoomCount).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivRoomCount)
            setOnClick(view, "ivRoomCount")
        }
        requireView().findViewById<LinearLayout>(R.id.llFloorCount).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivFloorCount)
            setOnClick(view, "ivFloorCount")
        }
        requireView().findViewById<LinearLayout>(R.id.llDirection).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivDirection)
            setOnClick(view, "ivDirection")
        }
        requireView().findViewById<LinearLayout>(R.id.llDecoration).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivDecoration)
            setOnClick(view, "ivDecoration")
        }
        requireView().findViewById<LinearLayout>(R.id.llBuiltYear).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivBuiltYear)
            setOnClick(view, "ivBuiltYear")
        }
        requireView().findViewById<LinearLayout>(R.id.llType).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivType)
            setOnClick(view, "ivType")
        }
        requireView().findViewById<LinearLayout>(R.id.llComment).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivComment)
            setOnClick(view, "ivComment")
        }
        requireView().findViewById<LinearLayout>(R.id.llLink).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivLink)
            setOnClick(view, "ivLink")
        }
        requireView().findViewById<LinearLayout>(R.id.llJob).setOnClickListener {
            val view = requireView().findViewById<ImageView>(R.id.ivJob)
            setOnClick(view, "ivJob")
        }
        // Turning hiding on swaps tvFloorCount to the formatted floor/total description; turning
        // it off restores the plain floorCount line. The new state is then saved per houseType.
        // This handler does not call copyText(), which simply reads tvFloorCount afresh on its
        // next call.
        requireView().findViewById<LinearLayout>(R.id.llSecret).setOnClickListener {

            if (requireView().findViewById<ImageView>(R.id.ivSecret).isSelected) {
                requireView().findViewById<TextView>(R.id.tvFloorCount).text = floorCount
                requireView().findViewById<ImageView>(R.id.ivSecret).isSelected = false
                requireView().findViewById<ImageView>(R.id.ivSecret).setImageResource(R.drawable.icon_secret_unselected)
            } else {
                requireView().findViewById<TextView>(R.id.tvFloorCount).text = "楼层：${FormatUtils.formatFloorDescription(floor, floorTotal)}"
                requireView().findViewById<ImageView>(R.id.ivSecret).isSelected = true
                requireView().findViewById<ImageView>(R.id.ivSecret).setImageResource(R.drawable.icon_secret_selected)
            }
            SharePrefManager.saveCopyHouseFloor("ivSecret" + basicInfoModel.houseType, requireView().findViewById<ImageView>(R.id.ivSecret).isSelected)
        }
        // Runs last, after the rows are restored and wired, because the share actions build their
        // text through copyText().
        initBottomShare()
    }

    /**
     * Registers three share actions, then shows them in a grid inside the included bottom layout.
     * Grid items only dispatch by key to the actions registered here.
     */
    private fun initBottomShare() {
        val entity = ShareEntity(requireActivity())
        val channel = DalvedorShareUtil.Channel(requireActivity())
            .addWeChat {
                //微信
                TrackUtil.add(652, params = mapOf("share_type" to 2))
                // Event 652 is tracked with share_type 2 first. The built text then goes to the
                // listener, and only after that is WeChat opened through ToShare.
                listener?.onPositiveClick(copyText())
                ToShare.systemIntoWX(requireActivity())
            }.addWeChatCircle {
                //朋友圈
                TrackUtil.add(652, params = mapOf("share_type" to 1))
                // A Constants flag chooses between two paths. One sends the text as a plain text
                // share through ToShare.text, with entity.target set. The other passes the text
                // with the listing's index image to ShareHouseTemplate. Neither path calls the
                // listener.
                if (Constants.isShareSameWithDalvedor()) {
                    entity.target = copyText()
                    ToShare.text(1, entity)
                } else {
                    ShareHouseTemplate.shareSystemTextToWXCircle(requireActivity(), basicInfoModel.indexImagePath, copyText())
                }
            }.addCopy {
                //复制
                TrackUtil.add(652, params = mapOf("share_type" to 3))
                // This action does no copying itself; it only tracks share_type 3 and hands the
                // text to the listener.
                listener?.onPositiveClick(copyText())
            }
        val list = channel.shareChannelList
        // A span of 3 places up to three channel items per row.
        val manager = GridLayoutManager(requireActivity(), 3)
        val rvData = requireView().findViewById<View>(R.id.mIncludeBottom).findViewById<RecyclerView>(R.id.rvData)
        rvData.layoutManager = manager
        val adapter = ShareBottomDialog.DialogAdapter(requireActivity(), list)
        adapter.onItemSelectListener = object : ShareBottomDialog.OnItemSelectListener {
            override fun onItemSelectListener(data: ShareDataBean) {
                // The dialog is dismissed before the chosen action runs. A key that matches none
                // of the three channels only dismisses.
                dialog?.dismiss()
                when (data.key) {
                    channel.weChat.key -> channel.weChatClickListener?.invoke()
                    channel.weChatCircle.key -> channel.weChatCircleClickListener?.invoke()
                    channel.copy.key -> channel.copyClickListener?.invoke()
                }
            }

        }
        rvData.adapter = adapter
        // Cancel only dismisses; no text is built or sent.
        requireView().findViewById<View>(R.id.mIncludeBottom).findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Flips the row's checkbox, redraws its icon, saves the new state under tag plus houseType,
     * then rebuilds the copyText field. The returned string is not used here.
     */
    private fun setOnClick(image: ImageView, tag: String) {
        image.isSelected = !image.isSelected
        setImage(image)
        SharePrefManager.saveCopyHouseInfo(tag + basicInfoModel.houseType, image.isSelected)
        copyText()
    }

    /**
     * The icon follows isSelected only, so callers must set the flag before calling this.
     */
    private fun setImage(image: ImageView) {
        if (image.isSelected)
            image.setImageResource(R.drawable.icon_square_checked)
        else
            image.setImageResource(R.drawable.icon_square_unchecked)
    }

    /**
     * Starts from an empty string and appends the label text of each selected row followed by a
     * newline, so with nothing selected it returns "". The order is fixed: link first, then house
     * number through type and comment, hotline last. For example, link and price selected give
     * "链接：…\n价格：…\n". Inside this method, copyText without parentheses refers to the property, not
     * the method.
     */
    fun copyText(): String {
        this.copyText = ""
        if (requireView().findViewById<ImageView>(R.id.ivLink).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvLink).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivHouseNumber).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvHouseNumber).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivCommunity).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvCommunity).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivPrice).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvPrice).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivArea).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvArea).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivRoomCount).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvRoomCount).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivFloorCount).isSelected)
            // Reads whatever tvFloorCount shows now, so the hidden-floor form is copied while
            // ivSecret is on.
            copyText += requireView().findViewById<TextView>(R.id.tvFloorCount).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivDirection).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvDirection).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivDecoration).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvDecoration).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivBuiltYear).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvBuiltYear).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivType).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvType).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivComment).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvComment).text.toString() + "\n"
        if (requireView().findViewById<ImageView>(R.id.ivJob).isSelected)
            copyText += requireView().findViewById<TextView>(R.id.tvJob).text.toString() + "\n"
        return copyText
    }

    /**
     * Called by the WeChat and copy channels with the text returned by copyText().
     */
    interface OnPositiveClickListener {
        fun onPositiveClick(content: CharSequence)
    }
}
