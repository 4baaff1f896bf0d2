/*
 * Renders one deal report as a poster. It inflates a layout picked by templateID into
 * mFrameLayout, fills in name, department, content and an optional amount, loads a local
 * background image, and scales the frame uniformly to fit its parent once layout sizes are known.
 * The entity is read from the arguments that newInstance sets, so the fragment must be created
 * through it. saveReportToLocal captures the filled frame as a PNG and returns its path, and
 * getTemplateId exposes the chosen template to callers.
 */
package com.dalvedor.module.biz.message.announcement.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import kotlinx.android.synthetic.main.module_message_fragment_preview_report.*
import kotlin.math.floor

class PreviewReportFragment : BaseFragment() {

    /**
     * Read once on first use; the non-null cast throws if the arguments hold no entity under this
     * key.
     */
    private val entity by lazy {
        arguments?.getSerializable("entity") as DealReportEntity
    }

    companion object {
        fun newInstance(entity: DealReportEntity) = PreviewReportFragment().apply {
            arguments = Bundle().apply {
                putSerializable("entity", entity)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
            = inflater.inflate(R.layout.module_message_fragment_preview_report, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes are zero before the first layout pass, so scaling waits for it; the listener
        // removes itself so the scale is applied only once.
        mFrameLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mFrameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mFrameLayout.run {
                    val parentHeight = (parent as FrameLayout).height.toFloat()
                    val parentWidth = (parent as FrameLayout).width.toFloat()
                    val layoutWidth = width.toFloat()
                    val layoutHeight = height.toFloat()

                    // True when the frame is wider relative to its height than the parent, so
                    // width limits the fit: parent 1000x2000 and frame 500x500 give 1000 > 500,
                    // scale 2, a 1000x1000 result that fits.
                    if (layoutWidth * parentHeight / parentWidth > layoutHeight) {
                        val scale = parentWidth / layoutWidth
                        scaleX = scale
                        scaleY = scale
                    } else {
                        val scale = parentHeight / layoutHeight
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
        })
        // The template view is swapped in before the lookups below, which search the whole
        // fragment view; each uses ?. so an id absent from a template is skipped.
        mFrameLayout.removeAllViews()
        val inflateView = LayoutInflater.from(context)
            .inflate(getLayoutId(), mFrameLayout, false)
        mFrameLayout.addView(inflateView)

        view.findViewById<ImageView>(R.id.mIvBg)?.let {
            // The source is a local file, so the disk cache is turned off while the memory cache
            // stays on.
            Glide.with(view.context)
                .asBitmap()
                .load(getTemplateBg())
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(
                        false
                    )
                )
                .into(it)
        }

        view.findViewById<TextView>(R.id.mTvDepartment)?.text = formatDepartmentText()

        view.findViewById<TextView>(R.id.mTvName)?.text = entity.userName

        // houseType 0 selects the first verb; any other value selects the second.
        val content = (if (entity.houseType == 0) "租"
        else "售").toString() + "出《" + entity.communityName + "》一套"

        view.findViewById<TextView>(R.id.mTvContent)?.text = content
        // The amount row is shown only when the active setting equals 1; any other value hides
        // both views with GONE.
        val saleSwitch = SharePrefManager.getActiveSpBean().isShowTransactionAmount == 1
        if (saleSwitch) {
            view.findViewById<TextView>(R.id.mTvAmountTitle)?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvAmount)?.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.mTvAmount)?.text = formatAmountText()
        }else{
            view.findViewById<TextView>(R.id.mTvAmountTitle)?.visibility = View.GONE
            view.findViewById<TextView>(R.id.mTvAmount)?.visibility = View.GONE
        }

    }

    /**
     * 根据模板ID选择战报布局
     */
    private fun getLayoutId(): Int {
        // IDs 2 to 5 map to their own layouts; any other value, 1 included, falls back to template
        // 1.
        return when (entity.templateID) {
            2 -> {
                R.layout.module_message_announcement_template_2
            }
            3 -> {
                R.layout.module_message_announcement_template_3
            }
            4 -> {
                R.layout.module_message_announcement_template_4
            }
            5 -> {
                R.layout.module_message_announcement_template_5
            }
            else -> {
                R.layout.module_message_announcement_template_1
            }
        }
    }

    /**
     * 模板背景图的本地路径
     */
    private fun getTemplateBg(): String {
        // Resolves deal_report_<templateID>.webp in the announcement directory; an ID outside 2 to
        // 5 falls back to layout 1 but still uses its own number in this file name.
        return "${
            FileUtil.getLocalFilePath(
                requireContext(),
                "announcement",
                "deal_report_${entity.templateID}.webp"
            )
        }"
    }

    private fun formatDepartmentText(): String {
        var departmentName = entity.departmentName
        // Template 3 prefixes a greeting and template 4 appends the user name; all others show the
        // department name alone.
        return if (entity.templateID == 3) {
            "恭喜 $departmentName"
        } else if (entity.templateID == 4) {
            "$departmentName ${entity.userName}"
        } else {
            departmentName
        }
    }

    private fun formatAmountText(): SpannableString {
        val amount = formatAmount(entity.amount) + "元"
        // Size in dp for the trailing unit character: 24 by default, 20 for template 2 and 19 for
        // template 4.
        var exSize = 24
        when (entity.templateID) {
            2 -> {
                exSize = 20
            }

            4 -> {
                exSize = 19
            }
        }
        val spannableString = SpannableString(amount)
        val absoluteSizeSpan = AbsoluteSizeSpan(exSize, true) // dp
        // The span covers only the last character, the unit added above, leaving the digits at the
        // layout's own size.
        spannableString.setSpan(
            absoluteSizeSpan,
            amount.length - 1,
            amount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * 取下列最接近相等又不大于该数的整数
     */
    private fun formatAmount(amount: String): String {
        var format =
            floor(if (TextUtils.isEmpty(amount)) 0.00 else amount.toDouble()).toInt().toString()
        // Keeps only the first seven characters, so 123456789 becomes "1234567".
        if (format.length > 7) {
            //超长处理
            format = format.substring(0, 7)
        }
        return format
    }

    fun getTemplateId(): Int = entity.templateID

    /**
     * 保存战报图片到本地目录
     * @return file path
     */
    fun saveReportToLocal(): String {
        val templateId = entity.templateID
        val time = System.currentTimeMillis()
        // The name joins the template ID and the current millisecond, so saves get distinct files
        // unless two run in the same millisecond.
        val name = "at_${templateId}_${time}.png"
        val path = FileUtil.getLocalFilePath(requireContext(), "announcement", name)
        // Captures mFrameLayout with the template already filled in, so this is meant to be called
        // after the view has been laid out.
        val bitmap = ImageUtil.viewToBitmap(mFrameLayout)
        ImageUtil.saveBitmapToLocal(bitmap, path)

        return path
    }

}
