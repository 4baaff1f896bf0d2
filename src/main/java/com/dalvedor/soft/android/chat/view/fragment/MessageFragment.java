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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.base.app.BaseFragment;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.chat.view.activity.SearchChatActivity;
import com.dalvedor.soft.android.presentation.AddNewFriendActivity;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.databinding.FragmentMessagesBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 消息页：好友会话列表，最新消息在前
 */
public class MessageFragment extends BaseFragment {

    private static final int REQUEST_FOR_CHAT = 1;

    private FragmentMessagesBinding binding;
    private final BaseQuickAdapter<ChatItem, BaseViewHolder> adapter = new BaseQuickAdapter<ChatItem, BaseViewHolder>(R.layout.module_message_item) {
        @Override
        protected void convert(BaseViewHolder helper, ChatItem item) {
            helper.setText(R.id.friend_name, item.UserNameAlias);
            helper.setText(R.id.friend_content, TextUtils.isEmpty(item.DraftContent) ? item.LastMessagePreview : item.DraftContent);
            helper.setText(R.id.news_time, item.LastMessageTime);
            ImageUtil.Companion.loadHeadImageWithPkUser(helper.getView(R.id.head_image), item.PKUserFriend.toString());
        }
    };

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * 打开与该好友的会话；fragment 不为空时结果回到 fragment
     */
    public static void clickFriendToChat(Activity activity, Fragment fragment, String houseAppFee, ChatItem chatItem) {
        String friendId = chatItem.PKUserFriend.toString();
        int chatType = chatItem.FriendType == 0 ? ChatItem.TYPE_FRIEND : chatItem.FriendType;
        HouseType houseType = HouseType.Companion.valueOf(chatItem.houseType);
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
        adapter.setOnItemClickListener((a, view, position) -> clickFriendToChat(requireActivity(), this, "", adapter.getItem(position)));
        binding.ivFindFriend.setOnClickListener(v -> SearchChatActivity.Companion.startActivity(requireContext()));
        binding.ivMessageAddFriend.setOnClickListener(v -> startActivity(new Intent(requireContext(), AddNewFriendActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        if (binding != null) binding.getRoot().post(this::refresh);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMessage(EventModel<Intent> model) {
        if ("ShareToContactsActivity2MessageFragment:refreshMessage".equals(model.getMessage())) refresh();
    }

    private void refresh() {
        if (binding == null) return;
        adapter.setNewData(LocalMsgHelper.instance().getMessageList());
    }
}
