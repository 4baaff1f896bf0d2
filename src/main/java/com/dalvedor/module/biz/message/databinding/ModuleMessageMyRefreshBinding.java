/*
 * Binds a layout with a LinearLayout root and one TextView found under it by id, both kept in
 * final fields. The inflate overloads create the root and pass it to bind. bind throws with the
 * id's resource name if that TextView is absent.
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

public final class ModuleMessageMyRefreshBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView status;

    private ModuleMessageMyRefreshBinding(@NonNull LinearLayout rootView, @NonNull TextView status) {
        this.rootView = rootView;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageMyRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageMyRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes; attaching happens separately, so bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.module_message_my_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageMyRefreshBinding bind(@NonNull View rootView) {
        // With only one required view, no labeled block is needed; a failed lookup throws
        // immediately.
        int id = R.id.status;
        TextView status = rootView.findViewById(id);
        if (status == null) {
            // Resource name of the missing id, in package:type/entry form, for the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new ModuleMessageMyRefreshBinding((LinearLayout) rootView, status);
    }
}
