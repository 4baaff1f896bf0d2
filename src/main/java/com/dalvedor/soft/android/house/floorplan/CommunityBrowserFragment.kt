/*
 * Shows a list of community images in a swipeable dialog and lets the user save the current image
 * to the gallery or import it into the listing as a floor plan. Callers must call
 * setCommunityImage before the view is created, because onCreateView and initView read the list
 * and the start index. Saving runs on an IO thread and copies or downloads the file. Importing
 * posts an ImportFloorPlan event. The outcome arrives later as an UpdateImageEvent or
 * ImageUpdateEvent on the main thread, which closes the loading and browser dialogs. Event bus
 * registration lasts from onActivityCreated to onDestroyView.
 */
package com.dalvedor.soft.android.house.floorplan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.dalvedor.android.databinding.DialogBrowserCommunityBinding
import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.housefile.entity.ImageUpdateEvent
import com.dalvedor.module.biz.house.housefile.entity.ImportFloorPlan
import com.dalvedor.module.sdk.domain.model.CompanyCommunityImageModel
import com.dalvedor.module.sdk.extensions.getImgPath
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.Utility
import com.zyq.easypermission.EasyPermissionHelper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 楼盘图片大图查看
 **/
class CommunityBrowserFragment : DialogFragment() {

    /**
     * Count of floor plans already on the listing, set by setMaxSort; import is refused once it
     * reaches 6, and each successful UpdateImageEvent raises it by one.
     */
    private var mMaxSort = 0
    private lateinit var mCommunityImageList: ArrayList<CompanyCommunityImageModel>
    /**
     * Index into mCommunityImageList, set by setCommunityImage and by page swipes; it outlives the
     * view, so a rebuilt pager reopens on the same page.
     */
    private var mCurrentPosition = 0

    private lateinit var vpCommunity: ViewPager
    private lateinit var btSaveCommunity: Button
    private lateinit var btImportHouse: Button
    private lateinit var selectPages: TextView
    private lateinit var loadingDialog: DalvedorLoadingDialog

    private var mBinding: DialogBrowserCommunityBinding? = null
    private var mAdapter: FloorPlanPagerAdapter? = null

    /**
     * Pushes the model at itemPosition into the layout's floorPlan variable;
     * executePendingBindings applies it now instead of on the next frame, and an empty list leaves
     * the binding untouched.
     */
    private fun updateBindingData(itemPosition: Int) {
        mBinding?.let { itBind ->
            // Only bind once the pager has been set up
            if (::vpCommunity.isInitialized) {
                if (mCommunityImageList.isNotEmpty()) {
                    itBind.floorPlan = mCommunityImageList[itemPosition]
                    itBind.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(DialogFragment.STYLE_NO_TITLE)
        val layoutInflater = LayoutInflater.from(context)

        // Inflated without a parent and not attached, since the fragment returns the root and the
        // dialog attaches it.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_browser_community,
            null,
            false
        )

        // initView runs for each new view, since onDestroyView clears mAdapter; otherwise the
        // existing adapter is kept and only the counter and the pages are refreshed.
        if (mAdapter == null) {
            initView()
        } else {
            selectPages.text = "${mCurrentPosition + 1}/${mCommunityImageList.size}"
            mAdapter!!.notifyDataSetChanged()
        }

        // On a first creation initView has already set up vpCommunity, so the page chosen in
        // setCommunityImage is bound right away.
        updateBindingData(mCurrentPosition)

        return mBinding!!.root
    }

    private fun initView() {
        // The host activity must be a ComponentActivity, or this cast throws.
        loadingDialog = DalvedorLoadingDialog.create(getActivity() as ComponentActivity)
        // The adapter receives a mapped copy of the paths, so later changes to the model list do
        // not reach the pager.
        mAdapter = FloorPlanPagerAdapter(requireContext(), mCommunityImageList.map { it.path })
        val root = mBinding!!.root
        btSaveCommunity = root.findViewById(R.id.btSaveCommunity)
        // The save is only started here; it keeps running on the IO thread while the dialog is
        // dismissed.
        btSaveCommunity.setOnShakeLessClickListener {
            saveComImg()
            dialog?.dismiss()
        }
        btImportHouse = root.findViewById(R.id.btImportCommunity)
        btImportHouse.setOnShakeLessClickListener {
            // With mMaxSort at 6 or more, e.g. 6, a limit toast is shown and the dialog closes
            // without importing.
            if (mMaxSort >= 6) {
                "房源户型图数量已达上限".toast()
                dialog?.dismiss()
                return@setOnShakeLessClickListener
            }
            TrackUtil.add(
                611, params = mapOf(
                    "type" to 1
                )
            )
            importImg()
        }

        vpCommunity = root.findViewById(R.id.vpCommunity)
        vpCommunity.adapter = mAdapter

        // Set after the adapter is attached so the pager can move to the index passed to
        // setCommunityImage.
        vpCommunity.currentItem = mCurrentPosition

        selectPages = root.findViewById(R.id.selectPages)
        selectPages.text = "${mCurrentPosition + 1}/${mCommunityImageList.size}"
        vpCommunity.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the counter and binding in step with swipes, e.g. position 2 of 5 images shows
            // "3/5".
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                selectPages.text = "${mCurrentPosition + 1}/${mCommunityImageList.size}"
                updateBindingData(mCurrentPosition)
            }
        })


    }

    /**
     * The loading dialog stays up until one of the result events below dismisses it.
     */
    private fun importImg() {
        loadingDialog.show()
        Observable.fromCallable {
            val strings = Array(1) { "" }
            // The current path is resolved through getImgPath on the IO thread and posted as a
            // one-element array with code 4.
            strings[0] = mCommunityImageList[mCurrentPosition].path.getImgPath(requireContext())
            EventBus.getDefault().post(ImportFloorPlan(strings, 4))
        }.subscribeOn(Schedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun saveComImg() {
        loadingDialog.show()
        // mCurrentPosition is read when the callable runs, not when the button was pressed.
        Observable.fromCallable {
            val currentImagePath = mCommunityImageList[mCurrentPosition].path
            saveImage(currentImagePath.getImgPath(requireContext()))
        }.subscribeOn(Schedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Must be called before the import button is used; the limit check reads this value.
     */
    fun setMaxSort(maxSort: Int) {
        mMaxSort = maxSort
    }

    /**
     * Writes into an "AndroidSoft" folder under the app's external files directory; if the folder
     * is missing and cannot be created, the loading dialog closes and the toast depends on whether
     * storage permissions are granted.
     */
    private fun saveImage(currentImagePath: String) {
        val saveContext = requireContext()
        val baseDir = saveContext.getExternalFilesDir(null)
        val file = File(baseDir, "AndroidSoft")
        if (!file.exists()) {
            val dirSuccess = file.mkdir()
            if (!dirSuccess) {
                loadingDialog.dismiss()
                if (!EasyPermissionHelper.getInstance().hasPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    "创建路径失败, 请打开应用读取存储权限！".toast()
                } else {
                    "创建路径失败！".toast()
                }
                return
            }
        }

        // A random UUID gives each save its own file name, so earlier saves are not overwritten.
        val fileName = String.format("IMG_%s.jpg", UUID.randomUUID().toString())
        val newFile = File(file, fileName)

        // Paths starting with "http", which includes https, are downloaded; any other path is
        // treated as a local file and copied.
        if (currentImagePath.startsWith("http")) {
            // The download result is a boolean; the gallery insert and loading dismissal run in
            // doOnSuccess after the transform.
            Single.fromCallable {
                FileUtils.downloadAndCorrectImage(
                    url = currentImagePath,
                    path = newFile.absolutePath
                )
            }.compose(RxKtSchedulers.singleTransform("save floor plan"))
                .doOnSuccess { success ->
                    if (success) {
                        FileUtils.saveImageOrVideoToGallery(
                            saveContext,
                            newFile.absolutePath, true
                        )
                    } else {
                        "图片保存失败！".toast()
                    }
                    loadingDialog.dismiss()
                }
                .subscribe(RxKtSchedulers.getSingleObservable())
        } else {
            // The local copy runs synchronously on the IO thread that called saveImage.
            val success = Utility.copyFile(currentImagePath, newFile.absolutePath)
            if (success) {
                FileUtils.saveImageOrVideoToGallery(
                    saveContext,
                    newFile.absolutePath, true
                )
                loadingDialog.dismiss()
            } else {
                "图片保存失败！".toast()
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Stores the caller's list reference without copying it; position should be a valid index into
     * communityList.
     */
    fun setCommunityImage(
        communityList: ArrayList<CompanyCommunityImageModel>,
        position: Int
    ) {
        mCurrentPosition = position
        mCommunityImageList = communityList
    }

    /**
     * A true isUp counts as one more floor plan, so a later import check sees the new total;
     * success and failure both close both dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun importResult(event: UpdateImageEvent) {
        val up = event.isUp
        if (up) {
            mMaxSort++
            "上传成功~".toast()
        } else {
            "户型图导入房源失败".toast()
        }
        loadingDialog.dismiss()
        dialog?.dismiss()
    }


    /**
     * Any successCount above zero counts as success and zero as failure; unlike importResult, this
     * handler leaves mMaxSort unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDialog(event: ImageUpdateEvent) {
        val successCount = event.successCount
        if (successCount > 0) {
            "上传成功~".toast()
        } else {
            "户型图导入房源失败".toast()
        }
        loadingDialog.dismiss()
        dialog?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here so the subscriber methods above receive results while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops events reaching a destroyed view, and clearing mAdapter makes the
        // next onCreateView rebuild everything through initView.
        EventBus.getDefault().unregister(this)
        mAdapter = null
    }

}
