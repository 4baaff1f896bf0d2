/*
 * Lets the user pick one motto from a list and returns it to the caller. The motto passed in the
 * starting intent is marked as checked in MottoSelectRvAdapter. The title bar menu sends back
 * whatever is checked, under the extra "motto" with result code 2, which EditMinePosterActivity
 * treats as a motto result.
 */
package com.dalvedor.soft.android.poster.minePoster;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.adapter.MottoSelectRvAdapter;

public class MottoSelectActivity extends BaseLazyActivity {

    RecyclerView mottoSelectRv;
    private MottoSelectRvAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_poster_mine_motto_select;
    }

    /**
     * Must equal MOTTO_RESULT_CODE in EditMinePosterActivity, which routes results by result code
     * alone.
     */
    private final static int RESULT_CODE = 2;

    @Override
    protected void initView() {
        mottoSelectRv = findViewById(R.id.motto_select_rv);
        mottoSelectRv.setHasFixedSize(true);
        mottoSelectRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MottoSelectRvAdapter();
        mottoSelectRv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String motto = intent.getStringExtra("motto");
        adapter.setCheckedMotto(motto);
    }

    @Override
    protected void initEvent() {
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        // Only this menu sets a result. Leaving by back returns RESULT_CANCELED, so the caller
        // keeps its current motto.
        titleBar.setOnMenuClickListener(()-> {
            Intent intent = new Intent();
            intent.putExtra("motto", adapter.getCheckedMotto());
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

}
