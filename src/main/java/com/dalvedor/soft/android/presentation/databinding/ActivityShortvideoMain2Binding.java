/*
 * Wraps the views of the activity_shortvideo_main2 layout, whose root is a LinearLayout, in a
 * binding with six child views found once by id. Both inflate overloads end in bind. bind resolves
 * each view in turn and then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Callers then reach the views through the public final
 * fields and getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * 短视频
 */
public final class ActivityShortvideoMain2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, typed to match the cast bind applies to the
     * inflated root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvScript;

    @NonNull
    public final TextView tvVR;

    /**
     * Private, so instances come only from bind, after it has found every view non-null.
     */
    private ActivityShortvideoMain2Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull TextView tvMine, @NonNull TextView tvScript, @NonNull TextView tvVR) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.tvMine = tvMine;
        this.tvScript = tvScript;
        this.tvVR = tvVR;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortvideoMain2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortvideoMain2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply the root's layout params without adding it. A
        // true flag then adds it by hand, which requires parent to be non-null for addView to
        // succeed.
        View root = inflater.inflate(R.layout.activity_shortvideo_main2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortvideoMain2Binding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Any break below skips the return and lands at the name lookup, so this block either
        // returns a complete binding or leads to the throw.
        missingId: {
            id = R.id.flContent;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = com.dalvedor.dynamic.R.id.ivAdd;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = com.dalvedor.module.biz.demand.R.id.ivBack;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvMine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvScript;
            TextView tvScript = rootView.findViewById(id);
            if (tvScript == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvVR;
            TextView tvVR = rootView.findViewById(id);
            if (tvVR == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityShortvideoMain2Binding((LinearLayout) rootView, flContent, ivAdd,
                    ivBack, tvMine, tvScript, tvVR);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
