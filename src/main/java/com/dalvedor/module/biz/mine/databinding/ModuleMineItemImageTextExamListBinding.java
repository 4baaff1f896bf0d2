/*
 * Binds the module_mine_item_image_text_exam_list layout, a ConstraintLayout root that also serves
 * as clContainer and holds a question image, a label and a question text. Both inflate overloads
 * end in bind, which resolves the three child views in order. The binding is created only when all
 * three are present, so every field of a finished binding is non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 图文考试列表
 */
public final class ModuleMineItemImageTextExamListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself; bind assigns it by cast, so this field and getRoot return the
     * same view.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivExamTextQuestionsImage;

    @NonNull
    public final TextView tvExamImageTextLable;

    @NonNull
    public final TextView tvExamTextQuestions;

    private ModuleMineItemImageTextExamListBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout clContainer,
                                                   @NonNull ImageView ivExamTextQuestionsImage,
                                                   @NonNull TextView tvExamImageTextLable,
                                                   @NonNull TextView tvExamTextQuestions) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivExamTextQuestionsImage = ivExamTextQuestionsImage;
        this.tvExamImageTextLable = tvExamImageTextLable;
        this.tvExamTextQuestions = tvExamTextQuestions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemImageTextExamListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the root's layout_ attributes; use the other
        // overload when the root's declared size should apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemImageTextExamListBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root rather than parent, which is what bind
        // needs; addView then attaches it if requested.
        View root = inflater.inflate(R.layout.module_mine_item_image_text_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemImageTextExamListBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        // A break from any lookup below skips the constructor, and id, declared outside, still
        // names the view that was not found.
        missingId:
        {
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.iv_exam_text_questions_image;
            ImageView ivExamTextQuestionsImage = rootView.findViewById(id);
            if (ivExamTextQuestionsImage == null) {
                break missingId;
            }

            id = R.id.tv_exam_image_text_lable;
            TextView tvExamImageTextLable = rootView.findViewById(id);
            if (tvExamImageTextLable == null) {
                break missingId;
            }

            // This is the last lookup; a layout missing only the questions text reports
            // tv_exam_text_questions.
            id = R.id.tv_exam_text_questions;
            TextView tvExamTextQuestions = rootView.findViewById(id);
            if (tvExamTextQuestions == null) {
                break missingId;
            }

            return new ModuleMineItemImageTextExamListBinding((ConstraintLayout) rootView, clContainer,
                    ivExamTextQuestionsImage, tvExamImageTextLable, tvExamTextQuestions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
