/*
 * Gives typed access to the popwin_virtualphone_select layout: a close ImageView, a RecyclerView
 * and two TextViews under a LinearLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind, and a caller holding an already inflated view can call bind directly. bind
 * looks up the four children in a fixed order and calls the private constructor only when every
 * lookup found a view, so a returned binding has no null view field. A missing child ends in a
 * NullPointerException that names that child's resource.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class PopwinVirtualphoneSelectBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot; typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVirtualPhoneClose;

  @NonNull
  public final RecyclerView rvVirtualPhoneList;

  @NonNull
  public final TextView tvVirtualPhoneCallPhone;

  @NonNull
  public final TextView tvVirtualPhoneSendSms;

  private PopwinVirtualphoneSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVirtualPhoneClose, @NonNull RecyclerView rvVirtualPhoneList,
      @NonNull TextView tvVirtualPhoneCallPhone, @NonNull TextView tvVirtualPhoneSendSms) {
    this.rootView = rootView;
    this.ivVirtualPhoneClose = ivVirtualPhoneClose;
    this.rvVirtualPhoneList = rvVirtualPhoneList;
    this.tvVirtualPhoneCallPhone = tvVirtualPhoneCallPhone;
    this.tvVirtualPhoneSendSms = tvVirtualPhoneSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinVirtualphoneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinVirtualphoneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with false so it can supply layout params without
    // attaching the view; attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popwin_virtualphone_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinVirtualphoneSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the one shared error path below. id holds the id last tried, so
    // the message names the first missing child in lookup order.
    missingId: {
      id = R.id.iv_virtual_phone_close;
      ImageView ivVirtualPhoneClose = rootView.findViewById(id);
      if (ivVirtualPhoneClose == null) {
        break missingId;
      }

      id = R.id.rv_virtual_phone_list;
      RecyclerView rvVirtualPhoneList = rootView.findViewById(id);
      if (rvVirtualPhoneList == null) {
        break missingId;
      }

      id = R.id.tv_virtual_phone_call_phone;
      TextView tvVirtualPhoneCallPhone = rootView.findViewById(id);
      if (tvVirtualPhoneCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_virtual_phone_send_sms;
      TextView tvVirtualPhoneSendSms = rootView.findViewById(id);
      if (tvVirtualPhoneSendSms == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-view error.
      return new PopwinVirtualphoneSelectBinding((LinearLayout) rootView, ivVirtualPhoneClose,
          rvVirtualPhoneList, tvVirtualPhoneCallPhone, tvVirtualPhoneSendSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
