/*
 * A three-button toolbar view that shows the actions for a friend-request chat message.
 * resetToolbarStatus casts the message body to MsgAddFriend and picks a display from its status: 0
 * shows the "同意" and "忽略" buttons with click handlers, 1 shows a greyed "已同意", and any other value
 * shows a greyed "已忽略". Approving calls the chat API on an IO thread, refreshes the friend pool
 * and, on the main thread, sets status 1. Ignoring sets status 2 at once with no network call.
 * Both paths save the message, refresh the list row at the given position and post
 * Event4LoadNewMessage. btnAction1 is hidden here and never shown again.
 */
package com.dalvedor.soft.android.userdefinedControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.biz.message.chat.ChatUserPool;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.messages.MsgAddFriend;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 消息特殊操作Toolbar
 */
public class ChatActionToolBar extends FrameLayout {
  public Context context;
  public TextView btnAction1, btnAction2, btnAction3;

  public ChatActionToolBar(Context context) {
    this(context, null);
  }

  public ChatActionToolBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatActionToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;

    LayoutInflater.from(context).inflate(R.layout.chat_action_toolbar, this, true);
    btnAction1 = (TextView) findViewById(R.id.btnAction1);
    btnAction2 = (TextView) findViewById(R.id.btnAction2);
    btnAction3 = (TextView) findViewById(R.id.btnAction3);
  }

  public void resetToolbarStatus(MessageBody<IMessage> body, XRecyclerView recyclerView,
      int position) {

    // The body must hold a MsgAddFriend or the cast throws ClassCastException; a null body returns
    // before any button changes.
    MsgAddFriend msgBody = (MsgAddFriend) body.getBody();


    if (msgBody == null) {
      return;
    }

    // All three buttons and btnAction3's listener are reset first, so the branch chosen below
    // starts from a hidden, listener-free toolbar whatever an earlier call left.
    btnAction3.setVisibility(GONE);
    btnAction2.setVisibility(GONE);
    btnAction1.setVisibility(GONE);
    btnAction3.setOnClickListener(null);

    if (msgBody.getStatus() == 0) {
      btnAction2.setVisibility(VISIBLE);
      btnAction3.setVisibility(VISIBLE);

      btnAction3.setBackgroundResource(R.drawable.chat_action_on);
      btnAction3.setText("同意");
      btnAction2.setBackgroundResource(R.drawable.chat_action_on);
      btnAction2.setVisibility(View.VISIBLE);
      btnAction2.setText("忽略");
      btnAction3.setOnClickListener((view) -> {
        // The status is read again at click time, so a message already approved (1) or ignored (2)
        // only shows a warning toast.
        if (msgBody.getStatus() > 0) {
          ToastUtils.showWarnMsg(context, "该消息已处理过！");
          return;
        }


        // updateFriendsSync is chained before observeOn, so it runs on the IO thread; the UI block
        // below runs on the main thread after observeOn.
        ChatMessageApiKt.getChatMessageApi().approveFriendRequest(Session.getPKUser(), msgBody.getPkUserFriend())
            .doOnNext(netBean -> ChatUserPool.updateFriendsSync())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((json) -> {
              if (json.isOk()) {
                // Status 1 is the value the status == 1 branch shows as "已同意" when the row is
                // rebound.
                msgBody.setStatus(1);
                btnAction3.setTextColor(getResources().getColorStateList(com.dalvedor.dynamic.R.color.textcolor_gray));
                btnAction3.setBackgroundResource(R.drawable.chat_actiong_off);
                btnAction3.setText("已同意");
                btnAction2.setVisibility(View.GONE);
                // notifyItemChanged rebinds the row at this position, so the toolbar is rebuilt
                // from the new status.
                recyclerView.notifyItemChanged(position);
                ToastUtils.showWarnMsg(context, "添加好友成功！");

                MessageRepository.instance().save(body);
                EventBus.getDefault().post(new Event4LoadNewMessage());
                btnAction2.setVisibility(GONE);
                btnAction3.setVisibility(GONE);
              } else {
                ToastUtils
                    .showWarnMsg(context, "添加好友失败！");
              }
            })
            .subscribe(RxKtSchedulers.getObservable());
      });
      btnAction2.setOnClickListener((view) -> {
        if (msgBody.getStatus() > 0) {
          ToastUtils.showWarnMsg(context, "该消息已处理过！");
          return;
        }

        // Status 2 falls into the final else branch on rebind and shows "已忽略".
        msgBody.setStatus(2);
        btnAction3.setTextColor(getResources().getColorStateList(com.dalvedor.dynamic.R.color.textcolor_gray));
        btnAction3.setBackgroundResource(R.drawable.chat_actiong_off);
        btnAction3.setText("已忽略");
        btnAction2.setVisibility(View.GONE);

        MessageRepository.instance().save(body);
        recyclerView.notifyItemChanged(position);
        EventBus.getDefault().post(new Event4LoadNewMessage());
      });

    } else if (msgBody.getStatus() == 1) {
      btnAction3.setVisibility(View.VISIBLE);
      btnAction3.setTextColor(getResources().getColorStateList(com.dalvedor.dynamic.R.color.textcolor_gray));
      btnAction3.setBackgroundResource(R.drawable.chat_actiong_off);
      btnAction3.setText("已同意");
    } else {
      // Every status other than 0 and 1 lands here; for example 2 from the ignore button, or a
      // negative value.
      btnAction3.setTextColor(getResources().getColorStateList(com.dalvedor.dynamic.R.color.textcolor_gray));
      btnAction3.setBackgroundResource(R.drawable.chat_actiong_off);
      btnAction3.setVisibility(View.VISIBLE);
      btnAction3.setText("已忽略");
    }
  }
}
