/*
 * Binds layout_chat_integral, keeping its LinearLayout root and three TextViews as final fields.
 * The one-argument inflate delegates to the three-argument form, which inflates the layout,
 * optionally attaches it and hands the root to bind. bind resolves the ids in declaration order
 * and constructs the holder only once every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutChatIntegralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvArticleSendtime;

    @NonNull
    public final TextView tvDescription;

    /**
     * Reached only from bind, after each of the three views has been confirmed non-null.
     */
    private LayoutChatIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvArticleSendtime, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvArticleSendtime = tvArticleSendtime;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; with no parent, its layout_ attributes are not turned into
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatIntegralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, and bind needs the root as its argument.
        View root = inflater.inflate(R.layout.layout_chat_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatIntegralBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so the failure path reports the view that
        // was absent, such as tv_article_sendtime when tv_amount was found but it was not.
        int id;
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_article_sendtime;
            TextView tvArticleSendtime = rootView.findViewById(id);
            if (tvArticleSendtime == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // findViewById also matches the root itself, but the root is kept separately here and
            // must be a LinearLayout for this cast to succeed.
            return new LayoutChatIntegralBinding((LinearLayout) rootView, tvAmount,
                    tvArticleSendtime, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
