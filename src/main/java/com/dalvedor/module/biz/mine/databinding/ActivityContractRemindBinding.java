/*
 * Gives typed access to the views of the contract reminder layout, whose root is a LinearLayout
 * holding a list, a title bar and a ShapeTextView. The inflate methods build the view tree and
 * pass its root to bind. Bind can also be called directly on a tree inflated elsewhere. Bind
 * checks its three children in a fixed order and either returns a fully populated instance or
 * throws naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityContractRemindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvContractRemind;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvSetRemind;

    private ActivityContractRemindBinding(@NonNull LinearLayout rootView,
                                  @NonNull RecyclerView rvContractRemind, @NonNull TitleBar titleBar,
                                  @NonNull ShapeTextView tvSetRemind) {
        this.rootView = rootView;
        this.rvContractRemind = rvContractRemind;
        this.titleBar = titleBar;
        this.tvSetRemind = tvSetRemind;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, nothing attached, so the caller must add getRoot() to a
        // container or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractRemindBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means the root is always
        // handed to bind itself, not the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_contract_remind, parent, false);
        // With attachToParent true and a null parent this throws a NullPointerException, so the
        // two arguments must be given together.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block. The id variable keeps the
        // failing id for the message below, and the constructor is reached only when all three
        // views exist.
        missingId: {
            id = R.id.rvContractRemind;
            RecyclerView rvContractRemind = rootView.findViewById(id);
            if (rvContractRemind == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvSetRemind;
            ShapeTextView tvSetRemind = rootView.findViewById(id);
            if (tvSetRemind == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new ActivityContractRemindBinding((LinearLayout) rootView, rvContractRemind,
                    titleBar, tvSetRemind);
        }
        // Reached only through a break, when id still holds the id that findViewById could not
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
