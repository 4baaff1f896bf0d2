/*
 * Binds pickerview_options_for_date: a LinearLayout root holding two WheelViews, an inner
 * LinearLayout and a TextView. inflate creates the tree and passes it to bind. bind resolves the
 * four children by id and builds the binding only when all are present. It uses the same options1,
 * options2 and optionspicker id constants as PickerviewOptionsBinding, but searches only under the
 * given root.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.pickerview.lib.WheelView;

public final class PickerviewOptionsForDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  /**
   * May be rootView itself if the root carries the optionspicker id, because findViewById checks
   * the view it is called on before its descendants.
   */
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvLabel;

  private PickerviewOptionsForDateBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull LinearLayout optionspicker, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.optionspicker = optionspicker;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewOptionsForDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptionsForDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true depends on a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.pickerview_options_for_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptionsForDateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id still held in id.
    int id;
    // A layout lacking tv_label but having the three earlier ids passes the first three checks,
    // then breaks with id set to R.id.tv_label.
    missingId: {
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new PickerviewOptionsForDateBinding((LinearLayout) rootView, options1, options2,
          optionspicker, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
