/*
 * Shown after a customer's phone number on a demand is revealed, this screen makes the user write
 * a follow-up note before leaving. initView reads the demand and customer from the extras, finds
 * the views and at once sends an exception tracking record to the server. It also builds the
 * VirtualPhone that initData later uses to fill in the numbers, so initView has to run before
 * initData. A valid note sent from the title bar's menu is saved as a tracking record under the
 * same pkBusinessTracking key. On success the exception entity is marked deleted locally, an
 * AddTrackEvent is posted and the screen closes. The back key is swallowed and the title bar shows
 * no back image.
 */
package com.dalvedor.soft.android.presentation;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.module.biz.demand.edit.DemandItemEditorView;
import com.dalvedor.module.biz.house.housedetail.entity.ExceptionTrackRequest;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity;
import com.dalvedor.module.sdk.domain.model.AddTrackEvent;
import com.dalvedor.module.sdk.domain.model.DemandModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.TrackingModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.CompanySettings;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.VirtualPhone;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.Utility.Utility;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看电话跟进
 */

public class CheckPhoneTrackingActivity extends BaseLoadingActivity {

    private TextView tvHouseInfo;
    private TextView tvPhone, tvCheckPhoneTracking1, tvCheckPhoneTracking2, tvName;
    private EditText etTracing;
    private TitleBar mTitleBar;
    private DemandModel demandModel ;
    private String customerPhone ;
    private String customerName ;
    /**
     * One key per screen instance, shared by the exception record and the user's real tracking
     * record, and reused unchanged when a failed submit is retried.
     */
    private String pkBusinessTracking = UUID.randomUUID().toString();
    private HouseType houseType ;
    private int businessType ;
    /**
     * Taken from the demand's PKCompanyDemand and sent as a string in every request and record.
     */
    private UUID PKBusiness ;
    private ImageView mIvCallPhone;

    /**
     * The three number views in display order; mapCellphoneToView fills them round-robin, so the
     * mod 3 there depends on this array having three entries.
     */
    private TextView[] phones;
    private int virtualPhonePermission;
    private VirtualPhone virtualPhone;
    private String pkCollaborator;

    /**
     * This container and tvHouseInfo are shown only when the fromType extra is 0 or absent.
     */
    private View viewDemandDetail ;
    private DemandItemEditorView tvDemandArea ;
    private DemandItemEditorView tvDemandPrice ;
    private DemandItemEditorView tvDemandRoomCount ;
    private DemandItemEditorView tvDemandModifier ;
    private DemandItemEditorView tvDemandBuildingType ;
    private DemandItemEditorView tvDemandNumber ;
    private DemandItemEditorView tvDemandBusinessState ;

    @Override
    protected int getLayoutId() {
        return R.layout.check_phone_tracking;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvName.setText(customerName);
        // Passing true shows the strings returned by VirtualPhone instead of the fixed mask.
        mapCellphoneToView(phones, virtualPhone.getPhoneStrings(), true);

        if (getIntent().getIntExtra("fromType", 0) == 0) {
            tvHouseInfo.setVisibility(View.VISIBLE);
            viewDemandDetail.setVisibility(View.VISIBLE);
        } else {
            tvHouseInfo.setVisibility(View.GONE);
            viewDemandDetail.setVisibility(View.GONE);
        }

        // Area2 is formatted with two decimals under Locale.CHINA, which uses '.' as the decimal
        // separator, then passed through subZeroAndDot, and the square-metre sign is appended.
        String demandAreaString = Utility.subZeroAndDot(String.format(Locale.CHINA , "%.2f", demandModel.Area2))  + "㎡";

        tvDemandArea.setContent(demandAreaString);
        tvDemandPrice.setContent(HouseInfoMonitor.formatTotalPrice(houseType , demandModel.Price1 ,demandModel.Price2));
        tvDemandRoomCount.setContent(HouseInfoMonitor.formatRoomType(demandModel.RoomCount , demandModel.HallCount));
        tvDemandModifier.setContent(DataCache.getModifier("Demand",demandModel.Modifier));
        tvDemandBusinessState.setContent(DataCache.getBusinessState("Demand", demandModel.BusinessState));

        // A building type missing from the cache, or cached as an empty string, falls back to a
        // fixed "no type limit" label.
        if (DataCache.getInstance().getCacheBuildingType().get(demandModel.PKBuildingType) == null ||
                "".equals(DataCache.getInstance().getCacheBuildingType().get(demandModel.PKBuildingType))) {
            tvDemandBuildingType.setContent("类型不限");
        } else {
            tvDemandBuildingType.setContent(DataCache.getInstance().getCacheBuildingType().get(demandModel.PKBuildingType));
        }
        tvDemandNumber.setContent(demandModel.BusinessNumber);
    }

    @Override
    public void initView() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the screen closes before any field is read, so the code after this point
        // assumes a bundle with a DemandModel.
        if (bundle == null) {
            finish();
            return;
        }
        demandModel = (DemandModel) bundle.getSerializable("DemandModel");
        customerName = bundle.getString("customerName");
        customerPhone = bundle.getString("customerPhone") ;
        pkCollaborator = bundle.getString("pkCollaborator");

        PKBusiness = demandModel.PKCompanyDemand ;
        houseType = demandModel.HouseType_2 ;
        businessType = demandModel.BusinessType ;
        // A fixed permission value is passed to VirtualPhone below.
        virtualPhonePermission = 200 ;

        mTitleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        tvPhone = (TextView) findViewById(R.id.tvCustomerPhone);
        tvCheckPhoneTracking1 = (TextView) findViewById(R.id.check_phone_view_phone_1);
        tvCheckPhoneTracking2 = (TextView) findViewById(R.id.check_phone_view_phone_2);
        tvName = (TextView) findViewById(R.id.tvCustomerName) ;
        etTracing = (EditText) findViewById(R.id.et_add_tracking);

        viewDemandDetail = findViewById(R.id.layout_demand_detail) ;
        tvHouseInfo = (TextView) findViewById(com.dalvedor.module.biz.mine.R.id.tv_house_info);

        tvDemandArea = (DemandItemEditorView) findViewById(R.id.mDvArea) ;
        tvDemandPrice = (DemandItemEditorView) findViewById(R.id.mDvPrice) ;
        tvDemandRoomCount = (DemandItemEditorView) findViewById(R.id.mDvRoom) ;
        tvDemandNumber = (DemandItemEditorView) findViewById(R.id.mDvNumber) ;
        tvDemandBusinessState = (DemandItemEditorView) findViewById(R.id.mDvBusinessState) ;
        tvDemandModifier = (DemandItemEditorView) findViewById(R.id.mDvDemandModifier) ;
        tvDemandBuildingType = (DemandItemEditorView) findViewById(R.id.mDvBuildingType) ;

        // With no back image and onKeyDown swallowing back, the shown code closes the screen only
        // after a successful submit or when there are no extras.
        mTitleBar.setBackImageDrawable(null);
        phones = new TextView[]{tvPhone, tvCheckPhoneTracking1, tvCheckPhoneTracking2};
        mIvCallPhone = (ImageView) findViewById(R.id.mIvCallPhone);
        // The lambda reads the virtualPhone field when clicked, so it uses the instance assigned
        // further down in this method.
        mIvCallPhone.setOnClickListener(v -> {
            virtualPhone.callInDemand(houseType.getValue(), PKBusiness.toString(), customerName);

        });

        // The exception record is sent as soon as the screen opens; the returned entity is kept so
        // a successful follow-up can mark it deleted.
        BusinessTrackingEntity entity = insertExceptionBusinessTracking();
        // True only if both the view check and the edit check pass; the result controls what
        // VirtualPhone may show or call.
        boolean canViewAndEdit = DemandManager.Companion.checkCanViewDemandCustomerInfo(houseType, demandModel.getCompanyDemand().getIsOverdue() == 1,
                demandModel.getCompanyDemand().getDemandState(),
                demandModel.getCompanyDemand().getModifier(),
                demandModel.getCompanyDemand().getLastTrackingTime(),
                demandModel.getCompanyDemand().getLastTrackingTimeOwner(),
                demandModel.getCompanyDemand().getPKUserOwner().toString(),
                pkCollaborator)
                && DemandManager.Companion.checkCanEditDemandCustomerInfo(houseType,demandModel.getCompanyDemand().getModifier(),
                demandModel.getCompanyDemand().getPKUserOwner().toString());
        virtualPhone = new VirtualPhone(this,
                houseType.getValue(), customerPhone ,
                virtualPhonePermission, canViewAndEdit, true,demandModel.Modifier);

        TitleBar titleBar = (TitleBar) findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> {
            String trackingContent = etTracing.getText().toString();
            int mTrackingCharLengthLimit = CompanySettings.getInstance().TrackingCharLengthLimit ;
            // The note must be at least the limit in length, while the message names limit−1 as
            // the bound to exceed. With a limit of 10, 9 characters are rejected and 10 are
            // accepted, and the message shows 9.
            if (trackingContent.length() < mTrackingCharLengthLimit) {
                ToastUtils.showWarnMsg(this, "跟进内容必须大于" + (mTrackingCharLengthLimit -1 ) + "个字符");
                return;
            }
            // matches tests the whole string, so "12345" is rejected but "12345a" passes.
            if (trackingContent.matches("[0-9]+")) {
                ToastUtils.showWarnMsg(this, "跟进内容不能为纯数字");
                return;
            }
            // The loading view stays until the callback, which hides it on both success and
            // failure.
            showLoading();
            BusinessTrackingEntity businessTrackingEntity = initNewTracking(trackingContent);

            // The record is submitted with an empty list as the second argument.
            TrackingModel.Companion.addBusinessTracking(businessTrackingEntity, new ArrayList<>(), isSuccess -> {

                hideLoading();
                if (isSuccess) {
                    // The exception entity is soft-deleted only after the real tracking succeeds,
                    // and the posted event carries the note and the current time.
                    deleteExceptionBusinessTracking(entity);
                    EventBus.getDefault().post(new AddTrackEvent(businessTrackingEntity.Description, DateUtils.Companion.getTimeNow(), false));
                    finish();

                } else {
                    // On failure the screen stays open with the note intact; a retry builds a new
                    // entity under the same key.
                    ToastUtils.showWarnMsg(this, "添加跟进失败，请重试");
                }
            });
        });
        setDispatchTouchHideSoftKeyboard(false);
        TrackingPatternView trackingPatternView = (TrackingPatternView) findViewById(R.id.tracking_pattern);
        trackingPatternView.setBusinessType(1);
        trackingPatternView.bindWithEditText(etTracing);
        trackingPatternView.bindWithActivity(this);
    }

    /**
     * Builds the user's note as a tracking record under the shared key with TrackingType 1 and
     * DeleteStatus 0. Unlike the exception entity, it leaves Lifecycle unset.
     */
    private BusinessTrackingEntity initNewTracking(String trackingContent){
        BusinessTrackingEntity businessTrackingEntity = new BusinessTrackingEntity();
        businessTrackingEntity.PKBusinessTracking = pkBusinessTracking;
        businessTrackingEntity.OperateTime = DateUtils.Companion.getTimeNow();
        businessTrackingEntity.Description = trackingContent;
        businessTrackingEntity.BusinessType = businessType;
        businessTrackingEntity.HouseType = houseType.getValue();
        businessTrackingEntity.PKObject = PKBusiness.toString();
        businessTrackingEntity.PKOperator = Session.getPKUser();
        businessTrackingEntity.TrackingType = 1;
        businessTrackingEntity.DeleteStatus = 0;
        return businessTrackingEntity ;
    }

    /**
     * Builds the exception entity (TrackingType 14, fixed description, Lifecycle 0) and sends the
     * same data to the server as a JSON ExceptionTrackRequest. The request runs on the IO
     * scheduler, its result is observed on the main thread and handed to
     * RxKtSchedulers.getObservable(). The entity is returned without being written to the local
     * database.
     */
    private BusinessTrackingEntity insertExceptionBusinessTracking() {
        BusinessTrackingEntity businessTrackingEntity = new BusinessTrackingEntity();
        businessTrackingEntity.PKBusinessTracking = pkBusinessTracking;
        businessTrackingEntity.OperateTime = DateUtils.Companion.getTimeNow();
        businessTrackingEntity.Description = "【异常】手机端查看电话后未跟进，异常退出。";
        businessTrackingEntity.BusinessType = businessType;
        businessTrackingEntity.HouseType = houseType.getValue();
        businessTrackingEntity.PKObject = PKBusiness.toString();
        businessTrackingEntity.PKOperator = Session.getPKUser();
        businessTrackingEntity.TrackingType = 14;
        businessTrackingEntity.DeleteStatus = 0;
        businessTrackingEntity.Lifecycle = 0;

        ExceptionTrackRequest trackRequest = new ExceptionTrackRequest(businessType, houseType.getValue(), pkBusinessTracking, PKBusiness.toString(), Session.getPKUser(), businessTrackingEntity.Description);
        Gson gson = new Gson();
        String json = gson.toJson(trackRequest);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        ApiManager.Companion.getInstance().getHouseDetailService().addExceptionTrack(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxKtSchedulers.getObservable());

        return businessTrackingEntity;
    }

    private void deleteExceptionBusinessTracking(BusinessTrackingEntity entity) {
        // Soft delete: DeleteStatus 1 is set and the entity is written with insertOrReplace
        // instead of a row being removed.
        entity.setDeleteStatus(1);
        SQLiteManager.insertOrReplace(entity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is consumed; every other key goes to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //禁用返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 映射手机号码到视图
     *
     * @param isPhoneComplete 是否能查看完整号码
     */
    private static void mapCellphoneToView(TextView[] phones, List<SpannableString> phoneStrings, boolean isPhoneComplete) {

        // Reset pass: every view is cleared and all but the first are hidden, so numbers from an
        // earlier call do not remain.
        for (int i = 0; i < phones.length; i++) {
            TextView textView = phones[i];
            if (i != 0) {//先隐藏
                textView.setVisibility(View.GONE);
            }
            textView.setText("");
        }
        // Entry i goes to view i % 3 in round i / 3. With five numbers, view 0 gets entries 0 and
        // 3, view 1 gets 1 and 4, and view 2 gets 2, each joined with ";".
        for (int i = 0; i < phoneStrings.size(); i++) {
            int index = i % 3;
            int rowIndex = i / 3;
            if (isPhoneComplete) {
                // From the second round on, entries containing the hidden-number marker are
                // skipped, so such numbers appear only in the first round.
                if (rowIndex > 0 && phoneStrings.get(i).toString().contains("隐号")) {
                    //隐号模式：第一行显示全，第二行开始不显示隐号
                    continue;
                }
                String str = phones[index].getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    str += ";";
                }
                str += phoneStrings.get(i);
                phones[index].setText(str);
            } else {
                // When full numbers are not allowed, every view that an entry maps to shows the
                // same fixed mask.
                phones[index].setText("*****");
            }
            phones[index].setVisibility(View.VISIBLE);
        }
    }
}
