/*
 * Shows a list of strings from the intent and returns the one the user picks as the "SelectedItem"
 * result extra. initData reads the extras ("TitleName", "SelectedItem", "DataList", "isCustom"),
 * then sets up the title bar and the adapter's preselection. initEvent wires the handlers that
 * send back the adapter's current text, so it relies on mAdapter having been created in initData
 * first. In custom mode an item click does nothing here, and the title-bar menu confirms instead.
 * Both paths refuse text longer than 32 characters.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseMoreItemAdapter;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;

import java.util.List;

public class ItemsSelectionActivity extends BaseLazyActivity {
    private TitleBar mTitleBar;
    private RecyclerView mRvData;
    private HouseMoreItemAdapter mAdapter;
    /**
     * When true, item clicks do not return a result, and the choice is confirmed through the
     * title-bar menu set up in initData.
     */
    private Boolean isCustom = false;

    @Override
    protected void initView() {
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        mRvData = findViewById(R.id.rv_recycler_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("TitleName");
        String SelectedItem = getIntent().getStringExtra("SelectedItem");
        List<String> texts = getIntent().getStringArrayListExtra("DataList");
        isCustom = getIntent().getBooleanExtra("isCustom", false);

        mTitleBar.setTitleText(name);
        if (isCustom){
            mTitleBar.setMenuText("确定");
        }
        mRvData.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mAdapter = new HouseMoreItemAdapter();
        mRvData.setAdapter(mAdapter);
        // The item is preselected by position when the list is non-empty and the requested text is
        // empty or present in it; otherwise index -2 is used and the text goes to the adapter
        // separately. Example: for ["A","B"], "B" gives index 1, an empty text gives indexOf's -1,
        // and "C" gives -2 with select text "C".
        if (texts.size() != 0 && (TextUtils.isEmpty(SelectedItem) || texts.indexOf(SelectedItem) != -1)) {
            mAdapter.setIndex(texts.indexOf(SelectedItem));
        }else {
            mAdapter.setIndex(-2);
            mAdapter.setSelectText(SelectedItem);
        }
        mAdapter.setCustom(isCustom);
        mAdapter.setData(texts);
    }

    @Override
    protected void initEvent() {
        // The item click returns a result only outside custom mode.
        mAdapter.setRecyclerItemClickListener((view, item) -> {
            if (!isCustom){
                // The length counts UTF-16 chars, so a 33-char text shows the warning and the
                // activity stays open.
                if (mAdapter.getSelectText().length() > 32){
                    ToastUtils.showShortMsg(ItemsSelectionActivity.this,"最多输入32个字符");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("SelectedItem", mAdapter.getSelectText());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // This fires whether or not isCustom is set; only its menu text depends on the flag.
        mTitleBar.setOnMenuClickListener(() -> {
            if (mAdapter.getSelectText().length() > 32){
                ToastUtils.showShortMsg(ItemsSelectionActivity.this,"最多输入32个字符");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("SelectedItem", mAdapter.getSelectText());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_guide_recycler;
    }
}
