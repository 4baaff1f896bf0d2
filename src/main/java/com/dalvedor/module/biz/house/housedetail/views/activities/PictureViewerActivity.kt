/*
 * Shows a list of image paths full screen with endless swiping by adding two helper pages: page 0
 * repeats the last image, page n+1 repeats the first, and the real images sit on pages 1..n.
 * onPageSelected maps the page to a one-based image index, wrapping at both ends, and sets
 * isChange. onPageScrollStateChanged waits for the pager to go idle and then jumps to the real
 * page without animation. The title-bar menu downloads the current image into the app's external
 * files directory, off the main thread through an Rx Single, and then adds it to the gallery.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.extensions.loadImg
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.FileUtils
import com.github.chrisbanes.photoview.PhotoView
import com.zyq.easypermission.EasyPermissionHelper
import io.reactivex.Single
import kotlinx.android.synthetic.main.module_house_activity_picture_viewer.*
import java.io.File
import java.util.UUID

/**
 * @Description: 大图预览
 */
class PictureViewerActivity : BaseLoadingActivity() {

    // 预览的图片集合
    lateinit var imgPathList: List<String>
    /**
     * Holds n+2 pages and is filled by addImages before the pager adapter is set.
     */
    lateinit var imageViews: Array<ImageView?>

    // 用于标记当滑动到第一张或最后一张的时候的改变是否结束
    private var isChange = false

    // 记录当前图片的位置
    private var mposition = 1

    // 当前在大图预览的图片路径
    var currentImagePath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_picture_viewer
    }

    override fun initView() {
        // Throws if the launching intent has no image list.
        imgPathList = intent.getStringArrayListExtra("imagesEntity")!!

        // One-based, and used directly as the pager page because real images sit on pages 1..n.
        mposition = intent.getIntExtra("currentPosition", 1)
        // +2 的意思是加上头和尾的ImageView来辅助切换
        imageViews = arrayOfNulls(imgPathList.size + 2)

        addImages(imgPathList)

        // For example, position 2 of 5 images shows "2/5".
        tvPicturesCount.text = "$mposition/${imgPathList.size}"
        setViewPager()
    }

    private fun setViewPager() {
        // Number of real images, which is also the page index of the last real image.
        val listEnd = imgPathList.size
        currentImagePath = imgPathList[0]
        vpPictureList.adapter = object : PagerAdapter() {
            // 是否是同一张图片
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the view itself, so identity comparison is enough.
                return view == obj
            }

            override fun getCount(): Int {
                return imageViews.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The same view instances are reused for the whole session, and destroyItem only
                // detaches them from the container.
                val view = imageViews[position]
                container.addView(view)
                return view!!
            }

            override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
                container.removeView(imageViews[position])
            }

            // 返回POSITION_NONE，数据刷新时页面会被重新创建
            override fun getItemPosition(obj: Any): Int {
                return POSITION_NONE
            }
        }

        vpPictureList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With 3 images (pages 0..4), landing on page 4 gives idx 1 and path imgPathList[0],
            // and page 0 gives idx 3.
            override fun onPageSelected(idx: Int) {
                var idx = idx
                isChange = true
                if (idx > listEnd) {
                    idx = 1
                } else if (idx < 1) {
                    idx = listEnd
                }
                mposition = idx
                currentImagePath = imgPathList[mposition - 1]
                tvPicturesCount.text = "$mposition/${imgPathList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Jumping only once idle avoids cutting off the swipe; for example, page 4 becomes
                // page 1, which shows the same image.
                if (state == ViewPager.SCROLL_STATE_IDLE && isChange) {
                    isChange = false
                    // 取消滑动动画的效果，造成跳到第一张或最后一张的效果
                    vpPictureList.setCurrentItem(mposition, false)
                }
            }
        })

        // Opens on the requested page without a scroll animation.
        vpPictureList.setCurrentItem(mposition, false)
    }


    /**
     * With a single image, all three pages show that image.
     */
    private fun addImages(picture: List<String>) {
        // 要加上一个辅助的图片
        imageViews[0] = setImage(picture.size - 1)
        for (i in picture.indices) {
            imageViews[i + 1] = setImage(i)
        }
        // 再加上一个辅助的图片
        imageViews[imgPathList.size + 1] = setImage(0)
    }

    private fun setImage(index: Int): ImageView {
        // PhotoView lets the user zoom, and the default drawable is shown until the image has
        // loaded.
        val view = PhotoView(this)
        view.loadImg(imgPathList[index], R.drawable.icon_house_default)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        picTitleBar.setOnMenuClickListener {
            // 点击保存图片至本地
            saveImage()
        }
    }

    private fun saveImage() {
        // 本地保存图片存放的目录
        val context = getExternalFilesDir(null)
        val file = File(context, "AndroidSoft")
        if (!file.exists()) {
            // mkdir creates only the last directory level; if it fails, the toast depends on
            // whether storage permissions are held, and the save stops.
            if (file.mkdir()) {
            } else {
                if (EasyPermissionHelper.getInstance()
                        .hasPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                ) {
                    ToastUtils.showShortMsg(this, "创建路径失败！")
                } else {
                    ToastUtils.showShortMsg(this, "创建路径失败, 请打开应用读取存储权限！")
                }
                return
            }
        }

        // 要保存的图片名称
        val filename = String.format("IMG_%s.jpg", UUID.randomUUID().toString())
        val localFile = File(file, filename)
        // 图片对应的url 不是网络地址时不保存
        if (!currentImagePath.startsWith("http")) return

        // The callable's Boolean result decides between adding the file to the gallery and showing
        // a failure toast.
        Single.fromCallable { FileUtils.downloadAndCorrectImage(currentImagePath, localFile.absolutePath) }
            .compose(RxKtSchedulers.singleTransform(this))
            .doOnSuccess {
                if (it) {
                    // 如果下载图片成功，则将图片存入系统相册中
                    FileUtils.saveImageOrVideoToGallery(this, localFile.absolutePath, true)
                } else {
                    ToastUtils.showShortMsg(this, "图片下载失败！")
                }
            }
            .subscribe(RxKtSchedulers.getSingleObservable())
    }

    companion object {
        /**
         * currentPosition should be one-based, since initView uses it directly as the pager page.
         */
        fun startActivity(context: Context, imagesEntity: ArrayList<String>, currentPosition: Int) {
            val intent = Intent(context, PictureViewerActivity::class.java)
            intent.putExtra("imagesEntity", imagesEntity)
            intent.putExtra("currentPosition", currentPosition)
            context.startActivity(intent)
        }
    }
}
