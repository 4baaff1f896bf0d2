/*
 * Binds the photo tile of the house detail page: a RelativeLayout root holding the ivPhotoPic
 * ImageView and two TextViews, tvPhotoLabel and tvPhotoTake. bind resolves the picture first, then
 * the label, then tvPhotoTake, and constructs the binding only after all three resolve. Both
 * inflate methods delegate to bind.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemHouseHousedetailPhotoBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView ivPhotoPic;
    public final TextView tvPhotoLabel;
    public final TextView tvPhotoTake;

    private ModuleHouseItemHouseHousedetailPhotoBinding(RelativeLayout rootView, ImageView ivPhotoPic, TextView tvPhotoLabel, TextView tvPhotoTake) {
        this.rootView = rootView;
        this.ivPhotoPic = ivPhotoPic;
        this.tvPhotoLabel = tvPhotoLabel;
        this.tvPhotoTake = tvPhotoTake;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemHouseHousedetailPhotoBinding inflate(LayoutInflater inflater) {
        // Shorthand for a detached inflation with no parent: the root gets no layout params from a
        // parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemHouseHousedetailPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_house_item_house_housedetail_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemHouseHousedetailPhotoBinding bind(View rootView) {
        // findViewById searches the root and its descendants. A null result at any step falls
        // through to the exception, with id naming the failed lookup; for example, tvPhotoLabel
        // when only ivPhotoPic was found.
        int id = R.id.ivPhotoPic;
        ImageView ivPhotoPic = (ImageView) rootView.findViewById(id);
        if (ivPhotoPic != null) {
            id = R.id.tvPhotoLabel;
            TextView tvPhotoLabel = (TextView) rootView.findViewById(id);
            if (tvPhotoLabel != null) {
                id = R.id.tvPhotoTake;
                TextView tvPhotoTake = (TextView) rootView.findViewById(id);
                if (tvPhotoTake != null) {
                    // Only this branch returns; every other path ends in the throw below.
                    return new ModuleHouseItemHouseHousedetailPhotoBinding((RelativeLayout) rootView, ivPhotoPic, tvPhotoLabel, tvPhotoTake);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
