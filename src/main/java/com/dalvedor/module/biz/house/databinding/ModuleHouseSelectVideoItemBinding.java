/*
 * Holds typed references for the module_house_select_video_item layout: a ConstraintLayout root
 * with a CheckBox, an ImageView and two TextView children. The inflate overloads create the tree
 * and give its root to bind. bind finds the four children by id in field order and passes them to
 * the private constructor, or throws a NullPointerException naming the first id not found. A
 * returned binding therefore never holds a null view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseSelectVideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTag;

    private ModuleHouseSelectVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox, @NonNull ImageView imageView,
            @NonNull TextView tvDuration, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.tvDuration = tvDuration;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseSelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHouseSelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than through inflate keeps root as the inflated view
        // handed to bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.module_house_select_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseSelectVideoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If checkBox and tvTag are both absent, the exception names checkBox, because it is
        // checked first.
        missingId: {
            int id1 = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id1);
            if (checkBox == null) {
                id = id1;
                break missingId;
            }

            int id2 = R.id.imageView;
            ImageView imageView = rootView.findViewById(id2);
            if (imageView == null) {
                id = id2;
                break missingId;
            }

            int id3 = R.id.tvDuration;
            TextView tvDuration = rootView.findViewById(id3);
            if (tvDuration == null) {
                id = id3;
                break missingId;
            }

            int id4 = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id4);
            if (tvTag == null) {
                id = id4;
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ModuleHouseSelectVideoItemBinding((ConstraintLayout) rootView,
                    checkBox, imageView, tvDuration, tvTag);
        }
        // Resolves the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
