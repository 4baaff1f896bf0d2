/*
 * Binds the activity_house_garage layout: an EditText, a LinearLayout, a Switch, a TitleBar and a
 * TextView under a LinearLayout root. An instance comes from inflate, which builds the tree and
 * passes it to bind, or from bind on an existing tree. bind checks five ids in order and throws on
 * the first missing one, so a returned instance never holds a null field. The fields are final, so
 * binding a new tree needs a new instance.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityHouseGarageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final LinearLayout llDesc;

  /**
   * Typed as the platform android.widget.Switch, so the view found under switchGarage must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchGarage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMust;

  /**
   * Arguments are positional and must follow the field order used in the call from bind.
   */
  private ActivityHouseGarageBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull LinearLayout llDesc, @NonNull Switch switchGarage, @NonNull TitleBar titleBar,
      @NonNull TextView tvMust) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.llDesc = llDesc;
    this.switchGarage = switchGarage;
    this.titleBar = titleBar;
    this.tvMust = tvMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters; addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseGarageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in the order etDesc, llDesc, switchGarage, titleBar, tvMust, and the first
      // null leaves the block, so only that one id is reported.
      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.switchGarage;
      Switch switchGarage = rootView.findViewById(id);
      if (switchGarage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMust;
      TextView tvMust = rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      return new ActivityHouseGarageBinding((LinearLayout) rootView, etDesc, llDesc, switchGarage,
          titleBar, tvMust);
    }
    // Turns the id of the failed lookup into its resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
