/*
 * Runs a timed exam. It takes a CourseExamRecord from the intent, shows one question per ViewPager
 * page and counts down the exam time on screen. The progress draft is stored as JSON in
 * SharedPrefUtils under "courseExamRecordsEntityModelJson" plus the user key. saveData writes
 * answers into it, computeTime rewrites the remaining time on every tick, and updateData reads it
 * once to build the answer-card and submit dialogs. A Timer posts message 1 to timeHandler each
 * second; when the countdown hits zero, timeEndSubmit posts the answers once. Manual submission
 * goes through submitExamNow and submitExamRecord, and both success paths open the result screen
 * and store Status 1 in the draft.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.TotalPaperAdapter
import com.dalvedor.module.biz.mine.collegehome.utils.ExamDialogFragment
import com.dalvedor.module.biz.mine.collegehome.utils.PaperCountDialogFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.CourseExamRecordsEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.collegehome.CourseExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.Question
import com.dalvedor.module.sdk.net.apis.collegehome.RequestQuestion
import com.dalvedor.module.sdk.net.apis.collegehome.SubmitExamRecord
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.module_mine_activity_exam_paper.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CollegeExamPaperActivity : BaseLoadingActivity() {

    /**
     * Set only from the "courseExamRecord" extra, and initView reads it straight away, so the
     * activity has to be started with that extra.
     */
    lateinit var  courseExamRecord: CourseExamRecord

    /**
     * Assigned only by timeEndSubmit on a successful response; enterExamShow reads it only when
     * submitSuccess is true.
     */
    lateinit var submitExamRecord: SubmitExamRecord

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_exam_paper
    }

    var  questionList = mutableListOf<Question>()

    /**
     * Epoch seconds taken in initView; computeTime subtracts it from the current time to get the
     * elapsed seconds.
     */
    var currentTime = 0L

    /**
     * Counts submissions the server rejected; the back button lets the user leave only once this
     * exceeds 3, that is after the fourth failure.
     */
    var submitCount = 0

    //已经答到第几道题
    private var unAnsweredCount = 0

    /**
     * Remaining minutes and seconds. computeTime recomputes them from the wall clock on each tick
     * rather than counting them down.
     */
    private lateinit var timeHandler: Handler
    private val courseExamRecordsEntity: CourseExamRecordsEntity = CourseExamRecordsEntity()
    private var mMin = 0L
    private var mSecond = 0L
    private var mTimer: Timer? = null
    private lateinit var examDialogFragment: ExamDialogFragment
    /**
     * The question list and draft loaded by updateData at start; the timeout submission sends
     * these two values.
     */
    private var timeQuestion  = mutableListOf<Question>()
    var timeCourseEntity = CourseExamRecordsEntity()
    /**
     * submitSuccess holds the result of the timeout submission for enterExamShow; isSubmit stops
     * computeTime from starting that submission more than once.
     */
    var submitSuccess = false
    var isSubmit = false

    private val gson = Gson()


    private lateinit var paperCountDialogFragment : PaperCountDialogFragment

    override fun initView() {
        if (intent.hasExtra("courseExamRecord")) {
            courseExamRecord = intent.getParcelableExtra("courseExamRecord")!!
        }
        if (intent.hasExtra("unAnsweredCount")) {
            unAnsweredCount = intent.getIntExtra("unAnsweredCount", 0)
            // The extra is a zero-based page index, so the label shows it plus one: an extra of 4
            // shows "5".
            tv_already_answer_count.text = (unAnsweredCount+1).toString()
        }
        questionList = courseExamRecord.questions.toMutableList()
        // examTime is in seconds and is split into minutes and seconds, e.g. 3725 gives 62 minutes
        // and 5 seconds.
        mMin = courseExamRecord.examTime.toLong() / 60
        mSecond = courseExamRecord.examTime.toLong() % 60
        currentTime = Date().time/1000
        // The no-argument Handler binds to the current thread's Looper, so handleMessage runs on
        // the UI thread where the views can be touched.
        timeHandler = object : Handler() {
            override fun handleMessage(msg: android.os.Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        // This check runs before computeTime refreshes mMin, so the background
                        // switches on the tick after fewer than ten whole minutes remain.
                        if (mMin < 10) {
                            iv_exam_bg.background = ContextCompat.getDrawable(this@CollegeExamPaperActivity, R.drawable.icon_exam_less_ten_minutes)
                        }
                        computeTime()
                        tv_count_timer_minute.text = getTv(mMin)
                        tv_count_timer_second.text = getTv(mSecond)
                        // Stops the periodic ticks at zero; onStart can still send a single
                        // message 1 later.
                        if (mSecond == 0L && mMin == 0L) {
                            mTimer!!.cancel()
                        }
                    }
                }
            }
        }
        // Must run before the timer starts, because it fills timeQuestion and timeCourseEntity,
        // which the timeout submission sends.
        updateData()
        paper_total_count.text = "/${courseExamRecord.examQuestionCount}"
        // With only one page, onPageSelected never fires, so the next button is disabled here
        // instead.
        if (questionList.size == 1) {
            tv_next_question.setTextColor(ContextCompat.getColor(this, R.color.time_blue_tag_unselected))
            tv_next_question.isClickable = false
        }
        titlebar_exam_paper.setTitleText(courseExamRecord.examName)
        titlebar_exam_paper.setMenuTextColor(ContextCompat.getColor(this,R.color.theme_color))
        // Moves one page back or forward. ViewPager clamps an out-of-range index, so pressing
        // these at either end does not change the page.
        tv_last_question.setOnClickListener {
            val index = viewPagerExamPaper.currentItem
            viewPagerExamPaper.currentItem = (index-1)

        }
        tv_next_question.setOnClickListener {
            val index = viewPagerExamPaper.currentItem
            viewPagerExamPaper.currentItem = (index+1)
        }
        // setOnClickListener above makes the view clickable again, so the single-question case has
        // to be disabled a second time here.
        if (questionList.size == 1) tv_next_question.isClickable = false
        mTimer = Timer()
        startRun()
        initViewPage()
    }

    /**
     * The TimerTask runs on the Timer's background thread, so it only posts message 1 and lets the
     * handler do the UI work. A delay of 0 gives an immediate first tick, and then one tick every
     * 1000 ms.
     */
    private fun startRun() {
        val task = object : TimerTask() {
            override fun run() {
                val message = android.os.Message.obtain()
                message.what = 1
                timeHandler.sendMessage(message)
            }
        }
        //以1秒为一个周期
        mTimer!!.schedule(task, 0, 1000)
    }

    /**
     * Replaces the question at the current page with the edited one and serialises the whole list
     * into Content. It then rewrites the draft with Status 0 and the remaining time in seconds,
     * e.g. 9 min 30 s is stored as ExamTime 570.
     */
    fun saveData(question: Question, record: CourseExamRecord) {
        val index = viewPagerExamPaper.currentItem
        questionList[index] = question

        val questionModelJson = gson.toJson(questionList)

        courseExamRecordsEntity.pkUser = Session.getPKUser()
        courseExamRecordsEntity.CourseExamRecordID = record.courseExamRecordID
        courseExamRecordsEntity.Status = 0
        courseExamRecordsEntity.ExamTime = (mMin*60+mSecond).toInt()
        courseExamRecordsEntity.examName = record.examName
        courseExamRecordsEntity.beginTime = record.beginTime
        courseExamRecordsEntity.examTotalGrade = record.examTotalGrade
        courseExamRecordsEntity.setContent(questionModelJson)
        courseExamRecordsEntity.examQuestionCount = courseExamRecord.examQuestionCount
        val courseExamRecordsEntityJson = gson.toJson(courseExamRecordsEntity)
        SharedPrefUtils.putString(this,
                "courseExamRecordsEntityModelJson" + Session.getPKUser(), courseExamRecordsEntityJson, Session.getPKUser())
    }

    /**
     * Elapsed seconds are subtracted from examTime, with the result floored at zero. For example,
     * examTime 1800 and 125 s elapsed leave 1675, which is 27 min 55 s. The stored draft is read
     * again and only its ExamTime is replaced, so the answers saved by saveData are kept.
     */
    private fun computeTime() {
        val questionRecordModelJson = SharedPrefUtils.getString(this,"courseExamRecordsEntityModelJson" + Session.getPKUser(), "", Session.getPKUser())
        val courseExamRecordsEntityModel = Gson().fromJson<CourseExamRecordsEntity>(questionRecordModelJson,
                object : TypeToken<CourseExamRecordsEntity>() {
                }.type)
        var examtimeLong =  Date().time/1000 - currentTime
        if(courseExamRecord.examTime-examtimeLong<0){
            mMin = 0
            mSecond = 0
        }else{
            mMin = (courseExamRecord.examTime - examtimeLong) / 60
            mSecond = (courseExamRecord.examTime - examtimeLong) % 60
        }
        // Shows the warning only on the tick where exactly 10:00 remains; if a tick skips that
        // second, no toast appears.
        if (mMin == 10L && mSecond == 0L) {
            ToastUtils.showCenterShortToast(this, "离考试结束还有十分钟")
        }
        // The first tick that reaches zero submits; isSubmit keeps later ticks, including the one
        // sent from onStart, from submitting again.
        if (mMin == 0L && mSecond == 0L && !isSubmit) {
            timeEndSubmit(timeQuestion , timeCourseEntity)
            isSubmit = true

        }
        courseExamRecordsEntityModel.ExamTime = (mMin*60+mSecond).toInt()
        val courseExamRecordsEntityModelJson = gson.toJson(courseExamRecordsEntityModel)
        SharedPrefUtils.putString(this,
                "courseExamRecordsEntityModelJson" + Session.getPKUser(), courseExamRecordsEntityModelJson, Session.getPKUser())
    }

    /**
     * Builds a JSON body with pkUser, courseExamRecordID, status 1 and a
     * questionNumber/selectedAnswer pair for each question. LinkedHashMap keeps that key order in
     * the output. A failed response raises submitCount.
     */
    private fun timeEndSubmit(question: List<Question>, courseExamRecordsEntityModel: CourseExamRecordsEntity) {
        val questionList = mutableListOf<RequestQuestion>()
        for (questions in question) {
            questionList.add(RequestQuestion(questions.questionNumber,questions.selectedAnswer))
        }
        val map = LinkedHashMap<String, Any>()
        map["pkUser"] = Session.getPKUser()
        map["courseExamRecordID"] = courseExamRecordsEntityModel.CourseExamRecordID
        map["status"] = 1
        map["questions"] = questionList
        val type = "application/json;charset=utf-8".toMediaTypeOrNull()
        val jsonArray = Gson().toJson(map)
        val body = RequestBody.create(type, jsonArray)
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .submitExamRecord(body)
                .compose<NetBean<SubmitExamRecord>>(RxKtSchedulers.transform(this))
                .doOnNext { submitExamRecordBean ->
                    if (submitExamRecordBean.isOk){
                        // Kept for enterExamShow, which opens the result screen with it.
                        submitExamRecord = submitExamRecordBean.data!!
                        submitSuccess = true
                    }else{
                        submitCount++
                        submitSuccess = false
                    }
                }
                .doOnNext {
                    // The time-up dialog is shown whatever the response was; its confirm button
                    // calls enterExamShow, which checks submitSuccess.
                    DalvedorMaterialDialog.Builder(this)
                            .content("考试时间到，正在提交试卷")
                            .positiveText("确定")
                            .onPositive {
                                enterExamShow(timeCourseEntity)
                            }.build().show()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Each page is built by ExamFragemnt.newInstance from its question and the record, and
     * getCount follows questionList.size.
     */
    private fun initViewPage() {
        viewPagerExamPaper.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return ExamFragemnt.newInstance(questionList[position],courseExamRecord)
            }
            override fun getCount(): Int {
                return questionList.size
            }
        }
        // Reopens at the saved page without animation; index 0 is already the default.
        if(unAnsweredCount!=0){
            viewPagerExamPaper.setCurrentItem(unAnsweredCount,false)
        }
        viewPagerExamPaper.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                // Reads currentItem rather than the parameter and uses it to enable or disable the
                // previous and next buttons at the two ends.
                val position = viewPagerExamPaper.currentItem
                if (position == 0) {
                    tv_last_question.setTextColor(ContextCompat.getColor(this@CollegeExamPaperActivity, R.color.time_blue_tag_unselected))
                    tv_last_question.isClickable = false
                } else {
                    tv_last_question.setTextColor(ContextCompat.getColor(this@CollegeExamPaperActivity, R.color.time_blue_tag_selected))
                    tv_last_question.isClickable = true
                }
                if (position == questionList.size - 1) {
                    tv_next_question.setTextColor(ContextCompat.getColor(this@CollegeExamPaperActivity, R.color.time_blue_tag_unselected))
                    tv_next_question.isClickable = false
                } else {
                    tv_next_question.setTextColor(ContextCompat.getColor(this@CollegeExamPaperActivity, R.color.time_blue_tag_selected))
                    tv_next_question.isClickable = true
                }
                // Shows the one-based number of the current question.
                tv_already_answer_count.text = "${position+1}"
                viewPagerExamPaper.setCurrentItem(position,false)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    /**
     * 更新数据(答题卡提交)
     */
    fun updateData() {
        // Reads the draft saved under the user key and expects it to already exist there.
        val questionRecordModelJson = SharedPrefUtils.getString(this, "courseExamRecordsEntityModelJson" + Session.getPKUser(), "", Session.getPKUser())
        val courseExamRecordsEntityModel = Gson().fromJson<CourseExamRecordsEntity>(questionRecordModelJson,
                object : TypeToken<CourseExamRecordsEntity>() {
                }.type)
        val questionModelListJson = courseExamRecordsEntityModel.Content
        val questionModelList = Gson().fromJson<MutableList<Question>>(questionModelListJson, object :
                TypeToken<MutableList<Question>>() {
        }.type)
        // Counts questions whose selectedAnswer is empty, for ExamDialogFragment. It is counted
        // once here, so the count does not change as more answers are given. It is local and hides
        // the field of the same name.
        var unAnsweredCount = 0
        questionModelList.forEach {
            if(it.selectedAnswer.isEmpty()){
                unAnsweredCount ++
            }
        }
        timeQuestion = questionModelList
        timeCourseEntity = courseExamRecordsEntityModel
        paperCountDialogFragment = PaperCountDialogFragment.newInstance(courseExamRecordsEntityModel)
        ll_answered_card_count.setOnClickListener {
            // The answer card receives the one-based number of the current page.
            var position = viewPagerExamPaper.currentItem
            position = position+1
            paperCountDialogFragment.setPageIndex(position)
            paperCountDialogFragment.show(supportFragmentManager,"paperCountDialogFragment")
        }
        paperCountDialogFragment.listener = object : PaperCountDialogFragment.OnPositiveClickListener {
            override fun onPositiveClick(viewId: Int) {
                when (viewId) {
                   // Both branches pass the one-based number of the page being moved to. From
                   // index 3, previous goes to index 2 and passes 3; next goes to index 4 and
                   // passes 5.
                   R.id.tv_up_last_question -> {
                       val index = viewPagerExamPaper.currentItem
                       viewPagerExamPaper.currentItem = (index-1)
                       paperCountDialogFragment.setPageIndexWithView(index)
                   }
                   R.id.tv_up_next_question -> {
                       var index = viewPagerExamPaper.currentItem
                       viewPagerExamPaper.currentItem = (index+1)
                       index = index+2
                       paperCountDialogFragment.setPageIndexWithView(index)
                   }
                }
            }

        }
        paperCountDialogFragment.adapterListener = object : PaperCountDialogFragment.OnAdapterItemClickListener {
            override fun onItemClick(position: Int, mAdapter: TotalPaperAdapter, view: View) {
                // An item click jumps straight to that zero-based page.
                viewPagerExamPaper.setCurrentItem(position,false)
            }

        }
        examDialogFragment = ExamDialogFragment.newInstance(unAnsweredCount,courseExamRecord.examQuestionCount)
        titlebar_exam_paper.setOnMenuClickListener {
            examDialogFragment.show(supportFragmentManager,"examDialogFragment")
        }
        titlebar_exam_paper.setOnBackClickListener {
            // After more than three failed submissions, back stores the draft with Status 2 and
            // leaves; otherwise it opens the submit dialog.
            if(submitCount > 3){
                courseExamRecordsEntityModel.Status = 2
                val questionRecordModelJson = gson.toJson(courseExamRecordsEntityModel)
                SharedPrefUtils.putString(this, "courseExamRecordsEntityModelJson" + Session.getPKUser(), questionRecordModelJson, Session.getPKUser())
                onBackPressed()
            }else{
                examDialogFragment.show(supportFragmentManager,"examDialogFragment")
            }
        }
        examDialogFragment.listener = object : ExamDialogFragment.OnPositiveClickListener {
            override fun onPositiveClick(viewId: Int) {
                when(viewId){
                    // Both buttons submit the question list and draft captured when updateData
                    // ran.
                    R.id.tv_finish_submit_now->{
                        submitExamNow(questionModelList,courseExamRecordsEntityModel)
                    }
                    R.id.tv_submit_right_now->{
                        submitExamNow(questionModelList,courseExamRecordsEntityModel)
                    }
                }
            }
        }
    }


    /**
     * Turns each question into a RequestQuestion of its number and selected answer.
     */
    private fun submitExamNow(question: List<Question>, courseExamRecordsEntityModel: CourseExamRecordsEntity) {
        val questionList = mutableListOf<RequestQuestion>()
        for (questions in question) {
            questionList.add(RequestQuestion(questions.questionNumber,questions.selectedAnswer))
        }
        submitExamRecord(courseExamRecordsEntityModel,questionList)
    }

    /**
     * Sends the same body as timeEndSubmit while rlContainer_empty_data is shown, and hides it
     * again on termination. On success it finishes, opens the result screen with the returned
     * record and total grade, and stores Status 1. On failure it raises submitCount and shows a
     * toast.
     */
    private fun submitExamRecord(courseExamRecordsEntityModel: CourseExamRecordsEntity, questionList: List<RequestQuestion>) {
        val map = LinkedHashMap<String, Any>()
        map["pkUser"] = Session.getPKUser()
        map["courseExamRecordID"] = courseExamRecordsEntityModel.CourseExamRecordID
        map["status"] = 1
        map["questions"] = questionList
        val type = "application/json;charset=utf-8".toMediaTypeOrNull()
        val jsonArray = Gson().toJson(map)
        val body = RequestBody.create(type, jsonArray)
        rlContainer_empty_data.visibility = View.VISIBLE
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .submitExamRecord(body)
                .compose<NetBean<SubmitExamRecord>>(RxKtSchedulers.transform(this))
                .doOnNext { submitExamRecordBean ->
                    if (submitExamRecordBean.isOk){
                        val submitExamRecord = submitExamRecordBean.data!!
                        finish()
                        Launcher.enterCourseExamShowActivity(submitExamRecord,courseExamRecordsEntityModel.examTotalGrade)
                        courseExamRecordsEntityModel.Status = 1
                        val questionRecordModelJson = gson.toJson(courseExamRecordsEntityModel)
                        SharedPrefUtils.putString(this, "courseExamRecordsEntityModelJson" + Session.getPKUser(), questionRecordModelJson, Session.getPKUser())
                    }else{
                        submitCount++
                        ToastUtils.showShortMsg(this, "交卷失败，请重新提交试卷")
                    }
                }.doOnTerminate { rlContainer_empty_data.visibility = View.GONE }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Leaves for the result screen only if the timeout submission succeeded; otherwise the toast
     * asks the user to submit again.
     */
    internal fun enterExamShow(courseExamRecordsEntityModel: CourseExamRecordsEntity) {
        if (submitSuccess) {
            finish()
            Launcher.enterCourseExamShowActivity(submitExamRecord, courseExamRecordsEntityModel.examTotalGrade)
            courseExamRecordsEntityModel.Status = 1
            val questionRecordModelJson = gson.toJson(courseExamRecordsEntityModel)
            SharedPrefUtils.putString(this, "courseExamRecordsEntityModelJson" + Session.getPKUser(), questionRecordModelJson, Session.getPKUser())
        } else {
            ToastUtils.showShortMsg(this, "交卷失败，请重新提交试卷")
        }
    }


    /**
     * Cancels the Timer and removes pending messages so that no tick touches the views after
     * destruction.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        timeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Sends one immediate tick so the labels refresh when the activity becomes visible again.
     * Since computeTime uses the wall clock, time spent away still counts.
     */
    override fun onStart() {
        super.onStart()
        val message = android.os.Message.obtain()
        message.what = 1
        timeHandler.sendMessage(message)
    }

    /**
     * Pads to two digits: 5 gives "05" and 12 stays "12".
     */
    private fun getTv(l: Long): String {
        return if (l >= 10) "" + l else "0" + l
    }
}
