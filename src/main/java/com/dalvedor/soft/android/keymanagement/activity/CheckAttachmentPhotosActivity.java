/*
 * Shows a house key's attachment photos in a three-column grid, loaded from the sync server by the
 * key's id and mirrored into the local Attachments table. Adding a photo goes through a permission
 * request, then the attachment picker, then the remark screen; an OK remark result uploads every
 * entry that has a remark but no server path. A long press goes through the same permission
 * request to a save/delete menu, and the shared type field tells the permission callback which of
 * the two to open. Back navigation warns when new photos lack remarks and otherwise returns the
 * entry count to the caller.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.domain.model.FastDfsResponse;
import com.dalvedor.module.sdk.domain.model.KeyAttachmentModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.FileUtils;
import com.dalvedor.module_common.utils.ImageProcessor;
import com.dalvedor.module_common.utils.toast.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Utility.HouseImageUtil;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.SnackBarUtil;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.keymanagement.adapter.AttachmentPhotosAdapter;
import com.dalvedor.soft.android.keymanagement.common.AttachmentSelector;
import com.dalvedor.soft.android.keymanagement.common.KeyResult;
import com.dalvedor.soft.android.keymanagement.event.AttachmentDeleteEvent;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 查看房间钥匙照片
 */

public class CheckAttachmentPhotosActivity extends BaseLazyActivity {
    /**
     * Intent extra key for the key's id, which is also the PKObject used to select, replace and
     * tag attachment rows.
     */
    private static final String PK_HOUSE_KEY = "pkHouseKey";
    /**
     * Intent extra key for the owner id; its value is parsed with UUID.fromString in the
     * permission checks, so it must be a valid UUID string by the time add or delete is used.
     */
    public static final String PK_USER_OWNER = "pkUserOwner";
    /**
     * Result extra key carrying the adapter's entry count set by closePage.
     */
    public static final String ATTACHMENT_COUNT = "attachmentCount";
    /**
     * Cap on grid entries: the add button refuses once the list holds this many, and the adapter
     * is given the same cap.
     */
    private static final int MAX_SELECT_IMAGE_COUNT = 10;

    /**
     * Shared by both remark launches (after a pick and after tapping a remark); onActivityResult
     * sends every other result to the picker.
     */
    private static final int REQUEST_CODE_REMARK_KEY = 0x17;
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    
    private TitleBar mTitleBar;
    private AttachmentPhotosAdapter mAdAttachmentPhotos;

    /**
     * Set lazily by saveImage to the folder "AndroidSoft" under the app's external files
     * directory; copies are written here before being added to the gallery.
     */
    private File mSaveFileRoot;
    private String pkHouseKey;
    private String pkUserOwner;
    private AttachmentSelector attachmentSelector;
    private DalvedorLoadingDialog loadingDialog;
    private PopupWindowHelper mPopHelper;

    private EasyPermission easyPermission;
    /**
     * Index of the long-pressed item, read later by the menu and by delete, because the permission
     * callback runs after the long-press listener has returned.
     */
    private int selectedPosition;
    /**
     * Read only in onPermissionsAccess, where any value other than 1 opens the save/delete menu.
     */
    private int type; //1（上传图片） 2（保存/删除图片）

    /**
     * Both ids are read back in initData without defaults, so callers must supply them.
     */
    public static Intent createIntent(Context context, String pkHouseKey, String pkOwner) {
        Intent intent = new Intent(context, CheckAttachmentPhotosActivity.class);
        intent.putExtra(PK_HOUSE_KEY, pkHouseKey);
        intent.putExtra(PK_USER_OWNER, pkOwner);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_check_attachment_photos;
    }

    @Override
    protected void initView() {
        setDispatchTouchHideSoftKeyboard(false);
        mTitleBar = findViewById(R.id.title_bar); 
        RecyclerView mRvAttachment = findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_attachment_photos);
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts without data; loaded and picked entries are appended later with
        // addData.
        mAdAttachmentPhotos = new AttachmentPhotosAdapter(this, null);
        // With the item delete icon hidden, deletion here goes through the long-press menu or an
        // AttachmentDeleteEvent.
        mAdAttachmentPhotos.setShowDelete(false);
        mAdAttachmentPhotos.setSelectMax(MAX_SELECT_IMAGE_COUNT);
        mRvAttachment.setAdapter(mAdAttachmentPhotos);

        // The permission helper is built here; the listeners skip the request while it is still
        // null.
        initPermission();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pkHouseKey = getIntent().getStringExtra(PK_HOUSE_KEY);
        pkUserOwner = getIntent().getStringExtra(PK_USER_OWNER);

        // One image per pick means each pick adds exactly one entry, which is why the remark
        // screen is opened for the last index only.
        attachmentSelector = new AttachmentSelector(this);
        //相册选择图片，设置最多可选1张
        attachmentSelector.setMaxSelectable(1);

        //通过网络请求数据
        getAttachmentPhotosData();
    }

    @Override
    protected void initEvent() {
        // The title-bar back button runs the same remark check as the system back key.
        mTitleBar.setOnBackClickListener(this::checkNewFile);

        //上传新照片
        mTitleBar.setOnMenuClickListener(() -> {
            // Without ModifyKey permission for this owner the tap only shows a toast.
            if (!DalvedorPermission.hasPermission(PermissionType.ModifyKey, UUID.fromString(pkUserOwner))) {
                ToastUtils.show("无权限操作");
                return;
            }
            // At the cap nothing opens; for example, with 10 loaded photos the toast fires and the
            // picker is never shown.
            if (mAdAttachmentPhotos.getData().size() >= MAX_SELECT_IMAGE_COUNT) {
                ToastUtils.show("最多添加" + MAX_SELECT_IMAGE_COUNT + "张附件照片");
            }else {
                if (SoftInputUtil.isShowSoftInput(this, mTitleBar)) {
                    SoftInputUtil.hideSoftInput(this, mTitleBar);
                }
                if (easyPermission != null) {
                    // type is set before the request so the grant callback opens the picker rather
                    // than the save/delete menu.
                    type = 1;
                    easyPermission.requestPermission();
                }
            }
        });

        //点击查看图片
        mAdAttachmentPhotos.setOnItemClickListener((position, view) -> {
            // The preview gets the whole list and the tapped index, so it can page through every
            // entry, uploaded or not.
            startActivity(AttachmentPreviewActivity.createIntent(CheckAttachmentPhotosActivity.this,
                    mAdAttachmentPhotos.getData(),
                    position,
                    true,
                    true,
                    pkUserOwner));
        });

        //长按选择保存照片、删除
        mAdAttachmentPhotos.setOnItemLongClickListener((position, view) -> {
            if (easyPermission != null) {
                // Position and type are stored first because the menu opens only later, from the
                // grant callback.
                selectedPosition = position;
                type = 2;
                easyPermission.requestPermission();
            }
        });

        //点击项目备注
        mAdAttachmentPhotos.setOnTextItemClickListener(position -> {
            // The entry's FileName serves as its remark; the position travels to the remark screen
            // and comes back as "positionBack".
            AttachmentsEntity attachmentsEntity = mAdAttachmentPhotos.getData().get(position);
            String remarkContent = attachmentsEntity.FileName;
            RemarkKeyActivity.Companion.entryActivity(this, position, remarkContent, REQUEST_CODE_REMARK_KEY);
        });


        attachmentSelector.setOnAttachmentSelectListener(imageSelectList -> {
            // The picked entry is appended at the end, so its index is size minus one; for
            // example, with 3 loaded photos the new one is index 3.
            mAdAttachmentPhotos.addData(imageSelectList);
            mAdAttachmentPhotos.notifyDataSetChanged();

            RemarkKeyActivity.Companion.entryActivity(this, mAdAttachmentPhotos.getData().size() -1, "", REQUEST_CODE_REMARK_KEY);
        });
    }

    private void initPermission() {
        // Text shown by the permission library when explaining why camera and storage access are
        // requested.
        PermissionAlertInfo permissionAlertInfo = new PermissionAlertInfo("手机梵讯需要拍照、存储权限",
                "手机梵讯需要拍照权限，以便您能够正常拍照；" +
                        "通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(permissionAlertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        //弹出底部添加图片选择/删除菜单
                        if (type == 1) {
                            attachmentSelector.showPopWindow();
                        } else {
                            showPopWindow();
                        }
                    }

                    // This and the remaining overrides only call the library's defaults and add no
                    // behavior.
                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> dismissPermissions) {
                        super.onPermissionsDismiss(requestCode, dismissPermissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> mPerms) {
                        return super.onDismissAsk(requestCode, mPerms);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }

                });
    }

    /**
     * The OK check and the local save run inside map, so the database is replaced as soon as the
     * response arrives; a non-OK response yields an empty list, leaving the grid unchanged and
     * only refreshing the title, while an error shows its message.
     */
    private void getAttachmentPhotosData() {
        RxHttp.getInstance().getSyncServer()
                .getKeyAttachments(pkHouseKey)
                .map(baseResponse -> {
                    if (baseResponse.isOk()) {
                        List<AttachmentsEntity> attachmentsEntities = baseResponse.getData();
                        saveDataToLocal(attachmentsEntities);
                        return attachmentsEntities;
                    }
                    return new ArrayList<AttachmentsEntity>();
                })
                .compose(RxKtSchedulers.transform(CheckAttachmentPhotosActivity.this))
                .doOnSubscribe(disposable -> showLoading())
                .doOnNext(attachmentsEntities -> {
                    dismissLoading();
                    handleAttachmentsData(attachmentsEntities);
                })
                .doOnError(throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 存本地
     */
    private void saveDataToLocal(List<AttachmentsEntity> attachmentsEntities) {
        // Replaces the local copy: every row for this key is deleted, then the server list is
        // inserted in one transaction; single quotes in the id are doubled so it stays one SQL
        // literal, e.g. a'b becomes 'a''b', and a null id becomes the text null.
        String sql = String.format(
                "DELETE FROM Attachments WHERE PKObject='%s'",
                String.valueOf(pkHouseKey).replace("'", "''"));
        SQLiteManager.execSQL(sql);
        SQLiteManager.insertOrReplaceInTx(AttachmentsEntity.class, attachmentsEntities);
    }


    /**
     * Server entries are marked as not new, so checkNewFile ignores them; a null list skips the
     * append but the title is still refreshed.
     */
    private void handleAttachmentsData(List<AttachmentsEntity> attachmentsEntities) {
        if (attachmentsEntities != null) {
            for (AttachmentsEntity entity : attachmentsEntities) {
                entity.setAddNote(false);
            }
            mAdAttachmentPhotos.addData(attachmentsEntities);
            mAdAttachmentPhotos.notifyDataSetChanged();
        }
        initTitle();
    }

    /**
     * The menu is built once and reused; its handler reads selectedPosition at click time, so it
     * acts on the most recent long-pressed item.
     */
    private void showPopWindow() {
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.first_item, "保存图片");
            mPopHelper.setViewContent(com.dalvedor.dynamic.R.id.last_item, "删除");
            mPopHelper.setTextColor(com.dalvedor.dynamic.R.id.first_item, Color.RED);

            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    if (id == com.dalvedor.dynamic.R.id.first_item) {
                        AttachmentsEntity entity = mAdAttachmentPhotos.getData().get(selectedPosition);
                        // Uploaded photos are saved from their absolute server URL, which
                        // saveImage downloads; not-yet-uploaded ones are copied from their local
                        // file.
                        if (!TextUtils.isEmpty(entity.getFileServerPath())) {
                            String photoUrl = HouseImageUtil.getHouseImageAbsolutePath(null, entity.getFileServerPath(), false);
                            saveImage(photoUrl);
                        } else {
                            //本地图片
                            String displayPath = entity.getFileLocalPath();
                            saveImage(displayPath);
                        }
                    } else if (id == com.dalvedor.dynamic.R.id.last_item) {
                        handleAttachmentDelete(selectedPosition);
                    }
                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK remark result stores the remark as the entry's FileName and starts the upload,
        // unless no position came back (-1); every other result, including a remark request that
        // was not OK, is passed to the picker.
        if (requestCode == REQUEST_CODE_REMARK_KEY && resultCode == RESULT_OK) {
            int position = data.getIntExtra("positionBack", -1);
            String remark = data.getStringExtra("remark");
            if (position != -1) {
                mAdAttachmentPhotos.getData().get(position).setFileName(remark);
                //更新标题（未填空、已添加张数）
                initTitle();
                //上传照片
                showLoading();
                uploadFile();
            }
        }else {
            attachmentSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 保存图片至相册
     */
    private void saveImage(String photoUrl) {
        // Each save gets a random UUID file name, so repeated saves of the same photo never
        // overwrite one another.
        if (mSaveFileRoot == null) {
            mSaveFileRoot = new File(getExternalFilesDir(null), "AndroidSoft");
        }
        File file = new File(mSaveFileRoot, String.format("IMG_%s.jpg", UUID.randomUUID().toString()));

        // Paths starting with "http" are downloaded on a background stream before the gallery
        // insert; any other path is copied on the current thread.
        if (photoUrl.startsWith("http")) {
            Single.fromCallable(() -> FileUtils.INSTANCE.downloadAndCorrectImage(photoUrl, file.getAbsolutePath()))
                    .compose(RxKtSchedulers.singleTransform(this))
                    .doOnSuccess(isSuccess -> {
                        if (isSuccess) {
                            FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
                        } else {
                            SnackBarUtil.show(this, "图片保存失败！");
                        }
                    })
                    .subscribe(RxKtSchedulers.getSingleObservable());
        } else {
            //复制文件到相册
            if (Utility.copyFile(photoUrl, file.getAbsolutePath())) {
                FileUtils.INSTANCE.saveImageOrVideoToGallery(this, file.getAbsolutePath(), true, true);
            } else {
                SnackBarUtil.show(this, "图片保存失败！");
            }
        }
    }

    @Override
    public void onBackPressed() {
       // System back goes through the remark check instead of finishing directly.
       checkNewFile();
    }

    /**
     * Only entries flagged as new are checked; if any has an empty FileName, for example one of
     * two new photos without a remark, a dialog asks first, and confirming calls finish()
     * directly, so no count result is set; otherwise closePage returns the count.
     */
    private void checkNewFile() {
        boolean isFlag = false;
        boolean isNoRemark = false;
        for (AttachmentsEntity attachmentsEntity : mAdAttachmentPhotos.getData()) {
            if (!attachmentsEntity.isAddNote()) continue;
            isFlag = true;
            if (TextUtils.isEmpty(attachmentsEntity.getFileName())) {
                isNoRemark = true;
                break;
            }
        }
        if (isFlag && isNoRemark) {
            new AlertDialog.Builder(this)
                    .setMessage("未填写照片备注，是否放弃上传？")
                    .setNegativeButton("确定", (dialog, which) -> finish())
                    .setPositiveButton("取消", null)
                    .show();
        } else {
            closePage();
        }
    }

    /**
     * Entries without a server path are dropped from the list only, with no permission check and
     * no request; uploaded entries need ModifyKey permission and a successful server delete first.
     */
    private void handleAttachmentDelete(int position) {
        AttachmentsEntity entity = mAdAttachmentPhotos.getData().get(position);
        if (TextUtils.isEmpty(entity.getFileServerPath())) {
            //未上传图片，直接删除，无需请求服务器
            mAdAttachmentPhotos.getData().remove(entity);
            mAdAttachmentPhotos.notifyDataSetChanged();
            //更新标题，附件张数
            initTitle();
        } else {
            //先判断是否有权限
            if (!DalvedorPermission.hasPermission(PermissionType.ModifyKey, UUID.fromString(pkUserOwner))) {
                ToastUtils.show("无权限操作");
                return;
            }

            //已上传，请求服务器
            ApiManager.Companion.getInstance().getHouseDetailService().deleteHouseKeyAttachment(entity.PKAttachment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        if (response.getIsok()) {
                            // The local row is kept but marked with delete status 1 instead of
                            // being removed from the table.
                            entity.setDeleteStatus(1);
                            SQLiteManager.insertOrReplace(entity);
                            mAdAttachmentPhotos.getData().remove(entity);
                            mAdAttachmentPhotos.notifyDataSetChanged();
                            //更新标题，附件张数
                            initTitle();
                        } else {
                            ToastUtils.show("删除失败");
                        }
                    })
                    .doOnError(throwable -> ToastUtils.show("删除失败"))
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    /**
     * Collects entries with no server path and a non-empty remark; each one gets a fresh
     * PKAttachment on every call, so a photo sent again after a failed batch carries a new id.
     */
    private void uploadFile() {
        List<AttachmentsEntity> attachList = new ArrayList<>();
        for (AttachmentsEntity entity : mAdAttachmentPhotos.getData()) {
            if (TextUtils.isEmpty(entity.getFileServerPath()) && !TextUtils.isEmpty(entity.getFileName())) {
                //未上传并且填写备注视为新图
                entity.setPKAttachment(UUID.randomUUID().toString());//附件主键
                entity.setPKOperator(Session.getPKUser());//操作员
                entity.setPKObject(pkHouseKey);//业务主键
                // The server path stays empty until the upload succeeds, and is emptied again if the
                // batch post fails, so a photo whose upload fails still meets the test above on the
                // next call.
                entity.setFileServerPath("");
                entity.setFileType(".jpg");
                entity.setBusinessType(2);
                entity.setHouseType(0);
                entity.setSecretStatus(0);

                attachList.add(entity);
            }
        }
        // With nothing to upload the method returns early.
        if (attachList.size() == 0) return;

        Observable.just(true)
                .map(isSuccess -> {
                    List<KeyAttachmentModel> attachmentList = new ArrayList<>();
                    for (int i = 0; i < attachList.size(); i++) {
                        AttachmentsEntity entity = attachList.get(i);
                        //正常处理附件图片
                        entity.setFileLocalPath(ImageProcessor.processImage(this, entity.getFileLocalPath()));
                        String path = entity.getFileLocalPath();
                        FastDfsResponse fastDfsResponse = new UploadImageScenario().upload(path).getData();
                        // A photo whose upload returns no data is left out of the batch and keeps
                        // its empty server path; successful ones are written to the local table
                        // before the batch post.
                        if (fastDfsResponse != null) {
                            entity.setFileServerPath(fastDfsResponse.getPath());
                            // The returned size is narrowed to int for the entity.
                            entity.setFileSize((int) fastDfsResponse.getSize());
                            entity.setUploadTime(DateUtils.Companion.getTimeNow());
                            SQLiteManager.insertOrReplace(entity);
                            //将附件一个一个添加
                            attachmentList.add(new KeyAttachmentModel(entity.PKAttachment, entity.PKObject, entity.PKOperator, entity.FileName, entity.FileServerPath, String.valueOf(entity.FileSize)));
                        }
                    }
                    return attachmentList;
                })
                .doOnNext(keyAttachmentModels -> {
                    // The batch is posted as a JSON array, and that request is subscribed on its
                    // own. The loading dialog below is dismissed without waiting for its response.
                    // If the post fails or is not OK, the batch's photos get their empty server
                    // path back, so the next upload sends them again, and the user is told.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(keyAttachmentModels));
                    // Response errors become false, so the failure branch below handles both a
                    // rejected and a failed post.
                    ApiManager.Companion.getInstance().getHouseDetailService().uploadKeyAttachments(requestBody)
                            .map(response -> response.getIsok())
                            .onErrorReturnItem(false)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(isOk -> {
                                if (!isOk) {
                                    // The reset covers every collected entry, including ones whose
                                    // file upload returned nothing.
                                    for (AttachmentsEntity entity : attachList) {
                                        entity.setFileServerPath("");
                                        SQLiteManager.insertOrReplace(entity);
                                    }
                                    ToastUtils.show("上传失败");
                                }
                            })
                            .subscribe(RxKtSchedulers.getObservable());
                })
                .subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(keyAttachmentModels -> {
                    //刷新页面图片
                    mAdAttachmentPhotos.notifyDataSetChanged();
                    // Reached after the batch is handed off, not after its response arrives; the
                    // error path dismisses loading too.
                    dismissLoading();
                })
                .doOnError(throwable -> dismissLoading())
                .subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes away, and the picker reference is released.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        attachmentSelector = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentDeleteEvent(AttachmentDeleteEvent event) {
        // Only the upper bound is checked; the delete then goes through the same permission and
        // server path as the menu.
        if (event.position < mAdAttachmentPhotos.getData().size()) {
            handleAttachmentDelete(event.position);
        }
    }

    private void closePage() {
        Intent intent = new Intent();
        // The count is the adapter's size at closing time.
        intent.putExtra(ATTACHMENT_COUNT, mAdAttachmentPhotos.getData().size());
        // KeyResult.RESULT_OK returns the current entry count to the caller, and that count
        // includes photos not yet uploaded.
        setResult(KeyResult.RESULT_OK, intent);
        finish();
    }

    public void showLoading() {
        // Any existing dialog is closed first so only one shows; nothing is shown while the
        // activity is finishing.
        if (!isFinishing()) {
            dismissLoading();
            loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Exceptions from dismissing are caught and printed so closing never throws.
        try {
            if (!isFinishing()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        // The count is appended when entries exist, e.g. 3 entries give "钥匙照片(3)"; Locale.CHINA
        // fixes the digit formatting.
        if (mAdAttachmentPhotos.getData().size() == 0) {
            mTitleBar.setTitleText("钥匙照片");
        } else {
            mTitleBar.setTitleText(String.format(Locale.CHINA, "钥匙照片(%d)", mAdAttachmentPhotos.getData().size()));
        }
    }
}
