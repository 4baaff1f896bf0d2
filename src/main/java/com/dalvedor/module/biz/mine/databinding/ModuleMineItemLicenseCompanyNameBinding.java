/*
 * Binds the module_mine_item_license_company_name layout, a LinearLayout root with a single
 * TextView for the company name. The inflate overloads build the tree and pass it to bind, which
 * requires that TextView before creating the binding.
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

/**
 * 公司名称
 */
public final class ModuleMineItemLicenseCompanyNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mTvCompanyName;

    private ModuleMineItemLicenseCompanyNameBinding(@NonNull LinearLayout rootView,
                                                    @NonNull TextView mTvCompanyName) {
        this.rootView = rootView;
        this.mTvCompanyName = mTvCompanyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineItemLicenseCompanyNameBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied by LayoutInflater; pass the
        // container through the other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineItemLicenseCompanyNameBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so inflate returns the root itself; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.module_mine_item_license_company_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineItemLicenseCompanyNameBinding bind(@NonNull View rootView) {
        // Look up each required view; on the first miss, report its resource name.
        int id;
        missingId:
        {
            id = R.id.mTvCompanyName;
            TextView mTvCompanyName = rootView.findViewById(id);
            if (mTvCompanyName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException
            // instead of the missing-view error.
            return new ModuleMineItemLicenseCompanyNameBinding((LinearLayout) rootView, mTvCompanyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
