/*
 * Shows a list of SourceItem rows for the user to pick from and hands the choice back to the
 * caller through setResult. Callers build the launch Intent with Builder or the first
 * startToChoose overload. The source list travels through SourceItem.putIntentExtra and the other
 * settings as plain extras; initView reads them back, optionally pre-checks matching rows, and
 * wires the adapter, title bar and optional search box. In single-choice mode a row click returns
 * Name, Value and selectIndex at once. In multi-check mode clicks toggle IsChecked on the shared
 * source items, and the title bar menu returns the checked values and names as parallel lists.
 */
package com.dalvedor.module.sdk.ui.chooselist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class ChooseListItemActivity extends BaseLoadingActivity {
    /**
     * Passed as the resultCode to setResult, so callers see 1 here rather than Activity.RESULT_OK
     * (-1).
     */
    private static final int RESULT_CODE = 1;

    /**
     * Page title read from the "Type" extra and shown in the title bar.
     */
    private String type = "";
    private String selectedValue;
    private String selectedName;
    private boolean isOnlyViewMode = false;
    private boolean isMultiCheck = false;
    private boolean isShowSure = false;
    private ArrayList<SourceItem> source;
    /**
     * Called with the clicked item before any state changes; returning false cancels that click,
     * and null lets every click through.
     */
    protected Function1<SourceItem, Boolean> preClickListener = null;

    private boolean isSupportSearch = false;
    private String searchHint = "";
    private String emptyToast = "";

    /**
     * Drawable resource ids for checked and unchecked rows, turned into stateOnDrawable and
     * stateOffDrawable in initView; the unchecked default of -1 (NONE_ICON) means unchecked rows
     * show no icon.
     */
    private int checkStateOn = R.drawable.ic_choose_item_check_mark;//选择状态图标
    private int checkStateOff = -1;
    private Drawable stateOnDrawable;
    private Drawable stateOffDrawable;

    private ChooseItemAdapter adapter;
    /**
     * Resource id meaning "no icon"; initView maps it to a null drawable instead of loading a
     * resource.
     */
    public static final int NONE_ICON = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.module_sdk_layout_choose_list_item;
    }

    @Override
    protected void initView() {
        // Order matters below: source and selectedValue must be read before initSelect, because
        // initSelect marks items in source by comparing them with selectedValue.
        Intent intent = getIntent();
        type = intent.getStringExtra("Type");
        isOnlyViewMode = intent.getBooleanExtra("IsViewMode", false);

        isMultiCheck = intent.getBooleanExtra("IsMultiCheck", false);//是否多选
        /*
         * 如果设置了多选的话,可设置 只显示确定按钮
         */
        isShowSure = intent.getBooleanExtra("IsShowSure", false);
        isShowSure = false;

        selectedValue = intent.getStringExtra("Select");
        selectedName = intent.getStringExtra("SelectName");
        // getIntentExtra never returns null, so the adapter and the loops below can iterate source
        // without a null check.
        source = SourceItem.getIntentExtra(intent, "Source");
        checkStateOn = intent.getIntExtra("checkStateOn", checkStateOn);
        checkStateOff = intent.getIntExtra("checkStateOff", checkStateOff);

        // Pre-checking only changes what is drawn in multi-check mode, because single-choice rows
        // are drawn from selectedValue, not from IsChecked.
        boolean isInitSelect = intent.getBooleanExtra("IsInitSelect", false);
        initSelect(isInitSelect);

        isSupportSearch = intent.getBooleanExtra("IsSupportSearch", false);
        searchHint = intent.getStringExtra("SearchHint");
        emptyToast = intent.getStringExtra("EmptyToast");

        TextView mTvShowHeader = findViewById(R.id.mTvHeader);
        boolean isShowHeader = intent.getBooleanExtra("isShowHeader", false);
        String headerText = intent.getStringExtra("headerText");
        // The header text is set even when hidden, so a null headerText only clears it.
        mTvShowHeader.setVisibility(isShowHeader ? View.VISIBLE : View.GONE);
        mTvShowHeader.setText(headerText);



        TitleBar titleBar = findViewById(R.id.title_bar);

        LinearLayoutManager filterLlm = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.rv_common_choose_recycler_view);
        recyclerView.setLayoutManager(filterLlm);
        adapter = new ChooseItemAdapter(source);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_horizontal_divider_padding_start_with_white_padding);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Only multi-check mode gets a confirm menu label and theme colour; otherwise the label is
        // blanked, but the click listener below is still attached.
        if (isMultiCheck || isShowSure) {
            titleBar.setMenuText(intent.getStringExtra("sureText"));
            titleBar.setMenuTextColor(ContextCompat.getColor(this, R.color.theme_color));
        } else {
            titleBar.setMenuText("");
        }
        // returnMultiSelection serves both modes: it returns a single Name and Value when
        // multi-check is off and value and name lists when it is on.
        titleBar.setOnMenuClickListener(this::returnMultiSelection);
        titleBar.setTitleText(type);

        // Resolving -1 as a resource id would throw Resources.NotFoundException, so NONE_ICON
        // becomes a null drawable, which ImageView shows as empty.
        if (checkStateOn == NONE_ICON) {
            stateOnDrawable = null;
        } else {
            stateOnDrawable = getResources().getDrawable(checkStateOn);
        }
        if (checkStateOff == NONE_ICON) {
            stateOffDrawable = null;
        } else {
            stateOffDrawable = getResources().getDrawable(checkStateOff);
        }

        if (isSupportSearch) {
            initSearchView();
        }
    }

    /**
     * The search box is created in code and added to the fl_search_container placeholder; every
     * string it reports is handed to filterByLabel.
     */
    private void initSearchView() {
        NestedSearchView searchView = new NestedSearchView(this);
        searchView.setOnResult((String s) -> {
            filterByLabel(s);
        });
        searchView.setHint(searchHint);
        FrameLayout flSearchContainer = findViewById(R.id.fl_search_container);
        flSearchContainer.addView(searchView);
    }

    /**
     * An empty query restores the full source and hides the tip. Otherwise rows whose Name
     * contains the query are kept, case-sensitively: with names "Apple", "Pineapple" and "pear",
     * the query "apple" keeps only "Pineapple". The filtered list holds the same SourceItem
     * objects as source, so checks made while filtering stay on those items.
     */
    private void filterByLabel(String label) {
        TextView tvEmptyTip = findViewById(R.id.tv_empty_choose_tip);
        if (TextUtils.isEmpty(label)) {
            adapter.replaceData(source);
            tvEmptyTip.setVisibility(View.GONE);
        } else {
            ArrayList<SourceItem> titles = new ArrayList<>();
            for (SourceItem t : source) {
                if (t.Name.contains(label)) {
                    titles.add(t);
                }
            }
            // The empty tip appears only when nothing matches and an EmptyToast text was supplied;
            // with no text, an empty result simply shows an empty list.
            if (titles.size() == 0 && !TextUtils.isEmpty(emptyToast)) {
                tvEmptyTip.setVisibility(View.VISIBLE);
                tvEmptyTip.setText(emptyToast);
            } else {
                tvEmptyTip.setVisibility(View.GONE);
            }
            adapter.replaceData(titles);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Binds each SourceItem to the genericlistitem layout and decides how a click changes the
     * selection in each mode.
     */
    private class ChooseItemAdapter extends BaseQuickAdapter<SourceItem, BaseViewHolder> {

        ChooseItemAdapter(List<SourceItem> list) {
            super(R.layout.genericlistitem);
            addData(list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SourceItem data) {
            TextView tv = baseViewHolder.getView(R.id.tvName);
            TextView desc = baseViewHolder.getView(R.id.tvDesc);
            ImageView selectIcon = baseViewHolder.getView(R.id.iv_generic_select);
            tv.setText(data.Name);

            // The description line is always hidden; only Name is shown.
            desc.setVisibility(View.GONE);

            // Multi-check rows are drawn from each item's own IsChecked, while single-choice rows
            // are drawn from selectedValue and, if given, selectedName. With selectedValue "2" and
            // an empty selectedName, every row whose Value is "2" shows as checked; with
            // selectedName "B", only the row whose Value is "2" and Name is "B" does.
            if (isMultiCheck || isShowSure) {
                selectIcon.setImageDrawable(data.IsChecked ? stateOnDrawable : stateOffDrawable);
                tv.setTextColor(data.IsChecked ? mContext.getResources().getColor(R.color.background_blue) : mContext.getResources().getColor(R.color.text_black));
            } else {
                boolean isChecked = TextUtils.equals(selectedValue, data.Value);
                if (!TextUtils.isEmpty(selectedName)) {
                    isChecked = isChecked && TextUtils.equals(data.Name, selectedName);
                }
                selectIcon.setImageDrawable(isChecked ? stateOnDrawable : stateOffDrawable);
                tv.setTextColor(isChecked ? mContext.getResources().getColor(R.color.background_blue) : mContext.getResources().getColor(R.color.text_black));
            }

            // The guards run in this order: view-only mode, the protected notModifyValue row, then
            // preClickListener. Each one returns before any IsChecked changes.
            baseViewHolder.itemView.setOnClickListener(v -> {
                if (isOnlyViewMode) {
                    return;
                }

                String notModifyValue = getIntent().getStringExtra("notModifyValue");
                // Rows with an empty Value are never blocked here, and the Builder default of ""
                // for notModifyValue blocks no row.
                if (!TextUtils.isEmpty(data.Value) && data.Value.equals(notModifyValue)) {
                    return;
                }

                if (preClickListener != null) {
                    Boolean isPass = preClickListener.invoke(data);
                    if (!isPass) return;
                }

                // Multi-check assumes the "所有" row has an empty Value and sits at index 0 of
                // source. Picking it clears every other row, and picking any other row clears
                // row 0 of source.
                if (isMultiCheck) {//多选
                    // Other rows are cleared only when a row is being turned on; unchecking a row
                    // just flips its own flag.
                    if (!data.IsChecked) {
                        if (data.Value.equals("")) {//选择了"所有"
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).IsChecked = false;
                            }
                        } else {
                            //  之前的"所有"会自动取消选择
                            source.get(0).IsChecked = false;
                        }

                    }
                    data.IsChecked = !data.IsChecked;
                } else {//单选
                    // Every item is cleared before the toggle, so the clicked row always ends up
                    // checked and is the only checked item in source.
                    clearListSelection(source);
                    data.IsChecked = !data.IsChecked;
                    if (!isMultiCheck && !isShowSure) {
                        // selectIndex is the row's position in the list currently shown, which
                        // differs from its index in source while a search filter is active.
                        returnSingleSelection(data, adapter.getData().indexOf(data));//跳转回上一个页面,并传递选中的数据
                    }
                }
                // A click can change several rows (clearing "所有" or every other row), so the whole
                // list is redrawn.
                adapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * 单选
     */
    private void returnSingleSelection(SourceItem data, int selectIndex) {
        // Sends the clicked row back and closes the screen; the caller reads the "Name", "Value"
        // and "selectIndex" extras.
        Intent intent = new Intent();
        intent.putExtra("Name", data.Name);
        intent.putExtra("Value", data.Value);
        intent.putExtra("selectIndex", selectIndex);
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 确定按钮:返回当前选中项
     */
    private void returnMultiSelection() {
        // In view-only mode the screen closes without setResult, so the caller receives
        // RESULT_CANCELED and no data.
        if (isOnlyViewMode) {
            finish();
            return;
        }

        String Value = "";
        String Name = "";
        ArrayList<String> selectedValues = new ArrayList<>();
        ArrayList<String> selectedNames = new ArrayList<>();

        // Outside multi-check mode, the first checked row in source order is returned. If none is
        // checked, Name and Value come back as empty strings.
        if (!isMultiCheck) {
            for (int i = 0; i < source.size(); i++) {
                if (source.get(i).IsChecked) {
                    Value = source.get(i).Value;
                    Name = source.get(i).Name;
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("Name", Name);
            intent.putExtra("Value", Value);
            setResult(RESULT_CODE, intent);
            finish();
            return;
        }

        // Values and names are collected in source order into parallel lists, so index i of both
        // lists describes the same row, including rows hidden by the current filter.
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).IsChecked) {
                selectedValues.add(source.get(i).Value);
                selectedNames.add(source.get(i).Name);
            }
        }

        Intent intent = new Intent();
        intent.putStringArrayListExtra("SelectedValues", selectedValues);
        intent.putStringArrayListExtra("SelectedNames", selectedNames);

        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Clears IsChecked on every item of the given list, which in this class is always source.
     */
    public void clearListSelection(ArrayList<SourceItem> datas) {
        for (SourceItem data : datas) {
            data.IsChecked = false;
        }
    }

    /**
     * The activity is used only as the Context for the Intent; the result goes to the fragment's
     * onActivityResult. Only the title, source and selected value are sent, so every other setting
     * keeps the default read in initView.
     */
    public static void startToChoose(Activity activity, Fragment fragment, String pageTitle, ArrayList<SourceItem> source, String selectedValue, int requestCode) {
        Intent intent = new Intent(activity, ChooseListItemActivity.class);
        intent.putExtra("Type", pageTitle);
        SourceItem.putIntentExtra(intent, "Source", source);
        intent.putExtra("Select", selectedValue);

        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startToChoose(Fragment fragment, Builder builder) {
        startToChoose(fragment, builder, -1);
    }

    public static void startToChoose(Fragment fragment, Builder builder, int requestCode) {
        fragment.startActivityForResult(builder.build(fragment.getContext()), requestCode);
    }

    /**
     * With the default request code of -1, Activity.startActivityForResult behaves like
     * startActivity, so no result is delivered.
     */
    public static void startToChoose(Activity activity, Builder builder) {
        startToChoose(activity, builder, -1);
    }

    public static void startToChoose(Activity activity, Builder builder, int requestCode) {
        activity.startActivityForResult(builder.build(activity), requestCode);
    }

    /**
     * Collects the launch settings with their defaults; build writes each one as an extra under
     * the key initView reads.
     */
    public static class Builder {
        private String title = "";
        private String selectedValue = "";
        private String selectedName = "";
        private boolean isOnlyViewMode = false;
        private boolean isMultiCheck = false;
        private boolean isShowSure = false;
        private ArrayList<SourceItem> source = new ArrayList<>();
        private boolean isInitSelect = false;
        private boolean isShowHeader = false;
        private String headerText = "";
        private String notModifyValue = "";

        private boolean isSupportSearch = false;
        private String searchHint = "";
        private String emptyToast = "";

        private String sureText = "确定";


        private int checkStateOn = R.drawable.ic_choose_item_check_mark;//选择状态图标
        private int checkStateOff = -1;

        /**
         * The source list goes through SourceItem.putIntentExtra, so a large list is held in a
         * process-local cache and only its key is stored in the Intent.
         */
        public Intent build(Context context) {
            Intent intent = new Intent(context, ChooseListItemActivity.class);
            intent.putExtra("Type", title);
            intent.putExtra("IsViewMode", isOnlyViewMode);
            intent.putExtra("IsMultiCheck", isMultiCheck);

            intent.putExtra("Select", selectedValue);
            intent.putExtra("SelectName", selectedName);
            intent.putExtra("IsShowSure", isShowSure);
            SourceItem.putIntentExtra(intent, "Source", source);
            intent.putExtra("checkStateOn", checkStateOn);
            intent.putExtra("checkStateOff", checkStateOff);
            intent.putExtra("IsInitSelect", isInitSelect);
            intent.putExtra("isShowHeader", isShowHeader);
            intent.putExtra("headerText", headerText);

            intent.putExtra("notModifyValue", notModifyValue);
            intent.putExtra("IsInitSelect", isInitSelect);

            intent.putExtra("IsSupportSearch", isSupportSearch);
            intent.putExtra("SearchHint", searchHint);
            intent.putExtra("EmptyToast", emptyToast);

            intent.putExtra("sureText", sureText);

            return intent;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectedValue(String selectedValue) {
            this.selectedValue = selectedValue;
            return this;
        }

        public Builder setOnlyViewMode(boolean onlyViewMode) {
            this.isOnlyViewMode = onlyViewMode;
            return this;
        }

        public Builder setMultiCheck(boolean multiCheck) {
            this.isMultiCheck = multiCheck;
            return this;
        }

        public Builder setShowSure(boolean showSure) {
            this.isShowSure = showSure;
            return this;
        }

        public Builder setSource(ArrayList<SourceItem> sourceItems) {
            this.source = sourceItems;
            return this;
        }


        public Builder setCheckStateOn(int checkStateOn) {
            this.checkStateOn = checkStateOn;
            return this;
        }


        public Builder setCheckStateOff(int checkStateOff) {
            this.checkStateOff = checkStateOff;
            return this;
        }

        /**
         * Each string's array index becomes its Value: {"A", "B"} becomes ("A", "0") and ("B",
         * "1").
         */
        public static ArrayList<SourceItem> transferSource(String[] data) {
            ArrayList<SourceItem> source = new ArrayList<>();
            for (int i = 0; i < data.length; i++) {
                SourceItem sourceItem = new SourceItem(data[i], String.valueOf(i));
                source.add(sourceItem);
            }
            return source;
        }

        public Builder setInitSelect(boolean initSelect) {
            this.isInitSelect = initSelect;
            return this;
        }

        public Builder setShowHeader(boolean showHeader) {
            this.isShowHeader = showHeader;
            return this;
        }

        public Builder setHeaderText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        public Builder setNotModifyValue(String notModifyValue) {
            this.notModifyValue = notModifyValue;
            return this;
        }

        public boolean isSupportSearch() {
            return isSupportSearch;
        }

        /**
         * Unlike the chained setters above, the search, selected-name and confirm-text setters
         * return void, so they can't be chained.
         */
        public void setSupportSearch(boolean supportSearch) {
            isSupportSearch = supportSearch;
        }

        public String getSearchHint() {
            return searchHint;
        }

        public void setSearchHint(String searchHint) {
            this.searchHint = searchHint;
        }

        public String getEmptyToast() {
            return emptyToast;
        }

        public void setEmptyToast(String emptyToast) {
            this.emptyToast = emptyToast;
        }

        public String getSelectedName() {
            return selectedName;
        }

        public void setSelectedName(String selectedName) {
            this.selectedName = selectedName;
        }


        public String getSureText() {
            return sureText;
        }

        public void setSureText(String sureText) {
            this.sureText = sureText;
        }
    }

    /**
     * Checks every item whose Value equals selectedValue and unchecks none. With the Builder
     * default selectedValue of "", rows with an empty Value, such as a "所有" row, become checked.
     */
    private void initSelect(boolean isInitSelect) {
        if (!isInitSelect) {
            return;
        }
        for (SourceItem item :
                source) {
            if (TextUtils.equals(selectedValue, item.Value)) {
                item.IsChecked = true;
            }
        }
    }
}
