/*
 * Gives typed references to the five images and the root of the module_house_add_intention layout.
 * inflate builds the layout and hands its root to bind, which looks up each image in order and
 * throws a NullPointerException naming the first one missing. Unlike the images, llIntention is
 * not searched for; the root view itself is assigned to it, so llIntention and getRoot return the
 * same LinearLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file "module_house_add_intention.xml".
 */
public final class ModuleHouseAddIntentionBinding implements ViewBinding {
    /**
     * Same object as llIntention once bind has run, since both come from the one cast of the root.
     */
    @SuppressWarnings("hiding")
    private final LinearLayout rootView;

    /**
     * The id android:id="@+id/image1" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView image1;

    /**
     * The id android:id="@+id/image2" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView image2;

    /**
     * The id android:id="@+id/image3" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView image3;

    /**
     * The id android:id="@+id/image4" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView image4;

    /**
     * The id android:id="@+id/image5" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView image5;

    /**
     * The id android:id="@+id/llIntention" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout llIntention;

    /**
     * Private, so only bind builds instances, after all five image lookups succeeded.
     */
    private ModuleHouseAddIntentionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView image4, @NonNull ImageView image5,
            @NonNull LinearLayout llIntention) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.llIntention = llIntention;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleHouseAddIntentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleHouseAddIntentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back, not parent; attaching, if
        // asked for, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_house_add_intention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleHouseAddIntentionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If image1 and image4 were both missing, the first check leaves the block and only image1
        // is named.
        missingId: {
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(R.id.image1);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = rootView.findViewById(R.id.image2);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = rootView.findViewById(R.id.image3);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = rootView.findViewById(R.id.image4);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            ImageView image5 = rootView.findViewById(R.id.image5);
            if (image5 == null) {
                break missingId;
            }

            // No lookup is done for llIntention; the root view itself is assigned to it, so no
            // null check applies, and a root that is not a LinearLayout throws ClassCastException.
            LinearLayout llIntention = (LinearLayout) rootView;

            return new ModuleHouseAddIntentionBinding((LinearLayout) rootView, image1, image2,
                    image3, image4, image5, llIntention);
        }
        // The id left by the failed check becomes its resource name for the message, for example
        // one ending in id/image3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
