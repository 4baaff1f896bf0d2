/*
 * Shows exam albums in a two-column grid, creates an exam record on the server when an album is
 * tapped, and opens the exam screen. Each created record is cached per user as JSON in shared
 * preferences. When the list loads, that cache is read back. If its Status is still 0, the user is
 * offered a dialog to resume the exam (continueAnswer) or to submit the current answers and drop
 * it (ignoreExam); each path rewrites the cached Status. Two EventBus events trigger either
 * re-creating an exam from the saved album ID or reloading the list.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.CourseExamAdapter
import com.dalvedor.module.biz.mine.collegehome.utils.rebackCreateExam
import com.dalvedor.module.biz.mine.collegehome.utils.refreshExamList
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.CourseExamRecordsEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.collegehome.CourseExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.ExamAlbumList
import com.dalvedor.module.sdk.net.apis.collegehome.Question
import com.dalvedor.module.sdk.net.apis.collegehome.RequestQuestion
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.module_mine_fragment_exam.*
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollegeExamFragment : BaseLoadingFragment() {
    lateinit var examAdapter: CourseExamAdapter
    /**
     * A single entity is reused for every created exam; getData overwrites its fields each time,
     * so a field it does not set keeps its value from the previous exam.
     */
    private var courseExamRecordsEntity = CourseExamRecordsEntity()
    private val gson = Gson()
    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_exam
    }

    override fun initView() {
        examAdapter = CourseExamAdapter()
        // Two columns; nested scrolling is turned off below so the list scrolls with its parent
        // container.
        val manager = GridLayoutManager(mActivity, 2)
        rl_course_exam_list.layoutManager = manager
        rl_course_exam_list.adapter = examAdapter
        rl_course_exam_list.isNestedScrollingEnabled = false
        rl_course_exam_list.setHasFixedSize(true)
        examAdapter.setEnableLoadMore(false)
        // The tapped item's courseAlbumID is also saved so the rebackCreateExam event can later
        // re-create an exam for the same album.
        examAdapter.setOnItemClickListener { adapter, _, i ->
            val courseAlbumID = (adapter as CourseExamAdapter).data[i].courseAlbumID
            getData(courseAlbumID)
            SharePrefManager.saveCourseAlbumID(courseAlbumID)
        }
    }

    /**
     * The parameter receives a courseAlbumID rather than a list index, and is sent to
     * createExamRecord.
     */
    fun getData(position: Int) {
        // The progress view is hidden again in doOnTerminate, which runs on both completion and
        // error.
        in_creating_exam.visibility = View.VISIBLE
        ApiManager.getInstance()
            .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .createExamRecord(Session.getPKUser(), position)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean: NetBean<CourseExamRecord> ->
                if (bean.isOk) {
                    // This throws if the server reports success but sends no data.
                    val record: CourseExamRecord = bean.data!!
                    courseExamRecordsEntity.pkUser = Session.getPKUser()
                    courseExamRecordsEntity.CourseExamRecordID = record.courseExamRecordID
                    // exam time arrives in minutes and is kept in seconds
                    record.examTime *= 60
                    // The saved seconds value is what continueAnswer later reads back, e.g. 30
                    // minutes becomes 1800.
                    SharePrefManager.saveExamTime(record.examTime)
                    courseExamRecordsEntity.ExamTime = record.examTime
                    // Status 0 is the value refreshExamList looks for before offering to resume.
                    courseExamRecordsEntity.Status = 0
                    courseExamRecordsEntity.examName = record.examName
                    courseExamRecordsEntity.beginTime = record.beginTime
                    courseExamRecordsEntity.examQuestionCount = record.examQuestionCount
                    courseExamRecordsEntity.examTotalGrade = record.examTotalGrade
                    // Leading null answer lists are replaced with empty lists and set
                    // unAnswerQuestion to 1. The first non-null list stops the loop, and if it is
                    // empty, unAnswerQuestion becomes its 1-based position. For example, [null,
                    // null, []] gives 3. If the first list already holds answers, the previous
                    // value is kept.
                    for (i in 0 until record.questions.size) {
                        if (record.questions[i].selectedAnswer == null) {
                            record.questions[i].selectedAnswer = ArrayList()
                            courseExamRecordsEntity.unAnswerQuestion = 1
                        } else {
                            if (record.questions[i].selectedAnswer.isEmpty()) {
                                courseExamRecordsEntity.unAnswerQuestion = i + 1
                            }
                            break
                        }
                    }
                    // Any later null answer lists are also stored as empty lists.
                    record.questions.forEach { if (it.selectedAnswer == null) it.selectedAnswer = ArrayList() }
                    // The serialized questions become Content, which refreshExamList parses back
                    // into a Question list.
                    val Json = gson.toJson(record.questions)
                    courseExamRecordsEntity.Content = Json
                    val courseExamRecordsEntityModelJson = gson.toJson(courseExamRecordsEntity)
                    // The key and the file both use the user's PK, so each user holds one cached
                    // exam, replaced by every newly created one.
                    SharedPrefUtils.putString(
                        mActivity,
                        "courseExamRecordsEntityModelJson" + Session.getPKUser(),
                        courseExamRecordsEntityModelJson,
                        Session.getPKUser()
                    )
                    // The launch happens after the cache is written, so the cache already exists
                    // when the exam screen opens.
                    Launcher.enterCollegeCourseExamActivity(record)
                }
            }
            .doOnTerminate { in_creating_exam.visibility = View.GONE }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun refreshExamList() {
        ApiManager.getInstance()
            .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .getExamAlbumList(Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean: NetBean<List<ExamAlbumList>> ->
                if (bean.isOk) {
                    val data = bean.data!!
                    // The list is cleared and redrawn before the new albums are added, so it is
                    // replaced rather than appended to.
                    examAdapter.data.clear()
                    examAdapter.notifyDataSetChanged()
                    examAdapter.addData(data)

                    val json = SharedPrefUtils.getString(
                        mActivity,
                        "courseExamRecordsEntityModelJson" + Session.getPKUser(), "",
                        Session.getPKUser()
                    )
                    // With no cached exam, only the album list is refreshed.
                    if (json == null || json.isEmpty()) {
                        return@doOnNext
                    }
                    val entity: CourseExamRecordsEntity = Gson().fromJson(
                        json,
                        object : TypeToken<CourseExamRecordsEntity?>() {}.type
                    )
                    val contentJson = entity.Content
                    // Calling isEmpty on selectedAnswer relies on getData having replaced every
                    // null answer list with an empty one before caching.
                    val list: List<Question> = Gson().fromJson(contentJson, object : TypeToken<List<Question>>() {}.type)
                    // The loop counts all questions with no answer, which is the number shown in
                    // the dialog.
                    var unAnswerCount = 0
                    for (i in list.indices) {
                        if (list[i].selectedAnswer.isEmpty()) {
                            unAnswerCount++
                        }
                    }
                    // This is the 0-based index of the first unanswered question, e.g. answers
                    // [A], [], [] give 1. It stays 0 when every question is answered.
                    var unAnswerQuestion = 0
                    for (i in list.indices) {
                        if (list[i].selectedAnswer.isEmpty()) {
                            unAnswerQuestion = i
                            break
                        }
                    }
                    val CREATOR = CourseExamRecord.CREATOR
                    // The cached record is rebuilt with its parsed questions, so a resumed exam
                    // can start from the cache.
                    val courseExamRecord = CourseExamRecord(
                        entity.CourseExamRecordID,
                        entity.examName,
                        entity.beginTime,
                        entity.ExamTime,
                        entity.examQuestionCount,
                        entity.examTotalGrade,
                        list
                    )
                    val thisTime = SharePrefManager.getThisTime()
                    val lastCourseId = SharePrefManager.getLastCourseId()
                    // Status is changed to 2 and saved before the dialog, so later refreshes skip
                    // the prompt until ignoreExam or continueAnswer rewrites it.
                    if (entity.Status == 0) {
                        entity.Status = 2
                        val courseExamRecordsEntityModelJson = gson.toJson(entity)
                        SharedPrefUtils.putString(
                            mActivity,
                            "courseExamRecordsEntityModelJson" + Session.getPKUser(),
                            courseExamRecordsEntityModelJson,
                            Session.getPKUser()
                        )
                        // No dialog is shown when the saved flag is set and this record was the
                        // last one prompted. Its Status has already been saved as 2.
                        if (thisTime && lastCourseId == entity.CourseExamRecordID) {
                            return@doOnNext
                        }

                        // The dialog says the last exam is unfinished with N questions unanswered
                        // and asks whether to continue. The buttons are Ignore and Continue
                        // answering.
                        DalvedorMaterialDialog.Builder(mActivity)
                            .content("您上次考试未完成，还剩" + unAnswerCount + "题未答\n是否继续考试？")
                            .negativeText("忽略")
                            .positiveText("继续答题")
                            .onNegative { ignoreExam(list, entity) }.onPositive {
                                continueAnswer(entity, courseExamRecord, unAnswerQuestion)
                            }.build().show()
                        // These are recorded as soon as the dialog is shown, whichever button is
                        // later chosen.
                        SharePrefManager.saveThisTime()
                        SharePrefManager.saveLastCourseId(entity.CourseExamRecordID)
                    }
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun submitExamRecord(courseExamRecordID: Int, question: List<RequestQuestion>, totalGrade: Int) {
        // LinkedHashMap keeps the keys in insertion order in the serialized JSON body.
        val params: MutableMap<String, Any> = LinkedHashMap()
        val pkUser: String = Session.getPKUser()
        params["pkUser"] = pkUser
        params["courseExamRecordID"] = courseExamRecordID
        params["status"] = 0
        params["questions"] = question

        val type: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
        val s = Gson().toJson(params)
        // The whole map is posted as one JSON body, and the response is handled only by the shared
        // default observer.
        val body: RequestBody = RequestBody.create(type, s)
        ApiManager.getInstance()
            .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .submitExamRecord(body)
            .compose(RxKtSchedulers.transform(this))
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Each question maps to a RequestQuestion in the same order, with its current answers.
     */
    internal fun ignoreExam(list: List<Question>, entity: CourseExamRecordsEntity) {
        val questions: MutableList<RequestQuestion> = ArrayList()
        run {
            var i = 0
            val size = list.size
            while (i < size) {
                questions.add(i, RequestQuestion(list[i].questionNumber, list[i].selectedAnswer))
                i++
            }
        }
        submitExamRecord(entity.CourseExamRecordID, questions, entity.examTotalGrade)
        // Status 1 is cached right after the submit request is started, without waiting for its
        // result.
        entity.Status = 1
        val courseExamRecordsEntityModelJson = gson.toJson(entity)
        SharedPrefUtils.putString(
            mActivity,
            "courseExamRecordsEntityModelJson" + Session.getPKUser(),
            courseExamRecordsEntityModelJson,
            Session.getPKUser()
        )
    }

    /**
     * The third argument receives the first-unanswered index from refreshExamList and is forwarded
     * to the exam screen.
     */
    internal fun continueAnswer(entity: CourseExamRecordsEntity, courseExamRecord: CourseExamRecord, unAnswerCount: Int) {
        val examTime: Int = entity.ExamTime
        val exam: Int = SharePrefManager.getExamTime()
        // The difference of the saved and cached times, both in seconds, is converted to whole
        // minutes by integer division. For example, 1790 minus 1200 gives 9.
        var newExamTime = exam - examTime
        newExamTime /= 60
        ApiManager.getInstance()
            .getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
            .continueExam(entity.CourseExamRecordID, newExamTime)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { bean ->
                if (bean.isOk) {
                    // Resetting Status to 0 makes this cached exam eligible for the resume prompt
                    // on a later refresh.
                    Launcher.enterCollegeCourseExamActivities(courseExamRecord, unAnswerCount)
                    entity.Status = 0
                    val courseExamRecordsEntityModelJson = gson.toJson(entity)
                    SharedPrefUtils.putString(
                        mActivity,
                        "courseExamRecordsEntityModelJson" + Session.getPKUser(),
                        courseExamRecordsEntityModelJson,
                        Session.getPKUser()
                    )
                } else {
                    // On failure, the server message is shown and the cached Status stays 2.
                    ToastUtils.showShortMsg(
                        activity,
                        bean.msg
                    )
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    override fun initData() {
        refreshExamList()
    }

    override fun initEvent() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: rebackCreateExam) {
        // The album ID saved at the last tap is used to create a fresh exam record.
        getData(SharePrefManager.getCourseAlbumID())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: refreshExamList) {
        refreshExamList()
    }
}
