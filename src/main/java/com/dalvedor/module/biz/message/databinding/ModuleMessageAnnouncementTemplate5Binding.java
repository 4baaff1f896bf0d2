/*
 * Gives typed access to the background image and six text views of the fifth announcement template
 * layout, whose root is a ConstraintLayout. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by id and hands them to the private constructor. Every field is final, so the
 * references stay fixed once bind returns. If any required child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageAnnouncementTemplate5Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mIvBg;

    @NonNull
    public final TextView mTvAmount;

    @NonNull
    public final TextView mTvAmountTitle;

    @NonNull
    public final TextView mTvCongratulations;

    @NonNull
    public final TextView mTvContent;

    @NonNull
    public final TextView mTvDepartment;

    @NonNull
    public final TextView mTvName;

    private ModuleMessageAnnouncementTemplate5Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mIvBg, @NonNull TextView mTvAmount,
            @NonNull TextView mTvAmountTitle, @NonNull TextView mTvCongratulations,
            @NonNull TextView mTvContent, @NonNull TextView mTvDepartment,
            @NonNull TextView mTvName) {
        this.rootView = rootView;
        this.mIvBg = mIvBg;
        this.mTvAmount = mTvAmount;
        this.mTvAmountTitle = mTvAmountTitle;
        this.mTvCongratulations = mTvCongratulations;
        this.mTvContent = mTvContent;
        this.mTvDepartment = mTvDepartment;
        this.mTvName = mTvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageAnnouncementTemplate5Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached. Use the three-argument form when the view must sit inside a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageAnnouncementTemplate5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // that suit that parent without attaching. Attaching is left to the flag below, which
        // keeps the return value the inflated view itself rather than the parent.
        View root = inflater.inflate(R.layout.module_message_announcement_template_5, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageAnnouncementTemplate5Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of the labeled block to the shared error path below, with
        // id still holding the id that failed. Only a complete set of views reaches the return
        // inside the block. Because the lookups run in this order, when two views are missing, the
        // earlier one in the sequence is the one reported.
        missingId: {
            id = R.id.mIvBg;
            ImageView mIvBg = rootView.findViewById(id);
            if (mIvBg == null) {
                break missingId;
            }

            id = R.id.mTvAmount;
            TextView mTvAmount = rootView.findViewById(id);
            if (mTvAmount == null) {
                break missingId;
            }

            id = R.id.mTvAmountTitle;
            TextView mTvAmountTitle = rootView.findViewById(id);
            if (mTvAmountTitle == null) {
                break missingId;
            }

            id = R.id.mTvCongratulations;
            TextView mTvCongratulations = rootView.findViewById(id);
            if (mTvCongratulations == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = rootView.findViewById(id);
            if (mTvContent == null) {
                break missingId;
            }

            id = R.id.mTvDepartment;
            TextView mTvDepartment = rootView.findViewById(id);
            if (mTvDepartment == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = rootView.findViewById(id);
            if (mTvName == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout. Any other root type fails
            // with ClassCastException rather than the missing-view error.
            return new ModuleMessageAnnouncementTemplate5Binding((ConstraintLayout) rootView, mIvBg,
                    mTvAmount, mTvAmountTitle, mTvCongratulations, mTvContent, mTvDepartment,
                    mTvName);
        }
        // Reached only through a break. For example, if mTvContent was absent, id equals
        // R.id.mTvContent and its full resource name, in package:type/entry form, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
