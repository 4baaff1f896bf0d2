/*
 * Binds one data trend item, a ConstraintLayout root holding an image view and a name text view.
 * inflate inflates the item unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the image view first, then the text view, and builds the binding only if
 * both exist.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 我的月报，数据趋势item
 */
public final class ModuleMineMonthlyDataTendencyItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageView found under R.id.isSelected. It is a view reference, not a boolean flag, so any
     * selected state is shown through this view.
     */
    @NonNull
    public final ImageView isSelected;

    @NonNull
    public final TextView tvDataTendencyName;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private ModuleMineMonthlyDataTendencyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView isSelected, @NonNull TextView tvDataTendencyName) {
        this.rootView = rootView;
        this.isSelected = isSelected;
        this.tvDataTendencyName = tvDataTendencyName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ModuleMineMonthlyDataTendencyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ModuleMineMonthlyDataTendencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the item root rather than the parent. A requested
        // attach is done just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_mine_monthly_data_tendency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineMonthlyDataTendencyItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If the name view is missing, the message names
        // R.id.tv_data_tendency_name, because id was reassigned after the image view was found.
        int id = R.id.isSelected;
        ImageView isSelected = (ImageView)rootView.findViewById(id);
        if (isSelected != null) {
            id = R.id.tv_data_tendency_name;
            TextView tvDataTendencyName = (TextView)rootView.findViewById(id);
            if (tvDataTendencyName != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ModuleMineMonthlyDataTendencyItemBinding((ConstraintLayout)rootView, isSelected, tvDataTendencyName);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
