/*
 * Binds the module_mine_dialog_certification layout to eight typed child fields and its
 * ConstraintLayout root, so a dialog can reach its check box, texts and two plain views directly.
 * Either inflate overload builds the tree and hands it to bind. bind looks up the eight ids one
 * after another, and it breaks out at the first one that returns null. Only a full set of views
 * reaches the private constructor, so a bound instance has every field filled.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineDialogCertificationBinding implements ViewBinding {
    /**
     * This is the object that bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbHint;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvTitle;

    /**
     * view and view2 are typed as plain View, so any widget class under those ids passes the
     * lookup without a cast error.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    private ModuleMineDialogCertificationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbHint,
            @NonNull LinearLayout llHint, @NonNull TextView tvDesc, @NonNull TextView tvNegative,
            @NonNull TextView tvPositive, @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.cbHint = cbHint;
        this.llHint = llHint;
        this.tvDesc = tvDesc;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDialogCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can make layout params for the root, and
        // attaching is kept to the explicit addView below.
        View root = inflater.inflate(R.layout.module_mine_dialog_certification, parent, false);
        if (attachToParent) {
            // This runs only on request, and a null parent combined with a true flag throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogCertificationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // Each id is stored before its lookup, so the error below can name the exact view that
            // is missing.
            id = R.id.cbHint;
            // The assignment casts the found view to CheckBox, so a view of another class with
            // this id throws ClassCastException instead of being reported as missing.
            CheckBox cbHint = rootView.findViewById(id);
            if (cbHint == null) {
                break missingId;
            }

            id = R.id.llHint;
            LinearLayout llHint = rootView.findViewById(id);
            if (llHint == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            TextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            TextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The id view is matched by id only, and its plain View type accepts whatever class
            // the layout puts there.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the constructor means all eight ids were found
            // under rootView.
            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The ConstraintLayout cast is made here, after the lookups, so a root of the wrong
            // type fails only once all children were found.
            return new ModuleMineDialogCertificationBinding((ConstraintLayout) rootView, cbHint, llHint, tvDesc,
                    tvNegative, tvPositive, tvTitle, view, view2);
        }
        // After a break, id holds the failing id, and getResourceName expands it to
        // package:type/entry for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
