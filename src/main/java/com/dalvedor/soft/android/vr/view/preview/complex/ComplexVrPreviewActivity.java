/*
 * Shows one house's VR panoramas with a horizontal thumbnail strip, a title built from the house
 * record, and a share or delete menu. Intent extras fill houseModel, the vrImages list and
 * vrIndex; initVRView then looks up a cached house detail in the local database, binds the
 * thumbnail adapter to that same list, and loads the image at vrIndex through the inherited
 * loadVrImage. Thumbnail taps, onNewIntent and deletions all go through switchImage or
 * switchImageAfterDelete, which keep the loaded image and the adapter's selected position in step.
 * Deleting posts an EventBus event with the image key, drops the image from the list, and either
 * moves to a neighbouring image or closes the screen when none remain.
 */
package com.dalvedor.soft.android.vr.view.preview.complex;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.house.list.DeleteVRImageEvent;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil;
import com.dalvedor.module.sdk.utils.shareUtil.template.ShareHouseTemplate;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.HouseInfoMonitor;
import com.dalvedor.soft.android.vr.adapter.VrImagesPreviewThumbAdapter;
import com.dalvedor.soft.android.vr.view.preview.BaseVrPreviewActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

public class ComplexVrPreviewActivity extends BaseVrPreviewActivity {
    /**
     * Milliseconds that a tip stays visible before it is hidden.
     */
    public static final int TIP_DURATION = 3000;
    /**
     * The same list instance is handed to thumbAdapter and only changed in place, so the adapter
     * always reads the current images.
     */
    private List<HouseImagesVREntity> vrImages = new ArrayList<>();
    protected int vrIndex;
    private ImageButton titleBarDot;
    private TextView titleBarText;
    private HouseModel houseModel;
    /**
     * Stays null unless exactly one cached detail row matches; the share templates receive it as
     * it is.
     */
    private HouseDetailResponse houseDetailResponse;
    private Handler handler;

    RelativeLayout complexContainer;
    RelativeLayout vrTipContainer;
    ImageView ivVrTip;
    RecyclerView rvVrImages;
    TextView tvVrTip;

    private VrImagesPreviewThumbAdapter thumbAdapter;

    @Override
    protected int getVRLayoutId() {
        return R.layout.activity_vr_complex_preview;
    }

    @Override
    protected void initVRView() {
        complexContainer = findViewById(R.id.vr_complex_container);
        Button titleBarGuideBack = findViewById(R.id.TitleBarGuideBack);
        vrTipContainer = findViewById(R.id.vr_tip_container);
        ivVrTip = findViewById(R.id.iv_vr_tip);
        tvVrTip = findViewById(R.id.tv_vr_tip);
        rvVrImages = findViewById(R.id.rv_vr_images);
        titleBarText = findViewById(R.id.TitleBarGuideText);
        titleBarDot = findViewById(R.id.TitleBarGuideDot);

        // The no-argument Handler posts to the main thread's looper, where the tip is hidden.
        handler = new Handler();


        // Must run before the adapter is built and switchImage is called, since both read vrImages
        // and vrIndex.
        getIntentData(getIntent());

        if (houseModel != null) {
            String tempAreaString = HouseInfoMonitor.getArea(houseModel);
            // Each key that is null is replaced by the condition "1=1", which matches every row,
            // so that column is not filtered; with both keys null every row is returned and the
            // single-row check below rejects the result unless only one exists.
            List<HouseDetailEntity> houseDetailEntities = SQLiteManager.Companion.getDaoSession()
                    .getHouseDetailEntityDao().queryBuilder()
                    .where((houseModel.PKHouse != null ? HouseDetailEntityDao.Properties.PkHouse.eq(houseModel.PKHouse.toString()) : new WhereCondition.StringCondition("1=1"))
                            , (houseModel.PKBusiness != null ? HouseDetailEntityDao.Properties.PkHouseDeal.eq(houseModel.PKBusiness.toString()) : new WhereCondition.StringCondition("1=1"))).list();
            if (houseDetailEntities != null && houseDetailEntities.size() == 1) {
                houseDetailResponse = new Gson().fromJson(houseDetailEntities.get(0).data, HouseDetailResponse.class);
            }
            // An area of "0㎡" is treated as unknown and left out of the title of community, price
            // and area.
            if ("0㎡".equals(tempAreaString)) {
                tempAreaString = "";
            }
            String standardTitle = HouseInfoMonitor.getCommunity(houseModel.Community) + " " + HouseInfoMonitor.getHouseModelPrice(houseModel) + " " + tempAreaString;
            titleBarText.setText(standardTitle);
        }
        titleBarDot.setOnClickListener(v -> {
            showSharePopup();
        });

        // Thumbnails scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVrImages.setLayoutManager(layoutManager);
        thumbAdapter = new VrImagesPreviewThumbAdapter(this, vrImages, R.layout.item_vr_thumb_horizon_image);
        thumbAdapter.setOnItemClickListener((view, position) -> switchImage(position));
        rvVrImages.setAdapter(thumbAdapter);

        // vrIndex must lie within vrImages, otherwise get throws.
        switchImage(vrIndex);
        showSlideTip();

        titleBarGuideBack.setOnClickListener(v -> finish());
        findViewById(R.id.bt_vr_exit).setOnClickListener(v -> finish());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntentData(intent);
        thumbAdapter.notifyDataSetChanged();
        switchImage(vrIndex);
    }

    private void getIntentData(Intent intent) {
        houseModel = (HouseModel) intent.getSerializableExtra("HouseModel");
        // The list is cleared first, so a new intent's images replace those already listed and
        // vrIndex indexes the new list. A missing "vrImages" extra makes addAll throw.
        vrImages.clear();
        vrImages.addAll((List<HouseImagesVREntity>) intent.getSerializableExtra("vrImages"));
        vrIndex = intent.getIntExtra("vrIndex", 0);
    }

    /**
     * Loads the panorama at index and marks the matching thumbnail as selected.
     */
    private void switchImage(int index) {
        HouseImagesVREntity houseImagesVREntity = vrImages.get(index);
        String path = houseImagesVREntity.getImgPath();
        System.out.println("===path===" + path);
        loadVrImage(path);
        thumbAdapter.setSelectedPosition(index);
    }

    /**
     * Same as switchImage but uses the adapter's after-delete selection method.
     */
    private void switchImageAfterDelete(int index) {
        HouseImagesVREntity houseImagesVREntity = vrImages.get(index);
        String path = houseImagesVREntity.getImgPath();
        loadVrImage(path);
        thumbAdapter.setSelectedPositionAfterDelete(index);
    }

    private void showSlideTip() {
        showTip("左右滑动 更多精彩", R.drawable.ic_vr_slide_tip);
    }

    /**
     * Shows the tip at once and schedules hiding it after TIP_DURATION; each call schedules its
     * own hide.
     */
    private void showTip(String content, int imgId) {
        vrTipContainer.setVisibility(View.VISIBLE);
        tvVrTip.setText(content);
        ivVrTip.setImageResource(imgId);
        handler.postDelayed(() -> vrTipContainer.setVisibility(View.GONE), TIP_DURATION);
    }


    /**
     * Without a house record no menu appears. Users with ManageHouseImage permission for the owner
     * get share plus a red delete item; others get a single share item.
     */
    protected void showSharePopup() {
        if (houseModel == null) {
            return;
        }
        PopupWindowHelper popupWindowHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
        if (DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, houseModel.PKUserOwner)) {
            popupWindowHelper.removeBottomTitle();
            popupWindowHelper.setViewVisibility(com.dalvedor.dynamic.R.id.ll_2th, View.VISIBLE);
            popupWindowHelper.setViewVisibility(com.dalvedor.dynamic.R.id.item_2th, View.GONE);
            popupWindowHelper.setViewContent(com.dalvedor.dynamic.R.id.first_item, "社交分享");
            popupWindowHelper.setViewContent(com.dalvedor.dynamic.R.id.last_item, "删除");
            popupWindowHelper.setTextColor(com.dalvedor.dynamic.R.id.last_item, getResources().getColor(com.dalvedor.dynamic.R.color.textcolor_red));

            popupWindowHelper.setOnItemClickListener(buttonId -> {
                if (buttonId == com.dalvedor.dynamic.R.id.first_item) {
                    // Constants.isShareSameWithDalvedor chooses between the channel sheet and a
                    // plain text share.
                    if (Constants.isShareSameWithDalvedor()) {
                        shareWeb();
                    } else {
                        shareText();
                    }
                } else if (buttonId == com.dalvedor.dynamic.R.id.last_item) {
                    delete();
                }
            });

        } else {
            popupWindowHelper.onlyOneItem("社交分享", v -> {
                if (Constants.isShareSameWithDalvedor()) {
                    shareWeb();
                } else {
                    shareText();
                }
            });
        }
        popupWindowHelper.showPopupBottom();
    }


    private void shareWeb() {

        // Builds a sheet with friend, WeChat, WeChat Moments and copy targets, each handing the
        // same house data to ShareHouseTemplate.
        DalvedorShareUtil.Channel channel = new DalvedorShareUtil.Channel(this);
        channel.addFriend(() -> {
            ShareHouseTemplate.Companion.shareFriend(this, houseDetailResponse, houseModel.houseType, 0, 4);
            return null;
        }).addWeChat(() -> {
            ShareHouseTemplate.Companion.shareWeChat(this, houseDetailResponse, houseModel.houseType, 2, 4, false);
            return null;
        }).addWeChatCircle(() -> {
            ShareHouseTemplate.Companion.shareWeChatCircle(this, houseDetailResponse, houseModel.houseType, 1, 4, false);
            return null;
        }).addCopy(() -> {
            ShareHouseTemplate.Companion.shareCopy(this, houseDetailResponse, houseModel.houseType, 7, 4);
            return null;
        }).build(false);

    }

    private void shareText() {
        ShareHouseTemplate.Companion.shareSystemTextToWX(this, houseDetailResponse, houseModel.houseType, 7, 4);
    }

    /**
     * Permission is checked again here before the confirmation dialog; only the positive button
     * leads to deleteImg.
     */
    protected void delete() {
        if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, houseModel.PKUserOwner)) {
            ToastUtils.showNoPermissionMsg(this);
            return;
        }
        new DalvedorMaterialDialog.Builder(this).content("确定删除本张VR全景吗？")
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(dialog -> {
                    deleteImg();
                    return null;
                })
                .show();
    }

    /**
     * Deletes whatever thumbnail the adapter has selected; the event carries the image key, and
     * the local list entry is removed after it is posted.
     */
    protected void deleteImg() {

        int position = thumbAdapter.getSelectedPosition();
        HouseImagesVREntity houseImagesVREntity = vrImages.get(position);
        EventBus.getDefault().post(new DeleteVRImageEvent(houseImagesVREntity.PKHouseImagesVR));
        vrImages.remove(position);
        switchImageIndex(vrImages.size(), position);

    }

    /**
     * Worked example: with 3 images, deleting index 2 leaves size 2, so the index is clamped to 1;
     * deleting index 0 keeps index 0, which now holds the former second image. An empty list
     * closes the screen.
     */
    private void switchImageIndex(int size, int currentIndex) {
        if (size == 0) {
            finish();
            return;
        }
        if (currentIndex >= size) {
            currentIndex = size - 1;
        }
        switchImageAfterDelete(currentIndex);

    }
}
