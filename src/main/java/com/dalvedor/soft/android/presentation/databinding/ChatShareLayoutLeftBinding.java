/*
 * Binds the chat_share_layout_left layout, rooted at a RelativeLayout, to an image, two TextViews
 * and a llChatShare field. bind looks up three ids in order and takes llChatShare to be the root
 * itself. It either returns the holder or throws with the name of the first id not found. Both
 * inflate overloads inflate the layout and finish in bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChatShareLayoutLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChatShareImage;

    @NonNull
    public final RelativeLayout llChatShare;

    @NonNull
    public final TextView tvChatShareContent;

    @NonNull
    public final TextView tvChatShareTitle;

    private ChatShareLayoutLeftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivChatShareImage, @NonNull RelativeLayout llChatShare,
            @NonNull TextView tvChatShareContent, @NonNull TextView tvChatShareTitle) {
        this.rootView = rootView;
        this.ivChatShareImage = ivChatShareImage;
        this.llChatShare = llChatShare;
        this.tvChatShareContent = tvChatShareContent;
        this.tvChatShareTitle = tvChatShareTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatShareLayoutLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatShareLayoutLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout; parent, when given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.chat_share_layout_left, parent, false);
        // addView needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatShareLayoutLeftBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id names the last lookup tried, so a break reports it. For example, a missing
        // tv_chat_share_title fails on the third lookup after the image and content lookups pass.
        missingId: {
            id = R.id.iv_chat_share_image;
            ImageView ivChatShareImage = rootView.findViewById(id);
            if (ivChatShareImage == null) {
                break missingId;
            }

            // llChatShare is the root cast directly, with no lookup, so it can never be the
            // missing view, and the same object is stored in both rootView and llChatShare.
            RelativeLayout llChatShare = (RelativeLayout) rootView;

            id = R.id.tv_chat_share_content;
            TextView tvChatShareContent = rootView.findViewById(id);
            if (tvChatShareContent == null) {
                break missingId;
            }

            id = R.id.tv_chat_share_title;
            TextView tvChatShareTitle = rootView.findViewById(id);
            if (tvChatShareTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout would already have failed the earlier cast with
            // ClassCastException, so this cast cannot fail here.
            return new ChatShareLayoutLeftBinding((RelativeLayout) rootView, ivChatShareImage,
                    llChatShare, tvChatShareContent, tvChatShareTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
