/*
 * Shows the company address book in three drill-down levels: the whole company, one department,
 * and one store group within a department. Departments and colleagues are loaded once, through
 * GetMyColleagueHelper, and only if the ViewEmployees permission is granted. They are then indexed
 * into maps keyed by department and by group. Each level rebuilds the shared mMyColleagueList in
 * place and tells MyColleaguesAdapter to redraw. Clicking a department or group row drills down,
 * and clicking a colleague opens ChatActivity. The breadcrumb TextViews switch back to the company
 * or department level.
 */
package com.dalvedor.soft.android.chat.colleague

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.chat.CompanyDepartmentsBean
import com.dalvedor.soft.android.chat.view.activity.ChatActivity
import com.dalvedor.soft.android.chat.view.activity.SearchCompanyUserActivity
import com.dalvedor.soft.android.presentation.R
import java.util.UUID

class MyColleagueActivity : BaseLazyActivity(), View.OnClickListener {

    companion object {
        const val COLLEAGUE_INFO = "COLLEAGUE_INFO"
    }

    /**
     * Which list level is on screen; mCurrentStyle tracks it, and setUIStyle restyles the
     * breadcrumb to match.
     */
    enum class UIStyle {
        Company,
        Department,
        Group,
    }

    /**
     * The same list instance is handed to the adapter, so every level clears and refills it rather
     * than replacing it.
     */
    private val mMyColleagueList = mutableListOf<BaseEntity>()
    private val mCompanyDepartmentList = mutableListOf<CompanyDepartmentsBean>()
    private val mMyColleagueBeansList = mutableListOf<MyColleagueBean>()
    /**
     * Colleagues keyed by pkCompanyDepartment; it is filled once in getMyColleagueFromDb and read
     * on every drill-down.
     */
    private val mDepartmentMap = mutableMapOf<String, List<MyColleagueBean>>()
    private val mGroupMap = mutableMapOf<String, List<MyColleagueBean>>() //门店小组-员工列表
    private val mDepartmentGroupMap =
        mutableMapOf<String, List<CompanyGroupsEntity>>() //部门-门店小组列表

    private lateinit var myColleagueRecyclerViewAdapter: MyColleaguesAdapter
    private var rlEmptyContainer: RelativeLayout? = null
    private var ivEmptyTip: ImageView? = null
    private var tvEmptyTip: TextView? = null
    /**
     * These three lateinit fields are first set by item clicks, so reading them before any click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lastChatColleague: MyColleagueBean
    private lateinit var mCurrentDepartment: CompanyDepartmentsBean
    private lateinit var mCurrentGroup: CompanyGroupsEntity
    private var mCurrentStyle = UIStyle.Company

    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_my_colleague

    override fun initView() {
        findViewById<TextView>(R.id.tvMyColleague).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDepartment).setOnClickListener(this)
    }

    /**
     * The clicked view is matched by equality against each breadcrumb view, looked up again on
     * every click.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<TextView>(R.id.tvMyColleague) -> {
                setUIStyle(UIStyle.Company)
                setCompanyState()
            }
            findViewById<TextView>(R.id.tvDepartment) -> {
                setUIStyle(UIStyle.Department)
                // Relies on mCurrentDepartment having been set by an earlier department click.
                setDepartmentState(mCurrentDepartment)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter must exist before loading, because getMyColleagueFromDb ends with
        // notifyDataSetChanged on it. Without the permission every list stays empty.
        initRecyclerView()
        if (DalvedorPermission.hasPermission(PermissionType.ViewEmployees)) {
            getMyColleagueFromDb()
        }
    }

    override fun initEvent() {
        findViewById<LinearLayout>(R.id.linearLayout).setOnShakeLessClickListener {
            SearchCompanyUserActivity.startActivity(this)
        }
    }

    private fun initRecyclerView() {
        myColleagueRecyclerViewAdapter = MyColleaguesAdapter(
            this, mMyColleagueList, mDepartmentMap, mGroupMap
        )
        // RecyclerView then expects getItemId on the adapter to return the same id for the same
        // row across refreshes.
        myColleagueRecyclerViewAdapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.rvMyColleague).layoutManager =
            LinearLayoutManager(this@MyColleagueActivity)
        findViewById<RecyclerView>(R.id.rvMyColleague).adapter = myColleagueRecyclerViewAdapter
        myColleagueRecyclerViewAdapter.setOnItemOnClick(object :
            MyColleaguesAdapter.OnItemOnClick {
            override fun itemOnClick(itemView: View, position: Int) {
                try {
                    // Guards against a position that no longer exists after the list was rebuilt.
                    if (mMyColleagueList.size > position) {
                        val entity = mMyColleagueList[position]
                        if (entity is CompanyDepartmentsEntity) {
                            // A department row moves to the department level, and
                            // mCurrentDepartment is set first because setUIStyle reads its name.
                            mCurrentDepartment = entity as CompanyDepartmentsBean
                            setUIStyle(UIStyle.Department)
                            setDepartmentState(entity)
                        } else if (entity is CompanyGroupsEntity) {
                            val companyGroup: CompanyGroupsEntity =
                                entity
                            mCurrentGroup = companyGroup
                            setUIStyle(UIStyle.Group)
                            setGroupState(companyGroup)
                        } else {
                            // Any other row is treated as a colleague and opens their detail
                            // screen. The BaseEntity placeholder would fail this cast, and the
                            // catch below prints that failure.
                            lastChatColleague = entity as MyColleagueBean
                            ChatActivity.enterUserDetail(
                                this@MyColleagueActivity,
                                lastChatColleague,
                                null,
                                false
                            )
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        })
    }

    //获取本部门下的门店小组
    private fun getDepartmentGroup(bean: CompanyDepartmentsBean): Collection<BaseEntity>? {
        var result: Collection<BaseEntity>? = null
        // Returns the department's groups sorted by name, or null when the department has no entry
        // in mDepartmentGroupMap.
        mDepartmentGroupMap.get(bean.pkCompanyDepartment)?.let {
            result = it.sortedBy {
                it.name
            }
        }
        return result
    }

    //获取部门下面的员工
    private fun getDepartmentColleague(
        pkCompanyDepartment: String? = null,
        entity: CompanyDepartmentsBean? = null
    ): Collection<BaseEntity>? {
        var result: Collection<BaseEntity>? = null
        // When a key is given, the run branch is skipped even if the lookup finds nothing, because
        // the assignment makes let return Unit rather than null. The entity is consulted only when
        // the key is null.
        pkCompanyDepartment?.let {
            result = mDepartmentMap.get(it)?.sorted()
        } ?: run {
            entity?.let {
                result = mDepartmentMap.get(it.pkCompanyDepartment)?.sorted()
            }
        }
        return result
    }

    //获取门店小组的员工
    private fun getGroupColleague(
        pkCompanyDepartmentGroups: String? = null,
        entity: CompanyGroupsEntity? = null
    ): Collection<BaseEntity>? {
        var result: Collection<BaseEntity>? = null
        // A non-null key takes precedence over the entity, and sorted() relies on the colleague
        // type's own ordering.
        if (pkCompanyDepartmentGroups is String) {
            result = mGroupMap.get(pkCompanyDepartmentGroups)?.sorted()
        } else {
            entity?.let {
                result = mGroupMap.get(it.pkCompanyGroup)?.sorted()
            }
        }
        return result
    }

    /**
     * Company shows only the root label. Department adds the department label, and Group adds the
     * arrow and group label. Each earlier crumb is recoloured with the blue colour so it reads as
     * a link back.
     */
    fun setUIStyle(style: UIStyle) {
        when (style) {
            UIStyle.Company -> {
                mCurrentStyle = UIStyle.Company
                findViewById<TextView>(R.id.tvMyColleague).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32)
                )
                findViewById<TextView>(R.id.tvDepartment).visibility = View.GONE
                findViewById<TextView>(R.id.tvGroup).visibility = View.GONE
                findViewById<ImageView>(R.id.ivArrow1).visibility = View.GONE
            }
            UIStyle.Department -> {
                mCurrentStyle = UIStyle.Department
                findViewById<TextView>(R.id.tvMyColleague).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_0F8CFF_blue)
                )
                findViewById<TextView>(R.id.tvDepartment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDepartment).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32)
                )
                findViewById<TextView>(R.id.tvDepartment).text =
                    mCurrentDepartment.departmentName.getFullName(UIStyle.Company)
                findViewById<TextView>(R.id.tvGroup).visibility = View.GONE
                findViewById<ImageView>(R.id.ivArrow1).visibility = View.GONE
            }
            UIStyle.Group -> {
                mCurrentStyle = UIStyle.Group
                findViewById<TextView>(R.id.tvMyColleague).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_0F8CFF_blue)
                )
                findViewById<TextView>(R.id.tvDepartment).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDepartment).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_0F8CFF_blue)
                )
                findViewById<TextView>(R.id.tvGroup).setTextColor(
                    ContextCompat.getColor(this, com.dalvedor.module.biz.find.R.color.color_282B32)
                )
                findViewById<TextView>(R.id.tvDepartment).text =
                    mCurrentDepartment.departmentName.getFullName(UIStyle.Company)
                findViewById<TextView>(R.id.tvGroup).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvGroup).text =
                    mCurrentGroup.name.getFullName(UIStyle.Department)
                findViewById<ImageView>(R.id.ivArrow1).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 显示全公司下面的通讯录
     */
    private fun setCompanyState() {
        // Order gives the company level its layout: departments first, then one bare BaseEntity
        // between the sections, then every permitted colleague in sorted order.
        mMyColleagueList.clear()
        mMyColleagueList.addAll(mCompanyDepartmentList)
        mMyColleagueList.add(BaseEntity())
        mMyColleagueList.addAll(mMyColleagueBeansList.sorted())
        myColleagueRecyclerViewAdapter.setTitle(UIStyle.Company, "全公司")
        // Unlike the other levels, this pushes the list through setData instead of calling
        // notifyDataSetChanged.
        myColleagueRecyclerViewAdapter.setData(mMyColleagueList)
    }

    //显示某个部门下面的通讯录
    private fun setDepartmentState(entity: CompanyDepartmentsBean) {
        mMyColleagueList.clear()

        // Group rows appear only when the company setting EnableGroup is on. Otherwise the
        // department level lists the placeholder followed by its colleagues.
        if (CompanySettings.getInstance().EnableGroup) { //视图展示门店小组信息
            //添加门店小组信息
            getDepartmentGroup(mCurrentDepartment)?.let {
                mMyColleagueList.addAll(it)
            }
        }
        // The placeholder is added even when there are no groups, so the department level always
        // starts colleagues after one bare BaseEntity.
        mMyColleagueList.add(BaseEntity())
        myColleagueRecyclerViewAdapter.setTitle(
            UIStyle.Department,
            mCurrentDepartment.departmentName.getFullName(UIStyle.Company)
        )
        //展示门店员工信息
        getDepartmentColleague(entity = entity)?.let {
            mMyColleagueList.addAll(it)
        }
        myColleagueRecyclerViewAdapter.notifyDataSetChanged()
    }

    //显示某个门店小组下面的通讯录
    private fun setGroupState(companyGroupsEntity: CompanyGroupsEntity) {
        try {
            // The group level holds only colleagues, with no placeholder row.
            mCurrentGroup = companyGroupsEntity
            myColleagueRecyclerViewAdapter.setTitle(
                UIStyle.Group,
                mCurrentGroup.name.getFullName(UIStyle.Department)
            )
            mMyColleagueList.clear()
            //展示门店员工信息
            getGroupColleague(entity = companyGroupsEntity)?.let {
                mMyColleagueList.addAll(it)
            }
            myColleagueRecyclerViewAdapter.notifyDataSetChanged()

        } catch (exception: Exception) {
            // Any exception while building the group level is reported to the user as a warning
            // toast.
            ToastUtils.showWarnMsg(this, "获取门店小组信息失败")
        }
    }

    /**
     * 获取我的同事信息
     */
    private fun getMyColleagueFromDb() {
        // Only the two source lists are cleared here. mMyColleagueList is appended to and the maps
        // are merged, so this assumes it runs on an empty screen.
        if (mCompanyDepartmentList.size > 0) {
            mCompanyDepartmentList.clear()
        }
        mCompanyDepartmentList.addAll(GetMyColleagueHelper.getCompanyDepartments().sortedBy {
            it.departmentName
        })
        if (mMyColleagueBeansList.size > 0) {
            mMyColleagueBeansList.clear()
        }
        // Each pkUser must parse as a UUID; UUID.fromString throws IllegalArgumentException
        // otherwise, and nothing here catches it.
        mMyColleagueBeansList.addAll(GetMyColleagueHelper.getMyColleagueFromDb().filter {
            DalvedorPermission.hasPermission(PermissionType.ViewEmployees, UUID.fromString(it.pkUser))
        })
        mMyColleagueList.addAll(mCompanyDepartmentList.sortedBy {
            it.departmentName
        })
        mMyColleagueList.add(BaseEntity())
        mMyColleagueList.addAll(mMyColleagueBeansList.sorted())

        //部门-门店小组
        val pkCompanyGroupList = HashSet<String?>()
        mDepartmentGroupMap.putAll(mMyColleagueBeansList.filter {
            pkCompanyGroupList.add(it.pkCompanyGroup)
        }.map {
            CompanyGroupsEntity(
                it.pkCompanyGroup,
                it.groupName,
                null,
                it.pkCompany,
                null,
                null,
                it.pkCompanyDepartment,
                it.deleteStatus
            )
        }.filter {
            // Drops groups without a name, which removes the entry built from colleagues with no
            // group when its name is null or empty.
            it.name.isNullOrEmpty().not()
        }.groupBy {
            it.pkCompanyDepartment
        })
        //部门-员工
        mDepartmentMap.putAll(
            mMyColleagueBeansList.filter {
                DalvedorPermission.hasPermission(
                    PermissionType.ViewEmployees, UUID.fromString(it.pkUser)
                )
            }.groupBy {
                it.pkCompanyDepartment
            })
        //门店小组-员工
        mGroupMap.putAll(
            mMyColleagueBeansList.filter {
                DalvedorPermission.hasPermission(
                    PermissionType.ViewEmployees, UUID.fromString(it.pkUser)
                )
            }.groupBy {
                it.pkCompanyGroup
            })
        // The first screen is the company level, built directly above without setCompanyState, so
        // the adapter title is not set here.
        myColleagueRecyclerViewAdapter.notifyDataSetChanged()
    }
}
