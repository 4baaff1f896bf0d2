/*
 * Placeholder screen that only supplies its layout, with empty view, data and event setup. It is
 * opened from the statistics screen's title bar menu.
 */
package com.dalvedor.soft.android.footprint.view.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;

public class FootprintAttentionActivity extends BaseLazyActivity {
    /**
     * Starts the screen with no extras; nothing on it reads any.
     */
    public static void startActivity(Context activity) {
        activity.startActivity(new Intent(activity, FootprintAttentionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint_attention;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }
}
