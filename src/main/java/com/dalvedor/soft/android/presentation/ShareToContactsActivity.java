/*
 * Lets the user pick a customer or a friend from a two-group expandable list and forwards a
 * message to that contact through the chat screen. onCreate reads the payloads from the launching
 * intent, fills lstParent with the group titles and childMap with the contact lists, and attaches
 * ShareAdapter, which reads both fields by group position. A child tap builds the outgoing message
 * with createMessageByFriend, asks for confirmation in a dialog and starts ChatActivity for a
 * result. onActivityResult then posts a refresh event on EventBus and closes this screen.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.messages.MsgLink;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.KtShareMessage;
import com.dalvedor.soft.android.Application.BaseActivity;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.chat.helper.LocalMsgHelper;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareToContactsActivity extends BaseActivity {

    private ArrayList<String> lstParent;
    /**
     * Maps group index to contacts: key 0 holds customers and key 1 friends, matching the order of
     * lstParent. The adapter looks groups up by these keys, so both must be present once the list
     * is shown.
     */
    private HashMap<Integer, List<ChatItem>> childMap;
    /**
     * Set on each child tap from the tapped group (4 for customers, 1 for friends) and read when
     * the dialog is confirmed.
     */
    private int chatType;
    private final int REQUEST_FOR_CHAT = 204;
    /**
     * Kept in a field so the dialog's positive callback, which is built before the dialog exists,
     * can dismiss it.
     */
    private DalvedorMaterialDialog alertDialog;

    private KtShareMessage shareMsg; // 分享链接
    private IMessage transmitMsg; // 用来转发消息
    /**
     * File path of a poster image; when set and no share link is present, it is sent as an image
     * message.
     */
    private String posterMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_to_contacts);
        ExpandableListView lv = (ExpandableListView) findViewById(R.id.lv_friends);
        shareMsg = (KtShareMessage) getIntent().getSerializableExtra("KtShareMessage");
        transmitMsg = (IMessage) getIntent().getSerializableExtra("transmitChatMessage");
        posterMsg = getIntent().getStringExtra("posterMessage");
        lstParent = new ArrayList<>();
        // Title order must match childMap keys 0 and 1, which are set below.
        lstParent.add("我的客户");
        lstParent.add("我的好友");
        final List<ChatItem> lstFriend = ChatItem.getFriendsFromDB(true);
        // Removes at most one entry, the first friend whose alias is an assistant UUID; the break
        // ends the scan there.
        Iterator<ChatItem> ite = lstFriend.iterator();
        while (ite.hasNext()) {
            ChatItem it = ite.next();
            if (ChatItem.isAssistantUUID(it.UserNameAlias)) {
                ite.remove();
                break;
            }
        }
        // The map starts empty, so the adapter reports zero groups until both lists are put in at
        // the end of onCreate.
        childMap = new HashMap<>();
        ShareAdapter adapter = new ShareAdapter(this);
        lv.setAdapter(adapter);
        // Every path of this listener returns false, including after the dialog is shown.
        lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            final ChatItem mItem = childMap.get(groupPosition).get(childPosition);
            if (groupPosition == 0)
                chatType = 4;
            else
                chatType = 1;
            // The message is built at tap time, before confirmation, so it follows the payload
            // precedence in createMessageByFriend.
            IMessage message = createMessageByFriend();
            String receiver = childMap.get(groupPosition).get(childPosition).UserNameAlias;
            // A contact without an alias is rejected with a toast and gets no dialog, since the
            // alias is the text shown in the confirmation.
            if (receiver == null) {
                ToastUtils.showShortMsg(ShareToContactsActivity.this, "获取发送消息好友失败");
                return false;
            }
            alertDialog = new DalvedorMaterialDialog.Builder(ShareToContactsActivity.this)
                    .title("确定发送给:")
                    .content(receiver)
                    .isCancelable(true)
                    .negativeText(R.string.cancel)
                    .onPositive($ -> {
                        alertDialog.dismiss();
                        // The result comes back to onActivityResult under REQUEST_FOR_CHAT; the
                        // friend's PK is passed as a string.
                        ChatActivity.startActivity4Transmit(ShareToContactsActivity.this, chatType, mItem.PKUserFriend.toString(), message, REQUEST_FOR_CHAT);
                        return null;
                    })
                    .build();
            alertDialog.show();
            return false;
        });
        // Customers are read after the friend list is filtered. Both lists go into childMap before
        // notifyDataSetChanged, so the adapter sees complete groups.
        final List<ChatItem> lstCustomer = LocalMsgHelper.getCustomerListFromDB(null);
        childMap.put(0, lstCustomer);
        childMap.put(1, lstFriend);
        adapter.notifyDataSetChanged();
    }

    /**
     * Precedence: a share link becomes a link message. Otherwise a non-empty poster path becomes
     * an image message. Otherwise the forwarded chat message is returned, which is null when the
     * intent carried none of the three extras.
     */
    private IMessage createMessageByFriend() {
        if (shareMsg != null)
            return new MsgLink(shareMsg.url, shareMsg.title, shareMsg.messageBody, shareMsg.imgUrl);
        else if (!TextUtils.isEmpty(posterMsg)) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // returns no bitmap. The image message therefore gets the poster's dimensions without
            // loading its pixels.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(posterMsg, op);
            return new MsgImage(posterMsg, op.outWidth, op.outHeight);
        }
        return transmitMsg;
    }

    /**
     * Only the forwarded-message extra is set, so a screen opened this way sends msg itself.
     */
    public static void startContactActivity(Context context, IMessage msg) {
        Intent intent = new Intent(context, ShareToContactsActivity.class);
        intent.putExtra("transmitChatMessage", msg);
        context.startActivity(intent);
    }

    /**
     * Reads childMap and lstParent from the enclosing activity; a group position is used directly
     * as the childMap key.
     */
    private class ShareAdapter extends BaseExpandableListAdapter {

        Context context;

        public ShareAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getGroupCount() {
            // Counts map entries, so it returns 0 until onCreate stores the two lists and 2
            // afterwards.
            return childMap.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return childMap.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return lstParent.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childMap.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions serve as ids. They shift when the lists change, which matches hasStableIds
            // returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            ParentViewHolder groupViewHolder;
            // View-holder reuse: a new row is inflated and its views cached in the tag only when
            // no recycled view is given.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.share_item_parent, null);

                groupViewHolder = new ParentViewHolder();
                groupViewHolder.tvParentTitle = (TextView) convertView.findViewById(R.id.tv_parent);
                groupViewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (ParentViewHolder) convertView.getTag();
            }

            groupViewHolder.tvParentTitle.setText(lstParent.get(groupPosition));

            // The arrow follows the expansion state passed in, so it is reset on every bind,
            // including for recycled views.
            if (!isExpanded)
                groupViewHolder.ivArrow.setImageResource(R.drawable.share_down);
            else
                groupViewHolder.ivArrow.setImageResource(R.drawable.share_up);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childHolder;

            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.module_message_item, null);
                childHolder = new ChildViewHolder();
                childHolder.ivhead = (ImageView) convertView.findViewById(R.id.head_image);
                childHolder.tvContent = (TextView) convertView.findViewById(R.id.friend_content);
                childHolder.tvTime = (TextView) convertView.findViewById(R.id.news_time);
                childHolder.tvName = (TextView) convertView.findViewById(R.id.friend_name);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildViewHolder) convertView.getTag();
            }
            // Rows show only the contact alias and head image; the content and time views of the
            // shared row layout are hidden.
            ChatItem item = childMap.get(groupPosition).get(childPosition);
            childHolder.tvName.setText(item.UserNameAlias);
            //屏蔽掉信息界面
            childHolder.tvContent.setVisibility(View.GONE);
            childHolder.tvTime.setVisibility(View.GONE);
            ImageUtil.Companion.loadHeadImageWithPkUser(childHolder.ivhead, item.PKUserFriend.toString());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        class ParentViewHolder {
            TextView tvParentTitle;
            ImageView ivArrow;
        }

        class ChildViewHolder {
            TextView tvName;
            ImageView ivhead;
            TextView tvContent;
            TextView tvTime;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only chat results get the preview flag. An Intent is created when the chat screen
        // returned none, and the refresh event carries it.
        if (requestCode == REQUEST_FOR_CHAT) {
            if (data == null) data = new Intent();
            data.putExtra("NeedUpdatePreview", true);
            EventBus.getDefault().post(new EventModel<>("ShareToContactsActivity2MessageFragment:refreshMessage", data));
        }
        // Runs for any request code, so this screen closes whenever an activity result arrives.
        finish();
    }
}
