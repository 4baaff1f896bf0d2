/*
 * Binds the module_mine_item_exam_count layout, a ConstraintLayout root with one TextView for the
 * count number. The inflate overloads create the view tree and pass it to bind, which checks that
 * the number view is present before building the immutable binding.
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

/**
 * 考试计数
 */
public final class ModuleMineItemExamCountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTheCountNumber;

    private ModuleMineItemExamCountBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView tvTheCountNumber) {
        this.rootView = rootView;
        this.tvTheCountNumber = tvTheCountNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemExamCountBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater discards the root's layout_ attributes; use the
        // three-argument overload when the view will go into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemExamCountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_item_exam_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemExamCountBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        // With a single required view, the block can only be left early by a break from that one
        // lookup, so id is always tv_the_count_number when the exception is built.
        missingId:
        {
            id = R.id.tv_the_count_number;
            TextView tvTheCountNumber = rootView.findViewById(id);
            if (tvTheCountNumber == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded; the root must be a ConstraintLayout or the
            // cast throws.
            return new ModuleMineItemExamCountBinding((ConstraintLayout) rootView, tvTheCountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
