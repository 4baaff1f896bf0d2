/*
 * Binds layout_filter, a LinearLayout root with four FilterNavigation children. inflate creates
 * the tree, optionally attaches it to a parent and passes the root to bind. bind resolves the four
 * ids in a fixed order, stops at the first that is absent and reports it in a
 * NullPointerException; otherwise it returns a holder whose fields are all non-null. Each instance
 * wraps exactly the tree it was bound to.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.filter.FilterNavigation;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FilterNavigation filterHouse;

    @NonNull
    public final FilterNavigation filterListType;

    @NonNull
    public final FilterNavigation filterShotStatus;

    @NonNull
    public final FilterNavigation filterType;

    /**
     * Private; bind calls it only after all four views have been found.
     */
    private LayoutFilterBinding(@NonNull LinearLayout rootView,
            @NonNull FilterNavigation filterHouse,
            @NonNull FilterNavigation filterListType,
            @NonNull FilterNavigation filterShotStatus,
            @NonNull FilterNavigation filterType) {
        this.rootView = rootView;
        this.filterHouse = filterHouse;
        this.filterListType = filterListType;
        this.filterShotStatus = filterShotStatus;
        this.filterType = filterType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from this module's R, while bind looks up children through a different
        // R class, so both must match the same layout.
        View root = inflater.inflate(R.layout.layout_filter, parent, false);
        // Attaching is done here rather than by the inflater so that the view passed to bind is
        // always the root; a null parent with true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids are read from com.dalvedor.soft.android.Presentation.R, not the R imported
            // here; the layout must carry the ids that class defines.
            id = com.dalvedor.soft.android.Presentation.R.id.filterHouse;
            // Each result is cast to FilterNavigation, so a view of another type with this id
            // throws ClassCastException instead of breaking out.
            FilterNavigation filterHouse = rootView.findViewById(id);
            if (filterHouse == null) {
                break missingId;
            }

            // If filterHouse was found but this view is missing, id now holds filterListType and
            // the exception names it.
            id = com.dalvedor.soft.android.Presentation.R.id.filterListType;
            FilterNavigation filterListType = rootView.findViewById(id);
            if (filterListType == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.filterShotStatus;
            FilterNavigation filterShotStatus = rootView.findViewById(id);
            if (filterShotStatus == null) {
                break missingId;
            }

            // filterType is checked last, so reaching the constructor means all four lookups
            // succeeded.
            id = com.dalvedor.soft.android.Presentation.R.id.filterType;
            FilterNavigation filterType = rootView.findViewById(id);
            if (filterType == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new LayoutFilterBinding((LinearLayout) rootView, filterHouse, filterListType,
                    filterShotStatus, filterType);
        }
        // Reports the first missing id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
