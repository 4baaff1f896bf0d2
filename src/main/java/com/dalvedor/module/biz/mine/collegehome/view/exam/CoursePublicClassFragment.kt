/*
 * Shows the current user's course trainings in a vertical list and opens a tapped one as a web
 * page. initView binds the RecyclerView to a CourseTrainingAdapter seeded with
 * courseTrainingsModel and installs the item click handler. It then calls refreshCourseList once,
 * which fetches the trainings from the CMS server, replaces the adapter's rows and shows or hides
 * the empty-state container. initEvent and initData do nothing here.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.CourseTrainingAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingsModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

class CoursePublicClassFragment : BaseLoadingFragment() {
    private lateinit var rvCourseList: RecyclerView
    /**
     * Handed to the adapter as its initial data, so it starts empty until the first fetch
     * completes.
     */
    private val courseTrainingsModel: MutableList<CourseTrainingsModel> = ArrayList()
    private lateinit var courseTrainingAdapter: CourseTrainingAdapter
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_course_training_list
    }

    override fun initView() {
        rvCourseList = requireView().findViewById(R.id.rl_college_course_list)
        courseTrainingAdapter = CourseTrainingAdapter(R.layout.module_mine_course_training_item, courseTrainingsModel)
        // The tapped row's model supplies the scene id, while the user and company keys come from
        // Session at click time.
        courseTrainingAdapter!!.setOnItemClickListener { adapter, view, position ->
            val model = courseTrainingAdapter!!.getItem(position) as CourseTrainingsModel
            val bundle = Bundle()
            // For a training with id 12 the page is VSHOW_SERVER +
            // "foowwtrainingh5/#/about?sceneid=12&pkUser=…&pkCompany=…", and the bundle also asks
            // the web activity to hide its menu.
            bundle.putString("msg", Constants.VSHOW_SERVER + "foowwtrainingh5/#/about?sceneid=" + model.courseTrainingID.toString() + "&pkUser=" + Session.getPKUser() + "&pkCompany=" + Session.getPKCompany())
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }
        rvCourseList.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        rvCourseList.setAdapter(courseTrainingAdapter)
        // The list is loaded only here, once per initView, since initEvent and initData are empty.
        refreshCourseList()
    }

    private fun refreshCourseList() {
        // The request is composed with RxKtSchedulers.transform(this), and only responses whose
        // isOk is true are applied, so a failed result leaves the rows and the empty view as they
        // were.
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .getAllCourseTrainingsInfo(Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext { courseTrainingsModelListResultBean ->
                    if (courseTrainingsModelListResultBean.isOk) {
                        val list = courseTrainingsModelListResultBean.data as List<CourseTrainingsModel>
                        // An empty result shows the empty-state container; any rows hide it again.
                        if (list.size == 0) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_course_empty_container).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.rl_course_empty_container).visibility = View.GONE
                        }
                        // Clearing before addData makes each fetch replace the shown rows instead
                        // of appending to them.
                        courseTrainingAdapter.getData().clear()
                        courseTrainingAdapter.addData(list)
                    }
                }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun initEvent() {}
    override fun initData() {}
}
