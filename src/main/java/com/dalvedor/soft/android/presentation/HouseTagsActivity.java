/*
 * Lets the user pick up to five house tags, at most one of them carrying a special flag, from the
 * company's tags shown in a list, starting from the selection passed in the CheckedTagsList extra.
 * initData copies that selection, builds the adapter over mAllTags and starts a query whose result
 * insertAllList marks against the selection and appends to the list. The click handler from
 * initEvent toggles HasChecked and keeps mCheckedTags and hasSpecial in step, and the title bar
 * menu returns mCheckedTags under the same extra key with result code 1. initEvent uses mAdapter,
 * so it must run after initData.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseTagsEntity;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.R;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 房源标签
 * 选择不超过5个标签
 */
public class HouseTagsActivity extends BaseLazyActivity {
    private static final String TAG = "HouseTagsActivity";
    private TitleBar mTitleBar;
    private RecyclerView mRvData;
    private CommonRecyclerViewAdapter<HouseTagsEntity> mAdapter;
    /**
     * Current selection and the value returned; every toggle has to update it together with the
     * entity's HasChecked flag.
     */
    private ArrayList<HouseTagsEntity> mCheckedTags = new ArrayList<>();
    private ArrayList<HouseTagsEntity> mAllTags = new ArrayList<>();
    /**
     * True while a tag with a non-empty specialTagFlag is selected; it blocks selecting a second
     * such tag.
     */
    private boolean hasSpecial = false;
    /**
     * Name of the special tag selected on entry, or "-1" when there was none; newSpecial follows
     * later toggles with the same "-1" convention.
     */
    private String oldSpecial = "-1";
    private String newSpecial = "-1";

    @Override
    protected void initView() {
        mTitleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        mRvData = (RecyclerView) findViewById(R.id.rv_recycler_list);
    }

    @Override
    protected void initData(Bundle savedInstanceStateBundle) {
        mTitleBar.setTitleText("房源标签");
        mTitleBar.setMenuText("确定");
        ArrayList<HouseTagsEntity> checkedTagsList = getIntent().getParcelableArrayListExtra("CheckedTagsList");
        // A missing extra is treated as an empty selection, so later loops and the returned extra
        // never see null.
        if (checkedTagsList == null) {
            checkedTagsList = new ArrayList<>();
        }
        mCheckedTags.clear();
        mCheckedTags.addAll(checkedTagsList);
        mAdapter = new CommonRecyclerViewAdapter<HouseTagsEntity>(this, mAllTags, R.layout.genericlistitem_with_tag) {
            @Override
            public void convert(RecyclerViewHolder helper, HouseTagsEntity item, int position) {
                // Checked rows get the theme color and a check mark; image resource 0 clears the
                // mark so a reused row does not keep it.
                if (item.HasChecked) {
                    helper.setTextColor(com.dalvedor.dynamic.R.id.tvName, ContextCompat.getColor(helper.getContext(), R.color.theme_color));
                    helper.setImageResource(R.id.iv_generic_select, R.drawable.ic_choose_item_check_mark);
                } else {
                    helper.setTextColor(com.dalvedor.dynamic.R.id.tvName, ContextCompat.getColor(helper.getContext(), R.color.color_223_black));
                    helper.setImageResource(R.id.iv_generic_select, 0);
                }
                // The special badge appears for any non-empty specialTagFlag, whatever its value.
                if (TextUtils.isEmpty(item.specialTagFlag)) {
                    helper.setVisible(R.id.tv_special, View.GONE);
                } else {
                    helper.setVisible(R.id.tv_special, View.VISIBLE);
                }
                helper.setText(com.dalvedor.dynamic.R.id.tvName, item.houseTagName);
                helper.setVisible(R.id.line_separator,View.VISIBLE);
            }

        };
        mRvData.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRvData.setAdapter(mAdapter);
        getHouseTagsBySortValue(this, this::insertAllList);
    }


    public void getHouseTagsBySortValue(final Context context, Consumer<List<HouseTagsEntity>> consumer) {
        // The query keeps only rows of the session's company, ordered by SortValue ascending, and
        // that order becomes the list order; the consumer runs in doOnNext for each emitted list.
        Observable.fromCallable(() -> {
            String whereString = String.format("WHERE PKCompany = '%s' ORDER BY SortValue ASC", Session.getPKCompany());
            List<HouseTagsEntity> searchTags = SQLiteManager.queryRaw(HouseTagsEntity.class, whereString);
            return searchTags;
        }).doOnNext(consumer).subscribe(RxKtSchedulers.getObservable());
    }

    private void insertAllList(List<HouseTagsEntity> source) {
        for (HouseTagsEntity item : source) {
            // Checked state is recomputed from pkHouseTag matches against the incoming selection,
            // and a matched tag with a special flag sets hasSpecial and oldSpecial.
            item.HasChecked = false;
            for (HouseTagsEntity jtem : mCheckedTags) {
                if (jtem.pkHouseTag.equals(item.pkHouseTag)) {
                    item.HasChecked = true;
                    if (!TextUtils.isEmpty(item.specialTagFlag)) {
                        hasSpecial = true;
                        oldSpecial = item.houseTagName;
                    }
                }
            }
        }
        newSpecial = oldSpecial;
        // Rows are appended, so calling this twice would show each tag twice.
        mAllTags.addAll(source);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initEvent() {
        mTitleBar.setOnMenuClickListener(() -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("CheckedTagsList", mCheckedTags);
            setResult(1, intent);
            finish();
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            HouseTagsEntity selectTags = mAllTags.get(position);
            // With five tags already chosen, tapping an unchecked tag only warns; tapping a
            // checked one still falls through and unchecks it.
            if (mCheckedTags.size() >= 5 && !selectTags.HasChecked) {
                ToastUtils.showWarnMsg(HouseTagsActivity.this, "房源最多只能选择5个标签");
                return;
            }
            // A second special tag is refused only when selecting; unchecking the current special
            // tag clears hasSpecial in the branch below.
            if (!selectTags.HasChecked && !TextUtils.isEmpty(selectTags.specialTagFlag)) {
                if (hasSpecial) {
                    ToastUtils.showWarnMsg(HouseTagsActivity.this, "一个房源只能添加一个特推标签");
                    return;
                }
            }
            if (selectTags.HasChecked) {
                selectTags.HasChecked = false;

                mCheckedTags.remove(selectTags);
                if (!TextUtils.isEmpty(selectTags.specialTagFlag)) {
                    hasSpecial = false;
                    newSpecial = "-1";
                }
            } else {
                selectTags.HasChecked = true;
                mCheckedTags.add(selectTags);
                if (!TextUtils.isEmpty(selectTags.specialTagFlag)) {
                    hasSpecial = true;
                    newSpecial = selectTags.houseTagName;
                }
            }
            // Only the tapped row is redrawn, since no other row's state changes.
            mAdapter.notifyItemChanged(position);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_guide_recycler;
    }


}
