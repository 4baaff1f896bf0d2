/*
 * Two-tab chooser whose first tab holds system poster images filtered by posterCategory and whose
 * second holds the device's local images.
 */
package com.dalvedor.soft.android.poster.choosePhoto;

public class ChooseMinePosterPhotoActivity extends AbstractChoosePhotoActivity {

    @Override
    protected ChoosePhotoFragment[] getPhotoFragments() {
        return new ChoosePhotoFragment[] {
                ChoosePhotoFragment.newInstance(ChoosePhotoFragment.POSTER_CENTER_SYSTEM, posterCategory),
                ChoosePhotoFragment.newInstance(),
        };
    }

    @Override
    protected String[] getTitles() {
        return new String[] {"系统图片","本地图片"
        };
    }

    /**
     * Filled from the "posterCategory" extra by ARouter injection in initView, so it must be set
     * before initData calls getPhotoFragments.
     */
    int posterCategory;
}
