/*
 * Binds the activity_shortvideo_main layout, whose root is a ConstraintLayout, and exposes
 * twenty-one of its descendant views. Among them are a TitleBar, a NoScrollViewPager and a
 * BottomShortVideoNavigation, plus RelativeLayout, TextView and View fields with the suffixes
 * Draft, Material, Mine, Publish and VR. Construction runs inflate and then bind. bind looks up
 * each id in field order and stops at the first one findViewById cannot resolve, throwing with its
 * resource name. Otherwise it passes all twenty-one views to the private constructor. The ids are
 * read from several R classes, and each must match an id that the inflated layout carries.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.find.shortvideo.BottomShortVideoNavigation;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityShortvideoMainBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as the ConstraintLayout that bind's cast guarantees.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGuide;

    @NonNull
    public final LinearLayout llTabMaterial;

    @NonNull
    public final LinearLayout llTabVideo;

    /**
     * bind requires these five RelativeLayouts, like the TextView and View fields with the same
     * suffixes below. A layout that lacks any one of them makes bind throw instead of yielding a
     * partial binding.
     */
    @NonNull
    public final RelativeLayout rlDraft;

    @NonNull
    public final RelativeLayout rlMaterial;

    @NonNull
    public final RelativeLayout rlMine;

    @NonNull
    public final RelativeLayout rlPublish;

    @NonNull
    public final RelativeLayout rlVR;

    /**
     * Declared as the module's TitleBar type, so if the view carrying this id is some other class,
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TitleBar shortvideoHomeTitleBar;

    @NonNull
    public final NoScrollViewPager shortvideoMainViewpager;

    @NonNull
    public final BottomShortVideoNavigation shortvideoNavigationBar;

    @NonNull
    public final TextView tvDraft;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvVR;

    @NonNull
    public final View viewDraft;

    @NonNull
    public final View viewMaterial;

    @NonNull
    public final View viewMine;

    @NonNull
    public final View viewPublish;

    @NonNull
    public final View viewVR;

    /**
     * Takes the views in the same order bind looks them up and stores them without checks, because
     * bind has already rejected any null.
     */
    private ActivityShortvideoMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGuide, @NonNull LinearLayout llTabMaterial,
            @NonNull LinearLayout llTabVideo, @NonNull RelativeLayout rlDraft,
            @NonNull RelativeLayout rlMaterial, @NonNull RelativeLayout rlMine,
            @NonNull RelativeLayout rlPublish, @NonNull RelativeLayout rlVR,
            @NonNull TitleBar shortvideoHomeTitleBar,
            @NonNull NoScrollViewPager shortvideoMainViewpager,
            @NonNull BottomShortVideoNavigation shortvideoNavigationBar, @NonNull TextView tvDraft,
            @NonNull TextView tvMaterial, @NonNull TextView tvMine, @NonNull TextView tvPublish,
            @NonNull TextView tvVR, @NonNull View viewDraft, @NonNull View viewMaterial,
            @NonNull View viewMine, @NonNull View viewPublish, @NonNull View viewVR) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.llTabMaterial = llTabMaterial;
        this.llTabVideo = llTabVideo;
        this.rlDraft = rlDraft;
        this.rlMaterial = rlMaterial;
        this.rlMine = rlMine;
        this.rlPublish = rlPublish;
        this.rlVR = rlVR;
        this.shortvideoHomeTitleBar = shortvideoHomeTitleBar;
        this.shortvideoMainViewpager = shortvideoMainViewpager;
        this.shortvideoNavigationBar = shortvideoNavigationBar;
        this.tvDraft = tvDraft;
        this.tvMaterial = tvMaterial;
        this.tvMine = tvMine;
        this.tvPublish = tvPublish;
        this.tvVR = tvVR;
        this.viewDraft = viewDraft;
        this.viewMaterial = viewMaterial;
        this.viewMine = viewMine;
        this.viewPublish = viewPublish;
        this.viewVR = viewVR;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShortvideoMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's XML layout params get no parent to resolve against
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShortvideoMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false uses parent only for layout params. When attachToParent is true the
        // root is added by hand afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_shortvideo_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShortvideoMainBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // A break from any check jumps past the return to the name lookup below. The block
        // therefore either returns a binding with every field set or falls through to the throw.
        missingId: {
            // Lookups run in field order, and only the first absent view is reported. For example,
            // if both ivGuide and tvDraft are missing, the message names ivGuide and tvDraft is
            // never searched.
            id = com.dalvedor.dynamic.R.id.ivGuide;
            ImageView ivGuide = rootView.findViewById(id);
            if (ivGuide == null) {
                break missingId;
            }

            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the tree passes the check.
            id = com.dalvedor.soft.android.Presentation.R.id.ll_tab_material;
            LinearLayout llTabMaterial = rootView.findViewById(id);
            if (llTabMaterial == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.ll_tab_video;
            LinearLayout llTabVideo = rootView.findViewById(id);
            if (llTabVideo == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.rlDraft;
            RelativeLayout rlDraft = rootView.findViewById(id);
            if (rlDraft == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.rlMaterial;
            RelativeLayout rlMaterial = rootView.findViewById(id);
            if (rlMaterial == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.rlMine;
            RelativeLayout rlMine = rootView.findViewById(id);
            if (rlMine == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.rlPublish;
            RelativeLayout rlPublish = rootView.findViewById(id);
            if (rlPublish == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.rlVR;
            RelativeLayout rlVR = rootView.findViewById(id);
            if (rlVR == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.shortvideo_home_title_bar;
            TitleBar shortvideoHomeTitleBar = rootView.findViewById(id);
            if (shortvideoHomeTitleBar == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.shortvideo_main_viewpager;
            NoScrollViewPager shortvideoMainViewpager = rootView.findViewById(id);
            if (shortvideoMainViewpager == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.shortvideo_navigation_bar;
            BottomShortVideoNavigation shortvideoNavigationBar = rootView.findViewById(id);
            if (shortvideoNavigationBar == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvDraft;
            TextView tvDraft = rootView.findViewById(id);
            if (tvDraft == null) {
                break missingId;
            }

            // Resolved through a different module's R class than its neighbours. bind still
            // succeeds only if the inflated layout carries a view with this id.
            id = com.dalvedor.module.biz.mine.R.id.tvMaterial;
            TextView tvMaterial = rootView.findViewById(id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvMine;
            TextView tvMine = rootView.findViewById(id);
            if (tvMine == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvPublish;
            TextView tvPublish = rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.tvVR;
            TextView tvVR = rootView.findViewById(id);
            if (tvVR == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewDraft;
            View viewDraft = rootView.findViewById(id);
            if (viewDraft == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewMaterial;
            View viewMaterial = rootView.findViewById(id);
            if (viewMaterial == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewMine;
            View viewMine = rootView.findViewById(id);
            if (viewMine == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewPublish;
            View viewPublish = rootView.findViewById(id);
            if (viewPublish == null) {
                break missingId;
            }

            id = com.dalvedor.soft.android.Presentation.R.id.viewVR;
            View viewVR = rootView.findViewById(id);
            if (viewVR == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // fails here with ClassCastException.
            return new ActivityShortvideoMainBinding((ConstraintLayout) rootView, ivGuide,
                    llTabMaterial, llTabVideo, rlDraft, rlMaterial, rlMine, rlPublish, rlVR,
                    shortvideoHomeTitleBar, shortvideoMainViewpager, shortvideoNavigationBar,
                    tvDraft, tvMaterial, tvMine, tvPublish, tvVR, viewDraft, viewMaterial, viewMine,
                    viewPublish, viewVR);
        }
        // getResourceName returns the full package:type/entry form, so the message shows which
        // package's id was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
