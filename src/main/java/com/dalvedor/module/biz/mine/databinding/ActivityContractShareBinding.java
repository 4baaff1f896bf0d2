/*
 * Binds the views of the contract share layout: two LinearLayouts, a title bar, a ShapeTextView
 * and a WebView under a ConstraintLayout root. Each of the two inflate paths inflates the layout
 * resource and then delegates to bind, which can also be used on a root inflated elsewhere. Bind
 * resolves the five children one after another, stops at the first absent one and reports it by
 * resource name. A constructed instance always holds all six references, and they never change
 * afterwards.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityContractShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvShare;

    /**
     * The WebView is only located here; loading content and its settings are left to whoever holds
     * the binding.
     */
    @NonNull
    public final WebView webView;

    private ActivityContractShareBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout llShare, @NonNull LinearLayout llTips,
                                         @NonNull TitleBar titleBar, @NonNull ShapeTextView tvShare,
                                         @NonNull WebView webView) {
        this.rootView = rootView;
        this.llShare = llShare;
        this.llTips = llTips;
        this.titleBar = titleBar;
        this.tvShare = tvShare;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractShareBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while asking the inflater not to attach lets the root take layout
        // params suited to that parent. The explicit addView below then attaches it only when
        // requested.
        View root = inflater.inflate(R.layout.activity_contract_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractShareBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order llShare, llTips, titleBar, tvShare, webView. For example,
        // if both llTips and webView were missing, the exception would name only llTips, because
        // the block is left at the first null.
        missingId: {
            id = R.id.llShare;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llTips;
            LinearLayout llTips = rootView.findViewById(id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvShare;
            ShapeTextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // Last lookup; if it succeeds, every required view has been found and the cast below
            // is the only remaining point of failure.
            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityContractShareBinding((ConstraintLayout) rootView, llShare, llTips,
                    titleBar, tvShare, webView);
        }
        // Turns the numeric id into its package:type/entry name so the error is readable without
        // looking up the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
