/*
 * Runs a text-only chat with a colleague who has no mobile client: every sent message is shown in
 * the list, stored locally, and also relayed to the colleague's phone by SMS when a number is
 * known. initView binds views and asks for SEND_SMS; initData reads the colleague and draft from
 * the intent, picks the SMS hint, attaches the adapter, loads history off the main thread and
 * registers the SMS sent and delivered receivers. chatMessageList is shared with the adapter, so
 * every change is followed by notifyDataSetChanged. Leaving the screen always goes through
 * backLastPage, which returns the draft and last-message preview to the caller.
 */
package com.dalvedor.soft.android.chat.colleague;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.message.chat.FriendFactoryKt;
import com.dalvedor.module.biz.message.chat.UpdateUnreadMessageInterceptor;
import com.dalvedor.module.biz.message.microChat.utils.FaceConversionUtil;
import com.dalvedor.module.sdk.domain.entity.SNSUsers;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.messages.MsgText;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ChatLinkMovementMethod;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.HyperlinkUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.LogUtil;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.Record.PlayRecordButton;
import com.dalvedor.soft.android.presentation.UserDetailActivity;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class WithoutMobileChatActivity extends BaseLazyActivity {
    private static final String TAG = "WithoutMobileChatActivity";

    private TitleBar mTitleBar;
    private TextView chatColleagueRemind;
    private RecyclerView chatColleagueRv;
    private EditText chatColleagueEt;
    private Button chatColleagueSend;
    private LinearLayout layout_edit;
    /**
     * Intent extra key, used both to receive the colleague bean and to pass it on to
     * ColleagueInfoActivity.
     */
    public static final String COLLEAGUE_INFO = "COLLEAGUE_INFO";
    private CommonRecyclerViewAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so the newest message is always its last
     * element.
     */
    private List<MessageBody<IMessage>> chatMessageList = new ArrayList<>();
    private MyColleagueBean myColleagueBean;
    /**
     * Set only by addSendView and reported to the caller as NeedUpdatePreview when the screen
     * closes.
     */
    private boolean needUpdatePreview = false;//需要更新列表数据
    /**
     * Assigned only when the colleague has a cellphone or contact cellphone, which is the same
     * condition sendMessage checks before calling sendSms.
     */
    private SmsManager smsManager; //发送信息
    private PendingIntent sendIntentFilter;//发送状态
    private PendingIntent deliverIntentFilter;//签收状态
    private BroadcastReceiver mReceiver;//短信发送结果广播
    private BroadcastReceiver mDeliverReceiver;//短信签收广播
    /**
     * Friend key from the intent; used to query history, as the recipient of new messages and in
     * the returned result.
     */
    private String PKUserFriend;

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        chatColleagueRemind = findViewById(com.dalvedor.soft.android.Presentation.R.id.chatColleagueRemind);
        chatColleagueRv = findViewById(com.dalvedor.soft.android.Presentation.R.id.chatColleagueRv);
        chatColleagueRv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatColleagueRv.setLayoutManager(linearLayoutManager);
        chatColleagueEt = findViewById(com.dalvedor.soft.android.Presentation.R.id.chatColleagueEt);
        chatColleagueSend = findViewById(com.dalvedor.soft.android.Presentation.R.id.chatColleagueSend);
        layout_edit = findViewById(com.dalvedor.soft.android.Presentation.R.id.layout_edit);
        // The permission is requested up front, but sendSms checks it again at send time, so a
        // refusal only stops the SMS and not the local chat.
        initPermission();
    }

    /**
     * Requests SEND_SMS with request code 100, a rationale dialog and automatic opening of app
     * details; every callback only delegates to the library default, so no result is acted on
     * here.
     */
    private void initPermission() {
        PermissionAlertInfo alertInfo = new PermissionAlertInfo("手机云帆需要短信权限"
                , "手机云帆需要短信权限，以便您能够正常发送短信。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        EasyPermission.build().mRequestCode(100)
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.SEND_SMS)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NotNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, @NotNull List<String> permissions) {
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                }).requestPermission();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myColleagueBean = (MyColleagueBean) getIntent().getSerializableExtra(COLLEAGUE_INFO);
        PKUserFriend = getIntent().getStringExtra("PKUserFriend");
        // A draft passed with the "Draft" extra takes priority over the draft stored in the
        // colleague bean.
        String draft = getIntent().getStringExtra("Draft");
        if (TextUtils.isEmpty(draft)) {
            draft = myColleagueBean.getDraftContent();
        }

        if (!TextUtils.isEmpty(draft)) {
            // The same emoji conversion arguments (20, -100) as in the message list are used, so
            // the restored draft renders like a sent message.
            chatColleagueEt.setText(FaceConversionUtil.getInstance().getExpressionString(this, draft.toString(), 20, -100));
            chatColleagueEt.requestFocus();
        } else {
            chatColleagueEt.clearFocus();
        }
        // The SMS hint and the SmsManager depend on the two phone fields: if both are empty, no
        // SmsManager is created and the hint says no SMS reminder is possible.
        if (TextUtils.isEmpty(myColleagueBean.getCellphone()) && TextUtils.isEmpty(myColleagueBean.getContactCellphone())) {
            chatColleagueRemind.setText("对方未填有效联系方式,无法短信提醒");
        } else {
            chatColleagueRemind.setText("TA还未开通手机版,系统将短信提醒");
            smsManager = SmsManager.getDefault();
        }
        String userName = myColleagueBean.getUserName();
        mTitleBar.setTitleText(userName);
        // The adapter must be attached before initHistoryMessage, because its success callback
        // calls notifyDataSetChanged on it.
        initAdapter();
        chatColleagueRv.setAdapter(mAdapter);
        initHistoryMessage();
        initSMSBroadcast();
    }

    /**
     * 初始化短信发送与签收广播
     */
    private void initSMSBroadcast() {
        // The sent PendingIntent and its receiver share the "SENT_SMS_ACTION" action; only
        // RESULT_OK shows a toast, and other result codes are ignored.
        sendIntentFilter = PendingIntent.getBroadcast(this, 0, new Intent("SENT_SMS_ACTION"), 0);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //判断短信是否发送成功
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(context, "短信发送成功", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        registerReceiver(mReceiver, new IntentFilter("SENT_SMS_ACTION"));
        //表示对方成功收到短信
        deliverIntentFilter = PendingIntent.getBroadcast(this, 0, new Intent("DELIVERED_SMS_ACTION"), 0);
        // Shows the delivery toast for every delivery broadcast without checking the result code.
        mDeliverReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Toast.makeText(context, "收信人已经成功接收", Toast.LENGTH_SHORT).show();
            }
        };
        registerReceiver(mDeliverReceiver, new IntentFilter("DELIVERED_SMS_ACTION"));
    }

    @Override
    protected void onDestroy() {
        // Null checks cover the screen being destroyed before initSMSBroadcast registered the
        // receivers.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mDeliverReceiver != null) {
            unregisterReceiver(mDeliverReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        // The title bar back button goes through backLastPage, like the system back key, so the
        // result is always set before finishing.
        mTitleBar.setOnBackClickListener(this::backLastPage);
        mTitleBar.setOnMenuClickListener(() -> jumpColleagueInfo(myColleagueBean));
        //发送消息
        chatColleagueSend.setOnClickListener(v -> sendMessage());
        // Returns false so the touch still reaches the list and scrolling keeps working while the
        // keyboard is hidden.
        chatColleagueRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtil.hideSoftInput(chatColleagueEt);
                return false;
            }
        });
        layout_edit.setOnClickListener(v -> {
            chatColleagueEt.requestFocus();
            SoftInputUtil.showSoftInput(chatColleagueEt);
            // The 250 ms delay gives the keyboard time to open and the list time to resize before
            // scrolling to the newest message.
            layout_edit.postDelayed(() ->
                            chatColleagueRv.scrollToPosition(chatMessageList.size() - 1),
                    250);
        });
    }

    //发送消息
    private void sendMessage() {
        // Input is trimmed, so whitespace-only text counts as empty and only shows a warning.
        String textMessage = chatColleagueEt.getText().toString().trim();
        if (textMessage.length() == 0) {
            ToastUtils.showWarnMsg(this, "发送内容为空");
            return;
        }
        // The cellphone is preferred over the contact cellphone; with neither, the case is only
        // logged and the message is still shown and saved locally.
        if (!TextUtils.isEmpty(myColleagueBean.getCellphone())) {
            sendSms(myColleagueBean.getCellphone(), textMessage);
        } else if (!TextUtils.isEmpty(myColleagueBean.getContactCellphone())) {
            sendSms(myColleagueBean.getContactCellphone(), textMessage);
        } else {
            LogUtil.d(TAG, "为获取到有效手机号");
        }
        MsgText messageBody = new MsgText(textMessage);
        // addSendView must run before saveToDb, because saveToDb stores whatever is the last
        // element of chatMessageList.
        addSendView(messageBody);
        saveToDb(messageBody);
    }

    /**
     * 保存数据库
     *
     * @param messageBody
     */
    private void saveToDb(MsgText messageBody) {
        // The message is read on the main thread before the background work starts, so later list
        // changes do not affect what is saved.
        MessageBody<IMessage> chatMessage = chatMessageList.get(chatMessageList.size() - 1);
        // Saves the message, then updates the friend's last-message record, both on the IO
        // scheduler; the shared observer receives the result, which is not used here.
        Single.fromCallable(() -> {
            MessageRepository.instance().save(chatMessage);
            UpdateUnreadMessageInterceptor.updateSNSUserLastMsg(FriendFactoryKt.createSNSUserFriends(PKUserFriend, chatMessage, 0));
            return true;
        }).subscribeOn(RxKtSchedulers.io()).subscribe(RxKtSchedulers.getSingleObservable());
    }

    /**
     * 获取历史数据
     */
    private void initHistoryMessage() {
        // Loads messages between the current user and PKUserFriend on the IO scheduler, then
        // switches to the main thread to touch the list and views.
        Single.fromCallable(() -> MessageRepository.instance().queryByUserId(Session.getPKUser(),
                PKUserFriend, 0)).subscribeOn(RxKtSchedulers.io())
                //将获取到的消息更新UI显示
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((list) -> {
                    // A null or empty history leaves the list unchanged and triggers no refresh.
                    if (list != null && list.size() > 0) {
                        chatMessageList.addAll(list);
                        if (chatColleagueRv.getAdapter().getItemCount() > 0)
                            chatColleagueRv.scrollToPosition(chatColleagueRv.getAdapter().getItemCount() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .subscribe(RxKtSchedulers.getSingleObservable());
    }

    private void addSendView(MsgText messageBody) {
        // Marks the caller's preview as stale and clears the input before the new message is
        // appended.
        needUpdatePreview = true;
        chatColleagueEt.setText(null);
        chatMessageList.add(createMessageBody(messageBody));
        if (chatColleagueRv.getAdapter().getItemCount() > 0)
            chatColleagueRv.scrollToPosition(chatColleagueRv.getAdapter().getItemCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 发送短信方法
     *
     * @param phoneNumber
     * @param message
     */
    private void sendSms(String phoneNumber, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Builds the reminder text with the sender name cut to 6 characters plus "..." (empty if
        // no name) and the message cut to 20 characters plus "..."; for example, a 25-character
        // message becomes its first 20 characters followed by "...".
        String smsText = String.format("【云帆软件】同事%s在手机云帆内给你留言”%s”,登录软件即可回复 ,下载mo.app.example",
                TextUtils.isEmpty(Session.getUserName()) ? "" :
                        Session.getUserName().length() > 6 ? Session.getUserName().substring(0, 6) + "..." : Session.getUserName(),
                message.length() > 20 ? message.substring(0, 20) + "..." : message);
        // Without SEND_SMS granted, nothing is sent and the user is not told.
        if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.SEND_SMS)) {
            try {
                // Texts over 70 characters, the single-part limit for UCS-2 encoded SMS, are split
                // and sent without sent or delivery intents, so the toasts appear only for
                // single-part messages.
                if (smsText.length() > 70) {
                    ArrayList<String> texts = smsManager.divideMessage(smsText);
                    smsManager.sendMultipartTextMessage(phoneNumber, null, texts, null, null);
                } else {
                    smsManager.sendTextMessage(phoneNumber, null, smsText, sendIntentFilter, deliverIntentFilter);
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "短信发送失败: " + e.getMessage());
                ToastUtils.showWarnMsg(this, "短信发送失败");
            }
        }
    }

    //跳转导航
    private void jumpColleagueInfo(MyColleagueBean myColleagueBean) {
        Intent intent = new Intent(this, ColleagueInfoActivity.class);
        intent.putExtra(COLLEAGUE_INFO, myColleagueBean);
        startActivity(intent);
    }

    //跳转自己
    private void jumpMySelf() {
        Intent intent = new Intent(this, UserDetailActivity.class);
        SNSUsers snsUserMyself = SNSUsersModel.getSNSUserMyself();
        if (snsUserMyself == null) return;
        intent.putExtra("User", snsUserMyself);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        backLastPage();
    }

    /**
     * Returns the friend key, an empty ChangedName, the trimmed draft and, when there are
     * messages, the last message's time, preview and the NeedUpdatePreview flag under result code
     * 100, then finishes.
     */
    private void backLastPage() {
        Intent intent = new Intent();
        String draft = chatColleagueEt.getText().toString().trim();
        String lastPreviewMessage = "";
        intent.putExtra("PKUserFriend", PKUserFriend);
        intent.putExtra("ChangedName", "");
        intent.putExtra("Draft", draft);
        if (chatMessageList.size() > 0) {
            MessageBody<IMessage> messageBody = chatMessageList.get(chatMessageList.size() - 1);
            String lastMessageTime = "";
            // A null timestamp leaves LastMessageTime empty instead of formatting a date.
            if (messageBody.getTimestamp() != null) {
                lastMessageTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(messageBody.getTimestamp()));
            }
            if (messageBody.getBody() != null) {
                lastPreviewMessage = messageBody.getBody().getMessagePreview();
            }
            intent.putExtra("LastMessageTime", lastMessageTime);
            intent.putExtra("LastPreviewMessage", lastPreviewMessage);
            if (needUpdatePreview) {
                intent.putExtra("NeedUpdatePreview", true);
            } else {
                intent.putExtra("NeedUpdatePreview", false);
            }
        } else {
            // With no messages, no time or preview is sent and the caller is told not to update
            // its preview.
            intent.putExtra("NeedUpdatePreview", false);
        }
        setResult(100, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_chat_colleague;
    }

    /**
     * Builds the list adapter with the left layout for received messages and the right layout for
     * sent ones, chosen through getItemViewType.
     */
    private void initAdapter() {
        mAdapter = new CommonRecyclerViewAdapter<MessageBody<IMessage>>(
                this,
                chatMessageList,
                com.dalvedor.soft.android.Presentation.R.layout.chatting_item_msg_text_left,
                com.dalvedor.soft.android.Presentation.R.layout.chatting_item_msg_text_right) {
            @Override
            public void convert(final RecyclerViewHolder holder, MessageBody<IMessage> messageBody, int position) {
                //触摸消息时隐藏软键盘
                holder.getLayout().setOnTouchListener((v, event) -> {
                    SoftInputUtil.hideSoftInput(chatColleagueEt);
                    return false;
                });
                // The first item uses itself as its predecessor, giving a gap of 0, but the
                // position == 0 check still shows its time.
                MessageBody preChatMessage = position == 0 ? chatMessageList.get(position) : chatMessageList.get(position - 1);
                MessageBody chatMessage = chatMessageList.get(position);
                TextView sendTime = (TextView) holder.getView(com.dalvedor.soft.android.Presentation.R.id.tv_sendtime);
                TextView tvChatcontent = (TextView) holder.getView(com.dalvedor.soft.android.Presentation.R.id.tv_chatcontent);
                ImageView ivUserhead = (ImageView) holder.getView(com.dalvedor.soft.android.Presentation.R.id.iv_userhead);
                ImageView ivChatImage = (ImageView) holder.getView(com.dalvedor.soft.android.Presentation.R.id.iv_chat_image);//图片消息
                RelativeLayout llChatShare = (RelativeLayout) holder.getView(com.dalvedor.soft.android.Presentation.R.id.ll_chat_share);//分享位置消息
                PlayRecordButton chatRecord = (PlayRecordButton) holder.getView(com.dalvedor.soft.android.Presentation.R.id.play_record);//录音消息
                ChatActionToolBar chatActionToolBar = (ChatActionToolBar) holder.getView(com.dalvedor.soft.android.Presentation.R.id.toolbar);//消息重发工具条
                // The resend toolbar is always hidden, because no send state is tracked on this
                // screen.
                chatActionToolBar.setVisibility(View.GONE);
                sendTime.setText(DateUtils.formatMessageTime(DateUtils.Companion.getDateFormat().format(new Date(chatMessage.getTimestamp()))));
                Date preDate = new Date(preChatMessage.getTimestamp());
                Date date = new Date(chatMessage.getTimestamp());
                long diff = date.getTime() - preDate.getTime();
                // A time header appears for the first message or when the gap to the previous one
                // exceeds 300000 ms (5 minutes); for example, 10:00 then 10:06 shows it, while
                // 10:00 then 10:03 hides it.
                if (position == 0 || diff > 5 * 60 * 1000) {//显示聊天时间
                    sendTime.setVisibility(View.VISIBLE);
                } else {
                    sendTime.setVisibility(View.GONE);
                }
                // Only MsgText bodies get content, avatar and click binding here.
                if (chatMessage.getBody() instanceof MsgText) {//文本消息
                    tvChatcontent.setVisibility(View.VISIBLE);
                    ivChatImage.setVisibility(View.GONE);//隐藏图片
                    chatRecord.setVisibility(View.GONE);//隐藏录音
                    llChatShare.setVisibility(View.GONE);//隐藏分享消息
                    String chatContent = ((MsgText) chatMessage.getBody()).getMessage();//获取到内容并进行展示
                    SpannableString spannableString = FaceConversionUtil.getInstance().getExpressionString(WithoutMobileChatActivity.this, chatContent, 20, -100);
                    // A highlight colour of 0 is transparent, so tapping a link does not flash a
                    // background.
                    tvChatcontent.setHighlightColor(0);
                    tvChatcontent.setText(HyperlinkUtil.showHyperlinkPopWin(WithoutMobileChatActivity.this, spannableString));
                    tvChatcontent.setMovementMethod(ChatLinkMovementMethod.getInstance());
                    ivUserhead.setOnClickListener(v -> jumpMySelf());
                    // The avatar is loaded for Session.getPKUser() and tapping it opens the
                    // current user's profile.
                    ImageUtil.Companion.loadHeadImageWithPkUser(ivUserhead, Session.getPKUser());
                }
            }

            @Override
            public int getItemViewType(int position) {
                // View type 1 marks messages whose sender is the current user; everything else is
                // type 0.
                if (TextUtils.equals(chatMessageList.get(position).getFrom(), Session.getPKUser())) {//向对方发送消息
                    return 1;//发送消息
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * Wraps a message body with a random UUID id, the current user as sender, PKUserFriend as
     * recipient and the current time in milliseconds as its timestamp.
     */
    private MessageBody<IMessage> createMessageBody(IMessage messageBody) {
        return new MessageBody<>(
                String.valueOf(UUID.randomUUID()),
                Session.getPKUser(),
                PKUserFriend,
                "",
                "",
                messageBody,
                null,
                new Date().getTime());
    }
}
