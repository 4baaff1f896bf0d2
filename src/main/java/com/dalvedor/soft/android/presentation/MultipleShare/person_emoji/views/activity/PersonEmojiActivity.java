/*
 * Shows the signed-in user's personal emoji images in a four-column grid with an empty-state view.
 * Users can add images from the gallery or the camera after a camera and storage permission
 * request, long-press an image to view or delete it, and tap it to open the full-screen pager.
 * Each request goes through the presenter, whose callbacks (setEmoji, addEmojiSuccess,
 * addEmojiFinish, deleteEmojiSuccess, onError) update the shared emojiEntities list, the adapter
 * and the empty state, and dismiss the loading dialog. The needQuery flag records whether the
 * collection changed, absorbs the pager's own flag, and is returned to the caller on back.
 * initData and initEvent rely on the adapter, loading dialog and permission helper that initView
 * creates.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.contracts.EmojiContract;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.presenters.EmojiPresenter;
import com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.views.adapter.PersonEmojiAdapter;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PersonEmojiActivity extends BaseLazyActivity implements EmojiContract.IListEmojiView {

    /**
     * Content Uri of an empty MediaStore image row that openCamera inserts before launching the
     * camera. The camera writes the photo there, and onActivityResult either reads its file path
     * or deletes the row when no photo was taken.
     */
    public Uri mPicUri;
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private PersonEmojiAdapter emojiAdapter;
    /**
     * The activity's own copy of the emoji list, handed to the adapter after every change. Its
     * size drives the 20-image cap, the remaining gallery quota and the empty-state toggle.
     */
    private List<PersonalShareEmojiEntity> emojiEntities;
    private EasyPermission easyPermission;

    private static final int LOCAL_PHOTO = 101;
    private static final int TAKE_PHOTO = 102;
    private static final int REQUEST_SHOW_LARGE = 103;
    private PopupWindowHelper mPopHelper;

    private PopupWindowHelper mPopEmoji;
    // Entity the emoji popup currently acts on
    private PersonalShareEmojiEntity popEmojiEntity;
    private DalvedorLoadingDialog loadingDialog;
    /**
     * Cap on stored images, checked before asking for permissions and used to limit how many
     * gallery images can be picked.
     */
    private final int MAX_IMAGE_COUNT = 20;
    /**
     * Becomes true after any add or delete and is returned to the caller so it knows to reload.
     */
    private boolean needQuery;
    private File saveFile;
    private EmojiContract.IEmojiPresenter presenter;


    TitleBar mTitleBar;
    TextView tvEmptyTip;
    RelativeLayout rlEmptyContainer;
    RecyclerView rvEmojiList;

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.presentation.R.layout.activity_person_emoji;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        tvEmptyTip = findViewById(com.dalvedor.soft.android.presentation.R.id.tv_empty_tip);
        rlEmptyContainer = findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        rvEmojiList = findViewById(com.dalvedor.soft.android.presentation.R.id.rv_emoji_list);
        emojiEntities = new ArrayList<>();
        emojiAdapter = new PersonEmojiAdapter();
        // Four images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvEmojiList.setLayoutManager(layoutManager);
        // Two dp converted to pixels and applied to every side of each item, so neighbouring
        // images sit 4dp apart (2+2) and the outer edges 2dp.
        final int size = DisplayUtil.dip2px(this, 2f);
        rvEmojiList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = size;
                outRect.bottom = size;
                outRect.left = size;
                outRect.right = size;
            }
        });
        rvEmojiList.setAdapter(emojiAdapter);
        tvEmptyTip.setText(getString(com.dalvedor.soft.android.presentation.R.string.tip_no_data));
        // The empty state stays visible until setEmoji reports at least one item.
        rvEmojiList.setVisibility(View.GONE);
        rlEmptyContainer.setVisibility(View.VISIBLE);
        // Shared loading dialog with an empty message, shown before each presenter request and
        // dismissed in the matching callback.
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        needQuery = false;
        // Built here because the title bar's menu click calls easyPermission.requestPermission.
        initPermission();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter reports back through this view, and both setEmoji and onError dismiss the
        // dialog shown here.
        presenter = new EmojiPresenter(this);
        loadingDialog.show();
        presenter.getEmoji();
    }

    @Override
    protected void initEvent() {
        mTitleBar.setOnBackClickListener(this::onBackPressed);
        mTitleBar.setOnMenuClickListener(() -> {
            // With 20 images already stored, a warning toast is shown and no permission request or
            // picker is opened.
            if (emojiEntities.size() >= MAX_IMAGE_COUNT) {
                ToastUtils.showWarnMsg(PersonEmojiActivity.this, "每个房源最多添加20张图片");
                return;
            }
            // When permission is granted, onPermissionsAccess opens the gallery/camera chooser.
            easyPermission.requestPermission();
        });

        // A tap opens the full-screen pager, and a long press opens the view/delete menu for that
        // item.
        emojiAdapter.setOnEmojiLongClickListener(new PersonEmojiAdapter.OnEmojiTouchListener() {
            @Override
            public void onEmojiLongClick(PersonalShareEmojiEntity emojiEntity) {
                PersonEmojiActivity.this.showPopEmoji(emojiEntity);
            }

            @Override
            public void onEmojiClick(PersonalShareEmojiEntity emojiEntity) {
                PersonEmojiActivity.this.showLarge(emojiEntity);
            }
        });

    }

    /**
     * Requests camera, read-storage and write-storage permissions together under request code 100,
     * with an explanatory alert. Only the grant callback adds behaviour; the other overrides keep
     * the library's defaults.
     */
    private void initPermission() {
        PermissionAlertInfo alertInfo = new PermissionAlertInfo(
                "手机云帆需要拍照、存储权限",
                "手机云帆需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        showPopWindow();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> perms) {
                        super.onPermissionsDismiss(requestCode, perms);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> perms) {
                        return super.onDismissAsk(requestCode, perms);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();

                    }
                });


    }

    /**
     * Builds the bottom chooser once and reuses it. Its first item opens the gallery and its last
     * item opens the camera.
     */
    private void showPopWindow() {

        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(com.dalvedor.soft.android.presentation.R.id.first_item, "本地照片");
            mPopHelper.setViewContent(com.dalvedor.soft.android.presentation.R.id.last_item, "立即拍照");
            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    if (id == com.dalvedor.soft.android.presentation.R.id.first_item) {
                        PersonEmojiActivity.this.openLocalImages();
                        return;
                    }
                    if (id == com.dalvedor.soft.android.presentation.R.id.last_item) {
                        PersonEmojiActivity.this.openCamera();
                    }

                }
            });
        }
        mPopHelper.showPopupBottom();
    }

    /**
     * Inserts an empty row into external images to get a target Uri, then asks a camera app to
     * write the capture to it under request code TAKE_PHOTO.
     */
    private void openCamera() {
        ContentValues values = new ContentValues();
        mPicUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void openLocalImages() {
        // For example, with 15 images stored, the gallery lets the user pick at most 5.
        int remain = MAX_IMAGE_COUNT - emojiEntities.size();
        PictureSelectorHelper.INSTANCE.openGallery(this, remain, LOCAL_PHOTO);
    }

    private void showPopEmoji(PersonalShareEmojiEntity emojiEntity) {
        // Stored before the menu is shown, because the listener is created only once and reads
        // this field at click time to act on the most recently long-pressed item.
        popEmojiEntity = emojiEntity;
        if (mPopEmoji == null) {
            mPopEmoji = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopEmoji.removeBottomTitle();
            mPopEmoji.setViewContent(com.dalvedor.soft.android.presentation.R.id.first_item, "查看大图");
            mPopEmoji.setViewContent(com.dalvedor.soft.android.presentation.R.id.last_item, "删除");
            mPopEmoji.setTextColor(com.dalvedor.soft.android.presentation.R.id.last_item, Color.RED);
            mPopEmoji.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int id) {
                    if (id == com.dalvedor.soft.android.presentation.R.id.first_item) {
                        PersonEmojiActivity.this.showLarge(popEmojiEntity);
                        return;
                    }
                    if (id == com.dalvedor.soft.android.presentation.R.id.last_item) {
                        // The dialog is dismissed by deleteEmojiSuccess or onError.
                        loadingDialog.show();
                        presenter.deleteEmoji(popEmojiEntity);
                    }

                }
            });
        }
        mPopEmoji.showPopupBottom();
    }

    private void showLarge(PersonalShareEmojiEntity emojiEntity) {
        Intent intent = new Intent(this, ShowLargeActivity.class);
        // Passes the emoji ID (not a list position) under the key "index"; ShowLargeActivity finds
        // the matching item by ID. The result comes back under REQUEST_SHOW_LARGE.
        intent.putExtra("index", emojiEntity.getEmojiID());
        startActivityForResult(intent, REQUEST_SHOW_LARGE);
    }

    @Override
    public void setEmoji(List<PersonalShareEmojiEntity> emojiEntities) {
        loadingDialog.dismiss();
        // Copies the items into the activity's own list, so later add and remove calls change that
        // list and not the one passed in.
        this.emojiEntities.clear();
        this.emojiEntities.addAll(emojiEntities);
        emojiAdapter.setNewData(this.emojiEntities);
        showData(this.emojiEntities.size() > 0);
    }

    /**
     * Switches between the grid and the empty container. In the empty case the adapter is also
     * notified so no stale cells remain.
     */
    private void showData(boolean hasData) {
        if (hasData) {
            rvEmojiList.setVisibility(View.VISIBLE);
            rlEmptyContainer.setVisibility(View.GONE);
        } else {
            rvEmojiList.setVisibility(View.GONE);
            emojiAdapter.notifyDataSetChanged();
            rlEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addEmojiSuccess(PersonalShareEmojiEntity emojiEntity) {
        // The loading dialog stays up here; it is dismissed by addEmojiFinish or onError.
        emojiEntities.add(emojiEntity);
        emojiAdapter.setNewData(this.emojiEntities);
        showData(emojiEntities.size() > 0);
        needQuery = true;
    }

    @Override
    public void addEmojiFinish() {
        loadingDialog.dismiss();
        needQuery = true;
    }

    @Override
    public void deleteEmojiSuccess(PersonalShareEmojiEntity emojiEntity) {
        // Removes by equals, so the entity passed back must match one in the list.
        emojiEntities.remove(emojiEntity);
        emojiAdapter.setNewData(this.emojiEntities);
        showData(emojiEntities.size() > 0);
        loadingDialog.dismiss();
        needQuery = true;
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with needQuery, so the caller knows whether to reload.
        Intent intent = new Intent();
        intent.putExtra("needQuery", needQuery);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        // Keeps the current list and only refreshes which view is shown.
        showData(emojiEntities.size() > 0);
        ToastUtils.showWarnMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Gallery result: the returned paths are read whenever data is present.
            case LOCAL_PHOTO:
                if (data != null) {
                    String[] imgs = ImageUtil.Companion.getRealPathFromAlbum(data);
                    if (imgs != null && imgs.length > 0) {
                        loadingDialog.show();
                        List<PersonalShareEmojiEntity> list = new ArrayList<>();
                        // Each picked path becomes a new entity with the current time and the
                        // session user's key. All of them are sent in one addEmoji call.
                        for (String img : imgs) {
                            PersonalShareEmojiEntity emojiEntity = new PersonalShareEmojiEntity();
                            emojiEntity.setCreateTime(DateUtils.Companion.getTimeNow());
                            emojiEntity.setImagePath(img);
                            // UUID.fromString throws IllegalArgumentException if the session user
                            // key is not in UUID form.
                            emojiEntity.setPKUser(UUID.fromString(Session.getPKUser()));
                            list.add(emojiEntity);
                        }
                        presenter.addEmoji(list);
                    }
                }
                break;
            case TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    if (mPicUri != null) {
                        // Asks the MediaStore row created in openCamera for its file path through
                        // the DATA column.
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(mPicUri, projection, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int idx = cursor.getColumnIndex(projection[0]);
                            String path = cursor.getString(idx);
                            // An empty path means the file could not be found. The cursor is
                            // closed, a failure toast is shown and nothing is uploaded.
                            if (TextUtils.isEmpty(path)) {
                                cursor.close();
                                ToastUtils.showShortMsg(PersonEmojiActivity.this, "获取图片失败");
                                return;
                            }
                            loadingDialog.show();
                            List<PersonalShareEmojiEntity> list = new ArrayList<>();
                            PersonalShareEmojiEntity emojiEntity = new PersonalShareEmojiEntity();
                            emojiEntity.setCreateTime(DateUtils.Companion.getTimeNow());
                            emojiEntity.setImagePath(path);
                            emojiEntity.setPKUser(UUID.fromString(Session.getPKUser()));
                            list.add(emojiEntity);
                            presenter.addEmoji(list);

                            // The cursor is closed on every branch that opened one.
                            cursor.close();
                        } else if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (mPicUri != null) {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    getContentResolver().delete(mPicUri, null, null);
                }
                break;
            case REQUEST_SHOW_LARGE:
                if (data != null) {
                    // The pager's flag replaces the current value; the current value is kept only
                    // when the extra is absent. A true value triggers a full reload.
                    needQuery = data.getBooleanExtra("needQuery", needQuery);
                    if (needQuery) {
                        presenter.getEmoji();
                    }

                }
                break;

        }
    }

    /**
     * Supplies the context the presenter needs.
     */
    @Override
    public Context getViewContext() {
        return this;
    }
}
