/*
 * Binds the visitor dynamic layout, a FrameLayout root, to typed references for thirteen child
 * views: two ConstraintLayouts, two images and nine text views. inflate creates the root from the
 * layout resource and hands it to bind. bind finds each child by resource id in declaration order
 * and constructs the binding only when all are present. The first id that cannot be found is
 * reported by resource name in a NullPointerException. Instances keep only final references.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageLayoutVisitorDynamicBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both ConstraintLayout fields are looked up by their own ids, so neither is assumed to be the
   * root or a fixed child.
   */
  @NonNull
  public final ConstraintLayout clVisitorDynamic;

  @NonNull
  public final ConstraintLayout demandVisitorContentLayout;

  @NonNull
  public final ImageView ivVisitorAvatar;

  @NonNull
  public final ImageView mIvNoteArrowRight;

  /**
   * Each of the four periods, seven days, three days, today and total, has a Count and a CountShow
   * text view. Each of the eight is bound to its own id.
   */
  @NonNull
  public final TextView tvSevenDaysCount;

  @NonNull
  public final TextView tvSevenDaysCountShow;

  @NonNull
  public final TextView tvThreeDaysCount;

  @NonNull
  public final TextView tvThreeDaysCountShow;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayCountShow;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalCountShow;

  @NonNull
  public final TextView tvVisitorDynamic;

  private ModuleMessageLayoutVisitorDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVisitorDynamic,
      @NonNull ConstraintLayout demandVisitorContentLayout, @NonNull ImageView ivVisitorAvatar,
      @NonNull ImageView mIvNoteArrowRight, @NonNull TextView tvSevenDaysCount,
      @NonNull TextView tvSevenDaysCountShow, @NonNull TextView tvThreeDaysCount,
      @NonNull TextView tvThreeDaysCountShow, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTodayCountShow, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalCountShow, @NonNull TextView tvVisitorDynamic) {
    this.rootView = rootView;
    this.clVisitorDynamic = clVisitorDynamic;
    this.demandVisitorContentLayout = demandVisitorContentLayout;
    this.ivVisitorAvatar = ivVisitorAvatar;
    this.mIvNoteArrowRight = mIvNoteArrowRight;
    this.tvSevenDaysCount = tvSevenDaysCount;
    this.tvSevenDaysCountShow = tvSevenDaysCountShow;
    this.tvThreeDaysCount = tvThreeDaysCount;
    this.tvThreeDaysCountShow = tvThreeDaysCountShow;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayCountShow = tvTodayCountShow;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalCountShow = tvTotalCountShow;
    this.tvVisitorDynamic = tvVisitorDynamic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageLayoutVisitorDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageLayoutVisitorDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params during inflation. Attaching happens
    // separately via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_message_layout_visitor_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All inflation passes through bind, so a missing child fails the same way whether the root
    // was inflated here or passed in.
    return bind(root);
  }

  @NonNull
  public static ModuleMessageLayoutVisitorDynamicBinding bind(@NonNull View rootView) {
    // Id currently being resolved; if a lookup fails it still holds that id for the error message.
    int id;
    // Leaving this block by break skips construction and goes to the throw. Lookups run in the
    // order written, so with clVisitorDynamic and tvVisitorDynamic both missing, clVisitorDynamic
    // is reported.
    missingId: {
      id = R.id.clVisitorDynamic;
      // findViewById searches the root and its descendants. The result is cast to ConstraintLayout
      // at this assignment, so a different view type under this id throws ClassCastException.
      ConstraintLayout clVisitorDynamic = rootView.findViewById(id);
      if (clVisitorDynamic == null) {
        break missingId;
      }

      id = R.id.demand_visitor_content_layout;
      ConstraintLayout demandVisitorContentLayout = rootView.findViewById(id);
      if (demandVisitorContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_visitor_avatar;
      ImageView ivVisitorAvatar = rootView.findViewById(id);
      if (ivVisitorAvatar == null) {
        break missingId;
      }

      id = R.id.mIvNoteArrowRight;
      ImageView mIvNoteArrowRight = rootView.findViewById(id);
      if (mIvNoteArrowRight == null) {
        break missingId;
      }

      id = R.id.tvSevenDaysCount;
      TextView tvSevenDaysCount = rootView.findViewById(id);
      if (tvSevenDaysCount == null) {
        break missingId;
      }

      id = R.id.tvSevenDaysCountShow;
      TextView tvSevenDaysCountShow = rootView.findViewById(id);
      if (tvSevenDaysCountShow == null) {
        break missingId;
      }

      id = R.id.tvThreeDaysCount;
      TextView tvThreeDaysCount = rootView.findViewById(id);
      if (tvThreeDaysCount == null) {
        break missingId;
      }

      id = R.id.tvThreeDaysCountShow;
      TextView tvThreeDaysCountShow = rootView.findViewById(id);
      if (tvThreeDaysCountShow == null) {
        break missingId;
      }

      id = R.id.tvTodayCount;
      TextView tvTodayCount = rootView.findViewById(id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tvTodayCountShow;
      TextView tvTodayCountShow = rootView.findViewById(id);
      if (tvTodayCountShow == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCountShow;
      TextView tvTotalCountShow = rootView.findViewById(id);
      if (tvTotalCountShow == null) {
        break missingId;
      }

      id = R.id.tvVisitorDynamic;
      TextView tvVisitorDynamic = rootView.findViewById(id);
      if (tvVisitorDynamic == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The root must be a FrameLayout, or the cast
      // throws.
      return new ModuleMessageLayoutVisitorDynamicBinding((FrameLayout) rootView, clVisitorDynamic,
          demandVisitorContentLayout, ivVisitorAvatar, mIvNoteArrowRight, tvSevenDaysCount,
          tvSevenDaysCountShow, tvThreeDaysCount, tvThreeDaysCountShow, tvTodayCount,
          tvTodayCountShow, tvTotalCount, tvTotalCountShow, tvVisitorDynamic);
    }
    // The missing id is turned into its full resource name so the message identifies the view, for
    // example tvTotalCountShow, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
