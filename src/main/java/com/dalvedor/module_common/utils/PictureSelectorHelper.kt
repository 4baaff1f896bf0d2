/*
 * Opens the PictureSelector gallery from an Activity or Fragment and hands the result back under
 * the caller's requestCode. Every entry point builds a fresh style from customPictureStyle, uses
 * GlideEngine.createGlideEngine() for thumbnails, and shows a three-column grid. The variants
 * differ only in media type (images, video or both), single or multiple selection, the count
 * limits, the video length filter, and whether a camera tile appears. Nothing is stored between
 * calls, so each method can be called on its own in any order.
 */
package com.dalvedor.module_common.utils

import android.app.Activity
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.dalvedor.module_common.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle

object PictureSelectorHelper {

    /**
     * Builds a new style on each call. The grid's check box drawable and selected text share one
     * accent color. The bottom bar uses that color for its preview text, plus an oval drawable for
     * the selected count.
     */
    private fun customPictureStyle(): PictureSelectorStyle {
        val pictureStyle = PictureSelectorStyle()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectBackground(R.drawable.picture_checkbox_selector)
        selectMainStyle.setSelectTextColor(Color.parseColor("#0F8CFF"))
        val bottomBarStyle = BottomNavBarStyle()
        bottomBarStyle.setBottomPreviewSelectTextColor(Color.parseColor("#0F8CFF"))
        bottomBarStyle.setBottomSelectNumResources(R.drawable.picture_num_oval)
        pictureStyle.setSelectMainStyle(selectMainStyle)
        pictureStyle.setBottomBarStyle(bottomBarStyle)
        return pictureStyle
    }

    /**
     * Images only, with multiple selection capped at maxSelectNum and no camera tile in the grid.
     */
    fun openGallery(activity: Activity, maxSelectNum: Int, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }

    /**
     * Same settings as the Activity openGallery, except isDisplayCamera(true), which adds a camera
     * entry to the grid.
     */
    fun openGalleryWithCamera(activity: Activity, maxSelectNum: Int, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
            .forResult(requestCode)
    }

    /**
     * Fragment-hosted copy of the Activity openGallery, with identical settings.
     */
    fun openGallery(fragment: Fragment, maxSelectNum: Int, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }

    /**
     * Fragment-hosted copy of the Activity openGalleryWithCamera, with the camera tile shown.
     */
    fun openGalleryWithCamera(fragment: Fragment, maxSelectNum: Int, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageSpanCount(3)
            .isDisplayCamera(true)
            .forResult(requestCode)
    }

    /**
     * One video in single mode, with no count or length limit set here.
     */
    fun openVideo(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }

    /**
     * Videos only, capped at maxSelectNum and filtered by setFilterVideoMaxSecond(maxSecond). No
     * selection mode is set, so the library's default mode applies, unlike the single-video
     * overload above.
     */
    fun openVideo(activity: Activity, maxSelectNum: Int, maxSecond: Int, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setFilterVideoMaxSecond(maxSecond)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }


    /**
     * Fragment-hosted copy of the four-argument Activity openVideo, with the same limits and
     * filter.
     */
    fun openVideo(fragment: Fragment, maxSelectNum: Int, maxSecond: Int, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofVideo())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setFilterVideoMaxSecond(maxSecond)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }

    /**
     * One item of any media type, in single mode. Videos are filtered at 5 * 60 = 300 seconds.
     */
    fun openSingle(activity: Activity, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setFilterVideoMaxSecond(5 * 60)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }

    /**
     * isWithSelectVideoImage(true) lets images and videos be mixed in one pick. maxSelectNum and
     * maxVideoNum set separate limits. Videos are filtered at 300 seconds, and there is no camera
     * tile.
     */
    fun openMultiple(activity: Activity, maxSelectNum: Int, maxVideoNum: Int, requestCode: Int) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(customPictureStyle())
            .setImageEngine(GlideEngine.createGlideEngine())
            .isWithSelectVideoImage(true)
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(maxVideoNum)
            .setFilterVideoMaxSecond(5 * 60)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setImageSpanCount(3)
            .isDisplayCamera(false)
            .forResult(requestCode)
    }
}
