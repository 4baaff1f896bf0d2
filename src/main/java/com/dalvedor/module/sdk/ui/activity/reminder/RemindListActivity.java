/*
 * Shows reminder instances in a RecyclerView that can switch into a calendar mode, where the list
 * is filtered to one picked day and days with reminders get coloured dots. initData first
 * registers observers on ReminderViewModel's close and delete LiveData, then asks for calendar
 * permissions. Either outcome calls fetchData, which syncs reminders from the server since the
 * table's last sync time, stores them locally, writes them to the device calendar, reloads every
 * local instance into the adapter and redraws the calendar dots. The fields isCalendarViewShowing,
 * selectCalendar and scrollItemDate are shared by the scroll listener, the calendar toggle and
 * every refresh path, which choose filtered or full data by the flag. Long-press menus open at the
 * last touch-down point recorded in dispatchTouchEvent.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.android.ui.calendar2.CalendarView;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersInstanceEntity;
import com.dalvedor.module.sdk.domain.model.TodayRemindersModel;
import com.dalvedor.module.sdk.event.RefreshRemindMessageEvent;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.router.LauncherNew;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.activity.reminder.vm.ReminderViewModel;
import com.dalvedor.module.sdk.ui.popupwindow.FloatMenu;
import com.dalvedor.module.sdk.utils.CalendarHelper;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提醒列表
 */
public class RemindListActivity extends BaseLoadingActivity {

    /**
     * REQ_DETAIL_CODE is passed when opening a reminder's detail screen and is the only code
     * onActivityResult reacts to.
     */
    private static final int REQ_CREATE_CODE = 1;
    private static final int REQ_DETAIL_CODE = 2;

    LinearLayout remindListContainer;
    ImageButton ivAddRemind;
    ViewGroup remindCalendarContainer;
    TextView tvRemindMonth;
    RecyclerView rvRemindList;
    View emptyContainer;
    TextView tvEmptyTip;
    private RemindListAdapter rvAdapter;
    CalendarView calendarView;
    ImageView ivArrow;
    View titleRemindContainer;
    TextView btScrollToToday;
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, written by dispatchTouchEvent and read by
     * the long-press menus so FloatMenu opens under the finger.
     */
    private Point point = new Point();
    /**
     * List instance handed to RemindListAdapter in initView; after that the activity reads and
     * changes list contents only through adapter calls.
     */
    private List<DalvedorRemindersInstanceEntity> lstReminders = new ArrayList<>();
    private ReminderViewModel reminderViewModel;

    /**
     * 当前是否弹出日历
     */
    private boolean isCalendarViewShowing = false;

    /**
     * 今日时间
     */
    private Calendar todayCalendar = Calendar.getInstance();

    /**
     * Four-digit year of todayCalendar as a string, compared with the first four characters of a
     * "yyyy-MM-dd" group date to decide whether the month title leaves out the year.
     */
    private String todayYear = todayCalendar.get(Calendar.YEAR) + "";

    /**
     * 当选择日历时，选择的日期
     */
    private Calendar selectCalendar = Calendar.getInstance();

    /**
     * 当前滚动的item日期，用来判断标题月份和当天相同还是不同；
     * 格式为：2023-12-29
     */
    private String scrollItemDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_list;
    }

    @Override
    protected void initView() {
        remindListContainer = findViewById(R.id.ll_remind_list);
        ivAddRemind = findViewById(R.id.iv_add_remind);
        titleRemindContainer = findViewById(R.id.ll_title_remind_container);

        remindCalendarContainer = findViewById(R.id.ll_remind_calendar_container);
        tvRemindMonth = findViewById(R.id.tv_remind_month);
        rvRemindList = findViewById(R.id.rv_remind_list);
        btScrollToToday = findViewById(R.id.tv_scroll_to_today);
        emptyContainer = findViewById(R.id.rl_empty_container);
        tvEmptyTip = findViewById(R.id.tv_empty_tip);

        ivArrow = findViewById(R.id.iv_remind_calendar_arrow);
        calendarView = findViewById(R.id.remind_calendar);

        // Calendar.MONTH is zero-based, so one is added before the title is built, for example
        // month index 6 shows as "7月".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        tvRemindMonth.setText(month + "月");

        rvAdapter = new RemindListAdapter(lstReminders);
        rvRemindList.setAdapter(rvAdapter);
        // Kept in the field declared further down, because scrollToTodayWithoutSmooth and
        // scrollToToday call it directly.
        layoutManager = new LinearLayoutManager(this);
        rvRemindList.setLayoutManager(layoutManager);

        // The detail screen is started with REQ_DETAIL_CODE; what it reports back is applied in
        // onActivityResult.
        rvAdapter.setOnClickListener(dalvedorRemindersInstanceEntity -> {
            LauncherNew.INSTANCE.enterReminderDetail(RemindListActivity.this, dalvedorRemindersInstanceEntity, REQ_DETAIL_CODE);
        });

        // A closed instance gets a two-item menu and an open one a three-item menu; position 0 is
        // delete in both, position 1 is close only in the open case, and the last item does
        // nothing so the menu just goes away.
        rvAdapter.setOnLongClickListener(dalvedorRemindersInstanceEntity -> {
            if (dalvedorRemindersInstanceEntity.isInstanceClosed()) {
                FloatMenu fm = new FloatMenu(RemindListActivity.this);
                fm.items(new String[]{"删除", "取消"});
                fm.setOnItemClickListener((v, position) -> {
                    if (position == 0) {
                        clickToDeleteInFloatMenu(dalvedorRemindersInstanceEntity);
                    }
                });
                fm.show(point);
            } else {
                FloatMenu fm = new FloatMenu(RemindListActivity.this);
                fm.items(new String[]{"删除", "关闭提醒", "取消"});
                fm.setOnItemClickListener((v, position) -> {
                    if (position == 0) {
                        clickToDeleteInFloatMenu(dalvedorRemindersInstanceEntity);
                    } else if (1 == position) {
                        clickToCloseInFloatMenu(dalvedorRemindersInstanceEntity);
                    }
                });
                fm.show(point);
            }
        });

        // The condition applies the white text colour and white icons to the title bar whenever
        // Session.isDalvedor is false.
        tvEmptyTip.setText("暂无提醒");
        // Outside the Dalvedor session the title bar uses the white variants of text and icons.
        if (!Session.isDalvedor) {
            tvRemindMonth.setTextColor(ContextCompat.getColor(this, R.color.color_base_text_fff));
            ivAddRemind.setImageResource(R.drawable.ic_remind_add_remind);
            ivArrow.setImageResource(R.drawable.ic_remind_calendar_arrow_white);
            btScrollToToday.setTextColor(ContextCompat.getColor(this, R.color.color_base_text_fff));
        }

        // Starts as today's date in "yyyy-MM-dd", so opening the calendar before any scroll lands
        // on today; the scroll listener overwrites it later.
        scrollItemDate = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd");
    }

    /**
     * 点击删除
     * @param dalvedorRemindersInstanceEntity 当前操作的提醒
     */
    private void clickToDeleteInFloatMenu(DalvedorRemindersInstanceEntity dalvedorRemindersInstanceEntity) {
        // The parent reminder row is found by the instance's PKDalvedorReminder through a raw
        // where clause and the first match is used; both rows go to deleteReminder, whose result
        // returns through the delete LiveData observer in initData.
        String primaryKey = dalvedorRemindersInstanceEntity.getPKDalvedorReminder();
        String where = "where PKDalvedorReminder='" + primaryKey + "'";
        List<DalvedorRemindersEntity> lstReminder = SQLiteManager.queryRaw(DalvedorRemindersEntity.class, where);
        DalvedorRemindersEntity remindersEntity = lstReminder.get(0);

        reminderViewModel.deleteReminder(this, remindersEntity, dalvedorRemindersInstanceEntity);
    }

    /**
     * 点击关闭提醒
     * @param dalvedorRemindersInstanceEntity 当前操作的提醒
     */
    private void clickToCloseInFloatMenu(DalvedorRemindersInstanceEntity dalvedorRemindersInstanceEntity) {
        // Closing goes through the TodayRemindersModel for the parent reminder; the outcome
        // returns through the close LiveData observer, which updates the adapter.
        TodayRemindersModel remindersModel = TodayRemindersModel.getTodayReminderModel(dalvedorRemindersInstanceEntity.getPKDalvedorReminder());
        reminderViewModel.closeReminder(this, remindersModel, dalvedorRemindersInstanceEntity);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN records a position, and every event still goes to super, so normal
        // touch handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取到手指处的X坐标
            point.x = (int) ev.getRawX();
            //获取到手指处的Y坐标
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // ViewModel scoped to this activity; both observers below are bound to its lifecycle, so
        // they deliver only while it is active.
        reminderViewModel = new ViewModelProvider(this).get(ReminderViewModel.class);

        reminderViewModel.getCloseReminderLiveData().observe(this, new Observer<Pair<DalvedorRemindersInstanceEntity, Integer>>() {
            @Override
            public void onChanged(Pair<DalvedorRemindersInstanceEntity, Integer> dalvedorRemindersInstanceEntityIntegerPair) {
                ToastUtils.show("关闭成功");
                // The Pair's Integer is passed to closeRemind unchanged, the same way
                // onActivityResult passes operateType.
                rvAdapter.closeRemind(dalvedorRemindersInstanceEntityIntegerPair.getFirst(), dalvedorRemindersInstanceEntityIntegerPair.getSecond());
            }
        });

        reminderViewModel.getDeleteReminderLiveData().observe(this, new Observer<Pair<DalvedorRemindersInstanceEntity, Integer>>() {
            @Override
            public void onChanged(Pair<DalvedorRemindersInstanceEntity, Integer> dalvedorRemindersInstanceEntityIntegerPair) {
                ToastUtils.show("删除成功");
                rvAdapter.deleteRemind(dalvedorRemindersInstanceEntityIntegerPair.getFirst(), dalvedorRemindersInstanceEntityIntegerPair.getSecond());

                // 如果当前显示的是日历列表，直接刷新日历页面
                if (isCalendarViewShowing) {
                    String selectDate =  DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectCalendar.getTime());
                    rvAdapter.pickOneDate(selectDate);
                } else {
                    rvAdapter.notifyDataSetChanged();
                }

                // Only makes the empty view visible when the list has just become empty; this
                // branch never hides it.
                if (rvAdapter.getItemCount() == 0) {
                    emptyContainer.setVisibility(rvAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }

                // 通知更新提醒消息红点
                EventBus.getDefault().post(new RefreshRemindMessageEvent());
                // 备选日期状态刷新
                setCalendarSchema(rvAdapter.getGroupedDate());
            }
        });
        // The permission request is made after both observers exist; fetchData runs from its
        // callbacks, so the first load waits until the permission prompt is resolved.
        initPermission();
    }

    private void initPermission() {
        // Of the four overrides, onDismissAsk and openAppDetails only defer to the library's
        // defaults; the other two start the load.
        final EasyPermissionResult AUTH_RESULT = new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // Data is fetched whether the calendar permissions are granted or refused; only
                // the calendar sync depends on them.
                fetchData();
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                fetchData();
            }

            @Override
            public boolean onDismissAsk(int requestCode, @NonNull List<String> permissions) {
                return super.onDismissAsk(requestCode, permissions);
            }

            @Override
            public void openAppDetails() {
                super.openAppDetails();
            }
        };

        // Title and explanation text that the permission library shows to the user with the
        // request.
        PermissionAlertInfo info = new PermissionAlertInfo("示例应用需要日历权限", "示例应用需要申请日历权限，以便您能够实现日历提醒功能；通过将消息写入日历，设置时间提醒。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // READ_CALENDAR and WRITE_CALENDAR are requested together under request code 100, with
        // AUTH_RESULT receiving the outcome.
        EasyPermission
                .build()
                .mRequestCode(100)
                .mAlertInfo(info)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .mResult(AUTH_RESULT)
                .requestPermission();
    }

    private void fetchData() {
        // The dialog is created here but shown only when the chain below is subscribed, and it is
        // dismissed in doOnTerminate.
        DalvedorLoadingDialog loadingDialog = DalvedorLoadingDialog.Companion.create(this, "首次加载可能数据量较大，请耐心等待！");
        // The stored last sync time is sent with the request so the server can limit its reply to
        // changes since then.
        String lastTime = SQLiteManager.getTableLastSyncTime("RemindersLastSyncTime");
        ApiManager.getInstance().getRemindService().getReminderInfo(Session.getPKCompany(), Session.getPKDepartment(), Session.getPKUser(), lastTime)
                .doOnNext(dalvedorRemindersModelPageEntityNetBean -> {
                    // The server page is saved locally and the saved models are returned;
                    // saveCalendar then starts its own chain, which fetchData does not wait for.
                    List<TodayRemindersModel> remindModelList = TodayRemindersModel.saveToLocal(dalvedorRemindersModelPageEntityNetBean.getData());

                    // 同步到日历
                    saveCalendar(remindModelList);
                }).doOnNext(dalvedorRemindersModelPageEntityNetBean -> {
                    // 通知更新提醒消息红点
                    EventBus.getDefault().post(new RefreshRemindMessageEvent());
                })
                .map(dalvedorRemindersModelPageEntityNetBean -> {
                    // The server response is replaced here by every locally stored instance, so
                    // the adapter always receives the full local set and not just the synced
                    // changes.
                    return TodayRemindersModel.getReminderInstance();
                }).doOnNext(dalvedorRemindersInstanceEntities -> {
                    // In calendar mode the new data is loaded already filtered to the selected
                    // day; otherwise the full list is loaded.
                    if (isCalendarViewShowing) {
                        rvAdapter.refreshDataInCalendar(RemindListActivity.this, dalvedorRemindersInstanceEntities, DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectCalendar.getTime()));
                    } else {
                        rvAdapter.refreshData(RemindListActivity.this, dalvedorRemindersInstanceEntities);
                    }
                })
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe(disposable -> loadingDialog.show())
                .doOnNext(dalvedorRemindersInstanceEntities -> {
                    // The empty view follows the size of the full list; calendar mode then forces
                    // it hidden and scrolls the calendar back to the selected day.
                    emptyContainer.setVisibility(dalvedorRemindersInstanceEntities.size() > 0 ? View.GONE : View.VISIBLE);

                    // 日期表示
                    if (isCalendarViewShowing) {
                        calendarView.scrollToCalendar(selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH) + 1, selectCalendar.get(Calendar.DATE), true);
                        emptyContainer.setVisibility(View.GONE);
                    }
                    setCalendarSchema(rvAdapter.getGroupedDate());
                }).doOnTerminate(() -> {
                    loadingDialog.dismiss();
                    scrollToTodayWithoutSmooth();
                }).doOnError(throwable -> {
                    throwable.printStackTrace();
                    emptyContainer.setVisibility(View.VISIBLE);
                }).subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * 保存日历
     * @param remindModelList 提醒列表
     */
    private void saveCalendar(List<TodayRemindersModel> remindModelList) {
        // concatMap writes one reminder at a time, in list order, each on the io scheduler, so
        // calendar writes never overlap; an empty list writes nothing.
        CalendarHelper helper = new CalendarHelper(this);
        Observable.fromIterable(remindModelList)
            .concatMap(remindModel -> Observable.fromCallable(() -> {
                helper.updateCalendarEvent(remindModel.dalvedorRemindersEntity, remindModel.getRemindUserRelatedToMe());
                return remindModel;
            }).subscribeOn(Schedulers.io())).subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void initEvent() {
        // Each tap on the title flips between list mode and calendar mode.
        titleRemindContainer.setOnClickListener(view -> {
            triggerShowCalender(!isCalendarViewShowing);
        });

        ivAddRemind.setOnClickListener(view -> {
            TrackUtil.INSTANCE.add(234, "", null);
            // Calendars are compared by full timestamp: selectCalendar is created after
            // todayCalendar and reset to it on close, and a picked day keeps the current time of
            // day, so only earlier days count as before today.
            if (selectCalendar.before(todayCalendar)) {
                com.dalvedor.module.sdk.utils.ToastUtils.showWarnMsg(this, "提醒时间不能早于当前时间");
                return;
            }
            // The selected day is passed as the starting time for the new reminder.
            Launcher.Companion.enterAddReminderActivity(0, selectCalendar, "", "", "", null);
        });

        btScrollToToday.setOnClickListener(view -> {
            scrollToToday();
        });

        calendarView.setOnMonthChangeListener((year, month) -> {
            // Within the current year the title shows just the month; for any other year it shows
            // year and month, formatted with Locale.CHINA.
            if (year == todayCalendar.get(Calendar.YEAR)) {
                tvRemindMonth.setText(month + "月");
            } else {
                tvRemindMonth.setText(String.format(Locale.CHINA, "%d年%d月", year, month));
            }
        });

        // Runs on scroll-state changes rather than on every scrolled pixel, so the title updates
        // when a drag or fling starts and when it settles.
        rvRemindList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isFinishing()) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int position = layoutManager.findFirstVisibleItemPosition();
                if (position < 0) {
                    return;
                }
                // The first visible item's group date also becomes scrollItemDate, so opening the
                // calendar later jumps to the date in view.
                String date = rvAdapter.getGroupDateBy(position);
                scrollItemDate = date;
                if (TextUtils.equals(date.substring(0, 4), todayYear)) {
                    // substring(5, 7) holds the two month digits and Integer.valueOf drops a
                    // leading zero, so "07" becomes "7月".
                    date = Integer.valueOf(date.substring(5, 7)) + "月";
                } else {
                    try {
                        // Dates in other years are reformatted with DateUtils' year-month format;
                        // if parsing fails, the raw "yyyy-MM-dd" string is shown.
                        date = DateUtils.Companion.getDateYearMonth().format(DateUtils.Companion.getDateShortFormat().parse(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // setText is called only when the title actually changes, which avoids redundant
                // updates while scrolling.
                if (!TextUtils.equals(tvRemindMonth.getText(), date)) {
                    tvRemindMonth.setText(date);
                }
            }
        });


        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.dalvedor.android.ui.calendar2.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.dalvedor.android.ui.calendar2.Calendar calendar, boolean isClick) {
                // This local variable shadows the field; it keeps the current time of day and
                // converts the 1-based month of calendar2.Calendar to java.util.Calendar's 0-based
                // month, then replaces the field.
                Calendar selectCalendar = Calendar.getInstance();
                selectCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                String selectDate =  DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectCalendar.getTime());
                RemindListActivity.this.selectCalendar = selectCalendar;
                // Filters the list to the chosen day; the empty view is not changed here.
                rvAdapter.pickOneDate(selectDate);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void triggerShowCalender(boolean isShow) {
        // The title is disabled while the mode switches and enabled again at the end.
        titleRemindContainer.setEnabled(false);
        if (isShow) {
            // scrollItemDate splits into year, month and day, which are parsed for the
            // three-argument scrollToCalendar.
            String[] selectDate = scrollItemDate.split("-");
            calendarView.setVisibility(View.VISIBLE);
            calendarView.scrollToCalendar(Integer.parseInt(selectDate[0]), Integer.parseInt(selectDate[1]), Integer.parseInt(selectDate[2]));
            isCalendarViewShowing = true;
            // The flag is set before filtering, so later refreshes and deletes keep using the
            // filtered path.
            rvAdapter.pickOneDate(scrollItemDate);

            if (emptyContainer.getVisibility() == View.VISIBLE) {
                emptyContainer.setVisibility(View.GONE);
            }
        } else {
            calendarView.setVisibility(View.GONE);
            isCalendarViewShowing = false;
            // The full list is restored and selectCalendar is reset to today, so the add button
            // and later refreshes act on today again.
            rvAdapter.restoreAllDate();
            rvAdapter.notifyDataSetChanged();
            selectCalendar.setTime(todayCalendar.getTime());
            emptyContainer.setVisibility(rvAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // The smooth scroll to today is posted 100 ms later, after the restored list has been
            // notified.
            rvRemindList.postDelayed(this::scrollToToday, 100);
        }
        rotateArrow(isShow);
        titleRemindContainer.setEnabled(true);
    }

    private void rotateArrow(boolean isCalendarPicker) {
        Animation rotateAnim;
        if (isCalendarPicker) {
            rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_0_to_180);
        } else {
            rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_180_to_0);
        }
        // fillAfter is set only when opening, so the arrow stays at 180 degrees; when closing, the
        // view returns to its unrotated state.
        rotateAnim.setFillAfter(isCalendarPicker);
        ivArrow.startAnimation(rotateAnim);
    }

    @Override
    protected boolean useEventBus() {
        // Opts in to EventBus, which refreshList depends on to receive RefreshRemindListEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshRemindListEvent event) {
        // Runs on the main thread and repeats the whole sync, including the loading dialog and the
        // final jump to today.
        fetchData();
    }

    /**
     * 设置日历日期状态
     * @param groupDateMap 返回一个map集合，key为日期，value为具体信息的list
     */
    private void setCalendarSchema(Map<String, List<DalvedorRemindersInstanceEntity>> groupDateMap) {
        // Dates are keyed "yyyy-MM-dd" and split at character offsets 0–4, 5–7 and 8–10; a day
        // whose list is null, empty or fully closed stays isAllClosed and gets the gray dot,
        // otherwise the theme colour; the first entry per c.toString() key wins, and the finished
        // map replaces the calendar's scheme set.
        Map<String, com.dalvedor.android.ui.calendar2.Calendar> schemaMap = new HashMap<>();
        int themeColor = getResources().getColor(R.color.theme_color);
        int grayColor = getResources().getColor(R.color.gray_no_effect);
        for (String date : groupDateMap.keySet()) {
            int year = Integer.parseInt(date.substring(0, 4));
            int month = Integer.parseInt(date.substring(5, 7));
            int day = Integer.parseInt(date.substring(8, 10));
            com.dalvedor.android.ui.calendar2.Calendar c = new com.dalvedor.android.ui.calendar2.Calendar();
            c.setYear(year);
            c.setMonth(month);
            c.setDay(day);

            List<DalvedorRemindersInstanceEntity> dalvedorRemindersInstanceEntities = groupDateMap.get(date);
            // 如果关闭状态只有灰圆点，都还没关闭正常展示
            boolean isAllClosed = true;


            if (dalvedorRemindersInstanceEntities != null) {
                for (int i = 0; i < dalvedorRemindersInstanceEntities.size(); i++) {
                    DalvedorRemindersInstanceEntity dalvedorRemindersInstanceEntity = dalvedorRemindersInstanceEntities.get(i);
                    if (!dalvedorRemindersInstanceEntity.isInstanceClosed()) {
                        isAllClosed = false;
                        break;
                    }
                }
            }

            c.setSchemeColor(isAllClosed ? grayColor : themeColor);
            String key = c.toString();
            if (!schemaMap.containsKey(key)) {
                schemaMap.put(key, c);
            }
        }

        calendarView.setSchemeDate(schemaMap);
    }

    /**
     * Assigned in initView; both scroll helpers below call it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 滚动到今日，无需滑动效果
     */
    private void scrollToTodayWithoutSmooth() {
        // Jumps straight to the adapter's position for today, with no animation, after each load
        // ends.
        layoutManager.scrollToPosition(rvAdapter.getScrollTodayPosition());
    }

    private void scrollToToday() {
        // In calendar mode only the calendar moves to today; in list mode TopSmoothScroller brings
        // today's row to the top of the list.
        if (isCalendarViewShowing) {
            calendarView.scrollToCalendar(todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH) + 1, todayCalendar.get(Calendar.DAY_OF_MONTH), false);
        }else {
            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(this);
            smoothScroller.setTargetPosition(rvAdapter.getScrollTodayPosition());

            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only detail results that carry data are handled, whatever the resultCode; operateType
        // defaults to 0 when missing and is passed with the entity to closeRemind.
        if (requestCode == REQ_DETAIL_CODE && data != null) {
            DalvedorRemindersInstanceEntity entity = data.getParcelableExtra("DalvedorRemindersInstanceEntity");
            int operateType = data.getIntExtra("operateType", 0);
            rvAdapter.closeRemind(entity, operateType);
        }
    }

    /**
     * Returning SNAP_TO_START on both axes aligns the target item's leading edge with the start of
     * the list, instead of LinearSmoothScroller's default of scrolling only until the item is
     * visible.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
