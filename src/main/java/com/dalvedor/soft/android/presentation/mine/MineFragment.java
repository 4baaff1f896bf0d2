/*
 * Builds the personal tab screen: a business-card header, a grid of marketing entries, fixed
 * shortcut rows, a user-configurable function grid, a monthly statistics grid, points figures and
 * a VIP level badge. Most loading is driven by setUserVisibleHint. The first visible call loads
 * the business display setting, which then refreshes statistics, and also loads the VR account,
 * head image, VIP info and card info; later visible calls refresh statistics directly. Card
 * settings and module settings are fetched at most once per device date, by comparing a stored
 * date string with today's and otherwise reading the local database. EventBus handlers re-run
 * parts of this flow, and several fields carry state between the network callbacks, the click
 * handlers and the card screen launch.
 */
package com.dalvedor.soft.android.presentation.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.module.biz.mine.certification.manager.CertificationManager;
import com.dalvedor.module.biz.mine.functionmanage.FunctionManagerAdapter;
import com.dalvedor.module.biz.mine.monthlystatics.RefreshMineOrderingList;
import com.dalvedor.module.biz.mine.monthlystatics.RefreshStatisticsOpenEvent;
import com.dalvedor.module.biz.mine.monthlystatics.adapter.MonthlyStatisticsAdapter;
import com.dalvedor.module.biz.mine.monthlystatics.view.WholeTendencyView;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity;
import com.dalvedor.module.sdk.domain.entity.MobileSettingsUserEntity;
import com.dalvedor.module.sdk.domain.entity.UserCardSettingEntity;
import com.dalvedor.module.sdk.domain.entity.UserCardSettingEntityDao;
import com.dalvedor.module.sdk.domain.event.RefreshEvent;
import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean;
import com.dalvedor.module.sdk.domain.model.LoginInfoEntity;
import com.dalvedor.module.sdk.domain.model.VRAccountEntity;
import com.dalvedor.module.sdk.domain.model.mine.CompanyScoreModel;
import com.dalvedor.module.sdk.domain.model.mine.MarketCustomer;
import com.dalvedor.module.sdk.domain.model.mine.MarketCustomerBean;
import com.dalvedor.module.sdk.domain.sp.ActiveSpBean;
import com.dalvedor.module.sdk.net.apis.FeedbackApi;
import com.dalvedor.module.sdk.net.apis.key.KeyApi;
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockAccountRes;
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AllBusinessDisplayModel;
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel;
import com.dalvedor.module.sdk.net.apis.vip.MineVipApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.DynamicLauncher;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.track.TrackManager;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.module.sdk.utils.WebHelper;
import com.dalvedor.module_common.utils.FormatUtils;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.PosterModel;
import com.dalvedor.soft.android.AccountSoft.SystemSettingActivity;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.wigdets.PunchDialog;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.CollegeMainActivity;
import com.dalvedor.soft.android.poster.houseposter.RefreshCardBgEvent;
import com.dalvedor.soft.android.poster.houseposter.RefreshHeadImageEvent;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.UserDetailActivity;
import com.dalvedor.soft.android.presentation.mine.adapter.MarketCustomerAdapter;
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The initEvent method attaches listeners to views assigned in initView, so it relies on initView
 * having run first.
 */
public class MineFragment extends BaseLazyFragment {

    /**
     * ivSettings is a TextView, not an image, because initView recolours it with setTextColor; the
     * four point views are filled by getCompanyScoreUserSta.
     */
    private TextView ivSettings, tvTodayPoint, tvWeekPoint, tvMonthPoint, tvMonthRank;
    private TextView tvPhone;
    private TextView tvName;
    private TextView tvCompanyName;
    private TextView tvDepartmentAddress;
    private TextView tvOuterName;

    /**
     * ivCertify is hidden in initView unless Session.isDalvedor is set, and its image is chosen in
     * getCompanyVipInfo from certifyStatus.
     */
    private ImageView ivHead, ivCertify;
    private ImageView mIvLevel;
    /**
     * Each row gets a click listener in initEvent; llReport is made invisible there when the
     * EstateReport permission is missing.
     */
    private LinearLayout llApproval, llContract, llEmail, llAttendance, llProjectCustomer, llProjectHouse, llProjectManager, llProjectTask, llKJL, llMK, llMjyl, llSign, llReport, llMonthlyMore,
            llFunctionManager, llPoints;
    /**
     * Receives a fresh FunctionManagerAdapter and layout manager on every refreshMineFunction
     * call.
     */
    RecyclerView rlAlwaysFunctionList;
    /**
     * Receives a fresh MonthlyStatisticsAdapter and layout manager on every
     * refreshMonthlyStatistics call.
     */
    RecyclerView rvMonthlyStatics;
    private RecyclerView rvMarketCustomer;
    /**
     * Holds the fixed list of eight marketing entries built in initView; the click handler in
     * initEvent reads entries back from this adapter's data.
     */
    private MarketCustomerAdapter marketCustomerAdapter;
    MonthlyStatisticsAdapter monthlyStatisticsAdapter;
    /**
     * Both containers open the same card screen; clBgContainer also receives the card background
     * loaded by loadBg.
     */
    private ConstraintLayout clMyCard, clBgContainer;

    /**
     * Stays as the layout sets it until the first visible load in setUserVisibleHint makes it
     * visible.
     */
    private View scrollView;
    private TitleBar titleBar;

    /**
     * Matched in onActivityResult to decide whether the head image may need reloading.
     */
    private final int REQUEST_FOR_USER_DETAIL = 701;
    /**
     * Default card background, replaced by the card setting's own path when it has one, and passed
     * on to the card screen when a card container is clicked.
     */
    private String bgPath = "https://upgrade.appvendor.example/download/mobile/UserCard/default_bg.png";
    /**
     * Both QR fields come from the card setting and can be overwritten by a RefreshHeadImageEvent;
     * they are passed unchanged to the card screen.
     */
    private String wechatQRCodePath;
    private int showQRCodeType;
    /**
     * Parsed from preferences on the first visible load; when it is null or has status 0, the VR
     * entry opens the introduction screen instead of VR management.
     */
    private VRAccountEntity vrAccount;
    /**
     * The four VIP fields are written only by a successful getCompanyVipInfo; vipName stays empty
     * until then, which makes the level icon click show a toast instead of opening the VIP center.
     */
    private int vipLevel;
    private String vipName;
    private int vipValue;
    private int certifyStatus;
    /**
     * Latest feedback notification from the CMS; the Feedback entry creates an empty one when none
     * has arrived so the launcher never receives null.
     */
    private FeedbackNotificationBean notificationBean;
    /**
     * Counter filled in getFeedbackNotification's doOnNext, added to the red point in doFinally
     * and then reset to 0, so it never carries over between calls.
     */
    private int notificationNum = 0;
    /**
     * Set on the first visible call so the one-time loads in setUserVisibleHint run only once per
     * fragment instance.
     */
    private boolean loaded = false;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Binds every view, builds the marketing entries with an icon set chosen by the session flag
     * isDalvedor, and shows or hides the points block and the level icon. Shortcut row icons are
     * replaced only in the non-isDalvedor branch; otherwise the layout's own icons stay.
     */
    @Override
    public void initView() {
        ivSettings = findView(R.id.iv_mine_setting);
        tvPhone = findView(R.id.tv_account_phone);
        tvName = findView(R.id.tv_account_name);
        ivHead = findView(R.id.iv_self_second_image);
        rvMarketCustomer = findView(R.id.rvMarketCustomer);
        marketCustomerAdapter = new MarketCustomerAdapter();
        // Four columns, so the eight marketing entries fill two rows of four.
        rvMarketCustomer.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvMarketCustomer.setAdapter(marketCustomerAdapter);
        llApproval = findView(R.id.llApproval);
        llContract = findView(R.id.llContract);
        llSign = findView(R.id.llSign);
        llAttendance = findView(R.id.llAttendance);
        llEmail = findView(R.id.llEmail);
        llReport = findView(R.id.llReport);
        llProjectCustomer = findView(R.id.llProjectCustomer);
        llProjectHouse = findView(R.id.llProjectHouse);
        llProjectManager = findView(R.id.llProjectManager);
        llProjectTask = findView(R.id.llProjectTask);
        llKJL = findView(R.id.llKJL);
        llMK = findView(R.id.llMK);
        llMjyl = findView(R.id.llMjyl);

        titleBar = findView(com.dalvedor.optimize.R.id.title_bar);

        mIvLevel = findView(R.id.iv_mine_level);
        ivCertify = findView(R.id.ivCertify);
        if (!Session.isDalvedor) {
            ivCertify.setVisibility(View.GONE);
        }

        llMonthlyMore = findView(R.id.llMonthlyMore);
        llFunctionManager = findView(R.id.llFunctionManager);
        rlAlwaysFunctionList = findView(R.id.rlAlwaysFunctionList);
        rvMonthlyStatics = findView(R.id.rvMonthlyStatics);

        clMyCard = findView(R.id.cl_my_card);
        tvDepartmentAddress = findView(R.id.tv_department_address);
        tvCompanyName = findView(R.id.tv_company_name);
        tvOuterName = findView(R.id.tv_out_name);
        clBgContainer = findView(R.id.clBgContainer);
        scrollView = findView(R.id.scroll_view);

        tvTodayPoint = findView(R.id.tvTodayPoint);
        tvWeekPoint = findView(R.id.tvWeekPoint);
        tvMonthPoint = findView(R.id.tvMonthPoint);
        tvMonthRank = findView(R.id.tvMonthRank);
        llPoints = findView(R.id.llPoints);

        List<MarketCustomerBean> marketCustomers = new ArrayList<>();

        // Without isDalvedor, the settings text turns white and both the marketing entries and the
        // shortcut rows use the "_gm" icon variants; the else branch switches only the marketing
        // icons.
        if (!Session.isDalvedor) {
            ivSettings.setTextColor(0xffffffff);
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Visitor, R.drawable.icon_mine_visitor_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Digital, R.drawable.icon_mine_digital_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.News, R.drawable.icon_mine_news_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Share, R.drawable.icon_mine_share_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Joke, R.drawable.icon_mine_joke_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Poster, R.drawable.icon_mine_poster_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Program, R.drawable.icon_mine_program_gm));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Mls, R.drawable.icon_mine_mls_gm));

            ((ImageView) findView(R.id.ivApproval)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_approval_gm));
            ((ImageView) findView(R.id.ivContract)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_contract_gm));
            ((ImageView) findView(R.id.ivSign)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_sign_gm));
            ((ImageView) findView(R.id.ivAttendance)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_attendance_gm));
            ((ImageView) findView(R.id.ivEmail)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_email_gm));
            ((ImageView) findView(R.id.ivReport)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_report_gm));
            ((ImageView) findView(R.id.ivProjectCustomer)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_customer_gm));
            ((ImageView) findView(R.id.ivProjectHouse)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_house_gm));
            ((ImageView) findView(R.id.ivProjectManager)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_manager_gm));
            ((ImageView) findView(R.id.ivProjectTask)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_task_gm));
            ((ImageView) findView(R.id.ivKJL)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_kjl_gm));
            ((ImageView) findView(R.id.ivMK)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_project_mk_gm));
            ((ImageView) findView(R.id.ivMjyl)).setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_mjyl_gm));
        } else {
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Visitor, R.drawable.icon_mine_visitor));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Digital, R.drawable.icon_mine_digital));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.News, R.drawable.icon_mine_news));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Share, R.drawable.icon_mine_share));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Joke, R.drawable.icon_mine_joke));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Poster, R.drawable.icon_mine_poster));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Program, R.drawable.icon_mine_program));
            marketCustomers.add(new MarketCustomerBean(MarketCustomer.Mls, R.drawable.icon_mine_mls));
        }
        // setNewData replaces any previous adapter content with the eight entries built above.
        marketCustomerAdapter.setNewData(marketCustomers);
        View pointsLayout = findView(R.id.pointsLayout);
        // The points block is shown only when scoreEnable is exactly 1; any other value, including
        // 0, hides it.
        if (CompanySettings.getInstance().companiesEntity.scoreEnable == 1) {
            pointsLayout.setVisibility(View.VISIBLE);
        } else {
            pointsLayout.setVisibility(View.GONE);
        }

        // The level icon is shown only when Session.isDalvedor is set, matching the VIP info fetched
        // in setUserVisibleHint.
        mIvLevel.setVisibility(Session.isDalvedor ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the department address from the local database and the company and department line
     * from the session, then loads the card setting either from the network or from the local
     * table. The network path is taken when the stored card date differs from the device's current
     * date.
     */
    private void showInfo() {
        String pkCompanyDepartment = Session.getPKDepartment();
        CompanyDepartmentsEntity department = SQLiteManager.queryRawOne(CompanyDepartmentsEntity.class,
                "where PKCompanyDepartment='" + pkCompanyDepartment + "'");
        // The address is written only when the department row and its address both exist;
        // otherwise the view keeps its current text.
        if (department != null) {
            if (department.address != null) {
                tvDepartmentAddress.setText(department.address);
            }
        }
        // The company and department names are joined with a middle dot, for example "Acme·Sales".
        tvCompanyName.setText(Session.getCompanyName() + "·" + Session.getDepartmentName());

        // 过一天拉一次名片
        if (!SharePrefManager.Companion.getUserCardSettingTime().equals(DateUtils.Companion.getTimeNowByDevice())) {
            ApiManager.getInstance().getUserSetting()
                    .getUserCardSetting(Session.getPKUser())
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(response -> {
                        if (response.isOk()) {
                            UserCardSettingEntity entity = response.getData();
                            // Saving the entity before storing the date gives the local branch
                            // below a row to read for the rest of the day.
                            SQLiteManager.daoSession.getUserCardSettingEntityDao().insertOrReplace(entity);
                            initUserCardSetting(entity);
                            SharePrefManager.Companion.setUserCardSettingTime(DateUtils.Companion.getTimeNowByDevice());
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            // Takes the first stored row for the current user; this branch expects at least one
            // such row, which the network branch saves before recording the date.
            List<UserCardSettingEntity> list = SQLiteManager.daoSession.getUserCardSettingEntityDao().queryBuilder()
                    .where(UserCardSettingEntityDao.Properties.PkUser.eq(Session.getPKUser())).list();
            initUserCardSetting(list.get(0));
        }
    }

    /**
     * Copies the QR settings into fields, picks the background and text colour, and fills name,
     * phone and outer title, falling back to session values when the card leaves them empty. A
     * null entity changes nothing.
     */
    private void initUserCardSetting(UserCardSettingEntity entity) {
        int textColor = ContextCompat.getColor(mActivity, R.color.house_text_type);
        // 设置名片底部颜色，默认第一张的时候字为黑色其余为白字
        int textColorTwo = ContextCompat.getColor(mActivity, R.color.white);
        if (entity != null) {

            wechatQRCodePath = entity.getWechatQRCodePath();
            showQRCodeType = entity.getShowQRCodeType();

            // Example: an empty background path or one equal to the default URL loads the default
            // image with the dark house_text_type colour; any other path loads that image with
            // white text.
            if (!TextUtils.isEmpty(entity.getCardBackgroundImagePath())) {
                bgPath = entity.getCardBackgroundImagePath();
                if (bgPath.equals("https://upgrade.appvendor.example/download/mobile/UserCard/default_bg.png")) {
                    loadBg(bgPath, textColor);
                } else {
                    loadBg(bgPath, textColorTwo);
                }
            } else {
                loadBg("https://upgrade.appvendor.example/download/mobile/UserCard/default_bg.png", textColor);
            }

            if (!TextUtils.isEmpty(entity.getShowName())) {
                tvName.setText(entity.getShowName());
            } else {
                tvName.setText(Session.getUserName());
            }
            // If both the card phone and the session cellphone are empty, the phone view keeps
            // whatever text it had.
            if (!TextUtils.isEmpty(entity.getShowTel())) {
                tvPhone.setText(entity.getShowTel());
            } else if (!TextUtils.isEmpty(Session.getCellphone())) {
                tvPhone.setText(Session.getCellphone());
            }
            tvOuterName.setText(entity.getOutTitle());
        }
    }

    /**
     * Applies the text colour to all five header texts at once, then loads the image with Glide as
     * a bitmap into a custom target tied to this fragment's lifecycle. The container background
     * becomes the placeholder when loading starts and the decoded bitmap when it is ready.
     */
    private void loadBg(String url, int textColor) {
        tvName.setTextColor(textColor);
        tvPhone.setTextColor(textColor);
        tvOuterName.setTextColor(textColor);
        tvCompanyName.setTextColor(textColor);
        tvDepartmentAddress.setTextColor(textColor);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_bg_my_card1)
                .error(R.drawable.icon_bg_my_card1);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The placeholder passed here is the icon_bg_my_card1 drawable set in the
                        // options, so the container is never left with a stale background while a
                        // new card loads.
                        clBgContainer.setBackground(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        clBgContainer.setBackground(new BitmapDrawable(resource));
                    }
                });
    }

    /**
     * Builds a flag by summing a mapped value for each displayed business, works out the date
     * range and the query scope from permissions, then asks the server for statistics and hands
     * the result to a new adapter. The displayed list comes from the JSON cached per user by
     * getBusinessDisplaySetting.
     */
    private void refreshMonthlyStatistics() {
        int monthlyStatisticsFlag = 0;

        // Each mapped value is a distinct power of two, so for distinct names the sum acts as a
        // bitmask. Example: Deals, Demands, Achievements and Keys give 512 + 1024 + 1 + 2048 =
        // 3585.
        Map<String, Integer> map = new HashMap<>();
        map.put("Deals", 512);
        map.put("Demands", 1024);
        map.put("Keys", 2048);
        map.put("Achievements", 1);
        map.put("DealsVisitsAdded", 32);
        map.put("DemandsVisitsAdded", 64);
        map.put("DealsAdded", 2);
        map.put("DemandsAdded", 4);
        map.put("DealTrackingsAdded", 8);
        map.put("DemandTrackingsAdded", 16);
        monthlyStatisticsAdapter = new MonthlyStatisticsAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        rvMonthlyStatics.setLayoutManager(layoutManager);
        rvMonthlyStatics.setAdapter(monthlyStatisticsAdapter);

        // The key and scope both include the user pk, so each user reads only their own cached
        // list.
        String businessDisplayModelJsonStr = SharedPrefUtils.getString(mActivity, "businessDisplayModelJson" + Session.getPKUser(), "", Session.getPKUser());
        // When nothing usable is cached, fromJsonList can be null, and the check below then adds
        // no items and leaves the flag at 0.
        List<BusinessDisplayModel> fromJsonList = new Gson().fromJson(businessDisplayModelJsonStr, new TypeToken<List<BusinessDisplayModel>>() {
        }.getType());
        if (!monthlyStatisticsAdapter.getData().isEmpty()) {
            monthlyStatisticsAdapter.getData().clear();
        }
        List<BusinessDisplayModel> bdmList = new ArrayList<>();
        if (fromJsonList != null && fromJsonList.size() != 0) {
            for (int i1 = 0; i1 < fromJsonList.size(); i1++) {
                // Only entries with displayStatus 1 are kept, in their stored order, and the same
                // filtered list drives both the adapter and the flag.
                if (fromJsonList.get(i1).getDisplayStatus() == 1) {
                    bdmList.add(fromJsonList.get(i1));
                }
            }
            monthlyStatisticsAdapter.addData(bdmList);
        }

        for (int i1 = 0; i1 < bdmList.size(); i1++) {
            String businessName = bdmList.get(i1).getBusinessName();
            // A name missing from the map lowers the flag by 1 rather than adding a bit. Example:
            // the four default names plus one unknown name give 3585 - 1 = 3584.
            if (map.get(businessName) == null) {
                monthlyStatisticsFlag--;
            } else {
                monthlyStatisticsFlag += map.get(businessName);
            }
        }

        // The returned calendar is moved to the Monday of its week, counting weeks from Monday, so
        // a Sunday becomes the Monday six days before it. The range ends at the current moment.
        Calendar weekStart = WholeTendencyView.Companion.getSelectedCalendar(Calendar.WEEK_OF_MONTH,
                0);
        weekStart.setFirstDayOfWeek(Calendar.MONDAY);
        weekStart.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        // Both ends are formatted with the short date pattern, so the request carries dates
        // without a time part.
        String startTime = DateUtils.Companion.getTimeByFormat(DateUtils.Companion.getDateShortFormat().toPattern(), weekStart.getTime());

        Calendar weekEnd = Calendar.getInstance();

        String endTime = DateUtils.Companion.getTimeByFormat(DateUtils.Companion.getDateShortFormat().toPattern(), weekEnd.getTime());

        //权限
        DalvedorMobilePermissionsEntity viewStatistics = DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics);
        CompanySettings companySettings = CompanySettings.getInstance();
        if (viewStatistics != null) {
            if (viewStatistics.permissionScope == PermissionScope.Company) {
                queryScope = 5;
            } else if (viewStatistics.permissionScope == PermissionScope.Region) {
                // With regions disabled, or with groups disabled in the Group branch, nothing is
                // assigned, so queryScope and the id fields keep the values from an earlier call,
                // or 0 and empty strings on the first.
                if (companySettings.EnableRegion) {
                    // Depending on the session region id, this uses department scope 3 with the
                    // department pk, or region scope 4 with the region pk.
                    if (Session.getPKCompanyRegion().equals("00000000-0000-0000-0000-000000000000")) {
                        queryScope = 3;
                        pkCompanyDepartment = Session.getPKDepartment();
                    } else {
                        queryScope = 4;
                        pkCompanyRegion = Session.getPKCompanyRegion();
                    }
                }
            } else if (viewStatistics.permissionScope == PermissionScope.Department) {
                queryScope = 3;
                pkCompanyDepartment = Session.getPKDepartment();
            } else if (viewStatistics.permissionScope == PermissionScope.Group) {
                if (companySettings.EnableGroup) {
                    // The same choice for groups: user scope 1 with the user pk, or group scope 2
                    // with the group pk.
                    if (Session.getPKCompanyGroup().equals("00000000-0000-0000-0000-000000000000")) {
                        queryScope = 1;
                        pkUser = Session.getPKUser();
                    } else {
                        queryScope = 2;
                        pkCompanyGroup = Session.getPKCompanyGroup();
                    }
                }
            } else if (viewStatistics.permissionScope == PermissionScope.User) {
                queryScope = 1;
                pkUser = Session.getPKUser();
            }
        } else {
            queryScope = 1;
            pkUser = Session.getPKUser();
        }

        // The company pk is always sent; the region, department, group and user ids come from the
        // fields, so only the ones written by the scope logic above hold values for this query.
        ApiManager.getInstance().getBusinessStatics().getOverallStatistic(monthlyStatisticsFlag, queryScope, startTime, endTime, -1, Session.getPKCompany(), pkCompanyRegion, pkCompanyDepartment, pkCompanyGroup, pkUser)
                .compose(RxKtSchedulers.transform("refreshMonthlyStatistics"))
                .doOnNext(response -> {
                    if (response.isOk()) {
                        if (response.getData() != null) {
                            // Only an ok response with non-null data reaches the adapter;
                            // otherwise the grid keeps the filtered entries without server
                            // figures.
                            monthlyStatisticsAdapter.getBusinessData(response.getData());
                        }
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Replaced on every refreshMineFunction call; getFeedbackNotification and jumpToFragment use
     * whichever instance is current.
     */
    FunctionManagerAdapter functionAdapter;

    /**
     * Recreates the function grid and its click handling, then loads module settings.
     * setUserVisibleHint calls this before getFeedbackNotification, so functionAdapter is set when
     * that request's doFinally updates the red point.
     */
    private void refreshMineFunction() {
        functionAdapter = new FunctionManagerAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
        rlAlwaysFunctionList.setLayoutManager(layoutManager);
        rlAlwaysFunctionList.setNestedScrollingEnabled(false);
        rlAlwaysFunctionList.setAdapter(functionAdapter);
        if (!functionAdapter.getData().isEmpty()) {
            functionAdapter.getData().clear();
        }
        // Each item's ModuleName is routed through jumpToFragment, which ignores names it does not
        // know.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            FunctionManagerAdapter fioAdapter = (FunctionManagerAdapter) adapter;
            MobileSettingsUserEntity entity = fioAdapter.getItem(position);
            jumpToFragment(entity.ModuleName);
        });
        // The adapter's items are filled by refreshData at the end of getModuleDisplaySetting, on
        // the cached path as well as the network path.
        getModuleDisplaySetting();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The result of the user detail screen comes back through onActivityResult with this
        // request code, where a changed photo reloads the head image.
        ivHead.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), UserDetailActivity.class);
            intent.putExtra("User", SNSUsersModel.getSNSUserMyself());
            intent.putExtra("IsComeFromMine", true);
            startActivityForResult(intent, REQUEST_FOR_USER_DETAIL);
        });
        // 进名片
        clBgContainer.setOnClickListener(view1 -> {
            Launcher.Companion.enterMyCardActivity(
                    bgPath,
                    String.valueOf(tvName.getText()),
                    String.valueOf(tvPhone.getText()),
                    String.valueOf(tvOuterName.getText()),
                    String.valueOf(tvCompanyName.getText()),
                    String.valueOf(tvDepartmentAddress.getText()),
                    wechatQRCodePath,
                    showQRCodeType
            );
        });
        // 跳转设置
        ivSettings.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SystemSettingActivity.class));
        });
        // Passing null clears the title bar's back image.
        titleBar.setBackImageDrawable(null);
        clMyCard.setOnClickListener(view -> {
            Launcher.Companion.enterMyCardActivity(
                    bgPath,
                    String.valueOf(tvName.getText()),
                    String.valueOf(tvPhone.getText()),
                    String.valueOf(tvOuterName.getText()),
                    String.valueOf(tvCompanyName.getText()),
                    String.valueOf(tvDepartmentAddress.getText()),
                    wechatQRCodePath,
                    showQRCodeType
            );
        });
        // Dispatches on the entry's enum value; some cases record a tracking event before
        // navigating.
        marketCustomerAdapter.setOnItemClickListener((adapter, view, position) -> {
            MarketCustomerBean customerBean = (MarketCustomerBean) adapter.getData().get(position);
            switch (customerBean.getMarketCustomer()) {
                case Visitor:
                    TrackUtil.INSTANCE.add(683, "2", null);
                    Launcher.Companion.enterMicroChatClientActivity(10);
                    break;
                case Digital:
                    WebHelper.INSTANCE.goDigital();
                    break;
                case News:
                    TrackUtil.INSTANCE.add(1006, "", null);
                    LauncherNew.INSTANCE.enterHouseNewsActivity();
                    break;
                case Share:
                    HashMap<String, Object> shareParams = new HashMap<>();
                    shareParams.put("type", 2);
                    TrackUtil.INSTANCE.add(842, "", shareParams);
                    // For Share, the share screen opens only from the FileLoader callback, after
                    // the poster file has been loaded.
                    PosterModel posterModel = new PosterModel(mActivity);
                    FileLoader.loadFile(mActivity, posterModel, path -> {
                        Launcher.Companion.enterShareGuestActivity(0);
                    });
                    break;
                case Joke:
                    TrackUtil.INSTANCE.add(185, "", null);
                    Launcher.Companion.enterMarketSource(0, -1);
                    break;
                case Poster:
                    Launcher.Companion.enterMinePosterActivity(0);
                    break;
                case Program:
                    // For Program, a return value of 1 shows a toast and stops before the mini
                    // program launcher is called.
                    if (VipAccountHelper.INSTANCE.isXcxOpen() == 1) {
                        ToastUtils.showWarnMsg(requireContext(), "小程序未授权");
                        return;
                    }
                    Launcher.Companion.enterMiniProgram();
                    break;
                case Mls:
                    WebHelper.INSTANCE.goMls();
                    break;
            }
        });
        llApproval.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(171, "", null);
            Launcher.Companion.enterApprovalManageActivity();
        });
        llContract.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(802, "", null);
            Launcher.Companion.enterContractActivity();
        });
        llSign.setOnClickListener(view -> {
            Launcher.Companion.enterContractSignActivity();
        });
        llAttendance.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(403, "", null);
            jumpToAttendance();
        });
        llEmail.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(670, "", null);
            Launcher.Companion.enterOAEmailListActivity();
        });
        // Checked once when listeners are attached; an invisible view keeps its space in the
        // layout and receives no clicks, so the listener below is unreachable without the
        // permission.
        if (!DalvedorPermission.hasPermission(PermissionType.EstateReport)) {
            llReport.setVisibility(View.INVISIBLE);
        }
        llReport.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("entry_type", 3);
            TrackUtil.INSTANCE.add(833, "", params);
            // The report page URL carries the current user pk and city code as query parameters.
            String webUrl = Constants.VSHOW_SERVER + "mEstate/#/report/list?" + "_pkUser=" + Session.getPKUser() + "&cityCode=" + Session.getCityCode();
            Launcher.Companion.enterX5WebActivity(webUrl);
        });

        mIvLevel.setOnClickListener(view -> {
            // vipName is empty until getCompanyVipInfo succeeds, and that call runs only when
            // isDalvedor is set, so otherwise this click always shows the toast.
            if (TextUtils.isEmpty(vipName)) {
                ToastUtils.showShortMsg(getActivity(), "网络连接失败");
                return;
            }
            LauncherNew.INSTANCE.enterVipCenter(vipLevel, vipValue, vipName, certifyStatus);
        });

        llMonthlyMore.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(146, "", null);
            Launcher.Companion.enterMonthlyStatisticsActivity();
        });

        llFunctionManager.setOnClickListener(view -> {
            Launcher.Companion.enterAlwaysFunctionManagerActivity();
        });
        llPoints.setOnClickListener(view -> {
            WebHelper.INSTANCE.goScoreWeb();
        });
        llProjectCustomer.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectCustomer();
        });
        llProjectHouse.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectHouse();
        });
        llProjectManager.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectManager();
        });
        llProjectTask.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectTask();
        });
        llKJL.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectKJL();
        });
        llMK.setOnClickListener(view -> {
            WebHelper.INSTANCE.goProjectMK();
        });
        llMjyl.setOnClickListener(view -> {
            WebHelper.INSTANCE.goMjyl();
        });
    }

    /**
     * Opens attendance only after three checks in order: attendance enabled for the company, a
     * stored rules entity, and at least one sign method enabled. Each failure shows a PunchDialog
     * with its own code and returns.
     */
    private void jumpToAttendance() {
        if (!CompanySettings.getInstance().UseAttendance) {
            new PunchDialog(mActivity, 6).show();
            return;
        }
        AttendanceRulesEntity entity = AttendanceRulesEntity.getEntityFromSql();
        if (entity == null) {
            new PunchDialog(mActivity, 7).show();
            return;
        }
        // Both WiFi and location signing at 0 count as no usable sign method and get the same
        // dialog code as attendance being disabled.
        if (entity.wiFiSignEnabled == 0 && entity.locationSignEnabled == 0) {
            new PunchDialog(mActivity, 6).show();
            return;
        }
        startActivity(new Intent(mActivity, AttendanceMainActivity.class));
    }

    /**
     * Maps a module name from the function grid to its screen. Rapid repeat clicks are dropped by
     * the fast-click check, and names without a case do nothing.
     */
    private void jumpToFragment(String ModuleName) {
        if (com.dalvedor.vrcamera.util.FastClickUtils.isFastClick()) {
            return;
        }
        switch (ModuleName) {
            case "Feedback": {
                // Any red point count above 0 is passed as 1, otherwise 0. After launching, the
                // current time and the notification's pk are saved, so getFeedbackNotification
                // stops counting that notification once its pk matches the saved one.
                int feedbackFlag = functionAdapter.getRedPoint("Feedback");
                if (notificationBean == null) {
                    notificationBean = new FeedbackNotificationBean();
                }
                Launcher.Companion.enterFeedBack(feedbackFlag <= 0 ? 0 : 1, notificationBean, 0);
                SharePrefManager.Companion.setFeedbackSearchTime(DateUtils.Companion.getTimeNow());
                SharePrefManager.Companion.setFeedbackNotification(notificationBean.getPkUserFeedback());
                break;
            }
            case "Footprints":
                Launcher.Companion.enterFootPrintActivity();
                break;
            case "Video": {
                Launcher.Companion.enterVideoListActivity();
                break;
            }
            case "VR": {
                // vrAccount is null when no account was cached or parsing failed on the first
                // visible load.
                if (vrAccount == null || vrAccount.getStatus() == 0) {
                    VrIntroduceActivity.startActivity(mActivity);
                } else {
                    Launcher.Companion.enterVRManageActivity();
                }
                break;
            }
            case "VRTask": {
                DynamicLauncher.Companion.enterVrOrderList();
                break;
            }
            case "AppointmentVisit": {
                TrackUtil.INSTANCE.add(112, "", null);
                Launcher.Companion.enterOrderSeeHouseActivity();
                break;
            }
            case "Favorite": {
                TrackManager.INSTANCE.addPath("收藏");
                Launcher.Companion.enterHouseCollect();
                break;
            }
            case "Currency":
                Launcher.Companion.enterMyCoinsActivity();
                break;
            case "HouseCorrection": {
                LauncherNew.INSTANCE.enterHouseCorrection();
                break;
            }
            case "SmartLock": {
                // The permission is checked before any network call; getSmartLockAccount then
                // opens the add-lock screen only if an access token is configured.
                if (!DalvedorPermission.hasPermission(PermissionType.AddKey)) {
                    ToastUtils.showWarnMsg(mActivity, "无添加钥匙权限，请先配置权限。");
                    return;
                }
                getSmartLockAccount();
                break;
            }
            case "VitualPhone": {
                Launcher.Companion.enterVirtualActivity();
                break;
            }
            case "CustomerService": {
                LauncherNew.INSTANCE.enterVipService();
                break;
            }
            case "University": {
                Intent intent = new Intent(mActivity, CollegeMainActivity.class);
                mActivity.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every visible call records a tracking event, refreshes the virtual phone info, the function
     * grid and the points, and, when isDalvedor is set, the feedback red point. Heavier loads run
     * only on the first visible call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            TrackUtil.INSTANCE.add(184, "", null);
            VirtualPhone.getVirtualPhoneAccountInfo(mActivity, null);
            refreshMineFunction();
            getCompanyScoreUserSta();
            if (Session.isDalvedor) {
                getFeedbackNotification();
            }
            // On the first call, statistics are refreshed by getBusinessDisplaySetting's doFinally
            // after the display list is cached; on later calls refreshMonthlyStatistics runs
            // directly, so each visible call refreshes statistics once.
            if (!loaded) {
                loaded = true;
                getBusinessDisplaySetting();
                String account = SharedPrefUtils.getString(mActivity, "VrAccount", "", Session.getPKUser());
                // A parse failure is only printed, leaving vrAccount null so the VR entry falls
                // back to the introduction screen.
                try {
                    vrAccount = com.dalvedor.soft.android.Application.AppLike.Companion.getGson().fromJson(account, VRAccountEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setHeadImage();

                if (Session.isDalvedor) {
                    getCompanyVipInfo();
                }
                showInfo();
                scrollView.setVisibility(View.VISIBLE);
            } else {
                refreshMonthlyStatistics();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent returns early, even for the user detail request code, and
        // the result code itself is never checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_FOR_USER_DETAIL) {
            // The changed-photo flag is cleared in preferences before reloading, so a later result
            // does not trigger another reload unless the photo changes again.
            if (Session.getHasMyPhotoChanged()) {
                ActiveSpBean bean = SharePrefManager.Companion.getActiveSpBean();
                bean.setHasMyPhotoChanged(false);
                SharePrefManager.Companion.setActiveSp(bean);
                setHeadImage();
            }
        }
    }

    private void setHeadImage() {
        ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
    }

    /**
     * Fills today, week and month points through the price formatter and the month rank as plain
     * text. A failed or empty response leaves the views unchanged.
     */
    private void getCompanyScoreUserSta() {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, MineVipApi.class)
                .getCompanyScoreUserSta()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk() && response.getData() != null) {
                        CompanyScoreModel data = response.getData();
                        tvTodayPoint.setText(FormatUtils.INSTANCE.formatPrice(data.getTodayScore()));
                        tvWeekPoint.setText(FormatUtils.INSTANCE.formatPrice(data.getWeekScore()));
                        tvMonthPoint.setText(FormatUtils.INSTANCE.formatPrice(data.getMonthScore()));
                        tvMonthRank.setText(data.getMonthRank() + "");
                    }
                }).subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Fetches the smart lock account and opens the add-lock screen only when its access token is
     * non-empty; otherwise it shows a warning. A response that is not ok does nothing.
     */
    private void getSmartLockAccount() {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, KeyApi.class)
                .getSmartLockAccount()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk()) {
                        SmartLockAccountRes data = response.getData();
                        if (null != data && !TextUtils.isEmpty(data.getAccessToken())) {
                            LauncherNew.INSTANCE.enterAddSmartLock(mActivity, 1, 100);
                        } else {
                            ToastUtils.showWarnMsg(mActivity, "未配置智能门锁授权信息，请先在 钥匙管理-智能门锁 管理中授权账号信息后再操作。");
                        }
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * On success, stores the company VIP rules in the local database, keeps level, growth value,
     * name and certify status for the level click, and sets the certify icon. The level icon is
     * then chosen from the VIP account cached in preferences, not from this response.
     */
    private void getCompanyVipInfo() {
        ApiManager.Companion.getInstance().getVipService().getCompanyVipInfo(Session.getPKCompany())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk() && response.getData() != null) {
                        SQLiteManager.daoSession.getCompanyVipInfoEntityDao().insertOrReplaceInTx(response.getData().getCompanyVipRules());
                        vipLevel = response.getData().getVipLevel();
                        vipValue = response.getData().getGrowthValue();
                        vipName = response.getData().getVipName();
                        certifyStatus = response.getData().getCertifyStatus();
                        // Only certifyStatus 1 shows the certified icon; every other value shows
                        // the uncertified one.
                        ivCertify.setImageResource(certifyStatus == 1 ?
                                R.drawable.icon_certificate : R.drawable.icon_uncertificate);
                        LoginInfoEntity.VipAccountModel vipAccountModel = SharePrefManager.Companion.getVipAccount();
                        if (vipAccountModel != null) {
                            // Statuses other than -1, 0 and 1 leave the level icon as it was;
                            // within status 1, only vipType 2 selects the popularize icon.
                            switch (vipAccountModel.getVipStatus()) {
                                case -1://正式
                                    mIvLevel.setImageResource(R.drawable.icon_mine_standard);
                                    break;
                                case 0://体验
                                    mIvLevel.setImageResource(R.drawable.icon_mine_try);
                                    break;
                                case 1://推广和标准
                                    if (vipAccountModel.getVipType() == 2) {
                                        mIvLevel.setImageResource(R.drawable.icon_mine_popularize);
                                    }else {
                                        mIvLevel.setImageResource(R.drawable.icon_mine_standard);
                                    }
                                    break;
                            }
                        }
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Fetches feedback notifications for the current city and counts the first one as new only if
     * its pk differs from the last one seen, or none was seen, and the current time lies within
     * its begin and end times. The red point then becomes the session feedback count plus that
     * count.
     */
    private void getFeedbackNotification() {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, FeedbackApi.class)
                .getFeedbackFromCMS(Session.getPKCity(), 2)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    if (response.isOk()) {
                        List<FeedbackNotificationBean> data = response.getData();
                        if (data != null && data.size() > 0) {
                            notificationBean = data.get(0);
                            SharePrefManager.Companion.setFeedbackNotificationBean(notificationBean);
                            String pkUserFeedback = SharePrefManager.Companion.getFeedbackNotification();
                            String currentFeedback = data.get(0).getPkUserFeedback();
                            if (TextUtils.isEmpty(pkUserFeedback)
                                    || !pkUserFeedback.equals(currentFeedback)) {
                                Date beginTime = DateUtils.Companion.getDateFormat().parse(data.get(0).getBeginTime());
                                Date endTime = DateUtils.Companion.getDateFormat().parse(data.get(0).getEndTime());
                                Date currentTime = DateUtils.Companion.getDate();
                                // Both ends are inclusive: with a begin of 10:00 and an end of
                                // 12:00, a current time of 12:00 still counts, since it is not
                                // after the end.
                                if (!currentTime.before(beginTime)
                                        && !currentTime.after(endTime)) {
                                    notificationNum++;
                                }
                            }
                        }
                    }
                })
                .doFinally(() -> {
                    // doFinally runs on success and on error, so a failed request or a parse error
                    // still sets the red point from Session.feedbackCount alone, with
                    // notificationNum at 0.
                    functionAdapter.refreshRedPoint("Feedback", Session.feedbackCount + notificationNum);
                    notificationNum = 0;
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /*
     * 拉取自定义模块设置
     * */
    private void getModuleDisplaySetting() {
        // The key holds the date of the last successful module fetch for this user; a mismatch
        // with today's device date triggers a new fetch.
        String key = "getModuleDisplaySetting" + Session.getPKUser();
        String moduleDisplay = SharedPrefUtils.getString(com.dalvedor.soft.android.Application.AppLike.app, key, "");
        if (!moduleDisplay.equals(DateUtils.Companion.getTimeNowByDevice())) {
            ApiManager.Companion.getInstance().getUserSetting()
                    .getModuleDisplaySetting(Session.getPKUser())
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(response -> {
                        // A null list skips the database update and the date write, so the next
                        // call fetches again, while doFinally still refreshes the grid.
                        List<MobileSettingsUserEntity> list = response.getData();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                // Each entity is stamped with the current user pk so the delete
                                // below and later reads can filter by user.
                                list.get(i).setPkUser(Session.getPKUser());
                            }
                            // The user's old rows are deleted before inserting, so modules dropped
                            // by the server disappear instead of lingering beside the new ones.
                            SQLiteManager.execSQL("delete from MobileSettingsUser where pkUser='" + Session.getPKUser() + "'");
                            SQLiteManager.insertOrReplaceInTx(MobileSettingsUserEntity.class, list);
                            SharedPrefUtils.putString(com.dalvedor.soft.android.Application.AppLike.app, key, DateUtils.Companion.getTimeNowByDevice());
                        }
                    })
                    .doOnError(e -> e.printStackTrace())
                    .doFinally(() -> {
                        // Runs after success or failure, so the grid is rebuilt either way once
                        // the request ends.
                        functionAdapter.refreshData();
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            functionAdapter.refreshData();
        }
    }

    /*
     * 拉取自定义业务数据
     * */
    private void getBusinessDisplaySetting() {
        ApiManager.Companion.getInstance().getUserSetting()
                .getBusinessDisplaySetting(Session.getPKUser())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(response -> {
                    List<BusinessDisplayModel> modelList = response.getData();
                    List<BusinessDisplayModel> defaultModelList = new ArrayList<>();
                    // The default shows Deals, Demands, Achievements and Keys with displayStatus 1
                    // and hides the other six, so refreshMonthlyStatistics builds the flag 3585
                    // from it.
                    defaultModelList.add(0, new BusinessDisplayModel("Deals", 1, 1, 0.0, 0, 0));
                    defaultModelList.add(1, new BusinessDisplayModel("Demands", 1, 2, 0.0, 0, 0));
                    defaultModelList.add(2, new BusinessDisplayModel("Achievements", 1, 3, 0.0, 0, 0));
                    defaultModelList.add(3, new BusinessDisplayModel("Keys", 1, 4, 0.0, 0, 0));
                    defaultModelList.add(4, new BusinessDisplayModel("DealsVisitsAdded", 0, 5, 0.0, 0, 0));
                    defaultModelList.add(5, new BusinessDisplayModel("DemandsVisitsAdded", 0, 6, 0.0, 0, 0));
                    defaultModelList.add(6, new BusinessDisplayModel("DealsAdded", 0, 7, 0.0, 0, 0));
                    defaultModelList.add(7, new BusinessDisplayModel("DemandsAdded", 0, 8, 0.0, 0, 0));
                    defaultModelList.add(8, new BusinessDisplayModel("DealTrackingsAdded", 0, 9, 0.0, 0, 0));
                    defaultModelList.add(9, new BusinessDisplayModel("DemandTrackingsAdded", 0, 10, 0.0, 0, 0));
                    Gson gson = new Gson();
                    String jsonStr;
                    // A null list goes to the else branch and is cached as JSON null, which
                    // refreshMonthlyStatistics reads back as no entries to display.
                    if (modelList != null && modelList.size() < 10) {
                        AllBusinessDisplayModel allBusinessDisplayModel = new AllBusinessDisplayModel();
                        allBusinessDisplayModel.setModuleDisplayModel(defaultModelList);
                        allBusinessDisplayModel.setPkUser(Session.getPKUser());
                        // The update request is sent and not awaited; the default is cached
                        // locally whatever its outcome.
                        ApiManager.getInstance().getUserSetting()
                                .updateBusinessDisplaySetting(allBusinessDisplayModel)
                                .compose(RxKtSchedulers.transform(this))
                                .subscribe(RxKtSchedulers.getObservable());
                        jsonStr = new Gson().toJson(defaultModelList);
                    } else {
                        jsonStr = gson.toJson(modelList);
                    }
                    SharedPrefUtils.putString(getActivity(), "businessDisplayModelJson" + Session.getPKUser(), jsonStr, Session.getPKUser());
                }).doFinally(() -> refreshMonthlyStatistics()).subscribe(RxKtSchedulers.getObservable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent eventMessage) {

        // Only the certification-reminder event type is handled; other RefreshEvent types are
        // ignored.
        if (eventMessage.getType().equals(RefreshEvent.Companion.getCERTIFICATION_REMIND_DIALOG())) {
            int process = CertificationManager.INSTANCE.calculateCertificationProcess();
            int status = CertificationManager.INSTANCE.getCertifyStatus();
            // The dialog appears only for a process of 0, a certify status of -2 and a session
            // logged in as system admin, all three together.
            if (process == 0 && status == -2) {
                if (Session.getIsLoggedAsSysAdmin()) {
                    CertificationManager.INSTANCE.showSafetyCertificationDialog(((AppCompatActivity) requireActivity()), 0);
                }
            }
        }

    }

    /**
     * Re-runs showInfo; when today's card date is already stored, this reads the local card row
     * rather than fetching from the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCardEvent(RefreshCardBgEvent eventMessage) {
        showInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshStatisticsOpenEvent event) {
        refreshMonthlyStatistics();
    }

    /**
     * Sticky, so the last such event is also delivered when this fragment registers. A code type
     * of -1 reloads the head image; any other value replaces showQRCodeType, and only type 6 also
     * replaces wechatQRCodePath.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshImage(RefreshHeadImageEvent eventMessage) {
        if (eventMessage.getShowCodeType() != -1) {
            showQRCodeType = eventMessage.getShowCodeType();
            if (showQRCodeType == 6){
                wechatQRCodePath = eventMessage.getSelfCodePath();
            }
        } else {
            ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
        }
    }

    /**
     * Sticky string messages are matched by exact text; the attendance message opens attendance,
     * then the sticky String is removed so a later registration does not open it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(String params) {
        switch (params) {
            case "MainFrameActivity2MineFragment:Attendance_performClick":
                jumpToAttendance();
                if (EventBus.getDefault().getStickyEvent(String.class) != null) {
                    EventBus.getDefault().removeStickyEvent(String.class);
                }
                break;
        }
    }

    /**
     * Rebuilds the function grid whenever the ordering event arrives; being sticky and never
     * removed here, the last event is delivered again at each registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(RefreshMineOrderingList event) {
        refreshMineFunction();
    }

    /**
     * The scope and the four id fields are written by refreshMonthlyStatistics and passed to the
     * statistics request; they persist between calls, so a branch that assigns nothing keeps the
     * previous values.
     */
    int queryScope = 0;
    // 公司id
    String pkCompanyRegion = "";
    // 部门id
    String pkCompanyDepartment = "";
    // 小组id
    String pkCompanyGroup = "";
    // 用户id
    String pkUser = "";
}
