/*
 * A poster preview that inflates one of several poster layouts (chosen by posterCategory and
 * sortValue), sizes its margins from the width it is given, and fills it with the signed-in user's
 * details and the editable content of a PosterEditSaveEntity. show must run first, because it sets
 * view, entity and the lastEntity snapshot that every other public method reads. getModifyList
 * exports editable fields as PosterModifyEntity items, and setModifyList writes edited items back
 * and rebinds the content. isSame then compares the current entity with the snapshot to detect
 * unsaved edits.
 */
package com.dalvedor.module.biz.mine.poster.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.adapter.PosterStaffAdapter
import com.dalvedor.module.biz.mine.poster.entity.PosterModifyEntity
import com.dalvedor.module.biz.mine.poster.entity.PosterStaffEntity
import com.dalvedor.module.sdk.domain.entity.PosterEditSaveEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.uuzuche.lib_zxing.activity.CodeUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PosterPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The entity being edited. show assigns it, setModifyList mutates it, and
     * initPosterVariableData may rewrite its bgPath and staffData.
     */
    lateinit var entity: PosterEditSaveEntity
    /**
     * A clone taken at the end of show or in refreshLastEntity. It therefore already includes the
     * local bgPath substitution and the adapter's default staffData, so those never count as edits
     * in isSame.
     */
    private lateinit var lastEntity: PosterEditSaveEntity
    private val gson by lazy { Gson() }
    /**
     * Created only when the inflated layout contains mRvStaff and stays null otherwise, so each
     * use goes through a safe call.
     */
    private var mStaffAdapter: PosterStaffAdapter? = null
    private lateinit var view: View

    /**
     * Steps run in a fixed order: entity must be set before initPosterLayout reads sortValue and
     * posterCategory, and lastEntity is cloned last so it captures what initPosterVariableData
     * wrote. Pass isInitWithParams true when entity already holds saved values: bgPath and
     * staffData are then used as given rather than replaced by the local cache and adapter
     * defaults.
     */
    fun show(entity: PosterEditSaveEntity, viewWidth: Int, isInitWithParams: Boolean = false) {
        view = LayoutInflater.from(context).inflate(getPosterId(entity), this, true)
        this.entity = entity
        initPosterLayout(viewWidth)
        initPosterBaseData()
        initPosterVariableData(isInitWithParams)
        lastEntity = entity.clone()
    }

    /**
     * Margins scale a 375×667 design to the real width, assuming a 16:9 height, using integer math
     * that truncates at each step. For viewWidth 750 the left margin is 750*54/375 = 108, and the
     * title top margin is 1333*431/667 = 861.
     */
    private fun initPosterLayout(viewWidth: Int) {
        //根据宽度设置相关控件的需要Margin
        val tvTitleJob = view.findViewById<TextView>(R.id.tvTitleJob)
        if (null != tvTitleJob) {
            val leftTitleJobLayoutParams = tvTitleJob.layoutParams as ConstraintLayout.LayoutParams
            leftTitleJobLayoutParams.leftMargin = (viewWidth * 54) / 375
            leftTitleJobLayoutParams.topMargin = viewWidth * 16 / 9 * 431 / 667
            tvTitleJob.layoutParams = leftTitleJobLayoutParams
        }
        val tvJob = view.findViewById<TextView>(R.id.tvJob)
        // The right margin applies only when sortValue is below 10; other sort values keep the
        // layout's own margin.
        if (null != tvJob && entity.sortValue < 10) {
            val rightJobLayoutParams = tvJob.layoutParams as ConstraintLayout.LayoutParams
            rightJobLayoutParams.rightMargin = (viewWidth * 54) / 375
            tvJob.layoutParams = rightJobLayoutParams
        }
        val tvTitleWelfare = view.findViewById<TextView>(R.id.tvTitleWelfare)
        if (null != tvTitleWelfare) {
            val leftTitleWelfareLayoutParams = tvTitleWelfare.layoutParams as ConstraintLayout.LayoutParams
            leftTitleWelfareLayoutParams.topMargin = viewWidth * 16 / 9 * 495 / 667
            tvTitleWelfare.layoutParams = leftTitleWelfareLayoutParams
        }
        val tvWelfare = view.findViewById<TextView>(R.id.tvWelfare)
        if (null != tvWelfare) {
            val rightWelfareLayoutParams = tvWelfare.layoutParams as ConstraintLayout.LayoutParams
            rightWelfareLayoutParams.rightMargin = (viewWidth * 54) / 375
            tvWelfare.layoutParams = rightWelfareLayoutParams
        }
        val viewHeight = viewWidth * 16 / 9
        val mTvDescription = view.findViewById<TextView>(R.id.mTvDescription)
        if (null != mTvDescription) {
            val descriptionLayoutParams = mTvDescription.layoutParams as ConstraintLayout.LayoutParams
            // A sortValue above 10 moves the description lower (528/667 of the height); 10 and
            // below use 504/667.
            descriptionLayoutParams.topMargin = if (entity.sortValue > 10) viewHeight * 528 / 667 else viewHeight * 504 / 667
            mTvDescription.layoutParams = descriptionLayoutParams
        }
        val rvStaff = view.findViewById<RecyclerView>(R.id.mRvStaff)
        if (null != rvStaff) {
            // Type 1 uses the same condition that picks the good_news_only layout in getPosterId.
            // The type is passed to the adapter and also chooses the list's top offset.
            val staffType = if (entity.posterCategory == 2 && entity.sortValue > 199) 1 else 2
            val staffLayoutParams = rvStaff.layoutParams as ConstraintLayout.LayoutParams
            staffLayoutParams.topMargin = if (staffType == 1) viewHeight * 265 / 667 else viewHeight * 349 / 667
            rvStaff.layoutParams = staffLayoutParams

            mStaffAdapter = PosterStaffAdapter(staffType, viewWidth)
            rvStaff.adapter = mStaffAdapter
        }
        val tvName = view.findViewById<TextView>(R.id.tvName)
        if (null != tvName) {
            val nameLayoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
            nameLayoutParams.topMargin = viewHeight * 483 / 667
            tvName.layoutParams = nameLayoutParams
        }
    }

    /**
     * Filled only from Session, not from entity, so setModifyList's rebind leaves these views
     * alone.
     */
    private fun initPosterBaseData() {
        //初始化海报基础信息
        val mIvHeadPic = view.findViewById<ImageView>(R.id.mIvHeadPic)
        if (null != mIvHeadPic) {
            val pkUser = Session.getPKUser()
            ImageUtil.loadHeadImageWithPkUser(mIvHeadPic, pkUser)
        }
        val mTvName = view.findViewById<TextView>(R.id.mTvName)
        if (null != mTvName) {
            mTvName.text = "${Session.getUserName()} ${Session.getCellphone()}"
        }
        val mTvCompany = view.findViewById<TextView>(R.id.mTvCompany)
        if (null != mTvCompany) {
            mTvCompany.text = Session.getCompanyName()
        }
    }

    /**
     * Shared by show and setModifyList, so anything bound here is refreshed after each edit.
     */
    private fun initPosterVariableData(isInitWithParams: Boolean) {
        //初始化海报可变信息
        val mIvBackground = view.findViewById<ImageView>(R.id.mIvBackground)
        // The cache name joins the category and the last path segment, e.g. category 5 with
        // ".../img/a.png" gives "bg_5_a.png". A path with no slash is used whole.
        val bgLocalFileName = "bg_${entity.posterCategory}_${entity.bgPath.split("/").last()}"
        val bgLocalFilePath = FileUtil.getLocalFilePath(context, "poster", bgLocalFileName)
        val isLocalFileExist = File(bgLocalFilePath).exists()
        // The existence check runs once, before loading, and its result also controls whether the
        // download is saved below.
        if (isLocalFileExist && !isInitWithParams) {
            //本地已保存背景时，把地址替换为本地
            entity.bgPath = bgLocalFilePath
        }
        // The disk cache is turned off, so the background is reused across sessions only through
        // the local file written below.
        Glide.with(context).asBitmap().load(entity.bgPath)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false))
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Saves the loaded bitmap only when no local copy existed and defaults were
                    // being applied. Bitmaps loaded with isInitWithParams, such as a newly picked
                    // background, are not cached.
                    if (!isLocalFileExist && !isInitWithParams && null != resource) {
                        GlobalScope.launch(Dispatchers.Main) {
                            ImageUtil.saveBitmapToLocal(resource, bgLocalFilePath)
                        }
                    }
                    // Returning false lets Glide go on to put the bitmap into mIvBackground.
                    return false
                }

                // Returning false leaves failure handling to Glide's default behaviour for the
                // target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean) = false
            }).into(mIvBackground)

        val mIvCode = view.findViewById<ImageView>(R.id.mIvCode)
        if (null != mIvCode) {
            // With isCreateCode, QRCode is the content to encode into a 120×120 bitmap; otherwise
            // it is handed to Glide directly as the image source.
            val model = if (entity.isCreateCode) CodeUtils.createImage(entity.QRCode, 120, 120, null) else entity.QRCode
            Glide.with(context).load(model)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false)).into(mIvCode)
        }
        val mTvDescription = view.findViewById<TextView>(R.id.mTvDescription)
        val tvJob = view.findViewById<TextView>(R.id.tvJob)
        val tvWelfare = view.findViewById<TextView>(R.id.tvWelfare)
        // Field-to-view mapping: title goes to mTvDescription, description to tvJob, and
        // bottomDescription to tvWelfare.
        mTvDescription?.text = entity.title
        tvJob?.text = entity.description
        tvWelfare?.text = entity.bottomDescription
        if (null != view.findViewById<RecyclerView>(R.id.mRvStaff)) {
            // In default mode the adapter builds its own list and its JSON becomes
            // entity.staffData; in params mode the stored JSON is pushed into the adapter instead.
            if (!isInitWithParams) {
                mStaffAdapter?.initList()
                entity.staffData = mStaffAdapter?.getStaffData()
            } else {
                mStaffAdapter?.setStaffData(entity.staffData)
            }
        }
        val tvName = view.findViewById<TextView>(R.id.tvName)
        if (null != tvName) {
            val listType = object : TypeToken<List<PosterStaffEntity>>() {}.type
            // Parses the adapter's staff JSON and shows the first entry's name, so the list needs
            // at least one staff member whenever tvName is in the layout.
            tvName.text = "恭喜 ${gson.fromJson<List<PosterStaffEntity>>(mStaffAdapter?.getStaffData(), listType)[0].staffName}";
        }
    }

    /**
     * Type 0 returns the text fields for categories 2 and 5 (other categories get an empty list).
     * Any other type returns the background, the QR code except for category 2, and one entry per
     * staff member.
     */
    fun getModifyList(type: Int): MutableList<PosterModifyEntity> {
        val list = mutableListOf<PosterModifyEntity>()
        if (type == 0) {
            if (entity.posterCategory == 2) {
                if (null != entity.title) {
                    list.add(PosterModifyEntity(PosterModifyEntity.FROM_TITLE, entity.title))
                }
                // Unlike the other text fields, this description entry depends on sortValue rather
                // than on a null check.
                if (entity.sortValue > 10) {
                    list.add(PosterModifyEntity(PosterModifyEntity.FROM_DESCRIPTION, entity.description))
                }
            }
            if (entity.posterCategory == 5) {
                if (null != entity.description) {
                    list.add(PosterModifyEntity(PosterModifyEntity.FROM_DESCRIPTION, entity.description))
                }
                if (null != entity.bottomDescription) {
                    list.add(PosterModifyEntity(PosterModifyEntity.FROM_BOTTOM_DESCRIPTION, entity.bottomDescription))
                }
            }
        } else {
            list.add(PosterModifyEntity(PosterModifyEntity.FROM_BACKGROUND, entity.bgPath))
            if (entity.posterCategory != 2) {
                list.add(PosterModifyEntity(PosterModifyEntity.FROM_QR_CODE, entity.QRCode, entity.isCreateCode))
            }
            // Staff entries follow the adapter's list order, which setModifyList keeps when it
            // serializes them back.
            mStaffAdapter?.let {
                for (staff in it.list) {
                    list.add(PosterModifyEntity(PosterModifyEntity.FROM_STAFF, staffInfo = staff))
                }
            }
        }
        return list
    }

    /**
     * Staff entries (FROM_STAFF) are collected and stored together as JSON. If there are none, type 1
     * clears staffData and any other type keeps the current value.
     */
    fun setModifyList(list: MutableList<PosterModifyEntity>, type: Int) {
        val staffList = mutableListOf<PosterStaffEntity>()
        for (modify in list) {
            // Items are applied in list order, so if a field appears twice the later value wins;
            // unknown from values are ignored.
            when (modify.from) {
                PosterModifyEntity.FROM_DESCRIPTION -> entity.description = modify.content
                PosterModifyEntity.FROM_BACKGROUND -> entity.bgPath = modify.content
                PosterModifyEntity.FROM_QR_CODE -> {
                    entity.QRCode = modify.content
                    entity.isCreateCode = modify.isCreateCode
                }
                PosterModifyEntity.FROM_TITLE -> entity.title = modify.content
                PosterModifyEntity.FROM_BOTTOM_DESCRIPTION -> entity.bottomDescription = modify.content
                PosterModifyEntity.FROM_STAFF -> modify.staffInfo?.let { staffList.add(it) }
                else -> {}
            }
        }
        if (staffList.size > 0) {
            entity.staffData = gson.toJson(staffList)
        } else {
            entity.staffData = if (type == 1) null else entity.staffData
        }
        // Rebinds in params mode so the edited bgPath and staffData are shown as given instead of
        // being swapped for the cached file or adapter defaults.
        initPosterVariableData(true)
    }

    /**
     * Compares only the fields each category can edit. Category 2 skips bottomDescription,
     * category 5 skips title and staffData, and all other categories check only the QR code and
     * background.
     */
    fun isSame(): Boolean {
        return when (entity.posterCategory) {
            2 -> {
                lastEntity.title == entity.title && lastEntity.QRCode == entity.QRCode
                        && lastEntity.bgPath == entity.bgPath && lastEntity.staffData == entity.staffData &&
                        lastEntity.description == entity.description
            }
            5 -> {
                lastEntity.description == entity.description && lastEntity.bottomDescription == entity.bottomDescription
                        && lastEntity.bgPath == entity.bgPath
                        && lastEntity.QRCode == entity.QRCode
            }
            else -> {
                lastEntity.QRCode == entity.QRCode && lastEntity.bgPath == entity.bgPath
            }
        }
    }

    /**
     * Call this after the current state is saved, so later isSame calls compare against the saved
     * state.
     */
    fun refreshLastEntity() {
        lastEntity = entity.clone()
    }

    /**
     * A sortValue above 199 splits category 2 into two layouts; any category other than 2 or 5
     * uses the generic layout.
     */
    private fun getPosterId(entity: PosterEditSaveEntity): Int {
        return when (entity.posterCategory) {
            2 -> {
                if (entity.sortValue > 199) R.layout.module_mine_poster_good_news_only else R.layout.module_mine_poster_good_news
            }
            5 -> R.layout.module_mine_poster_recruitment
            else -> R.layout.module_mine_poster_other
        }
    }
}
