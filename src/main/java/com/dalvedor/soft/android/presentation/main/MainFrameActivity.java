/*
 * Hosts the app's five-tab main screen. A ViewPager fed by MainPagerAdapter is switched through
 * BottomNavigationBar, and a FloatingActionBar is rebuilt for the house and demand tabs and hidden
 * on the others. initView and initData set up the status bar, the upgrade check, attendance,
 * crash-report user data, permissions, receivers and two self-reposting Handler runnables: one
 * polls client state every hour, the other checks the allowed login window every minute.
 * updateNews copies server counters into Session and SharedPrefManager, then onPostUpdateNewsTask
 * redraws tab badges; chat messages, EventBus events and push intents feed the same paths.
 * onDestroy removes the runnables, receivers and location listener that setup created.
 */
package com.dalvedor.soft.android.presentation.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.base.app.ActivityCollector;
import com.dalvedor.module.biz.demand.list.fragment.DemandListMainOuterFragment;
import com.dalvedor.module.biz.house.list.HouseListDataRefreshEvent;
import com.dalvedor.module.biz.house.list.HouseListInnerFragment;
import com.dalvedor.module.biz.house.list.HouseListNoData;
import com.dalvedor.module.biz.house.list.IndividualPopEvent;
import com.dalvedor.module.biz.house.list.RefreshCommunityBuildingEvent;
import com.dalvedor.module.biz.house.list.main.ActivityCallback;
import com.dalvedor.module.biz.house.list.main.HouseListMainOuterFragment;
import com.dalvedor.module.biz.message.announcement.DealReportDialogActivity;
import com.dalvedor.module.biz.message.announcement.DealReportManager;
import com.dalvedor.module.biz.message.chat.ChatObserver;
import com.dalvedor.module.biz.mine.seehouse.SeeHouseRefreshBadgeChangedEvent;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity;
import com.dalvedor.module.sdk.domain.event.RefreshEvent;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MsgChangeSetting;
import com.dalvedor.module.sdk.domain.messages.MsgDealReport;
import com.dalvedor.module.sdk.domain.model.ClientStateModel;
import com.dalvedor.module.sdk.domain.model.CompanyDataModel;
import com.dalvedor.module.sdk.domain.model.DemandEditEntity;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.MobilePermissionsModel;
import com.dalvedor.module.sdk.domain.model.UpdateResponse;
import com.dalvedor.module.sdk.domain.model.main.res.ExceptionBusinessTrackingRes;
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity;
import com.dalvedor.module.sdk.domain.model.video.HotTextBean;
import com.dalvedor.module.sdk.event.ReBackToMainFrame;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.track.TrackManager;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.popupwindow.OverMarkerPopupWindowBuilder;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.PackageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.ViewPool;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.module.sdk.utils.baiduMap.LocService;
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener;
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Attendance.attendance_3.apiservice.AttendanceServiceApi;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.DataModel.Model.RefreshData;
import com.dalvedor.soft.android.PushRouter;
import com.dalvedor.soft.android.Service.NetWorkReceiver;
import com.dalvedor.soft.android.Service.TimeChangedReceiver;
import com.dalvedor.soft.android.Tasks.IPostUpdateNewsTaskHandler;
import com.dalvedor.soft.android.Tasks.SyncBatchChangeTask;
import com.dalvedor.soft.android.Utility.AdvertisementUtil;
import com.dalvedor.soft.android.Utility.DeviceInfoUtil;
import com.dalvedor.soft.android.Utility.NotificationsUtil;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.chat.bean.Event4MainNum;
import com.dalvedor.soft.android.chat.view.fragment.MessageFragment;
import com.dalvedor.soft.android.dalvedorCollege.view.course.activity.VideoActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.FindFragment;
import com.dalvedor.soft.android.presentation.IndividualHouseActivity;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.cmsService.model.PopwindowActivityModel;
import com.dalvedor.soft.android.presentation.mine.MineFragment;
import com.dalvedor.soft.android.presentation.widget.BottomNavigationBar;
import com.dalvedor.soft.android.presentation.widget.FloatingActionBar;
import com.dalvedor.soft.android.update.UpdateManager;
import com.dalvedor.soft.android.webview.X5WebHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.crashreport.CrashReport;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the tab host, it is a ChatObserver (notify receives chat batches) and an
 * ActivityCallback (activityMethod starts the scan permission request).
 */
public class MainFrameActivity extends BaseLazyActivity implements IPostUpdateNewsTaskHandler, ChatObserver, ActivityCallback {

    public ViewPager mainViewPager;
    BottomNavigationBar bottomNavigationBar;
    private FloatingActionBar floatingActionBar;
    private MainPagerAdapter pagerAdapter;
    private View mViewStatusBar;
    private Handler handlerUpdateNews;
    private Runnable runTimerUpdateNews;//定时拉取客户端状态
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * closes all activities.
     */
    private long firstTime = 0;
    private TimeChangedReceiver timeChangedReceiver;
    /**
     * Runnable that re-posts itself every 60 s on handlerUpdateNews to run checkLoginEndTime;
     * removed in onDestroy.
     */
    private Runnable logEndTime;

    /**
     * Static, so the order-time cursor and the throttle stamp are shared by every instance of this
     * activity and outlive a single instance; lastPreTime is sent with each client-state request.
     */
    private static String lastPreTime = "";
    private static long lastGetServerTime;
    /**
     * NetWorkReceiver registered in RegisterNetStatusSpy and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Built only once the ad image has loaded; while it is showing, dispatchTouchEvent keeps
     * touches away from this activity's views.
     */
    PopupWindow adsPop;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls in initPushView and below read this new intent
        // rather than the one that first launched the activity.
        setIntent(intent);
        int choose_tab = intent.getIntExtra("choose", -1);
        initPushView(choose_tab);
        // chooseTab defaults to 1, so only an explicit 0 shows the hint and jumps to the house
        // tab; the separate choose extra uses -1 for no selection.
        int tab = getIntent().getIntExtra("chooseTab", 1);
        if (tab == 0) {
            ToastUtils.showShortMsg(this, "下拉列表即可生成房源单哦");
            selectPage(0);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_frame;
    }

    @Override
    protected boolean useDatabinding() {
        return true;
    }

    @Override
    protected void bindingSetContentView() {
        // Uses a view pre-inflated into ViewPool for this layout when one is available, and falls
        // back to a normal inflate otherwise.
        View cacheView = ViewPool.getView(R.layout.activity_main_frame, true);
        if (cacheView != null) {
            setContentView(cacheView);
        } else {
            setContentView(R.layout.activity_main_frame);
        }
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();

        // When login tracking is on, records the time from BaseSdkApplication start to now as a
        // duration event.
        if (AppLike.Companion.getLoginTrack()) {
            TrackUtil.INSTANCE.addDuration(966, BaseSdkApplication.Companion.getStartTime(),
                    System.currentTimeMillis());
        }

        // Launch extras may carry a main_bundle holding a course to open and upgrade information
        // from the previous screen.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras().getBundle("main_bundle");

            if (extras != null) {
                String courseId = extras.getString("courseId", "");
                if (!TextUtils.isEmpty(courseId)) {
                    // Deferred to an idle handler so VideoActivity opens once the main queue is
                    // idle; returning false removes the handler after its single run.
                    Looper.myQueue().addIdleHandler(() -> {
                        VideoActivity.enterActivity(this, courseId, "", true, "SplashScreenActivity");
                        return false;
                    });
                }
                // The upgrade flow is skipped for this one fixed cellphone number and runs for
                // every other session.
                if (!"13800000000".equals(Session.getCellphone())) {
                    UpdateResponse mResponse = (UpdateResponse) extras.getSerializable("upgradeInfo");
                    // Passed upgrade info is reused unless it has no URL or is both forced and
                    // front update; in those cases UpdateManager.check queries again. Example:
                    // isForceUpdate true with isFrontUpdate false makes !isFrontUpdate true, so
                    // dealResponse is used.
                    if (mResponse != null && !TextUtils.isEmpty(mResponse.getUpgradeUrl())
                            && (!mResponse.isForceUpdate() || !mResponse.isFrontUpdate())) {
                        new UpdateManager(this).dealResponse(mResponse);
                    } else {
                        new UpdateManager(this).check();
                    }
                }
            }
        }

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this, Session.isDalvedor);
        // Reset so the first location result, or the no-permission fallback in initPermission,
        // uploads the login location once for this activity.
        isUploaded = false;
        // Must exist before initPermission starts location, because the location success callback
        // calls signUtils.checkLatestSignRecord.
        signUtils = new SignUtils(this, true, true, null);
        signUtils.getAttendanceFromServer(this);


        mViewStatusBar = findViewById(R.id.view_status_bar);
        // The status bar was made transparent above, so this placeholder view is sized to the
        // status bar height to keep content out from under it.
        ViewGroup.LayoutParams layoutParams = mViewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        mViewStatusBar.setLayoutParams(layoutParams);

        mainViewPager = (ViewPager) findViewById(R.id.main_viewpager);
        bottomNavigationBar = findViewById(R.id.main_bottom_navigation_bar);
        noPermissionBar = findViewById(R.id.tv_no_permission);
        floatingActionBar = findViewById(R.id.main_floating_action_bar);

        PushRouter.initPush(this);
        // Crash-report user id and phone are attached only when Session.isDebug is false.
        if (!Session.isDebug) {
            CrashReport.putUserData(this, "pkUser", Session.getPKUser());
            CrashReport.putUserData(this, "phone", Session.getCellphone());
            CrashReport.setUserId(this, Session.getPKUser());
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        }
        // Kept last: it may start location updates whose callback relies on signUtils created
        // above.
        initPermission();
    }

    /**
     * 处理推送点击跳转
     */
    private void initPushView(int choose_tab) {
        // Selects the requested tab; -1 means the push named no tab.
        if (choose_tab != -1)
            selectPage(choose_tab);

        // Tab-specific actions go out as sticky events so FindFragment or MineFragment still
        // receives them if it subscribes after this post; housetype 0 sends the enterMyRent event,
        // any other value the enterMySecond one.
        if (choose_tab == 3) {
            if (getIntent().getIntExtra("housetype", 0) == 0) {
                EventBus.getDefault().postSticky("MainFrameActivity2FindFragment:enterMyRent");
            } else {
                EventBus.getDefault().postSticky("MainFrameActivity2FindFragment:enterMySecond");
            }
        }
        if (choose_tab == 4) {
            EventBus.getDefault().postSticky("MainFrameActivity2MineFragment:Attendance_performClick");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Registers the network and time receivers; onDestroy unregisters both.
        RegisterNetStatusSpy();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit of 5 with 5 pages keeps all fragments instantiated and alive, so the adapter's
        // registered fragments stay available to the floating buttons and event handlers that
        // fetch them.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setAdapter(pagerAdapter);
        //添加PageChangeListener
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 posts the message-tab click refresh event each time it is selected.
                if (position == 2) {
                    EventBus.getDefault().post(new RefreshEvent(RefreshEvent.Companion.getMAIN_TAB_MESSGAE_CLICK(), null));
                }

                // The floating bar is used only on pages 0 and 1; its buttons are rebuilt for the
                // selected page before it is shown again.
                if (position > 1) {
                    floatingActionBar.dismiss();
                } else {
                    formatFloatingActionBarButton(position);
                    floatingActionBar.show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Initial build for page 0, since onPageSelected does not fire for the page shown at
        // start.
        formatFloatingActionBarButton(0);
        handlerUpdateNews = new Handler();
        //每小时拉取一次客户端状态
        runTimerUpdateNews = () -> {
            getServerClientStateAndUpdateToken(this, true);
            handlerUpdateNews.postDelayed(runTimerUpdateNews, 3600000L);
        };
        handlerUpdateNews.post(runTimerUpdateNews);


        //检查登入结束时间
        logEndTime = () -> {
            checkLoginEndTime();
            handlerUpdateNews.postDelayed(logEndTime, 60 * 1000);
        };
        handlerUpdateNews.post(logEndTime);

        // Runs after the pager is set up: the user guide, notification prompt, virtual phone info
        // and ads come next, then the pending business tracking check.
        postActionsAfterLogin();
        getExceptionalBusinessTracking();
    }

    private void setStatusBarColor() {
        // Below API M the themed colour is always used. From M on, the Dalvedor build uses the white
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewStatusBar.setBackgroundColor(ContextCompat.getColor(this, Session.isDalvedor ? R.color.color_base_bg_fff : R.color.theme_color));
        } else {
            mViewStatusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
        }
    }

    @Override
    protected void initEvent() {
        MainFrameActivity thiz = MainFrameActivity.this;
        // The listener's argument is cast to int before routing to refreshPage.
        bottomNavigationBar.setOnSelectListener(position -> thiz.refreshPage((int) position));
    }

    private void refreshPage(int position) {
        // Every tap, including one on the current tab, posts IndividualPopEvent with the tapped
        // index.
        EventBus.getDefault().post(new IndividualPopEvent(position));
        switch (position) {
            // Tab 0 posts a house-list refresh and then falls through into the shared branch for
            // tabs 1 and 2, so it also switches the page; tab 2 additionally records a tracking
            // event.
            case 0:
                EventBus.getDefault().post(new HouseListDataRefreshEvent());
            case 1:
            case 2:
                if (position == 2) {
                    TrackUtil.INSTANCE.add(840, "", null);
                }
                mainViewPager.setCurrentItem(position, false);
                break;
            case 3:
                mainViewPager.setCurrentItem(position, false);
                break;
            // Tab 4 records a tracking event and only switches when the pager is not already on
            // it.
            case 4:
                TrackUtil.INSTANCE.add(183, "", null);
                if (mainViewPager.getCurrentItem() != 4)
                    mainViewPager.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    private void postActionsAfterLogin() {
        SyncBatchChangeTask.setQueryTimes(this);

        // When Session.isDalvedor is set, the status bar colour and notification prompt may wait
        // for the user guide to close; otherwise they run at once.
        if (Session.isDalvedor) {
            showUserGuide();
        } else {
            setStatusBarColor();
            NotificationsUtil.openNotification(this);
        }
        VirtualPhone.getVirtualPhoneAccountInfo(this, null);//获取云化专属电话
        showAdvertisement();
    }

    private void showUserGuide() {
        // Shown only once: the tip flag is saved right after showing, so closing the app during
        // the guide still counts it as seen. While the dialog is up the status bar placeholder is
        // dimmed, and the listener restores the colour and prompts for notifications when it
        // closes.
        if (!SharePrefManager.Companion.getNewUserTip()) {
            UserGuideDialog userGuideDialog = UserGuideDialog.Companion.newInstance();
            mViewStatusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_b3_transparent));
            userGuideDialog.show(getSupportFragmentManager(), "new_user_dialog");
            userGuideDialog.setListener(() -> {
                setStatusBarColor();
                NotificationsUtil.openNotification(this);
                return null;
            });
            SharePrefManager.Companion.saveNewUserTip();
        } else {
            setStatusBarColor();
            NotificationsUtil.openNotification(this);
        }
    }

    /**
     * 检测是否登陆在其他端
     */
    public static void getServerClientStateAndUpdateToken(MainFrameActivity activity, boolean force) {
        // Does nothing when PackageUtil reports the activity inactive.
        if (!PackageUtil.isActive(activity))
            return;
        long nowTime = System.currentTimeMillis();
        // Non-forced calls are throttled to one per 60 s through the static lastGetServerTime.
        // Example: a call at t=0 runs, one at t=45 s is ignored, one at t=61 s runs; forced calls
        // always run and reset the stamp.
        if (force || (nowTime - lastGetServerTime >= 60000L)) {
            lastGetServerTime = nowTime;
            // An empty stored order time is replaced with the current time in yyyy-MM-dd HH:mm:ss
            // and persisted, so the request carries a timestamp from the first poll on.
            lastPreTime = SharePrefManager.Companion.getOrderTime();
            // 初始化时间
            if (lastPreTime.equals("")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                Date date = new Date(System.currentTimeMillis());
                lastPreTime = df.format(date);
                SharePrefManager.Companion.saveOrderTime(lastPreTime);
            }

            updateNews(activity);
        }
    }


    /**
     * Requests the client main state for the current user, company, city and device with
     * lastPreTime and the feedback search time; returns at once when Session.DebugStatus is set.
     * The response is handled on the main thread in doOnNext.
     */
    private static void updateNews(MainFrameActivity activity) {
        if (Session.DebugStatus) {
            return;
        }
        String feedbackSearchUpdateTime = SharePrefManager.Companion.getFeedbackSearchTime();
        ApiManager.Companion.getInstance()
                .getVisitHouse()
                .getClientMainState(Session.getPKUser(), Session.getPKCompany(),
                        Session.getPKCity(), Session.getMacAddress(), lastPreTime, feedbackSearchUpdateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // Drops the response when city or company is unset, data is missing, or the
                    // activity is null or finishing.
                    if (TextUtils.isEmpty(Session.getPKCity()) || TextUtils.isEmpty(Session.getPKCompany())
                            || null == bean.getData() || null == activity
                            || activity.isFinishing())
                        return;

                    // A logout order short-circuits everything: no counters are stored and no
                    // badges refresh.
                    if (bean.getData().getShouldLogout() && !Session.DebugStatus) {//强制下线
                        activity.sendForceLogOutBroadcast(bean.getData().getMessage());
                        return;
                    }
                    //在数据刷新前保存最后一封邮件的时间
                    int oldUnreadCount = SharedPrefManager.getEmailUnreadCount();
                    String oldEmailTime = SharedPrefManager.getLastEmailTime();

                    ClientStateModel data = bean.getData();
                    // Counters are copied into static Session fields, which onPostUpdateNewsTask
                    // reads to decide the tab badges.
                    Session.feedbackCount = data.getFeedbackCount();
                    Session.noticeBoardCount = data.getNoticeBoardCount();
                    Session.newCountVIPHouseRent = data.getNewCountVIPHouseRent();
                    Session.AppointmentVisitCount = data.getAppointmentVisitCount();
                    Session.NewCountVIPHouseSecond = data.getNewCountVIPHouseSecond();
                    Session.IsSubscribeVIPHouse = data.getIsSubscribeVIPHouse();
                    Session.TodayMineRent = data.getTodayMyVIPHouseCountRent();
                    Session.TodayMineSecond = data.getTodayMyVIPHouseCountSecond();
                    SharedPrefManager.saveEmailUnreadCount(data.getUnReadOAMessageCount());
                    SharedPrefManager.saveLastEmailTime(data.getLastOAMessageTime());
                    SharedPrefManager.saveLastEmailTitle(data.getLastOAMessageTitle());

                    //邮件发生更新则刷新UI
                    boolean isNewEmail = !TextUtils.equals(data.getLastOAMessageTime(), oldEmailTime);
                    // Example: a stored count of 3, a server count of 3 and the same last-message
                    // time post nothing; a count of 4 or a different time posts
                    // Event4LoadNewMessage.
                    boolean isUnreadEmailChange = oldUnreadCount == data.getUnReadOAMessageCount() ? false : true;
                    if (isNewEmail || isUnreadEmailChange)
                        EventBus.getDefault().post(new Event4LoadNewMessage());
                    //刷新数据
                    EventBus.getDefault().postSticky(new RefreshData());
                    // Must run after the Session counters are written, since the badge logic reads
                    // them.
                    activity.onPostUpdateNewsTask();
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SeeHouseRefreshBadgeChangedEvent event) {
        // Reloads lastPreTime from preferences and polls without the 60 s throttle.
        lastPreTime = SharePrefManager.Companion.getOrderTime();
        updateNews(this);
    }

    //刷新数字
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCount(RefreshEvent event) {
        // Only the CLIENT_RED_COUNT refresh type triggers a poll; other RefreshEvent types are
        // ignored here.
        if (RefreshEvent.Companion.getCLIENT_RED_COUNT().equals(event.getType())) {
            updateNews(this);
        }
    }
    /**
     * 发送强制下线广播
     */
    private void sendForceLogOutBroadcast(String msg) {
        // Skipped for test logins; otherwise a per-user flag keyed NeedOffLine plus the user PK is
        // stored before the LoginCheck broadcast is sent with the server message.
        if (Session.loginForTest) return;
        SharedPrefUtils.putBoolean(this, "NeedOffLine" + Session.getPKUser(), true);
        String BROADCAST_ACTION = "com.dalvedor.soft.android.presentation.LoginCheck";
        Intent intent = new Intent();
        intent.setAction(BROADCAST_ACTION);
        intent.putExtra("NeedOffLine", true);
        intent.putExtra("message", msg);
        sendBroadcast(intent);
    }

    @Override
    public void onPostUpdateNewsTask() {
        // The fragments refresh their own badges from these string events, while tab 1's badge is
        // cleared outright.
        EventBus.getDefault().post("MainFrameActivity2DemandBaseFragment:freshBadge");
        EventBus.getDefault().post("MainFrameActivity2FindFragment:freshReddot");
        bottomNavigationBar.hideBadge(1);

        // hot_text is stored as per-user JSON; when none is stored isCancelHot stays false, which
        // counts as unselected in the badge rules below.
        String content = SharedPrefUtils.getString(this, "hot_text" + Session.getPKUser());
        boolean isCancelHot = false;
        if (!TextUtils.isEmpty(content)) {
            HotTextBean hotTextBean = AppLike.Companion.getGson().fromJson(content, HotTextBean.class);
            isCancelHot = hotTextBean.getSelect();
        }

        // Users who can view VIP houses get the tab 3 badge when they have new VIP houses today.
        // In the Dalvedor build it also shows while the advance ad is unclicked or the hot text is
        // not marked selected.
        if (DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second)
                || DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)) {
            // Example: TodayMineRent 0 and TodayMineSecond 2 sum to 2 > 0, so the badge shows
            // whatever the ad and hot-text state.
            if (Session.TodayMineRent + Session.TodayMineSecond > 0
                    || (Session.isDalvedor && (!SharedPrefManager.getHasClickAdvance() || !isCancelHot))) {
                bottomNavigationBar.showBadge(3);
            } else {
                bottomNavigationBar.hideBadge(3);
            }
        } else {
            // Without VIP view permission only the ad and hot-text conditions under
            // Session.isDalvedor can show the badge.
            if (Session.isDalvedor && (!SharedPrefManager.getHasClickAdvance() || !isCancelHot)) {
                bottomNavigationBar.showBadge(3);
            } else {
                bottomNavigationBar.hideBadge(3);
            }
        }

    }

    /*处理消息badgeNum*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMessageUnReadCount(Event4MainNum num) {
        // Counts 1 to 99 show as digits, anything above 99 shows as 99+, and zero or negative
        // hides the badge.
        if (num.getNum() > 0 && num.getNum() <= 99) {
            bottomNavigationBar.showBadge(2, String.valueOf(num.getNum()));
        } else if (num.getNum() > 0 && num.getNum() > 99) {
            bottomNavigationBar.showBadge(2, "99+");
        } else {
            bottomNavigationBar.hideBadge(2);
        }
    }

    /**
     * Routes through the bottom bar rather than setting the pager page directly.
     */
    public void selectPage(int num) {
        bottomNavigationBar.select(num);
    }

    /**
     * 记录按下位置；广告弹窗显示时拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Raw screen coordinates of each touch-down are kept in the public point field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) event.getRawX();
            point.y = (int) event.getRawY();
        }

        // Returning false while the ad popup shows stops the activity from dispatching touches to
        // its own views.
        if (adsPop != null && adsPop.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }

    }
    /**
     * Last touch-down position in raw screen coordinates, updated by dispatchTouchEvent.
     */
    public Point point = new Point();

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // The search key is consumed and does nothing.
                case KeyEvent.KEYCODE_SEARCH:
                    return true;
                // Back shows an exit hint and stores the time; a second back within 2000 ms closes
                // every activity held by ActivityCollector. Example: presses at 0 ms and 1500 ms
                // exit; presses at 0 ms and 2500 ms just show the hint twice.
                case KeyEvent.KEYCODE_BACK:
                    long secondTime = System.currentTimeMillis();
                    if (secondTime - this.firstTime > 2000L) {
                        ToastUtils.showWarnMsg(this, "再按一次退出程序");
                        this.firstTime = secondTime;
                    } else {
                        ActivityCollector.Companion.removeAll();
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //网络广播监听
    private void RegisterNetStatusSpy() {
        Log.i("json", "当前时间戳：" + DateUtils.Companion.getDate().getTime());
        // Connectivity changes and the app's own SyncContacts action both go to NetWorkReceiver.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter1.addAction("SyncContacts");
        receiver = new NetWorkReceiver(this);
        registerReceiver(receiver, filter1);

        // Time, date and timezone changes go to a separate TimeChangedReceiver.
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(Intent.ACTION_TIME_CHANGED);
        filter2.addAction(Intent.ACTION_DATE_CHANGED);
        filter2.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangedReceiver = new TimeChangedReceiver();
        registerReceiver(timeChangedReceiver, filter2);
    }

    @Override
    protected void onDestroy() {

        // Stops both self-reposting runnables so the handler stops running work for this destroyed
        // activity.
        if (handlerUpdateNews != null && runTimerUpdateNews != null)
            handlerUpdateNews.removeCallbacks(runTimerUpdateNews);
        if (handlerUpdateNews != null && logEndTime != null)
            handlerUpdateNews.removeCallbacks(logEndTime);

        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        if (timeChangedReceiver != null) {
            unregisterReceiver(timeChangedReceiver);
        }
        Utility.setIsNewEstateAvailable(this, false);
        if (adsPop != null && adsPop.isShowing()) {
            adsPop.dismiss();
        }
        super.onDestroy();
        //定位服务
        if (locService != null) {
            locService.stop();
            locService.unregisterListener(mLocationListener);
        }
    }


    /**
     * Request code for the camera and storage permission request built in initPermission.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 14;
    private EasyPermission easyPermission;
    private View noPermissionBar;

    @Override
    public void notify(List<MessageBody<IMessage>> messages) {
        // Forwards each chat batch to the message fragment when it is instantiated, then scans the
        // bodies by message type and skips null ones. Types 300 and 9001 only set flags, so
        // however many such messages arrive in one batch, the attendance rule and client state are
        // each fetched at most once.
        if (isFinishing()) return;
        MessageFragment chatFragment = pagerAdapter.getMessageFragment();
        if (chatFragment != null)
            chatFragment.notify(messages);
        boolean modifyAttendance = false;
        boolean updateNews = false;
        for (MessageBody<IMessage> message : messages) {
            if (message.getBody() == null) {
                continue;
            }
            int messageType = (message.getBody()).getMessageType();
            switch (messageType) {
                case 9000:
                    // The dialog entity is built only when the report assets are already
                    // downloaded; otherwise showDealReportDialog(null) returns without showing
                    // anything.
                    if (DealReportManager.INSTANCE.checkIsDownFinish(this)) {
                        MsgDealReport msgDealReport = (MsgDealReport) message.getBody();
                        DealReportEntity dealReportEntity = new DealReportEntity(msgDealReport.getDepartmentName(), msgDealReport.getUserName(),
                                msgDealReport.getCommunityName(), msgDealReport.getAmount(), "", msgDealReport.getHouseType(), msgDealReport.getTemplateID());
                        DealReportManager.INSTANCE.downDealReportBg(this, null);
                        showDealReportDialog(dealReportEntity);
                    } else {
                        showDealReportDialog(null);
                    }
                    break;
                case 300:
                    modifyAttendance = true;
                    break;
                case 9001:
                    updateNews = true;
                    break;
                case 9002:
                    MsgChangeSetting msgChangeSetting = (MsgChangeSetting) message.getBody();
                    // Setting type 4 reloads mobile permissions; any other type reloads company
                    // settings.
                    if (msgChangeSetting.getType() == 4) {
                        getMobilePermission();
                    } else {
                        getCompanySetting();
                    }
                    break;
            }
        }

        if (modifyAttendance) {
            // Refetches the attendance rule from the sync server and reinitialises the login
            // attendance info when data comes back.
            ApiManager.getInstance().getApiMenu(Session.SyncServer, AttendanceServiceApi.class)
                    .getAttendanceRule(Session.getPKUser())
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(bean -> {
                        CompanyDataModel.AttendanceInfoModel attendanceInfo = bean.getData();
                        if (attendanceInfo != null) {
                            LoginService.Companion.initAttendanceInfo(attendanceInfo);
                        }
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        }

        if (updateNews) {
            updateNews(this);
        }
    }

    private void showDealReportDialog(DealReportEntity dealReportEntity) {
        // A null entity shows nothing; otherwise the dialog activity opens in mode 1 with the
        // entity.
        if (dealReportEntity == null) return;
        DealReportDialogActivity.Companion.newInstance(this, 1, dealReportEntity);
    }

    private void getCompanySetting() {
        // Overwrites only the custom fields, required fields and common setting of the cached
        // company settings entity, then persists it with insertOrReplace; a failed response shows
        // its message and code.
        ApiManager.getInstance().getServiceServer().getCompanySetting()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        if (bean.getData() != null) {
                            CompaniesEntity companySetting = CompanySettings.getInstance().companiesEntity;
                            companySetting.houseCustomFields = bean.getData().getHouseCustomFields();
                            companySetting.houseRequiredFields = bean.getData().getHouseRequiredFields();
                            companySetting.commonSetting = bean.getData().getCommonSetting();
                            SQLiteManager.daoSession.getCompaniesEntityDao().insertOrReplace(companySetting);
                        }
                    } else {
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void getMobilePermission() {
        // A non-empty list replaces every stored DalvedorMobilePermissionsEntity row and then
        // reloads DalvedorPermission; an empty or null list leaves the stored permissions
        // unchanged.
        ApiManager.getInstance().getServiceServer().getMobilePermission()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(new Consumer<NetBean<List<MobilePermissionsModel>>>() {
                    @Override
                    public void accept(NetBean<List<MobilePermissionsModel>> bean) {
                        if (bean.isOk()) {
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                List<MobilePermissionsModel> mobilePermissionsModels = bean.getData();
                                List<DalvedorMobilePermissionsEntity> permissionsEntities = new ArrayList<>();
                                // Conversion happens before deleteAll, so a malformed id that
                                // makes UUID.fromString throw leaves the stored table untouched.
                                for (int i = 0; i < mobilePermissionsModels.size(); i++) {
                                    MobilePermissionsModel permissionsModel = mobilePermissionsModels.get(i);
                                    DalvedorMobilePermissionsEntity entity = new DalvedorMobilePermissionsEntity();
                                    entity.pkDalvedorMobilePermission = UUID.fromString(permissionsModel.getPkDalvedorMobilePermission());
                                    entity.argument = permissionsModel.getArgument();
                                    entity.houseTypes = permissionsModel.getHouseTypes();
                                    entity.permissionID = PermissionType.valueOf(permissionsModel.getPermissionID());
                                    entity.permissionScope = PermissionScope.valueOf(permissionsModel.getPermissionScope());
                                    entity.pkUser = UUID.fromString(permissionsModel.getPkUser());
                                    entity.jsonArgument = permissionsModel.getJsonArgument();

                                    permissionsEntities.add(entity);
                                }

                                SQLiteManager.deleteAll(DalvedorMobilePermissionsEntity.class);
                                SQLiteManager.insertInTx(DalvedorMobilePermissionsEntity.class, permissionsEntities);

                                DalvedorPermission.initPermissions();
                            }
                        } else {
                            StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                        }
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }


    //获取 异常业务是否处理中
    private void getExceptionalBusinessTracking() {
        // When the response carries data, the tracking detail screen opens at once with the
        // returned fields; null data opens nothing and a failed response shows its message and
        // code.
        ApiManager.getInstance().getServiceServer().getExceptionalBusinessTracking()
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(new Consumer<NetBean<ExceptionBusinessTrackingRes>>() {
                    @Override
                    public void accept(NetBean<ExceptionBusinessTrackingRes> bean) {
                        if (bean.isOk()) {
                            ExceptionBusinessTrackingRes data = bean.getData();
                            if (data != null) {
                                Launcher.Companion.enterTrackingDetailViewActivity(data.getBusinessType(),
                                        data.getPkObject(), HouseType.valueOf(data.getHouseType()),
                                        data.isSaleAndRental(), data.getLastTrackingTime(), data.getPkObjectDeal(),
                                        data.getPkBusinessTracking(), true);
                            }
                        } else {
                            StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                        }

                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public void activityMethod() {
        // Starts the camera and storage permission request; a grant opens the scanner.
        enterScanCode();
    }

    @Override
    public boolean shouldStopChatServiceWhenOnStop() {
        return true;
    }

    @Override
    public String subscribeId() {
        return "";
    }

    /**
     * 移除推送处理的粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(EventModel<String> eventModel) {
        // Only the push-handling message is acted on; it removes the sticky EventModel so the
        // event is not delivered again to later subscribers.
        if (!TextUtils.equals(eventModel.getMessage(), "HuaweiPushReceiver2MainFrameActivity:handlePushMsg")) return;
        EventModel stickyEvent = EventBus.getDefault().getStickyEvent(EventModel.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(EventModel.class);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(ReBackToMainFrame reBackToMainFrame) {
        // fromType 1 and 2 select the house-type tab in the house or demand list; 4 also moves the
        // pager to page 1 and moves the demand tab; any other value only selects the bottom tab.
        bottomNavigationBar.select(reBackToMainFrame.getSelectIndex());
        if (reBackToMainFrame.getFromType() == 1/*从房源页面跳转过来*/) {
            HouseListMainOuterFragment housesFragment = pagerAdapter.getHouseFragment();
            housesFragment.selectTabByHouseType(reBackToMainFrame.getHouseType());
        } else if (reBackToMainFrame.getFromType() == 2/*从客源页面跳转过来*/) {
            DemandListMainOuterFragment demandFragment = pagerAdapter.getDemandFragment();
            demandFragment.selectTabByHouseType(reBackToMainFrame.getHouseType());
        } else if (reBackToMainFrame.getFromType() == 4) {
            mainViewPager.setCurrentItem(1);
            DemandListMainOuterFragment demandFragment = pagerAdapter.getDemandFragment();
            demandFragment.moveTabByHouseType(reBackToMainFrame.getHouseType());
        }
    }

    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps positions to live fragments: filled in instantiateItem and cleared in destroyItem,
         * so the getters return null for pages not currently instantiated.
         */
        private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Page order is house list, demand list, messages, find, mine; any other position
            // falls back to a new house list.
            switch (position) {
                case 0:
                    return new HouseListMainOuterFragment();
                case 1:
                    return new DemandListMainOuterFragment();
                case 2:
                    return MessageFragment.newInstance();
                case 3:
                    return FindFragment.newInstance();
                case 4:
                    return MineFragment.newInstance();
            }
            return new HouseListMainOuterFragment();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }


        HouseListMainOuterFragment getHouseFragment() {
            return (HouseListMainOuterFragment) registeredFragments.get(0);
        }

        DemandListMainOuterFragment getDemandFragment() {
            return (DemandListMainOuterFragment) registeredFragments.get(1);
        }

        MessageFragment getMessageFragment() {
            return (MessageFragment) registeredFragments.get(2);
        }

        @Override
        public int getCount() {
            // Five pages, matching the getItem cases and the offscreen limit set in initData.
            return 5;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuidancePop(HouseListNoData houseListNoData) {
        // Shown above the floating bar when the house list reports it has no data.
        new OverMarkerPopupWindowBuilder(this)
                .setMessage("还没有房源哦，即刻添加一套吧~")
                .setPercent(0.85f)
                .showTopRightOf(floatingActionBar, 3);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommunityBuilding(RefreshCommunityBuildingEvent refreshCommunityBuildingEvent) {
        // Private community update times are handled only when private communities are enabled for
        // the session.
        if (Session.getEnabledPriCommunity()) {
            //打开且是私盘的小区
            //update pri community update time
            Utility.handlePriCommunityUpdateTimeWithCallback(refreshCommunityBuildingEvent.getPkCompanyCommunity(), null);
        }
    }

    /*********************** 检查账号有效期及允许登录的日期、时段 ******************************/
    private void checkLoginEndTime() {
        // System-admin logins skip the whole check.
        if (Session.getIsLoggedAsSysAdmin()) return;

        // Runs on the scheduler from RxKtSchedulers.transform and yields true when the login falls
        // outside its limits: the account end time has passed, today is not allowed, or the time
        // is outside the allowed window. A true result triggers updateNews, whose response may
        // carry the logout order.
        Observable.fromCallable(() -> {
            long loginEndTime = SharePrefManager.Companion.getLoginSp().getAccountEndTime();
            // A stored end time of 0 disables the expiry check.
            if ((loginEndTime != 0 && DateUtils.Companion.getDate().getTime() > loginEndTime)) {
                return true;
            }
            Calendar now = Calendar.getInstance();
            List<DalvedorMobilePermissionsEntity> entityDaily = SQLiteManager.queryRaw(DalvedorMobilePermissionsEntity.class,
                    String.format("where permissionID=4210 and PKUser=%s", Session.getPKUserHex()));
            // Only the first row of each query is used.
            if (entityDaily.size() > 0) {
                final int daily = entityDaily.get(0).argument;
                // A mask of 0 skips the weekday check entirely.
                if (daily == 0) return false;
                int day = now.get(Calendar.DAY_OF_WEEK);
                // 周日对应 0x40，周一至周六依次对应低位
                if (day == 1) {
                    if ((0x40 & daily) == 0) return true;
                } else {
                    if ((1 << (day - 2) & daily) == 0) return true;
                }
            }

            List<DalvedorMobilePermissionsEntity> entityPeriod = SQLiteManager.queryRaw(DalvedorMobilePermissionsEntity.class,
                    String.format("where permissionID=4211 and PKUser=%s", Session.getPKUserHex()));
            if (entityPeriod.size() > 0) {
                final String json = entityPeriod.get(0).jsonArgument;
                // StartTime and EndTime are compared against minutes since midnight, inclusive at
                // both ends. Example: start 540, end 1080 and a clock of 9:30 give 570, inside the
                // window, so the result is false.
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                int start = jsonObject.get("StartTime").getAsInt();
                int end = jsonObject.get("EndTime").getAsInt();
                // Despite its name, this holds minutes since midnight.
                int hour = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
                return !(hour >= start && hour <= end);
            }

            return false;
        })
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(booleanNetBean -> {
                    // Only a true result triggers a client-state poll; false does nothing.
                    if (booleanNetBean) {
                        updateNews(this);
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }


    public void enterScanCode() {
        // Does nothing until initPermission has built the request.
        if (easyPermission != null) {
            easyPermission.requestPermission();
        }
    }

    private void initPermission() {
        // Builds the camera and storage request used later by enterScanCode, with settings opened
        // automatically on denial; a grant records a tracking event and opens the scanner.
        PermissionAlertInfo info = new PermissionAlertInfo("手机易房需要相机、存储权限",
                "手机易房需要相机权限，以便您能够通过相机、相册图片进行扫一扫；拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission
                .build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        TrackUtil.INSTANCE.add(71, "", null);
                        Launcher.Companion.enterScanCode();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });

        // With location permission a fix is requested; otherwise zero coordinates and a
        // no-location address are uploaded at once.
        if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            updateLocation();
        } else {
            update2Server("0", "0", "无法获取地理位置");
        }
    }


    /**
     * Stops the location service after the first success or failure, so one result is reported per
     * start.
     */
    private final BDAbstractLocationListener mLocationListener = new LocationListener() {
        @Override
        public void onSuccessCallback(BDLocation bdLocation) {
            locService.stop();
            String myLatitude = String.valueOf(bdLocation.getLatitude());
            String myLongitude = String.valueOf(bdLocation.getLongitude());
            // Longitude goes first to match update2Server's parameter order; the address is
            // district followed by street.
            update2Server(myLongitude, myLatitude, bdLocation.getDistrict() + bdLocation.getStreet());
            TrackUtil.INSTANCE.updateLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
            // After the upload, the latest sign record is checked with the same SignUtils created
            // in initView.
            signUtils.checkLatestSignRecord(MainFrameActivity.this);
        }

        @Override
        public void onFailureCallback(int errorCode, String errorMsg) {
            locService.stop();
            update2Server("0", "0", "无法获取地理位置");
        }
    };

    private LocService locService;

    private void updateLocation() {
        // The service and listener are set up once per activity; later calls only start it again.
        if (locService == null) {
            locService = LocationManager.getInstance(getApplicationContext()).getLocService();
            locService.registerListener(mLocationListener);
        }
        locService.start();
    }

    private boolean isUploaded = false;

    private void update2Server(String longitude, String latitude, String loginAddress) {
        // Only the first call per activity gets past this guard.
        if (isUploaded) return;
        isUploaded = true;
        String phoneModel = DeviceInfoUtil.getMobileModel() + "/" + DeviceInfoUtil.getMobileBrand();
        if (Session.DebugStatus) {
            return;
        }
        // The body is a JSON object with MobileModel (model/brand), Longitude, Latitude and
        // LoginAddress, posted on the IO scheduler.
        Map<String, String> locationParam = new HashMap<>();
        locationParam.put("MobileModel", phoneModel);
        locationParam.put("Longitude", longitude);
        locationParam.put("Latitude", latitude);
        locationParam.put("LoginAddress", loginAddress);
        RxHttp.getInstance().getSyncServer().updateLoaction(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(locationParam)))
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the home path and checks the tracking interval on every resume.
        TrackManager.INSTANCE.addPath("首页");
        TrackUtil.INSTANCE.checkInterval();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBadge(BadgeEvent badgeEvent) {
        // Lets other screens show or hide any tab badge by index.
        if (badgeEvent.isShow()) {
            bottomNavigationBar.showBadge(badgeEvent.getIndex());
        } else {
            bottomNavigationBar.hideBadge(badgeEvent.getIndex());
        }
    }

    private void formatFloatingActionBarButton(int selectedFragment) {
        // Rebuilds the floating bar for a page: page 0 gets the add-house and import buttons, page
        // 1 the add-demand and contacts buttons, and the main action button is always added last.
        List<FloatingActionBar.OvalView> overlayButton = new ArrayList<>();
        FloatingActionBar.PopOvalView addHouseButton = new FloatingActionBar.PopOvalView(this, "录入房源", R.drawable.icon_fab_add_house, v -> {
            checkPermissionAndNavigateToAddHouse();
            return true;
        });

        FloatingActionBar.PopOvalView importHouseButton = new FloatingActionBar.PopOvalView(this, "网络房源", R.drawable.icon_fab_import_house, v -> {
            return navigateToImportHouse();
        });

        FloatingActionBar.PopOvalView addDemandButton = new FloatingActionBar.PopOvalView(this, "添加新客源", R.drawable.icon_fab_add_demand, v -> {
            // Both demand buttons open the demand editor with the demand list's selected house
            // type and enterType 1; the contacts button also asks it to open the system contacts.
            DemandListMainOuterFragment demandFragment = pagerAdapter.getDemandFragment();

            DemandEditEntity demandEditEntity = new DemandEditEntity();
            demandEditEntity.setHouseType(demandFragment.getSelectFragmentHouseType());

            ARouter.getInstance().build("/demand/edit/activity")
                    .withParcelable("demandEditEntity", demandEditEntity)
                    .withInt("enterType", 1)
                    .navigation();

            return true;
        });

        FloatingActionBar.PopOvalView contactButton = new FloatingActionBar.PopOvalView(this, "手机联系人", R.drawable.icon_fab_contact, v -> {
            DemandListMainOuterFragment demandFragment = pagerAdapter.getDemandFragment();

            DemandEditEntity demandEditEntity = new DemandEditEntity();
            demandEditEntity.setHouseType(demandFragment.getSelectFragmentHouseType());

            ARouter.getInstance().build("/demand/edit/activity")
                    .withParcelable("demandEditEntity", demandEditEntity)
                    .withInt("enterType", 1)
                    .withBoolean("openSystemContact", true)
                    .navigation();
            return true;
        });

        // Tap check on the main button: on page 0 the type defaults to Second unless the house
        // fragment is visible, and a New type goes to the add-house flow and returns false. On
        // page 1, missing AddHouseDemand permission shows a warning and returns false. Every other
        // case returns true.
        FloatingActionBar.OvalView overlayActionButton = new FloatingActionBar.OvalView(this, v -> {
            if (selectedFragment == 0) {
                int selectedHouseType = HouseType.Second.getValue();
                HouseListMainOuterFragment housesFragment = pagerAdapter.getHouseFragment();
                boolean activityVisible = housesFragment.isActivityVisible();
                if (activityVisible) {
                    selectedHouseType = housesFragment.getSelectFragmentHouseType();
                }

                if (selectedHouseType == HouseType.New.getValue()) {
                    checkPermissionAndNavigateToAddHouse();
                    return false;
                }

            } else if (selectedFragment == 1) {
                DemandListMainOuterFragment demandListMainOuterFragment = pagerAdapter.getDemandFragment();
                int selectFragmentHouseType = demandListMainOuterFragment.getSelectFragmentHouseType();

                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(selectFragmentHouseType))) {
                    String format = String.format("您没有权限录入%s客源，请联系管理员!", HouseType.valueOf(selectFragmentHouseType).getTypeName());
                    ToastUtils.showWarnMsg(getApplicationContext(), format);
                    return false;
                }
            }

            return true;
        });

        if (selectedFragment == 0) {
            overlayButton.add(addHouseButton);
            overlayButton.add(importHouseButton);
        } else if (selectedFragment == 1) {
            overlayButton.add(addDemandButton);
            overlayButton.add(contactButton);
        }

        overlayButton.add(overlayActionButton);
        // The list is copied into an array of exact size for addButton.
        FloatingActionBar.OvalView[] buttonsArray = new FloatingActionBar.OvalView[overlayButton.size()];
        floatingActionBar.addButton(overlayButton.toArray(buttonsArray));
    }

    private boolean navigateToImportHouse() {
        // Always returns true: it does nothing before the house fragment's view exists, treats a
        // New selection as Second, and only shows a toast without ViewVIPHouse permission.
        HouseListMainOuterFragment housesFragment = pagerAdapter.getHouseFragment();
        if (!housesFragment.isViewCreated()) {
            return true;
        }
        HouseType selectHouseType = HouseType.Companion.valueOf(housesFragment.getSelectFragmentHouseType());
        if (selectHouseType == HouseType.New) {
            selectHouseType = HouseType.Second;
        }
        if (!DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, selectHouseType)) {
            ToastUtils.showShortMsg(this, "没有导入房源权限~");
            return true;
        }
        // The saved rent and second-hand conditions are passed along with the chosen type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("HouseType", selectHouseType);
        bundle.putBoolean("HasHandled", false);
        bundle.putSerializable("ConditionRent", SharedPrefManager.getOldConditionRent());
        bundle.putSerializable("ConditionSecond", SharedPrefManager.getOldConditionSecond());

        // IndividualHouseActivity opens only after the VIP account is fetched and
        // checkVipWithDialog passes.
        VipAccountHelper.getVIPHouseAccount(() -> {
            if (VipAccountHelper.checkVipWithDialog(this)) {
                Intent intent = new Intent(this, IndividualHouseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            return true;
        });


        return true;
    }

    private void checkPermissionAndNavigateToAddHouse() {
        // Stops silently when the house fragment is not visible, shows the no-permission bar when
        // AddHouseDeal is missing, refuses refined-decoration houses with a toast, and otherwise
        // opens add-house for the inner fragment's type.
        HouseListMainOuterFragment housesFragment = pagerAdapter.getHouseFragment();
        if (!housesFragment.isActivityVisible()) {
            return;
        }
        int houseType = housesFragment.getSelectFragmentHouseType();
        HouseType selectHouseType = HouseType.Companion.valueOf(houseType);

        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, selectHouseType)) {
            dealNoAddHousePermission();
            return;
        }

        HouseListInnerFragment subCurrentFragment = housesFragment.getSubCurrentFragment();
        if (subCurrentFragment.isRefinedDecoration() == 1) {
            ToastUtils.showShortMsg(this, "手机端暂不支持添加精装房，请前往PC端添加");
            return;
        }

        Launcher.Companion.enterAddHouse(subCurrentFragment.getHouseType());
    }

    private void dealNoAddHousePermission() {
        int heightInPx = DisplayUtil.dp2px(45);
        int bottomInPx = DisplayUtil.dp2px(10);
        // Scales height and bottom margin together from the animated value. Example: a value of
        // 0.5 gives half of 45dp in height and 5dp of margin.
        ValueAnimator.AnimatorUpdateListener listener = animation -> {
            float value = (float) animation.getAnimatedValue();
            noPermissionBar.getLayoutParams().height = (int) (heightInPx * value);
            ((ViewGroup.MarginLayoutParams) noPermissionBar.getLayoutParams()).bottomMargin = (int) (bottomInPx * value);
            noPermissionBar.requestLayout();
        };

        // Appears after 300 ms over 300 ms; the second animator starts at 2300 ms, so the bar is
        // fully shown from 600 ms to 2300 ms and gone at 2600 ms.
        ValueAnimator appearAnimator = ValueAnimator.ofFloat(0f, 1f);
        appearAnimator.setStartDelay(300L);
        appearAnimator.setDuration(300L);
        appearAnimator.addUpdateListener(listener);
        appearAnimator.start();

        ValueAnimator disappearAnimator = ValueAnimator.ofFloat(1f, 0f);
        disappearAnimator.setStartDelay(2300L);
        disappearAnimator.setDuration(300L);
        disappearAnimator.addUpdateListener(listener);
        disappearAnimator.start();
    }

    private SignUtils signUtils;

    private void showAdvertisement() {
        // The pop ad is loaded with Glide, then shown centred in a non-focusable popup that
        // ignores outside touches; clicking the image opens its URL, and both the image and the
        // close button dismiss it and call dealPopConflict.
        AdvertisementUtil.showPopAds(model -> {
            String url = model.getImgPath();
            Glide.with(this).load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            View contentView = LayoutInflater.from(MainFrameActivity.this).inflate(R.layout.popwin_main_advertisement, null, false);
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            adsPop = new PopupWindow(contentView,
                                    -1, -2, true);
                            adsPop.setBackgroundDrawable(new ColorDrawable());
                            adsPop.setFocusable(false);
                            // 点击外部不隐藏
                            adsPop.setOutsideTouchable(false);
                            ImageView ivAds = contentView.findViewById(R.id.iv_pop_ads);
                            ivAds.setImageDrawable(resource);
                            ImageView ivWelCexit = contentView.findViewById(R.id.iv_pop_ads_close);
                            ivAds.setOnClickListener(v -> {
                                String url = model.getUrl();
                                // Live-detail URLs go to the detail jump with source 7; any other
                                // URL opens the web activity after its protocol is handled.
                                if (X5WebHelper.INSTANCE.getUrlType(url) == X5WebHelper.UrlType.LIVE_DETAIL) {
                                    X5WebHelper.INSTANCE.jumpDalvedorDetail(MainFrameActivity.this, url, 7);
                                } else {
                                    Launcher.Companion.enterX5WebActivity(AdvertisementUtil.dealUrlProtocol(url));
                                }
                                adsPop.dismiss();
                                dealPopConflict(model);
                            });
                            ivWelCexit.setOnClickListener(v -> {
                                adsPop.dismiss();
                                dealPopConflict(model);
                            });
                            //animation
                            DalvedorAnimationUtils.setPopupAnimation(MainFrameActivity.this, adsPop);
                            adsPop.showAtLocation(MainFrameActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        }
                    });
        });
        AdvertisementUtil.showAdvanceAds(model -> {
                    // Picture type 3 or above picks the second image path and lower values the
                    // first; a non-numeric type makes parseInt throw.
                    String icon = Integer.parseInt(AdvertisementUtil.getPicType()) >= 3 ? model.getItemImgPath2() : model.getItemImgPath1();
                    Glide.with(this).load(icon)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    Drawable image = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_toolbar_house_on, null);
                                    if (image == null) return;
                                    // Sized to the toolbar house icon's intrinsic bounds so the ad
                                    // icon matches the other tabs; it replaces tab 3's icon and
                                    // shows its badge until the advance ad has been clicked.
                                    resource.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                                    bottomNavigationBar.setFixedDrawable(3, resource);
                                    if (!SharedPrefManager.getHasClickAdvance()) {
                                        bottomNavigationBar.showBadge(3);
                                    }
                                }
                            });
                }
        );

    }

    public void dealPopConflict(PopwindowActivityModel popModel) {
        // Stores the device time together with the popup id, then posts showMaskIfNeeded.
        SharedPrefManager.setLastPopAdsDate(DateUtils.Companion.getTimeNowByDevice(), popModel.getPkPopupWindow());
        EventBus.getDefault().post(new EventModel<>("MainFrameActivity:showMaskIfNeeded", null));
    }
}
