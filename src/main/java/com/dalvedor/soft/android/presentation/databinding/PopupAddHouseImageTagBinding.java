/*
 * Inflates the popup_add_house_image_tag layout, or wraps an inflated copy, and exposes its
 * FrameLayout root and a single GridView. Both inflate overloads pass the new root to bind. bind
 * finds the GridView by id and throws a NullPointerException naming that id when it is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopupAddHouseImageTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GridView gvHouseImageTag;

    private PopupAddHouseImageTagBinding(@NonNull FrameLayout rootView, @NonNull GridView gvHouseImageTag) {
        this.rootView = rootView;
        this.gvHouseImageTag = gvHouseImageTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAddHouseImageTagBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAddHouseImageTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only uses parent for layout params. Adding the
        // root to parent is done in the next step, and only on request.
        View root = inflater.inflate(R.layout.popup_add_house_image_tag, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAddHouseImageTagBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A break jumps past the return to the code after this block, where id still holds the
        // GridView's id for the message.
        missingId: {
            id = R.id.gvHouseImageTag;
            GridView gvHouseImageTag = rootView.findViewById(id);
            if (gvHouseImageTag == null) {
                break missingId;
            }

            // The cast needs rootView to be a FrameLayout. With any other root type, bind throws
            // ClassCastException rather than the missing-view exception.
            return new PopupAddHouseImageTagBinding((FrameLayout) rootView, gvHouseImageTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
