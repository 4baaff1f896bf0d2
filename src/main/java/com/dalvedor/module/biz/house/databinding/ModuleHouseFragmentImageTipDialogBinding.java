/*
 * Binds the module_house_fragment_image_tip_dialog layout, whose RelativeLayout root holds one
 * required ImageView. The inflate overloads inflate the layout and pass the root to bind. bind can
 * also wrap an existing view. It throws a NullPointerException naming mIv if that view is absent.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseFragmentImageTipDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIv;

    /**
     * Private, so every instance comes from bind with mIv already found.
     */
    private ModuleHouseFragmentImageTipDialogBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull ImageView mIv) {
        this.rootView = rootView;
        this.mIv = mIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseFragmentImageTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach; when attachToParent is true the view is added through
     * addView, so parent must then be non-null.
     */
    @NonNull
    public static ModuleHouseFragmentImageTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_fragment_image_tip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseFragmentImageTipDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is stored before the lookup so the error path after the block can name it.
            id = R.id.mIv;
            ImageView mIv = rootView.findViewById(id);
            if (mIv == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after mIv is found, so a missing mIv is
            // reported even when the root has another type.
            return new ModuleHouseFragmentImageTipDialogBinding((RelativeLayout) rootView, mIv);
        }
        // Turns the id into its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
