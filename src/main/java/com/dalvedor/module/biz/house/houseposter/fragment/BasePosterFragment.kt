/*
 * Base for poster preview and share fragments: it inflates the subclass layout, reads a
 * HouseListTemplateEntity from the "entity" argument, scales the poster card to fit its parent,
 * and passes the measured list height to initView once layout is done. It stays registered on the
 * default EventBus from onCreate to onDestroy, so refresh events reach refresh() and edited text
 * reaches the title and description views on the main thread. initEditInfo fills the poster:
 * background, text, and a QR code chosen by the activity's posterType. A later main-thread
 * coroutine then sets the adapter data and the head view or image-list height. Each call that
 * reads poster data casts the activity to PosterPreviewActivity, so it must host this fragment.
 */
package com.dalvedor.module.biz.house.houseposter.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.PosterPreviewActivity
import com.dalvedor.module.biz.house.houseposter.adapter.PosterTableAdapter
import com.dalvedor.module.biz.house.houseposter.entity.PosterRefreshEvent
import com.dalvedor.module.biz.house.houseposter.entity.PreviewRefreshEvent
import com.dalvedor.module.biz.house.houseposter.entity.RefreshCompleteEvent
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterImgRecyclerView
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterItemView
import com.dalvedor.module.biz.house.houseposter.widget.HousePosterRecyclerView
import com.dalvedor.module.sdk.domain.entity.HouseListTemplateEntity
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module_common.utils.loadUrl
import com.uuzuche.lib_zxing.activity.CodeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 海报预览和分享图基类
 */
abstract class BasePosterFragment : BaseFragment() {

    companion object {
        const val MAX_HEIGHT = 490
    }

    /**
     * Null when no "entity" argument was given; then templateId keeps the subclass value, the text
     * defaults stay, and the type counts as 0.
     */
    private var mEntity: HouseListTemplateEntity? = null
    /**
     * A subclass must assign this before initEditInfo's coroutine runs, or reading the lateinit
     * property throws.
     */
    protected lateinit var mAdapter: PosterTableAdapter
    private var mBgImage: String? = null

    /**
     * Upper bound on the rows used to size the type 3 image list in initEditInfo.
     */
    private val listSize = 5

    var mCardView: CardView? = null

    var templateType: Int? = 0

    /**
     * Defaults shown until an entity or an edited PreviewRefreshEvent replaces them.
     */
    var mTitle = "精品房源 倾心推荐"
    var mDesc = "这里或许隐藏着您想要而不得见的、属于自己的住所"

    abstract fun getLayoutId(): Int

    abstract fun initView(contentHeight: Int)

    abstract var templateId: Int

    /**
     * Called on every PosterRefreshEvent with that event's isForce flag.
     */
    abstract fun refresh(isForce: Boolean = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast uses a nullable type, so a missing argument gives null instead of throwing.
        mEntity = arguments?.getSerializable("entity") as HouseListTemplateEntity?
        mEntity?.let{
            templateId = it.templateID.toInt()
            templateType = mEntity?.type
            mTitle = it.title
            mDesc = it.description
            mBgImage = it.imageUrlAndroid
        }

        val mClEmpty = view.findViewById<ConstraintLayout>(R.id.mClEmpty)
        mCardView = view.findViewById<CardView>(R.id.mCardView)
        //宽高然后取小的，然后scale转换。尺寸为0导致NaN时缩放取0
        mCardView?.post {
            (mCardView?.parent as FrameLayout).let {
                // The check compares aspect ratios: if the parent is relatively taller than the
                // card, width limits the fit. Example: parent 1000x2000, card 500x800 gives
                // 2000*500/1000 = 1000 > 800, so scale = 1000/500 = 2 and the card becomes
                // 1000x1600. A 1000x1000 parent gives 500 < 800, so scale = 1000/800 = 1.25 and
                // the card becomes 625x1000.
                if (it.height.toFloat() * mCardView!!.width / it.width > mCardView!!.height){
                    val scale = (it.width.toFloat() / mCardView!!.width).let { s -> if (s.isNaN()) 0f else s }
                    mCardView!!.scaleX = scale
                    mCardView!!.scaleY = scale
                }else{
                    val scale = (it.height.toFloat() / mCardView!!.height).let { s -> if (s.isNaN()) 0f else s }
                    mCardView!!.scaleX = scale
                    mCardView!!.scaleY = scale
                }
                // The empty placeholder is hidden only after the card has been scaled.
                mClEmpty?.visibility = View.GONE
            }
        }

        // Types below 3, or no entity, use the table list, and type 3 and above use the image
        // list. The layout must contain the matching id, or findViewById returns null and the
        // listener call fails.
        if ((mEntity?.type ?: 0) < 3){
            val mRvPosterTable = view.findViewById<HousePosterRecyclerView>(R.id.mRvPosterTable)
            mRvPosterTable.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first makes initView run once, with the height
                            // from the first layout pass, and not after every later layout.
                            mRvPosterTable.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            initView(mRvPosterTable.height)
                        }
                    })
        }else{
            val img_recycler_view = view.findViewById<HousePosterImgRecyclerView>(R.id.img_recycler_view)
            img_recycler_view.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            img_recycler_view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            initView(img_recycler_view.height)
                        }
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because registration spans onCreate to onDestroy, events can arrive while no view
        // exists; onPreviewRefreshEvent reaches the views through view?. for that reason.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //接收刷新的event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPosterRefreshEvent(event: PosterRefreshEvent) {
        refresh(event.isForce)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewRefreshEvent(event: PreviewRefreshEvent) {
        // Unedited events are ignored. When the text was edited, the fields are updated too, so a
        // later initEditInfo keeps the new text.
        if (event.isEdited) {
            mTitle = event.title
            mDesc = event.description
            view?.findViewById<TextView>(R.id.mTvTitle)?.text = mTitle
            view?.findViewById<TextView>(R.id.mTvDescription)?.text = mDesc
        }
    }

    /**
     * path is either a path value from the activity or the Bitmap built by CodeUtils. Nothing is
     * written to Glide's disk cache for these loads.
     */
    private fun initQRCode(path: Any?) {
        Glide.with(this).load(path)
                .apply(RequestOptions().error((getActivity() as PosterPreviewActivity).defaultPic).diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // A null path fails without posting, so no RefreshCompleteEvent is sent
                        // for it. A failed non-null path reports with true as the second argument.
                        if (path != null) {
                            EventBus.getDefault().post(RefreshCompleteEvent(templateId, true))
                        }
                        // Returning false in both callbacks lets Glide still put the error
                        // drawable or the loaded image into mIvCode.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        EventBus.getDefault().post(RefreshCompleteEvent(templateId))
                        return false
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.mIvCode))
    }

    protected fun initEditInfo(isForce: Boolean = false) {
        // Nothing is done before the view has been created, while it is destroyed (an offscreen
        // page) or once the fragment is detached from its activity.
        if (getActivity() == null || mCardView == null || view == null) {
            return
        }
        // These locals shadow the fields of the same name, which is why the fields are read
        // through this below.
        val mTitle = view?.findViewById<TextView>(R.id.mTvTitle)
        val mDescription = view?.findViewById<TextView>(R.id.mTvDescription)
        val ivPosterBg = view?.findViewById<ImageView>(R.id.ivPosterBg)
        // A null background is passed as an empty string, with bg_house_list_temp_1 given to
        // loadUrl alongside it.
        initPosterBg(mBgImage ?: "", ivPosterBg)

        mTitle?.text = this.mTitle
        mDescription?.text = this.mDesc
        // posterType 1 loads weizhanCodePath, and 0 and 3 encode personalPath into a 120x120
        // bitmap. Any other value loads miniCodePath. The code view is made visible in every case.
        when ((getActivity() as PosterPreviewActivity).posterType) {
            1 -> {
                //微站
                initQRCode((getActivity() as PosterPreviewActivity).weizhanCodePath)
                requireView().findViewById<ImageView>(R.id.mIvCode).visibility = View.VISIBLE
            }
            0, 3 -> {
                //使用个人分享二维码
                val bitmap = CodeUtils.createImage(
                        (getActivity() as PosterPreviewActivity).personalPath,
                        120,
                        120,
                        null
                )
                initQRCode(bitmap)
                requireView().findViewById<ImageView>(R.id.mIvCode).visibility = View.VISIBLE
            }
            else -> {
                initQRCode((getActivity() as PosterPreviewActivity).miniCodePath)
                requireView().findViewById<ImageView>(R.id.mIvCode).visibility = View.VISIBLE
            }
        }

        // The block runs after the current main-thread work and is not tied to the fragment's
        // lifecycle. By then the fragment may be detached or its view gone, so the checks are
        // repeated.
        GlobalScope.launch(Dispatchers.Main) {
            if (getActivity() == null || view == null) return@launch
            mAdapter.dataChangeInspect(
                    (getActivity() as PosterPreviewActivity).houseList,
                    (getActivity() as PosterPreviewActivity).headTableList,
                    isForce
            )
            // Elvis binds tighter than !=, so a null type counts as 0 and the head view is
            // refreshed; only type 3 skips it.
            if (mEntity?.type ?: 0 != 3) {
                requireView().findViewById<HousePosterItemView>(R.id.mPosterHeadView).refreshHeadUI(
                        (getActivity() as PosterPreviewActivity).headTableList,
                        R.color.color_223_black,
                        9,
                        R.drawable.layer_list_poster_item_solid_fff_stroke_223
                )
            }
            if (mEntity?.type ?: 0 == 3) {
                // The row count is clamped to 3..5: 2 houses give 3, 4 give 4, and 8 give 5. The
                // height is rows times 88dp, so 5 rows give 440dp.
                var size = (getActivity() as PosterPreviewActivity).houseList.size
                size = if (size > 3) {
                    if (size > listSize) {
                        listSize
                    } else {
                        size
                    }
                } else {
                    3
                }
                requireView().findViewById<HousePosterImgRecyclerView>(R.id.img_recycler_view).layoutParams.apply {
                    height = DisplayUtil.dip2px(context,  size * 88f)
                }.let {
                    // Assigning layoutParams back requests a new layout, so the changed height
                    // takes effect.
                    requireView().findViewById<HousePosterImgRecyclerView>(R.id.img_recycler_view).layoutParams = it
                }
            }
        }
    }

    private fun initPosterBg(bgPath: String, view: ImageView?) {
        view?.loadUrl(bgPath, R.drawable.bg_house_list_temp_1)
    }
}
