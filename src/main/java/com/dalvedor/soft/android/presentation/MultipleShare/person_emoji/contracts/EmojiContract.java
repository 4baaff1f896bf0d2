/*
 * Defines the view and presenter interfaces for the personal emoji screens. Both view kinds get
 * the loaded list, delete results and errors. Only the list view also receives the add callbacks.
 */
package com.dalvedor.soft.android.presentation.MultipleShare.person_emoji.contracts;

import android.content.Context;

import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;

import java.util.List;

public class EmojiContract {
    public interface IEmojiView {
        /**
         * 返回所有表情并显示
         *
         * @param emoji 表情列表
         */
        void setEmoji(List<PersonalShareEmojiEntity> emoji);

        void deleteEmojiSuccess(PersonalShareEmojiEntity bean);

        void onError(String msg);

        Context getViewContext();
    }

    /**
     * Used for views that only show and delete emojis.
     */
    public interface ILargeEmojiView extends IEmojiView {
    }

    /**
     * EmojiPresenter.addEmoji casts its view to this type, so addEmoji must only be called by a
     * presenter built with an IListEmojiView.
     */
    public interface IListEmojiView extends IEmojiView {
        void addEmojiSuccess(PersonalShareEmojiEntity bean);

        /**
         * Signals that iteration over the batch passed to addEmoji has ended, whether normally or
         * with an error.
         */
        void addEmojiFinish();
    }

    public interface IEmojiPresenter {
        void getEmoji();

        void addEmoji(List<PersonalShareEmojiEntity> emoji);

        void deleteEmoji(PersonalShareEmojiEntity bean);
    }
}
