/*
 * Wraps the fragment_my_tasks layout, exposing its ScrollView root and one recycler view as typed
 * fields. Both inflate overloads build the tree and delegate to bind, which looks up the recycler
 * view and throws if it is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentMyTasksBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView rvMyTask;

    private FragmentMyTasksBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rvMyTask) {
        this.rootView = rootView;
        this.rvMyTask = rvMyTask;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView does so when asked, so bind always receives the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_my_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTasksBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only hold R.id.rv_my_task, which is the name reported if
        // that view is missing.
        int id;
        missingId:
        {
            id = R.id.rv_my_task;
            RecyclerView rvMyTask = rootView.findViewById(R.id.rv_my_task);
            if (rvMyTask != null) {
                // The root must be a ScrollView; any other top-level view type makes this cast
                // throw ClassCastException.
                return new FragmentMyTasksBinding((ScrollView) rootView, rvMyTask);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
