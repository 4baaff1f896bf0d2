/*
 * Shows one flat RecyclerView list that mixes a title row, group rows for departments or groups,
 * and colleague rows, choosing each row's layout from the runtime type of the entity at that
 * position. Group rows display the suffixed name and a member count looked up by primary key in
 * the department or group map. The title text and naming style are kept in adapter state that
 * setTitle sets, and setData swaps the whole list. Clicks on group and colleague rows report their
 * layout position to one optional listener, and title rows are not clickable.
 */
package com.dalvedor.soft.android.chat.colleague

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.chat.CompanyDepartmentsBean
import com.dalvedor.soft.android.chat.colleague.MyColleagueActivity.UIStyle

/**
 * 我的同事adapter
 */
class MyColleaguesAdapter(private val context: Context, private var list: List<BaseEntity>,
                          private val mDepartmentMap: Map<String, List<MyColleagueBean>>,
                          private val mGroupMap: Map<String, List<MyColleagueBean>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Default title text, replaced by setTitle and read only when the title row is bound.
     */
    private var mTitle = "全公司同事"
    /**
     * Decides which suffix getFullName adds to group names, for every group row bound afterwards.
     */
    private var mCurrentStyle: UIStyle = UIStyle.Company

    /**
     * Integer codes that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * match on.
     */
    enum class ViewType(val type: Int) {
        GROUP(0),
        COLLEAGUE(1),
        TITLE(2)
    }

    /**
     * Inflates a layout for the view type, then wraps it in the matching holder; any code other
     * than GROUP or TITLE gets the colleague layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == ViewType.GROUP.type) {
            LayoutInflater.from(context).inflate(R.layout.item_company_departments, parent, false)
        } else if (viewType == ViewType.TITLE.type) {
            LayoutInflater.from(context).inflate(R.layout.item_my_colleague_title, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_my_colleague, parent, false)
        }
        return when (viewType) {
            ViewType.GROUP.type -> {
                GroupViewHolder(view)
            }
            ViewType.TITLE.type -> {
                TitleViewHolder(view)
            }
            else -> {
                ColleagueViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val bean = list[position]
        if (viewType == ViewType.GROUP.type) {
            val groupHolder = holder as GroupViewHolder
            val divider = groupHolder.divider
            // Hides the divider on the first row only, so the list does not start with a separator
            // line.
            divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            if (bean is CompanyDepartmentsBean) {
                val departments: CompanyDepartmentsBean = bean
                val departmentName: String = departments.departmentName
                // A department with no entry in the map shows a count of 0.
                val departmentsList = mDepartmentMap[departments.pkCompanyDepartment]
                setGroupContent(groupHolder, departmentName, departmentsList?.size?:0)
            } else if (bean is CompanyGroupsEntity) {
                val groups: CompanyGroupsEntity = bean
                val groupName: String = groups.name
                val groupsList = mGroupMap[groups.pkCompanyGroup]
                setGroupContent(groupHolder, groupName, groupsList?.size?:0)
            }
        } else if (viewType == ViewType.COLLEAGUE.type) {
            val colleagueHolder = holder as ColleagueViewHolder
            val colleagues = bean as MyColleagueBean
            // Resets to the default head before loading, so a recycled row does not keep showing
            // the previous colleague's photo while the new one loads.
            colleagueHolder.tvColleagueHead.setImageResource(com.dalvedor.dynamic.R.drawable.icon_head_default)
            colleagueHolder.tvColleagueName.text = colleagues.userName
            colleagueHolder.tvColleagueTitle.text = colleagues.roleName

            // Picks the avatar source in order: headFolder, then photoPath, then a URL built from
            // pkUser when both are empty.
            val url = if(!TextUtils.isEmpty(colleagues.headFolder)){
                colleagues.headFolder
            }else if(!TextUtils.isEmpty(colleagues.photoPath)){
                colleagues.photoPath
            }else{
                AvatarUtils.headImageUrl(colleagues.pkUser)
            }
            ImageUtil.loadHeadImageWitUrl(colleagueHolder.tvColleagueHead,url)
        } else if (viewType == ViewType.TITLE.type) {
            val titleViewHolder = holder as TitleViewHolder
            titleViewHolder.tvMyColleagueTitle.text = mTitle
        }
    }

    /**
     * Example: the name "销售" in Company style with 3 members shows "销售店" and "(3)".
     */
    private fun setGroupContent(groupHolder: GroupViewHolder, name: String, num: Int) {
        groupHolder.tvGroupName.text = name.getFullName(mCurrentStyle)
        groupHolder.tvGroupNum.text = "($num)"
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvGroupName: TextView = itemView.findViewById(com.dalvedor.dynamic.R.id.tvGroup)
        var tvGroupNum: TextView = itemView.findViewById(R.id.tvGroupNum)
        var divider: View = itemView.findViewById(com.dalvedor.dynamic.R.id.divider)

        init {
            // Reports the holder's layout position, read at click time, which callers can use as
            // an index into the list set by setData.
            itemView.setOnClickListener { v ->
                val position = layoutPosition
                onItemOnClick?.itemOnClick(v, position)
            }

        }
    }

    inner class ColleagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvColleagueHead: ImageView = itemView.findViewById(R.id.tvColleagueHead)
        var tvColleagueName: TextView = itemView.findViewById(R.id.tvColleagueName)
        var tvColleagueTitle: TextView = itemView.findViewById(R.id.tvColleagueTitle)

        init {
            itemView.setOnClickListener { v ->
                val position = layoutPosition
                onItemOnClick?.itemOnClick(v, position)
            }
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMyColleagueTitle: TextView = itemView.findViewById(R.id.tvMyColleagueTitle)
    }


    /**
     * Department and group entities become group rows, MyColleagueBean becomes a colleague row,
     * and any other entity is treated as the title row.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list[position]
        return if (bean is CompanyDepartmentsEntity || bean is CompanyGroupsEntity) {
            ViewType.GROUP.type
        } else if (bean is MyColleagueBean) {
            ViewType.COLLEAGUE.type
        } else {
            ViewType.TITLE.type
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces the list reference and redraws every row, with no diffing.
     */
    fun setData(list: List<BaseEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Only stores the values, which show once rows are rebound, for example by a following setData
     * call; a title "销售部" becomes "销售部同事".
     */
    fun setTitle(style: UIStyle, title: String) {
        mCurrentStyle = style
        mTitle = "${title}同事"
    }

    /**
     * The id equals the position, so it identifies the row slot rather than the entity in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Optional; while it is null, clicks on rows do nothing.
     */
    private var onItemOnClick: OnItemOnClick? = null

    fun setOnItemOnClick(onItemOnClick: OnItemOnClick?) {
        this.onItemOnClick = onItemOnClick
    }

    interface OnItemOnClick {
        fun itemOnClick(view: View, position: Int)
    }
}
