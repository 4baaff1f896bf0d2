/*
 * Binds the activity_clear_local layout, a title bar and nine TextViews under a LinearLayout root,
 * each kept in a non-null public field. Both inflate overloads inflate that layout and route its
 * root through bind, which also works on a root inflated elsewhere. bind checks the ten children
 * one after another in declaration order and aborts on the first missing one. So an instance
 * always holds every view, and a layout lacking any of them cannot be bound at all.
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

/**
 * 本地垃圾清除
 */
public final class ActivityClearLocalBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, typed as LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each TextView below comes from a findViewById with the matching tv_clear id, and none is null,
   * because the private constructor is reached only after every check passes.
   */
  @NonNull
  public final TextView tvClearChatMessage;

  @NonNull
  public final TextView tvClearCustomerInfo;

  @NonNull
  public final TextView tvClearDouyinMaterial;

  @NonNull
  public final TextView tvClearHosueImage;

  @NonNull
  public final TextView tvClearHouseInfo;

  @NonNull
  public final TextView tvClearLocalDealReport;

  @NonNull
  public final TextView tvClearLocalPosterModule;

  @NonNull
  public final TextView tvClearLocalReminderCalendar;

  @NonNull
  public final TextView tvClearLocalVrModule;

  private ActivityClearLocalBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvClearChatMessage, @NonNull TextView tvClearCustomerInfo,
      @NonNull TextView tvClearDouyinMaterial, @NonNull TextView tvClearHosueImage,
      @NonNull TextView tvClearHouseInfo, @NonNull TextView tvClearLocalDealReport,
      @NonNull TextView tvClearLocalPosterModule, @NonNull TextView tvClearLocalReminderCalendar,
      @NonNull TextView tvClearLocalVrModule) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvClearChatMessage = tvClearChatMessage;
    this.tvClearCustomerInfo = tvClearCustomerInfo;
    this.tvClearDouyinMaterial = tvClearDouyinMaterial;
    this.tvClearHosueImage = tvClearHosueImage;
    this.tvClearHouseInfo = tvClearHouseInfo;
    this.tvClearLocalDealReport = tvClearLocalDealReport;
    this.tvClearLocalPosterModule = tvClearLocalPosterModule;
    this.tvClearLocalReminderCalendar = tvClearLocalReminderCalendar;
    this.tvClearLocalVrModule = tvClearLocalVrModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added below exactly once,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_clear_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearLocalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The title bar id comes from a different package's R class. The lookup still runs under
      // this rootView, so only the id carried by the inflated layout matters.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // From here the nine TextViews are checked in field order. If, say, the chat-message and
      // house-info views were both absent, only tv_clear_chat_message would be reported.
      id = R.id.tv_clear_chat_message;
      TextView tvClearChatMessage = rootView.findViewById(id);
      if (tvClearChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_clear_customer_info;
      TextView tvClearCustomerInfo = rootView.findViewById(id);
      if (tvClearCustomerInfo == null) {
        break missingId;
      }

      id = R.id.tv_clear_douyin_material;
      TextView tvClearDouyinMaterial = rootView.findViewById(id);
      if (tvClearDouyinMaterial == null) {
        break missingId;
      }

      id = R.id.tv_clear_hosue_image;
      TextView tvClearHosueImage = rootView.findViewById(id);
      if (tvClearHosueImage == null) {
        break missingId;
      }

      id = R.id.tv_clear_house_info;
      TextView tvClearHouseInfo = rootView.findViewById(id);
      if (tvClearHouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_clear_local_deal_report;
      TextView tvClearLocalDealReport = rootView.findViewById(id);
      if (tvClearLocalDealReport == null) {
        break missingId;
      }

      id = R.id.tv_clear_local_poster_module;
      TextView tvClearLocalPosterModule = rootView.findViewById(id);
      if (tvClearLocalPosterModule == null) {
        break missingId;
      }

      id = R.id.tv_clear_local_reminder_calendar;
      TextView tvClearLocalReminderCalendar = rootView.findViewById(id);
      if (tvClearLocalReminderCalendar == null) {
        break missingId;
      }

      id = R.id.tv_clear_local_vr_module;
      TextView tvClearLocalVrModule = rootView.findViewById(id);
      if (tvClearLocalVrModule == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the arguments follow constructor order, which
      // matches field order.
      return new ActivityClearLocalBinding((LinearLayout) rootView, titleBar, tvClearChatMessage,
          tvClearCustomerInfo, tvClearDouyinMaterial, tvClearHosueImage, tvClearHouseInfo,
          tvClearLocalDealReport, tvClearLocalPosterModule, tvClearLocalReminderCalendar,
          tvClearLocalVrModule);
    }
    // After a break, id is the first missing view's id, and its full resource name becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
