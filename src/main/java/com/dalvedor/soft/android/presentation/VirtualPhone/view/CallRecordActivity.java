/*
 * Shows a paged list of virtual-phone call records that can be filtered by store, staff and a date
 * range, and opens a detail screen or places a virtual call when a record is tapped. Loading runs
 * as a chain: initData asks the presenter for scopes, setScope picks the first store and asks for
 * its staff, and setStafff picks the first staff member and calls loadData, whose results come
 * back in setCDRList. The store and staff filters share one ListPopupWindow and one options list,
 * and animImageView records which filter opened it. mPageIndex is the next page to request; every
 * filter change resets it to 1.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity;
import com.dalvedor.module.sdk.domain.model.CallRecordModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;
import com.dalvedor.soft.android.presentation.VirtualPhone.contract.ICallRecordContract;
import com.dalvedor.soft.android.presentation.VirtualPhone.presenter.CallRecordPresenter;
import com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter.CallRecordAdapter;
import com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter.RecordSelectAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CallRecordActivity extends BaseLazyActivity implements ICallRecordContract.View {

    /**
     * Request code passed when a demand record with an object key opens the demand detail screen.
     */
    private static final int REQUEST_CODE_ENTER_DETAIL = 101;

    XRecyclerView mRvRecords;
    /**
     * Same list instance the adapter was built with; setCDRList clears and appends to it in place,
     * so it must not be replaced.
     */
    private List<CallRecordModel> mData;
    private CallRecordAdapter mAdapter;
    private CallRecordPresenter presenter;

    TextView tvStore;
    ImageView ivStore;
    LinearLayout llStore;

    TextView tvStaff;
    ImageView ivStaff;
    LinearLayout llStaff;

    TextView tvDate;
    ImageView ivDate;
    LinearLayout llDate;

    RelativeLayout rlEmptyContainer;
    ImageView ivEmptyTip;
    TextView tvEmptyTip;
    LinearLayout llHeader;

    /**
     * Backing list of the popup adapter; rotateArrow refills it from staffs or scopes on open and
     * empties it on close.
     */
    private List<Option> options = new ArrayList<>();
    private List<Option> scopes = new ArrayList<>();
    private List<Option> staffs = new ArrayList<>();
    private ListPopupWindow popupWindow;
    private RecordSelectAdapter selectorAdapter;
    /**
     * Position of the current choice in each list; a popup tap on the same position is ignored, so
     * the list is not reloaded needlessly.
     */
    private int selectScopeIndex;
    private int selectStaffIndex;

    private String maxDate, minDate;
    private PermissionScope permissionScope;
    private OptionsPickerView<Option> optionsPickerView;
    private ArrayList<Option> minDates;
    private ArrayList<Option> maxDates;
    /**
     * Store id kept apart from pkDepartment, because updateParam overwrites pkDepartment before
     * every request.
     */
    private String pkDepartmentSelected;

    /**
     * Query parameters sent by loadData; updateParam recomputes all three from the filter state
     * before each request.
     */
    private String pkDepartment;
    private String pkUser;
    private String pkCompany;
    private int mPageIndex = 1;

    /**
     * Arrow of the filter that opened the popup; it also decides which list fills the popup and
     * how a popup tap is applied.
     */
    private ImageView animImageView;

    @Override
    protected void initView() {
        tvStore = findViewById(R.id.tv_store);
        tvStaff = findViewById(R.id.tv_staff);
        tvDate = findViewById(R.id.tv_date);
        mRvRecords = findViewById(R.id.rv_call_records);

        ivStore = findViewById(R.id.iv_store);
        llStore = findViewById(R.id.ll_store);
        ivStaff = findViewById(R.id.iv_staff);
        llStaff = findViewById(R.id.ll_staff);
        ivDate = findViewById(R.id.iv_date);
        llDate = findViewById(R.id.ll_date);

        rlEmptyContainer = findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        ivEmptyTip = findViewById(R.id.iv_empty_tip);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
        llHeader = findViewById(R.id.ll_header);

        mRvRecords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initPickView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_record;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mData = new ArrayList<>();
        mAdapter = new CallRecordAdapter((ArrayList<CallRecordModel>) mData);

        // The list and header stay hidden behind a loading tip until setCDRList receives the first
        // non-empty page.
        showEmpty(true, "加载中...");

        mRvRecords.setAdapter(mAdapter);
        mRvRecords.setLayoutManager(new LinearLayoutManager(this));

        presenter = new CallRecordPresenter(this);

        // permissionScope stays null when no permission entity is returned; it goes to both
        // presenter lookups and its value is sent with every list request.
        DalvedorMobilePermissionsEntity permissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ViewVirtualPhoneRecord);
        if (permissionEntity != null) {
            permissionScope = permissionEntity.permissionScope;
        }

        // Both range bounds start from the device's current time; the date tap matches them
        // against the picker's yyyy-MM-dd entries and falls back to the last entry when none
        // matches.
        minDate = DateUtils.Companion.getTimeNowByDevice();
        maxDate = DateUtils.Companion.getTimeNowByDevice();

        initPopupWindow();

        // Starts the load chain that ends in the first loadData call from setStafff.
        presenter.getScope(permissionScope);
    }

    private void showEmpty(boolean show, String tip) {
        if (show) {
            rlEmptyContainer.setVisibility(View.VISIBLE);
            mRvRecords.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            tvEmptyTip.setText(tip);
        } else {
            rlEmptyContainer.setVisibility(View.GONE);
            mRvRecords.setVisibility(View.VISIBLE);
            llHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens or closes the filter arrow: on open it fills options from the list matching
     * animImageView and tints the arrow with the theme color; on close it empties options and
     * tints it gray.
     */
    private void rotateArrow(boolean show) {
        ValueAnimator valueAnimator;
        if (show) {
            if (animImageView == ivStaff) {
                options.addAll(staffs);
            } else {
                options.addAll(scopes);
            }
            selectorAdapter.notifyDataSetChanged();
            // An open turns the arrow from 0 to 180 degrees, a close from 180 to 360, which looks
            // the same as 0, so the arrows alternate correctly.
            valueAnimator = ValueAnimator.ofFloat(0, 180);
            Drawable wrappedDrawable = animImageView.getDrawable();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.theme_color));
        } else {
            options.clear();
            valueAnimator = ValueAnimator.ofFloat(180, 360);
            Drawable wrappedDrawable = animImageView.getDrawable();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.gray_no_effect));
        }
        valueAnimator.addUpdateListener(animation -> {
            animImageView.setRotation((Float) animation.getAnimatedValue());
            // Both filter headers stop taking clicks while the rotation is mid-way and take them
            // again at the 0, 180 or 360 end values, so a second tap cannot start while the arrow
            // is turning.
            if ((Float) animation.getAnimatedValue() != 180 && (Float) animation.getAnimatedValue() != 360 && (Float) animation.getAnimatedValue() != 0) {
                enableClick();
            } else {
                openClick();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    protected void initEvent() {

        // Only load-more is active; each scroll to the end requests page mPageIndex with the
        // current filters.
        mRvRecords.setPullRefreshEnabled(false);
        mRvRecords.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        llDate.setOnClickListener(v -> {
            // If the picker or its date lists are not ready, the tap only builds them and the
            // picker is not shown until the next tap.
            if (optionsPickerView == null || (maxDates == null || maxDates.size() == 0)) {
                initPickView();
                return;
            }
            // Defaults to the last entry, which initPickView makes today, for a stored date that
            // matches no entry.
            int selectMinIndex = minDates.size() - 1;
            int selectMaxIndex = maxDates.size() - 1;

            for (int i = 0; i < minDates.size(); i++) {
                Option bean = minDates.get(i);
                if (bean.getName().equals(minDate)) {
                    selectMinIndex = i;
                    break;
                }
            }

            for (int i = 0; i < maxDates.size(); i++) {
                Option bean = maxDates.get(i);
                if (bean.getName().equals(maxDate)) {
                    selectMaxIndex = i;
                    break;
                }
            }

            optionsPickerView.setSelectOptions(selectMinIndex, selectMaxIndex);

            optionsPickerView.show();
        });
        llStaff.setOnClickListener(v -> {
            animImageView = ivStaff;
            // Opens the popup when it is hidden; when it is already showing, the arrow closes and
            // the list empties.
            rotateArrow(!popupWindow.isShowing());

            showPopupWindow(llStaff);
        });
        llStore.setOnClickListener(v -> {
            animImageView = ivStore;
            rotateArrow(!popupWindow.isShowing());

            showPopupWindow(llStore);
        });


        initListClick();
    }

    /**
     * Makes the store and staff headers unclickable while the arrow animates.
     */
    private void enableClick() {
        llStore.setClickable(false);
        llStaff.setClickable(false);
    }

    private void openClick() {
        llStore.setClickable(true);
        llStaff.setClickable(true);
    }

    private void initListClick() {
        mRvRecords.setOnItemClickListener(position -> {
            // Picks the record behind the tapped position in the shared data list.
            CallRecordModel recordModel = mData.get(position);

            // Used for any business type the switch does not list.
            HouseType houseType = HouseType.Second;

            // Types 1 to 3 are house listings handled below; types 4 to 6 are demands and leave
            // through startDemandActivity.
            switch (recordModel.BusinessType) {
                case 1:
                    houseType = HouseType.Rent;
                    break;
                case 2:
                    houseType = HouseType.Second;
                    break;
                case 3:
                    houseType = HouseType.New;
                    break;
                case 4:
                    startDemandActivity(recordModel, HouseType.Rent.getValue());
                    return;
                case 5:
                    startDemandActivity(recordModel, HouseType.Second.getValue());
                    return;
                case 6:
                    startDemandActivity(recordModel, HouseType.New.getValue());
                    return;

            }

            // With an object key the house detail opens; without one the customer's cellphone is
            // called through VirtualPhone instead.
            if (!TextUtils.isEmpty(recordModel.PKObject)) {
                Launcher.Companion.enterHouseDetail(houseType, null, recordModel.PKObject, 9, false);
            } else {
                new VirtualPhone(this, houseType.getValue(), recordModel.CustomerCellphone, 100, -1).virtualCall();
            }
        });
    }

    private void startDemandActivity(CallRecordModel recordModel, int houseType) {

        // Like the house path: no object key means a virtual call, otherwise the demand detail
        // opens for a result.
        if (TextUtils.isEmpty(recordModel.PKObject)) {
            new VirtualPhone(this, houseType, recordModel.CustomerCellphone, 200, -1).virtualCall();
        } else {
            ARouter.getInstance().build("/demand/detail/activity").withInt("houseType", houseType).withString("pkCompanyDemand", recordModel.PKObject)
                    .navigation(this, REQUEST_CODE_ENTER_DETAIL);
        }
    }

    private void loadData() {
        // Load-more is switched back on for every request, and on page 1 the no-more flag is
        // cleared so a new filter can page again.
        mRvRecords.setLoadingMoreEnabled(true);
        if (mPageIndex == 1) {
            mRvRecords.setNoMore(false);
        }
        updateParam();
        presenter.getCDRList(pkUser,
                String.valueOf(mPageIndex), pkCompany, pkDepartment, String.valueOf(permissionScope.getScopeValue()), minDate, maxDate);
    }

    private void updateParam() {
        // Three cases: a real staff choice queries by user only; otherwise a real store choice
        // queries that store with the session user; otherwise session department, user and company
        // are used. For example, with staff label "员工不限" and a chosen store, the second branch
        // applies.
        if (!TextUtils.isEmpty(pkUser) && !"员工不限".equals(tvStaff.getText().toString())) {
            pkDepartment = "";
            pkCompany = "";
        } else if (!TextUtils.isEmpty(pkDepartmentSelected) && !"门店不限".equals(tvStore.getText().toString())) {
            pkDepartment = pkDepartmentSelected;
            pkUser = Session.getPKUser();
            pkCompany = "";
        } else {
            pkDepartment = Session.getPKDepartment();
            pkUser = Session.getPKUser();
            pkCompany = Session.getPKCompany();
        }
    }

    private void showPopupWindow(View anchor) {
        popupWindow.setAnchorView(anchor);
        popupWindow.setDropDownAlwaysVisible(true);
        popupWindow.show();
    }

    private void initPopupWindow() {
        popupWindow = new ListPopupWindow(this);
        // Full screen width and one third of the screen height.
        popupWindow.setWidth(DisplayUtil.getScreenWidth(this));
        popupWindow.setHeight(DisplayUtil.getScreenHeight(this) / 3);
        popupWindow.setModal(true);

        selectorAdapter = new RecordSelectAdapter(options);
        popupWindow.setAdapter(selectorAdapter);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {

            // Exactly one option carries the selected flag after a tap.
            for (Option option1 : options) {
                option1.setSelected(false);
            }
            options.get(position).setSelected(true);
            selectorAdapter.notifyDataSetChanged();
            mPageIndex = 1;

            if (animImageView == ivStore) {
                // A new store resets the staff choice and asks for that store's staff; setStafff
                // then picks the first staff and loads data.
                if (selectScopeIndex != position) {
                    selectScopeIndex = position;
                    selectStaffIndex = 0;

                    tvStore.setText(options.get(position).getName());
                    // Clearing pkUser and the staff label keeps updateParam out of its staff
                    // branch until a staff list arrives.
                    tvStaff.setText("");
                    pkUser = "";
                    pkDepartment = options.get(position).getId();
                    pkDepartmentSelected = scopes.get(position).getId();
                    presenter.getStaff(options.get(position).getId(), permissionScope);
                }
            }
            // A new staff member reloads page 1 at once with that user's id.
            if (animImageView == ivStaff) {
                if (selectStaffIndex != position) {
                    selectStaffIndex = position;
                    tvStaff.setText(options.get(position).getName());
                    pkUser = options.get(position).getId();
                    loadData();

                }
            }

            popupWindow.dismiss();
        });

        // Every dismissal, by tap or outside touch, turns the arrow back and empties options.
        popupWindow.setOnDismissListener(() -> rotateArrow(false));
    }

    private void initPickView() {
        //条件选择器
        optionsPickerView = new OptionsPickerView<>(this, "到");
        // The date lists are built only once; later calls return before rebuilding them.
        if (minDates != null && maxDates.size() != 0) {
            return;
        }
        //选项1
        minDates = new ArrayList<>();
        //选项2
        maxDates = new ArrayList<>();
        Calendar instance = Calendar.getInstance();

        Date now = DateUtils.Companion.getDate();


        instance.setTime(now);
        // Moves the calendar one month back from today.
        instance.set(Calendar.MONTH, instance.get(Calendar.MONTH) - 1);
        Date monthAgo = instance.getTime();

        // Whole days between that date and today; for example, 15 March back to 15 February gives
        // 28 in a non-leap year.
        long time = (now.getTime() - monthAgo.getTime()) / (1000 * 60 * 60 * 24);

        // Counts down so entries run from the oldest date to today; 28 days gives 29 entries, the
        // last being today.
        for (int i = (int) time; i >= 0; i--) {
            instance.setTime(now);
            instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - i);
            minDates.add(new Option(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", instance.getTime()), DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", instance.getTime()), false));
        }

        // Both columns offer the same dates, so any day can be a start or an end.
        maxDates.addAll(minDates);

        optionsPickerView.setPicker(minDates, maxDates, "到");
        //是否循环
        optionsPickerView.setCyclic(false);
        //默认选中项
        optionsPickerView.setSelectOptions(minDates.size() - 1, maxDates.size() - 1);
        optionsPickerView.setDialogOutSideCancelable(true);
        // The first and second picker positions index minDates and maxDates; the date range and
        // page are updated before the order check.
        optionsPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            minDate = minDates.get(options1).getName();
            maxDate = maxDates.get(option2).getName();
            mPageIndex = 1;
            // A start date after the end date shows a warning and returns before any query is
            // made.
            if (DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateShortFormat(), minDate) > DateUtils.Companion.formatStringTime(DateUtils.Companion.getDateShortFormat(), maxDate)) {
                ToastUtils.showWarnMsg(this, getString(R.string.toast_call_record_date_error1));
                return;
            }
            loadData();
        });

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showWarnMsg(this, msg);
    }

    /**
     * Takes the first scope as the default store and asks for its staff; an empty or null list
     * stops the load chain here.
     */
    @Override
    public void setScope(List<Option> options) {
        scopes = options;
        if (scopes != null && scopes.size() > 0) {
            tvStore.setText(options.get(0).getName());
            selectScopeIndex = 0;
            pkDepartment = options.get(0).getId();
            pkDepartmentSelected = options.get(0).getId();
            presenter.getStaff(options.get(0).getId(), permissionScope);
        }
    }

    /**
     * Takes the first staff member as the default and loads page 1; an empty or null list starts
     * no query.
     */
    @Override
    public void setStafff(List<Option> options) {
        staffs = options;
        if (options != null && options.size() > 0) {
            selectStaffIndex = 0;
            tvStaff.setText(options.get(0).getName());
            pkUser = options.get(0).getId();
            loadData();
        }
    }

    @Override
    public void setCDRList(ArrayList<CallRecordModel> value) {
        // Ends the load-more indicator before handling the result, whether or not it holds data.
        mRvRecords.loadMoreComplete();
        if (value != null && value.size() > 0) {
            rlEmptyContainer.setVisibility(View.GONE);
            if (mPageIndex == 1) {
                mData.clear();
            }
            mData.addAll(value);
            mAdapter.notifyDataSetChanged();
            // The page advances only when data arrived, so an empty reply leaves the next request
            // on the same page.
            mPageIndex++;
            showEmpty(false, "");
        } else {
            // An empty first page shows the "no records" tip; an empty later page marks the end of
            // the list and shows a toast.
            if (mPageIndex == 1) {
                showEmpty(true, "暂无通话记录");
            } else {
                mRvRecords.setNoMore(true);
                ToastUtils.showWarnMsg(this, "已无更多记录");
            }
        }
    }

}
