/*
 * Binds the house correction submit layout, whose LinearLayout root holds a reason input, a house
 * info row and text, a reason list, a picture selector and a submit button. The inflate methods
 * inflate the layout and call bind, and bind can also take a root inflated elsewhere. Bind
 * resolves the six children in a fixed order and constructs the binding only when all are found.
 * The first missing one is reported by resource name in a NullPointerException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.selectorpictureview.SelectorPictureView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * 房源纠错提交
 */
public final class ActivityHouseCorrectionAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final LinearLayout llHouseInfo;

    @NonNull
    public final RecyclerView rvReason;

    /**
     * A custom picture selector view; bind only finds it, and the selection state lives in the
     * view itself.
     */
    @NonNull
    public final SelectorPictureView selectorPictureView;

    @NonNull
    public final TextView tvHouseInfo;

    /**
     * The submit control is a ShapeTextView; only its presence is ensured here, not its enabled
     * state or click handling.
     */
    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * Private, so every instance comes through bind with all seven references already checked for
     * null.
     */
    private ActivityHouseCorrectionAddBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
                                              @NonNull LinearLayout llHouseInfo, @NonNull RecyclerView rvReason,
                                              @NonNull SelectorPictureView selectorPictureView,
                                              @NonNull TextView tvHouseInfo, @NonNull ShapeTextView tvSubmit) {
        this.rootView = rootView;
        this.etReason = etReason;
        this.llHouseInfo = llHouseInfo;
        this.rvReason = rvReason;
        this.selectorPictureView = selectorPictureView;
        this.tvHouseInfo = tvHouseInfo;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseCorrectionAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false; the caller must place getRoot()
        // on screen.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHouseCorrectionAddBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params; attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_house_correction_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseCorrectionAddBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run etReason, llHouseInfo, rvReason, selectorPictureView, tvHouseInfo, tvSubmit.
        // If tvHouseInfo and tvSubmit were both missing, only tvHouseInfo would be reported.
        missingId: {
            id = R.id.etReason;
            EditText etReason = rootView.findViewById(id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.llHouseInfo;
            LinearLayout llHouseInfo = rootView.findViewById(id);
            if (llHouseInfo == null) {
                break missingId;
            }

            id = R.id.rvReason;
            RecyclerView rvReason = rootView.findViewById(id);
            if (rvReason == null) {
                break missingId;
            }

            id = R.id.selectorPictureView;
            SelectorPictureView selectorPictureView = rootView.findViewById(id);
            if (selectorPictureView == null) {
                break missingId;
            }

            id = R.id.tvHouseInfo;
            TextView tvHouseInfo = rootView.findViewById(id);
            if (tvHouseInfo == null) {
                break missingId;
            }

            // Last lookup; success here means the constructor will receive six non-null views.
            id = R.id.tvSubmit;
            ShapeTextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The LinearLayout cast is the final check on the root type; any other root fails with
            // a ClassCastException.
            return new ActivityHouseCorrectionAddBinding((LinearLayout) rootView, etReason, llHouseInfo,
                    rvReason, selectorPictureView, tvHouseInfo, tvSubmit);
        }
        // The resource name in package:type/entry form replaces the raw integer id in the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
