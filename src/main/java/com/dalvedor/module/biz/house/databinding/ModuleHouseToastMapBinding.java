/*
 * Holds typed references for the module_house_toast_map layout: a FrameLayout root with one
 * ImageView and one TextView. inflate builds the tree and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first absent one, so a returned
 * binding has both fields set.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseToastMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mIvMapList;

    @NonNull
    public final TextView mTvToast;

    private ModuleHouseToastMapBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView mIvMapList, @NonNull TextView mTvToast) {
        this.rootView = rootView;
        this.mIvMapList = mIvMapList;
        this.mTvToast = mTvToast;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseToastMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHouseToastMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_house_toast_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseToastMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // mIvMapList is checked before mTvToast, so it is the one named when both are absent.
        missingId: {
            int id1 = R.id.mIvMapList;
            ImageView mIvMapList = rootView.findViewById(id1);
            if (mIvMapList == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.mTvToast;
            TextView mTvToast = rootView.findViewById(id2);
            if (mTvToast == null) {
                id = id2;
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ModuleHouseToastMapBinding((FrameLayout) rootView, mIvMapList, mTvToast);
        }
        // getResourceName gives the id's name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
