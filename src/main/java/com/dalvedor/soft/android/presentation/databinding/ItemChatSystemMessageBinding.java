/*
 * Holds direct references to the views of the item_chat_system_message layout so callers can fill
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by ID in a fixed order and returns a filled instance, or
 * throws naming the first ID it could not find. All view references are final and are set once by
 * the private constructor.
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

public final class ItemChatSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final TextView tvSendtime;

  @NonNull
  public final TextView tvSystemContent;

  @NonNull
  public final TextView tvSystemCustomerName;

  @NonNull
  public final TextView tvSystemCustomerPhone;

  @NonNull
  public final TextView tvSystemExtra;

  @NonNull
  public final TextView tvSystemFromType;

  @NonNull
  public final TextView tvSystemTime;

  @NonNull
  public final TextView tvSystemTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the references and does no
   * lookups or checks of its own.
   */
  private ItemChatSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSystem, @NonNull TextView tvSendtime,
      @NonNull TextView tvSystemContent, @NonNull TextView tvSystemCustomerName,
      @NonNull TextView tvSystemCustomerPhone, @NonNull TextView tvSystemExtra,
      @NonNull TextView tvSystemFromType, @NonNull TextView tvSystemTime,
      @NonNull TextView tvSystemTitle) {
    this.rootView = rootView;
    this.llSystem = llSystem;
    this.tvSendtime = tvSendtime;
    this.tvSystemContent = tvSystemContent;
    this.tvSystemCustomerName = tvSystemCustomerName;
    this.tvSystemCustomerPhone = tvSystemCustomerPhone;
    this.tvSystemExtra = tvSystemExtra;
    this.tvSystemFromType = tvSystemFromType;
    this.tvSystemTime = tvSystemTime;
    this.tvSystemTitle = tvSystemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false; passing parent still lets it build layout
    // params for the root, and attaching, when asked for, is done once by addView below.
    View root = inflater.inflate(R.layout.item_chat_system_message, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemMessageBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when the block is left early it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_system;
      // findViewById searches rootView and its descendants; a view with this ID that is not a
      // LinearLayout throws ClassCastException here rather than taking the missing-ID path.
      LinearLayout llSystem = rootView.findViewById(id);
      if (llSystem == null) {
        break missingId;
      }

      id = R.id.tv_sendtime;
      TextView tvSendtime = rootView.findViewById(id);
      if (tvSendtime == null) {
        break missingId;
      }

      id = R.id.tv_system_content;
      TextView tvSystemContent = rootView.findViewById(id);
      if (tvSystemContent == null) {
        break missingId;
      }

      id = R.id.tv_system_customer_name;
      TextView tvSystemCustomerName = rootView.findViewById(id);
      if (tvSystemCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_system_customer_phone;
      TextView tvSystemCustomerPhone = rootView.findViewById(id);
      if (tvSystemCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_system_extra;
      TextView tvSystemExtra = rootView.findViewById(id);
      if (tvSystemExtra == null) {
        break missingId;
      }

      id = R.id.tv_system_from_type;
      TextView tvSystemFromType = rootView.findViewById(id);
      if (tvSystemFromType == null) {
        break missingId;
      }

      id = R.id.tv_system_time;
      TextView tvSystemTime = rootView.findViewById(id);
      if (tvSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_system_title;
      TextView tvSystemTitle = rootView.findViewById(id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every argument is non-null as the
      // constructor's annotations require.
      return new ItemChatSystemMessageBinding((LinearLayout) rootView, llSystem, tvSendtime,
          tvSystemContent, tvSystemCustomerName, tvSystemCustomerPhone, tvSystemExtra,
          tvSystemFromType, tvSystemTime, tvSystemTitle);
    }
    // Example: if every lookup up to tv_system_customer_name succeeds but tv_system_customer_phone
    // is absent, id still equals R.id.tv_system_customer_phone, and getResourceName turns it into
    // a name of the form package:id/tv_system_customer_phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
