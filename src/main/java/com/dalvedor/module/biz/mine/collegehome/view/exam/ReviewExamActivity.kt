/*
 * Presents a finished exam for review, one `ReviewExamFragement` page per `ReviewQuestion` in a
 * `ViewPager`. The record comes from the intent in `initView`, which wires the previous and next
 * buttons and the answer-card dialog, then calls `initViewPage`. `initViewPage` installs the
 * adapter and a page listener. On each page change, the listener recolours and enables or disables
 * the buttons and updates the current-question counter. The dialog receives one-based positions,
 * while the pager uses zero-based ones.
 */
package com.dalvedor.module.biz.mine.collegehome.view.exam

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.collegehome.adapter.ReviewTotalExamAdapter
import com.dalvedor.module.biz.mine.collegehome.utils.PaperCountDialogFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewExamRecord
import com.dalvedor.module.sdk.net.apis.collegehome.ReviewQuestion
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

class ReviewExamActivity : BaseLoadingActivity() {
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_review_exam
    }

    override fun initView() {
        // Without this extra, `reviewExamRecord` stays uninitialized and the next statement's read
        // of it throws.
        if (intent.hasExtra("reviewExamRecord")) {
            reviewExamRecord = intent.getParcelableExtra("reviewExamRecord")!!
        }
        questionList = reviewExamRecord.questions

        // The total comes from `examQuestionCount`, not from the size of `questionList`.
        findViewById<TextView>(R.id.review_paper_total_count).text = "/${reviewExamRecord.examQuestionCount}"

        // The page listener only runs on page changes, so the one-question case is greyed out here
        // before any page is selected.
        if (questionList.size == 1) {
            findViewById<TextView>(R.id.tv_review_next_question).setTextColor(
                ContextCompat.getColor(this, R.color.time_blue_tag_unselected)
            )
            findViewById<TextView>(R.id.tv_review_next_question).isClickable = false
        }

        findViewById<TextView>(R.id.tv_review_last_question).setOnClickListener {
            var pageIndex = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
            // `ViewPager` clamps the item to the valid range, so pressing previous on page 0 stays
            // on page 0.
            findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem = (--pageIndex)
        }

        findViewById<TextView>(R.id.tv_review_next_question).setOnClickListener {
            var pageIndex = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
            findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem = (++pageIndex)
        }
        // `setOnClickListener` makes the view clickable again, so the one-question case is
        // disabled again after the listener is set.
        if (questionList.size == 1) findViewById<TextView>(R.id.tv_review_next_question).isClickable = false

        findViewById<TitleBar>(R.id.titlebar_review_exam_paper).setTitleText(reviewExamRecord.examName)

        // One dialog instance is created here and reused on every show.
        paperCountDialogFragment = PaperCountDialogFragment.newInstance(reviewExamRecord)
        findViewById<LinearLayout>(R.id.ll_review_answered_card_count)
            .setOnClickListener {
                var pageIndex = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
                //注意pageIndex 遍历的时候，已经指向了下一个
                pageIndex++
                paperCountDialogFragment.setPageIndex(pageIndex)
                paperCountDialogFragment.show(supportFragmentManager, "paperCountDialogFragment")
            }

        paperCountDialogFragment.listener = object : PaperCountDialogFragment.OnPositiveClickListener {
                override fun onPositiveClick(viewId: Int) {
                    when (viewId) {
                        R.id.tv_up_last_question -> {
                            if (questionList.size <= 1) return else {
                                // After moving back from page 3 to page 2, the dialog gets 3,
                                // which is page 2 in its one-based numbering.
                                val index = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
                                findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem = (index - 1)
                                //注意这个index在答题卡里面用的index是和上面不一样的
                                let {
                                    paperCountDialogFragment.setPageIndexWithView(index)
                                }
                            }
                        }
                        R.id.tv_up_next_question -> {
                            if (questionList.size <= 1) return else {
                                // After moving forward from page 3 to page 4, the dialog gets 5,
                                // the one-based position of page 4.
                                val index = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
                                findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem = (index + 1)
                                //注意这个index在答题卡里面用的index是和上面不一样的
                                paperCountDialogFragment.setPageIndexWithView(index + 2)
                            }
                        }
                    }
                }

            }

        paperCountDialogFragment.reviewAdapterListener = object : PaperCountDialogFragment.OnReviewAdapterItemClickListener {
                override fun onItemClick(position: Int, adapter: ReviewTotalExamAdapter, view: View) {
                    // The tapped position is used directly as the zero-based page and is shown
                    // without a scroll animation.
                    findViewById<ViewPager>(R.id.reviewPagerExamPaper).setCurrentItem(position, false)
                }

            }

        initViewPage()

    }


    private fun initViewPage() {
        // Pages come from a `FragmentStatePagerAdapter`, so each page's fragment is built by
        // `newInstance` from its question and the course record id.
        findViewById<ViewPager>(R.id.reviewPagerExamPaper).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return questionList.size
            }

            override fun getItem(position: Int): Fragment {
                return ReviewExamFragement.newInstance(questionList[position], reviewExamRecord.courseExamRecordID)
            }
        }


        findViewById<ViewPager>(R.id.reviewPagerExamPaper).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                val currentItem = findViewById<ViewPager>(R.id.reviewPagerExamPaper).currentItem
                // The first page disables previous, the last page disables next, and any page in
                // between enables both.
                if (currentItem == 0) {
                    findViewById<TextView>(R.id.tv_review_last_question)
                        .setTextColor(ContextCompat.getColor(this@ReviewExamActivity, R.color.time_blue_tag_unselected))
                    findViewById<TextView>(R.id.tv_review_last_question).isClickable = false
                } else {
                    findViewById<TextView>(R.id.tv_review_last_question)
                        .setTextColor(ContextCompat.getColor(this@ReviewExamActivity, R.color.time_blue_tag_selected))
                    findViewById<TextView>(R.id.tv_review_last_question).isClickable = true
                }
                if (currentItem == questionList.size - 1) {
                    findViewById<TextView>(R.id.tv_review_next_question)
                        .setTextColor(ContextCompat.getColor(this@ReviewExamActivity, R.color.time_blue_tag_unselected))
                    findViewById<TextView>(R.id.tv_review_next_question).setClickable(false)
                } else {
                    findViewById<TextView>(R.id.tv_review_next_question)
                        .setTextColor(ContextCompat.getColor(this@ReviewExamActivity, R.color.time_blue_tag_selected))
                    findViewById<TextView>(R.id.tv_review_next_question).setClickable(true)
                }


                // The counter is one-based, so page 0 shows 1.
                findViewById<TextView>(R.id.tv_review_already_answer_count).text = (currentItem + 1).toString()

                findViewById<ViewPager>(R.id.reviewPagerExamPaper).setCurrentItem(currentItem, false)

            }

        })
    }

    /**
     * Set from the intent in `initView`. Until then, `questionList` is empty and the pager has no
     * pages.
     */
    lateinit var reviewExamRecord: ReviewExamRecord
    var questionList: List<ReviewQuestion> = ArrayList()
    private lateinit var paperCountDialogFragment: PaperCountDialogFragment
}
