/*
 * Loads the message history for a chat screen. getHistories first reads the messages stored for
 * the session user and the target; only when none are stored does it ask the history API for 20,
 * filter them, save them, sort them by time and pass them to the view. Every successful branch
 * ends in view.afterGetHistories, with an empty list when there is no target.
 */
package com.dalvedor.soft.android.chat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalvedor.module.biz.message.chat.ChatLogger;
import com.dalvedor.module.biz.message.chat.ChatMessageApiKt;
import com.dalvedor.module.biz.message.chat.interceptor.FilterMessageInterceptor;
import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;
import com.dalvedor.module.sdk.domain.messages.MessageRepository;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.soft.android.chat.view.IChatView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 聊天界面的 Presenter
 */
public final class ChatPresenter {
    private IChatView view;

    public ChatPresenter(IChatView view) {
        this.view = view;
    }

    /**
     * 获取历史记录：先查本地，本地没有时从网络获取 20 条
     *
     * @param targetId   userId
     * @param messageId  传给历史消息接口的消息 id
     * @param chatType   本地查询用的类型
     */
    public void getHistories(String targetId, String messageId, int chatType) {
        // A null or empty targetId skips both the local and the network lookup.
        if (!TextUtils.isEmpty(targetId)) {
            List<MessageBody<IMessage>> localMessages = MessageRepository.instance().queryByUserId(Session.getPKUser(), targetId, chatType);
            if (localMessages.size() == 0) {
                ChatMessageApiKt.getChatMessageApi()
                        .getHistoryMessages(Session.getPKUser(), targetId, Session.getPKCity(), messageId, 20)
                        .compose(RxKtSchedulers.transform((RxAppCompatActivity) view.getViewContext()))
                        .doOnNext(bean -> {
                            List<MessageBody<IMessage>> data = bean.getData();
                            FilterMessageInterceptor interceptor = new FilterMessageInterceptor();
                            for (Iterator<MessageBody<IMessage>> iterator = data.iterator(); iterator.hasNext(); ) {
                                // Messages for which run returns false with these arguments are
                                // removed through the iterator, so the list can shrink during the
                                // loop without a ConcurrentModificationException.
                                if (!interceptor.run(0, "", iterator.next())) {
                                    iterator.remove();
                                }
                            }
                            // Saving happens before sorting, so at this point the list is still in
                            // the order the API returned it.
                            MessageRepository.instance().save(data);
                            // The list is sorted in ascending timestamp order, oldest first.
                            // Long.compare is used rather than subtraction, which could overflow
                            // an int result for far-apart timestamps.
                            Collections.sort(data, (body, body1) -> Long.compare(body.getTimestamp(), body1.getTimestamp()));
                            view.afterGetHistories(data);
                            ChatLogger.INSTANCE.log("获取历史记录：" + data.size());
                        })
                        .doOnError(e -> {
                            // On a failed request the view gets action 1 and afterGetHistories is
                            // not called.
                            view.onError("消息超时", 1);
                        }).subscribe(RxKtSchedulers.getObservable());
            } else {
                view.afterGetHistories(localMessages);
            }
        } else {
            view.afterGetHistories(new ArrayList<>());
        }
    }

    /**
     * Errors passed in here reach the view with the same action 1 that the history timeout uses.
     */
    public void onError(String message) {
        view.onError(message, 1);
    }

    public Context getContext() {
        return view.getViewContext();
    }
}
