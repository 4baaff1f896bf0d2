/*
 * Binds the activity_alliance_image_detail layout: a ConstraintLayout root with a Button, a
 * SimpleTabLayout, a TitleBar and a ViewPager. The inflate overloads create the tree and defer to
 * bind, which fetches the four children by id in order and fails on the first one that is missing
 * with a NullPointerException naming its resource.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * {@link ViewBinding} for the {@code activity_alliance_image_detail} layout.
 */
public final class ActivityAllianceImageDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCallPhone;

    @NonNull
    public final SimpleTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Called only from bind, with views it has already checked for null.
     */
    private ActivityAllianceImageDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCallPhone, @NonNull SimpleTabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.btnCallPhone = btnCallPhone;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllianceImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllianceImageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind casts; a
        // requested attach is done by hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_alliance_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllianceImageDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before every lookup so that after a break it identifies the missing view
            // for the error message.
            id = R.id.btn_call_phone;
            Button btnCallPhone = rootView.findViewById(id);
            if (btnCallPhone == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SimpleTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // This id, like the view pager's, is taken from an R class other than this module's
            // own.
            id = com.dalvedor.optimize.R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityAllianceImageDetailBinding((ConstraintLayout) rootView, btnCallPhone,
                    tabLayout, titleBar, viewpager);
        }
        // Converts the failing numeric id to its full resource name for the exception message;
        // only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
