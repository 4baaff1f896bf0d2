/*
 * Binds the views of the activity_virtual_phone_pay layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads expand the layout and hand its root
 * to bind. bind looks up eight child views by id in a fixed order and builds the instance only
 * when every one is found. If an id is absent, its resource name is thrown as a
 * NullPointerException, so a layout edit that drops or renames an id fails at bind time rather
 * than at first use. The layout's root must be a LinearLayout, because bind casts it to that type.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhonePayBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot; it is the view passed to bind, not a
     * looked-up child.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etAccount;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAccountTitle;

    @NonNull
    public final ShapeTextView tvCharge;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvType;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private ActivityVirtualPhonePayBinding(@NonNull LinearLayout rootView,
                                           @NonNull ShapeEditText etAccount, @NonNull LinearLayout llGift,
                                           @NonNull RecyclerView rvAccount, @NonNull TitleBar titleBar,
                                           @NonNull TextView tvAccountTitle, @NonNull ShapeTextView tvCharge,
                                           @NonNull TextView tvGift, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.llGift = llGift;
        this.rvAccount = rvAccount;
        this.titleBar = titleBar;
        this.tvAccountTitle = tvAccountTitle;
        this.tvCharge = tvCharge;
        this.tvGift = tvGift;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVirtualPhonePayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container and is
        // not attached; the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVirtualPhonePayBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root rather than
        // parent, and parent only supplies layout params. Attaching is done separately, so bind
        // still receives the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_virtual_phone_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVirtualPhonePayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below with id still set to the id that failed.
        missingId: {
            id = R.id.etAccount;
            ShapeEditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.llGift;
            LinearLayout llGift = rootView.findViewById(id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.rvAccount;
            RecyclerView rvAccount = rootView.findViewById(id);
            if (rvAccount == null) {
                break missingId;
            }

            // The field is titleBar but the layout id is title_bar, so renaming either side must
            // keep this lookup in step.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAccountTitle;
            TextView tvAccountTitle = rootView.findViewById(id);
            if (tvAccountTitle == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            ShapeTextView tvCharge = rootView.findViewById(id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tvGift;
            TextView tvGift = rootView.findViewById(id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // This cast succeeds only when the layout's root is a LinearLayout; otherwise a
            // ClassCastException is thrown after all eight lookups have passed.
            return new ActivityVirtualPhonePayBinding((LinearLayout) rootView, etAccount, llGift,
                    rvAccount, titleBar, tvAccountTitle, tvCharge, tvGift, tvType);
        }
        // getResourceName gives the full package:type/entry form, so a missing tvGift is reported
        // with a name ending in id/tvGift rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
