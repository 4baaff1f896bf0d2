/*
 * Exposes the views of one contact row in the chat search results, laid out by
 * item_chat_search_contact: avatar, name, divider, position and role. Callers either inflate the
 * layout or pass an existing row to bind. bind resolves the five children by ID in order and
 * either constructs the binding or throws naming the first missing view. line is looked up and
 * stored as a plain View, so no cast is applied to it and any view type with that ID is accepted.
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
 * 聊天搜索联系人 item 布局 item_chat_search_contact 的 ViewBinding 类
 */
public final class ItemChatSearchContactBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 聊天搜索头像
     */
    @NonNull
    public final ImageView ivChatSearchAvatar;
    /**
     * 聊天搜索名
     */
    @NonNull
    public final TextView ivChatSearchName;
    /**
     * 分割线
     */
    @NonNull
    public final View line;
    /**
     * 职位
     */
    @NonNull
    public final TextView tvPosition;
    /**
     * 角色名
     */
    @NonNull
    public final TextView tvRole;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private ItemChatSearchContactBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView ivChatSearchAvatar, @NonNull TextView ivChatSearchName,
                                         @NonNull View line, @NonNull TextView tvPosition, @NonNull TextView tvRole) {
        this.rootView = rootView;
        this.ivChatSearchAvatar = ivChatSearchAvatar;
        this.ivChatSearchName = ivChatSearchName;
        this.line = line;
        this.tvPosition = tvPosition;
        this.tvRole = tvRole;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatSearchContactBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets LayoutInflater derive layout params for the row, while
        // attachToRoot false keeps the return value as the row's own root.
        View root = inflater.inflate(R.layout.item_chat_search_contact, parent, false);
        // When this flag is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatSearchContactBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks straight to the error path and skips construction. For
        // instance, if tvPosition is absent, the avatar, name and line lookups succeed, and id
        // equals R.id.tvPosition when the break happens.
        missingId:
        {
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
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = (TextView) rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            // tvRole comes from the R class of the com.dalvedor.soft.android.Presentation package
            id = com.dalvedor.soft.android.Presentation.R.id.tvRole;
            TextView tvRole = (TextView) rootView.findViewById(id);
            if (tvRole == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new ItemChatSearchContactBinding((ConstraintLayout) rootView, ivChatSearchAvatar,
                    ivChatSearchName, line, tvPosition, tvRole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
