/*
 * Shows a swipeable series of full-screen intro images with an optional row of indicator dots,
 * then leads to the login screen. The "IsFirstRun" argument picks the set: the five-image set when
 * true, the four-image set otherwise. onViewCreated builds one ImageView per page and one per dot.
 * The page views go to SplashPagerAdapter, which stores them in the fragment's lstImages, and the
 * dots go to SplashPagerChangerListener. The skip button, a tap on the last page and onBackPressed
 * all run the shared mOnClickListener. Skip visibility is recomputed from two flags: mTimeArrived,
 * set by a delayed post, and isLastPage, set on page selection.
 */
package com.dalvedor.soft.android.login

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R

class IntroduceFragment : Fragment(R.layout.splash_layout) {
    /**
     * Images used when IsFirstRun is true; its size gives the page and dot count for that case.
     */
    private val navigationApp = intArrayOf(
        R.mipmap.navigation_app1,
        R.mipmap.navigation_app2,
        R.mipmap.navigation_app3,
        R.mipmap.navigation_app4,
        R.mipmap.navigation_app5
    )
    /**
     * Images used when IsFirstRun is false; four pages, matching the four entries in the
     * listener's draws array.
     */
    private val navigationVersion = intArrayOf(
        R.drawable.navigation_version1,
        R.drawable.navigation_version2,
        R.drawable.navigation_version3,
        R.drawable.navigation_version4
    )
    private lateinit var ivLeftMore: ImageView
    private var mPointLayout: LinearLayout? = null
    /**
     * Controls whether dots are built, shown and updated; it starts true and nothing here changes
     * it.
     */
    private var isNeedDot: Boolean = true
    private var isFirstRun: Boolean = false
    private var imageNumber: Int = 0
    private var lstImages = emptyList<ImageView>()
    private var btnSplashSkip: Button? = null
    private var mOnClickListener: View.OnClickListener? = null
    /**
     * Written by onPageSelected and read by hideSkipButton together with mTimeArrived.
     */
    private var isLastPage: Boolean = false
    private var mTimeArrived: Boolean = false
    /**
     * Delay in milliseconds (5000) before the skip button may appear.
     */
    private val hideSkipDelay = 5 * 1000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key reads as false, which selects the navigationVersion
        // images.
        isFirstRun = arguments?.getBoolean("IsFirstRun", false) ?: false
        mPointLayout = view.findViewById(R.id.splash_point_layout)
        val mViewPager = view.findViewById<ViewPager>(R.id.splash_view_pager)
        btnSplashSkip = view.findViewById<Button>(R.id.btn_splash_skip)
        ivLeftMore = view.findViewById(R.id.iv_left_read_more)
        ivLeftMore.setOnShakeLessClickListener {
            ivLeftMore.visibility = View.GONE
        }
        // One listener is shared by the skip button, the last page and onBackPressed, so all three
        // navigate to login the same way.
        mOnClickListener = View.OnClickListener {
            MainNaviActivity.navigateToLogin(requireView().findNavController())
        }
        btnSplashSkip!!.setOnClickListener(mOnClickListener)

        // After 5 s the flag is set and visibility recomputed; if the user is already on the last
        // page, the button stays gone.
        Handler().postDelayed({
            mTimeArrived = true
            hideSkipButton()
        }, hideSkipDelay)

        if (isNeedDot) {
            mPointLayout!!.visibility = View.VISIBLE
        } else {
            mPointLayout!!.visibility = View.GONE
        }
        // For example, a first run gives 5 pages, otherwise 4; the loop indexes the matching array
        // with this count.
        imageNumber = if (isFirstRun) navigationApp.size else navigationVersion.size
        val _lstImages = mutableListOf<ImageView>()
        val lstPointImages = mutableListOf<ImageView>()
        for (i in 0 until imageNumber) {
            val view1 = ImageView(requireContext())
            view1.scaleType = ImageView.ScaleType.FIT_XY
            view1.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (isFirstRun) {
                view1.setImageResource(navigationApp[i])
            } else {
                view1.setImageResource(navigationVersion[i])
            }
            _lstImages.add(view1)
            if (isNeedDot) {
                val imgDot = ImageView(requireContext())
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every dot except the last gets a 30 px right margin, spacing the row.
                if (i != imageNumber - 1) {
                    params.rightMargin = 30
                }
                imgDot.layoutParams = params
                // The first dot starts highlighted with d1 because the pager opens on page 0; the
                // rest start as d0.
                if (i == 0) {
                    imgDot.setImageBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.d1
                        )
                    )
                } else {
                    imgDot.setImageBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.d0
                        )
                    )
                }
                mPointLayout!!.addView(imgDot)
                lstPointImages.add(imgDot)
            }
        }

        // Constructing the adapter also stores _lstImages in the fragment's lstImages field.
        mViewPager.adapter = SplashPagerAdapter(_lstImages)
        // The listener receives the dot views, not the pages; the dot list stays empty when
        // isNeedDot is false.
        mViewPager.addOnPageChangeListener(SplashPagerChangerListener(lstPointImages))
    }

    /**
     * Shows the button only once the delay has passed and the current page is not the last; every
     * other case hides it.
     */
    private fun hideSkipButton() {
        if (mTimeArrived && !isLastPage)
            btnSplashSkip!!.visibility = View.VISIBLE
        else
            btnSplashSkip!!.visibility = View.GONE
    }

    /**
     * Back behaves like the skip button; this needs onViewCreated to have run so btnSplashSkip is
     * set.
     */
    fun onBackPressed() {
        btnSplashSkip!!.callOnClick()
    }

    /**
     * The lstImages parameter here is the dot list and shadows the fragment's page list inside
     * this class.
     */
    inner class SplashPagerChangerListener(private val lstImages: List<ImageView>) :
        ViewPager.OnPageChangeListener {

        private lateinit var draws: IntArray

        /**
         * Precomputes the highlight per dot index: on a first run every dot uses d1; otherwise the
         * order is d1, d2, d3, d0, so the fourth dot shows d0 when selected.
         */
        init {
            if (isNeedDot) {
                if (isFirstRun) {
                    draws = IntArray(imageNumber)
                    for (i in 0 until imageNumber) {
                        draws[i] = R.drawable.d1
                    }
                } else {
                    draws = intArrayOf(
                        R.drawable.d1, R.drawable.d2,
                        R.drawable.d3, R.drawable.d0
                    )
                }
            }
        }

        override fun onPageScrolled(
            arg0: Int, arg1: Float,
            arg2: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The last index is taken from the dot count; with 4 dots, position 3 sets isLastPage.
            isLastPage = position == lstImages.size - 1
            if (isNeedDot) {
                // The selected dot gets draws[position] and every other dot is reset to d0.
                for (i in lstImages.indices) {
                    if (i == position) {
                        lstImages[i].setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                draws[i]
                            )
                        )
                    } else {
                        lstImages[i].setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.d0
                            )
                        )
                    }
                }
                // The whole dot row is hidden on the last page and shown on the others.
                mPointLayout?.visibility = if(isLastPage) View.GONE else View.VISIBLE
            }
            hideSkipButton()
        }

        override fun onPageScrollStateChanged(arg0: Int) {
        }
    }

    inner class SplashPagerAdapter(images: List<ImageView>) : PagerAdapter() {
        init {
            lstImages = images
        }

        override fun getCount(): Int {
            return lstImages.size
        }

        /**
         * Each page object is the ImageView itself, so an identity check matches it to its view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(lstImages[position])
        }

        /**
         * The same ImageView instances are re-added each time a page is created, and the click
         * listener is reassigned on every call.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(lstImages[position])
            // Only the last page leads on to the login screen when tapped
            if (position == lstImages.size - 1) {
                lstImages[position].setOnClickListener(mOnClickListener)
            } else {
                lstImages[position].setOnClickListener(null)
            }
            return lstImages[position]
        }
    }
}
