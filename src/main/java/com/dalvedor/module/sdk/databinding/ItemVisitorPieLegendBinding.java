/*
 * Wraps the visitor pie legend item, a single TextView serving as both the root and the tvLegend
 * field. bind has no children to find; it checks for a null root and casts it.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemVisitorPieLegendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLegend;

  private ItemVisitorPieLegendBinding(@NonNull TextView rootView, @NonNull TextView tvLegend) {
    this.rootView = rootView;
    this.tvLegend = tvLegend;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorPieLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorPieLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters still apply, then attaches only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visitor_pie_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorPieLegendBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLegend is the root itself, so setting its text changes the whole item. A non-TextView root
    // throws ClassCastException.
    TextView tvLegend = (TextView) rootView;

    return new ItemVisitorPieLegendBinding((TextView) rootView, tvLegend);
  }
}
