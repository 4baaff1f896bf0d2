/*
 * Binds the module_mine_follow_up_detail_layout layout, with a ConstraintLayout root, to a
 * TitleBar and four text views held in final fields. Inflation through either overload leads to
 * bind. bind finds the five ids in field order and breaks out at the first null result, and the
 * exception message then names that id. A returned binding therefore holds a view in every field,
 * and getRoot returns the root it was bound to.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineFollowUpDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tbFollowUp must be a TitleBar, because the lookup in bind casts to that class.
     */
    @NonNull
    public final TitleBar tbFollowUp;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvFollowTime;

    @NonNull
    public final TextView tvFollowType;

    @NonNull
    public final TextView tvFollowUpName;

    private ModuleMineFollowUpDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar tbFollowUp,
            @NonNull TextView tvDescription, @NonNull TextView tvFollowTime, @NonNull TextView tvFollowType,
            @NonNull TextView tvFollowUpName) {
        // The constructor is reachable only from bind, after all five lookups have returned views.
        this.rootView = rootView;
        this.tbFollowUp = tbFollowUp;
        this.tvDescription = tvDescription;
        this.tvFollowTime = tvFollowTime;
        this.tvFollowType = tvFollowType;
        this.tvFollowUpName = tvFollowUpName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the object given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ModuleMineFollowUpDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so layout params from a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineFollowUpDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params come from it, and attaching is held back for
        // the explicit check below.
        View root = inflater.inflate(R.layout.module_mine_follow_up_detail_layout, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineFollowUpDetailLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // Setting id before each lookup keeps the failing id available to the error path after
            // a break.
            id = R.id.tbFollowUp;
            // findViewById also matches rootView itself, and a view under this id that is not a
            // TitleBar throws ClassCastException at the assignment.
            TitleBar tbFollowUp = rootView.findViewById(id);
            if (tbFollowUp == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvFollowTime;
            TextView tvFollowTime = rootView.findViewById(id);
            if (tvFollowTime == null) {
                break missingId;
            }

            id = R.id.tvFollowType;
            TextView tvFollowType = rootView.findViewById(id);
            if (tvFollowType == null) {
                break missingId;
            }

            // This is the last check, so if only tvFollowUpName is absent, the error names
            // R.id.tvFollowUpName after the other four were found.
            id = R.id.tvFollowUpName;
            TextView tvFollowUpName = rootView.findViewById(id);
            if (tvFollowUpName == null) {
                break missingId;
            }

            // The ConstraintLayout cast follows the lookups, so a root of another type surfaces
            // only here.
            return new ModuleMineFollowUpDetailLayoutBinding((ConstraintLayout) rootView, tbFollowUp, tvDescription,
                    tvFollowTime, tvFollowType, tvFollowUpName);
        }
        // getResourceName gives the full package:type/entry name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
