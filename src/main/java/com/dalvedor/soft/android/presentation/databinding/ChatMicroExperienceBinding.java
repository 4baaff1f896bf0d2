/*
 * Gives typed access to the chat_micro_experience layout, rooted at a RelativeLayout, using the
 * same seven child ids and field types as the article binding. Callers use either inflate
 * overload, which ends in bind, or call bind on an existing view. bind checks the ids in field
 * order and either returns a holder of final references or throws naming the first absent id. The
 * checks go by id and view type only, so any layout with these ids of these types under a
 * RelativeLayout root will bind.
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

public final class ChatMicroExperienceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so the layout may use any view type for this id.
     */
    @NonNull
    public final View chatArticleLinear;

    @NonNull
    public final ImageView ivChatArticleImage;

    /**
     * findViewById also tests the view it is called on, so this may be the root itself if the root
     * has rl_chat_article.
     */
    @NonNull
    public final RelativeLayout rlChatArticle;

    @NonNull
    public final TextView tvArticleSendtime;

    @NonNull
    public final TextView tvChatArticleContent;

    @NonNull
    public final TextView tvChatArticleTime;

    @NonNull
    public final TextView tvChatArticleTitle;

    private ChatMicroExperienceBinding(@NonNull RelativeLayout rootView,
            @NonNull View chatArticleLinear, @NonNull ImageView ivChatArticleImage,
            @NonNull RelativeLayout rlChatArticle, @NonNull TextView tvArticleSendtime,
            @NonNull TextView tvChatArticleContent, @NonNull TextView tvChatArticleTime,
            @NonNull TextView tvChatArticleTitle) {
        this.rootView = rootView;
        this.chatArticleLinear = chatArticleLinear;
        this.ivChatArticleImage = ivChatArticleImage;
        this.rlChatArticle = rlChatArticle;
        this.tvArticleSendtime = tvArticleSendtime;
        this.tvChatArticleContent = tvChatArticleContent;
        this.tvChatArticleTime = tvChatArticleTime;
        this.tvChatArticleTitle = tvChatArticleTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMicroExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to take layout params from and nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMicroExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.chat_micro_experience, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMicroExperienceBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id is set before every lookup, so after a break it holds the missing one. For example,
        // if only iv_chat_article_image is absent, the first lookup passes and the second breaks
        // with id set to that image id.
        missingId: {
            id = R.id.chat_article_linear;
            View chatArticleLinear = rootView.findViewById(id);
            if (chatArticleLinear == null) {
                break missingId;
            }

            id = R.id.iv_chat_article_image;
            ImageView ivChatArticleImage = rootView.findViewById(id);
            if (ivChatArticleImage == null) {
                break missingId;
            }

            id = R.id.rl_chat_article;
            RelativeLayout rlChatArticle = rootView.findViewById(id);
            if (rlChatArticle == null) {
                break missingId;
            }

            id = R.id.tv_article_sendtime;
            TextView tvArticleSendtime = rootView.findViewById(id);
            if (tvArticleSendtime == null) {
                break missingId;
            }

            id = R.id.tv_chat_article_content;
            TextView tvChatArticleContent = rootView.findViewById(id);
            if (tvChatArticleContent == null) {
                break missingId;
            }

            id = R.id.tv_chat_article_time;
            TextView tvChatArticleTime = rootView.findViewById(id);
            if (tvChatArticleTime == null) {
                break missingId;
            }

            id = R.id.tv_chat_article_title;
            TextView tvChatArticleTitle = rootView.findViewById(id);
            if (tvChatArticleTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ChatMicroExperienceBinding((RelativeLayout) rootView, chatArticleLinear,
                    ivChatArticleImage, rlChatArticle, tvArticleSendtime, tvChatArticleContent,
                    tvChatArticleTime, tvChatArticleTitle);
        }
        // The resource name makes the failure message readable instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
