/*
 * Binds the module_mine_activity_order_house_detail_bottom layout, a LinearLayout holding four
 * text views. It can be inflated on its own. It can also be bound to an already inflated subtree
 * through bind, as ModuleMineActivityOrderHouseDetailBinding does. bind checks each id and throws
 * naming the first absent one.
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

public final class ModuleMineActivityOrderHouseDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddReminder;

  @NonNull
  public final TextView tvDetailVisit;

  @NonNull
  public final TextView tvDialTel;

  @NonNull
  public final TextView tvTransClient;

  /**
   * Private; instances come only from bind, so no field is ever null.
   */
  private ModuleMineActivityOrderHouseDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddReminder, @NonNull TextView tvDetailVisit, @NonNull TextView tvDialTel,
      @NonNull TextView tvTransClient) {
    this.rootView = rootView;
    this.tvAddReminder = tvAddReminder;
    this.tvDetailVisit = tvDetailVisit;
    this.tvDialTel = tvDialTel;
    this.tvTransClient = tvTransClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind gets this layout's root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_activity_order_house_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityOrderHouseDetailBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. If tvDialTel is absent, tvAddReminder and tvDetailVisit
    // are found, the break leaves id at tvDialTel, and tvTransClient is skipped.
    missingId: {
      id = R.id.tvAddReminder;
      TextView tvAddReminder = rootView.findViewById(id);
      if (tvAddReminder == null) {
        break missingId;
      }

      id = R.id.tvDetailVisit;
      TextView tvDetailVisit = rootView.findViewById(id);
      if (tvDetailVisit == null) {
        break missingId;
      }

      id = R.id.tvDialTel;
      TextView tvDialTel = rootView.findViewById(id);
      if (tvDialTel == null) {
        break missingId;
      }

      id = R.id.tvTransClient;
      TextView tvTransClient = rootView.findViewById(id);
      if (tvTransClient == null) {
        break missingId;
      }

      // When called from the parent binding, rootView is the layout_bottom view, and this cast
      // requires it to be a LinearLayout.
      return new ModuleMineActivityOrderHouseDetailBottomBinding((LinearLayout) rootView,
          tvAddReminder, tvDetailVisit, tvDialTel, tvTransClient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
