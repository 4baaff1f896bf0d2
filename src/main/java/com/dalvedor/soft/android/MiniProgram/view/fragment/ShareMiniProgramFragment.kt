/*
 * Displays a set of poster pages in a ViewPager that loops, lets the user edit one description
 * shared by all posters, and shares an image of the visible poster. initView builds the pages and
 * wraps the first and last real posters with copies at both ends. The scroll listener jumps from
 * those copies to the matching real page. initEvent connects the edit and share buttons.
 * editDescription writes `description` and then reruns initView on every page so they all show the
 * new text.
 */
package com.dalvedor.soft.android.MiniProgram.view.fragment

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.messages.MsgImage
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ShareManager
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.ShareToContactsActivity

import kotlinx.android.synthetic.main.fragment_share_mini_program.*
import kotlinx.android.synthetic.main.pop_mini_reset_description.view.*

import kotlin.math.abs

class ShareMiniProgramFragment : BaseLoadingFragment() {

    /**
     * Page list. Index 0 and the last index are edge copies that stand for index size-2 and index
     * 1. Only the indices in between are real posters.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var mAdapter: FragmentPagerAdapter
    var qrcodePath: String = ""
    /**
     * While this is empty, the editor starts from the default text of the current poster.
     */
    var description: String = ""

    override fun initView() {
        qrcodePath = arguments?.getString("path") ?: ""
        // Order is 6,4,5,6,4. The real pages are indices 1–3. Index 0 is a separate instance of
        // the index-3 type, and index 4 is a separate instance of the index-1 type.
        fragments.add(MiniPosterFragment6())
        fragments.add(MiniPosterFragment4())
        fragments.add(MiniPosterFragment5())
        fragments.add(MiniPosterFragment6())
        fragments.add(MiniPosterFragment4())
        mAdapter = object : FragmentPagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

        }
        // Keeps the views of all five pages alive. Sharing calls requireView() on the current
        // page, and confirming an edit reinitialises every page.
        mViewPager.offscreenPageLimit = fragments.size
        // Posted, so it runs after the adapter is set on the next line. Opening on page 1 skips
        // the leading copy.
        mViewPager.post {
            mViewPager.setCurrentItem(1,false)
        }
        mViewPager.adapter = mAdapter
        // Pages outside [-1,1] rest at 0.95 scale. Inside that range the scale and the card
        // elevation follow the offset. For example, fraction 0.5 gives scale 0.975 and half of 1dp
        // elevation.
        mViewPager.setPageTransformer(true){ page: View, fraction: Float ->
            if (fraction < -1 || fraction > 1) {
                // 滑出了屏幕
                page.scaleX = 0.95f
                page.scaleY = 0.95f
            } else {
                //滑动过程中
                val scale = 1 - abs(fraction) * 0.05f
                page.scaleX = scale
                page.scaleY = scale
                page.findViewById<CardView>(com.dalvedor.module.biz.demand.R.id.cardView).cardElevation =
                    (1 - abs(fraction)) * DisplayUtil.dp2px(1f)
            }
        }
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            // An offset of 0 means the scroll has settled. Landing on copy 0 jumps without
            // animation to index 3, which is the same poster type. Landing on copy 4 jumps to
            // index 1. This makes the swipe look endless.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixes: Int) {
                //滑动以后，是最开头的，需要向后移动
                if (positionOffset == 0f) {
                    if (position == 0) {
                        mViewPager.setCurrentItem(fragments.size - 2,false)
                    } else if (position == fragments.size - 1) {
                        mViewPager.setCurrentItem(1,false)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                val current = mViewPager.currentItem
                // The label changes only for real indices, for example "2/3". Edge copies are
                // skipped, so the label does not flicker during the jump.
                if (current >= 1 && current <= fragments.size - 2) {
                    miniPosterIndex.text = "$current" + "/" + (fragments.size - 2)
                }
            }

        })
    }

    override fun initData() {

    }

    override fun initEvent() {
        mRlPosterEdit.setOnClickListener {
            editDescription()
        }
        mRlPosterShare.setOnClickListener {
            // Draws the visible page's card into a bitmap and saves it as a timestamped jpg. If
            // saving returns null or the file does not exist, nothing further happens.
            val view = fragments[mViewPager.currentItem].requireView().findViewById<View>(com.dalvedor.module.biz.demand.R.id.cardView)
            val bitmap = ImageUtil.viewToBitmap(view)
            val file = ImageUtil.saveImageToGallery(requireActivity(),bitmap,"AndroidSoft","${System.currentTimeMillis()}.jpg",false)
            file?.let {
                if (it.exists()) {
                    // Builds either a channel chooser with friend, WeChat, moments and save
                    // options, or falls back to the system share sheet with the file path.
                    if (Constants.isShareSameWithDalvedor()) {
                        val shareEntity = ShareEntity(mActivity, it.absolutePath)
                        DalvedorShareUtil.Channel(mActivity)
                            .addFriend {
                                // With bounds-only decoding, only the image width and height are
                                // read, and no pixels are loaded. The contact message needs those
                                // sizes.
                                val options = BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(it.absolutePath, options);
                                val msg = MsgImage(it.absolutePath, options.outWidth, options.outHeight);
                                ShareToContactsActivity.startContactActivity(mActivity, msg)
                                // Event 898 records the chosen channel as share_type. Contacts use
                                // 3, WeChat uses 2 and moments uses 1.
                                TrackUtil.add(
                                    898, "", hashMapOf(
                                        "share_type" to 3
                                    )
                                )
                            }
                            .addWeChat {
                                ShareManager.addAgentShareRecord(6)
                                // The WeChat entry passes 0 here, and the moments entry below
                                // passes 1. Both share the same saved file.
                                ToShare.image(
                                    0,
                                    shareEntity
                                )
                                TrackUtil.add(
                                    898, "", hashMapOf(
                                        "share_type" to 2
                                    )
                                )
                            }
                            .addWeChatCircle {
                                ShareManager.addAgentShareRecord(6)
                                ToShare.image(
                                    1,
                                    shareEntity
                                )
                                TrackUtil.add(
                                    898, "", hashMapOf(
                                        "share_type" to 1
                                    )
                                )
                            }
                            .addLocal {
                                // Copies the already-saved file into the gallery as an explicit
                                // save action.
                                FileUtils.saveImageOrVideoToGallery(requireContext(),it.absolutePath,true)
                                StatisticsHelper.calculate(FunctionId.SAVE_POSTER_TO_LOCAL)
                            }
                            .build()
                        // Counted when the chooser is built, before any channel is picked.
                        StatisticsHelper.calculate(FunctionId.SHARE_POSTER)

                    } else {
                        ShareManager.addAgentShareRecord(6)
                        val message = KtShareMessage(1)
                        message.imgUrl = it.path
                        ToShare.system(
                            requireActivity(),
                            message
                        )
                    }
                }
            }

        }

    }

    override fun getLayoutId() = R.layout.fragment_share_mini_program

    override fun isLazyLoad(): Boolean {
        return false
    }

    private fun editDescription() {
        // The popup is 300dp square and focusable, so the EditText can receive the keyboard.
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_mini_reset_description, null, false)
        val popupWindow = PopupWindow(
            view,
            DisplayUtil.dp2px(300f),
            DisplayUtil.dp2px(300f), true
        )
        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        val edittext: EditText = view.findViewById(R.id.editRename)
        val miniCount: TextView = view.findViewById(R.id.miniCount)
        // Prefers the previously confirmed text. The cast assumes every page is a
        // BaseMiniPosterFragment.
        val defaultDescription = if (TextUtils.isEmpty(description)) {
            val miniPosterFragment = fragments[mViewPager.currentItem] as BaseMiniPosterFragment
            miniPosterFragment.getDefaultDescription()
        } else {
            description
        }
        edittext.setText(defaultDescription)
        miniCount.text = "${defaultDescription.length}/50"
        view.ivMiniClose.setOnClickListener {
            popupWindow.dismiss()
        }
        view.confirmEditPoster.setOnClickListener {
            // Stores the text and reinitialises all five pages, including the edge copies, so the
            // copies keep matching their real pages.
            description = edittext.text.toString()
            fragments.forEach {
                (it as BaseMiniPosterFragment).initView()
            }
            popupWindow.dismiss()
        }
        // Restores full activity opacity however the popup closes: close button, confirm, or
        // outside touch.
        popupWindow.setOnDismissListener {
            PopupWindowHelper.modifyActivityAlpha(activity, 1f)
        }
        // Caps input at 50 characters, which matches the "/50" counter that updates on every edit.
        edittext.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        edittext.addAfterTextChangedListener {
            miniCount.text = "${edittext.length()}/50"
        }
        // Dims the activity to 0.6 alpha while the popup is centred over the window.
        PopupWindowHelper.modifyActivityAlpha(activity, 0.6f)
        popupWindow.showAtLocation(mActivity.window.decorView, Gravity.CENTER, 0, 0)
    }

}
