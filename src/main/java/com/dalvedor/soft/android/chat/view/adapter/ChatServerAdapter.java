/*
 * Renders the system-message list of a chat screen in a RecyclerView, turning each typed server
 * message into its own card layout and wiring what a tap on that card opens. getItemViewType maps
 * the numeric message type to a layout resource, and that layout id also serves as the view type,
 * so onCreateViewHolder can inflate it directly and choose a holder class for it. onBindViewHolder
 * switches on the same numeric type, casts the holder to the class that layout was given, and
 * calls a per-type handle method. The handlers pass the message's formatted time, together with
 * the previous message's time, to handleAllCommon, which decides whether the time label is shown.
 * Holders read the shared context field, which onCreateViewHolder fills, so binding relies on a
 * holder having been created first, as RecyclerView guarantees.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.biz.house.housedetail.views.activities.CommunityDetailActivity;
import com.dalvedor.module.biz.mine.approval.list.ApprovalWaitingActivity;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.LiveStartMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MsgAddFriend;
import com.dalvedor.module.sdk.domain.messages.MsgAgentApply;
import com.dalvedor.module.sdk.domain.messages.MsgAgentApplyFail;
import com.dalvedor.module.sdk.domain.messages.MsgAgentApplySuccess;
import com.dalvedor.module.sdk.domain.messages.MsgApplyOverdue;
import com.dalvedor.module.sdk.domain.messages.MsgApproval;
import com.dalvedor.module.sdk.domain.messages.MsgAuthorApply;
import com.dalvedor.module.sdk.domain.messages.MsgAuthorMachine;
import com.dalvedor.module.sdk.domain.messages.MsgBusinessOperation;
import com.dalvedor.module.sdk.domain.messages.MsgCMS;
import com.dalvedor.module.sdk.domain.messages.MsgCollegeTicket;
import com.dalvedor.module.sdk.domain.messages.MsgCommon;
import com.dalvedor.module.sdk.domain.messages.MsgCommonJump;
import com.dalvedor.module.sdk.domain.messages.MsgCommonJumpH5;
import com.dalvedor.module.sdk.domain.messages.MsgCommunity;
import com.dalvedor.module.sdk.domain.messages.MsgContractSign;
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskChange;
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskComplete;
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskDate;
import com.dalvedor.module.sdk.domain.messages.MsgContractTaskOverDate;
import com.dalvedor.module.sdk.domain.messages.MsgDistributeHouse;
import com.dalvedor.module.sdk.domain.messages.MsgDalvedorCoin;
import com.dalvedor.module.sdk.domain.messages.MsgMicroExperience;
import com.dalvedor.module.sdk.domain.messages.MsgModifyCustomerState;
import com.dalvedor.module.sdk.domain.messages.MsgModifyHousePrice;
import com.dalvedor.module.sdk.domain.messages.MsgModifyHouseState;
import com.dalvedor.module.sdk.domain.messages.MsgMultiCMS;
import com.dalvedor.module.sdk.domain.messages.MsgPassRejectApproval;
import com.dalvedor.module.sdk.domain.messages.MsgQuestionnaire;
import com.dalvedor.module.sdk.domain.messages.MsgReminder;
import com.dalvedor.module.sdk.domain.messages.MsgReportMark;
import com.dalvedor.module.sdk.domain.messages.MsgUniversityComment;
import com.dalvedor.module.sdk.domain.messages.MsgVrOrder;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.event.ReBackToMainFrame;
import com.dalvedor.module.sdk.extensions.StringExtensionsKt;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.alliance.AllianceActivity;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.chat.view.activity.ConfirmAuthorizationActivity;
import com.dalvedor.soft.android.chat.view.activity.MessageDetailActivity;
import com.dalvedor.soft.android.chat.view.activity.OathCheckActivity;
import com.dalvedor.soft.android.chat.view.adapter.holder.ContractSignHolder;
import com.dalvedor.soft.android.chat.view.adapter.holder.ContractTaskCompleteHolder;
import com.dalvedor.soft.android.chat.view.adapter.holder.InfoModifyHolder;
import com.dalvedor.soft.android.coins.view.record.RecordDetailActivity;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.dalvedorCollege.view.comment.activity.CommentActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.CollegeMainActivity;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;
import com.tortalor.android.imageloadercore.ImageLoader;

import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter over the message list given through setData; the base class comes from
 * ChatAdapterBuilder and the two setters below are its hooks. The three switches in
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree: a message type routed to a
 * layout whose holder class does not match the cast in onBindViewHolder fails with a
 * ClassCastException at bind time.
 */
public class ChatServerAdapter extends ChatAdapterBuilder.ChatAdapterBaseAdapter<MessageBody<IMessage>> {
    /**
     * The caller's list itself, not a copy; it is indexed by adapter position in getItemViewType
     * and onBindViewHolder, and may be null until setData runs, which getItemCount treats as an
     * empty list.
     */
    private List<MessageBody<IMessage>> serverMsgs;
    /**
     * Kept only to be passed to the friend-request toolbar in handleAddFriend, which receives it
     * together with the message and its position.
     */
    private XRecyclerView xRecyclerView;
    /**
     * Context of the RecyclerView, captured in onCreateViewHolder and used by every click listener
     * to start activities, show toasts and dialogs, and resolve colors; handleApprovalReminder and
     * handleHouse cast it to Activity.
     */
    private Context context;

    /**
     * Swaps in a new backing list by reference; nothing here notifies the RecyclerView, so a
     * refresh has to be triggered separately for the new rows to appear.
     */
    @Override
    public void setData(List<MessageBody<IMessage>> data) {
        this.serverMsgs = data;
    }

    /**
     * Stores the list widget so handleAddFriend can hand it to the toolbar of a pending friend
     * request.
     */
    @Override
    public void setReycleView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
    }

    /**
     * Returns a layout resource id rather than a small integer, so the value can be inflated as-is
     * in onCreateViewHolder. Several message types share one layout, and therefore one holder
     * class, while onBindViewHolder still tells them apart by the numeric type. For example, 116,
     * 124 and 125 all map to layout_message_contract_task_complete and are later bound by three
     * different handlers.
     */
    @Override
    public int getItemViewType(int position) {
        MessageBody<IMessage> messageBody = serverMsgs.get(position);
        // A message whose body is missing gets the ignore layout, matching the early return in
        // onBindViewHolder, so such rows inflate but show nothing.
        if (messageBody.getBody() == null) return R.layout.chat_ignore_type;
        int messageType = messageBody.getBody().getMessageType();
        // The case values are the codes returned by getMessageType; adding a code here also needs
        // a matching case in onBindViewHolder, otherwise the row is inflated with a card layout
        // but left unbound.
        switch (messageType) {
            case 105:
                return R.layout.chat_server_msg_left;
            case 103:
                return R.layout.layout_chat_integral;
            case 104:
                return R.layout.layout_chat_ownership_notify;
            case 107:
                return R.layout.layout_chat_course_comment_notify;
            case 101:
            case 108:
            case 118:
                return R.layout.chat_article;
            case 109:
                return R.layout.chat_server_msg_distribute_house;
            case 110:
            case 111:
                return R.layout.approval_message_layout;
            case 102:
                return R.layout.layout_chat_multi_article;
            case 113:
                return R.layout.author_machine;
            case 126:
                return R.layout.layout_attendance_community;
            case 117:
                return R.layout.layout_chat_vr_order;
            case 134:
            case 119:
                return R.layout.layout_attendance_group;
            case 112:
                return R.layout.chat_micro_experience;
            case 131:
            case 133:
            case 132:
                return R.layout.agent_approval;
            case 114:
                return R.layout.layout_message_course_live_start;
            case 120:
            case 121:
            case 122:
                return R.layout.layout_message_info_modify;
            case 115:
                return R.layout.layout_message_contract_sign;
            case 116:
            case 124:
            case 125:
                return R.layout.layout_message_contract_task_complete;
            case 123:
                return R.layout.layout_message_contract_task_change;
            case 130:
                return R.layout.layout_message_college_ticket;
            case 140:
            case 180:
            case 181:
            case 182:
                return R.layout.layout_message_common;
            // Any code not listed falls back to the ignore layout, which onCreateViewHolder turns
            // into an IgnoreHolder and onBindViewHolder then skips.
            default:
                return R.layout.chat_ignore_type;
        }
    }

    /**
     * Because the view type is a layout id, the inflate call uses it directly and the switch only
     * decides which holder class wraps the inflated view. Layouts shared by several message types
     * get one holder class, which is why the casts in onBindViewHolder depend on the layout chosen
     * in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation, so all handlers and click listeners see the context
        // of the list's parent view.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so layout params from the XML are honored.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.chat_server_msg_left:
                return new NoticeHolder(root);
            case R.layout.chat_server_msg_distribute_house:
                return new HouseHolder(root);
            case R.layout.approval_message_layout:
                return new ApprovalHolder(root);
            case R.layout.chat_article:
                return new CmsHoler(root);
            case R.layout.author_machine:
                return new AuthorMachineHoler(root);
            case R.layout.layout_chat_multi_article:
                return new CmsMultHolder(root);
            case R.layout.layout_chat_course_comment_notify:
                return new CommentHolder(root);
            case R.layout.layout_chat_ownership_notify:
                return new OwnershipNotifyHolder(root);
            case R.layout.layout_chat_integral:
                return new IntegralHolder(root);
            // Both attendance layouts use the same holder because they expose the same view ids
            // that the three handlers bound to AttendanceHolder read.
            case R.layout.layout_attendance_group:
            case R.layout.layout_attendance_community:
                return new AttendanceHolder(root);
            case R.layout.layout_chat_vr_order:
                return new VrOrderHolder(root);
            case R.layout.chat_micro_experience:
                // 控件在绑定时通过 itemView 直接查找
                return new RecyclerView.ViewHolder(root) {};
            case R.layout.agent_approval:
                return new AgentHolder(root);
            case R.layout.layout_message_course_live_start:
                return new CourseLiveStartHolder(root);
            case R.layout.layout_message_info_modify:
                return new InfoModifyHolder(root);
            case R.layout.layout_message_contract_sign:
                return new ContractSignHolder(root);
            // The task-change layout reuses ContractTaskCompleteHolder, so
            // handleContractTaskChange relies on that layout carrying the same view ids as the
            // task-complete layout.
            case R.layout.layout_message_contract_task_complete:
            case R.layout.layout_message_contract_task_change:
                return new ContractTaskCompleteHolder(root);
            case R.layout.layout_message_college_ticket:
                return new CollegeTicketHolder(root);
            case R.layout.layout_message_common:
                return new CommonHolder(root);
        }
        // Reached for the ignore layout and for any layout id not listed above; the holder only
        // wraps the inflated view.
        return new IgnoreHolder(root);
    }

    /**
     * Looks up the message and the one before it, then dispatches on the message type to a
     * handler, casting the holder to the class chosen in onCreateViewHolder. The previous
     * message's time is formatted here once and passed to every handler so that handleAllCommon
     * can compare the two times.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageBody<IMessage> messageBody = serverMsgs.get(position);
        // At position 0 there is no earlier row, so the message itself is used as its own
        // predecessor; handleAllCommon shows the time at position 0 anyway.
        MessageBody<IMessage> lastMessageBody = position > 0 ? serverMsgs.get(position - 1) : serverMsgs.get(position);
        // Despite its name, currentTimeStr holds the predecessor's time formatted with the shared
        // date format; handleAllCommon parses it back to measure the gap to this message.
        String currentTimeStr = DateUtils.Companion.getDateFormat().format(new Date(lastMessageBody.getTimestamp()));
        // Mirrors the null-body check in getItemViewType: such rows hold an ignore layout and must
        // not reach the casts below.
        if (messageBody.getBody() == null) {
            return;
        }
        int messageType = messageBody.getBody().getMessageType();
        // Each cast must match the holder created for the layout that getItemViewType assigned to
        // the same code; codes sharing a layout are split here into separate handlers.
        switch (messageType) {
            case 101:
                handleCMS((CmsHoler) holder, messageBody, position, currentTimeStr);
                break;
            case 108:
                handleAuthorApply((CmsHoler) holder, messageBody, position, currentTimeStr);
                break;
            case 105:
                handleAddFriend((NoticeHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 109:
                handleHouse((HouseHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 103:
                handleDalvedorCoin((IntegralHolder) holder, messageBody, position, currentTimeStr);
                break;
            // Codes 110 and 111 share the approval layout; the trailing 1 or 2 tells
            // handleApproval which body class to cast to, and the message id is passed on for the
            // detail screen.
            case 110:
                handleApproval((ApprovalHolder) holder, messageBody, position, currentTimeStr, 1, messageBody.getId());
                break;
            case 111:
                handleApproval((ApprovalHolder) holder, messageBody, position, currentTimeStr, 2, messageBody.getId());
                break;
            case 102:
                handleMultiCMS((CmsMultHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 113:
                handleAuthorMachine((AuthorMachineHoler) holder, messageBody, position, currentTimeStr, messageBody.getId());
                break;
            case 104:
                handleOwnership((OwnershipNotifyHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 107:
                handleCommentNotice((CommentHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 119:
                handleApprovalReminder((AttendanceHolder) holder, messageBody, position, currentTimeStr, messageBody.getId());
                break;
            case 126:
                handleApprovalCommunity((AttendanceHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 117:
                handleVrOrder((VrOrderHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 134:
                handleReportMark((AttendanceHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 118:
                handleQuestionnaire((CmsHoler) holder, messageBody, position, currentTimeStr);
                break;
            case 112:
                handleMicroExperience(holder, messageBody, position, currentTimeStr);
                break;
            case 131:
                handleAgentSuccessApply((AgentHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 133:
                handleAgentFailApply((AgentHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 132:
                handleAgentApply((AgentHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 114:
                handleCourseLiveNotice((CourseLiveStartHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 115:
                handleContractSignNotice((ContractSignHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 116:
                handleContractTaskCompleteNotice((ContractTaskCompleteHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 123:
                handleContractTaskChange((ContractTaskCompleteHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 124:
                handleContractTaskDate((ContractTaskCompleteHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 125:
                handleContractTaskOver((ContractTaskCompleteHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 120:
                handleModifyHousePrice((InfoModifyHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 121:
                handleModifyHouseState((InfoModifyHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 122:
                handleModifyCustomerState((InfoModifyHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 130:
                handleCollegeTicket((CollegeTicketHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 140:
                handleBusinessOperation((CommonHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 180:
                handleJump((CommonHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 181:
                handleJumpH5((CommonHolder) holder, messageBody, position, currentTimeStr);
                break;
            case 182:
                handleCommon((CommonHolder) holder, messageBody, position, currentTimeStr);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a college ticket card: title and content text, the time label, and a tap that opens
     * the coupons web page. Any exception while binding is printed and the card is left as far as
     * it got.
     */
    private void handleCollegeTicket(CollegeTicketHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgCollegeTicket message = (MsgCollegeTicket) messageBody.getBody();
            if (message == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.tvSendTime, position, currentTimeStr, sendTime);
            holder.tvMsgTitle.setText(message.getTitle());
            holder.tvMsgContent.setText(message.getContent());
            // The URL is built at tap time, so it carries the session's company, user, city code
            // and the user's AllotTicket permission as they are when tapped, not when bound. The
            // web screen reads the URL from the "msg" bundle key and hides its menu because
            // "isHideMenu" is true.
            holder.mLlCard.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                boolean hasPermission = DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser());
                String url = Session.SyncServer + "/mobileweb/#/Coupons" + "?pkCompany=" + Session.getPKCompany() + "&pkUser=" + Session.getPKUser() + "&hasPermission=" + hasPermission + "&cityCode=" + Session.getCityCode();
                bundle.putString("msg", url);
                bundle.putBoolean("isHideMenu", true);
                Launcher.Companion.enterX5WebActivityWithBundle(bundle);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a reminder card with title and content; a tap records tracking event 202 with message
     * type 119 and opens the waiting-approval list. The body is cast without a null check, so a
     * body of another class throws here.
     */
    private void handleApprovalReminder(AttendanceHolder holder, MessageBody<IMessage> msg, int position, String currentTimeStr, String messageID) {
        String sendTime = DateUtils.Companion.getDateFormat().format(new Date(msg.getTimestamp()));
        MsgReminder messageegg = (MsgReminder) msg.getBody();
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTime);
        holder.tvChatArticleContent.setText(messageegg.getContent());
        holder.tvChatArticleTitle.setText(messageegg.getTitle());
        // The tracking map carries sub type 0, the message type and view mode 0, the same keys
        // used by the other tracked taps in this adapter.
        holder.rlChatArticle.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("msg_sub_type", 0);
            map.put("msg_type", 119);
            map.put("view_msg_mode", 0);
            TrackUtil.INSTANCE.add(202, "", map);
            // 待办
            ApprovalWaitingActivity.Companion.enterActivity((Activity) context);
        });
    }

    /**
     * Binds a community card; a tap records the tracking event for type 126 and then either
     * refuses with a toast or opens the community detail screen for the message's community key.
     */
    private void handleApprovalCommunity(AttendanceHolder holder, MessageBody<IMessage> msg, int position, String currentTimeStr) {
        String sendTime = DateUtils.Companion.getDateFormat().format(new Date(msg.getTimestamp()));
        MsgCommunity messageegg = (MsgCommunity) msg.getBody();
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTime);
        holder.tvChatArticleContent.setText(messageegg.getContent());
        holder.tvChatArticleTitle.setText(messageegg.getTitle());
        holder.rlChatArticle.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("msg_sub_type", 0);
            map.put("msg_type", 126);
            map.put("view_msg_mode", 0);
            TrackUtil.INSTANCE.add(202, "", map);
            // When the session has the private community dictionary enabled, the detail screen is
            // not opened and a warning toast is shown instead.
            if (Session.getEnabledPriCommunity()) {
                ToastUtils.showWarnMsg(context, "您已转为私有楼盘字典，暂无法查看");
            } else {
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("pkCompanyCommunity", messageegg.getPkCommunity());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a contract signing notice with its description, signer and contract number, each label
     * prefixed with a fixed caption; a tap goes through go2MessageDetail, which opens the full
     * message and records tracking.
     */
    private void handleContractSignNotice(ContractSignHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgContractSign msg = (MsgContractSign) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgContent().setText(msg.getDescription());
            holder.getTvSinger().setText("签约人：" + msg.getSignUserName());
            holder.getTvContractNum().setText("合同编号：" + msg.getContractNumber());
            holder.itemView.setOnClickListener(v -> go2MessageDetail(messageBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an agent application success card. The time uses an explicit "yyyy-MM-dd HH:mm:ss"
     * pattern instead of the shared date format, and handleAllCommon later parses it with the
     * shared format, so the two must produce compatible text for the time label's visibility logic
     * to work.
     */
    private void handleAgentSuccessApply(AgentHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        MsgAgentApplySuccess msg = (MsgAgentApplySuccess) messageBody.getBody();
        if (msg == null) return;
        String sendTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(messageBody.getTimestamp()));
        handleAllCommon(holder.tv_article_sendtime, position, currentTimeStr, sendTime);
        holder.tv_chat_article_title.setText(msg.getTitle());
        holder.tv_chat_article_content.setText(msg.getContent());
        holder.itemView.setOnClickListener(v -> {
            // A success message of type 5 ignores the tap; any other type opens the alliance
            // screen.
            if (msg.getType() == 5) {
                return;
            } else {
                AllianceActivity.Companion.startActivity(context);
            }
        });
    }

    /**
     * Binds an agent application failure card; a tap shows only a one-button dialog, which the
     * button dismisses, and opens no other screen.
     */
    private void handleAgentFailApply(AgentHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        MsgAgentApplyFail msg = (MsgAgentApplyFail) messageBody.getBody();
        if (msg == null) return;
        String sendTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(messageBody.getTimestamp()));
        handleAllCommon(holder.tv_article_sendtime, position, currentTimeStr, sendTime);
        holder.tv_chat_article_title.setText(msg.getTitle());
        holder.tv_chat_article_content.setText(msg.getContent());
        holder.itemView.setOnClickListener(v -> {
            new DalvedorMaterialDialog.Builder(context)
                    .content("手机云舍暂未开放此功能，请前往电脑端查看最新信息！")
                    .positiveText("确定")
                    .onPositive(dialog -> {
                        dialog.dismiss();
                        return null;
                    })
                    .build().show();
        });
    }

    /**
     * Binds an agent application card with the same title, content and time handling as the
     * failure card, and the same one-button dialog on tap.
     */
    private void handleAgentApply(AgentHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        MsgAgentApply msg = (MsgAgentApply) messageBody.getBody();
        if (msg == null) return;
        String sendTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(messageBody.getTimestamp()));
        handleAllCommon(holder.tv_article_sendtime, position, currentTimeStr, sendTime);
        holder.tv_chat_article_title.setText(msg.getTitle());
        holder.tv_chat_article_content.setText(msg.getContent());
        holder.itemView.setOnClickListener(v -> {
            new DalvedorMaterialDialog.Builder(context)
                    .content("手机云舍暂未开放此功能，请前往电脑端查看最新信息！")
                    .positiveText("确定")
                    .onPositive(dialog -> {
                        dialog.dismiss();
                        return null;
                    })
                    .build().show();
        });
    }

    /**
     * Binds a contract task change notice: description, contract number and the house info with a
     * fixed caption, plus a tap that opens the message detail. The three task handlers below
     * follow the same steps with their own body classes.
     */
    private void handleContractTaskChange(ContractTaskCompleteHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgContractTaskChange msg = (MsgContractTaskChange) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgContent().setText(msg.getDescription());
            holder.getTvContractNum().setText("合同编号：" + msg.getContractNumber());
            holder.getTvDesc().setText("房   源：" + msg.getHouseInfo());
            holder.itemView.setOnClickListener(v -> go2MessageDetail(messageBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as the task change notice, applied to a task date message bound into the shared
     * task-complete holder.
     */
    private void handleContractTaskDate(ContractTaskCompleteHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgContractTaskDate msg = (MsgContractTaskDate) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgContent().setText(msg.getDescription());
            holder.getTvContractNum().setText("合同编号：" + msg.getContractNumber());
            holder.getTvDesc().setText("房   源：" + msg.getHouseInfo());
            holder.itemView.setOnClickListener(v -> go2MessageDetail(messageBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as the task change notice, applied to an overdue task message.
     */
    private void handleContractTaskOver(ContractTaskCompleteHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgContractTaskOverDate msg = (MsgContractTaskOverDate) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgContent().setText(msg.getDescription());
            holder.getTvContractNum().setText("合同编号：" + msg.getContractNumber());
            holder.getTvDesc().setText("房   源：" + msg.getHouseInfo());
            holder.itemView.setOnClickListener(v -> go2MessageDetail(messageBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the other contract task handlers; only the house caption text differs from
     * theirs.
     */
    private void handleContractTaskCompleteNotice(ContractTaskCompleteHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {

        try {
            MsgContractTaskComplete msg = (MsgContractTaskComplete) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date((messageBody.getTimestamp())));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgContent().setText(msg.getDescription());
            holder.getTvContractNum().setText("合同编号：" + msg.getContractNumber());
            holder.getTvDesc().setText("房源：" + msg.getHouseInfo());
            holder.itemView.setOnClickListener(v -> go2MessageDetail(messageBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a VR order notice with its message text and house info; no tap action is attached to
     * this card.
     */
    private void handleVrOrder(VrOrderHolder holder, MessageBody<IMessage> msg, int position, String currentTimeStr) {
        try {
            MsgVrOrder msgVrOrder = (MsgVrOrder) msg.getBody();
            if (msgVrOrder == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(msg.getTimestamp()));
            handleAllCommon(holder.tvSendTime, position, currentTimeStr, sendTime);
            holder.content.setText(msgVrOrder.getMessage());
            // Adds the "房源：" caption only when the house info does not already contain "房源", so
            // text arriving with its own caption is not prefixed twice; a null house info throws
            // here and is caught below.
            if (msgVrOrder.getHouseInfo().contains("房源")) {
                holder.houseInfo.setText(msgVrOrder.getHouseInfo());
            } else {
                holder.houseInfo.setText("房源：" + msgVrOrder.getHouseInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a house price change card; a tap opens the house detail screen for the message's
     * object key with the house type converted by HouseType.valueOf.
     */
    private void handleModifyHousePrice(InfoModifyHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgModifyHousePrice msg = (MsgModifyHousePrice) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgTitle().setText(msg.getTitle());
            holder.getTvMsgContent().setText(msg.getContent());
            holder.getRlCard().setOnClickListener(v ->
                    Launcher.Companion.enterHouseDetail(HouseType.valueOf(msg.getHouseType()), msg.getPkObject(), null, 8, false)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding as the price change card for a house state change, with the same tap target.
     */
    private void handleModifyHouseState(InfoModifyHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgModifyHouseState msg = (MsgModifyHouseState) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgTitle().setText(msg.getTitle());
            holder.getTvMsgContent().setText(msg.getContent());
            holder.getRlCard().setOnClickListener(v ->
                    Launcher.Companion.enterHouseDetail(HouseType.valueOf(msg.getHouseType()), msg.getPkObject(), null, 8, false)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a customer state change card; unlike the two house handlers, a tap opens the demand
     * detail screen with the raw house type and object key.
     */
    private void handleModifyCustomerState(InfoModifyHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            MsgModifyCustomerState msg = (MsgModifyCustomerState) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.getTvSendTime(), position, currentTimeStr, sendTime);
            holder.getTvMsgTitle().setText(msg.getTitle());
            holder.getTvMsgContent().setText(msg.getContent());
            holder.getRlCard().setOnClickListener(v ->
                    Launcher.Companion.enterDemandDetailActivity2(msg.getHouseType(), msg.getPkObject())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen for the whole message body and then records tracking event 202 with
     * the message type and view mode 0; the body must be non-null because its type is read for the
     * tracking map.
     */
    private void go2MessageDetail(MessageBody<IMessage> body) {
        MessageDetailActivity.Companion.start(context, body);
        Map<String, Object> map = new HashMap<>();
        map.put("msg_type", body.getBody().getMessageType());
        map.put("view_msg_mode", 0);
        TrackUtil.INSTANCE.add(202, "", map);
    }

    /**
     * Binds a live course notice; a tap opens the college main screen and passes the live id in
     * the "dalvedorLiveId" extra.
     */
    private void handleCourseLiveNotice(CourseLiveStartHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        try {
            LiveStartMessage msg = (LiveStartMessage) messageBody.getBody();
            if (msg == null) return;
            String sendTime = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
            handleAllCommon(holder.tvSendTime, position, currentTimeStr, sendTime);
            holder.tvMsgTitle.setText(msg.getTitle());
            holder.tvMsgContent.setText(msg.getContent());
            holder.itemView.setOnClickListener(v -> {
                Intent i = new Intent(context, CollegeMainActivity.class);
                i.putExtra("dalvedorLiveId", msg.getDalvedorLiveID());
                context.startActivity(i);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches follow the same steps: time label, title, a nested list built from the body's
     * content, a tap that records tracking and opens the approval detail by approval id and
     * message id, and touch forwarding from the nested list to the card.
     */
    private void handleApproval(ApprovalHolder holder, MessageBody<IMessage> msg, int position, String currentTimeStr, int i, String messageID) {
        // i = 1 binds an approval request, which carries a status icon. Any other value binds a
        // pass/reject notice, whose icon is always hidden.
        if (i == 1) {
            MsgApproval messageegg = (MsgApproval) msg.getBody();
            if (messageegg == null) return;
            String sendTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(msg.getTimestamp()));
            handleAllCommon(holder.tv_article_sendtime, position, currentTimeStr, sendTime);

            holder.tv_chat_article_title.setText(messageegg.getTitle());
            // A fresh inner adapter and layout manager are created on every bind, so the nested
            // list always shows this message's content rather than that of a recycled row.
            MsgApprovalAdapter approvalAdapter = new MsgApprovalAdapter();
            holder.approval_content.setLayoutManager(new LinearLayoutManager(context));
            approvalAdapter.setNewData(messageegg.getContent());

            holder.approval_content.setAdapter(approvalAdapter);
            holder.itemView.setOnClickListener((view) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("msg_sub_type", messageegg.getApprovalType());
                map.put("msg_type", 110);
                map.put("view_msg_mode", 0);
                TrackUtil.INSTANCE.add(202, "", map);

                Launcher.Companion.enterApprovalDetail(messageegg.getApprovalID(), messageID);
            });
            // Only a status of 1 shows the status icon; it is set in both directions because the
            // holder may have shown the icon for an earlier message.
            if (messageegg.getStatus() == 1) {
                holder.item_approval_status.setVisibility(View.VISIBLE);
            } else {
                holder.item_approval_status.setVisibility(View.GONE);
            }
            // 将列表的触摸事件交给条目处理，避免拦截点击
            holder.approval_content.setOnTouchListener(((v, event) -> {
                return holder.itemView.onTouchEvent(event);
            }));
        } else {
            // Pass and reject notices use their own body class but the same holder; the status
            // icon is hidden here unconditionally.
            MsgPassRejectApproval messageegg = (MsgPassRejectApproval) msg.getBody();
            if (messageegg == null) return;
            String sendTime = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(msg.getTimestamp()));
            handleAllCommon(holder.tv_article_sendtime, position, currentTimeStr, sendTime);
            holder.tv_chat_article_title.setText(messageegg.getTitle());
            holder.item_approval_status.setVisibility(View.GONE);

            MsgApprovalAdapter approvalAdapter = new MsgApprovalAdapter();
            holder.approval_content.setLayoutManager(new LinearLayoutManager(context));
            approvalAdapter.setNewData(messageegg.getContent());

            holder.approval_content.setAdapter(approvalAdapter);
            holder.itemView.setOnClickListener(v -> {
                Map<String, Object> map = new HashMap<>();
                map.put("msg_sub_type", messageegg.getApprovalType());
                map.put("msg_type", 110);
                map.put("view_msg_mode", 0);
                TrackUtil.INSTANCE.add(202, "", map);

                Launcher.Companion.enterApprovalDetail(messageegg.getApprovalID(), messageID);
            });
            // 将列表的触摸事件交给条目处理，避免拦截点击
            holder.approval_content.setOnTouchListener(((v, event) -> {
                return holder.itemView.onTouchEvent(event);
            }));
        }
    }

    /**
     * Binds a machine authorization request. It starts a network query for the current approval
     * state, formats the card's date, fills the applicant, machine name, IP and MAC fields, and
     * sets a tap that opens the oath check screen with the state known at tap time. The body is
     * cast without a null check.
     */
    private void handleAuthorMachine(AuthorMachineHoler holer, MessageBody<IMessage> message, int position, String currentTimeStr, String messageID) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgAuthorMachine messageegg = (MsgAuthorMachine) message.getBody();
        // Holds the approval state reported by the server, written by the network callback and
        // read later by the tap; it stays 0 until a successful reply arrives.
        AtomicInteger approveFlag = new AtomicInteger();
        // Tagging the icon with this message lets the asynchronous reply tell whether the holder
        // still shows the same message; if the row was recycled for another message, the reply
        // leaves the icon alone.
        holer.ivOathStatus.setTag(message);
        // The request runs through the shared scheduler transform; only the doOnNext step acts on
        // the reply, and the terminal observer comes from RxKtSchedulers.
        ApiManager.getInstance().getMobileService()
                .getApproveStatus(messageegg.getPkCompanyMachine())
                .compose(RxKtSchedulers.transform("handleAuthorMachine"))
                .doOnNext(netBean -> {
                    if (netBean.isOk()) {
                        // A negative value becomes -1, which the tap treats as a deleted request;
                        // 0 hides the status icon; any positive value is stored as 2 and shows it.
                        if (netBean.getData() < 0) {
                            approveFlag.set(-1);
                        } else if (netBean.getData() == 0) {
                            approveFlag.set(0);
                            // The identity check compares against the tag set at bind time, so a
                            // late reply for a message that has scrolled away does not change the
                            // icon of the row now using this holder.
                            if (holer.ivOathStatus.getTag() == message) holer.ivOathStatus.setVisibility(View.GONE);
                        } else {
                            approveFlag.set(2);
                            if (holer.ivOathStatus.getTag() == message) holer.ivOathStatus.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A failed reply shows the server's message and code and leaves the flag
                        // unchanged.
                        StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());

        // The card date drops the year when the message falls in the current year: a message from
        // the current year shows as "MM月dd日", one from an earlier year as "yyyy年MM月dd日". If the
        // parse fails, the raw formatted time is shown instead.
        try {
            Calendar calendarNow = DateUtils.Companion.getCalendar();
            Date sendDate = DateUtils.Companion.getDateFormat().parse(sendTimeStr);
            Calendar calendarSend = Calendar.getInstance();
            calendarSend.setTime(sendDate);
            boolean isSameYear = calendarNow.get(Calendar.YEAR) == (calendarSend.get(Calendar.YEAR));
            if (!isSameYear) {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("yyyy年MM月dd日", sendDate);
                holer.tvChatArticleTime.setText(sendMonthDayTime);
            } else {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("MM月dd日", sendDate);
                holer.tvChatArticleTime.setText(sendMonthDayTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holer.tvChatArticleTime.setText(sendTimeStr);
        }
        String title = messageegg.getTitle();
        String description = messageegg.getDescription();
        String machineName = messageegg.getMachineName();
        String machineIP = messageegg.getMachineIP();
        String machineMac = messageegg.getMachineMac();
        // The applicant's name comes from the local user table and the department from the key
        // management helper; a missing user leaves the name empty, and a non-empty department is
        // wrapped in full-width parentheses after the name.
        UserModelEntity userModel = UserModel.queryUserModelByPkUser(messageegg.getPkUser());
        String departmentName = KeyManagementHelper.getDepartmentNameByPKUser(messageegg.getPkUser());
        String departmentmarkStr = departmentName.isEmpty() ? "" : "（" + departmentName + "）";
        String userModelName = userModel != null ? userModel.userName : "";
        handleAllCommon(holer.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        holer.tvDescription.setText(description);
        holer.tvApplyStaff.setText("申请员工：" + userModelName + departmentmarkStr);
        holer.tvChatArticleTitle.setText(title);
        holer.tvMachineName.setText("机器名称：" + machineName);
        holer.tvIpAddress.setText("IP地    址：" + machineIP);
        holer.tvMacAddress.setText("网卡地址：" + machineMac);
        // With flag -1 the tap only shows a toast that the request was deleted; otherwise the oath
        // check screen gets the body, the date text currently shown on the card, the current flag
        // and the message id.
        holer.rlChatArticle.setOnClickListener(v -> {
            if (approveFlag.get() == -1) {
                ToastUtils.showShortMsg(context, "申请记录已被删除");
                return;
            }
            OathCheckActivity.Companion.enterActivity(
                    context,
                    messageegg,
                    holer.tvChatArticleTime.getText().toString(),
                    approveFlag.get(),
                    messageID
            );
        });
    }

    /**
     * Binds a course comment notice; the result text depends on the object type, and a tap opens
     * the comment screen for the message's course id with fixed empty and "0" arguments.
     */
    private void handleCommentNotice(CommentHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        try {
            MsgUniversityComment msg = (MsgUniversityComment) message.getBody();
            if (msg == null) return;
            String sendTimeStr = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(message.getTimestamp()));
            handleAllCommon(holder.tvSendtime, position, currentTimeStr, sendTimeStr);
            // An object type of 1 selects notice string 1; every other value, including unknown
            // ones, selects notice string 2.
            if (msg.getObjectType() != 1) {
                holder.tvResult.setText(context.getString(R.string.txt_course_comment_notice_2));
            } else {
                holder.tvResult.setText(context.getString(R.string.txt_course_comment_notice_1));
            }
            holder.itemView.setOnClickListener(v -> {
                CommentActivity.enterActivity(context, "", "0", "0",msg.getCourseID());

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an ownership notice whose result text and tap target depend on the business type; the
     * body is checked for null before anything is bound.
     */
    private void handleOwnership(OwnershipNotifyHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgApplyOverdue msg = (MsgApplyOverdue) message.getBody();
        if (msg == null) return;
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        //0 抢盘 1 抢客
        if (msg.getBusinessType() != 1) {
            holder.tvResult.setText("抢盘成功");
        } else {
            holder.tvResult.setText("抢客成功");
        }
        holder.tvDescription.setText(msg.getDescription());
        holder.itemView.setOnClickListener(v -> {
            // Type 0 opens the house detail with the object key as the third argument, type 1
            // opens the demand detail through the router path with the house type and demand key,
            // and anything else warns the user.
            switch (msg.getBusinessType()) {
                case 0://抢盘
                    Launcher.Companion.enterHouseDetail(HouseType.valueOf(msg.getHouseType()), null, msg.getPkObject(), 8, false);
                    break;
                case 1://抢客
                    ARouter.getInstance().build("/demand/detail/activity")
                            .withInt("houseType", msg.getHouseType())
                            .withString("pkCompanyDemand", msg.getPkObject())
                            .navigation();
                    break;
                default:
                    ToastUtils.showWarnMsg(context, "消息信息有误，请联系管理员确认");
            }
        });
    }

    /**
     * Sets the time label from sendTimeStr and decides its visibility: shown for the first row,
     * shown when this message is more than five minutes newer than the previous one, hidden
     * otherwise, and hidden when sendTimeStr is empty. Both strings are parsed with the shared
     * date format, so callers must pass text in that format for the comparison to succeed.
     */
    private void handleAllCommon(TextView textView, int position, String currentTimeStr, String sendTimeStr) {
        if (!TextUtils.isEmpty(sendTimeStr)) {
            textView.setText(DateUtils.formatMessageTime(sendTimeStr));
            try {
                Date sendDate = DateUtils.Companion.getDateFormat().parse(sendTimeStr);
                Date currentDate = DateUtils.Companion.getDateFormat().parse(currentTimeStr);
                // Example: previous message 10:00:00, this one 10:06:00 gives a diff of 360000 ms,
                // above the 300000 ms threshold, so the time shows; 10:03:00 gives 180000 ms and
                // hides it. A negative diff, when this message is older, also hides it.
                long diff = sendDate.getTime() - currentDate.getTime();
                // Position 0 is checked first because there the previous time is the message's
                // own, which would give a diff of 0 and hide the label.
                if (position == 0) {
                    textView.setVisibility(View.VISIBLE);
                } else if (diff > 300 * 1000) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the top of an article card: sizes the image, sets the date label, loads the image
     * and sets the title. The date is taken from the string passed as currentTimeStr, which the
     * callers fill with the message's own send time.
     */
    private void handleCmsTop(ImageView ivChatArticleImage, TextView tvChatArticleTime, TextView tvChatArticleTitle, String currentTimeStr, String imagePath, String title) {
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ivChatArticleImage.getLayoutParams();
        // The image spans the screen width minus 50dp with a 3:2 ratio; for example, a 1080 px
        // wide screen at density 3 gives 1080 - 150 = 930 px wide and 930 * 2 / 3 = 620 px high.
        layoutParams2.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 50);
        layoutParams2.height = (layoutParams2.width * 2) / 3;
        ivChatArticleImage.setLayoutParams(layoutParams2);
        try {
            // Same year rule as in handleAuthorMachine: the year is dropped for dates in the
            // current year, and the raw string is shown if parsing fails.
            Calendar calendarNow = DateUtils.Companion.getCalendar();
            Date sendDate = DateUtils.Companion.getDateFormat().parse(currentTimeStr);
            Calendar calendarSend = Calendar.getInstance();
            calendarSend.setTime(sendDate);
            boolean isSameYear = calendarNow.get(Calendar.YEAR) == (calendarSend.get(Calendar.YEAR));
            if (!isSameYear) {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("yyyy年MM月dd日", sendDate);
                tvChatArticleTime.setText(sendMonthDayTime);

            } else {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("MM月dd日", sendDate);
                tvChatArticleTime.setText(sendMonthDayTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            tvChatArticleTime.setText(currentTimeStr);

        }
        // The loading drawable serves as both the placeholder and the error image, so a failed
        // load looks the same as one still in progress.
        ImageLoader.getInstance().with(context)
                .load(imagePath)
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(ivChatArticleImage);
        tvChatArticleTitle.setText(title);
    }

    /**
     * Holder for the ignore layout; onBindViewHolder never binds anything into it.
     */
    private static class IgnoreHolder extends RecyclerView.ViewHolder {
        public IgnoreHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the live course start layout, looked up by the three ids that
     * handleCourseLiveNotice fills.
     */
    private static class CourseLiveStartHolder extends RecyclerView.ViewHolder {

        private final TextView tvSendTime;
        private final TextView tvMsgTitle;
        private final TextView tvMsgContent;

        public CourseLiveStartHolder(View itemView) {
            super(itemView);
            tvSendTime = itemView.findViewById(R.id.tvSendTime);
            tvMsgTitle = itemView.findViewById(R.id.tvMsgTitle);
            tvMsgContent = itemView.findViewById(R.id.tvMsgContent);
        }
    }

    /**
     * Holder shared by the three agent application handlers, which all set the same time, title
     * and content views.
     */
    private static class AgentHolder extends RecyclerView.ViewHolder {

        private final TextView tv_article_sendtime;
        private final TextView tv_chat_article_title;
        private final TextView tv_chat_article_content;

        public AgentHolder(View itemView) {
            super(itemView);
            tv_article_sendtime = itemView.findViewById(R.id.tv_article_sendtime);
            tv_chat_article_title = itemView.findViewById(R.id.tv_chat_article_title);
            tv_chat_article_content = itemView.findViewById(R.id.tv_chat_article_content);
        }
    }

    /**
     * Holder for both approval message codes; approval_content is a nested RecyclerView filled per
     * bind, and item_approval_status is the status icon toggled by handleApproval.
     */
    private static class ApprovalHolder extends RecyclerView.ViewHolder {

        private final TextView tv_article_sendtime;
        private final TextView tv_chat_article_title;
        private final RecyclerView approval_content;
        private final ImageView item_approval_status;

        public ApprovalHolder(View view) {
            super(view);
            tv_article_sendtime = view.findViewById(R.id.tv_article_sendtime);
            tv_chat_article_title = view.findViewById(R.id.tv_chat_article_title);
            approval_content = view.findViewById(R.id.approval_content);
            item_approval_status = view.findViewById(R.id.item_approval_status);
        }
    }

    /**
     * Holder for friend request notices; the toolbar is reset only while a request is pending.
     */
    private static class NoticeHolder extends RecyclerView.ViewHolder {
        ImageView ivUserhead;
        TextView tvSendtime;
        TextView tvChatcontent;
        ChatActionToolBar toolbar;

        NoticeHolder(View view) {
            super(view);
            ivUserhead = view.findViewById(R.id.iv_userhead);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvChatcontent = view.findViewById(R.id.tv_chatcontent);
            toolbar = view.findViewById(R.id.toolbar);
        }
    }

    /**
     * Holder for house distribution notices; handleHouse fills only the time and content views.
     */
    private static class HouseHolder extends RecyclerView.ViewHolder {
        ImageView ivUserhead;
        TextView tvSendtime;
        TextView tvChatcontent;

        HouseHolder(View view) {
            super(view);
            ivUserhead = view.findViewById(R.id.iv_userhead);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvChatcontent = view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder shared by the four common message codes; title and content ids come from another
     * module's R class, so the layout must include views with those ids.
     */
    private static class CommonHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvContent;

        CommonHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_title);
            tvContent = itemView.findViewById(com.dalvedor.dynamic.R.id.tv_content);
        }
    }

    /**
     * Holder shared by the CMS, author apply and questionnaire handlers; rl_chat_article is the
     * tappable card area.
     */
    private static class CmsHoler extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvChatArticleTitle;
        TextView tvChatArticleTime;
        ImageView ivChatArticleImage;
        TextView tvChatArticleContent;
        RelativeLayout rlChatArticle;

        CmsHoler(View itemView) {
            super(itemView);
            tvArticleSendtime = itemView.findViewById(R.id.tv_article_sendtime);
            tvChatArticleTitle = itemView.findViewById(R.id.tv_chat_article_title);
            tvChatArticleTime = itemView.findViewById(R.id.tv_chat_article_time);
            ivChatArticleImage = itemView.findViewById(R.id.iv_chat_article_image);
            tvChatArticleContent = itemView.findViewById(R.id.tv_chat_article_content);
            rlChatArticle = itemView.findViewById(R.id.rl_chat_article);
        }
    }

    /**
     * Holder for multi-article messages; rvAritcles is a LinearLayout that handleMultiCMS refills
     * with child views on each bind.
     */
    private static class CmsMultHolder extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvChatArticleTitle;
        RelativeLayout rlChatArticle;
        ImageView ivChatArticleImage;
        LinearLayout rvAritcles;

        CmsMultHolder(View view) {
            super(view);
            tvArticleSendtime = view.findViewById(R.id.tv_article_sendtime);
            tvChatArticleTitle = view.findViewById(R.id.tv_chat_article_title);
            rlChatArticle = view.findViewById(R.id.rl_chat_article);
            ivChatArticleImage = view.findViewById(R.id.iv_chat_article_image);
            rvAritcles = view.findViewById(R.id.rv_aritcles);
        }
    }

    /**
     * Holder for machine authorization requests; ivOathStatus also carries the bound message as
     * its tag so the asynchronous status reply can check the holder is still in use for it.
     */
    private static class AuthorMachineHoler extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvChatArticleTitle;
        TextView tvChatArticleTime;
        TextView tvApplyStaff;
        TextView tvMachineName;
        TextView tvMacAddress;
        TextView tvIpAddress;
        TextView tvDescription;
        RelativeLayout rlChatArticle;
        ImageView ivOathStatus;

        AuthorMachineHoler(View view) {
            super(view);
            tvArticleSendtime = view.findViewById(R.id.tv_article_sendtime);
            tvChatArticleTitle = view.findViewById(R.id.tv_chat_article_title);
            tvChatArticleTime = view.findViewById(R.id.tv_chat_article_time);
            tvApplyStaff = view.findViewById(R.id.tvApplyStaff);
            tvMachineName = view.findViewById(R.id.tvMachineName);
            tvMacAddress = view.findViewById(R.id.tvMacAddress);
            tvIpAddress = view.findViewById(R.id.tvIpAddress);
            tvDescription = view.findViewById(com.dalvedor.dynamic.R.id.tvDescription);
            rlChatArticle = view.findViewById(R.id.rl_chat_article);
            ivOathStatus = view.findViewById(R.id.item_oath_status);
        }
    }

    /**
     * Holder for ownership notices, with the description view looked up through the demand
     * module's R class.
     */
    private static class OwnershipNotifyHolder extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvResult;
        TextView tvDescription;

        OwnershipNotifyHolder(View view) {
            super(view);
            tvArticleSendtime = view.findViewById(R.id.tv_article_sendtime);
            tvResult = view.findViewById(R.id.tv_result);
            tvDescription = view.findViewById(com.dalvedor.module.biz.demand.R.id.tv_description);
        }
    }

    /**
     * Holder for coin change notices; tvAmount shows the signed amount and its visibility is reset
     * on every bind.
     */
    private static class IntegralHolder extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvAmount;
        TextView tvDescription;

        IntegralHolder(View view) {
            super(view);
            tvArticleSendtime = view.findViewById(R.id.tv_article_sendtime);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvDescription = view.findViewById(com.dalvedor.module.biz.demand.R.id.tv_description);
        }
    }

    /**
     * Holder for course comment notices; only the result and time views are filled by
     * handleCommentNotice.
     */
    private static class CommentHolder extends RecyclerView.ViewHolder {
        TextView tvResult;
        TextView tvSendtime;
        LinearLayout llNotice;

        CommentHolder(View view) {
            super(view);
            tvResult = view.findViewById(R.id.tv_result);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            llNotice = view.findViewById(R.id.ll_notice);
        }
    }

    /**
     * Holder shared by the reminder, community and report handlers; the tappable area is
     * rl_chat_article for the first two, while handleReportMark attaches its tap to the whole item
     * view.
     */
    private static class AttendanceHolder extends RecyclerView.ViewHolder {
        TextView tvArticleSendtime;
        TextView tvChatArticleTitle;
        TextView tvChatArticleContent;
        RelativeLayout rlChatArticle;
        View view;
        TextView tvConfirm;

        AttendanceHolder(View view) {
            super(view);
            tvArticleSendtime = view.findViewById(R.id.tv_article_sendtime);
            tvChatArticleTitle = view.findViewById(R.id.tv_chat_article_title);
            tvChatArticleContent = view.findViewById(R.id.tv_chat_article_content);
            rlChatArticle = view.findViewById(R.id.rl_chat_article);
            this.view = view.findViewById(R.id.chat_article_linear);
            tvConfirm = view.findViewById(com.dalvedor.module.biz.demand.R.id.tvConfirm);
        }
    }

    /**
     * Holder for VR order notices with time, message content and house info views.
     */
    private static class VrOrderHolder extends RecyclerView.ViewHolder {
        private final TextView tvSendTime;
        private final TextView content;
        private final TextView houseInfo;

        public VrOrderHolder(View itemView) {
            super(itemView);
            tvSendTime = itemView.findViewById(R.id.tvSendTime);
            content = itemView.findViewById(R.id.tv_chat_vr_order_content);
            houseInfo = itemView.findViewById(R.id.tv_chat_house_info_content);
        }
    }

    /**
     * Turns each inner list of the form [title, url, optional image path] into a map with the keys
     * "title", "url" and "imagePath". A null outer list gives an empty result; each inner list
     * needs at least two entries, since a shorter one makes get(1) throw.
     */
    private ArrayList<Map<String, String>> parseMultiContent(List<List<String>> content) {
        ArrayList<Map<String, String>> listInfo = new ArrayList<>();

        if (content != null) {
            for (int i = 0; i < content.size(); i++) {
                List<String> item = content.get(i);
                String title = item.get(0);
                String url = item.get(1);
                // A missing third entry is stored as "-1" so every map has an imagePath key; the
                // child view builder receives that value as it is.
                String imagePath = item.size() > 2 ? item.get(2) : "-1";
                Map<String, String> map = new HashMap<>();
                map.put("title", title);
                map.put("url", url);
                map.put("imagePath", imagePath);
                listInfo.add(map);
            }
        }
        return listInfo;
    }

    /**
     * Binds the micro experience layout through a plain ViewHolder, looking the views up on the
     * item view at every bind. The content list supplies up to two lines, and a tap opens the same
     * coupons web page as the college ticket card.
     */
    private void handleMicroExperience(RecyclerView.ViewHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgMicroExperience msg = (MsgMicroExperience) message.getBody();
        TextView tvSendTime = holder.itemView.findViewById(R.id.tv_article_sendtime);
        handleAllCommon(tvSendTime, position, currentTimeStr, sendTimeStr);
        TextView view = holder.itemView.findViewById(R.id.tv_chat_article_time);
        TextView tv = holder.itemView.findViewById(R.id.tv_chat_article_content);
        // The first content entry goes into the view with id tv_chat_article_time and the second
        // into the content view; missing entries clear the view so a recycled row shows no stale
        // text.
        if (msg.getContent().size() > 0)
            view.setText(msg.getContent().get(0));
        else
            view.setText("");
        if (msg.getContent().size() > 1)
            tv.setText(msg.getContent().get(1));
        else
            tv.setText("");
        // The local variable is reused for the title view, after it has already been used for the
        // time label above.
        tvSendTime = holder.itemView.findViewById(R.id.tv_chat_article_title);
        tvSendTime.setText(msg.getTitle());
        // Same URL and bundle as in handleCollegeTicket, built at tap time from the session's
        // current values.
        holder.itemView.setOnClickListener(v -> {
            String url;
            boolean hasPermission = DalvedorPermission.hasPermission(PermissionType.AllotTicket, Session.getPKUser());
            Bundle bundle = new Bundle();
            url = Session.SyncServer + "/mobileweb/#/Coupons" + "?pkCompany=" + Session.getPKCompany() + "&pkUser="
                    + Session.getPKUser() + "&hasPermission=" + hasPermission + "&cityCode=" + Session.getCityCode();
            bundle.putString("msg", url);
            bundle.putBoolean("isHideMenu", true);
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        });
    }

    /**
     * Binds a jump message: title, content, both extra containers shown, and a tap that opens the
     * web view with the value of getMo.
     */
    private void handleJump(CommonHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgCommonJump msg = (MsgCommonJump) message.getBody();
        handleAllCommon(holder.tvTime, position, currentTimeStr, sendTimeStr);
        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getContent());
        // The two containers are set explicitly because handleCommon and handleBusinessOperation
        // hide them on the same shared layout, and a recycled holder would otherwise keep their
        // state.
        holder.itemView.findViewById(R.id.chat_article_linear).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.bottom_container).setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            Launcher.Companion.enterX5WebActivity(msg.getMo());
        });
    }

    /**
     * Same binding as handleJump, but the tap opens the web view with the message's URL field.
     */
    private void handleJumpH5(CommonHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgCommonJumpH5 msg = (MsgCommonJumpH5) message.getBody();
        handleAllCommon(holder.tvTime, position, currentTimeStr, sendTimeStr);
        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getContent());
        holder.itemView.findViewById(R.id.chat_article_linear).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.bottom_container).setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            Launcher.Companion.enterX5WebActivity(msg.getUrl());
        });
    }

    /**
     * Binds a plain common message with title and content only; the extra containers are hidden
     * and there is no tap action.
     */
    private void handleCommon(CommonHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgCommon msg = (MsgCommon) message.getBody();
        handleAllCommon(holder.tvTime, position, currentTimeStr, sendTimeStr);
        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getContent());
        holder.itemView.findViewById(R.id.chat_article_linear).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.bottom_container).setVisibility(View.GONE);
        // Clearing the listener matters because the holder may have been used for a jump message
        // whose listener would otherwise still open a page.
        holder.itemView.setOnClickListener(null);
    }

    /**
     * Binds a business operation message: the first content entry becomes the content text, the
     * containers are hidden, and a tap opens the house detail for the object key with an empty
     * third argument.
     */
    private void handleBusinessOperation(CommonHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgBusinessOperation msg = (MsgBusinessOperation) message.getBody();
        handleAllCommon(holder.tvTime, position, currentTimeStr, sendTimeStr);
        holder.tvTitle.setText(msg.getTitle());
        // The content is set only when the list has at least one entry, which also avoids an index
        // error on an empty list.
        if (!msg.getContent().isEmpty()) {
            holder.tvContent.setText(msg.getContent().get(0));
        }
        holder.itemView.findViewById(R.id.chat_article_linear).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.bottom_container).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Launcher.Companion.enterHouseDetail(HouseType.valueOf(msg.getHouseType()), msg.getPkObject(), "", 8, false);
        });
    }

    /**
     * Binds a multi-article message: the lead image with rounded corners and title open the lead
     * URL on tap, and each extra article becomes a child view built by MultiArticleAdapter.
     */
    private void handleMultiCMS(CmsMultHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgMultiCMS messageegg = (MsgMultiCMS) message.getBody();
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        ImageLoader.getInstance().with(context)
                .load(messageegg.getImagePath())
                .placeholder(R.drawable.ic_loading)
                .roundCorners(10)
                .error(R.drawable.ic_loading)
                .into(holder.ivChatArticleImage);
        holder.tvChatArticleTitle.setText(messageegg.getTitle());
        String pkPushRecord = messageegg.getPkPushRecord();
        holder.rlChatArticle.setOnClickListener(v -> Launcher.Companion.enterX5WebActivity(messageegg.getUrl()));
        // parseMultiContent never returns null, so the null check below is redundant; an empty
        // result hides the article container.
        ArrayList<Map<String, String>> listInfo = parseMultiContent(messageegg.getMultiContent());

        if (listInfo != null && listInfo.size() > 0) {
            // Old children are removed before adding new ones because the holder may be recycled
            // from another multi-article message.
            holder.rvAritcles.removeAllViews();
            holder.rvAritcles.setVisibility(View.VISIBLE);
            for (int i = 0; i < listInfo.size(); i++) {
                // Each child gets the push record key, its own index and the index of the last
                // entry, for example 0, 1 and 2 with last index 2 for three articles.
                View child = new MultiArticleAdapter(context, pkPushRecord, i, listInfo.size() - 1)
                        .setData(listInfo.get(i))
                        .buildView();
                holder.rvAritcles.addView(child);
            }
        } else {
            holder.rvAritcles.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a single CMS article: the time label, the card top with image, date and title, and the
     * description; a tap marks the push record read and then opens the article URL.
     */
    private void handleCMS(CmsHoler holer, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgCMS messageegg = (MsgCMS) message.getBody();
        String title = messageegg.getTitle();
        String imagePath = messageegg.getImagePath();
        String description = messageegg.getDescription();
        String url = messageegg.getUrl();
        handleAllCommon(holer.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        handleCmsTop(holer.ivChatArticleImage, holer.tvChatArticleTime, holer.tvChatArticleTitle, sendTimeStr, imagePath, title);
        holer.tvChatArticleContent.setText(description);
        holer.rlChatArticle.setOnClickListener(v -> {
            // The read mark is sent before navigating and is not awaited; an empty push record key
            // makes setReadedStatus do nothing.
            setReadedStatus(messageegg.getPkPushRecord());
            Launcher.Companion.enterX5WebActivity(url);
        });
    }

    /**
     * Binds a questionnaire invitation into the article layout with a fixed icon, a fixed title
     * and a greeting built from the session user name; a tap opens the questionnaire URL with the
     * web menu hidden.
     */
    private void handleQuestionnaire(CmsHoler holer, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgQuestionnaire msg = (MsgQuestionnaire) message.getBody();
        String url = msg.getUrl();
        handleAllCommon(holer.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        holer.ivChatArticleImage.setImageResource(R.drawable.icon_questionnaire);
        // Same year rule as handleCmsTop, repeated here because the image comes from a resource
        // rather than through handleCmsTop.
        try {
            Calendar calendarNow = DateUtils.Companion.getCalendar();
            Date sendDate = DateUtils.Companion.getDateFormat().parse(sendTimeStr);
            Calendar calendarSend = Calendar.getInstance();
            calendarSend.setTime(sendDate);
            boolean isSameYear = calendarNow.get(Calendar.YEAR) == (calendarSend.get(Calendar.YEAR));
            if (!isSameYear) {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("yyyy年MM月dd日", sendDate);
                holer.tvChatArticleTime.setText(sendMonthDayTime);

            } else {
                String sendMonthDayTime = DateUtils.Companion.getTimeByFormat("MM月dd日", sendDate);
                holer.tvChatArticleTime.setText(sendMonthDayTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holer.tvChatArticleTime.setText(sendTimeStr);

        }
        holer.tvChatArticleTitle.setText("培训评价邀请函");
        holer.tvChatArticleContent.setText(Session.getUserName() + "经理您好，诚挚地邀请您对我的培训服务作出评价！");
        holer.rlChatArticle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("msg", url);
            bundle.putBoolean("isHideMenu", true);
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        });
    }

    /**
     * Binds an app usage authorization request into the article layout; a tap extracts the chat
     * message key from the URL and opens the confirmation screen with it.
     */
    private void handleAuthorApply(CmsHoler holer, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgAuthorApply messageegg = (MsgAuthorApply) message.getBody();
        String title = messageegg.getTitle();
        String imagePath = messageegg.getImagePath();
        String description = messageegg.getDescription();
        String url = messageegg.getUrl();
        handleAllCommon(holer.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        handleCmsTop(holer.ivChatArticleImage, holer.tvChatArticleTime, holer.tvChatArticleTitle, sendTimeStr, imagePath, title);
        holer.tvChatArticleContent.setText(description);
        holer.rlChatArticle.setOnClickListener(v -> {

            // The key follows "PKChatMessage=" in the URL; a URL without that marker gets a
            // warning toast and opens nothing.
            String key = "PKChatMessage=";
            int startPosition = url.indexOf(key);
            if (startPosition < 0) {
                ToastUtils.showWarnMsg(context, "APP使用申请消息异常");
                return;
            } else {
                startPosition += key.length();
                // The expected key length is taken from the length of a UUID-shaped template, so
                // exactly that many characters after the marker are taken.
                int pkPushRecordLength = "00000000-0000-0000-0000-000000000000".length();
                // When the URL ends before a full key fits, an empty string is used instead, so
                // substring never runs past the end; the UUID check below then decides whether to
                // continue.
                String pkChatMessage = url.length() >= startPosition + pkPushRecordLength ? url.substring(startPosition, startPosition + pkPushRecordLength) : "";
                // Only a value that passes isUUID is forwarded; anything else gets a warning
                // toast.
                if (!StringExtensionsKt.isUUID(pkChatMessage)) {
                    ToastUtils.showWarnMsg(context, "APP使用申请消息ID异常");
                    return;
                }
                Intent intent = new Intent(context, ConfirmAuthorizationActivity.class);
                intent.putExtra("pkChatMessage", pkChatMessage);
                context.startActivity(intent);
            }
        });
    }

    // 处理好友关系变更的消息，主要就是同意和拒绝变更
    private void handleAddFriend(NoticeHolder holder, MessageBody<IMessage> messageBody, int position, String currentTimeStr) {
        // Status 0 shows the message and resets the toolbar for this row, status 1 appends an
        // accepted note and a blue "点击聊天" link through Html.fromHtml, and status 2 appends an
        // ignored note. The chat tap is attached for every status.
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(messageBody.getTimestamp()));
        MsgAddFriend message = (MsgAddFriend) messageBody.getBody();
        handleAllCommon(holder.tvSendtime, position, currentTimeStr, sendTimeStr);
        // The toolbar receives the message, the list widget and the position so it can act on this
        // specific row.
        if (message.getStatus() == 0) {
            holder.tvChatcontent.setText(message.getMessage());
            holder.toolbar.resetToolbarStatus(messageBody, xRecyclerView, position);
        } else if (message.getStatus() == 1) {
            String awardStr = message.getMessage() + "（已同意）。";
            Spanned spanner = Html.fromHtml(awardStr + "<font color = '#0F8CFF'>点击聊天</font>");
            holder.tvChatcontent.setText(spanner);
        } else if (message.getStatus() == 2) {
            holder.tvChatcontent.setText(message.getMessage() + "（已忽略）。");
        }
        // Before opening the chat the friendship is checked in the local database; if no row is
        // found the user is told they were removed and no chat opens.
        holder.tvChatcontent.setOnClickListener(v -> {
            if (isMineFriend(message.getPkUserFriend())) {
                Intent intent = new Intent(context,
                        ChatActivity.class);
                intent.putExtra("friendUserId", message.getPkUserFriend());
                intent.putExtra("chatType", 1);
                context.startActivity(intent);
            } else {
                ToastUtils.showShortMsg(context, "操作失败！您已被好友删除，请重新添加好友！");
            }
        });
    }

    /**
     * Returns true when the local friends table holds at least one row pairing the session user
     * with the given friend id; a null id is turned into the text "null" by String.valueOf.
     */
    public boolean isMineFriend(String friendId) {
        // 转义单引号，防止拼接到查询条件中的值破坏语句
        String userID = String.valueOf(Session.getPKUser()).replace("'", "''");
        String safeFriendId = String.valueOf(friendId).replace("'", "''");
        // The condition is passed as raw SQL text to SQLiteManager.queryRaw, so the quote doubling
        // above is what keeps an apostrophe in either id from ending the literal early.
        List<SNSUserFriends> list = SQLiteManager.queryRaw(SNSUserFriends.class, "WHERE PKUser='" + userID + "' AND PKUserFriend='" + safeFriendId + "'");
        return list.size() > 0;
    }

    /**
     * Binds a house distribution notice as one text: the description colored as normal text
     * followed by a blue, clickable "点击查看" suffix that opens either a single listing or a batch
     * view.
     */
    private void handleHouse(final HouseHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgDistributeHouse houseMessage = (MsgDistributeHouse) message.getBody();
        handleAllCommon(holder.tvSendtime, position, currentTimeStr, sendTimeStr);
        // The suffix is exactly four characters, which the spans below rely on; for a
        // one-character description the text is 7 characters long and the link covers indexes 3 to
        // 7.
        String house = houseMessage.getDescription() + "。 点击查看";
        SpannableString spanner = new SpannableString(house);
        // The first span colors the last four characters blue and the second colors everything
        // before them with the normal message color.
        spanner.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.time_blue_tag_selected)), spanner.length() - 4, spanner.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanner.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.text_message)), 0, spanner.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click logic reads the business type: 0 to 2 are treated as house listings and 3 to 5
        // as demands, the latter passed on after subtracting 3.
        spanner.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                int houseType = houseMessage.getBusinessType();
                boolean isPriCommunity = Session.getEnabledPriCommunity();
                // An amount above 1 is a batch. Handling runs only when the context is an
                // Activity, which is finished first; without an operation key an event asks the
                // main frame to switch tabs, otherwise the matching distribution screen opens with
                // the operation key and amount.
                if (houseMessage.getAmount() > 1) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                        // For demands the type index sent on is business type minus 3, for example
                        // 4 becomes 1.
                        if (houseType >= 3 && houseType <= 5) {//需求
                            if (houseMessage.getPkOperation() == null) {
                                ((Activity) context).finish();
                                EventBus.getDefault().post(new ReBackToMainFrame(4, houseMessage.getBusinessType() - 3, 1));
                            } else {
                                Launcher.Companion.enterDistributeDemandShowActivity(houseMessage.getPkOperation(), houseMessage.getBusinessType() - 3, houseMessage.getAmount());
                            }
                        } else {
                            if (houseMessage.getPkOperation() == null) {
                                ((Activity) context).finish();
                                EventBus.getDefault().post(new ReBackToMainFrame(1, houseType, 0));
                            } else {
                                Launcher.Companion.enterDistributeHouseShowActivity(houseMessage.getPkOperation(), houseType, isPriCommunity ? 1 : 0, houseMessage.getAmount());
                            }
                        }
                    }
                } else {
                    // A single item opens the house detail for types up to 2 and the demand detail
                    // for 3 to 5; larger types do nothing.
                    if (houseType <= 2) {
                        Launcher.Companion.enterHouseDetail(HouseType.valueOf(houseMessage.getBusinessType()),
                                "", houseMessage.getPkObject(), 13, false);
                    } else if (houseType <= 5) {
                        ARouter.getInstance().build("/demand/detail/activity")
                                .withInt("houseType", houseMessage.getBusinessType() - 3)
                                .withString("pkCompanyDemand", houseMessage.getPkObject())
                                .navigation();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, spanner.length() - 4, spanner.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        holder.tvChatcontent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvChatcontent.setHighlightColor(Color.WHITE);//设置高亮色为白色
        holder.tvChatcontent.setText(spanner);
    }

    /**
     * Binds a coin change notice with its description and a signed amount; a tap opens the record
     * detail for the message's type.
     */
    private void handleDalvedorCoin(IntegralHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        MsgDalvedorCoin messageegg = (MsgDalvedorCoin) message.getBody();
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTimeStr);

        // Visibility is reset first because the default branch below may have hidden the amount on
        // a recycled holder.
        holder.tvAmount.setVisibility(View.VISIBLE);
        holder.tvDescription.setText(messageegg.getDescription());
        holder.itemView.setOnClickListener(v -> {
            RecordDetailActivity.startActivity(context, messageegg.getType());
        });
        // Types 0 and 1 show a blue "+amount", type 2 a red "-amount", for example amount 20 with
        // type 2 shows "-20"; any other type hides the amount but keeps its space.
        switch (messageegg.getType()) {
            case 0:
            case 1:
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.textblue));
                holder.tvAmount.setText(String.format("+%d", messageegg.getAmount()));
                break;
            case 2:
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.textcolor_red));
                holder.tvAmount.setText(String.format("-%d", messageegg.getAmount()));
                break;
            default:
                holder.tvAmount.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Binds a report card whose content highlights the text between the first 【 and the first 】
     * and drops both markers; a tap opens the report page for the report id.
     */
    private void handleReportMark(AttendanceHolder holder, MessageBody<IMessage> message, int position, String currentTimeStr) {
        MsgReportMark messageegg = (MsgReportMark) message.getBody();
        if (messageegg == null) return;
        String content = messageegg.getContent();

        // 在content中，使用 【】 这两个符号把重要的内容包括起来，格式化的时候，高亮显示
        // 这里的格式化作用于【】以内的内容
        // 为了防止将【】也格式化，所以要找到【】的 index，拆分字符串高亮 和 去除【】
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // Example: "ab【cd】e" gives header 2 and footer 5, so the span covers "【cd". Deleting the 【
        // shifts it to cover "cd", and deleting at footer - 1 removes the 】, leaving "abcde" with
        // "cd" highlighted.
        int headerIndex = content.indexOf("【");
        int footerIndex = content.indexOf("】");
        // Highlighting runs only when both markers are found past index 0; the second delete at
        // footer - 1 assumes the 】 comes after the 【.
        if (headerIndex > 0 && footerIndex > 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.textblue)), headerIndex, footerIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.delete(headerIndex, headerIndex + 1);
            spannableString.delete(footerIndex - 1, footerIndex);
        }

        // The time label is set after the content is built, using the same comparison with the
        // previous message as the other handlers.
        String sendTimeStr = DateUtils.Companion.getDateFormat().format(new Date(message.getTimestamp()));
        handleAllCommon(holder.tvArticleSendtime, position, currentTimeStr, sendTimeStr);
        holder.tvChatArticleContent.setText(spannableString);
        holder.tvChatArticleTitle.setText(messageegg.getTitle());

        //打开js网页
        holder.itemView.setOnClickListener(v -> {
            // The report URL is built at tap time from the session's user and city code and the
            // message's report id.
            String url = Constants.VSHOW_SERVER + "mEstate/#/report/detail?_pkUser=" + Session.getPKUser() + "&cityCode=" + Session.getCityCode() + "&estateReportID=" + messageegg.getReportId();
            Launcher.Companion.enterX5WebActivity(url);
        });
    }

    /**
     * A list that was never set counts as empty, so the RecyclerView renders nothing before
     * setData.
     */
    @Override
    public int getItemCount() {
        return serverMsgs != null ? serverMsgs.size() : 0;
    }

    /**
     * Marks a push record as read on the server with status "1", fired on the IO scheduler without
     * waiting for a result; an empty or null key sends nothing. It is static, so it can be called
     * without an adapter instance.
     */
    public static void setReadedStatus(String pkPushRecord) {
        if (TextUtils.isEmpty(pkPushRecord)) return;
        RxHttp.getInstance().getDalvedorServer().setReadedStatus(pkPushRecord, "1")
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Holder for college ticket messages; mLlCard is the tappable card, found through the
     * rl_chat_article id.
     */
    private static class CollegeTicketHolder extends RecyclerView.ViewHolder {

        private final TextView tvSendTime;
        private final TextView tvMsgTitle;
        private final TextView tvMsgContent;
        private final LinearLayout mLlCard;

        public CollegeTicketHolder(View itemView) {
            super(itemView);
            tvSendTime = itemView.findViewById(R.id.tvSendTime);
            tvMsgTitle = itemView.findViewById(R.id.tvMsgTitle);
            tvMsgContent = itemView.findViewById(R.id.tvMsgContent);
            mLlCard = itemView.findViewById(R.id.rl_chat_article);
        }
    }
}
