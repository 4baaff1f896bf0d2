/*
 * Binds the activity_house_temp_lock layout: two CheckBoxes, an EditText, an ImageView, two
 * LinearLayouts, a RowSelectView, a ShapeTextView and three TextViews, eleven views in all under a
 * LinearLayout root. The class only locates views and sets no listeners, text or state, so any
 * behaviour linking them is up to the caller. inflate builds the tree and forwards it to bind,
 * which checks all eleven ids in order. bind either returns a complete instance or throws, naming
 * the first absent id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.addedit.RowSelectView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityHouseTempLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbHour and cbTime are independent widgets here; nothing in this class makes them mutually
   * exclusive, so any one-of-two rule has to be enforced by the caller.
   */
  @NonNull
  public final CheckBox cbHour;

  @NonNull
  public final CheckBox cbTime;

  @NonNull
  public final EditText etHour;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final LinearLayout llLockTime;

  @NonNull
  public final LinearLayout llTime;

  /**
   * RowSelectView comes from this module's addedit package; bind requires the view under
   * rowSelectUser to be that class or a subclass.
   */
  @NonNull
  public final RowSelectView rowSelectUser;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters are positional, and several share a type (two CheckBoxes, two LinearLayouts,
   * three TextViews), so reordering them in the call from bind would compile yet bind the wrong
   * views.
   */
  private ActivityHouseTempLockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbHour,
      @NonNull CheckBox cbTime, @NonNull EditText etHour, @NonNull ImageView ivUnit,
      @NonNull LinearLayout llLockTime, @NonNull LinearLayout llTime,
      @NonNull RowSelectView rowSelectUser, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvHourUnit, @NonNull TextView tvLockTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbHour = cbHour;
    this.cbTime = cbTime;
    this.etHour = etHour;
    this.ivUnit = ivUnit;
    this.llLockTime = llLockTime;
    this.llTime = llTime;
    this.rowSelectUser = rowSelectUser;
    this.tvConfirm = tvConfirm;
    this.tvHourUnit = tvHourUnit;
    this.tvLockTime = tvLockTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTempLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTempLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_house_temp_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTempLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order cbHour, cbTime, etHour, ivUnit, llLockTime, llTime, rowSelectUser,
      // tvConfirm, tvHourUnit, tvLockTime, tvTime, and the first null ends the block.
      id = R.id.cbHour;
      CheckBox cbHour = rootView.findViewById(id);
      if (cbHour == null) {
        break missingId;
      }

      id = R.id.cbTime;
      CheckBox cbTime = rootView.findViewById(id);
      if (cbTime == null) {
        break missingId;
      }

      id = R.id.etHour;
      EditText etHour = rootView.findViewById(id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.ivUnit;
      ImageView ivUnit = rootView.findViewById(id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.llLockTime;
      LinearLayout llLockTime = rootView.findViewById(id);
      if (llLockTime == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rowSelectUser;
      RowSelectView rowSelectUser = rootView.findViewById(id);
      if (rowSelectUser == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHourUnit;
      TextView tvHourUnit = rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tvLockTime;
      TextView tvLockTime = rootView.findViewById(id);
      if (tvLockTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityHouseTempLockBinding((LinearLayout) rootView, cbHour, cbTime, etHour,
          ivUnit, llLockTime, llTime, rowSelectUser, tvConfirm, tvHourUnit, tvLockTime, tvTime);
    }
    // id names the lookup that failed, and its resource name is appended to the message so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
