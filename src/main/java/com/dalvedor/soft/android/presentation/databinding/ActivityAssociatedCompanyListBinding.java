/*
 * Wraps the associated company list screen's views in one object with typed fields. inflate builds
 * the layout and hands its root to bind. bind looks up seven required child views by ID and either
 * stores them with the root or throws NullPointerException naming the first ID it could not find.
 * Beyond those final view references the instance holds no state; callers read the public fields
 * and use getRoot as the screen's content.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAssociatedCompanyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView associatedAccount;

  @NonNull
  public final TextView associatedCompanyCellphone;

  @NonNull
  public final TitleBar associatedCompanyTitleBar;

  @NonNull
  public final Button associatedLoginIn;

  @NonNull
  public final RecyclerView rvCompanyList;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps each
   * field non-null.
   */
  private ActivityAssociatedCompanyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView associatedAccount, @NonNull TextView associatedCompanyCellphone,
      @NonNull TitleBar associatedCompanyTitleBar, @NonNull Button associatedLoginIn,
      @NonNull RecyclerView rvCompanyList, @NonNull TextView tvRegister, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.associatedAccount = associatedAccount;
    this.associatedCompanyCellphone = associatedCompanyCellphone;
    this.associatedCompanyTitleBar = associatedCompanyTitleBar;
    this.associatedLoginIn = associatedLoginIn;
    this.rvCompanyList = rvCompanyList;
    this.tvRegister = tvRegister;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatedCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's own layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatedCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only lets it build layout parameters for that
    // container. Attaching happens just below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_associated_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatedCompanyListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // id is reassigned before every lookup, so after any break it still holds the ID that was not
    // found, and the code after the block reports that one.
    missingId: {
      id = R.id.associated_account;
      TextView associatedAccount = rootView.findViewById(id);
      if (associatedAccount == null) {
        break missingId;
      }

      // This ID comes from com.dalvedor.soft.android.Presentation.R rather than the layout's own R
      // class; the lookup succeeds only if that constant equals the ID used in the inflated view
      // tree.
      id = com.dalvedor.soft.android.Presentation.R.id.associated_company_cellphone;
      TextView associatedCompanyCellphone = rootView.findViewById(id);
      if (associatedCompanyCellphone == null) {
        break missingId;
      }

      id = R.id.associated_company_title_bar;
      TitleBar associatedCompanyTitleBar = rootView.findViewById(id);
      if (associatedCompanyTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.associated_login_in;
      Button associatedLoginIn = rootView.findViewById(id);
      if (associatedLoginIn == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_company_list;
      RecyclerView rvCompanyList = rootView.findViewById(id);
      if (rvCompanyList == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_see_more;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityAssociatedCompanyListBinding((ConstraintLayout) rootView,
          associatedAccount, associatedCompanyCellphone, associatedCompanyTitleBar,
          associatedLoginIn, rvCompanyList, tvRegister, tvSeeMore);
    }
    // Turns the failed ID into its full resource name for the message; if these resources do not
    // know the ID, Resources.NotFoundException is thrown here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
