/*
 * Binds the chat_server_msg_distribute_house layout: a LinearLayout root with an avatar image and
 * two TextViews. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the three ids in order and returns a holder of final references, or throws with the name of the
 * first id it could not find.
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

public final class ChatServerMsgDistributeHouseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserhead;

    @NonNull
    public final TextView tvChatcontent;

    @NonNull
    public final TextView tvSendtime;

    private ChatServerMsgDistributeHouseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivUserhead, @NonNull TextView tvChatcontent,
            @NonNull TextView tvSendtime) {
        this.rootView = rootView;
        this.ivUserhead = ivUserhead;
        this.tvChatcontent = tvChatcontent;
        this.tvSendtime = tvSendtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatServerMsgDistributeHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatServerMsgDistributeHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the result the inflated layout itself, with parent used only
        // for layout params.
        View root = inflater.inflate(R.layout.chat_server_msg_distribute_house, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatServerMsgDistributeHouseBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // A break leaves id at the failed lookup. For example, if iv_userhead and tv_chatcontent
        // resolve but tv_sendtime does not, the third break fires with id set to tv_sendtime.
        missingId: {
            id = R.id.iv_userhead;
            ImageView ivUserhead = rootView.findViewById(id);
            if (ivUserhead == null) {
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

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ChatServerMsgDistributeHouseBinding((LinearLayout) rootView, ivUserhead,
                    tvChatcontent, tvSendtime);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
