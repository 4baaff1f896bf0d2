/*
 * Binds a layout with a RelativeLayout root to three views found by id: one ImageView and two
 * TextViews, each kept in a final field. The inflate overloads create the root and hand it to
 * bind. bind looks the views up in a fixed order and throws, naming the first id that is missing.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageMicroNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView noDataImg;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TextView shareGotCustomer;

    private ModuleMessageMicroNoDataBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView noDataImg, @NonNull TextView noDataText,
            @NonNull TextView shareGotCustomer) {
        this.rootView = rootView;
        this.noDataImg = noDataImg;
        this.noDataText = noDataText;
        this.shareGotCustomer = shareGotCustomer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageMicroNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageMicroNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout attributes; attaching happens on the next
        // lines, so bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.module_message_micro_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageMicroNoDataBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the view that was not found; for
        // example, a missing no_data_text stops the pass before share_got_customer is searched.
        missingId: {
            id = R.id.no_data_img;
            ImageView noDataImg = rootView.findViewById(id);
            if (noDataImg == null) {
                break missingId;
            }

            id = R.id.no_data_text;
            TextView noDataText = rootView.findViewById(id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.share_got_customer;
            TextView shareGotCustomer = rootView.findViewById(id);
            if (shareGotCustomer == null) {
                break missingId;
            }

            // Reached only if all three lookups succeed; the root must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new ModuleMessageMicroNoDataBinding((RelativeLayout) rootView, noDataImg,
                    noDataText, shareGotCustomer);
        }
        // Resource name of the failed id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
