/*
 * Three-tab chooser whose first tab shows the image paths passed in the intent, followed by system
 * images and local images.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

import android.os.Bundle;

import java.util.ArrayList;

public class ChoosePhotoActivity extends AbstractChoosePhotoActivity {
    /**
     * Section end offsets into ImagePathList. When this is present, the first tab gets the estate
     * label and its fragment splits the paths into sections.
     */
    private ArrayList<Integer> ImagePathListIndex;
    private ArrayList<String> ImagePathList;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ImagePathListIndex = getIntent().getIntegerArrayListExtra("ImagePathListIndex");
        ImagePathList = getIntent().getStringArrayListExtra("ImagePathList");
        // With no passed images the first tab would be empty, so the system tab at index 1 opens
        // instead; current must be set before super.initData shows it.
        if(ImagePathList == null || ImagePathList.size() == 0){
            current = 1;
        }

        super.initData(savedInstanceState);
    }

    @Override
    protected ChoosePhotoFragment[] getPhotoFragments() {
        return new ChoosePhotoFragment[] {
                ChoosePhotoFragment.newInstance(ImagePathList, ImagePathListIndex),
                ChoosePhotoFragment.newInstance(ChoosePhotoFragment.SYSTEM),
                ChoosePhotoFragment.newInstance(),
        };
    }

    @Override
    protected String[] getTitles() {
        return new String[] { ImagePathListIndex != null ? "楼盘图片" : "房源图片", "系统图片","本地图片"};
    }
}
