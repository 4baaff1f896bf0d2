/*
 * Shows the profile page for one chat user and offers the actions that fit that user's relation to
 * the signed-in account: the account itself, a saved friend, or a stranger. The page reads the
 * user and optional friend record from the launching Intent, works out the relation once, renders
 * the views from it, and loads micro-site data from the sync server. The title menu, the main
 * button and the phone popup then act on that relation through the shared mStatus field. Avatar
 * changes run from a permission check to a gallery or camera pick, then to cropping, with results
 * handled in onActivityResult.
 */
package com.dalvedor.soft.android.presentation;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dalvedor.module.biz.message.chat.ChatClient;
import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.biz.message.chat.ChatUserPool;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;
import com.dalvedor.module.sdk.domain.messages.MsgAddFriend;
import com.dalvedor.module.sdk.domain.messages.MsgDeleteFriend;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.apis.LoginApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.setting.VipAccountHelper;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.PhoneUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.AccountSoft.UpdateUserInfoActivity;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserDetailActivity extends BaseLoadingActivity {

    /**
     * Request codes for the permission request and for the two photo sources; onActivityResult
     * also uses the literal codes 5 (crop), 6 (edit own info) and 7 (edit friend note).
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int LOCAL_PHOTO = 101;
    private static final int TAKE_PHOTO = 102;

    private boolean mIsMine;
    private String name;
    /**
     * When true, leaving the page opens MainFrameActivity instead of returning a result to the
     * caller.
     */
    private boolean needFinish;

    private TitleBar mTitleBar;
    private ImageView ivHead;
    private TextView tvNameAlias;
    private TextView tvPhone;
    private Button btnSubmit;
    private ImageView ivTakePhoto;
    private CircleImageView ivMicroStation;
    private ImageView ivTelephone;
    private RelativeLayout rlInfo;
    private PopupWindowHelper mPopHelper;

    private TextView tvName;
    /**
     * Fallback number from the Intent, shown for a friend whose record has no cellphone.
     */
    private String cellphone;
    private boolean isComeFromChat;//是否是从聊天页进来的
    private boolean isComeFromWealth;//是否是从财富页进来的

    /**
     * Content URI that openCamera creates for the camera to write into; TAKE_PHOTO handling reads
     * it back or deletes it.
     */
    public Uri mPicUri;

    /**
     * 修改好友备注返回的Name
     */
    private String mChangedName;
    //标志此用户所属状态，自己，自己的好友，陌生人
    private final int STATUS_MINE = 1;
    private final int STATUS_FRIEND = 2;
    private final int STATUS_STRANGER = 3;
    /**
     * Stays 0 until initData classifies the user; with 0, renderViewByStatus changes nothing and
     * the button handler matches no case.
     */
    private int mStatus = 0;

    private SNSUsers mSNSUser;
    /**
     * Taken first from the Intent, and replaced by the stored record when isMineFriend finds one
     * in the local database.
     */
    private SNSUserFriends friend;

    /**
     * Filled only when getFriendDataInfo succeeds; the micro-site URL is built from it.
     */
    private String mSiteID;
    private PopupWindowHelper mPopMenu;
    /**
     * Each entry maps "img" to a drawable id and "content" to a label; the list index is the
     * position the menu click handler switches on.
     */
    private final ArrayList<HashMap<String, Object>> mPopMenuDataList = new ArrayList<>();

    /**
     * Built in initPermission and used by the camera icon; its grant callback is the only path
     * that opens the photo-source popup.
     */
    private EasyPermission easyPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_detail;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        ivHead = findViewById(R.id.detail_head);
        tvNameAlias = findViewById(R.id.detail_head_name_alisa);
        tvPhone = findViewById(R.id.detail_head_phone);
        btnSubmit = findViewById(R.id.detail_btn);
        ivTakePhoto = findViewById(R.id.iv_take_photo);
        ivMicroStation = findViewById(R.id.iv_weizhan);
        ivTelephone = findViewById(R.id.detail_tel);
        tvName = findViewById(R.id.detail_head_name);
        rlInfo = findViewById(R.id.rl_info);

        initPermission();
        initMenuPop();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The user comes from the "User" extra and the optional friend record from "friend"; a
        // missing "User" makes the activity finish below.
        mSNSUser = (SNSUsers) getIntent().getSerializableExtra("User");
        friend = (SNSUserFriends) getIntent().getSerializableExtra("friend");
        cellphone = getIntent().getStringExtra("cellphone");

        //如果是好友则显示好友备注的名字
        if (friend != null && !TextUtils.isEmpty(friend.UserNameAlias)) {
            name = friend.UserNameAlias;
        } else if (mSNSUser != null) {
            name = mSNSUser.userName;
        }

        //非本人或无相应权限时隐藏账号信息入口
        SNSUsers snsUsers = SNSUsersModel.getSNSUserMyself();
        // The account info entry stays visible only on the user's own profile, and only when
        // Session.isDalvedor is set or the session is a system admin. If either user record is
        // missing, the activity finishes before any later step reads mSNSUser.
        if (snsUsers != null && mSNSUser != null) {
            if (!snsUsers.pkUser.equals(mSNSUser.pkUser) || (!Session.isDalvedor && !Session.getIsLoggedAsSysAdmin()))
                rlInfo.setVisibility(View.GONE);
        } else {
            finish();
            return;
        }

        // Entry flags from the caller, all false when absent: they change how Back, the
        // send-message button and the head image behave.
        needFinish = getIntent().getBooleanExtra("NeedFinish", false);
        isComeFromChat = getIntent().getBooleanExtra("IsComeFromChat", false);
        isComeFromWealth = getIntent().getBooleanExtra("IsComeFromWealth", false);
        mIsMine = getIntent().getBooleanExtra("IsComeFromMine", false);

        // The order of checks matters: the own account is tested first, so it never counts as a
        // friend even when a friend row exists; isMineFriend may also replace the friend field
        // used by renderViewByStatus.
        if (Session.getPKUser().equals(mSNSUser.pkUser)) {
            mStatus = STATUS_MINE;
        } else if (isMineFriend(mSNSUser.pkUser)) {
            mStatus = STATUS_FRIEND;
        } else {
            mStatus = STATUS_STRANGER;
        }

        //根据状态，调用方法来初始化页面上的组件啊什么的
        renderViewByStatus();

        // The own avatar is loaded by the session's user key, others by the head folder on their
        // user record.
        if (mIsMine)
            ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());
        else
            ImageUtil.Companion.loadHeadImageWitUrl(ivHead, mSNSUser.getHeadFolder());

        // Starts the server request that decides whether the micro-site icon is enabled.
        if (mSNSUser != null && mSNSUser.pkUser != null)
            getFriendDataInfo(mSNSUser.pkUser);
    }

    /**
     * Builds two menu rows, edit name and change password for the own account, or edit note and
     * delete friend for anyone else; the row chosen depends on mStatus at the time this runs.
     */
    private void initMenuPop() {
        if (mStatus == STATUS_MINE) {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("img", R.drawable.icon_change_friend_nickname);
            temp.put("content", "修改昵称");
            mPopMenuDataList.add(temp);

            temp = new HashMap<>();
            temp.put("img", R.drawable.icon_delete_friend);
            temp.put("content", "修改密码");
            mPopMenuDataList.add(temp);
        } else {
            HashMap<String, Object> temp = new HashMap<>();
            temp.put("img", R.drawable.icon_change_friend_nickname);
            temp.put("content", "修改备注");
            mPopMenuDataList.add(temp);

            temp = new HashMap<>();
            temp.put("img", R.drawable.icon_delete_friend);
            temp.put("content", "删除好友");
            mPopMenuDataList.add(temp);
        }

        mPopMenu = new PopupWindowHelper(this, PopupWindowHelper.Attached.RightMenu);
        TitleMenuAdapter adapter = new TitleMenuAdapter(this, mPopMenuDataList, -1);
        mPopMenu.setMenuAdapter(adapter);
        // Position 0 and 1 match the order in which the rows were added above.
        mPopMenu.setOnItemClickListener((parent, view, position, id) -> {
            if (mStatus == STATUS_MINE) {              //关于自己
                Intent intent = new Intent(UserDetailActivity.this, UpdateUserInfoActivity.class);
                if (position == 0) {
                    intent.putExtra("IsUpdatePassword", false);
                } else if (position == 1) {
                    intent.putExtra("IsUpdatePassword", true);
                }
                // Both own-account rows open the same screen; only the IsUpdatePassword flag
                // differs, and the result comes back as request code 6.
                startActivityForResult(intent, 6);
            } else {
                if (position == 0) {            //修改备注
                    // Entries whose shown alias is exactly "网站委托" cannot be renamed, so the note
                    // editor is never opened for them.
                    if ("网站委托".equals(tvNameAlias.getText().toString())) {
                        ToastUtils.showWarnMsg(UserDetailActivity.this, "网站委托不支持修改姓名！");
                        return;
                    }
                    Intent intent = new Intent(UserDetailActivity.this, PersonalNoteActivity.class);
                    intent.putExtra("Name", name);
                    intent.putExtra("PKUser", mSNSUser.pkUser);
                    intent.putExtra("FriendType", "SNSUser");
                    // The new note comes back through request code 7 with result code 1, where the
                    // labels are refreshed.
                    startActivityForResult(intent, 7);
                } else if (position == 1) {            //删除联系人
                    String msg = String.format("将联系人“%s”删除，同时删除与该联系人的聊天记录?", tvNameAlias.getText().toString());
                    // The delete runs only from the positive button; cancelling leaves everything
                    // as it was.
                    new DalvedorMaterialDialog.Builder(UserDetailActivity.this)
                            .content(msg)
                            .negativeText(R.string.cancel)
                            .positiveText("删除联系人")
                            .onPositive(dialog -> {
                                deleteFriend(mSNSUser.pkUser);
                                return null;
                            }).build().show();
                }
            }
        });

    }

    //根据状态，调用方法来初始化页面上的组件啊什么的
    private void renderViewByStatus() {
        // Sets which controls appear for each relation: only the own account gets the photo icon,
        // only friends get the phone icon and the title menu, and strangers get an add-friend
        // button.
        switch (mStatus) {
            case STATUS_MINE:
                mTitleBar.getMenuImageView().setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                ivTakePhoto.setVisibility(View.VISIBLE);
                ivMicroStation.setVisibility(View.GONE);
                ivTelephone.setVisibility(View.GONE);
                tvPhone.setText(Session.getCellphone());
                tvNameAlias.setText(Session.getUserName());
                break;
            case STATUS_FRIEND:
                btnSubmit.setText("发送消息");
                ivMicroStation.setVisibility(View.VISIBLE);
                ivTakePhoto.setVisibility(View.GONE);
                mTitleBar.getMenuImageView().setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                ivTelephone.setVisibility(View.VISIBLE);
                tvNameAlias.setText(name); //显示好友备注样式的名称
                // The real user name is shown in brackets only when a non-empty note exists and
                // differs from it; for example note "Li" with user name "Wang" shows "Li" and
                // "(Wang)", while an equal note shows just one name.
                if (mSNSUser.userName != null && friend != null && !TextUtils.isEmpty(friend.UserNameAlias) && !TextUtils.equals(mSNSUser.userName, friend.UserNameAlias)) {
                    tvName.setText(String.format("(%s)", mSNSUser.userName)); //显示好友自己的笔名
                    tvNameAlias.setText(friend.UserNameAlias);
                }

                // The record's own number wins, and the Intent's cellphone extra is used only when
                // it is empty.
                if (TextUtils.isEmpty(mSNSUser.getCellphone())) {
                    tvPhone.setText(cellphone);
                } else {
                    tvPhone.setText(mSNSUser.getCellphone());
                }
                //微站助手显示固定的联系电话
                if ("微站助手".equals(mSNSUser.getUserName())) {
                    // The user named "微站助手" gets a fixed number and a hidden menu, so it cannot be
                    // renamed or deleted from here.
                    mTitleBar.getMenuImageView().setVisibility(View.INVISIBLE);
                    tvPhone.setText("100 0000 0000");
                }
                break;
            case STATUS_STRANGER:
                mTitleBar.getMenuImageView().setVisibility(View.GONE);
                btnSubmit.setText("添加好友");
                ivMicroStation.setVisibility(View.VISIBLE);
                ivTakePhoto.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                ivTelephone.setVisibility(View.GONE);
                tvNameAlias.setText(mSNSUser.userName); //显示好友自己的笔名
                break;

            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        // Wires every click handler; the handlers read mStatus, mSNSUser and mSiteID when clicked,
        // not when wired.
        mTitleBar.setOnBackClickListener(this::onBackPressed);

        rlInfo.setOnClickListener(v -> {
            startActivity(new Intent(UserDetailActivity.this, MoreAccountActivity.class));
        });

        mTitleBar.setOnMenuClickListener(() -> {
            mPopMenu.showPopupMenu(mTitleBar.getMenuImageView());
        });

        btnSubmit.setOnClickListener(v -> {
            // The own account's button is hidden, so that case does nothing.
            switch (mStatus) {
                case STATUS_MINE:
                    break;
                case STATUS_FRIEND:
                    // A friend opened from a chat goes back to that chat by finishing, unless the
                    // wealth page flag is also set; in every other case a new chat is started.
                    if (!isComeFromChat || isComeFromWealth)
                        ChatActivity.startActivity(UserDetailActivity.this, mSNSUser.pkUser, null, 1, HouseType.Second, 4);
                    else {
                        finish();
                    }
                    break;
                case STATUS_STRANGER:
                    // The button is disabled and greyed before sending, so a second tap cannot
                    // send a second request while the page closes.
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundResource(R.drawable.btn_bg_empty_gary);
                    requestAddFriend(mSNSUser);
                    break;
            }
        });

        // Permission is checked on every tap; the photo-source popup appears only through the
        // grant callback.
        ivTakePhoto.setOnClickListener(
                i -> easyPermission.requestPermission()
        );

        ivMicroStation.setOnClickListener((view -> {
            // The URL is WZ_SERVER followed by city code, "/", site id and "/": city "a" and site
            // "b" give WZ_SERVER + "a/b/".
            String url = String.format("%s%s/%s/", Constants.WZ_SERVER, Session.getCityCode(), mSiteID);
            Launcher.Companion.enterX5WebActivity(url);
        }));

        ivTelephone.setOnClickListener(new TelClickListener());

        // The viewer gets a single-entry list at index 0 with caching off, so a newly uploaded
        // avatar is shown rather than a stale copy.
        ivHead.setOnClickListener(v -> {
            ArrayList<String> lstImagesList = new ArrayList<>();

            if (mIsMine)
                lstImagesList.add(AvatarUtils.Companion.headImageUrl(Session.getPKUser()));
            else
                lstImagesList.add(AvatarUtils.Companion.fileUrl("", mSNSUser.getHeadFolder(), false));

            Intent intent = new Intent(UserDetailActivity.this, ImageViewerActivity.class);
            intent.putExtra("Enter", 5);
            intent.putExtra("CurrentIndex", 0);
            intent.putExtra("SkipCache", true);
            intent.putExtra("PlaceErrorId", R.mipmap.drawable_portrait);
            intent.putStringArrayListExtra("ImagePathList", lstImagesList);

            // The scale-up animation starts from the tapped head view.
            ActivityCompat.startActivity(this, intent, DalvedorAnimationUtils.scaleUpAnimation(v));
        });
    }

    private void initPermission() {
        final PermissionAlertInfo permissionAlertInfo = new PermissionAlertInfo("手机梵讯需要拍照、存储权限",
                "手机梵讯需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");


        // Asks for camera and both storage permissions together under REQUEST_CAMERA_PERMISSION;
        // the library may open the app settings page when the user refuses.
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
                        // Only a full grant leads to the popup; the other callbacks just defer to
                        // the base class.
                        showPopWindow();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> rejPer) {
                        super.onPermissionsDismiss(requestCode, rejPer);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> rejPer) {
                        return super.onDismissAsk(requestCode, rejPer);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }


    private void showPopWindow() {
        // The popup is built once and reused, so its labels and listener are set on the first call
        // only.
        if (mPopHelper == null) {
            mPopHelper = new PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop);
            mPopHelper.removeBottomTitle();
            mPopHelper.setViewContent(R.id.first_item, "本地照片");
            mPopHelper.setViewContent(R.id.last_item, "立即拍照");

            mPopHelper.setOnItemClickListener(new PopupWindowHelper.IPopClickListener() {
                @Override
                public void onPopClick(int itemId) {
                    if (itemId == R.id.first_item) {
                        openLocalImages();
                    } else if (itemId == R.id.last_item) {
                        openCamera();
                    }
                }
            });
        }

        mPopHelper.showPopupBottom();
    }

    private void openLocalImages() {
        // Lets the user pick one image; the result arrives as LOCAL_PHOTO.
        PictureSelectorHelper.INSTANCE.openGallery(this, 1, LOCAL_PHOTO);
    }

    private void openCamera() {
        ContentValues values = new ContentValues();

        // An empty row is inserted first so the camera has a URI to write the full-size photo
        // into.
        mPicUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);

        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests chain as follows: LOCAL_PHOTO and TAKE_PHOTO both lead to cropping with code 5,
        // and 7 returns the edited friend note.
        switch (requestCode) {
            case 5: {//裁剪以后
                //是否修改了头像{在头像详情页更改了头像，都需要在此处回显}
                if (Session.getHasMyPhotoChanged()) {
                    // The header is reloaded only when the session reports a changed photo.
                    ImageUtil.Companion.loadHeadImageWithPkUser(ivHead, Session.getPKUser());

                    // If the session says no head image has been uploaded yet, the page closes.
                    if (!Session.getHadUploadHeadImg()) {
                        finish();
                    }
                }
                break;
            }
            case 6: {
                if (data != null) {
                }
                break;
            }
            case 7:
                // Only result code 1 counts as a saved note; other results keep the old labels.
                if (resultCode == 1) {
                    //更新备注名称
                    String newNameAlias = data.getStringExtra("Name");
                    // An empty name leaves the labels and mChangedName unchanged, so Back returns
                    // the previous value.
                    if (!"".equals(newNameAlias)) {
                        mChangedName = newNameAlias;
                        tvNameAlias.setText(newNameAlias);
                        tvName.setText(String.format("(%s)", mSNSUser.userName)); //显示好友自己的笔名
                    }
                }
                break;
            case LOCAL_PHOTO: {
                // A cancelled gallery pick returns no data and nothing happens.
                if (data == null) {
                    return;
                }

                // The first path of the picked album entry is sent to the crop screen.
                String[] strings = ImageUtil.Companion.getRealPathFromAlbum(data);

                Intent intent = new Intent(UserDetailActivity.this, CropImageActivity.class);
                intent.putExtra("imgPath", strings[0]);
                startActivityForResult(intent, 5);
                break;
            }
            case TAKE_PHOTO: {
                // A photo counts only when the camera reports RESULT_OK and openCamera created a
                // URI.
                if (resultCode == RESULT_OK && mPicUri != null) {
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};

                    // The file path is read from the DATA column of the row that openCamera
                    // inserted.
                    Cursor c = getContentResolver().query(mPicUri, filePathColumns, null, null, null);

                    if (c != null && c.moveToFirst()) {
                        // An empty path shows a failure toast instead of cropping; the cursor is
                        // closed on every branch.
                        String imgPath = c.getString(c.getColumnIndex(filePathColumns[0]));

                        if (!TextUtils.isEmpty(imgPath)) {
                            Intent intent = new Intent(UserDetailActivity.this, CropImageActivity.class);

                            intent.putExtra("imgPath", imgPath);

                            startActivityForResult(intent, 5);

                            c.close();
                        } else {
                            c.close();
                            ToastUtils.showShortMsg(this, "获取图片失败");
                        }
                    } else if (c != null) {
                        c.close();
                    }
                } else if (mPicUri != null) {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    getContentResolver().delete(mPicUri, null, null);
                }

                break;
            }
        }
    }

    /**
     * 判断用户是不是自己的好友
     *
     * @return true = is Mine , false = is not Mine friend
     */
    private boolean isMineFriend(String PKUserFriend) {
        // Coming from a chat is treated as proof of friendship without a database check, so the
        // friend field then stays as the Intent gave it.
        if (isComeFromChat) {
            return true;
        }
        String PKUser = Session.getPKUser();
        // Looks for a local friend row that links the session user to the given user; both values
        // have their quotes doubled first.
        List<SNSUserFriends> friends = SQLiteManager
                .queryRaw(SNSUserFriends.class,
                        "WHERE PKUser='" + escapeSql(PKUser) + "' AND PKUserFriend='" + escapeSql(PKUserFriend) + "'");
        // When rows exist, the first one becomes the friend record used for the note display.
        if (friends.size() > 0) {
            friend = friends.get(0);
        }
        return friends.size() > 0;
    }

    //转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside its quoted SQL literal, for example
        // O'Neil becomes O''Neil; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    //删除好友
    private void deleteFriend(String pkUserFriend) {
        // Removes the friend locally, on the server and on the peer's side, then returns to the
        // main screen.
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
        dialog.show();
        // The local row is deleted first, and the posted event lets other screens reload their
        // message lists from the database.
        SQLiteManager.execSQL("DELETE FROM SNSUserFriends WHERE PKUserFriend='" + escapeSql(pkUserFriend)
                + "' AND PKUser='" + escapeSql(Session.getPKUser()) + "'");
        EventBus.getDefault().post(new Event4LoadNewMessage());
        // The server call runs asynchronously and resets the cached chat users when it emits; the
        // toast and navigation below do not wait for it.
        ChatMessageApiKt.getChatMessageApi().deleteFriend(Session.getPKUser(), pkUserFriend)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> ChatUserPool.instance().reset())
                .subscribe(RxKtSchedulers.getObservable());
        // The peer is told of the deletion over the chat connection.
        ChatClient.instance().sendMessage(pkUserFriend, new MsgDeleteFriend(Session.getPKUser()));

        ToastUtils.showWarnMsg(this, "删除好友成功！");
        dialog.dismiss();

        // CLEAR_TOP removes the screens stacked above an existing main screen, including this one.
        Intent intent = new Intent(this, MainFrameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void requestAddFriend(SNSUsers data) {
        // Sends an add-friend chat message carrying the session user's key and a greeting built
        // from their name.
        ChatClient.instance().sendMessage(data.pkUser, new MsgAddFriend(Session.getPKUser(), "我是" + Session.getUserName() + "，请求添加你为好友"));

        ToastUtils.showWarnMsg(this, "添加请求已发送！");

        // Result code 1 with NeedClose set tells the caller that it can close too.
        Intent intent = new Intent();
        intent.putExtra("NeedClose", true);
        setResult(1, intent);

        finish();
    }

    class TelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The shown number is compared with the session's own number after trimming, so a user
            // cannot dial themselves.
            if (Session.getCellphone().equals(tvPhone.getText().toString().trim())) {
                ToastUtils.showWarnMsg(UserDetailActivity.this, null, "不能拨打自己的号码！");
            } else {
                PopupWindowHelper helper = new PopupWindowHelper(UserDetailActivity.this, PopupWindowHelper.Attached.BottomPop);
                helper.removeBottomTitle();
                helper.setViewContent(R.id.first_item, "呼叫");

                View bottomView = helper.getLayoutView();
                LinearLayout llSecond = bottomView.findViewById(R.id.ll_2th);
                // The popup's middle row is shown here, since the call, SMS and copy options need
                // all three rows.
                if (llSecond.getVisibility() == View.GONE)
                    llSecond.setVisibility(View.VISIBLE);

                helper.setViewContent(R.id.item_2th, "短信");
                helper.setViewContent(R.id.last_item, "复制");

                helper.setOnItemClickListener(itemId -> {
                    if (itemId == R.id.first_item) { //准备拨打电话
                        PhoneUtil.callPhone(UserDetailActivity.this, tvPhone.getText().toString());
                    } else if (itemId == R.id.item_2th) {
                        // Opens the SMS app addressed to the shown number through a smsto URI.
                        Intent intentSms = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + tvPhone.getText().toString()));
                        startActivity(intentSms);
                    } else if (itemId == R.id.last_item) { //复制
                        StringExtKt.copy(tvPhone.getText().toString().trim(), UserDetailActivity.this, "复制成功");
                    }
                    helper.dismissPop();
                });
                helper.showPopupBottom();
            }
        }
    }

    /**
     * With needFinish the main screen is opened instead of returning a result; otherwise RESULT_OK
     * carries ChangedName, which is null when no note was saved.
     */
    @Override
    public void onBackPressed() {
        //需要时返回主页
        if (needFinish) {
            startActivity(new Intent(UserDetailActivity.this, MainFrameActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("ChangedName", mChangedName);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    /**
     * Asks the sync server for company data about the viewed user and uses its micro-site id to
     * set the micro-site icon.
     */
    private void getFriendDataInfo(String PKUserFriend) {
        String pkDepartment = Session.getPKDepartment();
        String pkCity = Session.getPKCity();
        int status = VipAccountHelper.getAccountVipStatus();
        // The last sync time is stored per user under "dataSyncTime" plus the user key, and "0" is
        // sent when none has been stored.
        String key = "dataSyncTime" + Session.getPKUser();
        String value = SharedPrefUtils.getString(AppLike.app, key, "0");

        ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi.class)
                .getCompanyData(PKUserFriend, pkDepartment, pkCity, status, value)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bean -> {
                    // Runs on the main thread, so the site id and the icon are updated together.
                    mSiteID = bean.getData().getWeizhanInfo().getSiteID();
                    // The icon is enabled only for a non-empty site id on another user's page;
                    // otherwise it is disabled and drawn as unselected.
                    if (mSiteID != null && mSiteID.length() > 0 && mStatus != STATUS_MINE) {
                        ivMicroStation.setEnabled(true);
                        ivMicroStation.setVisibility(View.VISIBLE);
                    } else {
                        ivMicroStation.setEnabled(false);
                        ivMicroStation.drawUnselected(R.drawable.icon_noweizhan);
                    }
                })
                .subscribeOn(RxKtSchedulers.io())
                .compose(RxKtSchedulers.transformInSync("LoginService"))
                .subscribe(RxKtSchedulers.getObservable());
    }

}
