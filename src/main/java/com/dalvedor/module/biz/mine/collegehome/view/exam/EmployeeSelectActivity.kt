/*
 * Lets the user pick employees for a course object and then go on to the course order screen.
 * initView reads the company, object id and object type from the intent, binds employeeList to the
 * adapter and loads the list. It also wires the confirm button and the search box. initData clears
 * the list and refetches users from the STA server, filtered by the current keyword, and rebuilds
 * employeeList as department headers, each followed by that department's users. On confirm, the
 * pkUser of every checked entry with a non-empty key is passed on with objectType and objectID.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.view.course.EmployeeAdapter
import com.dalvedor.module.biz.mine.collegehome.view.model.EmployeeModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.CollegeAlbumUserModel
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils

class EmployeeSelectActivity : BaseLoadingActivity() {

    var objectType: Int = 0
    var pkCompany: String = ""
    var objectID: String = ""
    /**
     * Search text sent with every fetch; it stays empty until Enter is pressed in the search box.
     */
    var keyword: String = ""
    private lateinit var employeeAdapter: EmployeeAdapter
    /**
     * Rebuilt by each initData call and handed back to the adapter through setNewData.
     */
    private var employeeList: MutableList<EmployeeModel> = ArrayList<EmployeeModel>()
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_employee_select
    }

    override fun initView() {
        // Missing extras fall back to "" for the strings and 0 for objectType.
        pkCompany = intent.getStringExtra("pkCompany")?:""
        objectID = intent.getStringExtra("objectID")?:""
        objectType = intent.getIntExtra("objectType", 0)
        findViewById<RecyclerView>(R.id.rv_employee).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        employeeAdapter = EmployeeAdapter(employeeList)
        findViewById<RecyclerView>(R.id.rv_employee).adapter = employeeAdapter
        // employeeAdapter must already be assigned here, because initData clears its data before
        // fetching.
        initData()
        findViewById<TextView>(R.id.mTvSure).setOnClickListener {
            val selectedList: ArrayList<String> = arrayListOf()
            // Only entries that are checked and have a non-empty pkUser are collected.
            employeeList.filter { it.pkUser.isNotEmpty() && it.isChecked }.onEach { selectedList.add(it.pkUser) }
            if (selectedList.isEmpty()) {
                ToastUtils.showWarnMsg(this, "请选择人员")
                return@setOnClickListener
            }
            // objectID must parse as an Int here, because toInt throws on any other text,
            // including the "" default.
            Launcher.enterCourseOrderActivity(objectType, objectID.toInt(), 1, selectedList)
        }
        // Enter on key-down stores the typed text as the keyword, reloads and hides the keyboard,
        // then returns true to consume the key. All other keys return false.
        findViewById<EditText>(R.id.et_employee_search).setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // 回车键事件
                keyword = findViewById<EditText>(R.id.et_employee_search).text.toString()
                initData()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                return@setOnKeyListener true
            }
            false
        }
    }

    fun initData() {
        // Both lists are cleared and the adapter is refreshed first, so old rows disappear while
        // the request is pending.
        employeeList.clear()
        employeeAdapter.data.clear()
        employeeAdapter.notifyDataSetChanged()
        ApiManager.getInstance().getApiMenu(Constants.STA_SERVER, MineApi::class.java)
                .getUserWithAlbum(pkCompany, objectID, objectType, keyword)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { collegeResultBean ->
                    if (collegeResultBean.isOk) {
                        val list = collegeResultBean.data as MutableList<CollegeAlbumUserModel>
                        // One header entry per department, followed by that department's users
                        list.asSequence().map { it.departmentName }.toList().distinct().onEach {
                            employeeList.add(EmployeeModel(it))
                            list.filter { l -> l.departmentName == it }.onEach { employeeModel -> employeeList.add(EmployeeModel(employeeModel.userName, employeeModel.pkUser, employeeModel.photoPath, employeeModel.status, it)) }
                        }
                        employeeAdapter.setNewData(employeeList);
                    }
                }
                .doOnError {
                    // On error a warning is shown, and the list stays empty from the earlier
                    // clear.
                    ToastUtils.showWarnMsg(this, "暂未查询到员工")
                }
                .subscribe(RxKtSchedulers.getObservable())
    }
}
