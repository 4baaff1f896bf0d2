/*
 * Gives typed access to the module_message_micro_chat_client_titlebar layout: three TextViews,
 * each paired with a RelativeLayout, plus four plain Views, under a LinearLayout root. inflate
 * creates the tree from the layout resource and delegates to bind. bind looks up all ten views by
 * ID in a fixed order. It builds the binding only when every lookup succeeds and throws a
 * NullPointerException naming the first missing ID otherwise, so no instance is ever left partly
 * filled.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageMicroChatClientTitlebarBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the supplied root view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatCustomer;

  @NonNull
  public final RelativeLayout chatCustomerRl;

  @NonNull
  public final TextView customerDynm;

  @NonNull
  public final RelativeLayout customerDynmRl;

  @NonNull
  public final TextView customerShare;

  @NonNull
  public final RelativeLayout customerShareRl;

  /**
   * Typed as plain View, like view1 to view3, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View redCdynm;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * views have been found.
   */
  private ModuleMessageMicroChatClientTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatCustomer, @NonNull RelativeLayout chatCustomerRl,
      @NonNull TextView customerDynm, @NonNull RelativeLayout customerDynmRl,
      @NonNull TextView customerShare, @NonNull RelativeLayout customerShareRl,
      @NonNull View redCdynm, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.chatCustomer = chatCustomer;
    this.chatCustomerRl = chatCustomerRl;
    this.customerDynm = customerDynm;
    this.customerDynmRl = customerDynmRl;
    this.customerShare = customerShare;
    this.customerShareRl = customerShareRl;
    this.redCdynm = redCdynm;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageMicroChatClientTitlebarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageMicroChatClientTitlebarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate step, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.module_message_micro_chat_client_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageMicroChatClientTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and each stores its ID first, so if both customer_dynm and
    // view_3 were absent, the error would name customer_dynm.
    missingId: {
      id = R.id.chat_customer;
      TextView chatCustomer = rootView.findViewById(id);
      if (chatCustomer == null) {
        break missingId;
      }

      id = R.id.chat_customer_rl;
      RelativeLayout chatCustomerRl = rootView.findViewById(id);
      if (chatCustomerRl == null) {
        break missingId;
      }

      id = R.id.customer_dynm;
      TextView customerDynm = rootView.findViewById(id);
      if (customerDynm == null) {
        break missingId;
      }

      id = R.id.customer_dynm_rl;
      RelativeLayout customerDynmRl = rootView.findViewById(id);
      if (customerDynmRl == null) {
        break missingId;
      }

      id = R.id.customer_share;
      TextView customerShare = rootView.findViewById(id);
      if (customerShare == null) {
        break missingId;
      }

      id = R.id.customer_share_rl;
      RelativeLayout customerShareRl = rootView.findViewById(id);
      if (customerShareRl == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth inside the layout.
      id = R.id.red_cdynm;
      View redCdynm = rootView.findViewById(id);
      if (redCdynm == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // only in form and not in content; keep both lists in step when adding a view.
      return new ModuleMessageMicroChatClientTitlebarBinding((LinearLayout) rootView, chatCustomer,
          chatCustomerRl, customerDynm, customerDynmRl, customerShare, customerShareRl, redCdynm,
          view1, view2, view3);
    }
    // Turns id, the first ID that failed, into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
