/*
 * Inflates the popup_xhw_vr_photo_info layout, or wraps an inflated copy, and holds its
 * ConstraintLayout root plus a ConstraintLayout and two TextViews found inside it. bind looks up
 * the three children by id in order, reading each id from a different R class. It builds the
 * binding only if every lookup returns a view; the first miss ends the search with a
 * NullPointerException naming that id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopupXhwVrPhotoInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mClVRInfo;

    @NonNull
    public final TextView mTvDate;

    @NonNull
    public final TextView mTvResolution;

    private PopupXhwVrPhotoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mClVRInfo,
            @NonNull TextView mTvDate, @NonNull TextView mTvResolution) {
        this.rootView = rootView;
        this.mClVRInfo = mClVRInfo;
        this.mTvDate = mTvDate;
        this.mTvResolution = mTvResolution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static PopupXhwVrPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-derived layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupXhwVrPhotoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout params only. Attaching is done by hand in the next
        // step so the returned view is always the layout root.
        View root = inflater.inflate(R.layout.popup_xhw_vr_photo_info, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupXhwVrPhotoInfoBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A break leaves this block with id set to the lookup that failed and skips the
        // constructor call.
        missingId: {
            id = R.id.mClVRInfo;
            ConstraintLayout mClVRInfo = rootView.findViewById(id);
            if (mClVRInfo == null) {
                break missingId;
            }

            // This id is read from com.dalvedor.module.biz.demand.R instead of this module's R. The
            // view in the layout must carry that id for the lookup to find it.
            id = com.dalvedor.module.biz.demand.R.id.mTvDate;
            TextView mTvDate = rootView.findViewById(id);
            if (mTvDate == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.mTvResolution;
            TextView mTvResolution = rootView.findViewById(id);
            if (mTvResolution == null) {
                break missingId;
            }

            // Reached only when all three views are found. The cast requires the layout's root
            // element to be a ConstraintLayout.
            return new PopupXhwVrPhotoInfoBinding((ConstraintLayout) rootView, mClVRInfo, mTvDate, mTvResolution);
        }
        // The failing id may belong to any of the three R classes used above. getResourceName
        // reports it in its full package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
