/*
 * Holds references to the chat_praise layout's avatar image, inner LinearLayout and two TextViews,
 * under a LinearLayout root. Both inflate overloads finish in bind. bind finds each view by id in
 * declaration order and builds the holder, or throws NullPointerException with the resource name
 * of the first id not found.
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

public final class ChatPraiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final LinearLayout llPraise;

    @NonNull
    public final TextView tvPraiseContent;

    @NonNull
    public final TextView tvSendtime;

    private ChatPraiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
            @NonNull LinearLayout llPraise, @NonNull TextView tvPraiseContent,
            @NonNull TextView tvSendtime) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.llPraise = llPraise;
        this.tvPraiseContent = tvPraiseContent;
        this.tvSendtime = tvSendtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPraiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout itself; a non-null parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.chat_praise, parent, false);
        // The true case calls addView on parent, so parent must be non-null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPraiseBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each id is stored before its lookup, so a break carries the missing one out of the
        // block. For example, with iv_head present but ll_praise absent, the second step breaks
        // with id set to ll_praise.
        missingId: {
            // This id comes from the fully named R class rather than the imported one; only a view
            // with exactly this id value matches.
            id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_praise;
            LinearLayout llPraise = rootView.findViewById(id);
            if (llPraise == null) {
                break missingId;
            }

            id = R.id.tv_praise_content;
            TextView tvPraiseContent = rootView.findViewById(id);
            if (tvPraiseContent == null) {
                break missingId;
            }

            id = R.id.tv_sendtime;
            TextView tvSendtime = rootView.findViewById(id);
            if (tvSendtime == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ChatPraiseBinding((LinearLayout) rootView, ivHead, llPraise, tvPraiseContent,
                    tvSendtime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
