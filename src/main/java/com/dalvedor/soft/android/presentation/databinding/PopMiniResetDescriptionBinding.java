/*
 * Inflates the pop_mini_reset_description layout, or wraps a copy that is already inflated, and
 * holds typed references to its LinearLayout root and four child views: a Button, an EditText, an
 * ImageView and a TextView. Both inflate overloads end in bind. bind looks up each child by id in
 * a fixed order and builds the instance only when all four are found. If one is absent, it throws
 * a NullPointerException naming the first missing id. Every reference is final and set once in the
 * private constructor, so a binding always points at the tree it was built from.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopMiniResetDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button confirmEditPoster;

    @NonNull
    public final EditText editRename;

    @NonNull
    public final ImageView ivMiniClose;

    @NonNull
    public final TextView miniCount;

    private PopMiniResetDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button confirmEditPoster,
            @NonNull EditText editRename, @NonNull ImageView ivMiniClose, @NonNull TextView miniCount) {
        this.rootView = rootView;
        this.confirmEditPoster = confirmEditPoster;
        this.editRename = editRename;
        this.ivMiniClose = ivMiniClose;
        this.miniCount = miniCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object that bind received, so callers get the top of the
        // inflated tree to attach or display.
        return rootView;
    }

    @NonNull
    public static PopMiniResetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so layout
        // attributes on the root element are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMiniResetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params.
        // attachToRoot is always false, and attaching happens below so the same root is returned
        // either way.
        View root = inflater.inflate(R.layout.pop_mini_reset_description, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMiniResetDescriptionBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A break out of this labelled block skips the return and lands on the throw, with id
        // still holding the lookup that failed. Lookups stop at the first miss.
        missingId: {
            id = R.id.confirmEditPoster;
            Button confirmEditPoster = rootView.findViewById(id);
            if (confirmEditPoster == null) {
                break missingId;
            }

            id = R.id.editRename;
            EditText editRename = rootView.findViewById(id);
            if (editRename == null) {
                break missingId;
            }

            id = R.id.ivMiniClose;
            ImageView ivMiniClose = rootView.findViewById(id);
            if (ivMiniClose == null) {
                break missingId;
            }

            id = R.id.miniCount;
            TextView miniCount = rootView.findViewById(id);
            if (miniCount == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast requires rootView to be a
            // LinearLayout; a root of another type throws ClassCastException instead.
            return new PopMiniResetDescriptionBinding((LinearLayout) rootView, confirmEditPoster, editRename,
                    ivMiniClose, miniCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
