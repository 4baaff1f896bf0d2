/*
 * Shows a list of image paths passed in the launching intent as swipeable full-screen pages, with
 * a title of the form "current/total", and saves the current page's image to a gallery on request.
 * initData reads the intent extras and then builds the pager adapter, which loads each page's
 * image through Glide. initEvent looks up the title bar that the page listener later updates and
 * wires its menu and back buttons. The hasWaterMark flag is shared by display and saving, so both
 * watermark through ImageUtil when it is set. On back, the path list is returned to the caller
 * with result code 1.
 */
package com.dalvedor.soft.android.housedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.ImageUtil;
import com.dalvedor.soft.android.Utility.SnackBarUtil;
import com.dalvedor.soft.android.Utility.Utility;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.tortalor.android.imageloadercore.LoaderBuilder;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ImageViewerActivity extends BaseLazyActivity {

    /**
     * Entry code from the "Enter" extra, defaulting to 0: 11 restyles the title bar with a dark
     * background and hides the menu, 15 hides the menu, and 6 or 15 suppress the watermark-free
     * save entry.
     */
    private int mEnter;
    protected ViewPager mViewPager;
    protected ArrayList<String> mImagePathList = new ArrayList<>();
    private int mCurrentIndex;
    private AdapterImageViewPager mImageAdapter;
    private TitleBar titleBar;
    /**
     * Boxed flag read from the "hasWaterMark" extra with a default of false; it is auto-unboxed
     * wherever it is tested.
     */
    private Boolean hasWaterMark;
    /**
     * Created lazily on the first menu tap and then reused, so the menu list built on that first
     * call is the one every later tap shows.
     */
    private PopupWindowHelper mPopupWindowHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.imageviewer;
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initBundle();
        initImagePaths();
    }

    private void initBundle() {
        mEnter = getIntent().getIntExtra("Enter", 0);
        // Returns null when the extra is absent; getCount turns that into zero pages and the title
        // in initEvent shows a total of 0.
        mImagePathList = getIntent().getStringArrayListExtra("ImagePathList");
        mCurrentIndex = getIntent().getIntExtra("CurrentIndex", 0);
        hasWaterMark = getIntent().getBooleanExtra("hasWaterMark", false);
    }

    private void initImagePaths() {
        initImageAdapter();
    }

    private void initImageAdapter() {
        mImageAdapter = new AdapterImageViewPager();
        mViewPager.setAdapter(mImageAdapter);
        // The adapter is set first so that the requested index exists; passing false jumps to it
        // without a scroll animation.
        mViewPager.setCurrentItem(mCurrentIndex, false);
        // Keeps up to three pages alive on each side of the current one, so each of those pages is
        // inflated and loaded once instead of on every swipe back.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based and the title is one-based: position 2 in a list of 5
                // shows "3/5".
                titleBar.setTitleText(String.format(Locale.CHINA, "%d/%d", position + 1, mImagePathList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initEvent() {
        titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> popWindow());
        titleBar.setOnBackClickListener(this::onBackPressed);
        if (mEnter == 11) {
            titleBar.setBackgroundColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_111_black));
            titleBar.setMenuVisibility(View.GONE);
            // Same "index/total" format as the page listener, shown before any swipe; for
            // CurrentIndex 0 and 4 paths the title is "1/4".
            titleBar.setTitleText(String.format(Locale.CHINA, "%d/%d", mCurrentIndex + 1, mImagePathList == null ? 0 : mImagePathList.size()));
            titleBar.setTitleTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white));
            titleBar.setBackImageResource(com.dalvedor.dynamic.R.drawable.module_sdk_ic_title_bar_back_white);
        }
        if (mEnter == 15) {
            titleBar.setMenuVisibility(View.GONE);
        }

    }

    private void popWindow() {
        List<Map<String, Object>> MenuList = new ArrayList<>();
        // The watermark-free entry is added first, so when present it sits at position 0 and the
        // normal save entry moves to position 1.
        if(CompanyWatermarksHelper.enableRemoveWaterMarks() && showWatermark()){
            Map<String, Object> value = new HashMap();
            value.put("Content", "保存去水印图片");
            MenuList.add(value);
        }
        Map<String, Object> value = new HashMap();
        value.put("Content", "保存图片");
        MenuList.add(value);

        if (mPopupWindowHelper == null) {
            mPopupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop, MenuList);

            mPopupWindowHelper.setOnItemClickListener1((parent, view, position, id) -> {
                String imageView = mImagePathList.get(mViewPager.getCurrentItem());
                if ((imageView == null || imageView.isEmpty())) {
                    ToastUtils.showWarnMsg(this, "不能保存");
                    return;
                }
                // With two entries, position 0 saves without a watermark and position 1 saves
                // according to hasWaterMark; with one entry, position 0 is the normal save and
                // follows hasWaterMark.
                if (position == 0) {
                    if (MenuList.size() == 2) {
                        saveImage(this, imageView, false);
                    } else {
                        saveImage(this, imageView, hasWaterMark);
                    }
                } else if (position == 1) {
                    saveImage(this, imageView, hasWaterMark);
                }
            });
        }
        mPopupWindowHelper.show();
    }
    private boolean showWatermark(){
        // Entry codes 6 and 15 never offer the watermark-free save; every other code defers to
        // CompanyWatermarksHelper.
        return mEnter != 6 && mEnter != 15;
    }

    @Override
    public void onBackPressed() {
        // Hands back the same list under result code 1; if the extra was missing, the result
        // carries null.
        Intent currentData = new Intent();
        currentData.putStringArrayListExtra("ImagePathList", mImagePathList);
        setResult(1, currentData);
        super.onBackPressed();
    }

    /**
     * Loads the path as a Bitmap, showing the default house drawable while loading and on error,
     * and caches both source and transformed data on disk.
     */
    private void showImage(final ImageView imageView, final String imagePath) {
        Glide.with(imageView)
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(com.dalvedor.dynamic.R.drawable.icon_house_default)
                        .placeholder(com.dalvedor.dynamic.R.drawable.icon_house_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(imagePath)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Works on a mutable ARGB_8888 copy rather than the bitmap Glide
                        // delivered, and watermarks that copy only when hasWaterMark is set.
                        Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                        if (hasWaterMark) {
                            imageView.setImageBitmap(ImageUtil.watermarkBitmap(bitmap));
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves into an "AndroidSoft" folder under the app's external files directory with a random
     * JPEG name, then registers the file with the gallery. Paths starting with "http" are
     * downloaded through ImageLoader and redrawn, with a watermark if requested; any other path is
     * copied byte for byte, so hasWaterMark has no effect on local files.
     */
    public static void saveImage(Activity activity, String imagePath, Boolean hasWaterMark) {
        File dest = new File(activity.getExternalFilesDir(null), "AndroidSoft");
        if (!dest.exists()) {
            // mkdir creates only the last folder; on failure the message depends on whether
            // storage permissions are held, and the method returns without saving.
            if (!dest.mkdir()) {
                //目录创建失败, 有时安卓会对应用加上存储权限的限制
                if (!EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                    SnackBarUtil.show(activity, "创建路径失败, 请打开应用读取存储权限！");
                else
                    SnackBarUtil.show(activity, "创建路径失败！");
                return;
            }
        }
        // A random UUID keeps repeated saves of the same image from overwriting each other.
        String imageFileName = String.format("IMG_%s.jpg", UUID.randomUUID().toString());//使用uuid
        final File file = new File(dest, imageFileName);

        // The "http" prefix also matches "https" URLs.
        if (imagePath.startsWith("http")) {
            ImageLoader.getInstance().with(activity.getBaseContext()).load(imagePath).into(new LoaderBuilder.OnLoadListener() {
                @Override
                public void success(Drawable drawable) {
                    try {
                        // RGB_565 has no alpha channel, which JPEG cannot store anyway, and uses
                        // half the memory of ARGB_8888.
                        Bitmap.Config config =
                                Bitmap.Config.RGB_565;
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        // createBitmap throws on a drawable without a positive intrinsic size.
                        // Errors in this block are logged and reported to the user.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds equal to the bitmap size make the drawable fill the canvas
                        // exactly at its intrinsic size.
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                        if (hasWaterMark) {
                            bitmap = ImageUtil.watermarkBitmap(bitmap);
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Maximum JPEG quality keeps re-encoding loss as small as possible.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        // The gallery call runs only after the file has been written and closed,
                        // so it sees the complete JPEG.
                        FileUtils.INSTANCE.saveImageOrVideoToGallery(activity, file.getAbsolutePath(), true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        SnackBarUtil.show(activity, "图片下载失败！");
                    }
                }

                @Override
                public void failed() {
                    SnackBarUtil.show(activity, "图片下载失败！");
                }
            });
        } else {
            // copyFile returning false, for example for an unreadable source, produces the same
            // failure message as a failed download.
            if (Utility.copyFile(imagePath, file.getAbsolutePath())) {
                FileUtils.INSTANCE.saveImageOrVideoToGallery(activity, file.getAbsolutePath(), true, true);
            } else {
                SnackBarUtil.show(activity, "图片下载失败！");
            }
        }
    }

    /**
     * Supplies one page per entry of mImagePathList, inflating each page's view only when the
     * pager asks for it.
     */
    class AdapterImageViewPager extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container explicitly, because
            // instantiateItem must attach the view it returns.
            View view = View.inflate(mViewPager.getContext(), R.layout.layout_image_viewer, null);
            ImageView imageView = view.findViewById(com.dalvedor.dynamic.R.id.iv_image);
            showImage(imageView, mImagePathList.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            if (mImagePathList == null) {
                return 0;
            }
            return mImagePathList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough to match a view to its page.
            return v == o;
        }
    }

}
