/*
 * Inflates the popupwindow_tag layout, or wraps an inflated copy, and exposes its LinearLayout
 * root with fifteen child views: thirteen Buttons and two LinearLayouts. Both inflate overloads
 * pass the new root to bind. bind looks up every child by id in the order the fields are declared
 * and constructs the binding only when all fifteen are present. The first absent view stops the
 * lookups and produces a NullPointerException naming its id. All references are final and fixed at
 * construction.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class PopupwindowTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Bound to its own id, R.id.btnCancels, so it is a separate view from btnCancel even though
     * the names differ by one letter.
     */
    @NonNull
    public final Button btnCancels;

    @NonNull
    public final Button btnClear;

    @NonNull
    public final Button btnClearComment;

    @NonNull
    public final Button btnCooperate;

    @NonNull
    public final Button btnCustom;

    @NonNull
    public final Button btnHasRent;

    @NonNull
    public final Button btnInvalidate;

    @NonNull
    public final Button btnMid;

    @NonNull
    public final Button btnNoCall;

    @NonNull
    public final Button btnNoFunction;

    @NonNull
    public final Button btnNoRent;

    @NonNull
    public final Button btnNoSale;

    /**
     * The two LinearLayout children are looked up last, after all thirteen buttons.
     */
    @NonNull
    public final LinearLayout llAgent;

    @NonNull
    public final LinearLayout llNormal;

    /**
     * Arguments are positional, and thirteen of them share the type Button. A swapped pair here or
     * in bind's call would still compile but leave two fields pointing at each other's views, so
     * the order must match bind exactly.
     */
    private PopupwindowTagBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnCancels, @NonNull Button btnClear, @NonNull Button btnClearComment,
            @NonNull Button btnCooperate, @NonNull Button btnCustom, @NonNull Button btnHasRent,
            @NonNull Button btnInvalidate, @NonNull Button btnMid, @NonNull Button btnNoCall,
            @NonNull Button btnNoFunction, @NonNull Button btnNoRent, @NonNull Button btnNoSale,
            @NonNull LinearLayout llAgent, @NonNull LinearLayout llNormal) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCancels = btnCancels;
        this.btnClear = btnClear;
        this.btnClearComment = btnClearComment;
        this.btnCooperate = btnCooperate;
        this.btnCustom = btnCustom;
        this.btnHasRent = btnHasRent;
        this.btnInvalidate = btnInvalidate;
        this.btnMid = btnMid;
        this.btnNoCall = btnNoCall;
        this.btnNoFunction = btnNoFunction;
        this.btnNoRent = btnNoRent;
        this.btnNoSale = btnNoSale;
        this.llAgent = llAgent;
        this.llNormal = llNormal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, the top of the tree whose children the fields
        // reference.
        return rootView;
    }

    @NonNull
    public static PopupwindowTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container-derived layout params for the root and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent. The optional attach follows.
        View root = inflater.inflate(R.layout.popupwindow_tag, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowTagBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // A break from any of the fifteen checks below exits this block with id holding the
        // failing lookup. Execution then skips the return and reaches the throw.
        missingId: {
            // Lookup order decides which id the exception names when several are absent. For
            // example, if both btnMid and llNormal are missing, btnMid is checked first, so its id
            // is reported and llNormal is never searched.
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCancels;
            Button btnCancels = rootView.findViewById(id);
            if (btnCancels == null) {
                break missingId;
            }

            id = R.id.btnClear;
            Button btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnClearComment;
            Button btnClearComment = rootView.findViewById(id);
            if (btnClearComment == null) {
                break missingId;
            }

            id = R.id.btnCooperate;
            Button btnCooperate = rootView.findViewById(id);
            if (btnCooperate == null) {
                break missingId;
            }

            id = R.id.btnCustom;
            Button btnCustom = rootView.findViewById(id);
            if (btnCustom == null) {
                break missingId;
            }

            id = R.id.btnHasRent;
            Button btnHasRent = rootView.findViewById(id);
            if (btnHasRent == null) {
                break missingId;
            }

            id = R.id.btnInvalidate;
            Button btnInvalidate = rootView.findViewById(id);
            if (btnInvalidate == null) {
                break missingId;
            }

            id = R.id.btnMid;
            Button btnMid = rootView.findViewById(id);
            if (btnMid == null) {
                break missingId;
            }

            id = R.id.btnNoCall;
            Button btnNoCall = rootView.findViewById(id);
            if (btnNoCall == null) {
                break missingId;
            }

            id = R.id.btnNoFunction;
            Button btnNoFunction = rootView.findViewById(id);
            if (btnNoFunction == null) {
                break missingId;
            }

            id = R.id.btnNoRent;
            Button btnNoRent = rootView.findViewById(id);
            if (btnNoRent == null) {
                break missingId;
            }

            id = R.id.btnNoSale;
            Button btnNoSale = rootView.findViewById(id);
            if (btnNoSale == null) {
                break missingId;
            }

            id = R.id.llAgent;
            LinearLayout llAgent = rootView.findViewById(id);
            if (llAgent == null) {
                break missingId;
            }

            id = R.id.llNormal;
            LinearLayout llNormal = rootView.findViewById(id);
            if (llNormal == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return views. The cast requires the root
            // element to be a LinearLayout; otherwise ClassCastException is thrown.
            return new PopupwindowTagBinding((LinearLayout) rootView, btnCancel, btnCancels, btnClear, btnClearComment,
                    btnCooperate, btnCustom, btnHasRent, btnInvalidate, btnMid, btnNoCall, btnNoFunction, btnNoRent,
                    btnNoSale, llAgent, llNormal);
        }
        // getResourceName converts the stored numeric id into its package:type/name form, so the
        // message names the exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
