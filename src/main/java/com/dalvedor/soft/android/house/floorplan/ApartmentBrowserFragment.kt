/*
 * Shows a swipeable pager of floor plan images and lets the user save the current image to the
 * gallery or import it into a listing. The caller must pass the list and starting page through
 * setHouseFloorPlan before the dialog is shown. The list, the page index and the import count are
 * fields that survive view recreation, while the views are looked up again on every creation.
 * Saving runs on a worker thread and either downloads a remote image or copies a local file before
 * adding it to the gallery. Importing posts an event and waits for one of two result events,
 * delivered on the main thread, that close the dialog.
 */
package com.dalvedor.soft.android.house.floorplan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.dalvedor.android.databinding.DialogBrowserFloorPlanBinding
import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.housefile.entity.ImageUpdateEvent
import com.dalvedor.module.biz.house.housefile.entity.ImportFloorPlan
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
import io.reactivex.Single
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApartmentBrowserFragment : DialogFragment() {

    private lateinit var mBinding: DialogBrowserFloorPlanBinding

    private lateinit var mAdapter: FloorPlanPagerAdapter

    private lateinit var btSaveFloorPlan: Button
    private lateinit var btImportHouse: Button
    private lateinit var vpFloorPlan: ViewPager
    private lateinit var loadingDialog: DalvedorLoadingDialog

    /**
     * Index of the page on screen. It is set by setHouseFloorPlan and by page selection, and it is
     * reapplied when the view is recreated.
     */
    private var mCurrentPosition = 0

    /**
     * Lateinit, so setHouseFloorPlan must run before the view is created, because initView maps
     * this list to build the adapter.
     */
    private lateinit var mFloorPlanList: List<FloorPlanModel>

    internal var requestFromCode = -1

    /**
     * Number of floor plans already attached to the listing. Import is refused once it reaches 6,
     * and each successful import result adds one.
     */
    private var mMaxSort = 0

    private fun updateBindingData(index: Int) {
        // Guards against calls that arrive before the views exist. The index must still be inside
        // the list.
        if (!::mBinding.isInitialized || !::vpFloorPlan.isInitialized) return
        if (mFloorPlanList.isNotEmpty()) {
            mBinding.floorPlan = mFloorPlanList[index]
            mBinding.executePendingBindings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Requested here because the dialog's content is set only after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val areaDialogView = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            areaDialogView, R.layout.dialog_browser_floor_plan, null, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter outlives view recreation, so it is created only the first time. Later
        // creations wire the new views again and restore the page the user was on.
        if (!::mAdapter.isInitialized) {
            initView()
        } else {
            initView()
            vpFloorPlan.currentItem = mCurrentPosition
            mAdapter.notifyDataSetChanged()
        }
        updateBindingData(mCurrentPosition)
    }


    private fun initView() {
        loadingDialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
        // The adapter is built only once from the planPic values. Later list changes reach it
        // through updateHouseFloorPlan.
        if (!::mAdapter.isInitialized) mAdapter = FloorPlanPagerAdapter(requireContext(),
            mFloorPlanList.map {
                it.planPic
            })
        btSaveFloorPlan = mBinding.root.findViewById(R.id.btSaveFloorPlan)
        btSaveFloorPlan.setOnShakeLessClickListener {
            loadingDialog.show()
            // The dialog is dismissed as soon as saveImage returns. For remote images that happens
            // before the download completes, because that path is asynchronous.
            Thread {
                saveImage(mFloorPlanList[mCurrentPosition].planPic.getImgPath(requireContext()))
                dialog?.dismiss()
            }.start()
        }

        btImportHouse = mBinding.root.findViewById(R.id.btImportHouse)
        btImportHouse.setOnShakeLessClickListener {
            // For example, with mMaxSort at 6 the user gets a toast and the dialog closes without
            // posting anything.
            if (mMaxSort >= 6) {
                "房源户型图数量已达上限".toast()
                dialog?.dismiss()
                return@setOnShakeLessClickListener
            }
            TrackUtil.add(611, params = mapOf("type" to 2))
            loadingDialog.show()
            // The import request is posted from a worker thread. The reply arrives as
            // UpdateImageEvent or ImageUpdateEvent, and those handlers hide the loading dialog.
            Thread {
                EventBus.getDefault().post(
                    ImportFloorPlan(
                        arrayOf(mFloorPlanList[mCurrentPosition].planPic.getImgPath(requireContext())),
                        2
                    )
                )
            }.start()
        }
        vpFloorPlan = mBinding.root.findViewById(R.id.vpFloorPlan)
        vpFloorPlan.adapter = mAdapter
        // Set before the listener is added, so no onPageSelected fires for the restored page. That
        // is why onViewCreated refreshes the binding itself.
        vpFloorPlan.currentItem = mCurrentPosition
        vpFloorPlan.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                updateBindingData(mCurrentPosition)

                // Load the next page when nearing the end of the list
                if (mFloorPlanList.size - position <= 10) {
                    (activity as ApartmentRenderingsActivity).searchMore()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun setMaxSort(maxSort: Int) {
        mMaxSort = maxSort;
    }

    fun saveImage(currentImagePath: String) {
        val saveContext = requireContext()
        val absolutePath = saveContext.getExternalFilesDir(null)
        // The folder sits in the app-specific external files directory. mkdir creates only this
        // last level.
        val myDir = File(absolutePath, "AndroidSoft")
        if (!myDir.exists()) {
            if (!myDir.mkdir()) {
                loadingDialog.dismiss()
                // Failure to create the folder is reported with a permission hint when storage
                // permissions are missing.
                if (!EasyPermissionHelper.getInstance()
                        .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    "创建路径失败, 请打开应用读取存储权限！".toast()
                } else {
                    "创建路径失败！".toast()
                }
                return
            }
        }
        // A random UUID name means repeated saves never overwrite an earlier file.
        val fileName = String.format("IMG_%s.jpg", UUID.randomUUID().toString())
        val cropFile = File(myDir, fileName)
        // The prefix check also matches https URLs.
        if (currentImagePath.startsWith("http")) {
            // The download runs on the scheduler chosen by singleTransform. It is added to the
            // gallery only when the callable returns true.
            Single.fromCallable {
                FileUtils.downloadAndCorrectImage(currentImagePath, cropFile.absolutePath)
            }.compose(RxKtSchedulers.singleTransform("save floor plan"))
                .doOnSuccess {
                    if (it) {
                        FileUtils.saveImageOrVideoToGallery(
                            saveContext, cropFile.absolutePath, true
                        )
                    } else {
                        "图片保存失败！".toast()
                    }
                    loadingDialog.dismiss()
                }.subscribe(RxKtSchedulers.getSingleObservable())
        } else {
            // A local path is copied synchronously on the calling thread.
            if (Utility.copyFile(currentImagePath, cropFile.absolutePath)) {
                FileUtils.saveImageOrVideoToGallery(
                    requireContext(), cropFile.absolutePath, true
                )
                loadingDialog.dismiss()
            } else {
                "图片保存失败！".toast()
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Must be called before the dialog is shown. position must be a valid index into
     * floorplanList.
     */
    fun setHouseFloorPlan(floorplanList: List<FloorPlanModel>, position: Int) {
        this.mCurrentPosition = position;
        this.mFloorPlanList = floorplanList;
    }

    /**
     * Needs the adapter to exist, so it works only after the first view creation. The list is
     * replaced together with the adapter so page indexes keep matching.
     */
    fun updateHouseFloorPlan(floorplanList: List<FloorPlanModel>) {
        this.mFloorPlanList = floorplanList;
        mAdapter.updateImgUrlList(floorplanList.map { it.planPic })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun importResult(event: UpdateImageEvent) {
        if (event.isUp) {
            // Counting the import keeps the limit check at 6 in step with what the listing holds.
            mMaxSort++;
            "上传成功~".toast()
        } else {
            "户型图导入房源失败".toast();
        }
        loadingDialog.dismiss()
        dialog?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDialog(event: ImageUpdateEvent) {
        val successCount = event.successCount
        if (successCount > 0) {
            "上传成功~".toast()
            // dismiss is called here on success, and the dialog is dismissed below in both cases.
            dismiss()
        } else {
            "户型图导入房源失败".toast();
        }
        loadingDialog.dismiss()
        dialog?.dismiss()
    }

    fun setRequestFromCode(requestFromCode: Int) {
        this.requestFromCode = requestFromCode;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with unregister in onDestroyView. Results are therefore
        // received only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
