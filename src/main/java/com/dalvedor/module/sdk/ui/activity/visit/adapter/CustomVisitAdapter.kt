/*
 * Binds each visit-task row: every bind creates a new house-list adapter and photo-grid adapter
 * and attaches them to the row's two nested RecyclerViews. It then fills the approval and
 * visit-count tags, the time range, the location, the executor and companion names, and a
 * description cut to two lines. The expand/collapse state lives in the item's isOpen flag.
 * setLayoutParams applies it both during the bind and on each toggle click, so a recycled row
 * shows the state stored on its model. isFromDetail must be set before binding, because only
 * convert reads it.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.android.ui.dimens.DimenUtils
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.PKEntourages
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 看房任务列表
 *
 */
class CustomVisitAdapter : BaseQuickAdapter<CustomerVisitListModel, BaseViewHolder>(R.layout.item_custom_visit) {

    //是否从需求卡片进来
    var isFromDetail = false

    /**
     * Runs for every row bind and rebuilds all nested adapters and listeners from the item, so no
     * state carries over from the view holder's previous item.
     */
    override fun convert(helper: BaseViewHolder, item: CustomerVisitListModel) {
        //主结构rv，关联两个副rv
        val houseAdapter by lazy { HouseItemAdapter() }
        val photoAdapter by lazy { PhotoAdapter() }
        //收起展开
        helper.addOnClickListener(R.id.tvOpen)
        // Only the toggle button is hidden here; the house list is still shown or hidden by
        // item.isOpen through setLayoutParams.
        if (isFromDetail) {
            helper.setVisible(R.id.tvOpen, false)//隐藏展开收起按钮
        }
        //房源列表rv
        helper.getView<RecyclerView>(R.id.rvHouseList).layoutManager = LinearLayoutManager(mContext)
        //解决嵌套滑动问题
        helper.getView<RecyclerView>(R.id.rvHouseList).isNestedScrollingEnabled = false
        // House editing is allowed when the current session user is the executor, or when the user
        // holds the ViewIntention permission; this flag is the second argument to
        // showAndPermission.
        val canEditHouse = item.pkUserExecutant == Session.getPKUser() || DalvedorPermission.hasPermission(PermissionType.ViewIntention)
        houseAdapter.showAndPermission(true, canEditHouse)
        helper.getView<RecyclerView>(R.id.rvHouseList).adapter = houseAdapter
        //图片列表rv
        helper.getView<RecyclerView>(R.id.rvPhotoList).layoutManager = GridLayoutManager(mContext, 4)
        // The photo grid has four columns.
        helper.getView<RecyclerView>(R.id.rvPhotoList).adapter = photoAdapter
        //图片点击
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            Launcher.enterImageViewActivity(mContext as Activity, 0, position, item.imageUrls, false)
        }
        //房源点击
        houseAdapter.setOnItemClickListener { adapter, view, position ->
            val model = (adapter as HouseItemAdapter).getItem(position)
            // The row's houseType string is turned into the HouseType constant of that name and
            // passed with the house pk, an empty string and 3.
            Launcher.enterHouseDetail(HouseType.valueOf(model!!.houseType), model.pkHouse, "", 3)
        }
        //解析房源列表数据添加所属需求pk
        item.houses.forEach {
            // Each house is stamped with the pk of the demand that owns it, so the house rows
            // carry it without a reference to the parent item.
            it.pkCompanyDemand = item.pkCompanyDemand
        }
        //房源列表赋值
        houseAdapter.setNewData(item.houses)
        //是否有图片显示图片rv
        if (item.imageUrls.size == 0) {
            // With no image URLs, the grid is removed from the layout instead of leaving an empty
            // area.
            helper.getView<RecyclerView>(R.id.rvPhotoList).visibility = View.GONE
        } else {
            helper.getView<RecyclerView>(R.id.rvPhotoList).visibility = View.VISIBLE
        }
        val pics = mutableListOf<String>()
        item.imageUrls.forEach {
            // The grid loads each URL with "_400x400.jpg" appended. The click handler passes the
            // unmodified item.imageUrls to the viewer, and positions match because the two lists
            // map one to one.
            pics.add("${it}_400x400.jpg")
        }
        //图片列表赋值
        photoAdapter.setNewData(pics)
        //是不是第一个
        if (item.isFirst) {
            // The first row hides its top connector line.
            helper.getView<View>(R.id.top_line).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.top_line).visibility = View.VISIBLE
        }
        //是不是最后一个
        if (item.isLast) {
            // Only the last row shows the bottom spacer view.
            helper.getView<View>(R.id.bottom_view).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.bottom_view).visibility = View.GONE
        }
        //设置展开收起布局
        setLayoutParams(helper, item, houseAdapter)
        //设置审核
        val tvVisitStatus = helper.getView<TextView>(R.id.tvVisitStatus)
        // The tag appears only for approveStatus -1 (invalid, gray) and 0 (pending, yellow); any
        // other value hides it.
        when (item.approveStatus) {
            -1 -> {
                tvVisitStatus.visibility = View.VISIBLE
                tvVisitStatus.text = "无效"
                tvVisitStatus.setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
                tvVisitStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_gray_radius_1)
            }
            0 -> {
                tvVisitStatus.visibility = View.VISIBLE
                tvVisitStatus.setText("待审批")
                tvVisitStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow_FFBF29))
                tvVisitStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_brown_radius_1)
            }
            else -> {
                tvVisitStatus.visibility = View.GONE
            }
        }
        //设置看房次数tag
        val tvVisitProgress = helper.getView<TextView>(R.id.tvVisitProgress)
        // Progress 1 and 2 get the blue first-visit and second-visit tags; every other value, 0
        // included, gets the green repeat-visit tag.
        when (item.progress) {
            1 -> {
                tvVisitProgress.text = "一看"
                tvVisitProgress.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue))
                tvVisitProgress.background = ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radius_1)
            }
            2 -> {
                tvVisitProgress.text = "二看"
                tvVisitProgress.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue))
                tvVisitProgress.background = ContextCompat.getDrawable(mContext, R.drawable.bg_blue_radius_1)
            }
            else -> {
                tvVisitProgress.text = "复看"
                tvVisitProgress.setTextColor(ContextCompat.getColor(mContext, R.color.college_bought))
                tvVisitProgress.background = ContextCompat.getDrawable(mContext, R.drawable.bg_green_radius_1)
            }
        }
        // An empty address hides the location line entirely.
        if (item.address.isEmpty()) {
            helper.getView<TextView>(R.id.tvLocation).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tvLocation).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvLocation).text = item.address
        }
        helper.getView<TextView>(R.id.tv_House_Count).text = "带看房源：" + item.houses.size + "套"
        val tvVisitTime = helper.getView<TextView>(R.id.tvVisitTime)
        // start drops the last three characters of the start time, and end keeps characters 11 to
        // 15 of the end time. For values shaped like yyyy-MM-dd HH:mm:ss, this gives the full
        // start without seconds, followed by "-HH:mm" of the end.
        val start = item.executionTimeStart.substring(0, item.executionTimeStart.length - 3)
        val end = item.executionTimeEnd.substring(11, 16)
        tvVisitTime.text = "$start-$end"
        //执行人
        val userModel = UserModel.queryUserModelByPkUser(item.pkUserExecutant)
        // If no local user matches the executor pk, the text is set to null and the field shows
        // empty.
        helper.getView<TextView>(R.id.tvToUser).text = userModel?.userName
        //备注
        val tvDescription = helper.getView<TextView>(R.id.tvDescription)
        helper.getView<TextView>(R.id.tvDescription).text = item.description
        //超过两行时截断并加省略号
        if (tvDescription.lineCount > 2) {
            // getLineEnd(1) is the character offset where the second line ends.
            val lineEndIndex = tvDescription.layout.getLineEnd(1)
            // Three characters are cut before appending the ellipsis, so the text stays within two
            // lines. For example, if line two ends at offset 40, the first 37 characters plus
            // "..." are kept.
            var subText = tvDescription.text.subSequence(0, lineEndIndex - 3)
            subText = "$subText..."
            tvDescription.text = subText
        }
        //解析argumentsJson的出游人
        val model = Gson().fromJson<PKEntourages>(
            item.argumentsJson,
            object : TypeToken<PKEntourages>() {}.type
        )
        var withUserName = StringBuilder()
        if (model != null) {
            // Each pk is lowercased before the local lookup, and pks with no matching user are
            // dropped. Names are joined with "、", which leaves one trailing separator.
            model.PKEntourages?.map {
                if (it != "00000000-0000-0000-0000-000000000000") {
                    val userModel = UserModel.queryUserModelByPkUser(it.toLowerCase())
                    if (userModel != null) {
                        val userName = userModel.userName
                        withUserName.append("${userName}、")
                    }
                }
            }
        }
        if (withUserName.length > 0) {
            helper.getView<LinearLayout>(R.id.tvEncourage).visibility = View.VISIBLE
            // The trailing "、" is removed. For the names A and B the builder holds "A、B、" and the
            // view shows "A、B".
            val name = withUserName.substring(0, withUserName.length - 1)
            helper.getView<TextView>(R.id.tvWithUser).text = name
        } else {
            // With no resolvable companions, the whole companion block is hidden.
            helper.getView<LinearLayout>(R.id.tvEncourage).visibility = View.GONE
        }
        //监听展开收起
        helper.getView<LinearLayout>(R.id.tvOpen).setOnClickListener {
            // The flag is flipped on the model so the choice survives recycling; the layout is
            // then re-applied to this holder at once.
            item.isOpen = !item.isOpen
            setLayoutParams(helper, item, houseAdapter)
        }
    }

    //设置布局参数
    private fun setLayoutParams(
        helper: BaseViewHolder,
        item: CustomerVisitListModel,
        houseAdapter: HouseItemAdapter
    ) {
        // The container's existing ConstraintLayout params are edited in place.
        val layoutParams = helper.getView<LinearLayout>(R.id.llContainer).layoutParams as ConstraintLayout.LayoutParams
        if (item.isOpen) {
            //填充房源rv
            houseAdapter.setNewData(item.houses)
            //房源列表显示
            helper.getView<RecyclerView>(R.id.rvHouseList).visibility = View.VISIBLE
            //字段变收起
            helper.getView<TextView>(R.id.tvOpenText).text = "收起"
            // When expanded, the container has no top margin and sits directly under the house
            // list.
            layoutParams.topMargin = DimenUtils.dp2px(mContext, 0f)
            //箭头向上
            helper.getView<ImageView>(R.id.ivOpen).setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.icon_visit_up
                )
            )

        } else {
            // When collapsed, a 15dp top margin is set while the house list is hidden.
            layoutParams.topMargin = DimenUtils.dp2px(mContext, 15f)
            //房源列表隐藏
            helper.getView<RecyclerView>(R.id.rvHouseList).visibility = View.GONE
            //字段变展开
            helper.getView<TextView>(R.id.tvOpenText).text = "展开"
            //箭头向下
            helper.getView<ImageView>(R.id.ivOpen).setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.icon_visit_down
                )
            )
        }
    }

}
