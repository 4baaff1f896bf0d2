/*
 * Pages a caller-supplied fragment list in a ViewPager, one page per element in list order; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible fragment reaches the resumed state while
 * the others stay started.
 */
package com.dalvedor.soft.android.video.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 素材页（视频、图片）的分页适配器
 */
public class LabelPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public LabelPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
