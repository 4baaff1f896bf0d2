/*
 * Binds a list of chat messages into a RecyclerView, picking a left or right bubble layout per row
 * by whether the message is addressed to the session user. Each full bind loads the sender avatar,
 * decides whether the send time shows by comparing with the previous row, then dispatches on the
 * body's message type to a handler that shows only that type's views, updates the send-status
 * indicators and attaches a long-press FloatMenu. setData and setReycleView must be called before
 * rows bind or play audio, because getItemCount reads msgs and audio interrupts and deletions
 * notify through the XRecyclerView. Deleting calls the chat message API off the main thread and,
 * on success, removes the row from msgs and from the local MessageRepository.
 */
package com.dalvedor.soft.android.chat.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.biz.message.microChat.utils.FaceConversionUtil;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.IStatusMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.domain.messages.MsgAddFriend;
import com.dalvedor.module.sdk.domain.messages.MsgAudio;
import com.dalvedor.module.sdk.domain.messages.MsgImage;
import com.dalvedor.module.sdk.domain.messages.MsgLink;
import com.dalvedor.module.sdk.domain.messages.MsgText;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils;
import com.dalvedor.module.sdk.ui.popupwindow.FloatMenu;
import com.dalvedor.module.sdk.utils.ChatLinkMovementMethod;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.HyperlinkUtil;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Record.PlayRecordButton;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;
import com.dalvedor.soft.android.housedetail.ImageViewerActivity;
import com.dalvedor.soft.android.presentation.ShareToContactsActivity;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;
import com.tortalor.android.imageloadercore.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends ChatAdapterBuilder.ChatAdapterBaseAdapter<MessageBody<IMessage>> {

    /**
     * Longest side, in pixels, that an image bubble may take; 140dp is converted once when the
     * class loads.
     */
    private static final int PIC_SIZE = DisplayUtil.dp2px(140.0F);

    /**
     * List read by position and shrunk by deleteMessage; it is the caller's list as handed to
     * setData, so changes made elsewhere need a matching notify call.
     */
    private List<MessageBody<IMessage>> msgs;

    /**
     * Taken from the parent in onCreateViewHolder and then used by every handler for Glide, menus,
     * intents and resources; handlerTextMsg casts it to Activity, so the list must be hosted in an
     * Activity.
     */
    private Context context;

    /**
     * Target of notifyItemChanged and notifyItemRemoved; it must be set through setReycleView
     * before a voice playback is interrupted or a delete completes.
     */
    private XRecyclerView xRecyclerView;

    /**
     * One player shared by every voice row, handed to each PlayRecordButton on bind.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * The view type is the layout resource id itself, which onCreateViewHolder inflates directly,
     * so left and right rows never share a holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (isComingLeftMsg(position)) {
            return R.layout.chatting_item_msg_text_left;
        } else {
            return R.layout.chatting_item_msg_text_right;
        }
    }

    @Override
    public void setData(List<MessageBody<IMessage>> msgs) {
        this.msgs = msgs;
    }

    /**
     * True only when a session user exists, the message is not null and its recipient equals that
     * user; a message the user sent, or any row with no session user, goes to the right layout.
     */
    private boolean isComingLeftMsg(int position) {
        final MessageBody<IMessage> messageBody = msgs.get(position);
        return Session.getPKUser() != null && messageBody != null && Session.getPKUser().equals(messageBody.getTo());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View rootView = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ChatHolder(rootView);
    }

    /**
     * Full bind of one row; the sender id and side are captured here so the avatar click reports
     * the values of this bind, and nothing happens on click when no listener is set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatHolder chatHolder = (ChatHolder) holder;
        final MessageBody messageBody = msgs.get(position);
        ImageUtil.Companion.loadHeadImageWithPkUser(chatHolder.ivUserhead, messageBody.getFrom());

        final boolean comingLeftMsg = isComingLeftMsg(position);
        chatHolder.ivUserhead.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onUserPhotoClick(messageBody.getFrom(), comingLeftMsg);
            }
        });

        handleTimestampGroup(messageBody, chatHolder, position);
        handleMessageDetail(messageBody, chatHolder, position);
    }

    /**
     * Partial bind used when a payload is passed, as onPlayInterrupt does with the message; it
     * only stops the voice animation and leaves the rest of the row untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ChatHolder chatHolder = (ChatHolder) holder;
        chatHolder.playRecord.stopAnim();
    }


    /**
     * Shows the formatted send time on the first row, and on later rows only when more than five
     * minutes passed since the previous row; a null timestamp on either message counts as the
     * current time. Example: previous at 10:00:00 and this at 10:04:59 gives 299000 ms and hides
     * it, while 10:05:01 gives 301000 and shows it.
     */
    private void handleTimestampGroup(@NonNull final MessageBody<? extends IMessage> messageBody, @NonNull final ChatHolder holder, int position) {
        Date curDate, preDate;
        MessageBody preMsgBean;
        if (messageBody.getTimestamp() == null) {
            curDate = new Date();
        } else {
            curDate = new Date(Long.valueOf(messageBody.getTimestamp()));
        }
        // The first row compares with itself, giving an interval of 0, but its time is shown
        // anyway below.
        if (position == 0) {
            preMsgBean = msgs.get(position);
        } else {
            preMsgBean = msgs.get(position - 1);
        }
        if (preMsgBean.getTimestamp() == null) {
            preDate = new Date();
        } else {
            preDate = new Date(Long.valueOf(preMsgBean.getTimestamp()));
        }
        // The date is first turned into a fixed-pattern string because formatMessageTime takes
        // that string form.
        String timeByFormat = DateUtils.Companion.getTimeByFormat("yyyy-MM-dd HH:mm:ss", curDate);
        holder.tvSendtime.setText(DateUtils.formatMessageTime(timeByFormat));

        long intervalTime = curDate.getTime() - preDate.getTime();
        if (position == 0) {
            holder.tvSendtime.setVisibility(View.VISIBLE);
        } else {
            //5分钟 5 * 60 * 1000 = 300000
            if (intervalTime > 5 * 60 * 1000) {
                holder.tvSendtime.setVisibility(View.VISIBLE);
            } else {
                holder.tvSendtime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null body returns before any view is touched, so the row keeps whatever content views the
     * recycled holder last showed; an unlisted type code also changes nothing.
     */
    private void handleMessageDetail(@NonNull final MessageBody<? extends IMessage> messageBody, @NonNull final ChatHolder holder, final int position) {
        if (messageBody.getBody() == null) {
            return;
        }
        // 1 文本, 2 图片, 3 链接, 4 语音, 105 添加好友
        switch (messageBody.getBody().getMessageType()) {
            case 1:
                handlerTextMsg((MessageBody<MsgText>) messageBody, holder, position);
                break;
            case 2:
                handlerImageMsg((MessageBody<MsgImage>) messageBody, holder, position);
                break;
            case 4:
                handlerAudioMsg((MessageBody<MsgAudio>) messageBody, holder, position);
                break;
            case 3:
                handlerLinkMsg((MessageBody<MsgLink>) messageBody, holder, position);
                break;
            case 105:
                handleAddFriend((MessageBody<MsgAddFriend>) messageBody, holder, position);
            default:
                break;
        }
    }

    /**
     * Shows only the image view and loads the picture as a Bitmap into a SimpleTarget so the
     * view's size can be set from the bitmap before it is drawn.
     */
    private void handlerImageMsg(@NonNull final MessageBody<MsgImage> messageBody, @NonNull final ChatHolder holder, int position) {
        holder.tvChatcontent.setVisibility(View.GONE);
        holder.llChatShare.setVisibility(View.GONE);
        holder.playRecord.setVisibility(View.GONE);
        holder.ivChatImage.setVisibility(View.VISIBLE);
        //设置msgImage消息内容
        //设置图片显示
        MsgImage msgImage = messageBody.getBody();
        // A null timestamp is taken as now, which lets a just-created message count as recent for
        // the sending animation in handleSendStatus.
        long curTimeMill = messageBody.getTimestamp() == null ? new Date().getTime() : messageBody.getTimestamp();

        handleSendStatus(msgImage, curTimeMill, holder);

        //设置加载图片
        String imagePath = msgImage.getImagePath();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.share_default)
                .error(R.drawable.share_default);
        // Cancels the request left on this recycled holder so an image still loading for the
        // previous message does not land on this row.
        Glide.with(context).clear(holder.imageTarget);
        holder.imageTarget = Glide.with(context).asBitmap().load(imagePath).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // A SimpleTarget does not draw into any view by itself, so the placeholder is set
                // on the view by hand.
                holder.ivChatImage.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Keeps the aspect ratio and caps the longer side at PIC_SIZE; smaller bitmaps
                // keep their pixel size. Example with PIC_SIZE 420: 600x900 becomes 280x420, and
                // 1000x500 becomes 420x210; a square image takes the width branch.
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                ViewGroup.LayoutParams params = holder.ivChatImage.getLayoutParams();
                if (h > w) {
                    if (h <= PIC_SIZE) {
                        params.width = w;
                        params.height = h;
                    } else {
                        params.width = w * PIC_SIZE / h;
                        params.height = PIC_SIZE;
                    }
                } else {
                    if (w <= PIC_SIZE) {
                        params.width = w;
                        params.height = h;
                    } else {
                        params.height = h * PIC_SIZE / w;
                        params.width = PIC_SIZE;
                    }
                }
                holder.ivChatImage.setLayoutParams(params);
                //用来接收图片资源，同时根据加载的图片来确定控件的宽和高，贴到显示的控件上
                holder.ivChatImage.setImageBitmap(bitmap);
            }
        });

        // Click and long-press handlers are rebound on every bind so they refer to this row's
        // message.
        setImgMsgClick(holder.ivChatImage, messageBody, position);
    }

    /**
     * A tap opens ImageViewerActivity with a one-item path list at index 0 and a scale-up
     * transition from the tapped view; a long press shows a menu whose item 0 forwards and item 1
     * deletes. An empty image path turns both off, and the path is captured at bind time.
     */
    private void setImgMsgClick(ImageView ivPhoto, final MessageBody<MsgImage> messageBody, int position) {
        String imagePath = messageBody.getBody().getImagePath();
        ivPhoto.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            ArrayList<String> picList = new ArrayList<>();
            picList.add(imagePath);
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("Enter", 4);
            intent.putExtra("CurrentIndex", 0);
            intent.putExtra("PlaceErrorId", R.drawable.ic_loading);
            intent.putStringArrayListExtra("ImagePathList", picList);
            context.startActivity(intent, DalvedorAnimationUtils.scaleUpAnimation(v));
        });
        // A new menu anchored to the image view is built on each bind.
        FloatMenu menu = new FloatMenu(context, ivPhoto);
        menu.inflate(R.menu.menu_chat_image);
        menu.setOnItemClickListener((v, which) -> {
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            switch (which) {
                case 0:
                    transmitMessage(messageBody);
                    break;
                case 1:
                    deleteMessage(messageBody.getId());
                    break;
                default:
                    break;
            }
        });

        ivPhoto.setOnLongClickListener((v) -> {
            if (!TextUtils.isEmpty(imagePath)) {
                menu.show();
            }
            // Returns true even when the menu is not shown, so the long press is always consumed.
            return true;
        });
    }

    /**
     * Only the message body goes to ShareToContactsActivity, so forwarding carries the content and
     * not the id or sender.
     */
    private void transmitMessage(@NonNull final MessageBody<? extends IMessage> messageBody) {
        ShareToContactsActivity.startContactActivity(context, messageBody.getBody());
    }

    /**
     * Shows only the voice button; its side-specific view is set up once per holder, which stays
     * correct because left and right rows use separate view types and holders never change side.
     */
    private void handlerAudioMsg(@NonNull final MessageBody<MsgAudio> messageBody, @NonNull final ChatHolder holder, int position) {
        holder.tvChatcontent.setVisibility(View.GONE);
        holder.ivChatImage.setVisibility(View.GONE);
        holder.llChatShare.setVisibility(View.GONE);
        holder.playRecord.setVisibility(View.VISIBLE);
        MsgAudio msgAudio = messageBody.getBody();
        final boolean comingLeftMsg = isComingLeftMsg(position);
        if (!holder.playRecord.isHasInit()) {
            holder.playRecord.isHasInit(true);
            holder.playRecord.initView(comingLeftMsg);
        }

        long curTimeMill = messageBody.getTimestamp() == null ? new Date().getTime() : messageBody.getTimestamp();
        handleSendStatus(msgAudio, curTimeMill, holder);

        FloatMenu menu = new FloatMenu(context, holder.playRecord.getBgRecord());
        menu.inflate(R.menu.menu_chat_audio);
        // Item 0 stops any playback on this button before deleting the message.
        menu.setOnItemClickListener((v, which) -> {
            if (which == 0) {
                if (holder.playRecord != null) {
                    holder.playRecord.stopRecord();
                }
                deleteMessage(messageBody.getId());
            }
        });

        // The callbacks connect playback to the list: an interrupt asks for a payload rebind of
        // that position so only its animation stops, a long press opens the delete menu, and
        // completion does nothing here.
        holder.playRecord.setRecordButtonState(comingLeftMsg, messageBody, msgAudio.getVoicePath(), Double.valueOf(msgAudio.getLength()), position, new PlayRecordButton.IChatAudioPlay() {
            @Override
            public void onCompletion(int mp, int position) {
            }

            @Override
            public void onPlayInterrupt(int position) {
                xRecyclerView.notifyItemChanged(position, msgs.get(position));
            }

            @Override
            public void onLongClickListener(int position) {
                menu.show();
            }
        });

        holder.playRecord.setMediaPlayer(mediaPlayer);
        holder.playRecord.setTag(messageBody.getId());
    }

    /**
     * Deletes on the server using the io scheduler and handles the result on the main thread; a
     * failure shows a warning toast. On success the first row with this id is removed and notified
     * at its index, and the local copy is deleted from MessageRepository even when no row matched.
     */
    private void deleteMessage(String id) {
        ChatMessageApiKt.getChatMessageApi().deleteMessage(id)
                .subscribeOn(RxKtSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> ToastUtils.showWarnMsg(context, "删除失败！"))
                .doOnNext(msgBeanBaseResult -> {
                    for (int i = 0; i < msgs.size(); i++) {
                        if (TextUtils.equals(msgs.get(i).getId(), id)) {
                            msgs.remove(i);
                            xRecyclerView.notifyItemRemoved(i);
                            // Stops at the first match, since removing shifts later indexes and
                            // ids are treated as unique.
                            break;
                        }
                    }

                    MessageRepository.instance().deleteByMessageId(id);
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Receives avatar taps; when null, taps are ignored.
     */
    private ChatAdapterBuilder.OnUserPhotoClickListener onPhotoClickListener;

    @Override
    public void setOnUserPhotoClickListener(ChatAdapterBuilder.OnUserPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public void setReycleView(XRecyclerView xRecyclerView) {
        this.xRecyclerView = xRecyclerView;
    }

    @Override
    public void stopAudio(XRecyclerView xRecyclerView) {
    }

    /**
     * A null link body returns before any view is hidden, leaving the recycled row as it was.
     * Otherwise shows the share card with title, description and icon; a tap opens the web page
     * from a bundle of the url, a single-space content and the icon path, and a long press offers
     * copy url (0), forward (1) and delete (2).
     */
    private void handlerLinkMsg(@NonNull final MessageBody<MsgLink> messageBody, @NonNull final ChatHolder holder, int position) {
        MsgLink msgLink = messageBody.getBody();
        if (msgLink == null) {
            return;
        }
        holder.tvChatcontent.setVisibility(View.GONE);
        holder.ivChatImage.setVisibility(View.GONE);
        holder.playRecord.setVisibility(View.GONE);

        holder.llChatShare.setVisibility(View.VISIBLE);
        holder.tvChatShareTitle.setVisibility(View.VISIBLE);
        holder.tvChatShareContent.setVisibility(View.VISIBLE);
        holder.ivChatShareImage.setVisibility(View.VISIBLE);

        holder.tvChatShareTitle.setText(msgLink.getTitle());
        holder.tvChatShareContent.setText(msgLink.getDescription());
        long curTimeMill = messageBody.getTimestamp() == null ? new Date().getTime() : messageBody.getTimestamp();
        handleSendStatus(messageBody.getBody(), curTimeMill, holder);

        ImageLoader.getInstance()
                .with(context)
                .load(msgLink.getIconPath())
                .error(R.drawable.share_default)
                .placeholder(R.drawable.share_default)
                .into(holder.ivChatShareImage);
        //跳转到X5
        holder.llChatShare.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("msg", msgLink.getUrl());
            bundle.putString("Content", " ");
            bundle.putString("Image", msgLink.getIconPath());
            Launcher.Companion.enterX5WebActivityWithBundle(bundle);
        });

        FloatMenu menu = new FloatMenu(context, holder.llChatShare);
        menu.inflate(R.menu.menu_chat_url);
        menu.setOnItemClickListener((v, which) -> {
            switch (which) {
                case 0:
                    StringExtKt.copy(msgLink.getUrl(), context);
                    break;
                case 1:
                    transmitMessage(messageBody);
                    break;
                case 2:
                    deleteMessage(messageBody.getId());
                    break;
                default:
                    break;
            }
        });

        holder.llChatShare.setOnLongClickListener((v) -> {
            menu.show();
            return true;
        });
    }

    /**
     * Builds a SpannableString from the raw text through FaceConversionUtil, wraps it with
     * HyperlinkUtil so links open a popup, and uses ChatLinkMovementMethod so those spans react to
     * touch; the transparent highlight hides the tint on a pressed span. Copy in the menu takes
     * the raw message, not the spans.
     */
    private void handlerTextMsg(@NonNull final MessageBody<MsgText> messageBody, @NonNull final ChatHolder holder, int position) {
        holder.tvChatcontent.setVisibility(View.VISIBLE);
        holder.ivChatImage.setVisibility(View.GONE);
        holder.playRecord.setVisibility(View.GONE);
        holder.llChatShare.setVisibility(View.GONE);
        SpannableString spannableString = FaceConversionUtil.getInstance().getExpressionString(context, messageBody.getBody().getMessage(), 20, -100);
        holder.tvChatcontent.setHighlightColor(Color.TRANSPARENT);
        // The cast needs context to be an Activity.
        holder.tvChatcontent.setText(HyperlinkUtil.showHyperlinkPopWin((Activity) context, spannableString));
        holder.tvChatcontent.setMovementMethod(ChatLinkMovementMethod.getInstance());
        long curTimeMill = messageBody.getTimestamp() == null ? new Date().getTime() : messageBody.getTimestamp();
        handleSendStatus(messageBody.getBody(), curTimeMill, holder);

        FloatMenu menu = new FloatMenu(context, holder.tvChatcontent);
        menu.inflate(R.menu.menu_chat_message);
        menu.setOnItemClickListener((v, which) -> {
            switch (which) {
                case 0:
                    StringExtKt.copy(messageBody.getBody().getMessage(), context);
                    break;
                case 1:
                    transmitMessage(messageBody);
                    break;
                case 2:
                    deleteMessage(messageBody.getId());
                    break;
                default:
                    break;
            }
        });
        holder.tvChatcontent.setOnLongClickListener((v) -> {
            menu.show();
            return true;
        });
    }

    /**
     * Shows a fixed friendship text whatever the body holds, while the menu's copy item still
     * copies the body's message; send status is not updated for this type.
     */
    private void handleAddFriend(@NonNull final MessageBody<MsgAddFriend> messageBody, @NonNull final ChatHolder holder, int position) {
        holder.tvChatcontent.setVisibility(View.VISIBLE);
        holder.ivChatImage.setVisibility(View.GONE);
        holder.playRecord.setVisibility(View.GONE);
        holder.llChatShare.setVisibility(View.GONE);

        holder.tvChatcontent.setHighlightColor(Color.TRANSPARENT);
        holder.tvChatcontent.setText("我们已经是好友了，一起聊天吧！");
        holder.tvChatcontent.setMovementMethod(ChatLinkMovementMethod.getInstance());

        FloatMenu menu = new FloatMenu(context, holder.tvChatcontent);
        menu.inflate(R.menu.menu_chat_message);
        menu.setOnItemClickListener((v, which) -> {
            switch (which) {
                case 0:
                    StringExtKt.copy(messageBody.getBody().getMessage(), context);
                    break;
                case 1:
                    transmitMessage(messageBody);
                    break;
                case 2:
                    deleteMessage(messageBody.getId());
                    break;
                default:
                    break;
            }
        });
        holder.tvChatcontent.setOnLongClickListener((v) -> {
            menu.show();
            return true;
        });
    }

    /**
     * Holds the views of both row layouts, looked up once per holder; imageTarget keeps the
     * current Glide target so the next bind can clear it.
     */
    class ChatHolder extends RecyclerView.ViewHolder {
        ImageView ivUserhead;
        TextView tvSendtime;
        TextView tvChatcontent;
        ImageView ivChatImage;
        PlayRecordButton playRecord;
        TextView tvChatShareTitle;
        ImageView ivChatShareImage;
        TextView tvChatShareContent;
        RelativeLayout llChatShare;
        ImageView ivChatLongPress;
        View flChatContent;
        ChatActionToolBar toolbar;
        ImageView sendingView;
        SimpleTarget<Bitmap> imageTarget;

        ChatHolder(View view) {
            super(view);
            ivUserhead = view.findViewById(R.id.iv_userhead);
            tvSendtime = view.findViewById(R.id.tv_sendtime);
            tvChatcontent = view.findViewById(R.id.tv_chatcontent);
            ivChatImage = view.findViewById(R.id.iv_chat_image);
            playRecord = view.findViewById(R.id.play_record);
            tvChatShareTitle = view.findViewById(R.id.tv_chat_share_title);
            ivChatShareImage = view.findViewById(R.id.iv_chat_share_image);
            tvChatShareContent = view.findViewById(R.id.tv_chat_share_content);
            llChatShare = view.findViewById(R.id.ll_chat_share);
            ivChatLongPress = view.findViewById(R.id.iv_chat_long_press);
            flChatContent = view.findViewById(R.id.fl_chat_content);
            toolbar = view.findViewById(R.id.toolbar);
            sendingView = view.findViewById(R.id.iv_chat_sending_anim);
        }
    }

    /**
     * 发送状态
     *
     * @param statusMessage
     */
    private void handleSendStatus(@NonNull final IStatusMessage statusMessage, final long curTimeMill, @NonNull final ChatHolder holder) {
        // Status 1 shows the progress animation only while the message time is within 15 seconds
        // of now; the absolute value also covers a time slightly ahead of the clock. Example:
        // status 1 sent 20 s ago gives 20000, not under 15000, so it falls to the last branch and
        // shows nothing. Status 4 is the only case that turns on the red dot, which only shows on
        // voice rows since the button is hidden elsewhere.
        if (statusMessage.getSendStatus() == 1 && Math.abs(new Date().getTime() - curTimeMill) < 15 * 1000L) {
            holder.sendingView.setVisibility(View.VISIBLE);
            // A fresh AnimationDrawable is loaded and started for each matching bind.
            AnimationDrawable anim = (AnimationDrawable) context.getResources().getDrawable(com.dalvedor.dynamic.R.drawable.progress_record);
            holder.sendingView.setImageDrawable(anim);
            anim.start();
            holder.playRecord.setRedDot(false);
        } else if (statusMessage.getSendStatus() == 2) {
            holder.sendingView.setVisibility(View.GONE);
            holder.playRecord.setRedDot(false);
        } else if (statusMessage.getSendStatus() == 3) {
            holder.sendingView.setVisibility(View.GONE);
            holder.playRecord.setRedDot(false);
        } else if (statusMessage.getSendStatus() == 4) {
            holder.sendingView.setVisibility(View.GONE);
            holder.playRecord.setRedDot(true);
        } else {
            holder.sendingView.setVisibility(View.GONE);
            holder.playRecord.setRedDot(false);
        }
    }

    /**
     * Reads msgs directly, so setData must run before the adapter is attached.
     */
    @Override
    public int getItemCount() {
        return msgs.size();
    }
}
