/*
 * Binds the contract signing layout, which has a LinearLayout root with a title bar, two tab rows,
 * their labels and marker views, and a NoScrollViewPager. The class is built only through bind,
 * either directly or after one of the inflate methods has inflated the layout. Bind looks up nine
 * children in a fixed order, returns an instance only when all are present, and otherwise throws
 * with the name of the first missing id. The fields are public and final, so callers read the
 * views straight from the instance.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * 合同签署
 */
public final class ActivityContractSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clSignContract;

    @NonNull
    public final LinearLayout llSignComplete;

    @NonNull
    public final LinearLayout llSignOther;

    /**
     * Unlike the sibling layouts, this title bar is looked up by the lower-case id titlebar;
     * renaming the id in the layout without changing the lookup makes bind throw.
     */
    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView tvSignComplete;

    @NonNull
    public final TextView tvSignOther;

    /**
     * The pager is found under its custom type; the layout must declare it as NoScrollViewPager or
     * a subclass, or the assignment from findViewById fails with a ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Typed as plain View, so any widget with this id is accepted; only its presence is checked.
     */
    @NonNull
    public final View viewSignComplete;

    @NonNull
    public final View viewSignOther;

    /**
     * Private, so the only way to get an instance is bind, which guarantees every argument is
     * non-null.
     */
    private ActivityContractSignBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout clSignContract, @NonNull LinearLayout llSignComplete,
                                        @NonNull LinearLayout llSignOther, @NonNull TitleBar titlebar,
                                        @NonNull TextView tvSignComplete, @NonNull TextView tvSignOther,
                                        @NonNull NoScrollViewPager viewPager,
                                        @NonNull View viewSignComplete, @NonNull View viewSignOther) {
        this.rootView = rootView;
        this.clSignContract = clSignContract;
        this.llSignComplete = llSignComplete;
        this.llSignOther = llSignOther;
        this.titlebar = titlebar;
        this.tvSignComplete = tvSignComplete;
        this.tvSignOther = tvSignOther;
        this.viewPager = viewPager;
        this.viewSignComplete = viewSignComplete;
        this.viewSignOther = viewSignOther;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractSignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so layout params declared on the root cannot be resolved against
        // a container here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractSignBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; it is done by the addView call so that bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_contract_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be the layout root itself. Passing a child or an unrelated view makes the
     * lookups miss and throw, or fails at the LinearLayout cast.
     */
    @NonNull
    public static ActivityContractSignBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups share one exit. For example, if tvSignOther and viewPager were both absent,
        // the sixth lookup breaks first and the message names tvSignOther, while viewPager is
        // never searched.
        missingId: {
            id = R.id.clSignContract;
            LinearLayout clSignContract = rootView.findViewById(id);
            if (clSignContract == null) {
                break missingId;
            }

            id = R.id.llSignComplete;
            LinearLayout llSignComplete = rootView.findViewById(id);
            if (llSignComplete == null) {
                break missingId;
            }

            id = R.id.llSignOther;
            LinearLayout llSignOther = rootView.findViewById(id);
            if (llSignOther == null) {
                break missingId;
            }

            id = R.id.titlebar;
            TitleBar titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.tvSignComplete;
            TextView tvSignComplete = rootView.findViewById(id);
            if (tvSignComplete == null) {
                break missingId;
            }

            id = R.id.tvSignOther;
            TextView tvSignOther = rootView.findViewById(id);
            if (tvSignOther == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewSignComplete;
            View viewSignComplete = rootView.findViewById(id);
            if (viewSignComplete == null) {
                break missingId;
            }

            // Final lookup; only after it succeeds is the constructor reached.
            id = R.id.viewSignOther;
            View viewSignOther = rootView.findViewById(id);
            if (viewSignOther == null) {
                break missingId;
            }

            // The argument order must match the private constructor exactly. Several parameters
            // share a type, so swapping two LinearLayouts or two Views would compile but bind the
            // wrong widgets.
            return new ActivityContractSignBinding((LinearLayout) rootView, clSignContract,
                    llSignComplete, llSignOther, titlebar, tvSignComplete, tvSignOther, viewPager,
                    viewSignComplete, viewSignOther);
        }
        // Uses the id left by the last attempted lookup, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
