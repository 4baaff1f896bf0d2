/*
 * Screen that lets the user wipe local data by category: offline customer records, house images,
 * chat messages, calendar reminders, VR, poster and deal-report assets, and three material
 * folders. Customer, house and image clearing share one options picker. onClick records which
 * action opened it in itemPosition, and the picker's select listener later reads that field to
 * route the chosen index. The synchronous clears end in dismissDialog, which closes the shared
 * loading dialog and shows a toast after a fixed delay. Poster and material clearing run their
 * file work through an Rx Single, and the deal-report clear waits on a download callback.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dalvedor.module.biz.message.announcement.DealReportManager;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView;
import com.dalvedor.module.sdk.utils.CalendarHelper;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.IntentUtils;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.PosterModel;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.FileUtil;
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader;
import com.dalvedor.soft.android.house.helper.VRManager;
import com.zyq.easypermission.EasyPermissionHelper;

import io.reactivex.Single;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 清除本地临时数据的界面
 */
public class ClearLocalActivity extends BaseAppcompatActivity implements View.OnClickListener {
    /**
     * One picker is reused for three actions, so its option list is replaced through setPicker on
     * every click before it is shown.
     */
    private OptionsPickerView opvSelect;
    /**
     * Labels for rent, second-hand, new and all. The picker index maps onto the switch cases in
     * clearCustomerInfo, so index 3, "all", falls to the default branch.
     */
    private ArrayList<String> clearCategoryArrayList = new ArrayList<>();
    /**
     * Labels for internal, online and all. Index 2, "all", reaches the default branch of
     * clearHouseImages.
     */
    private ArrayList<String> imgCategoryArrayList = new ArrayList<>();
    /**
     * Picker mode: 1 is house info, 2 is customer info and 3 is house images. It must be set
     * before opvSelect.show(), because the select listener only reads it after the user picks.
     */
    private int itemPosition;
    /**
     * Created once in initView and shared. The picker actions and clearChatMessages show it, and
     * dismissDialog closes it.
     */
    private DalvedorLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_local);
        initView();
        initData();
    }

    public void initView() {
        View tvClearChatMessage = findViewById(R.id.tv_clear_chat_message);
        View tvClearHouseInfo = findViewById(R.id.tv_clear_house_info);
        View tvClearCustomerInfo = findViewById(R.id.tv_clear_customer_info);
        View tvClearHouseImage = findViewById(R.id.tv_clear_hosue_image);
        View tvClearLocalReminderCalendar = findViewById(R.id.tv_clear_local_reminder_calendar);
        View tvClearLocalVrModule = findViewById(R.id.tv_clear_local_vr_module);
        View tvClearLocalPosterModule = findViewById(R.id.tv_clear_local_poster_module);
        View tvClearLocalDealReport = findViewById(R.id.tv_clear_local_deal_report);
        View tvClearDouyinMaterial = findViewById(R.id.tv_clear_douyin_material);

        tvClearChatMessage.setOnClickListener(this);
        tvClearHouseInfo.setOnClickListener(this);
        tvClearCustomerInfo.setOnClickListener(this);
        tvClearHouseImage.setOnClickListener(this);
        tvClearLocalReminderCalendar.setOnClickListener(this);
        tvClearLocalVrModule.setOnClickListener(this);
        tvClearLocalPosterModule.setOnClickListener(this);
        tvClearLocalDealReport.setOnClickListener(this);
        tvClearDouyinMaterial.setOnClickListener(this);

        opvSelect = new OptionsPickerView(this);
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "清理中...");
        // options1 is the index selected in whichever list the last onClick loaded; options2 and
        // options3 are not used here.
        opvSelect.setOnOptionsSelectListener((options1, options2, options3) -> {
            switch (itemPosition) {
                case 1:
                    // Only the house-info path asks for a second confirmation, because clearing it
                    // also removes offline listings.
                    new DalvedorMaterialDialog.Builder(this)
                            .title("提示")
                            .content("离线房源同时会被清除 ")
                            .negativeText(R.string.cancel)
                            .onPositive((dialog) -> {
                                loadingDialog.show();
                                clearHouseInfo(options1);
                                return null;
                            }).build().show();
                    break;
                case 2:
                    loadingDialog.show();
                    clearCustomerInfo(options1);
                    break;
                case 3:
                    loadingDialog.show();
                    clearHouseImages(options1);
                    break;
            }
        });

        // 选择器的取消按钮为私有字段，通过反射设置点击关闭
        try {
            // When the field name does not exist, this throws NoSuchFieldException. The exception
            // is caught and logged below, and the cancel button keeps whatever listener the picker
            // set itself.
            Field field = opvSelect.getClass().getDeclaredField("btnCancel");
            field.setAccessible(true);
            View btnCancel = (View) field.get(opvSelect);
            btnCancel.setOnClickListener(v -> opvSelect.dismiss());
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        clearCategoryArrayList.add("租房");
        clearCategoryArrayList.add("二手房");
        clearCategoryArrayList.add("新房");
        clearCategoryArrayList.add("全部");

        imgCategoryArrayList.add("内部房源");
        imgCategoryArrayList.add("网络房源");
        imgCategoryArrayList.add("全部");
    }

    /**
     * Takes the selected index but does no deletion of its own; it only schedules the delayed
     * toast and closes the loading dialog.
     */
    private void clearHouseInfo(int position) {
        dismissDialog();
    }

    /**
     * 清除客源数据
     */
    private void clearCustomerInfo(int position) {
        // Cases 0–2 each delete a single customer type. The default branch gathers the statements
        // for all three types into one list and sends it in one execSQLList call.
        switch (position) {
            case 0:
                SQLiteManager.execSQLList(getDelCustomerSql("Rent"));
                break;
            case 1:
                SQLiteManager.execSQLList(getDelCustomerSql("Second"));
                break;
            case 2:
                SQLiteManager.execSQLList(getDelCustomerSql("New"));
                break;
            default:
                ArrayList<String> sqlList = new ArrayList<>();
                sqlList.addAll(getDelCustomerSql("New"));
                sqlList.addAll(getDelCustomerSql("Rent"));
                sqlList.addAll(getDelCustomerSql("Second"));
                SQLiteManager.execSQLList(sqlList);
                break;
        }
        dismissDialog();
    }

    /**
     * 清除房源图片缓存 + DB中相关房源的最后更新时间
     */
    private void clearHouseImages(int position) {
        // Case 0 and the default branch do the same work. Case 1 leaves the House folder and the
        // database alone and only clears the image loader's caches.
        switch (position) {
            case 0:
                //内部房源
                FileUtil.deleteFile(new File(Session.getBaseFileDir() + "/" + "House" + "/"));
                clearImageLoaderCache();
                deleteImagesFromDb();
                break;
            case 1:
                //网络房源
                clearImageLoaderCache();
                break;
            default:
                //全部
                FileUtil.deleteFile(new File(Session.getBaseFileDir() + "/" + "House" + "/"));
                clearImageLoaderCache();
                deleteImagesFromDb();
                break;
        }
        dismissDialog();
    }

    private void clearImageLoaderCache() {
        // Clears the disk cache first, then the memory cache, so neither copy of an image
        // survives.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    private void deleteImagesFromDb() {
        // Emptying HouseImages alone would keep the stored sync time for it. The second statement
        // removes that row as well, so no last-sync record remains for the table.
        SQLiteManager.execSQL("DELETE FROM HouseImages");
        SQLiteManager.execSQL("DELETE FROM TableLastSyncTime WHERE TableName='HouseImages'");
        //通知HoseSubFragment:清除房源图片
        EventBus.getDefault().post(new EventModel<>("ClearLocalActivity2HoseSubFragment:clearHousePics",""));

    }
    /**
     * 清空聊天本地数据
     */
    private void clearChatMessages() {
        new DalvedorMaterialDialog.Builder(this)
                .content("确定要清空聊天消息吗？")
                .negativeText(R.string.cancel)
                .onPositive((dialog) -> {
                    loadingDialog.show();
                    // The deletion runs synchronously in the confirm callback. The posted event
                    // then tells subscribers to reload messages, which picks up the now-empty
                    // store.
                    MessageRepository.instance().deleteAll();
                    EventBus.getDefault().post(new Event4LoadNewMessage());
                    dismissDialog();
                    return null;

                }).build().show();
    }

    private void dismissDialog() {
        // The Handler binds to the looper of the thread that calls this, which is the UI thread
        // for every caller shown. Because the deletion has already finished, the toast and
        // dismissal come 2000 ms after it ends.
        new Handler().postDelayed(() -> {
            ToastUtils.showWarnMsg(ClearLocalActivity.this, "清除成功");
            loadingDialog.dismiss();
        }, 2000);
    }

    /**
     * 清空租房、二手房、新房的客源数据
     */
    private ArrayList<String> getDelCustomerSql (String customerType) {
        // Example: "Rent" gives "DELETE FROM Companies WHERE PKCompany in (SELECT PKCompany FROM
        // CompanyDemandRent)" and then "DELETE FROM CompanyDemandRent". The order matters, since
        // the first statement's subquery reads the demand table. Emptying that table first would
        // leave its companies in place.
        ArrayList<String> result = new ArrayList<>();
        result.add(String.format("DELETE FROM Companies WHERE PKCompany in (SELECT PKCompany FROM CompanyDemand%s)", customerType));
        result.add(String.format("DELETE FROM CompanyDemand%s", customerType));
        return result;
    }

    @Override
    public void onClick(View view) {
        // The three picker cases differ only in itemPosition and the list they load. The other
        // cases start their clear directly, without the picker.
        switch (view.getId()) {
            case R.id.tv_clear_house_info:
                //弹框选择要删除的类别
                itemPosition = 1;
                opvSelect.setPicker(clearCategoryArrayList);
                opvSelect.setCyclic(false);
                opvSelect.show();
                break;

            case R.id.tv_clear_customer_info:
                itemPosition = 2;
                //弹框选择要删除的类别
                opvSelect.setPicker(clearCategoryArrayList);
                opvSelect.setCyclic(false);
                opvSelect.show();
                break;

            case R.id.tv_clear_hosue_image:
                itemPosition = 3;
                //弹框选择要删除的类别
                opvSelect.setPicker(imgCategoryArrayList);
                opvSelect.setCyclic(false);
                opvSelect.show();
                break;

            case R.id.tv_clear_chat_message:
                clearChatMessages();
                break;


            case R.id.tv_clear_local_reminder_calendar:
                clearReminder(this);
                break;

            case R.id.tv_clear_local_poster_module:
                cleanPoster();
                break;

            case R.id.tv_clear_local_vr_module:
                VRManager.INSTANCE.cleanVr(this);
                break;
            case R.id.tv_clear_local_deal_report:
                cleanDealReport();
                break;
            case R.id.tv_clear_douyin_material:
                clearDK();
                break;
            default:
                break;
        }
    }

    public void clearReminder(Context context) {
        // Both calendar permissions must already be granted; nothing is requested here. Without
        // them, the user is sent to the permission settings page.
        if (EasyPermissionHelper.getInstance().hasPermission("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")) {
            CalendarHelper calendarUtil = new CalendarHelper(context);
            calendarUtil.deleteAllCalendar();
            // The reminders sync time is reset to an empty string after the calendar entries are
            // deleted.
            SQLiteManager.saveTableLastSyncTime("RemindersLastSyncTime", "");
            ToastUtils.showWarnMsg(context, "清除成功");
        } else {
            IntentUtils.INSTANCE.jumpPermissionSetting(context, "读取日历权限");
        }
    }

    private void cleanPoster() {

        // Both storage permissions are checked; without them, the user is sent to the settings
        // page.
        if (EasyPermissionHelper.getInstance().hasPermission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
            dialog.show();
            // Deletes the downloaded zip and its extracted folder, then calls FileLoader.loadSync
            // to fetch the poster assets again. The callable only returns true if that reload
            // completes without throwing.
            Single.fromCallable(() -> {
                PosterModel posterModel = new PosterModel(this);

                FileUtil.deleteFile(new File(posterModel.getZip()));
                FileUtil.deleteFile(new File(posterModel.getPath()));

                FileLoader.loadSync(posterModel);
                // An exception from the deletes or the reload reaches doOnError, whose toast adds
                // the exception message.
                return true;
            })
                            .compose(RxKtSchedulers.singleTransform(this))
                            .doOnSuccess(bool -> ToastUtils.showShortMsg(this, "加载成功！请重新使用海报"))
                            .doOnError(err -> ToastUtils.showShortMsg(this, "加载失败！" + err.getMessage()))
                            .doOnTerminate(dialog::dismiss)
                            .subscribe(RxKtSchedulers.getSingleObservable());
        } else {
            IntentUtils.INSTANCE.jumpPermissionSetting(this, "读取存储权限");
        }
    }


    private void cleanDealReport() {
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
        dialog.show();
        // Only the parent of this zip path is used. For a path ending in
        // announcement/DealReportBgImage.zip, the whole announcement folder is deleted, along with
        // anything else stored in it.
        String filePath = com.dalvedor.module.sdk.utils.FileUtil.Companion.getLocalFilePath(this, "announcement", "DealReportBgImage.zip");
        String newPath = new File(filePath).getParent();
        // The delete runs on the calling thread before the download starts, unlike the Rx-based
        // clears.
        FileUtil.deleteFile(new File(newPath));
        // The callback gets a success flag; it closes the dialog and picks the toast text from
        // that flag.
        DealReportManager.INSTANCE.downDealReportBg(this, (isSuc) -> {
            dialog.dismiss();
            ToastUtils.showWarnMsg(this, isSuc ? "加载成功" : "加载失败");
            return null;
        });
    }

    /**
     * 清空抖快数据
     */
    private void clearDK() {
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
        dialog.show();
        Single.fromCallable(() -> {
            // Deletes the music, template and cover folders under FileLoader.rootPath().
            FileUtil.deleteFile(new File(FileLoader.rootPath(), "doukwai_music_android"));
            FileUtil.deleteFile(new File(FileLoader.rootPath(), "doukwai_template_android"));
            FileUtil.deleteFile(new File(FileLoader.rootPath(), "doukwai_cover_android"));
            return true;
        })
                .compose(RxKtSchedulers.singleTransform(this))
                .doOnError(Throwable::printStackTrace)
                .doFinally(() -> {
                    SharePrefManager.Companion.setDouKwaiTemplateInitDate("");
                    dialog.dismiss();
                    ToastUtils.showShortMsg(this, "清理成功");
                })
                .subscribe(RxKtSchedulers.getSingleObservable());
    }
}
