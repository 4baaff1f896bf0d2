/*
 * Binds the chat_server_msg_left layout: a LinearLayout root holding an avatar image, a
 * ChatActionToolBar and two TextViews. Either inflate overload ends in bind, which looks up the
 * four ids in order and builds the holder, or throws naming the first absent id. The toolbar field
 * is typed as that custom class, so the view with the toolbar id must be of that class for bind to
 * succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.ChatActionToolBar;

public final class ChatServerMsgLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    @NonNull
    public final ChatActionToolBar toolbar;

    @NonNull
    public final TextView tvChatcontent;

    @NonNull
    public final TextView tvSendtime;

    private ChatServerMsgLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
            @NonNull ChatActionToolBar toolbar, @NonNull TextView tvChatcontent,
            @NonNull TextView tvSendtime) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.toolbar = toolbar;
        this.tvChatcontent = tvChatcontent;
        this.tvSendtime = tvSendtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatServerMsgLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatServerMsgLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps root as the layout itself; parent, if given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.chat_server_msg_left, parent, false);
        // parent must be non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatServerMsgLeftBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each id is recorded before its lookup, so the break carries the failing one. For
        // example, a missing toolbar stops at the second step with id set to R.id.toolbar.
        missingId: {
            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findViewById is generic, so this assignment throws ClassCastException if the view
            // with this id is not a ChatActionToolBar.
            ChatActionToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_chatcontent;
            TextView tvChatcontent = rootView.findViewById(id);
            if (tvChatcontent == null) {
                break missingId;
            }

            id = R.id.tv_sendtime;
            TextView tvSendtime = rootView.findViewById(id);
            if (tvSendtime == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ChatServerMsgLeftBinding((LinearLayout) rootView, ivUserhead, toolbar,
                    tvChatcontent, tvSendtime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
