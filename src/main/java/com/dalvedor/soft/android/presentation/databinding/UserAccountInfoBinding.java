/*
 * Binds the account info layout. inflate creates it, and bind looks up six child views: two
 * LinearLayout rows, a TitleBar and three text views for name, password and phone. It fails with
 * the resource name of the first view that is missing. The root must be a LinearLayout, because
 * both the field type and the cast in bind require it.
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

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class UserAccountInfoBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final LinearLayout rlAccountName;

   public final LinearLayout rlAccountTel;

   public final TitleBar titleBar;

   public final TextView tvAccountName;

   public final TextView tvAccountPassword;

   public final TextView tvAccountTel;

   private UserAccountInfoBinding(LinearLayout rootView, LinearLayout rlAccountName,
       LinearLayout rlAccountTel, TitleBar titleBar, TextView tvAccountName,
       TextView tvAccountPassword, TextView tvAccountTel) {
      this.rootView = rootView;
      this.rlAccountName = rlAccountName;
      this.rlAccountTel = rlAccountTel;
      this.titleBar = titleBar;
      this.tvAccountName = tvAccountName;
      this.tvAccountPassword = tvAccountPassword;
      this.tvAccountTel = tvAccountTel;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static UserAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static UserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the layout root comes back; with attachToParent true, the parent must
      // not be null.
      View root = inflater.inflate(R.layout.user_account_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static UserAccountInfoBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // The rows are looked up first, so a missing rl_account_name stops the search before any
       // other view is checked.
       id = R.id.rl_account_name;
       LinearLayout rlAccountName = rootView.findViewById(id);
       if (rlAccountName == null) {
         break missingId;
       }

       id = R.id.rl_account_tel;
       LinearLayout rlAccountTel = rootView.findViewById(id);
       if (rlAccountTel == null) {
         break missingId;
       }

       // This is the shared title_bar ID also used by the other bindings here.
       id = com.dalvedor.optimize.R.id.title_bar;
       TitleBar titleBar = rootView.findViewById(id);
       if (titleBar == null) {
         break missingId;
       }

       // The account name and phone IDs are read from a different R class than their neighbours.
       // Only the integer matters to findViewById.
       id = com.dalvedor.soft.android.Presentation.R.id.tv_account_name;
       TextView tvAccountName = rootView.findViewById(id);
       if (tvAccountName == null) {
         break missingId;
       }

       id = R.id.tv_account_password;
       TextView tvAccountPassword = rootView.findViewById(id);
       if (tvAccountPassword == null) {
         break missingId;
       }

       id = com.dalvedor.soft.android.Presentation.R.id.tv_account_tel;
       TextView tvAccountTel = rootView.findViewById(id);
       if (tvAccountTel == null) {
         break missingId;
       }

       // The constructor is reached only after all six lookups returned non-null.
       return new UserAccountInfoBinding((LinearLayout) rootView, rlAccountName, rlAccountTel,
           titleBar, tvAccountName, tvAccountPassword, tvAccountTel);
     }
     // Example: if only tv_account_tel is absent, the five earlier views were found, but the
     // exception names tv_account_tel.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
