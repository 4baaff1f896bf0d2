/*
 * Hosts one conversation with the user id passed in the intent. It works out the peer's user type
 * off the main thread, builds a list adapter and title bar that fit chatType, and pulls pages of
 * history through ChatPresenter on each pull-to-refresh. Outgoing text, images, audio, house links
 * and forwarded messages all go through createMessageBody, addSendedView and sendMessageToService:
 * they are appended to the shared iMessages list, saved, and handed to ChatClient. Incoming and
 * updated messages arrive through the ChatObserver notify callback and EventBus events and are
 * merged into the same list. On back, the newest message time and preview are written to the
 * friend row and the draft is returned.
 */
package com.dalvedor.soft.android.chat.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.biz.message.chat.ChatClient;
import com.dalvedor.module.biz.message.chat.ChatLogger;
import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.biz.message.chat.ChatObserver;
import com.dalvedor.module.biz.message.chat.ChatUserPool;
import com.dalvedor.module.biz.message.chat.FriendFactoryKt;
import com.dalvedor.module.biz.message.chat.UpdateUnreadMessageInterceptor;
import com.dalvedor.module.biz.message.microChat.dialog.ChooseHouseTypeDialog;
import com.dalvedor.module.biz.message.microChat.dialog.TurnIntoDemandDialog;
import com.dalvedor.module.biz.message.microChat.utils.IntentionData;
import com.dalvedor.module.biz.message.stastic.view.AssistantStatisticActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;
import com.dalvedor.module.sdk.domain.event.NotifyChatEvent;
import com.dalvedor.module.sdk.domain.event.NotifyRightImageEvent;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.IStatusMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.messages.MsgAudio;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.messages.MsgLink;
import com.dalvedor.module.sdk.domain.messages.MsgText;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.domain.model.DalvedorUserModel;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IChatUser;
import com.dalvedor.module.sdk.domain.model.SNSUserModel;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel;
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitorRecordModel;
import com.dalvedor.module.sdk.net.apis.wzVisitors.VisitorRecordResponseModel;
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitorDynaDetailBean;
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.EnterDialogFragment;
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.module_common.utils.PictureSelectorHelper;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.Record.AudioRecorder;
import com.dalvedor.soft.android.Record.RecordButton;
import com.dalvedor.soft.android.Utility.imagecompress.ImageCompress;
import com.dalvedor.soft.android.chat.FaceRelativeLayout;
import com.dalvedor.soft.android.chat.bean.Event4UpdateName;
import com.dalvedor.soft.android.chat.colleague.ColleagueInfoActivity;
import com.dalvedor.soft.android.chat.colleague.GetMyColleagueHelper;
import com.dalvedor.soft.android.chat.colleague.MyColleagueBean;
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper;
import com.dalvedor.soft.android.chat.presenter.ChatPresenter;
import com.dalvedor.soft.android.chat.rxservice.UploadChatFileScenario;
import com.dalvedor.soft.android.chat.view.IChatView;
import com.dalvedor.soft.android.chat.view.adapter.AttendanceServerAdapter;
import com.dalvedor.soft.android.chat.view.adapter.ChatAdapter;
import com.dalvedor.soft.android.chat.view.adapter.ChatAdapterBuilder;
import com.dalvedor.soft.android.chat.view.adapter.ChatAssistantAdapter;
import com.dalvedor.soft.android.chat.view.adapter.ChatServerAdapter;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.presentation.UserDetailActivity;
import com.dalvedor.soft.android.statistics.HouseRankActivity;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IChatView for ChatPresenter and as a ChatObserver keyed by the peer id, so history
 * results and live messages both land in this one object.
 */
public class ChatActivity extends BaseLazyActivity implements IChatView, ChatObserver {
    /**
     * The one list behind whichever adapter switchAdapterType builds. History pages are inserted
     * at index 0 and new messages are appended, so index 0 is the oldest loaded message and the
     * last element is the newest.
     */
    private List<MessageBody<IMessage>> iMessages = new ArrayList<>();
    /**
     * Counts history loads and is passed to getHistories. afterGetHistories increments it after
     * each result, including an empty first page, and refresh(ApprovalRefresh) sets it back to 0.
     */
    private int LocalPageIndex = 0;
    private ChatPresenter chatPresenter;
    TitleBar mTitleBar;
    XRecyclerView xrvChats;
    EditText etSendmessage;
    /**
     * Read from the intent with -1 as the default. It picks the adapter and title bar in
     * switchAdapterType. Types 4 and 6 are the ones isCustomer accepts, and type 4 also shows the
     * visitor panel.
     */
    private int chatType;
    /**
     * Peer id. It is the observer's subscribe key, the target of every created message, the key
     * for unread resets, and the PKUserFriend value used to find the friend row on back.
     */
    private String friendUserId;
    /**
     * Message to forward as soon as the screen starts. checkSendTransmit sets it to null once it
     * has been sent.
     */
    private IMessage transmitMessage;
    RecordButton recordButton;
    private ChatAdapterBuilder.ChatAdapterBaseAdapter chatAdapter;
    /**
     * Starts at 1 and is replaced by the background lookup in obtainUserModel. The fallback branch
     * can store a value other than 1 or 2. onResume and onPause then treat it like 2, and
     * onBackPressed updates no friend row.
     */
    private int userType = 1; // 1: Fooww用户, 2: SNS用户
    FaceRelativeLayout faceRelativeLayout;

    // 语音播放
    private MediaPlayer mediaPlayer;
    /**
     * Stays null until the user lookup finishes, which is why the title, house picker, visitor
     * panel and photo clicks check it before use.
     */
    private IChatUser chatUser;
    TextView tvLeftMicroStatistic;
    TextView tvMiddlerMicroRank;
    TextView tvRightHouseRank;
    LinearLayout llAssistant;
    ConstraintLayout mClVisitroInfo;
    ImageView mIvVisitorPic;
    TextView mTvVisitorName;
    TextView mTvVisitorInfo;
    /**
     * Set only by a successful initVisitorInfo response. setRelateDemand, doOperation and
     * turnIntoDemand read it.
     */
    private WZVisitorDynaDetailBean visitorInfo;
    /**
     * Built once in initPermission. The gallery and camera buttons call requestPermission on it,
     * and the grant callback reads type to decide which action follows.
     */
    private EasyPermission easyPermission;
    /**
     * Falls back to HouseType.Second when the intent carries none. It is the type passed to the
     * permission check in doOperation and to the demand-detail route after REQUEST_ADD_DEMAND.
     */
    private HouseType houseType;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("friendUserId", friendUserId);
        outState.putInt("chatType", chatType);
        outState.putSerializable("houseType", houseType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        friendUserId = savedInstanceState.getString("friendUserId");
        chatType = savedInstanceState.getInt("chatType");
        houseType = (HouseType) savedInstanceState.getSerializable("houseType");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_chat_websocket;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        xrvChats = findViewById(com.dalvedor.soft.android.Presentation.R.id.xrv_chats);
        etSendmessage = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_sendmessage);
        recordButton = findViewById(com.dalvedor.soft.android.Presentation.R.id.record_button);
        faceRelativeLayout = findViewById(com.dalvedor.soft.android.Presentation.R.id.FaceRelativeLayout);
        tvLeftMicroStatistic = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_left_micro_statistic);
        tvMiddlerMicroRank = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_middle_micro_rank);
        tvRightHouseRank = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_right_house_rank);
        llAssistant = findViewById(com.dalvedor.soft.android.Presentation.R.id.ll_assistant);
        mClVisitroInfo = findViewById(com.dalvedor.soft.android.Presentation.R.id.mClVisitorInfo);
        mIvVisitorPic = findViewById(com.dalvedor.soft.android.Presentation.R.id.mIvVisitorPic);
        mTvVisitorName = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvVisitorName);
        mTvVisitorInfo = findViewById(com.dalvedor.soft.android.Presentation.R.id.mTvVisitorInfo);
        AudioRecorder audioRecorder = new AudioRecorder();
        // recordSuccess on this button is wired in initEvent, and it uploads the recorded file as
        // an audio message.
        recordButton.setAudioRecord(audioRecorder);
        // Only pull-to-refresh is used. Loading more is turned off here, and onLoadMore in
        // obtainUserModel is empty.
        xrvChats.setRefreshProgressStyle(26);
        xrvChats.setLayoutManager(new LinearLayoutManager(this));
        xrvChats.setLoadingMoreEnabled(false);
        xrvChats.setArrowImageView(com.dalvedor.soft.android.Presentation.R.drawable.ic_arrow_refresh);
        faceRelativeLayout.setView(xrvChats);
        initPermission();

        // 发送消息
        findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_send).setOnClickListener((v) -> {
            // Send button. Empty input only shows a warning. Otherwise the message is shown first
            // and then saved and sent, and sendMessageToService clears the input when the message
            // type is 1.
            String text = etSendmessage.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showWarnMsg(this, "发送内容不能为空");
                return;
            }

            MsgText msgText = new MsgText(text);
            msgText.setSendStatus(1);
            MessageBody<IMessage> messageBody = createMessageBody(msgText);
            addSendedView(messageBody);
            sendMessageToService(messageBody);
        });

        // 发送图片
        findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_image).setOnClickListener((v) -> {
            // type must be set before requestPermission, because the grant callback reads it to
            // choose between the gallery and the camera.
            type = 1;
            easyPermission.requestPermission();
        });

        // 拍照
        findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_takephoto).setOnClickListener((v) -> {
            type = 2;
            easyPermission.requestPermission();
        });

        // 发送二手房
        findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_second).setOnClickListener((v) -> selectHouseInner(HouseType.Second.getValue()));

        // 发送租房
        findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_rent).setOnClickListener((v) -> selectHouseInner(HouseType.Rent.getValue()));

        // 发送新房
        findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_new).setOnClickListener((v) -> selectHouseInner(HouseType.New.getValue()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        friendUserId = getIntent().getStringExtra("friendUserId");
        String draftContent = getIntent().getStringExtra("draftContent");
        chatType = getIntent().getIntExtra("chatType", -1);
        transmitMessage = (IMessage) getIntent().getSerializableExtra("transmitChatMessage");
        houseType = (HouseType) getIntent().getSerializableExtra("houseType");
        if (houseType == null) {
            houseType = HouseType.Second;
        }
        mediaPlayer = new MediaPlayer();
        if (!TextUtils.isEmpty(draftContent)) {
            etSendmessage.setText(draftContent);
        }
        // The presenter gets this activity as its view, so getHistories answers through
        // afterGetHistories or onError.
        chatPresenter = new ChatPresenter(this);
        obtainUserModel();
    }

    @Override
    public void notify(List<MessageBody<IMessage>> messages) {
        for (MessageBody<IMessage> msg : messages) {
            if (isFinishing()) return;
            if (msg.getBody() != null && !iMessages.contains(msg)) {
                addSendedView(msg);
            } else {
                updateSendedView(MessageRepository.instance().queryByMessageId(msg.getId()));
            }
            ChatLogger.INSTANCE.log("notify " + msg.getBody());
        }
    }

    //权限检查
    private int type = 1;//type =1 :从图库选择 ，type=2:拍照

    /**
     * Request code for the camera and storage permission request built below.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * One request covers camera, read storage and write storage, and it serves both the gallery
     * and the camera buttons. When denied permissions are left, the library is set to open the
     * app's details screen itself. When all are granted, the callback dispatches on type.
     */
    private void initPermission() {
        PermissionAlertInfo permissionAlertInfo = new PermissionAlertInfo(
                "手机梵讯需要拍照、存储权限",
                "手机梵讯需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(permissionAlertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {//获取权限需要完成的业务逻辑
                        super.onPermissionsAccess(requestCode);
                        if (type == 1) {
                            openLocalImages();
                        } else {
                            openCamera();
                        }
                    }

                    // These overrides add no behaviour beyond the library defaults.
                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> per) {//未能获取权限的回调
                        super.onPermissionsDismiss(requestCode, per);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> per) {//点击 后不再询问的回调
                        return super.onDismissAsk(requestCode, per);
                    }

                    @Override
                    public void openAppDetails() {
                        //open app detail 后 回调
                        super.openAppDetails();
                    }
                });
    }

    /**
     * Created as a field initializer, so it is bound to the main thread's Looper, where the
     * activity is built. addSendedView schedules the timeout checks on it.
     */
    private final OverTimeHandler overtimeHandler = new OverTimeHandler(this);

    @Override
    protected void onStart() {
        super.onStart();
        overtimeHandler.post(ChatActivity.this::checkSendTransmit);
    }


    @Override
    public String subscribeId() {
        return friendUserId;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (chatAdapter != null) {
            chatAdapter.stopAudio(xrvChats);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A forwarded image whose path does not start with "http", such as a local file path, is
     * compressed and uploaded through sendImageWithPath. A remote image or any other message type
     * is sent as it is with a new id. In both cases transmitMessage is cleared afterwards.
     */
    private void checkSendTransmit() {
        if (transmitMessage != null) {
            if (transmitMessage instanceof MsgImage) {
                String path = ((MsgImage) transmitMessage).getImagePath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                if (!path.startsWith("http")) {
                    sendImageWithPath(path);
                    transmitMessage = null;
                    return;
                }
            }
            MessageBody<IMessage> messageBody = createMessageBody(transmitMessage);
            addSendedView(messageBody);
            sendMessageToService(messageBody);
            transmitMessage = null;
        }
    }

    // 判断是否是客户
    public static boolean isCustomer(int chatType) {
        return chatType == 4 || chatType == 6;
    }

    /**
     * Registers the refresh listener, then resolves the peer's user type off the main thread.
     * After that it builds and attaches the adapter and calls refresh, which fires onRefresh and
     * loads the first history page. The listener must already be in place when refresh runs.
     */
    private void obtainUserModel() {
        xrvChats.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The anchor for the next page is the oldest loaded message's timestamp,
                // formatted. With an empty list, or when that message has no timestamp, the
                // current time is used, so the first refresh asks for history up to now.
                String timeNow = DateUtils.Companion.getTimeNow();
                if (iMessages != null && iMessages.size() > 0 && iMessages.get(0).getTimestamp() != null) {
                    Date date = new Date(iMessages.get(0).getTimestamp());
                    timeNow = DateUtils.Companion.getDateFormat().format(date);
                }
                chatPresenter.getHistories(friendUserId, timeNow, LocalPageIndex);
            }

            @Override
            public void onLoadMore() {

            }
        });
        Observable.fromCallable(() -> {
            // For chat type 4, a user the pool knows as a Dalvedor user is treated as type 1 whatever
            // getUserTypeById says.
            if (chatType == 4 && ChatUserPool.instance().isDalvedorUser(friendUserId)) {
                return 1;
            }
            return ChatUserPool.instance().getUserTypeById(friendUserId);
        }).doOnNext(userTypeObj -> {
            // The raw lookup result is stored before branching, so the fallback value is kept as
            // well.
            userType = userTypeObj;
            // Types 1 and 2 each build their own user model, clear that table's unread count, and
            // register the peer as the active user of that kind.
            if (userTypeObj == 1) {
                chatUser = new DalvedorUserModel(friendUserId);
                LocalMsgHelper.resetDalvedorUserUnreadCount(friendUserId);
                ChatUserPool.setActiveDalvedorUser(friendUserId);
                return;
            } else if (userTypeObj == 2) {
                chatUser = new SNSUserModel(friendUserId);
                LocalMsgHelper.resetSNSUserUnreadCount(friendUserId);
                ChatUserPool.setActivePKUser(friendUserId);
                return;
            }
            // Fallback for an unknown type. A peer missing from UserModel ends the stream with an
            // exception, so no adapter is attached. Otherwise approveFriendRequest is fired for
            // the current user without waiting for it, the friend list is synced when it emits,
            // and the peer is handled as an SNS-model user.
            if (!UserModel.contains(friendUserId)) {
                ToastUtils.showShortMsg(this, "无记录");
                throw new RuntimeException(String.format("无此好友：%s chatType: %s houseType： %s", friendUserId, chatType, houseType));
            }

            ChatMessageApiKt.getChatMessageApi().approveFriendRequest(Session.getPKUser(), friendUserId)
                    .doOnNext(messageBean -> ChatUserPool.updateFriendsSync())
                    .subscribe(RxKtSchedulers.getObservable());

            chatUser = new SNSUserModel(friendUserId);
            ChatUserPool.setActivePKUser(friendUserId);

        }).compose(RxKtSchedulers.transform(this))
                .doOnNext(userTypeResult -> {
                    // switchAdapterType must run first because it creates chatAdapter, which is
                    // used just below.
                    switchAdapterType();
                    if (chatType == 4) {
                        mClVisitroInfo.setVisibility(View.VISIBLE);
                        initVisitorInfo();
                    } else {
                        mClVisitroInfo.setVisibility(View.GONE);
                    }
                    xrvChats.setAdapter(chatAdapter);
                    chatAdapter.setMediaPlayer(mediaPlayer);
                    // The adapter reports whether the tapped photo is the peer's. The peer's photo
                    // opens their detail screen and the user's own photo opens their own profile.
                    chatAdapter.setOnUserPhotoClickListener((friendId, isFriend) -> {
                        if (isFriend) {
                            clickFriendPhoto(friendId);
                        } else {
                            clickOwnerPhoto();
                        }
                    });
                    xrvChats.refresh();
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private void clickFriendPhoto(String friendId) {
        // Customer chats open nothing. A colleague from the same company opens the colleague
        // screen, and anyone else opens the user detail screen for REQUEST_USER_DETAIL, whose
        // result can close this chat or rename it.
        if (isCustomer(chatType)) {
            return;
        }
        MyColleagueBean myColleagueBean = GetMyColleagueHelper.isMyColleague(friendId);
        if (myColleagueBean != null && myColleagueBean.getPKCompany() != null && myColleagueBean.getPKCompany().equals(Session.getPKCompany())) {
            Intent i = new Intent(this, ColleagueInfoActivity.class);
            i.putExtra("COLLEAGUE_INFO", myColleagueBean);
            startActivity(i);
        } else {
            if (chatUser != null) {
                Intent i = new Intent(this, UserDetailActivity.class);
                i.putExtra("User", ((SNSUserModel) chatUser).getSnsUsers());
                i.putExtra("IsComeFromChat", true);
                startActivityForResult(i, REQUEST_USER_DETAIL);
            } else {
                ToastUtils.showWarnMsg(this, "获取好友信息有误，请退出重试");
            }
        }
    }

    private void clickOwnerPhoto() {
        // Opens the current user's own profile, and does nothing if there is no self record.
        Intent i = new Intent(this, UserDetailActivity.class);
        SNSUsers owner = SNSUsersModel.getSNSUserMyself();
        if (owner == null) return;
        i.putExtra("User", owner);
        startActivity(i);
    }

    /**
     * Result code used by both enterUserDetail overloads and clickFriendPhoto. onActivityResult
     * reads NeedClose and ChangedName under it.
     */
    private static final int REQUEST_USER_DETAIL = 1;

    /**
     * Every branch passes the same iMessages list, so only the row rendering changes, not the
     * data. The menu icon comes from a session flag. Types 2, 5 and 7 hide the input panel. A
     * chatType with no case here leaves chatAdapter unchanged.
     */
    private void switchAdapterType() {
        int resId = Session.isDalvedor ? com.dalvedor.soft.android.Presentation.R.drawable.ic_friend_detail_unselected : com.dalvedor.soft.android.Presentation.R.drawable.ic_friend_detail_white;
        switch (chatType) {
            case 3:
            case 1: {  //朋友
                mTitleBar.setMenuImageResource(resId);
                if (chatUser != null) {
                    mTitleBar.setTitleText(chatUser.getUserName());
                }
                // For friend chats the menu opens the peer's detail or colleague screen through
                // enterUserDetail.
                mTitleBar.setOnMenuClickListener(() -> enterUserDetail(this, friendUserId, chatUser, true));
                chatAdapter = new ChatAdapterBuilder<>(ChatAdapter.class)
                        .setData(iMessages)
                        .setXRecycleView(xrvChats)
                        .build();
                break;
            }
            case 7: {   //考勤
                mTitleBar.setTitleText("考勤");
                mTitleBar.setMenuText("");
                // With the menu text and image cleared, the title bar offers no menu action for
                // this type.
                mTitleBar.setMenuImageDrawable(null);
                chatAdapter = new ChatAdapterBuilder<>(AttendanceServerAdapter.class).setData(iMessages).setXRecycleView(xrvChats).build();
                faceRelativeLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {   //系统消息
                mTitleBar.setTitleText("系统消息");
                mTitleBar.setMenuText("");
                mTitleBar.setMenuImageDrawable(null);
                chatAdapter = new ChatAdapterBuilder<>(ChatServerAdapter.class).setData(iMessages).setXRecycleView(xrvChats).build();
                faceRelativeLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {   //微站助手
                mTitleBar.setTitleText("微站助手");
                mTitleBar.setMenuImageDrawable(null);
                llAssistant.setVisibility(View.VISIBLE);
                // The middle rank entry is hidden when the login preferences report isAlone.
                if (SharePrefManager.Companion.getLoginSp().isAlone()) {
                    tvMiddlerMicroRank.setVisibility(View.GONE);
                } else {
                    tvMiddlerMicroRank.setVisibility(View.VISIBLE);
                }
                faceRelativeLayout.setVisibility(View.GONE);
                chatAdapter = new ChatAdapterBuilder<>(ChatAssistantAdapter.class).setData(iMessages).setXRecycleView(xrvChats).build();
                tvLeftMicroStatistic.setOnClickListener(v -> {
                    // Each entry records a tracking event before it navigates. The statistics
                    // entry also needs the view permission for the current user, whose id is
                    // parsed with UUID.fromString, which throws on an id that is not a UUID.
                    TrackUtil.INSTANCE.add(182, "", null);
                    if (!DalvedorPermission.hasPermission(PermissionType.ViewWeiZhanStatistics, UUID.fromString(Session.getPKUser()))) {
                        ToastUtils.showShortMsg(ChatActivity.this, "无权限查看");
                        return;
                    }
                    AssistantStatisticActivity.Companion.enterActivity(ChatActivity.this, DateUtils.Companion.getTimeNowByDevice());
                });
                tvMiddlerMicroRank.setOnClickListener(v -> {
                    TrackUtil.INSTANCE.add(180, "", null);
                    PraiseActivity.enterActivity(ChatActivity.this, 1, DateUtils.Companion.getTimeNowByDevice());
                });
                tvRightHouseRank.setOnClickListener(v -> {
                    TrackUtil.INSTANCE.add(179, "", null);
                    HouseRankActivity.Companion.enterActivity(ChatActivity.this);
                });
                break;
            }
            // Type 6 falls through to type 4, so both use the plain chat adapter with no menu
            // image. For type 4 the menu is set later by setRelateDemand once the visitor info has
            // loaded.
            case 6:

            case 4: {    //客户
                mTitleBar.setMenuImageDrawable(null);
                if (chatUser != null) {
                    mTitleBar.setTitleText(chatUser.getUserName());
                }
                chatAdapter = new ChatAdapterBuilder<>(ChatAdapter.class)
                        .setData(iMessages)
                        .setXRecycleView(xrvChats)
                        .build();
                break;
            }
        }
    }

    public static void enterUserDetail(Activity activity, String pkUser, IChatUser user, boolean isFromChat) {
        // Resolves the colleague record from the id, then acts like the other overload. A
        // same-company colleague gets the colleague screen. An SNSUserModel peer gets the user
        // detail screen for result. Any other IChatUser only gets a warning toast.
        MyColleagueBean myColleagueBean = GetMyColleagueHelper.isMyColleague(pkUser);
        if (myColleagueBean != null && myColleagueBean.getPKCompany() != null && myColleagueBean.getPKCompany().equals(Session.getPKCompany())) {
            Intent i = new Intent(activity, ColleagueInfoActivity.class);
            i.putExtra("isBackWhenChat", isFromChat);
            i.putExtra("COLLEAGUE_INFO", myColleagueBean);
            activity.startActivity(i);
        } else {
            if (user instanceof SNSUserModel) {
                Intent i = new Intent(activity, UserDetailActivity.class);
                SNSUserModel snsUserModel = (SNSUserModel) user;
                i.putExtra("User", snsUserModel.getSnsUsers());
                i.putExtra("friend", snsUserModel.getSnsUserFriends());
                i.putExtra("IsComeFromChat", isFromChat);
                // The result goes to the given activity, so only a ChatActivity caller handles
                // REQUEST_USER_DETAIL as shown in onActivityResult.
                activity.startActivityForResult(i, REQUEST_USER_DETAIL);
            } else {
                ToastUtils.showWarnMsg(activity, "获取好友信息有误，请退出重试");
            }
        }
    }

    public static void enterUserDetail(Activity activity, MyColleagueBean myColleagueBean, IChatUser user, boolean isFromChat) {
        // Same flow as the id-based overload, for callers that already hold the colleague record.
        if (myColleagueBean != null && myColleagueBean.getPKCompany() != null && myColleagueBean.getPKCompany().equals(Session.getPKCompany())) {
            Intent i = new Intent(activity, ColleagueInfoActivity.class);
            i.putExtra("isBackWhenChat", isFromChat);
            i.putExtra("COLLEAGUE_INFO", myColleagueBean);
            activity.startActivity(i);
        } else {
            if (user instanceof SNSUserModel) {
                Intent i = new Intent(activity, UserDetailActivity.class);
                SNSUserModel snsUserModel = (SNSUserModel) user;
                i.putExtra("User", snsUserModel.getSnsUsers());
                i.putExtra("friend", snsUserModel.getSnsUserFriends());
                i.putExtra("IsComeFromChat", isFromChat);
                activity.startActivityForResult(i, REQUEST_USER_DETAIL);
            } else {
                ToastUtils.showWarnMsg(activity, "获取好友信息有误，请退出重试");
            }
        }
    }


    private static final int REQUEST_ADD_DEMAND = 5;
    private static final int REQUEST_SELECT_HOUSE = 4;

    private void selectHouseInner(int houseType) {
        // The peer's name is passed as the customer label, or an empty string before chatUser is
        // known. The parameter hides the houseType field within this method.
        String custom = "";
        if (chatUser != null) {
            custom = String.format("%s", chatUser.getUserName());
        }
        Launcher.Companion.enterSingleHousePickActivity(this, houseType, custom, REQUEST_SELECT_HOUSE);
    }

    @Override
    protected void initEvent() {
        // The back button goes through onBackPressed, so it gets the same panel handling,
        // friend-row update and result as the system back key.
        mTitleBar.setOnBackClickListener(this::onBackPressed);

        // Touching the list collapses the extra-send and emoji panels. Returning false lets the
        // list still scroll and handle the touch.
        xrvChats.setOnTouchListener((v, event) -> {
            if (faceRelativeLayout != null) {
                faceRelativeLayout.hideMoreSendView();
                faceRelativeLayout.hideFaceView();
            }
            return false;
        });

        recordButton.setRecordListener(new RecordButton.IRecordListener() {
            @Override
            public void recordSuccess(String filePath, float seconds) {
                sendAudioMsg(filePath, seconds);
            }

            @Override
            public void stopPlayRecord() {
                chatAdapter.stopAudio(xrvChats);
            }
        });

        // This panel is only visible for chatType 4, and it opens the visitor's detail page.
        mClVisitroInfo.setOnClickListener(v -> Launcher.Companion.enterVisitorDetailWithCheck(this, friendUserId));
    }

    @Override
    public void afterGetHistories(List<MessageBody<IMessage>> msg) {
        if (xrvChats == null) return;
        removeRepeatMessages(msg);
        iMessages.addAll(0, msg);
        if (LocalPageIndex == 0 && msg.size() > 0) {
            // On the first non-empty page, the list's last element is written as the friend row's
            // last message. The chat type picks which table is written, and Event4LoadNewMessage
            // is posted.
            MessageBody<IMessage> messageBody = iMessages.get(iMessages.size() - 1);
            if (chatType == 4 || chatType == 6) {
                DalvedorUserFriendsEntity friendsEntity = FriendFactoryKt.createDalvedorUserFriendsEntity(friendUserId, messageBody, 0);
                UpdateUnreadMessageInterceptor.updateDalvedorUserLastMsg(friendsEntity);
            } else {
                if (chatType == 3 || chatType == 1 || chatType == 2 || chatType == 5 || chatType == 7) { // 7:考勤
                    SNSUserFriends snsUserFriends = FriendFactoryKt.createSNSUserFriends(friendUserId, messageBody, 0);
                    UpdateUnreadMessageInterceptor.updateSNSUserLastMsg(snsUserFriends);
                }
            }
            EventBus.getDefault().post(new Event4LoadNewMessage());
        }
        // An empty first page only shows a warning and moves the index past 0, leaving
        // pull-to-refresh enabled, so the next empty result turns it off.
        if (LocalPageIndex == 0 && msg.size() == 0) {
            LocalPageIndex++;
            ToastUtils.showWarnMsg(this, "无历史数据");
            xrvChats.refreshComplete();
            return;
        }
        // Reached with an empty page only when LocalPageIndex is above 0, because the case of 0
        // returned above.
        if (LocalPageIndex >= 0 && msg.size() == 0) {
            xrvChats.setPullRefreshEnabled(false);
            xrvChats.refreshComplete();
            ToastUtils.showWarnMsg(this, "已无历史消息");
            return;
        }
        xrvChats.refreshComplete();
        if (LocalPageIndex == 0) {
            xrvChats.notifyItemInserted(0, msg.size());
            xrvChats.scrollToPosition(chatAdapter.getItemCount());
        } else {
            xrvChats.postDelayed(() -> {
                xrvChats.notifyItemInserted(0, msg.size());
                LinearLayoutManager layoutManager = ((LinearLayoutManager) xrvChats.getLayoutManager());
                if (layoutManager == null) return;
                layoutManager.scrollToPositionWithOffset(msg.size(), 50);
            }, 300);
        }
        LocalPageIndex++;
    }

    private void removeRepeatMessages(List<MessageBody<IMessage>> messages) {
        // Changes the caller's list in place. Each incoming message is compared by id with every
        // loaded one, so a page [a, b] against a loaded [b, c] leaves [a].
        Iterator<MessageBody<IMessage>> iterator = messages.iterator();
        while (iterator.hasNext()) {
            MessageBody<IMessage> message = iterator.next();
            for (int i = 0; i < iMessages.size(); i++) {
                if (TextUtils.equals(message.getId(), iMessages.get(i).getId())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onError(String msg, int code) {
        // Ends the refresh spinner, so the user can pull again to retry.
        xrvChats.refreshComplete();
        ToastUtils.showWarnMsg(this, msg);
    }

    @Override
    public void setRelateDemand() {
        if (mTitleBar == null) {
            return;
        }
        //判断该访客是否已关联客源
        if (visitorInfo.getRelationCustomerDemandStatus() == 1) {
            mTitleBar.setMenuText("查看客源");
            mTitleBar.setOnMenuClickListener(() -> {
                Launcher.Companion.enterDemandDetailActivity(visitorInfo.getHouseType(), visitorInfo.getPKCompanyDemand());
            });
        } else {
            mTitleBar.setMenuText("转为客源");
            mTitleBar.setOnMenuClickListener(() -> {
                checkOperation(visitorInfo.getPKDalvedorUser());
            });
        }
    }

    private void checkOperation(String pkDalvedorUser) {
        // Asks the server whether this visitor belongs to the current user. Status 1 opens the
        // conversion dialog, 0 shows a warning, and -1 shows the missing-entitlement dialog. Null
        // data or any other status does nothing. A response that is not ok shows its message, and
        // a network failure shows the network toast.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, WZVisitors.class)
                .addAndCheckVisitorRecords(new VisitorRecordModel(Session.getPKUser(), pkDalvedorUser, Session.getPKCompany()))
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(vrBean -> {
                    if (vrBean.isOk()) {
                        VisitorRecordResponseModel data = vrBean.getData();
                        if (data == null) {
                            return;
                        }
                        switch (data.getStatus()) {
                            case 1:
                                doOperation();
                                break;
                            case 0:
                                //不是自己的访客
                                ToastUtils.showWarnMsg(this, "该访客不是你的访客，无法查看访客详情");
                                break;
                            case -1: {
                                //无小程序使用权益
                                EnterDialogFragment dialogFragment = new EnterDialogFragment(this);
                                dialogFragment.setContent("无微信小程序使用权益，" +
                                        "无法使用此功能，请联系管理员。").show();
                                break;
                            }
                        }
                    } else {
                        StringExtKt.showMsg(vrBean.getMsg(), vrBean.getCode());
                    }
                })
                .doOnError(throwable -> {
                    ToastUtils.showNetworkErrorMsg(this);
                }).subscribe(RxKtSchedulers.getObservable());
    }

    // 确认客户意向弹窗
    private void doOperation() {
        // Option 0 opens the multi-demand screen for a second-hand house, carrying the visitor's
        // id, avatar and nickname. Any other option needs the add-demand permission for the
        // houseType field before the house-type dialog opens.
        TurnIntoDemandDialog turnIntoDemandDialog = new TurnIntoDemandDialog();
        turnIntoDemandDialog.show(getSupportFragmentManager(), "聊天界面");
        turnIntoDemandDialog.setListener(option -> {
            if (option == 0) {
                //转为意向
                BindVisitorModel model = new BindVisitorModel(visitorInfo.getPKDalvedorUser(), visitorInfo.getHeadUrl(), visitorInfo.getNickName());
                Launcher.Companion.enterMultiDemandActivityFromVisitor(REQUEST_FROM_VISIT_DETAIL, HouseType.Second.getValue(), model);
            } else {
                //点击转为客源
                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, houseType)) {
                    ToastUtils.showNoPermissionMsg(this);
                    return;
                }
                turnIntoDemand();
            }
        });
    }

    // 选择房源类型弹窗
    private void turnIntoDemand() {
        // Options map as 0 to Second, 1 to Rent and anything else to New. The add-demand
        // permission is checked again for the chosen type before IntentionData takes over.
        ChooseHouseTypeDialog chooseHouseTypeDialog = new ChooseHouseTypeDialog();
        chooseHouseTypeDialog.show(getSupportFragmentManager(), "聊天界面");
        chooseHouseTypeDialog.setListener(option -> {
            int type;
            if (option == 0) {
                type = HouseType.Second.getValue();
            } else if (option == 1) {
                type = HouseType.Rent.getValue();
            } else {
                type = HouseType.New.getValue();
            }
            if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(type))) {
                ToastUtils.showNoPermissionMsg(this);
                return;
            }
            IntentionData.INSTANCE.getIntentionData(this, type, visitorInfo);
        });
    }

    @Override
    protected void onResume() {
        // Marks the peer as the active user again each time the screen returns, which undoes the
        // reset in onPause. A userType other than 1 registers as the PK user.
        super.onResume();
        if (userType == 1) ChatUserPool.setActiveDalvedorUser(friendUserId);
        else ChatUserPool.setActivePKUser(friendUserId);
    }

    @Override
    protected void onPause() {
        // Hides the keyboard, clears the active user of the matching kind and stops playback, so
        // the peer is no longer marked active while the screen is in the background.
        super.onPause();
        SoftInputUtil.hideSoftInput(etSendmessage);
        if (userType == 1) ChatUserPool.resetActiveDalvedorUser();
        else ChatUserPool.resetActiveSNSUser();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open panel. When the extra-send panel was open,
        // hideFaceView is not called because of short-circuiting.
        if (faceRelativeLayout.hideMoreSendView() || faceRelativeLayout.hideFaceView()) {
            return;
        }
        if (userType == 1) ChatUserPool.resetActiveDalvedorUser();
        else if (userType == 2) ChatUserPool.resetActiveSNSUser();
        String time = "";
        String content = "";
        // The time and preview come from the newest message. With an empty list, empty strings are
        // written.
        if (iMessages.size() > 0) {
            MessageBody<IMessage> temp = iMessages.get(iMessages.size() - 1);
            if (temp.getTimestamp() != null) {
                Date date = new Date(temp.getTimestamp());
                time = DateUtils.Companion.getDateFormat().format(date);
            }
            if (temp.getBody() != null) {
                content = temp.getBody().getMessagePreview();
            }
        }
        // 转义单引号，避免拼接的查询语句被破坏
        String escapedFriendUserId = friendUserId == null ? null : friendUserId.replace("'", "''");
        if (userType == 1) {
            // If no friend row matches, the activity finishes without setting a result, so the
            // caller gets no PKUserFriend or Draft.
            DalvedorUserFriendsEntity ent = SQLiteManager.queryRawOne(DalvedorUserFriendsEntity.class, "where PKUserFriend='" + escapedFriendUserId + "'");
            if (ent == null) {
                finish();
                return;
            }
            ent.setLastMessageTime(time);
            ent.setLastMessagePreview(content);
            SQLiteManager.update(ent);
        } else if (userType == 2) {
            SNSUserFriends friends = SQLiteManager.queryRawOne(SNSUserFriends.class, "where PKUserFriend='" + escapedFriendUserId + "'");
            if (friends == null) {
                finish();
                return;
            }
            friends.setLastMessageTime(time);
            friends.setLastMessagePreview(content);
            SQLiteManager.update(friends);
        }
        // The caller receives the peer id and the trimmed draft with RESULT_OK, which lets it
        // store the unsent text.
        Intent data = new Intent();
        data.putExtra("PKUserFriend", friendUserId);
        data.putExtra("Draft", etSendmessage.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_PICK = 3;
    /**
     * At most five images per gallery pick, and each one becomes its own message in sendPick.
     */
    private static final int MAX_SELECTABLE = 5;

    private void openLocalImages() {
        PictureSelectorHelper.INSTANCE.openGallery(this, MAX_SELECTABLE, REQUEST_CODE_PICK);
    }

    /**
     * MediaStore row created before the camera opens. sendPhoto reads its file path, and a
     * cancelled capture deletes it.
     */
    private Uri picUri;

    private void openCamera() {
        // Inserts an empty image row so the camera writes to a known uri. The stop flag is turned
        // off while the camera is in front, and any activity result turns it back on.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); // 设置Action为拍照
        picUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri); // 将拍取的照片保存到指定URI
        startActivityForResult(intent, REQUEST_CODE_CAMERA); // 启动照相意图
        shouldStopChatServiceWhenOnStop = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is reset first, so every returning activity restores the default whatever the
        // request code.
        shouldStopChatServiceWhenOnStop = true;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA: {
                if (resultCode == RESULT_OK) {
                    sendPhoto();
                } else if (picUri != null) {
                    // No photo was taken, so the empty row created before the camera is removed.
                    getContentResolver().delete(picUri, null, null);
                }
                break;
            }
            case REQUEST_CODE_PICK: {
                if (data != null) {
                    sendPick(data);
                }
                break;
            }
            case REQUEST_USER_DETAIL:
                if (data != null) {
                    // NeedClose finishes the chat, but the name handling below still runs. A new
                    // name updates the title and the model, and the same data is passed back with
                    // result code 1.
                    boolean b = data.getBooleanExtra("NeedClose", false);
                    if (b) finish();
                    String newName = data.getStringExtra("ChangedName");
                    if (newName != null && newName.length() > 0) {
                        mTitleBar.setTitleText(newName);
                        chatUser.setUserName(newName);
                        setResult(1, data);
                    }
                }
                break;
            case REQUEST_SELECT_HOUSE:
                if (data != null) {
                    sendShare(data);
                }
                break;
            case REQUEST_ADD_DEMAND:
                // Only customer chats with data get here. This return also skips
                // super.onActivityResult.
                if (!isCustomer(chatType) || data == null) {
                    return;
                }
                // A returned PKDemand switches the menu to "view demand", which opens the demand
                // detail route with the houseType field and that id.
                UUID uuid = (UUID) data.getSerializableExtra("PKDemand");
                if (uuid != null) {
                    mTitleBar.setMenuText("查看客源");
                    mTitleBar.setOnMenuClickListener(() -> {
                        ARouter.getInstance().build("/demand/detail/activity")
                                .withInt("houseType", houseType.getValue())
                                .withString("pkCompanyDemand", uuid.toString())
                                .navigation();
                    });
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendPhoto() {
        // Looks up the file path of the camera row through the MediaStore DATA column and reads
        // the first row. If the cursor is null nothing is sent.
        if (picUri == null) {
            return;
        }
        String[] pro = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(picUri, pro, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(pro[0]);
            String mImagePath = cursor.getString(columnIndex);
            cursor.close();
            sendImageWithPath(mImagePath);
        }
    }

    private void sendPick(Intent data) {
        // Each selected image is compressed, uploaded and sent separately, so picking three gives
        // three messages.
        String[] paths = ImageUtil.Companion.getRealPathFromAlbum(data);
        for (String path : paths) {
            sendImageWithPath(path);
        }
    }

    private void sendImageWithPath(String path) {
        // Compresses the file, then on the io scheduler reads only its dimensions
        // (inJustDecodeBounds loads no pixels), uploads it synchronously and builds the image
        // message from the returned url and size. Back on the main thread it shows and sends the
        // message. An empty compressed path returns null from map, which RxJava 2 reports as an
        // error, so the failure toast appears.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showWarnMsg(this, "图片获取失败！");
            return;
        }
        ImageCompress.fromPath(path)
                .launchToObservable()
                .map(outPath -> {
                    if (TextUtils.isEmpty(outPath)) {
                        return null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(outPath, options);
                    String imageUrl = new UploadChatFileScenario(1).upload(outPath).getData();
                    MsgImage msgImage = new MsgImage(imageUrl, options.outWidth, options.outHeight);
                    msgImage.setSendStatus(1);
                    return createMessageBody(msgImage);
                }).subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(message -> {
                    addSendedView(message);
                    sendMessageToService(message);
                }).doOnError(throwable -> {
            throwable.printStackTrace();
            ToastUtils.showWarnMsg(this, "图片发送失败！");
        }).subscribe(RxKtSchedulers.getObservable());
    }

    private void sendAudioMsg(String path, float length) {
        // The length is sent as whole seconds, and anything under one second is sent as 1. So 0.4
        // s is sent as "1" and 3.9 s as "3".
        String length0 = "";
        if (length < 1) {
            length0 = "1";
        } else {
            length0 = String.valueOf((int) length);
        }

        String finalLength = length0;
        // The message appears only after the upload succeeds. A null response or url throws, which
        // ends the stream before anything is shown or sent.
        Observable.fromCallable(() -> {
            NetBean<String> nb = new UploadChatFileScenario(2).upload(path);
            if (nb == null || nb.getData() == null) {
                throw new RuntimeException("no audio");
            }
            String audioUrl = nb.getData();
            MessageBody<IMessage> message = createMessageBody(new MsgAudio(audioUrl, finalLength));
            return message;
        }).subscribeOn(RxKtSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(message -> {
            addSendedView(message);
            sendMessageToService(message);
        }).subscribe(RxKtSchedulers.getObservable());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateName(Event4UpdateName event4UpdateName) {
        // Mirrors the ChangedName handling in onActivityResult for renames made elsewhere.
        mTitleBar.setTitleText(String.valueOf(event4UpdateName.getNewName()));
        chatUser.setUserName(event4UpdateName.getNewName());
    }

    /**
     * Clears the list and reloads the newest page as the first page, with pull-to-refresh on again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ApprovalRefresh refresh) {
        iMessages.clear();
        // The adapter is told first, so old rows disappear before the reload. The reload is
        // anchored at the current time with index 0.
        if (chatAdapter != null) chatAdapter.notifyDataSetChanged();
        LocalPageIndex = 0;
        xrvChats.setPullRefreshEnabled(true);
        String timeNow = DateUtils.Companion.getTimeNow();
        chatPresenter.getHistories(friendUserId, timeNow, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(NotifyChatEvent event) {
        // Re-reads the message by id and replaces the equal entry in the list. A message not in
        // the list leaves it unchanged.
        MessageBody<IMessage> newMessage = MessageRepository.instance().queryByMessageId(event.getMessageId());
        updateSendedView(newMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(NotifyRightImageEvent event) {
        MessageBody<IMessage> newMessage = MessageRepository.instance().queryByMessageId(event.getMessageId());
        updateSendedView(newMessage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVisitor(RefreshVisitorBindEvent event) {
        initVisitorInfo();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private static final int REQUEST_FROM_VISIT_DETAIL = 3;

    private void sendShare(Intent data) {
        // Builds a link message from the picker's url, title, text and image, then shows it, saves
        // it and sends it like any other outgoing message.
        KtShareMessage share = (KtShareMessage) data.getSerializableExtra("KtShareMessage");
        if (share != null) {
            MessageBody<IMessage> messageBody = null;
            MsgLink msgLink = new MsgLink(share.url, share.title, share.messageBody, share.imgUrl);
            msgLink.setSendStatus(1);
            messageBody = createMessageBody(msgLink);
            addSendedView(messageBody);
            sendMessageToService(messageBody);
        }
    }

    private void addSendedView(MessageBody<IMessage> message) {
        // Does nothing before an adapter is attached, so the message is neither listed nor timed.
        // Messages sent by the current user get a timeout check after MESSAGE_OVERTIME, keyed by
        // message id. Messages from others are not timed.
        if (xrvChats.getAdapter() == null) {
            return;
        }
        iMessages.add(message);
        xrvChats.notifyItemInserted(iMessages.size() - 1, 1);
        xrvChats.scrollToPosition(iMessages.size());

        if (TextUtils.equals(message.getFrom(), Session.getPKUser())) {
            Message messageObj = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("messageId", message.getId());
            messageObj.setData(bundle);
            overtimeHandler.sendMessageDelayed(messageObj, MESSAGE_OVERTIME);
        }
    }

    private void updateSendedView(MessageBody<IMessage> message) {
        // Finds the entry by MessageBody.equals and swaps in the fresh copy, so changes in status
        // or content show in that row. A message not found is ignored.
        int index = iMessages.indexOf(message);
        if (index != -1) {
            iMessages.set(index, message);
            xrvChats.notifyItemChanged(index);
        }
    }

    /**
     * Milliseconds, so a sent message is checked 15 seconds after it is added.
     */
    public static final int MESSAGE_OVERTIME = 15000;

    /**
     * update the overtime message list
     *
     * @param messageId : update by id
     */
    public void updateOvertimeSendedViewById(String messageId) {
        // The message is found by id. A body that is not an IStatusMessage, or a status already at
        // 2, is left alone. Any other status becomes 3 and is saved and redrawn. For example, a
        // text still at status 1 after 15 s becomes 3.
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        for (int i = 0; i < iMessages.size(); i++) {
            MessageBody<IMessage> messageBody = iMessages.get(i);
            if (!TextUtils.equals(messageBody.getId(), messageId)) {
                continue;
            }
            if (!(messageBody.getBody() instanceof IStatusMessage)) {
                break;
            }
            IStatusMessage msgText = (IStatusMessage) messageBody.getBody();
            if (msgText.getSendStatus() == 2) {
                break;
            }
            msgText.setSendStatus(3);
            MessageRepository.instance().save(messageBody);
            if (xrvChats != null) {
                xrvChats.notifyItemChanged(i);
            }
            break;
        }
    }

    private void sendMessageToService(MessageBody<IMessage> messageBody) {
        // The message is saved before it is sent, and the friend's last message is updated in the
        // table that matches userType: 1 for one table, any other value for the other.
        if (messageBody.getBody().getMessageType() == 1) {
            etSendmessage.setText(null);
        }
        MessageRepository.instance().save(messageBody);
        if(userType == 1){
            DalvedorUserFriendsEntity entity = FriendFactoryKt.createDalvedorUserFriendsEntity(friendUserId, messageBody, 0);
            UpdateUnreadMessageInterceptor.updateDalvedorUserLastMsg(entity);
        }else{
            SNSUserFriends entity = FriendFactoryKt.createSNSUserFriends(friendUserId, messageBody, 0);
            UpdateUnreadMessageInterceptor.updateSNSUserLastMsg(entity);
        }
        ChatLogger.INSTANCE.log("sendMessageToService save " + messageBody.toString());
        ChatClient.instance().sendMessage(messageBody);
    }

    private static class OverTimeHandler extends Handler {
        /**
         * The weak reference means a pending 15-second check does not keep a finished activity
         * alive. Once the activity has been collected, the check is dropped.
         */
        private final WeakReference<ChatActivity> mActivity;

        OverTimeHandler(ChatActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            ChatActivity theActivity = mActivity.get();
            if (theActivity == null) {
                return;
            }
            theActivity.updateOvertimeSendedViewById(msg.getData().getString("messageId", ""));
        }
    }

    /**
     * Returned by shouldStopChatServiceWhenOnStop. openCamera sets it to false, and every
     * onActivityResult sets it back to true.
     */
    private boolean shouldStopChatServiceWhenOnStop = true;

    @Override
    public boolean shouldStopChatServiceWhenOnStop() {
        return shouldStopChatServiceWhenOnStop;
    }

    /**
     * @param fragment    fragment
     * @param userId      user id
     * @param draftMsg    draft message
     * @param chatType    session type
     * @param houseType   house type
     * @param houseAppFee not used
     * @param requestCode request code
     */
    public static void startActivityFromFragment(
            Fragment fragment, String userId, String draftMsg, int chatType,
            HouseType houseType, String houseAppFee, int requestCode) {
        Intent i = new Intent(fragment.getContext(), ChatActivity.class);
        i.putExtra("friendUserId", userId);
        i.putExtra("draftContent", draftMsg);
        i.putExtra("chatType", chatType);
        i.putExtra("houseType", houseType);
        // The result is delivered to the fragment's onActivityResult with the given request code.
        fragment.startActivityForResult(i, requestCode);
    }

    /**
     * @param activity    activity
     * @param userId      user id
     * @param draftMsg    draft message
     * @param chatType    session type
     * @param houseType   house type
     * @param requestCode request code
     */
    public static void startActivity(Activity activity, String userId, String draftMsg, int chatType, HouseType houseType, int requestCode) {
        Intent i = new Intent(activity, ChatActivity.class);
        i.putExtra("friendUserId", userId);
        i.putExtra("draftContent", draftMsg);
        i.putExtra("chatType", chatType);
        i.putExtra("houseType", houseType);
        // Started for result so that the PKUserFriend and Draft extras set in onBackPressed reach
        // the caller.
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * @param activity    activity
     * @param userId      user id
     * @param draftMsg    draft message
     * @param chatType    session type
     * @param houseType   house type
     * @param requestCode request code
     * @param flags       flags
     */
    public static void startActivity(Activity activity, String userId, String draftMsg, int chatType, HouseType houseType, int requestCode, int flags) {
        Intent i = new Intent(activity, ChatActivity.class);
        i.putExtra("friendUserId", userId);
        i.putExtra("draftContent", draftMsg);
        i.putExtra("chatType", chatType);
        i.putExtra("houseType", houseType);
        // The given flags are added to the intent before it starts.
        i.addFlags(flags);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * @param activity    activity
     * @param chatType    session type
     * @param userId      user id
     * @param message     message to transmit
     * @param requestCode request code
     */
    public static void startActivity4Transmit(Activity activity, int chatType, String userId, IMessage message, int requestCode) {
        // No draft or house type is sent, so initData falls back to HouseType.Second and onStart
        // forwards the message.
        Intent i = new Intent(activity, ChatActivity.class);
        i.putExtra("transmitChatMessage", message);
        i.putExtra("chatType", chatType);
        i.putExtra("friendUserId", userId);
        activity.startActivityForResult(i, requestCode);
    }

    private MessageBody<IMessage> createMessageBody(IMessage msg) {
        // Every outgoing message gets a random UUID id, the current user as sender, the peer as
        // receiver and the current time in milliseconds. Status messages also start at status 1.
        if (msg instanceof IStatusMessage) {
            ((IStatusMessage) msg).setSendStatus(1);
        }
        return new MessageBody<>(UUID.randomUUID().toString(), Session.getPKUser(), friendUserId, "", "", msg, null, new Date().getTime());
    }

    private void initVisitorInfo() {
        // Looks up the visitor by the current user, company and peer id. On an ok response it
        // stores the data, loads the avatar and shows the known user name or the visitor's
        // nickname, plus the two counts, for example "房源12次，微聊3次". Then it refreshes the menu. A
        // response that is not ok changes nothing.
        Map<String, String> params = new HashMap<>();
        params.put("pkUser", Session.getPKUser());
        params.put("pkCompany", Session.getPKCompany());
        params.put("pkDalvedorUser", friendUserId);
        ApiManager.Companion.getInstance()
                .getWZVisitors()
                .getVisitorInfo(params)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(visitorDynaDetailBean -> {
                    if (visitorDynaDetailBean.isOk()) {
                        visitorInfo = visitorDynaDetailBean.getData();
                        ImageUtil.Companion.loadHeadImageWitUrl(mIvVisitorPic, visitorDynaDetailBean.getData().getHeadUrl());
                        if (chatUser != null) {
                            mTvVisitorName.setText(chatUser.getUserName());
                        } else {
                            mTvVisitorName.setText(visitorDynaDetailBean.getData().getNickName());
                        }
                        mTvVisitorInfo.setText(String.format("房源%1$s次，微聊%2$s次", visitorDynaDetailBean.getData().getHitCountTotaL(), visitorDynaDetailBean.getData().getChatIMCountTotal()));
                        setRelateDemand();
                    }
                }).subscribe(RxKtSchedulers.getObservable());
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
