/*
 * Callbacks that ChatPresenter uses. afterGetHistories receives the loaded messages, and onError
 * receives a message with an action code, which is 1 in every shown call.
 */
package com.dalvedor.soft.android.chat.view;

import com.dalvedor.module.sdk.domain.messages.IMessage;
import com.dalvedor.module.sdk.domain.messages.MessageBody;

import java.util.List;

public interface IChatView extends IChatBaseView {
    void afterGetHistories(List<MessageBody<IMessage>> histories);
    void setRelateDemand();
    void onError(String message, int action);
}
