package com.dalvedor.android.ui.widget.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Card look of the banner: the centred page is full size, its neighbours shrink towards
 * MIN_SCALE.
 */
public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
