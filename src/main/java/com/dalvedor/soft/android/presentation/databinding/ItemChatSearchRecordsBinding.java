/*
 * Binds one chat-history search hit from item_chat_search_records: the matched message text, the
 * record owner's avatar and name, and a divider. Both inflate paths end in bind. bind looks up the
 * four children by ID and throws with the resource name of the first missing view, so every field
 * of an existing binding is set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * 聊天搜索记录 item 布局 item_chat_search_records 的 ViewBinding 类
 */
public final class ItemChatSearchRecordsBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 搜索出来的确切聊天记录内容
     */
    @NonNull
    public final TextView chatSearchContent;
    /**
     * 找到聊天记录所属人头像
     */
    @NonNull
    public final ImageView ivChatSearchAvatar;
    /**
     * 找到的聊天记录所属人姓名
     */
    @NonNull
    public final TextView ivChatSearchName;
    /**
     * 分割线
     */
    @NonNull
    public final View line;

    /**
     * Invoked only from bind, with arguments already null-checked and passed in lookup order.
     */
    private ItemChatSearchRecordsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView chatSearchContent, @NonNull ImageView ivChatSearchAvatar,
                                         @NonNull TextView ivChatSearchName, @NonNull View line) {
        this.rootView = rootView;
        this.chatSearchContent = chatSearchContent;
        this.ivChatSearchAvatar = ivChatSearchAvatar;
        this.ivChatSearchName = ivChatSearchName;
        this.line = line;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSearchRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSearchRecordsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the item root; a non-null parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.item_chat_search_records, parent, false);
        // When this flag is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSearchRecordsBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id still set to its ID. For example, if only line
        // is absent, the three earlier lookups succeed and the message names the line ID.
        missingId:
        {
            id = R.id.chat_search_content;
            TextView chatSearchContent = (TextView) rootView.findViewById(id);
            if (chatSearchContent == null) {
                break missingId;
            }

            id = R.id.iv_chat_search_avatar;
            ImageView ivChatSearchAvatar = (ImageView) rootView.findViewById(id);
            if (ivChatSearchAvatar == null) {
                break missingId;
            }

            id = R.id.iv_chat_search_name;
            TextView ivChatSearchName = (TextView) rootView.findViewById(id);
            if (ivChatSearchName == null) {
                break missingId;
            }

            id = R.id.line;
            // Stored as a plain View without a cast, so any view type that carries this ID passes
            // the check.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Reached only when all four views exist; throws ClassCastException if the root is not
            // a ConstraintLayout.
            return new ItemChatSearchRecordsBinding((ConstraintLayout) rootView, chatSearchContent,
                    ivChatSearchAvatar, ivChatSearchName, line);
        }
        // Resolves the integer id to a package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
