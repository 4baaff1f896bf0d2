/*
 * Binds the company_list_adapter layout, a LinearLayout root with four required TextViews. The
 * inflate overloads create the layout, add it to a parent only when asked, and pass the root to
 * bind. bind resolves the four views by id in field order and builds the binding only once all are
 * found. A missing view stops the lookups and raises a NullPointerException that names the first
 * absent id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CompanyListAdapterBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final TextView tvRegisterEmail;

  private CompanyListAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvCompanyName, @NonNull TextView tvRegisterDate,
      @NonNull TextView tvRegisterEmail) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvCompanyName = tvCompanyName;
    this.tvRegisterDate = tvRegisterDate;
    this.tvRegisterEmail = tvRegisterEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; parent still turns the
    // root's layout attributes into params, and attaching is done manually.
    View root = inflater.inflate(R.layout.company_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListAdapterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first missing view; if
      // tv_company_name and tv_register_email were absent, only tv_company_name is reported.
      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(R.id.tv_city_name);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(R.id.tv_company_name);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_register_date;
      TextView tvRegisterDate = rootView.findViewById(R.id.tv_register_date);
      if (tvRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = rootView.findViewById(R.id.tv_register_email);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new CompanyListAdapterBinding((LinearLayout) rootView, tvCityName, tvCompanyName,
          tvRegisterDate, tvRegisterEmail);
    }
    // The resource name, such as package:id/tv_city_name, replaces the integer id so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
