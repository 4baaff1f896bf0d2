/*
 * Shows house images in a ViewPager, one page per HouseImagesEntity. The constructor turns each
 * entity into an absolute path through HouseImageUtil and wraps it in an ImageModel that holds an
 * original path and a current path. instantiateItem inflates a page and loads the current path
 * with Glide, adding a watermark when CompanyWatermarksHelper reports one. updateItem swaps one
 * entry's paths, and getItemPosition checks a path kept in the view's tag so a page is rebuilt
 * only when its path changed. removeItem and updateItem do not notify, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.dalvedor.soft.android.imagebrowse;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.dynamic.R;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity;
import com.dalvedor.soft.android.Helper.CompanyWatermarksHelper;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.HouseImageUtil;
import com.dalvedor.soft.android.Utility.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseImagePagerAdapter extends PagerAdapter {

    /**
     * Only the constructor calls notifyData, so changes made to this list after construction never
     * reach the pages.
     */
    private List<HouseImagesEntity> mSourceData;
    /**
     * Holds one ImageModel per source entity, in the same order; getCount and every page position
     * index into this list.
     */
    private List<ImageModel> mImagePath = new ArrayList<>();
    private ViewPager mViewPager;


    public HouseImagePagerAdapter(ViewPager viewPager, List<HouseImagesEntity> data) {
        mViewPager = viewPager;
        mSourceData = data;

        // Fills mImagePath before the adapter is used, so getCount is correct the first time it is
        // asked.
        notifyData();
    }

    @Override
    public int getCount() {
        return mImagePath.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        // The page is inflated with no parent and added by hand; the returned view is the key
        // object that isViewFromObject matches.
        View view = View.inflate(mViewPager.getContext(), R.layout.fragment_image_browse, null);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.iv_image);
        // No tag is set here, so the first getItemPosition call sees a null tag, returns
        // POSITION_NONE once, and stores the path for later checks.
        showImage(imageView, mImagePath.get(i).currentPath);
        return view;
    }

    private void showImage(ImageView imageView, String path) {
        Glide.with(imageView)
                .applyDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.icon_house_default)
                        .placeholder(R.drawable.icon_house_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Works on a mutable ARGB_8888 copy so the watermark step never touches
                        // the bitmap Glide handed over.
                        Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                        if (CompanyWatermarksHelper.hasWaterMark()) {
                            imageView.setImageBitmap(ImageUtil.watermarkBitmap(bitmap));
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                    }

                    // Left empty, so the ImageView keeps whatever it last showed when Glide clears
                    // the request.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With no images left, every existing page is reported gone and removed.
        if (mImagePath.isEmpty()) {
            return POSITION_NONE;
        }
        /**
         * getItemPosition()返回的是PagerAdapter.POSITION_NONE
         * destroyItem()会回调两次
         * 一次是getCount()返回个数减1
         * 另一次是getCount()正确的个数
         */
        int position = Math.min(getCount() - 1, mViewPager.getCurrentItem());

        View view = (View) object;
        String currentPath = (String) view.getTag();
        // Every page object is checked against the path at the current item, and the tag is
        // updated to that path whatever the result.
        view.setTag(mImagePath.get(position).currentPath);

        return mImagePath.get(position).currentPath.equals(currentPath) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /**
     * Does not notify and does no bounds check; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mImagePath.remove(position);
    }


    /**
     * 刷新图片地址集合
     */
    private void notifyData() {
        mImagePath.clear();
        String path;
        for (HouseImagesEntity houseImagesEntity : mSourceData) {
            path = HouseImageUtil.getHouseImageAbsolutePath(houseImagesEntity.PKHouseImage, houseImagesEntity.ImgPath, false);
            mImagePath.add(new ImageModel(path));
        }
    }

    public ImageModel getCurrentPath() {
        // Throws if the list is empty, because the index comes straight from the pager.
        return mImagePath.get(mViewPager.getCurrentItem());
    }

    /**
     * Keeps the given path as originalPath and shows the watermark path from FileUtil; the page
     * reloads only after notifyDataSetChanged leads getItemPosition to a changed tag.
     */
    public void updateItem(int i, String path) {
        mImagePath.get(i).originalPath = path;
        mImagePath.get(i).currentPath = FileUtil.getPathWithWaterMark(path);
    }

    /**
     * Two models are equal when their current paths match; the original path is not compared.
     */
    class ImageModel {

        String originalPath;
        String currentPath;

        ImageModel(String path) {
            this.originalPath = path;
            this.currentPath = path;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof ImageModel) {
                return currentPath.equals(((ImageModel) obj).currentPath);
            }
            return false;
        }
    }
}
