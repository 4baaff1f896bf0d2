/*
 * Shows assistant notifications (statistics summaries, praise notices and system notices about
 * entrusts, visit appointments, raffles and feedback) in a RecyclerView. getItemViewType maps each
 * message type code to a layout resource id, and onCreateViewHolder uses that id both to inflate
 * the row and to pick the holder class. onBindViewHolder casts the holder and message body by the
 * same type code, hands them to a per-type handle method, and then decides whether the row's send
 * time shows. The Context is cached in onCreateViewHolder, and the handlers and their click
 * listeners rely on it.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvedor.module.biz.message.stastic.view.AssistantStatisticActivity;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MsgMicroEntrust;
import com.dalvedor.module.sdk.domain.messages.MsgMicroFeedback;
import com.dalvedor.module.sdk.domain.messages.MsgMicroLuckDraw;
import com.dalvedor.module.sdk.domain.messages.MsgMicroStatistic;
import com.dalvedor.module.sdk.domain.messages.MsgMicroStatistics;
import com.dalvedor.module.sdk.domain.messages.MsgMicroUpvote;
import com.dalvedor.module.sdk.domain.messages.MsgOrderHouse;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.chat.view.activity.AsisstantStatisticsActivity;
import com.dalvedor.soft.android.chat.view.activity.PraiseActivity;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Unlike RecyclerView's usual int view types, the view type here is a layout resource id, so every
 * layout returned by getItemViewType must also have a branch in onCreateViewHolder, or it falls
 * back to DefaultHolder and the cast in onBindViewHolder fails.
 */
public class ChatAssistantAdapter extends ChatAdapterBuilder.ChatAdapterBaseAdapter<MessageBody<IMessage>> {
    /**
     * Kept by reference from setData and read by position in every callback; null until setData is
     * called.
     */
    private List<MessageBody<IMessage>> assistantMsgs;
    /**
     * Set from the parent on each onCreateViewHolder call and used later for strings, colors and
     * starting activities, so it must be set before any bind.
     */
    private Context context;

    public ChatAssistantAdapter() {
    }

    /**
     * The list is kept as is and not copied; the caller has to notify the adapter itself so the
     * change is displayed.
     */
    public void setData(List<MessageBody<IMessage>> messageBodies) {
        this.assistantMsgs = messageBodies;
    }

    /**
     * A message whose body is null, or whose type code is not listed, gets the default layout;
     * codes 203 to 206 share the system message layout and differ only in how they are bound.
     */
    public int getItemViewType(int position) {
        if (this.assistantMsgs.get(position).getBody() == null) return R.layout.chat_assistant_default;
        switch (this.assistantMsgs.get(position).getBody().getMessageType()) {
            case 202:
                return R.layout.chat_praise;
            case 201:
                return R.layout.chat_statistic;
            case 203:
                return R.layout.item_chat_system_message;
            case 204:
                return R.layout.item_chat_system_message;
            case 205:
                return R.layout.item_chat_system_message;
            case 206:
                return R.layout.item_chat_system_message;
            case 207:
                return R.layout.chat_statistics;
            default:
                return R.layout.chat_assistant_default;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView always creates a holder before binding it, so caching here makes the
        // context available to every handle method.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // A switch on resource ids works because the view type is the layout id itself; unlisted
        // layouts, including the default one, drop through to DefaultHolder.
        switch (viewType) {
            case R.layout.chat_praise:
                return new PraiseHolder(view);
            case R.layout.chat_statistic:
                return new StatisticHolder(view);
            case R.layout.chat_statistics:
                return new StatisticHolders(view);
            case R.layout.item_chat_system_message:
                return new SystemMessageHolder(view);
        }
        return new DefaultHolder(view);
    }

    /**
     * Binds by message type code, not by holder class, so the casts below succeed only while these
     * codes stay in step with getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // A recycled holder may have been hidden by an earlier failed bind, so visibility is
            // restored before binding again.
            holder.itemView.setVisibility(View.VISIBLE);
            MessageBody<IMessage> body = assistantMsgs.get(position);
            // At position 0 there is no previous message, so the item is compared with itself;
            // handleAllCommon shows the time at position 0 anyway.
            MessageBody<IMessage> prevBody = assistantMsgs.get(position);
            if (position > 0) {
                prevBody = assistantMsgs.get(position - 1);
            }
            // Null bodies use the default layout, which has no fields to bind and no send time to
            // format.
            if (body.getBody() == null) return;
            // Stays null for unlisted type codes, which makes handleAllCommon return without doing
            // anything.
            TextView tvSendTime = null;
            switch (body.getBody().getMessageType()) {
                case 201:
                    tvSendTime = ((StatisticHolder) holder).tvSendtime;
                    handleStatistic((StatisticHolder) holder, (MsgMicroStatistic) body.getBody());
                    break;
                case 207:
                    tvSendTime = ((StatisticHolders) holder).tvSendtime;
                    handleStatistics((StatisticHolders) holder, (MsgMicroStatistics) body.getBody());
                    break;
                case 202:
                    tvSendTime = ((PraiseHolder) holder).tvSendtime;
                    handlePraise((PraiseHolder) holder, body);
                    break;
                case 203:
                    tvSendTime = ((SystemMessageHolder) holder).tvSendtime;
                    handleEntrust((SystemMessageHolder) holder, body);
                    break;
                case 204:
                    tvSendTime = ((SystemMessageHolder) holder).tvSendtime;
                    handleAppointVisit((SystemMessageHolder) holder, body);
                    break;
                case 205:
                    tvSendTime = ((SystemMessageHolder) holder).tvSendtime;
                    handleRaffle((SystemMessageHolder) holder, body);
                    break;
                case 206:
                    tvSendTime = ((SystemMessageHolder) holder).tvSendtime;
                    handleFeedback((SystemMessageHolder) holder, body);
                    break;
            }
            // A missing timestamp is treated as the current time, so such a message is compared as
            // if it were just sent.
            long prevTime = prevBody.getTimestamp() == null ? new Date().getTime() : prevBody.getTimestamp();
            long curtime = body.getTimestamp() == null ? new Date().getTime() : body.getTimestamp();
            // Both times are turned into text here and parsed again in handleAllCommon, so this
            // pattern and the format used for parsing there must agree, or the parse fails and the
            // time's visibility is left as it was.
            String preTimeText = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(prevTime));
            String timeText = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(curtime));
            handleAllCommon(tvSendTime, position, preTimeText, timeText);
        } catch (Exception e) {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a type 201 statistics message; the personal share and chat blocks depend on the login
     * mode, and the delegate figures only show for delegate logins.
     */
    private void handleStatistic(StatisticHolder holder, MsgMicroStatistic statistic) {
        // In alone mode both personal blocks are hidden, and their click listeners are left as
        // they were from any earlier bind.
        if (SharePrefManager.Companion.getLoginSp().isAlone()) {
            holder.llMineShare.setVisibility(View.GONE);
            holder.llMineTalk.setVisibility(View.GONE);
        } else {
            holder.llMineShare.setVisibility(View.VISIBLE);
            holder.llMineTalk.setVisibility(View.VISIBLE);
            // Tapping opens PraiseActivity with 1 for the share block or 2 for the chat block,
            // passing only the day part of the statistics date.
            holder.llMineShare.setOnClickListener(view -> {
                String date = getDate(statistic.getStatisticsDate());
                PraiseActivity.enterActivity(context, 1, date);
            });
            holder.llMineTalk.setOnClickListener(view -> {
                String date = getDate(statistic.getStatisticsDate());
                PraiseActivity.enterActivity(context, 2, date);
            });
        }
        // The entrust section and the overall data block are only shown and filled for delegate
        // logins; otherwise the whole data block is hidden.
        if (SharePrefManager.Companion.getLoginSp().isDelegate()) {
            holder.tvDataToady.setText(statistic.getStatisticsDate());
            long entrustRegisterCount = getEntrustAmount(statistic.getDelegateRentCount());
            long entrustRegisterCount2 = getEntrustAmount(statistic.getDelegateSellCount());
            long entrustRegisterCount3 = getEntrustAmount(statistic.getDelegateRentRegisterCount());
            // The four counts arrive as strings and are summed after parsing, where text that is
            // not a number counts as 0, e.g. "3", "2", "x" and "1" give 6.
            long entrustCount = entrustRegisterCount + entrustRegisterCount2 + entrustRegisterCount3 + getEntrustAmount(statistic.getDelegateSellRegisterCount());
            // The block appears only when at least one count parses to a positive number; the
            // detail fields show the raw strings, not the parsed values.
            if (entrustCount > 0) {
                holder.llEntrust.setVisibility(View.VISIBLE);
                holder.tvEntrustTotal.setText(String.valueOf(entrustCount));
                holder.tvRegisterBuy.setText(statistic.getDelegateSellRegisterCount());
                holder.tvRegisterRent.setText(statistic.getDelegateRentRegisterCount());
                holder.tvEntrustRent.setText(statistic.getDelegateRentCount());
                holder.tvEntrustSale.setText(statistic.getDelegateSellCount());
            } else {
                holder.llEntrust.setVisibility(View.GONE);
                // With nothing to show, the block is hidden and the total shows "--".
                holder.tvEntrustTotal.setText("--");
            }
            holder.tvTalkTotal.setText(statistic.getImChatUserCount());
            holder.tvWzTotalAccess.setText(statistic.getWeizhanVisitCount());
            holder.tvShareTotalAccess.setText(statistic.getWeizhanIShareCount());
            holder.llData.setOnClickListener(view -> {
                AsisstantStatisticsActivity.enterActivity(context, getDate(statistic.getStatisticsDate()));
            });
            holder.llData.setVisibility(View.VISIBLE);
        } else {
            holder.llData.setVisibility(View.GONE);
        }
        // These four cells are filled whatever the login mode; each pairs a value with a label
        // styled by handleData.
        holder.tvShareAccess
                .setText(handleData(statistic.getWeizhanIShareCountAgent(), context.getString(R.string.label_statistic_access)));
        holder.tvShareRank
                .setText(handleData(String.valueOf(statistic.getWeizhanIShareRank()), context.getString(R.string.label_statistic_rank)));
        holder.tvTalkAccess
                .setText(handleData(String.valueOf(statistic.getImChatUserCountAgent()), context.getString(R.string.label_statistic_customer_num)));
        holder.tvTalkRank
                .setText(handleData(String.valueOf(statistic.getImChatUserRank()), context.getString(R.string.label_statistic_rank)));
    }

    /**
     * Binds a type 207 statistics message; each numeric figure that is exactly 0 is shown as "--"
     * instead of the number.
     */
    private void handleStatistics(StatisticHolders holders, MsgMicroStatistics statistic) {
            // In alone mode the personal rank and count fields are neither hidden nor filled, so a
            // recycled holder keeps its earlier text in them.
            if (SharePrefManager.Companion.getLoginSp().isAlone()) {
                holders.llMineShare.setVisibility(View.GONE);
                holders.llMineTalk.setVisibility(View.GONE);
            } else {
                // A rank of 0 means no rank, so the placeholder is shown, e.g. 0 shows "--" and 4
                // shows "4".
                if (statistic.getMyIShareRank() == 0) {
                    holders.tvShareRankCount.setText("--");
                } else {
                    holders.tvShareRankCount.setText(String.valueOf(statistic.getMyIShareRank()));
                }
                if (statistic.getMyIShareVisit() == 0) {
                    holders.tvShareAccessCount.setText("--");
                } else {
                    holders.tvShareAccessCount.setText(String.valueOf(statistic.getMyIShareVisit()));
                }
                if (statistic.getMyChatIMUserRank() == 0) {
                    holders.tvTalkRankCount.setText("--");
                } else {
                    holders.tvTalkRankCount.setText(String.valueOf(statistic.getMyChatIMUserRank()));
                }
                if (statistic.getMyChatIMUserCount() == 0) {
                    holders.tvTalkAccessCount.setText("--");
                } else {
                    holders.tvTalkAccessCount.setText(String.valueOf(statistic.getMyChatIMUserCount()));
                }
                holders.llMineShare.setVisibility(View.VISIBLE);
                holders.llMineTalk.setVisibility(View.VISIBLE);
                holders.llMineShare.setOnClickListener(view -> {
                    String date = getDate(statistic.getStaDate());
                    PraiseActivity.enterActivity(context, 1, date);
                });
                holders.llMineTalk.setOnClickListener(view -> {
                    String date = getDate(statistic.getStaDate());
                    PraiseActivity.enterActivity(context, 2, date);
                });
            }
            // Unlike the zero checks below, the date text is set as it comes.
            holders.tvDataToady.setText(statistic.getStaDate());
            if (statistic.getTotalVisitCount() == 0) {
                holders.tvTotalpv.setText("--");
            } else {
                holders.tvTotalpv.setText(String.valueOf(statistic.getTotalVisitCount()));
            }
            if (statistic.getImChatUser() == 0) {
                holders.tvChatNumber.setText("--");
            } else {
                holders.tvChatNumber.setText(String.valueOf(statistic.getImChatUser()));
            }
            if (statistic.getShareCountSta() == 0) {
                holders.tvShareTimes.setText("--");
            } else {
                holders.tvShareTimes.setText(String.valueOf(statistic.getShareCountSta()));
            }
            if (statistic.getDelegateTotal() == 0) {
                holders.tvEntrustNumber.setText("--");
            } else {
                holders.tvEntrustNumber.setText(String.valueOf(statistic.getDelegateTotal()));
            }
            if (statistic.getRoadMapVisitorCount() == 0) {
                holders.tvVisitors.setText("--");
            } else {
                holders.tvVisitors.setText(String.valueOf(statistic.getRoadMapVisitorCount()));
            }
            if (statistic.getAppointmentCount() == 0) {
                holders.tvOrderNumber.setText("--");
            } else {
                holders.tvOrderNumber.setText(String.valueOf(statistic.getAppointmentCount()));
            }
            if (statistic.getRoadMapAgentHitCount() == 0) {
                holders.tvVisitorAction.setText("--");
            } else {
                holders.tvVisitorAction.setText(String.valueOf(statistic.getRoadMapAgentHitCount()));
            }
            if (statistic.getPhoneTotal() == 0) {
                holders.tvPhoneNumber.setText("--");
            } else {
                holders.tvPhoneNumber.setText(String.valueOf(statistic.getPhoneTotal()));
            }
            // The permission is checked when the block is tapped, not when it is bound, so the
            // outcome reflects the session at tap time; this code runs outside the bind's try
            // block.
            holders.llData.setOnClickListener(view -> {
                // The session's user key is parsed as a UUID for the check; a string that is not a
                // UUID makes UUID.fromString throw.
                if (DalvedorPermission.hasPermission(PermissionType.ViewWeiZhanStatistics, UUID.fromString(Session.getPKUser()))) {
                AssistantStatisticActivity.Companion.enterActivity(context, getDate(statistic.getStaDate()));
                } else ToastUtils.showShortMsg(context, "无权限查看");
            });
    }

    /**
     * Returns the text before the first space, e.g. "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; a
     * string without a space comes back whole.
     */
    private String getDate(String date) {
        String[] split = date.split(" ");
        String reDate = split[0];
        return reDate;
    }

    /**
     * Never throws for bad input: null or text that is not a number makes Long.parseLong throw,
     * which is caught, so the result is 0.
     */
    private long getEntrustAmount(String amount) {
        long enWantCount = 0;
        try {
            enWantCount = Long.parseLong(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enWantCount;
    }

    /**
     * Builds a two-line cell with the value on top and the label below, where only the label gets
     * the accent color and a 10dp text size.
     */
    private SpannableStringBuilder handleData(String topData, String bottomData) {
        String str = String.format(Locale.CHINA, "%s\n%s", topData, bottomData);
        // The spans start at the first place the label occurs, e.g. value "12" and label "Rank"
        // give "12\nRank", start 3 and end 7.
        int topIndex = str.indexOf(bottomData);
        int topLength = bottomData.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
        // CharacterStyle.wrap makes a new wrapper for each call, so every cell gets its own span
        // objects.
        CharacterStyle spanColor = CharacterStyle.wrap(new ForegroundColorSpan(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.chart_online_amount)));
        CharacterStyle spanSize = CharacterStyle.wrap(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 10)));
        // Inclusive-inclusive spans also cover text later inserted at either edge of the label.
        spannableString.setSpan(spanColor, topIndex, topIndex + topLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(spanSize, topIndex, topIndex + topLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Binds a type 204 message about a visit appointment with fixed title and body text, and
     * customer details from the order.
     */
    private void handleAppointVisit(SystemMessageHolder systemHolder, MessageBody<IMessage> body) {
        MsgOrderHouse orderHouse = (MsgOrderHouse) body.getBody();
        systemHolder.tvSystemTitle.setText(R.string.label_statistic_appoint_visit);
        systemHolder.tvContent.setText("刚刚有客户预约了看房, 请尽快处理");
        // Requires a non-null timestamp, because unboxing a null Long throws here and the bind's
        // catch then hides the row.
        String timeText = DateUtils.Companion.getMonthDayFormat().format(new Date(body.getTimestamp()));
        systemHolder.tvSystemTime.setText(timeText);
        systemHolder.tvFromType.setText("来源：" + orderHouse.getFromType());
        systemHolder.tvCustomerName.setText("客户：" + orderHouse.getCustomerName());
        systemHolder.tvCustomerPhone.setText("电话：" + orderHouse.getCellphone());
        systemHolder.tvExtra.setText("详情");
        // System holders are shared by types 203 to 206, so each handler sets the trailing arrow
        // and the click listener explicitly, and a recycled row never keeps another type's arrow
        // or tap action.
        systemHolder.tvExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.dalvedor.module.biz.mine.R.drawable.module_mine_ic_center_arrow_right, 0);
        // Tapping opens the order detail for the order's object key.
        systemHolder.llSystem.setOnClickListener(view -> Launcher.Companion.enterOrderHouseDetailActivity(orderHouse.getPkObject()));
    }

    /**
     * Binds a type 205 raffle notice; the content text ends with the prize the customer won.
     */
    private void handleRaffle(SystemMessageHolder systemHolder, MessageBody<IMessage> body) {
        MsgMicroLuckDraw msgMicroLuckDraw = (MsgMicroLuckDraw) body.getBody();
        systemHolder.tvSystemTitle.setText(R.string.label_assistant_raffle);
        systemHolder.tvContent.setText("有客户参与了大转盘抽奖并抽中了" + msgMicroLuckDraw.getRaffleResult());
        String timeText = DateUtils.Companion.getMonthDayFormat().format(new Date(body.getTimestamp()));
        systemHolder.tvSystemTime.setText(timeText);
        systemHolder.tvFromType.setText("来源：" + msgMicroLuckDraw.getFromType());
        systemHolder.tvCustomerName.setText("客户：" + msgMicroLuckDraw.getCustomerName());
        systemHolder.tvCustomerPhone.setText("电话：" + msgMicroLuckDraw.getCellphone());
        systemHolder.tvExtra.setText("请至微站管理后台【抽奖管理】模块及时处理");
        // Clears the arrow and the tap action that an earlier appointment or entrust bind may have
        // left on this recycled holder.
        systemHolder.tvExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        systemHolder.llSystem.setOnClickListener(null);
    }

    /**
     * Binds a type 203 entrust message, whose title and content come from the message instead of
     * fixed strings.
     */
    private void handleEntrust(SystemMessageHolder systemHolder, final MessageBody<IMessage> body) {
        MsgMicroEntrust msgMicroEntrust = (MsgMicroEntrust) body.getBody();
        systemHolder.tvSystemTitle.setText(msgMicroEntrust.getTitle());
        systemHolder.tvContent.setText(msgMicroEntrust.getContent());
        String timeText = DateUtils.Companion.getMonthDayFormat().format(new Date(body.getTimestamp()));
        systemHolder.tvSystemTime.setText(timeText);
        systemHolder.tvFromType.setText("来源：" + msgMicroEntrust.getFromType());
        systemHolder.tvCustomerName.setText("客户：" + msgMicroEntrust.getCustomerName());
        systemHolder.tvCustomerPhone.setText("电话：" + msgMicroEntrust.getCellphone());
        systemHolder.tvExtra.setText("详情");
        systemHolder.tvExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.dalvedor.module.biz.mine.R.drawable.module_mine_ic_center_arrow_right, 0);
        systemHolder.llSystem.setOnClickListener(view -> {
            String pkObject = msgMicroEntrust.getPkObject();
            // Object types 1 and 3 open rent pages and 2 and 4 open second-hand pages; 1 and 2
            // open a house detail, 3 and 4 a demand detail, and any other value makes the tap do
            // nothing.
            switch (msgMicroEntrust.getObjectType()) {
                case 1:
                    enterShareHouseDetailActivity(HouseType.Rent, pkObject);
                    break;
                case 2:
                    enterShareHouseDetailActivity(HouseType.Second, pkObject);
                    break;
                case 3:
                    enterDemandDetail(HouseType.Rent, pkObject);
                    break;
                case 4:
                    enterDemandDetail(HouseType.Second, pkObject);
                    break;
            }
        });
    }

    /**
     * Binds a type 206 feedback message, using the feedback's user name and contact number as the
     * customer fields.
     */
    private void handleFeedback(SystemMessageHolder systemHolder, MessageBody<IMessage> body) {
        MsgMicroFeedback msgMicroFeedback = (MsgMicroFeedback) body.getBody();
        systemHolder.tvSystemTitle.setText(R.string.label_title_feedback);
        systemHolder.tvContent.setText(msgMicroFeedback.getFeedbackContent());
        String timeText = DateUtils.Companion.getMonthDayFormat().format(new Date(body.getTimestamp()));
        systemHolder.tvSystemTime.setText(timeText);
        systemHolder.tvFromType.setText("来源：" + msgMicroFeedback.getFromType());
        systemHolder.tvCustomerName.setText("客户：" + msgMicroFeedback.getUserName());
        systemHolder.tvCustomerPhone.setText("电话：" + msgMicroFeedback.getContractNumber());
        systemHolder.tvExtra.setText("请至电脑客户端【信息管理】模块及时处理");
        systemHolder.tvExtra.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // Has no tap action, and it clears any listener left from an earlier bind of this holder.
        systemHolder.llSystem.setOnClickListener(null);
    }

    /**
     * The key is passed to Launcher's house detail in its third argument, with the second left
     * null and the fixed values 8 and false.
     */
    private void enterShareHouseDetailActivity(HouseType houseType, String pkUser) {
        Launcher.Companion.enterHouseDetail(houseType, null, pkUser, 8,false);
    }

    /**
     * Opens the demand detail route through ARouter, passing the house type as its int value and
     * the demand key as a string.
     */
    private void enterDemandDetail(HouseType houseType, String pkCompanyDemand) {
        ARouter.getInstance().build("/demand/detail/activity")
                .withInt("houseType", houseType.getValue())
                .withString("pkCompanyDemand", pkCompanyDemand)
                .navigation();
    }

    /**
     * Binds a type 202 praise message: the preview text, the sender's head image and a tap target
     * that opens PraiseActivity.
     */
    private void handlePraise(PraiseHolder holder, MessageBody<IMessage> body) {
        MsgMicroUpvote upvote = (MsgMicroUpvote) body.getBody();

        int enterType = upvote.getUpVoteOrCheerFrom();
        String pkUser = upvote.getPkUserFrom();
        // The timestamp is formatted in full only so that getDate can cut it to its day, which is
        // what PraiseActivity receives.
        String timeText = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", new Date(body.getTimestamp()));
        String praise = upvote.getMessagePreview();
        holder.llPraise.setOnClickListener(view -> {
            // The entry type is read from the message here, unlike the statistics blocks, which
            // pass a fixed 1 or 2.
            PraiseActivity.enterActivity(context, enterType, getDate(timeText));
        });
        holder.tvPraiseContent.setText(praise);
        ImageUtil.Companion.loadHeadImageWithPkUser(holder.ivHead, pkUser);
    }

    // The send time is shown for the first item and when more than five minutes passed since the previous message.
    private void handleAllCommon(TextView tvSendtime, int position, String prevTime, String curTime) {
        // Default rows and null bodies pass a null TextView, so they are skipped here.
        if(TextUtils.isEmpty(curTime)||tvSendtime==null)return;
        // The text is set before parsing, so it still updates when the parse below fails and only
        // the visibility stays stale.
        tvSendtime.setText(DateUtils.formatMessageTime(curTime));
        try {
            Date date2 = DateUtils.Companion.getDateFormat().parse(curTime);
            Date date1 = DateUtils.Companion.getDateFormat().parse(prevTime);
            // The gap in milliseconds between this message and the one above it; a negative gap,
            // from an older message listed later, hides the time.
            long during = date2.getTime() - date1.getTime();
            if (position == 0) {
                tvSendtime.setVisibility(View.VISIBLE);
            } else {
                // The gap must be strictly greater than 300000 ms, e.g. a gap of 6 minutes
                // (360000) shows the time, while exactly 5 minutes or 4 minutes (240000) hides it.
                if (during > 5 * 60 * 1000) {
                    tvSendtime.setVisibility(View.VISIBLE);
                } else {
                    tvSendtime.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports 0 until setData has given a list.
     */
    public int getItemCount() {
        return assistantMsgs != null ? assistantMsgs.size() : 0;
    }

    /**
     * Holder for the default layout; it looks up no views, so nothing is bound on it.
     */
    static class DefaultHolder extends RecyclerView.ViewHolder {
        DefaultHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of the type 201 statistics layout, found once at creation so binding does no
     * lookups.
     */
    static class StatisticHolder extends RecyclerView.ViewHolder {
        TextView tvSendtime;
        TextView tvDataToady;
        TextView tvShareRank, tvShareAccess;
        TextView tvTalkRank, tvTalkAccess;
        LinearLayout llData, llMineShare, llMineTalk;
        TextView tvEntrustTotal, tvEntrustRent, tvEntrustSale, tvRegisterBuy, tvRegisterRent;
        LinearLayout llEntrust;
        TextView tvTalkTotal, tvWzTotalAccess, tvShareTotalAccess;

        public StatisticHolder(View view) {
            super(view);
            tvDataToady = view.findViewById(R.id.tv_data_toady);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvWzTotalAccess = view.findViewById(R.id.tv_wz_total_access);
            tvShareTotalAccess = view.findViewById(R.id.tv_share_total_access);
            tvTalkTotal = view.findViewById(R.id.tv_talk_total);

            tvEntrustTotal = view.findViewById(R.id.tv_entrust_total);
            tvEntrustSale = view.findViewById(R.id.tv_entrust_sale);
            tvEntrustRent = view.findViewById(R.id.tv_entrust_rent);
            tvRegisterBuy = view.findViewById(R.id.tv_register_buy);
            tvRegisterRent = view.findViewById(R.id.tv_register_rent);
            llData = view.findViewById(R.id.ll_data);
            tvShareRank = view.findViewById(R.id.tv_share_rank);
            tvShareAccess = view.findViewById(R.id.tv_share_access);
            llMineShare = view.findViewById(R.id.ll_mine_share);
            tvTalkRank = view.findViewById(R.id.tv_talk_rank);
            tvTalkAccess = view.findViewById(R.id.tv_talk_access);
            llMineTalk = view.findViewById(R.id.ll_mine_talk);
            llEntrust = view.findViewById(R.id.ll_entrust);
        }
    }

    /**
     * Holds the views of the type 207 statistics layout; the visitor count field is found by an id
     * from the mine module's resources.
     */
    static class StatisticHolders extends RecyclerView.ViewHolder {
        TextView tvSendtime;
        TextView tvDataToady;
        TextView tvShareRankCount, tvShareAccessCount;
        TextView tvTalkRankCount, tvTalkAccessCount;
        LinearLayout llData, llMineShare, llMineTalk;
        TextView tvShareRank, tvShareAccess;
        TextView tvTalkRank, tvTalkAccess;
        TextView tvEntrustNumber, tvVisitorAction;
        TextView tvTotalpv, tvPhoneNumber, tvOrderNumber;
        TextView tvChatNumber, tvShareTimes, tvVisitors;

        public StatisticHolders(View view) {
            super(view);
            tvDataToady = view.findViewById(R.id.tv_data_toady);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvTotalpv = view.findViewById(R.id.tvTotalpv);
            tvChatNumber = view.findViewById(R.id.tvChatNumber);
            tvShareTimes = view.findViewById(R.id.tvShareTimes);
            tvEntrustNumber = view.findViewById(R.id.tvEntrustNumber);
            tvVisitors = view.findViewById(com.dalvedor.module.biz.mine.R.id.tvVisitors);
            tvOrderNumber = view.findViewById(R.id.tvOrderNumber);
            tvVisitorAction = view.findViewById(R.id.tvVisitorAction);
            tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber);
            llData = view.findViewById(R.id.ll_data);
            tvShareRank = view.findViewById(R.id.tv_share_rank);
            tvShareAccess = view.findViewById(R.id.tv_share_access);
            tvShareRankCount = view.findViewById(R.id.tv_rank_count);
            tvShareAccessCount = view.findViewById(R.id.tv_share_count);
            llMineShare = view.findViewById(R.id.ll_mine_share);
            tvTalkRank = view.findViewById(R.id.tv_talk_rank);
            tvTalkAccess = view.findViewById(R.id.tv_talk_access);
            tvTalkRankCount = view.findViewById(R.id.tv_talk_count);
            llMineTalk = view.findViewById(R.id.ll_mine_talk);
            tvTalkAccessCount = view.findViewById(R.id.tv_access_count);
        }
    }

    /**
     * Holds the views of the praise layout, including the head image loaded by the sender's user
     * key.
     */
    static class PraiseHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvSendtime;
        TextView tvPraiseContent;
        LinearLayout llPraise;

        PraiseHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvPraiseContent = view.findViewById(R.id.tv_praise_content);
            llPraise = view.findViewById(R.id.ll_praise);
        }
    }

    /**
     * One holder for all four system notice types, 203 to 206, which is why their handlers reset
     * every shared field when binding.
     */
    static class SystemMessageHolder extends RecyclerView.ViewHolder {
        TextView tvSystemTitle;
        TextView tvSystemTime;
        TextView tvSendtime;
        TextView tvContent;
        TextView tvFromType;
        View llSystem;
        TextView tvCustomerName;
        TextView tvCustomerPhone;
        TextView tvExtra;

        public SystemMessageHolder(View view) {
            super(view);
            llSystem = view.findViewById(R.id.ll_system);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvSystemTitle = view.findViewById(R.id.tv_system_title);
            tvSystemTime = view.findViewById(R.id.tv_system_time);
            tvContent = view.findViewById(R.id.tv_system_content);
            tvFromType = view.findViewById(R.id.tv_system_from_type);
            tvCustomerName = view.findViewById(R.id.tv_system_customer_name);
            tvCustomerPhone = view.findViewById(R.id.tv_system_customer_phone);
            tvExtra = view.findViewById(R.id.tv_system_extra);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
        }
    }


}
