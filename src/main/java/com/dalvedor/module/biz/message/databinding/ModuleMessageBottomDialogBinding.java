/*
 * Binds the bottom dialog layout, a LinearLayout holding four text views: tvTitle, tvCancel,
 * tvConnectDemand and tvTurnIntoDemand. Either inflate overload inflates the layout and passes the
 * result to bind. bind looks up the four ids in order and calls the private constructor only when
 * every one is found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageBottomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConnectDemand;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTurnIntoDemand;

    private ModuleMessageBottomDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConnectDemand,
            @NonNull TextView tvTitle, @NonNull TextView tvTurnIntoDemand) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConnectDemand = tvConnectDemand;
        this.tvTitle = tvTitle;
        this.tvTurnIntoDemand = tvTurnIntoDemand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the root, for
        // example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching happens in the next
        // step, when the flag asks for it, and then parent must not be null.
        View root = inflater.inflate(R.layout.module_message_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageBottomDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If tv_title is absent, the first two lookups pass, the third breaks out with id set to
        // R.id.tv_title, and tv_turn_into_demand is never checked.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_connect_demand;
            TextView tvConnectDemand = rootView.findViewById(id);
            if (tvConnectDemand == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_turn_into_demand;
            TextView tvTurnIntoDemand = rootView.findViewById(id);
            if (tvTurnIntoDemand == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ModuleMessageBottomDialogBinding((LinearLayout) rootView, tvCancel,
                    tvConnectDemand, tvTitle, tvTurnIntoDemand);
        }
        // The message carries the full resource name of the id that was last assigned before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
