/*
 * Wraps the fragment_mine layout in typed, non-null references to its settings text view, points
 * section, scroll view and title bar. Both inflate overloads build the view tree and end in bind,
 * which can also be handed a tree that already exists. bind resolves each child in a fixed order
 * and builds an instance only when every lookup succeeds; otherwise it throws, naming the first ID
 * it could not find. The fields are final, so a binding stays tied to the one tree it was built
 * from.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ivMineSetting;

    @NonNull
    public final LayoutMinePointsBinding pointsLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar titleBar;

    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMineSetting,
                                @NonNull LayoutMinePointsBinding pointsLayout,
                                @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.ivMineSetting = ivMineSetting;
        this.pointsLayout = pointsLayout;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters; attaching is done separately with addView, which keeps the inflated root
        // (not the parent) as the view handed to bind.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null and control drops
        // out of the labeled block it names the missing view; for example, if scroll_view is
        // absent, id is R.id.scroll_view when the error is built.
        int id;
        missingId:
        {
            id = R.id.iv_mine_setting;
            TextView ivMineSetting = rootView.findViewById(R.id.iv_mine_setting);
            if (ivMineSetting != null) {
                id = R.id.pointsLayout;
                View pointsLayout = rootView.findViewById(R.id.pointsLayout);
                if (pointsLayout != null) {
                    // The points view is wrapped in its own binding before the remaining lookups
                    // run.
                    LayoutMinePointsBinding binding_pointsLayout = LayoutMinePointsBinding.bind(pointsLayout);
                    id = R.id.scroll_view;
                    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
                    if (scrollView != null) {
                        // The title bar ID is read from com.dalvedor.optimize.R, not from this
                        // module's R.
                        id = com.dalvedor.optimize.R.id.title_bar;
                        TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
                        if (titleBar != null) {
                            // The root is cast to LinearLayout, so a layout whose top-level view
                            // is another type fails here with ClassCastException rather than the
                            // missing-view error.
                            return new FragmentMineBinding((LinearLayout) rootView, ivMineSetting,
                                    binding_pointsLayout, scrollView, titleBar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
