/*
 * Binds the module_mine_item_image_exam_list layout, a ConstraintLayout root that also serves as
 * clContainerImage and holds a question ImageView and a label TextView. Inflation routes through
 * bind, which checks the image before the label. The views are then wrapped in an immutable
 * binding whose container field and root are one object.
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
 * 图像考试列表
 */
public final class ModuleMineItemImageExamListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainerImage;

    @NonNull
    public final ImageView ivExamQuestionsImage;

    @NonNull
    public final TextView tvExamImageLable;

    private ModuleMineItemImageExamListBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clContainerImage,
                                               @NonNull ImageView ivExamQuestionsImage,
                                               @NonNull TextView tvExamImageLable) {
        this.rootView = rootView;
        this.clContainerImage = clContainerImage;
        this.ivExamQuestionsImage = ivExamQuestionsImage;
        this.tvExamImageLable = tvExamImageLable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemImageExamListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means LayoutInflater drops the root's layout_ attributes; the
        // three-argument overload keeps them by passing a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemImageExamListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the call returns the inflated root; addView adds it to
        // parent afterwards when requested.
        View root = inflater.inflate(R.layout.module_mine_item_image_exam_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemImageExamListBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            // Obtained by cast, not lookup, so it can never trigger the missing-view path.
            ConstraintLayout clContainerImage = (ConstraintLayout) rootView;

            id = R.id.iv_exam_questions_image;
            ImageView ivExamQuestionsImage = rootView.findViewById(id);
            if (ivExamQuestionsImage == null) {
                break missingId;
            }

            // Checked after the image, so when both are missing the message names only
            // iv_exam_questions_image.
            id = R.id.tv_exam_image_lable;
            TextView tvExamImageLable = rootView.findViewById(id);
            if (tvExamImageLable == null) {
                break missingId;
            }

            return new ModuleMineItemImageExamListBinding((ConstraintLayout) rootView, clContainerImage,
                    ivExamQuestionsImage, tvExamImageLable);
        }
        // Converts the failed ID to its package:id/entry name so the message identifies the layout
        // entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
