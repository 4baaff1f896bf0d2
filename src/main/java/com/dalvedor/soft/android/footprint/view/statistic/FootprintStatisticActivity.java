/*
 * Shows footprint statistics for a map area, with three drop-down filters: house type, department
 * and employee, and date range. initData restores the filters from the launching bundle, builds
 * the presenter and the picker, and makes the first request. Each filter change then calls
 * refreshStatistic, which sends the current state to the presenter. Results come back through
 * afterGetListResponse and afterGetProgressResponse, and a department's employees through
 * afterFetchUserByPermission. initData writes into the adapters and menu built in initView, so it
 * must run after it. onStop posts the current filters on EventBus.
 */
package com.dalvedor.soft.android.footprint.view.statistic;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.ui.DropDownMenu;
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.footprint.adapter.SimpleRecyclerAdapter;
import com.dalvedor.soft.android.footprint.adapter.StatisticAdapter;
import com.dalvedor.soft.android.footprint.contract.IFootprintStatisticContract;
import com.dalvedor.soft.android.footprint.modal.StatisticListResponse;
import com.dalvedor.soft.android.footprint.modal.StatisticProgressResponse;
import com.dalvedor.soft.android.footprint.presenter.FootprintStatisticPresenter;
import com.dalvedor.soft.android.footprint.view.attention.FootprintAttentionActivity;
import com.dalvedor.soft.android.presentation.VirtualPhone.bean.Option;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FootprintStatisticActivity extends BaseLazyActivity implements IFootprintStatisticContract.View {
    private ViewGroup rootGroup;

    private DropDownMenu dropDownMenu;
    /**
     * Tab order is house type, department/employee, time; other code addresses tabs 1 and 2 by
     * index, so the order must stay in step with mPopViews.
     */
    private List<String> tabTitles = Arrays.asList("二手房", "门店不限", "时间");
    private List<View> mPopViews = new ArrayList<>();

    private StatisticAdapter statisticAdapter;
    private List<StatisticListResponse> listResponses = new ArrayList<>();
    private OptionsPickerView<Option> optionsPickerView;
    private ProgressBar pbSurvey;
    private ProgressBar pbVisit;
    private ProgressBar pbOutsign;
    private TextView tvSurvey;
    private TextView tvVisit;
    private TextView tvOutSign;

    private SimpleRecyclerAdapter<HouseType> houseTypeAdapter;
    private final List<HouseType> houseTypeFilters =
            Arrays.asList(HouseType.Second, HouseType.Rent, HouseType.New);

    private SimpleRecyclerAdapter<CompanyDepartmentsEntity> departmentSimpleAdapter;
    private List<CompanyDepartmentsEntity> departs = new ArrayList<>();

    private SimpleRecyclerAdapter<UserModelEntity> userAdapter;
    private List<UserModelEntity> users = new ArrayList<>();

    private FootprintStatisticPresenter presenter;

    /**
     * Built once by initPickView as matching day lists; minDate and maxDate hold yyyy-MM-dd
     * strings that are looked up by option name.
     */
    private ArrayList<Option> minDates;
    private ArrayList<Option> maxDates;
    private String minDate;
    private String maxDate;
    /**
     * Area bounds arrive as strings from the bundle and are passed through to every request
     * unchanged.
     */
    private String pointLatMin;
    private String pointLatMax;
    private String pointLonMin;
    private String pointLonMax;
    /**
     * Stays 0 when the intent has no extras; the presenter then uses the manage permission scope.
     */
    private int businessType;
    /**
     * Must be non-null before refreshStatistic runs; it is set from the bundle or by a house-type
     * click.
     */
    private HouseType selectedHouseType;
    private CompanyDepartmentsEntity selectedDepart;
    private UserModelEntity selectedUser;

    @Override
    protected void initView() {
        rootGroup = (ViewGroup) getWindow().getDecorView();

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> {
            FootprintAttentionActivity.startActivity(this);
        });

        dropDownMenu = (DropDownMenu) findViewById(com.dalvedor.base.R.id.dropdown_menu);
        // Inflated against the decor view only for layout params, not attached; the drop-down menu
        // takes it as its content at the end of initView.
        View contentView = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_footprint_statistic_content, rootGroup, false);
        pbSurvey = (ProgressBar) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.survey_progressBar);
        pbVisit = (ProgressBar) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.visit_progressBar);
        pbOutsign = (ProgressBar) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.outsign_progressBar);
        tvSurvey = (TextView) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_survey);
        tvVisit = (TextView) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_visit);
        tvOutSign = (TextView) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_outsign);
        RecyclerView rvFootprintStatistic = (RecyclerView) contentView.findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_footprint_statistic);
        rvFootprintStatistic.setLayoutManager(new LinearLayoutManager(this));
        statisticAdapter = new StatisticAdapter(listResponses);
        rvFootprintStatistic.setAdapter(statisticAdapter);

        // 添加筛选 - 房源类型
        RecyclerView rvSimpleRecyclerView0 = createSimpleRecyclerView();
        // Picking a house type updates the tab text, closes the menu and refreshes at once.
        houseTypeAdapter = new SimpleRecyclerAdapter<>(houseTypeFilters, item -> item.getTypeName(), (parent, itemView, position, id) -> {
            selectedHouseType = houseTypeFilters.get(position);
            houseTypeAdapter.setSelectedItem(position);
            dropDownMenu.setTabText(selectedHouseType.getTypeName());
            dropDownMenu.closeMenu();

            refreshStatistic();
        });
        rvSimpleRecyclerView0.setAdapter(houseTypeAdapter);
        mPopViews.add(rvSimpleRecyclerView0);

        // 添加筛选 - 部门员工双列表
        View icRecyclerView = LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_footprint_map_multi_list, rootGroup, false);
        RecyclerView rvDepartment = icRecyclerView.findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_department);
        rvDepartment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Choosing a department only reloads its employees; the menu stays open and no statistics
        // are fetched until an employee is picked.
        departmentSimpleAdapter = new SimpleRecyclerAdapter<>(departs, item -> item.getDepartmentName(), (parent, itemView, position, id) -> {
            selectedDepart = departs.get(position);

            departmentSimpleAdapter.setSelectedItem(position);
            dropDownMenu.setTabText(selectedDepart.getDepartmentName());
            presenter.fetchUserByPermission(selectedDepart.pkCompanyDepartment);
        });
        rvDepartment.setAdapter(departmentSimpleAdapter);

        RecyclerView rvUser = icRecyclerView.findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_user);
        userAdapter = new SimpleRecyclerAdapter<>(users, item -> item.getUserName(), (parent, itemView, position, id) -> {
            selectedUser = users.get(position);
            userAdapter.setSelectedItem(position);
            // The placeholder is recognised by its name; tab 1 then shows the department name, so
            // this branch needs selectedDepart to be set.
            if (TextUtils.equals(selectedUser.getUserName(), "员工不限")) {
                dropDownMenu.setTabText(1, selectedDepart.departmentName);
            } else {
                dropDownMenu.setTabText(1, selectedUser.getUserName());
            }
            dropDownMenu.closeMenu();

            refreshStatistic();
        });
        rvUser.setAdapter(userAdapter);
        rvUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPopViews.add(icRecyclerView);
        // The time tab gets an empty View so the views line up with the three titles; its real
        // chooser is the date picker opened by the tab 2 click listener.
        mPopViews.add(new View(this));

        // When a built picker exists, it reopens positioned on the stored dates; otherwise
        // initPickView runs to create the lists and picker first.
        dropDownMenu.setItemOnClickListener(2, (view) -> {
            if (optionsPickerView != null) {
                if (maxDates != null && maxDates.size() != 0) {
                    // Both indexes default to the last option, today, so a stored date string
                    // matching no option opens the picker on today.
                    int start = minDates.size() - 1;
                    int end = maxDates.size() - 1;
                    for (int i = 0; i < minDates.size(); i++) {
                        if (minDates.get(i).getName().equals(minDate)) {
                            start = i;
                            break;
                        }
                    }
                    for (int i = 0; i < maxDates.size(); i++) {
                        if (maxDates.get(i).getName().equals(maxDate)) {
                            end = i;
                            break;
                        }
                    }
                    optionsPickerView.setSelectOptions(start, end);
                    optionsPickerView.show();
                    return;
                }
            }
            initPickView();
        });
        // Dismissing the menu while the time tab is current also refreshes the statistics.
        dropDownMenu.setCancelListener((view) -> {
            if (dropDownMenu.getCurrentTabPosition() == 2) {
                refreshStatistic();
            }
        });

        // Must come after all three views are added, since titles and views are passed in matching
        // order.
        dropDownMenu.setDropDownMenu(tabTitles, mPopViews, contentView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            minDate = bundle.getString("MinDate");
            maxDate = bundle.getString("MaxDate");

            pointLatMin = bundle.getString("PointLatMin");
            pointLatMax = bundle.getString("PointLatMax");

            pointLonMin = bundle.getString("PointLonMin");
            pointLonMax = bundle.getString("PointLonMax");

            // The int key is the same value refreshStatistic sends and onStop stores.
            selectedHouseType = HouseType.Companion.valueOf(bundle.getInt("HouseType"));

            businessType = bundle.getInt("businessType");

            selectedDepart = (CompanyDepartmentsEntity) bundle.getSerializable("SelectedDepartment");
            selectedUser = (UserModelEntity) bundle.getSerializable("SelectedUser");

            // The list extras are read without a null check, so a launching bundle must contain
            // both.
            departs.addAll((List<CompanyDepartmentsEntity>) bundle.getSerializable("Departments"));
            users.addAll((List<UserModelEntity>) bundle.getSerializable("users"));

            dropDownMenu.setTabText(0, selectedHouseType.getTypeName());

            houseTypeAdapter.setSelectedItem(houseTypeFilters.indexOf(selectedHouseType));
            houseTypeAdapter.notifyDataSetChanged();

            // A department is matched by key only when both keys are non-null; a match selects it
            // and puts its name on tab 1.
            for (int i = 0; i < departs.size(); i++) {
                CompanyDepartmentsEntity depart = departs.get(i);
                if (depart.pkCompanyDepartment != null && selectedDepart.pkCompanyDepartment != null) {
                    if (depart.pkCompanyDepartment.equals(selectedDepart.pkCompanyDepartment)) {
                        departmentSimpleAdapter.setSelectedItem(i);
                        dropDownMenu.setTabText(1, selectedDepart.getDepartmentName());
                    }
                }
            }

            // Runs after the department loop, so a matched real employee's name replaces the
            // department name on tab 1.
            for (int i = 0; i < users.size(); i++) {
                UserModelEntity user = users.get(i);
                if (user.pkUser != null && selectedUser.pkUser != null) {
                    if (user.pkUser.equals(selectedUser.pkUser)) {
                        userAdapter.setSelectedItem(i);
                        if (!TextUtils.equals(user.userName, "员工不限")) {
                            dropDownMenu.setTabText(1, user.userName);
                        }
                    }
                }
            }
            // The setSelectedItem calls above are followed by one refresh per adapter.
            departmentSimpleAdapter.notifyDataSetChanged();
            userAdapter.notifyDataSetChanged();
        }

        // Created only after the bundle is read, because the permission scope depends on
        // businessType.
        presenter = new FootprintStatisticPresenter(this, businessType);
        initPickView();
        refreshStatistic();
    }

    @Override
    protected void initEvent() {

    }

    private RecyclerView createSimpleRecyclerView() {
        RecyclerView rvSimpleRecyclerView = (RecyclerView) LayoutInflater.from(this).inflate(com.dalvedor.soft.android.Presentation.R.layout.layout_footprint_map_simple_list, rootGroup, false);
        rvSimpleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        return rvSimpleRecyclerView;
    }

    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FootprintStatisticActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void refreshStatistic() {
        // Null selections or keys become empty strings, which the presenter treats as no filter.
        presenter.fetchFootprintStatistic(selectedHouseType.getValue(), pointLatMin, pointLatMax,
                pointLonMin, pointLonMax, selectedDepart != null && selectedDepart.pkCompanyDepartment != null ? selectedDepart.pkCompanyDepartment.toString() : "",
                selectedUser != null && selectedUser.pkUser != null ? selectedUser.pkUser.toString() : "", minDate, maxDate);
    }

    @Override
    public void afterFetchUserByPermission(List<UserModelEntity> users) {
        // A null or empty list leaves the previous employees and selection in place; otherwise the
        // first entry becomes the selected user.
        if (users != null && users.size() > 0) {
            selectedUser = users.get(0);
            userAdapter.setSelectedItem(0);
            userAdapter.refreshData(users);
        }
    }

    @Override
    public void afterGetProgressResponse(List<StatisticProgressResponse> responses) {
        // Only the first progress entry is used, so the list must not be empty.
        StatisticProgressResponse progressResponse = responses.get(0);
        int maxCount = progressResponse.getMaxCount();
        int percentSurvey = 0;
        int percentVisit = 0;
        int percentOutSign = 0;
        // With a zero maximum all bars stay at 0. For example, a surveyCount of 3 with a maximum
        // of 8 gives 3/8 × 100 = 37.5, truncated to 37.
        if (maxCount != 0) {
            percentSurvey = (int) (((float) progressResponse.surveyCount / maxCount) * 100);
            percentVisit = (int) (((float) progressResponse.visitCount / maxCount) * 100);
            percentOutSign = (int) (((float) progressResponse.outSignCount / maxCount) * 100);
        }
        tvSurvey.setText(String.valueOf(progressResponse.surveyCount));
        tvVisit.setText(String.valueOf(progressResponse.visitCount));
        tvOutSign.setText(String.valueOf(progressResponse.outSignCount));

        // Each bar animates from 0 to its percentage over 800 ms, while the text shows the raw
        // counts.
        ObjectAnimator animatorSurvey = ObjectAnimator.ofInt(pbSurvey, "progress", 0, percentSurvey);
        ObjectAnimator animatorVisit = ObjectAnimator.ofInt(pbVisit, "progress", 0, percentVisit);
        ObjectAnimator animatorOutSign = ObjectAnimator.ofInt(pbOutsign, "progress", 0, percentOutSign);

        animatorSurvey.setDuration(800);
        animatorVisit.setDuration(800);
        animatorOutSign.setDuration(800);

        animatorSurvey.start();
        animatorVisit.start();
        animatorOutSign.start();
    }

    @Override
    public void afterGetListResponse(List<StatisticListResponse> responseList) {
        statisticAdapter.setData(responseList);
    }

    private void initPickView() {
        optionsPickerView = new OptionsPickerView<>(this, "");
        // The day lists and the picker's setup, listener included, are built only inside this
        // branch.
        if (minDates == null || maxDates.size() == 0) {
            minDates = new ArrayList<>();
            maxDates = new ArrayList<>();
            Calendar minCalendar = Calendar.getInstance();
            Date maxDate = DateUtils.Companion.getDate();
            minCalendar.setTime(maxDate);
            // The span runs from one year before today up to today.
            minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 1);
            Date minDate = minCalendar.getTime();

            // The millisecond gap divided by 86,400,000 ms per day gives 365, or 366 when the year
            // spans a leap day.
            int distance = (int) ((maxDate.getTime() - minDate.getTime()) / (24 * 60 * 60 * 1000));
            // Counting i down to 0 puts the oldest day first and today last; a gap of 365 yields
            // 366 options, with today at index 365.
            for (int i = distance; i >= 0; i--) {
                minCalendar.setTime(maxDate);
                minCalendar.set(Calendar.DATE, minCalendar.get(Calendar.DATE) - i);
                minDates.add(new Option(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", minCalendar.getTime()),
                        DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", minCalendar.getTime()), false));
            }
            // Both picker columns hold the same days, so an index means the same date in either
            // column.
            maxDates.addAll(minDates);

            optionsPickerView.setPicker(minDates, maxDates, "至");
            optionsPickerView.setCyclic(false);
            // Both columns open on today.
            optionsPickerView.setSelectOptions(minDates.size() - 1, maxDates.size() - 1);
            optionsPickerView.setDialogOutSideCancelable(true);
            optionsPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
                Date startDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", minDates.get(options1).getName());
                Date endDate = DateUtils.Companion.formatTimeToDate("yyyy-MM-dd", maxDates.get(option2).getName());
                // A start after the end is rejected with a warning and the stored dates stay
                // unchanged; equal dates are accepted.
                if (startDate.getTime() > endDate.getTime()) {
                    ToastUtils.showWarnMsg(FootprintStatisticActivity.this, "结束日期须大于等于开始日期！");
                    return;
                }
                // The explicit this is needed because the local Date variables minDate and maxDate
                // shadow the fields here.
                FootprintStatisticActivity.this.minDate = minDates.get(options1).getName();
                FootprintStatisticActivity.this.maxDate = maxDates.get(option2).getName();
                refreshStatistic();
            });
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_footprint_statistic;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止时通过 EventBus 同步当前筛选数据
        Bundle bundle = new Bundle();
        // Uses the keys initData reads; the area bounds and businessType are not included.
        bundle.putInt("HouseType", selectedHouseType.getValue());
        bundle.putString("MinDate", minDate);
        bundle.putString("MaxDate", maxDate);
        bundle.putSerializable("SelectedDepartment", selectedDepart);
        bundle.putSerializable("SelectedUser", selectedUser);
        // The casts hold because both fields are ArrayLists.
        bundle.putSerializable("Departments", (Serializable) departs);
        bundle.putSerializable("users", (Serializable) users);

        EventModel<Bundle> eventModel = new EventModel<>("syncFootprintData", bundle);
        EventBus.getDefault().post(eventModel);
    }
}
