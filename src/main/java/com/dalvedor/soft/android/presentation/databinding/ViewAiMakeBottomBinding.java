/*
 * Binds the view_ai_make_bottom layout, whose ShapeConstraintLayout root holds an edit field, two
 * LinearLayout rows each paired with a text view, and a ShapeTextView, to typed final fields. Both
 * inflate overloads end in bind, which casts the root, looks up six children in a fixed order and
 * builds the binding only when all six are found. IDs are drawn from
 * com.dalvedor.soft.android.Presentation.R and com.dalvedor.module.biz.demand.R, so the layout
 * must use those exact IDs for the lookups to succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ViewAiMakeBottomBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout so getRoot gives callers the shape-aware container without a
   * cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root view itself here.
   */
  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final EditText etMake;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ShapeTextView tvMake;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  private ViewAiMakeBottomBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull EditText etMake,
      @NonNull LinearLayout llStyle, @NonNull LinearLayout llTime, @NonNull ShapeTextView tvMake,
      @NonNull TextView tvStyle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etMake = etMake;
    this.llStyle = llStyle;
    this.llTime = llTime;
    this.tvMake = tvMake;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static ViewAiMakeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns this layout's root rather than the parent; when
   * attachToParent is true the root is added with addView, which requires a non-null parent.
   */
  @NonNull
  public static ViewAiMakeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_make_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiMakeBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before missing children are reported.
      ShapeConstraintLayout clRoot = (ShapeConstraintLayout) rootView;

      id = com.dalvedor.soft.android.Presentation.R.id.etMake;
      EditText etMake = rootView.findViewById(id);
      if (etMake == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llStyle;
      LinearLayout llStyle = rootView.findViewById(id);
      if (llStyle == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID comes from com.dalvedor.module.biz.demand.R.
      id = com.dalvedor.module.biz.demand.R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMake;
      // The inferred ShapeTextView type means a plain TextView under this ID throws
      // ClassCastException rather than reaching the missing-view path.
      ShapeTextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStyle;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewAiMakeBottomBinding((ShapeConstraintLayout) rootView, clRoot, etMake, llStyle,
          llTime, tvMake, tvStyle, tvTime);
    }
    // Lookups run in field order, so if llTime and tvTime are both absent the message names
    // llTime, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
