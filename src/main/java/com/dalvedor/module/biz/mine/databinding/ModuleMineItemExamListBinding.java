/*
 * Binds the module_mine_item_exam_list layout, whose ConstraintLayout root also serves as the text
 * container and holds a label TextView and a questions TextView. Inflation goes through bind,
 * which resolves the two text views in order. The resulting binding's clContainerText and root are
 * the same object.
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
 * 考试列表
 */
public final class ModuleMineItemExamListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind assigns the root itself here, so changes made through this field
     * change the root.
     */
    @NonNull
    public final ConstraintLayout clContainerText;

    @NonNull
    public final TextView tvExamLable;

    @NonNull
    public final TextView tvExamQuestions;

    private ModuleMineItemExamListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clContainerText, @NonNull TextView tvExamLable,
                                          @NonNull TextView tvExamQuestions) {
        this.rootView = rootView;
        this.clContainerText = clContainerText;
        this.tvExamLable = tvExamLable;
        this.tvExamQuestions = tvExamQuestions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemExamListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemExamListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept separate from inflation so the same bind call runs whether or not the
        // root ends up in parent.
        View root = inflater.inflate(R.layout.module_mine_item_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemExamListBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            // Taken from the root by cast rather than findViewById, so it can never be missing and
            // never sets id.
            ConstraintLayout clContainerText = (ConstraintLayout) rootView;

            // The label is checked before the questions view; when both are missing, only
            // tv_exam_lable appears in the exception message.
            id = R.id.tv_exam_lable;
            TextView tvExamLable = rootView.findViewById(id);
            if (tvExamLable == null) {
                break missingId;
            }

            id = R.id.tv_exam_questions;
            TextView tvExamQuestions = rootView.findViewById(id);
            if (tvExamQuestions == null) {
                break missingId;
            }

            return new ModuleMineItemExamListBinding((ConstraintLayout) rootView, clContainerText,
                    tvExamLable, tvExamQuestions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
