/*
 * Binds the widget_video_cut_bar layout to ten typed child references and a FrameLayout root. Both
 * inflate overloads end in bind, which checks each ID in a fixed order and builds the binding only
 * when all are found. Otherwise bind throws a NullPointerException naming the first absent ID. The
 * fields are final, so the references stay fixed to the views found at bind time.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.video.view.widget.CutSlide;

public final class WidgetVideoCutBarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting, so the layout's root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CutSlide, so the view with ID cs_zone_end must be a CutSlide or a subclass, or the
   * assignment in bind throws ClassCastException. csZoneStart follows the same rule.
   */
  @NonNull
  public final CutSlide csZoneEnd;

  @NonNull
  public final CutSlide csZoneStart;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final RelativeLayout rlLimitZone;

  @NonNull
  public final RecyclerView rvFlame;

  /**
   * Plain View fields accept any view type, so these five lookups can fail only on an absent ID,
   * never on the view's class.
   */
  @NonNull
  public final View vBorder;

  @NonNull
  public final View vBottomBorder;

  @NonNull
  public final View vShadeLeft;

  @NonNull
  public final View vShadeRight;

  @NonNull
  public final View vTopBorder;

  private WidgetVideoCutBarBinding(@NonNull FrameLayout rootView, @NonNull CutSlide csZoneEnd,
      @NonNull CutSlide csZoneStart, @NonNull ImageView ivIndicator,
      @NonNull RelativeLayout rlLimitZone, @NonNull RecyclerView rvFlame, @NonNull View vBorder,
      @NonNull View vBottomBorder, @NonNull View vShadeLeft, @NonNull View vShadeRight,
      @NonNull View vTopBorder) {
    this.rootView = rootView;
    this.csZoneEnd = csZoneEnd;
    this.csZoneStart = csZoneStart;
    this.ivIndicator = ivIndicator;
    this.rlLimitZone = rlLimitZone;
    this.rvFlame = rvFlame;
    this.vBorder = vBorder;
    this.vBottomBorder = vBottomBorder;
    this.vShadeLeft = vShadeLeft;
    this.vShadeRight = vShadeRight;
    this.vTopBorder = vTopBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; its layout params are not taken from
   * any container.
   */
  @NonNull
  public static WidgetVideoCutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false, and the root is added afterwards with
   * addView. parent still shapes the root's layout params, and a null parent with attachToParent
   * true fails in addView.
   */
  @NonNull
  public static WidgetVideoCutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_video_cut_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVideoCutBarBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the ID of the first missing view.
    int id;
    // Order matters only for the message. cs_zone_end is checked before cs_zone_start, so a layout
    // missing both reports cs_zone_end.
    missingId: {
      id = R.id.cs_zone_end;
      CutSlide csZoneEnd = rootView.findViewById(id);
      if (csZoneEnd == null) {
        break missingId;
      }

      id = R.id.cs_zone_start;
      CutSlide csZoneStart = rootView.findViewById(id);
      if (csZoneStart == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.rl_limit_zone;
      RelativeLayout rlLimitZone = rootView.findViewById(id);
      if (rlLimitZone == null) {
        break missingId;
      }

      id = R.id.rv_flame;
      RecyclerView rvFlame = rootView.findViewById(id);
      if (rvFlame == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = rootView.findViewById(id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.v_bottom_border;
      View vBottomBorder = rootView.findViewById(id);
      if (vBottomBorder == null) {
        break missingId;
      }

      id = R.id.v_shade_left;
      View vShadeLeft = rootView.findViewById(id);
      if (vShadeLeft == null) {
        break missingId;
      }

      id = R.id.v_shade_right;
      View vShadeRight = rootView.findViewById(id);
      if (vShadeRight == null) {
        break missingId;
      }

      id = R.id.v_top_border;
      View vTopBorder = rootView.findViewById(id);
      if (vTopBorder == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new WidgetVideoCutBarBinding((FrameLayout) rootView, csZoneEnd, csZoneStart, ivIndicator,
          rlLimitZone, rvFlame, vBorder, vBottomBorder, vShadeLeft, vShadeRight, vTopBorder);
    }
    // id still holds the value set just before the failed check. getResourceName resolves it to
    // its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
