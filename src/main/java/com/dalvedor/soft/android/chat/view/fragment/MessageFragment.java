/*
 * Shows the message tab as one multi-type list: a fixed block of function entries, then the system
 * conversation, then friend conversations. refresh rebuilds the whole list from local storage each
 * time. It runs on resume, on return from a chat, on two EventBus events, and when another thread
 * calls notify, which posts to the root view. Each rebuild also adds up unread counts and posts
 * the total in an Event4MainNum. Taps send function entries through openFunction and conversations
 * to ChatActivity with a result request.
 */
package com.dalvedor.soft.android.chat.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.ui.activity.reminder.RemindListActivity;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.SharedPrefManager;
import com.dalvedor.soft.android.chat.bean.Event4MainNum;
import com.dalvedor.soft.android.chat.colleague.MyColleagueActivity;
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.chat.view.activity.SearchChatActivity;
import com.dalvedor.soft.android.presentation.AddNewFriendActivity;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.databinding.FragmentMessagesBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 消息页：好友会话列表，最新消息在前
 */
public class MessageFragment extends BaseFragment {

    /**
     * This request code is used for every ChatActivity launch from here; onActivityResult
     * refreshes on it whatever the result code.
     */
    private static final int REQUEST_FOR_CHAT = 1;

    /**
     * It stays null until onCreateView; refresh and notify check it, so calls made before that
     * point do nothing.
     */
    private FragmentMessagesBinding binding;
    /**
     * One adapter serves the fragment's whole lifetime, and refresh replaces its data wholesale.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    /**
     * 功能项（公告、邮件、微客户、同事、微站助手）在前，好友会话在后
     */
    private static class MessageAdapter extends BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder> {
        MessageAdapter() {
            super(new ArrayList<>());
            // Each ChatItem picks its layout by itemType, so both types are registered here before
            // any data is set.
            addItemType(ChatItem.FUNC_TYPE, R.layout.item_message_func);
            addItemType(ChatItem.NORMAL_TYPE, R.layout.module_message_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatItem item) {
            // The unread badge is bound for both kinds of row and hidden when the count is 0 or
            // less.
            helper.setText(R.id.drag_view, String.valueOf(item.UnreadMessageCount));
            helper.getView(R.id.drag_view).setVisibility(item.UnreadMessageCount > 0 ? View.VISIBLE : View.GONE);
            if (item.itemType == ChatItem.FUNC_TYPE) {
                helper.setText(R.id.tv_func_name, item.UserNameAlias);
                // Function rows carry a drawable resource id in houseType (see function), so it is
                // set directly as the image.
                helper.setImageResource(R.id.head_image, item.houseType);
                return;
            }
            helper.itemView.setBackgroundResource(item.isToped == 1 ? R.color.color_eeeeee : android.R.color.transparent); // a pinned chat
            helper.setText(R.id.friend_name, item.UserNameAlias);
            // A saved draft takes the place of the last message preview.
            helper.setText(R.id.friend_content, TextUtils.isEmpty(item.DraftContent) ? item.LastMessagePreview : item.DraftContent);
            helper.setText(R.id.news_time, item.LastMessageTime);
            // Conversation rows need a non-null PKUserFriend; the UUID's string form is the key
            // for the head image.
            ImageUtil.Companion.loadHeadImageWithPkUser(helper.getView(R.id.head_image), item.PKUserFriend.toString());
        }
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * 打开与该好友的会话；fragment 不为空时结果回到 fragment
     */
    public static void clickFriendToChat(Activity activity, Fragment fragment, String houseAppFee, ChatItem chatItem) {
        String friendId = chatItem.PKUserFriend.toString();
        // A FriendType of 0 is treated as an ordinary friend chat. Other values pass through
        // unchanged, such as the TYPE_SERVIER that refresh sets on the system conversation.
        int chatType = chatItem.FriendType == 0 ? ChatItem.TYPE_FRIEND : chatItem.FriendType;
        HouseType houseType = HouseType.Companion.valueOf(chatItem.houseType);
        // With a fragment, the result returns to that fragment's onActivityResult and houseAppFee
        // is passed along. The activity path does not pass houseAppFee.
        if (fragment != null) {
            ChatActivity.startActivityFromFragment(fragment, friendId, chatItem.DraftContent, chatType, houseType, houseAppFee, REQUEST_FOR_CHAT);
        } else {
            ChatActivity.startActivity(activity, friendId, chatItem.DraftContent, chatType, houseType, REQUEST_FOR_CHAT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessagesBinding.inflate(inflater, container, false);
        binding.xrvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.xrvMessages.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The item is looked up by position in the adapter's current data, which refresh
            // replaces.
            ChatItem item = adapter.getItem(position);
            if (item.itemType == ChatItem.FUNC_TYPE) {
                openFunction(item);
            } else {
                clickFriendToChat(requireActivity(), this, "", item);
            }
        });
        binding.ivFindFriend.setOnClickListener(v -> SearchChatActivity.Companion.startActivity(requireContext()));
        binding.ivMessageAddFriend.setOnClickListener(v -> startActivity(new Intent(requireContext(), AddNewFriendActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming rebuilds the list, so counts changed on other screens show up.
        refresh();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_CHAT) refresh();
    }

    /**
     * 收到新消息时由首页调用（可能不在主线程）
     */
    public void notify(List<MessageBody<IMessage>> messages) {
        // The messages themselves are ignored. Posting to the root view moves the rebuild onto the
        // main thread, since refresh touches views.
        if (binding != null) binding.getRoot().post(this::refresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(EventModel<Intent> model) {
        // Only an event whose message equals this exact string triggers a refresh; other
        // EventModel<Intent> posts are ignored.
        if ("ShareToContactsActivity2MessageFragment:refreshMessage".equals(model.getMessage())) refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNewMessage(Event4LoadNewMessage event) {
        refresh();
    }

    /**
     * Items come in this order: six function entries, then the system conversation if it is
     * stored, then the local message list in the order LocalMsgHelper returns it.
     */
    private void refresh() {
        if (binding == null) return;
        List<ChatItem> items = new ArrayList<>();
        items.add(function(ChatItem.UUIDForAnnouncement, "公告", R.drawable.module_message_ic_announcement_empty, 0));
        // Only the email entry carries its own stored unread count; the other function entries get
        // 0.
        items.add(function(ChatItem.UUIDForEmail, "邮件", R.drawable.icon_mine_email_gm, SharedPrefManager.getEmailUnreadCount()));
        items.add(function(ChatItem.UUIDForCustomer, "微客户", R.drawable.icon_mine_visitor_gm, 0));
        items.add(function(ChatItem.UUIDForRemind, "提醒", R.drawable.shape_remind_todo_oval, 0));
        items.add(function(ChatItem.UUIDForMyColleague, "我的同事", R.drawable.icon_head_group, 0));
        items.add(function(ChatItem.UUIDForAssistant, ChatItem.ASSISTANT, R.drawable.ic_assistant_chat, 0));
        // The total starts from the email count, so unread email adds to the main badge. For
        // example, email 3, system 2 and two friends with 1 and 4 give 10.
        int unread = SharedPrefManager.getEmailUnreadCount();
        ChatItem server = ChatItem.getFriendFromDB(ChatItem.UUIDDefaultValue); // 系统消息, which the friends' list leaves out
        if (server != null) {
            // The type is set on the loaded item so that clickFriendToChat opens it as the system
            // conversation.
            server.FriendType = ChatItem.TYPE_SERVIER;
            unread += server.UnreadMessageCount;
            items.add(server);
        }
        for (ChatItem item : LocalMsgHelper.instance().getMessageList()) {
            unread += item.UnreadMessageCount;
            items.add(item);
        }
        adapter.setNewData(items);
        // The total is posted to Event4MainNum subscribers on every refresh, even when it has not
        // changed.
        EventBus.getDefault().post(new Event4MainNum(unread));
    }

    /**
     * 功能项：图标放在 houseType 中
     */
    private static ChatItem function(String uuid, String name, int icon, int unread) {
        ChatItem item = new ChatItem();
        item.itemType = ChatItem.FUNC_TYPE;
        // UUID.fromString throws on a malformed string, so each uuid constant passed in must be a
        // valid UUID string.
        item.PKUserFriend = UUID.fromString(uuid);
        item.UserNameAlias = name;
        item.houseType = icon;
        item.UnreadMessageCount = unread;
        return item;
    }

    private void openFunction(ChatItem item) {
        if (ChatItem.isAnnouncementUUID(item.PKUserFriend)) {
            Launcher.Companion.enterAnnouncementActivity(false);
        } else if (ChatItem.isEmailUUID(item.PKUserFriend)) {
            Launcher.Companion.enterOAEmailListActivity();
        } else if (ChatItem.isCustomerUUID(item.PKUserFriend)) {
            Launcher.Companion.enterMicroChatClientActivity(0);
        } else if (ChatItem.isRemindUUID(item.PKUserFriend)) {
            startActivity(new Intent(requireContext(), RemindListActivity.class));
        } else if (ChatItem.isMyColleagueUUID(item.PKUserFriend)) {
            startActivity(new Intent(requireContext(), MyColleagueActivity.class));
        } else {
            // Anything not matched above falls through to the assistant chat, so a new function
            // entry needs its own branch or it opens the assistant.
            ChatActivity.startActivityFromFragment(this, ChatItem.UUIDForAssistant, null, ChatItem.TYPE_ASSISTANT, HouseType.Second, "", REQUEST_FOR_CHAT);
        }
    }
}
