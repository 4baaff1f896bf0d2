/*
 * Binds layout_chat_multi_article, a RelativeLayout root holding an image, a nested
 * RelativeLayout, a LinearLayout stored as rvAritcles and two TextViews. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an existing view to bind. bind checks
 * five ids in a fixed order and returns a holder only if all of them resolve, so every field of an
 * instance can be used without null checks. The first absent id ends the search and is reported in
 * a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutChatMultiArticleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChatArticleImage;

    @NonNull
    public final RelativeLayout rlChatArticle;

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass;
     * otherwise the assignment from findViewById in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rvAritcles;

    @NonNull
    public final TextView tvArticleSendtime;

    @NonNull
    public final TextView tvChatArticleTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private LayoutChatMultiArticleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivChatArticleImage, @NonNull RelativeLayout rlChatArticle,
            @NonNull LinearLayout rvAritcles, @NonNull TextView tvArticleSendtime,
            @NonNull TextView tvChatArticleTitle) {
        this.rootView = rootView;
        this.ivChatArticleImage = ivChatArticleImage;
        this.rlChatArticle = rlChatArticle;
        this.rvAritcles = rvAritcles;
        this.tvArticleSendtime = tvArticleSendtime;
        this.tvChatArticleTitle = tvChatArticleTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatMultiArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatMultiArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout_ width, height and margins become the parent's
        // LayoutParams type, while false keeps the returned view as the root.
        View root = inflater.inflate(R.layout.layout_chat_multi_article, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when true; addView with one argument places the view
            // after the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatMultiArticleBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it names the missing view, for example
        // rl_chat_article if the image was found but that layout was not, and the ids after it are
        // never checked.
        int id;
        missingId: {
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

            id = R.id.rv_aritcles;
            LinearLayout rvAritcles = rootView.findViewById(id);
            if (rvAritcles == null) {
                break missingId;
            }

            id = R.id.tv_article_sendtime;
            TextView tvArticleSendtime = rootView.findViewById(id);
            if (tvArticleSendtime == null) {
                break missingId;
            }

            id = R.id.tv_chat_article_title;
            TextView tvChatArticleTitle = rootView.findViewById(id);
            if (tvChatArticleTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new LayoutChatMultiArticleBinding((RelativeLayout) rootView, ivChatArticleImage,
                    rlChatArticle, rvAritcles, tvArticleSendtime, tvChatArticleTitle);
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
