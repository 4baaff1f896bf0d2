/*
 * Binds the activity_message_setting layout to typed references. inflate builds the view tree and
 * passes its root to bind, which looks up five child views by id and returns a binding that holds
 * them together with the root. A layout lacking any of those views fails in bind with a
 * NullPointerException naming the first absent id, so the public fields are never null on a
 * returned binding. The root must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchOvalButton sbAddHouse;

  @NonNull
  public final SwitchOvalButton sbAdjustPrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchOvalButton sbAddHouse, @NonNull SwitchOvalButton sbAdjustPrice,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.sbAddHouse = sbAddHouse;
    this.sbAdjustPrice = sbAdjustPrice;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's parent-dependent layout attributes,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // addView below. That call throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when both switches are missing the error names
      // sbAddHouse, because it is checked before sbAdjustPrice.
      id = R.id.sbAddHouse;
      SwitchOvalButton sbAddHouse = rootView.findViewById(id);
      if (sbAddHouse == null) {
        break missingId;
      }

      id = R.id.sbAdjustPrice;
      SwitchOvalButton sbAdjustPrice = rootView.findViewById(id);
      if (sbAdjustPrice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityMessageSettingBinding((LinearLayout) rootView, sbAddHouse, sbAdjustPrice,
          titleBar, tvSubmit, tvTips);
    }
    // This is reached only through a break, and id still holds the id whose lookup returned null,
    // for example R.id.tvTips when only tvTips is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
