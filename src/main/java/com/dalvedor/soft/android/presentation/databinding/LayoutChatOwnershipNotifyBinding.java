/*
 * Binds layout_chat_ownership_notify, exposing its LinearLayout root and three TextViews. inflate
 * creates the view tree, optionally adds it to a parent and passes the root to bind. bind looks up
 * the three ids in order and either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find. No state is shared between
 * instances; each holder wraps the one view tree it was bound to.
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

public final class LayoutChatOwnershipNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArticleSendtime;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvResult;

    /**
     * Only bind calls this, and only after all three lookups have succeeded.
     */
    private LayoutChatOwnershipNotifyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvArticleSendtime, @NonNull TextView tvDescription,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.tvArticleSendtime = tvArticleSendtime;
        this.tvDescription = tvDescription;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatOwnershipNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatOwnershipNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // layout root; attaching happens in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_chat_ownership_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatOwnershipNotifyBinding bind(@NonNull View rootView) {
        // The labeled block lets any failed lookup jump to one shared error path, with id still
        // set to the view that was missing.
        int id;
        missingId: {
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

            // tv_result is checked last, so if it is missing, the first two views were found and
            // the message names tv_result.
            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new LayoutChatOwnershipNotifyBinding((LinearLayout) rootView, tvArticleSendtime,
                    tvDescription, tvResult);
        }
        // Builds a message from the id's full resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
