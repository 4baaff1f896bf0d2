/*
 * Binds the include_video_edit_tools layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up fifteen child views by id, one after
 * another, and passes them with the root to the private constructor. The result holds every view
 * in public final fields that never change after construction, so callers read them directly
 * instead of repeating findViewById. If any lookup returns null, no binding is built and bind
 * throws a NullPointerException naming the first absent id. bind can also be called on its own for
 * a view inflated elsewhere, as long as that root is a ConstraintLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class IncludeVideoEditToolsBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and exposed only through getRoot. bind fills it by
     * casting the view it was given, so it is the same object the caller passed in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is set once by the constructor from a lookup in bind that
     * returned a view, so none is null on a built binding. The ImageView, LinearLayout and
     * TextView types must match what the layout declares for the same id.
     */
    @NonNull
    public final ImageView ivEditToolsAdjust;

    @NonNull
    public final ImageView ivEditToolsCancel;

    @NonNull
    public final ImageView ivEditToolsDelete;

    @NonNull
    public final ImageView ivEditToolsSort;

    @NonNull
    public final LinearLayout llEditToolsAdd;

    @NonNull
    public final LinearLayout llEditToolsAdjust;

    @NonNull
    public final LinearLayout llEditToolsCancel;

    @NonNull
    public final LinearLayout llEditToolsCopy;

    @NonNull
    public final LinearLayout llEditToolsDelete;

    @NonNull
    public final LinearLayout llEditToolsSort;

    @NonNull
    public final LinearLayout llEditToolsWord;

    @NonNull
    public final TextView tvEditToolsAdjust;

    @NonNull
    public final TextView tvEditToolsCancel;

    @NonNull
    public final TextView tvEditToolsDelete;

    @NonNull
    public final TextView tvEditToolsSort;

    /**
     * Private, so bind is the only way to get an instance. It stores the references without
     * checking them, relying on bind to have rejected every null lookup first.
     */
    private IncludeVideoEditToolsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView ivEditToolsAdjust, @NonNull ImageView ivEditToolsCancel,
                                         @NonNull ImageView ivEditToolsDelete, @NonNull ImageView ivEditToolsSort,
                                         @NonNull LinearLayout llEditToolsAdd, @NonNull LinearLayout llEditToolsAdjust,
                                         @NonNull LinearLayout llEditToolsCancel, @NonNull LinearLayout llEditToolsCopy,
                                         @NonNull LinearLayout llEditToolsDelete, @NonNull LinearLayout llEditToolsSort,
                                         @NonNull LinearLayout llEditToolsWord, @NonNull TextView tvEditToolsAdjust,
                                         @NonNull TextView tvEditToolsCancel, @NonNull TextView tvEditToolsDelete,
                                         @NonNull TextView tvEditToolsSort) {
        this.rootView = rootView;
        this.ivEditToolsAdjust = ivEditToolsAdjust;
        this.ivEditToolsCancel = ivEditToolsCancel;
        this.ivEditToolsDelete = ivEditToolsDelete;
        this.ivEditToolsSort = ivEditToolsSort;
        this.llEditToolsAdd = llEditToolsAdd;
        this.llEditToolsAdjust = llEditToolsAdjust;
        this.llEditToolsCancel = llEditToolsCancel;
        this.llEditToolsCopy = llEditToolsCopy;
        this.llEditToolsDelete = llEditToolsDelete;
        this.llEditToolsSort = llEditToolsSort;
        this.llEditToolsWord = llEditToolsWord;
        this.tvEditToolsAdjust = tvEditToolsAdjust;
        this.tvEditToolsCancel = tvEditToolsCancel;
        this.tvEditToolsDelete = tvEditToolsDelete;
        this.tvEditToolsSort = tvEditToolsSort;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, typed as ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument inflate with no parent and no attaching, so the returned root gets
     * no layout params from a parent until someone adds it to one.
     */
    @NonNull
    public static IncludeVideoEditToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater.inflate is told not to attach, so parent, when given, only supplies layout
     * params for the root. Attaching is then done by hand with addView, so attachToParent may be
     * true only when parent is non-null.
     */
    @NonNull
    public static IncludeVideoEditToolsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_video_edit_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its resource id in id before searching, so when a search returns null the
     * value left behind is exactly the failing id. For example, if ll_edit_tools_copy and
     * tv_edit_tools_sort were both absent, the copy lookup runs first and ends the block, and the
     * message names only that id.
     */
    @NonNull
    public static IncludeVideoEditToolsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.iv_edit_tools_adjust;
            ImageView ivEditToolsAdjust = rootView.findViewById(R.id.iv_edit_tools_adjust);
            if (ivEditToolsAdjust == null) {
                break missingId;
            }

            id = R.id.iv_edit_tools_cancel;
            ImageView ivEditToolsCancel = rootView.findViewById(R.id.iv_edit_tools_cancel);
            if (ivEditToolsCancel == null) {
                break missingId;
            }

            id = R.id.iv_edit_tools_delete;
            ImageView ivEditToolsDelete = rootView.findViewById(R.id.iv_edit_tools_delete);
            if (ivEditToolsDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit_tools_sort;
            ImageView ivEditToolsSort = rootView.findViewById(R.id.iv_edit_tools_sort);
            if (ivEditToolsSort == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_add;
            LinearLayout llEditToolsAdd = rootView.findViewById(R.id.ll_edit_tools_add);
            if (llEditToolsAdd == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_adjust;
            LinearLayout llEditToolsAdjust = rootView.findViewById(R.id.ll_edit_tools_adjust);
            if (llEditToolsAdjust == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_cancel;
            LinearLayout llEditToolsCancel = rootView.findViewById(R.id.ll_edit_tools_cancel);
            if (llEditToolsCancel == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_copy;
            LinearLayout llEditToolsCopy = rootView.findViewById(R.id.ll_edit_tools_copy);
            if (llEditToolsCopy == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_delete;
            LinearLayout llEditToolsDelete = rootView.findViewById(R.id.ll_edit_tools_delete);
            if (llEditToolsDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_sort;
            LinearLayout llEditToolsSort = rootView.findViewById(R.id.ll_edit_tools_sort);
            if (llEditToolsSort == null) {
                break missingId;
            }

            id = R.id.ll_edit_tools_word;
            LinearLayout llEditToolsWord = rootView.findViewById(R.id.ll_edit_tools_word);
            if (llEditToolsWord == null) {
                break missingId;
            }

            id = R.id.tv_edit_tools_adjust;
            TextView tvEditToolsAdjust = rootView.findViewById(R.id.tv_edit_tools_adjust);
            if (tvEditToolsAdjust == null) {
                break missingId;
            }

            id = R.id.tv_edit_tools_cancel;
            TextView tvEditToolsCancel = rootView.findViewById(R.id.tv_edit_tools_cancel);
            if (tvEditToolsCancel == null) {
                break missingId;
            }

            id = R.id.tv_edit_tools_delete;
            TextView tvEditToolsDelete = rootView.findViewById(R.id.tv_edit_tools_delete);
            if (tvEditToolsDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit_tools_sort;
            TextView tvEditToolsSort = rootView.findViewById(R.id.tv_edit_tools_sort);
            if (tvEditToolsSort == null) {
                break missingId;
            }

            // Reached only once all fifteen lookups succeeded. The cast throws ClassCastException
            // if the given root is not a ConstraintLayout, a case the null checks above do not
            // cover.
            return new IncludeVideoEditToolsBinding((ConstraintLayout) rootView, ivEditToolsAdjust,
                    ivEditToolsCancel, ivEditToolsDelete, ivEditToolsSort, llEditToolsAdd,
                    llEditToolsAdjust, llEditToolsCancel, llEditToolsCopy, llEditToolsDelete,
                    llEditToolsSort, llEditToolsWord, tvEditToolsAdjust, tvEditToolsCancel,
                    tvEditToolsDelete, tvEditToolsSort);
        }
        // Runs only after a break and turns the saved int id back into its full resource name for
        // the message. getResourceName throws Resources.NotFoundException instead if that id is
        // not in the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
