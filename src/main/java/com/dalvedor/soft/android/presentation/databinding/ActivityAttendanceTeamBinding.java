/*
 * Wraps the inflated attendance-team layout, whose root is a LinearLayout, and keeps direct
 * references to its twelve TextViews so callers need no repeated findViewById calls. Both inflate
 * overloads inflate the layout resource and hand its root to bind. bind looks up each child by id
 * in a fixed order and passes them all to the private constructor. The binding is built only once
 * every lookup has succeeded. The first id that is not found ends the search with a
 * NullPointerException naming that resource.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * 考勤团队 Activity布局类
 */
public final class ActivityAttendanceTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAbsenceCount;

    @NonNull
    public final TextView tvAbsenceType;

    @NonNull
    public final TextView tvCounts;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEarlyCount;

    @NonNull
    public final TextView tvEarlyType;

    @NonNull
    public final TextView tvLateCount;

    @NonNull
    public final TextView tvLateType;

    @NonNull
    public final TextView tvLeaveCount;

    @NonNull
    public final TextView tvLeaveType;

    @NonNull
    public final TextView tvNoCount;

    @NonNull
    public final TextView tvNoType;

    /**
     * Private so instances come only from bind, which has already null-checked every view; the
     * constructor just stores the references.
     */
    private ActivityAttendanceTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbsenceCount,
            @NonNull TextView tvAbsenceType, @NonNull TextView tvCounts, @NonNull TextView tvDate,
            @NonNull TextView tvEarlyCount, @NonNull TextView tvEarlyType, @NonNull TextView tvLateCount,
            @NonNull TextView tvLateType, @NonNull TextView tvLeaveCount, @NonNull TextView tvLeaveType,
            @NonNull TextView tvNoCount, @NonNull TextView tvNoType) {
        this.rootView = rootView;
        this.tvAbsenceCount = tvAbsenceCount;
        this.tvAbsenceType = tvAbsenceType;
        this.tvCounts = tvCounts;
        this.tvDate = tvDate;
        this.tvEarlyCount = tvEarlyCount;
        this.tvEarlyType = tvEarlyType;
        this.tvLateCount = tvLateCount;
        this.tvLateType = tvLateType;
        this.tvLeaveCount = tvLeaveCount;
        this.tvLeaveType = tvLeaveType;
        this.tvNoCount = tvNoCount;
        this.tvNoType = tvNoType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes get no container to build
        // params from, and the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root.
        // Attaching stays false so inflate returns the new root rather than the parent, and that
        // root is what bind must receive.
        View root = inflater.inflate(R.layout.activity_attendance_team, parent, false);
        // Attaching is done by hand instead, so attachToParent true requires a non-null parent for
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceTeamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // The do-while(false) body runs once, and a labeled break from any check jumps straight to
        // the throw below without nested ifs.
        missingId:do {
            id = com.dalvedor.soft.android.Presentation.R.id.tvAbsenceCount;
            // findViewById searches rootView itself and its descendants; the cast throws
            // ClassCastException if the view under this id is not a TextView.
            TextView tvAbsenceCount = (TextView) rootView.findViewById(id);
            if (tvAbsenceCount == null) {
                break missingId;
            }

            id = R.id.tvAbsenceType;
            TextView tvAbsenceType = (TextView) rootView.findViewById(id);
            if (tvAbsenceType == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvCounts;
            TextView tvCounts = (TextView) rootView.findViewById(id);
            if (tvCounts == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvEarlyCount;
            TextView tvEarlyCount = (TextView) rootView.findViewById(id);
            if (tvEarlyCount == null) {
                break missingId;
            }

            id = R.id.tvEarlyType;
            TextView tvEarlyType = (TextView) rootView.findViewById(id);
            if (tvEarlyType == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvLateCount;
            TextView tvLateCount = (TextView) rootView.findViewById(id);
            if (tvLateCount == null) {
                break missingId;
            }

            id = R.id.tvLateType;
            TextView tvLateType = (TextView) rootView.findViewById(id);
            if (tvLateType == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvLeaveCount;
            TextView tvLeaveCount = (TextView) rootView.findViewById(id);
            if (tvLeaveCount == null) {
                break missingId;
            }

            id = R.id.tvLeaveType;
            TextView tvLeaveType = (TextView) rootView.findViewById(id);
            if (tvLeaveType == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvNoCount;
            TextView tvNoCount = (TextView) rootView.findViewById(id);
            if (tvNoCount == null) {
                break missingId;
            }

            id = R.id.tvNoType;
            TextView tvNoType = (TextView) rootView.findViewById(id);
            if (tvNoType == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the cast also requires the
            // layout root to be a LinearLayout.
            return new ActivityAttendanceTeamBinding((LinearLayout) rootView, tvAbsenceCount, tvAbsenceType,
                    tvCounts, tvDate, tvEarlyCount, tvEarlyType, tvLateCount, tvLateType, tvLeaveCount,
                    tvLeaveType, tvNoCount, tvNoType);
        } while (false);
        // Reached only through a break. If tvDate is absent, the three earlier lookups pass, id
        // keeps tvDate's value, and the message ends with its resource name in package:id/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
