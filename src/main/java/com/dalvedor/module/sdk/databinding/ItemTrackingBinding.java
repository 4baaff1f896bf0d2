/*
 * Wraps the tracking list item, a ConstraintLayout root with thirteen required children ranging
 * from plain spacer views to text, image, RecyclerView and ShapeTextView widgets. Either inflate
 * overload inflates item_tracking and hands the root to bind. bind resolves each id in the order
 * the fields are declared and builds the holder only once every child has been found. All fields
 * are final and set once, so a binding keeps the views it found at bind time.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ItemTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom and bottomPadding are typed as plain View, so without a cast only generic View
   * operations such as visibility or layout parameters apply to them.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final ImageView ivVirtualCall;

  @NonNull
  public final ImageView ivVisitIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTrackingPhoto;

  @NonNull
  public final TextView tvDescription;

  /**
   * tvDot is typed ImageView. If the layout put another widget class under that id, the assignment
   * in bind would throw ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final ImageView tvDot;

  /**
   * Uses ShapeTextView from the common UI module. Changing that element's class in the layout
   * means changing this field's type as well.
   */
  @NonNull
  public final ShapeTextView tvTop;

  @NonNull
  public final TextView tvVirtualDesc;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitUser;

  @NonNull
  public final View viewVirtual;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it
   * actually found under rootView.
   */
  private ItemTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull View bottomPadding, @NonNull ImageView ivVirtualCall, @NonNull ImageView ivVisitIcon,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvTrackingPhoto,
      @NonNull TextView tvDescription, @NonNull ImageView tvDot, @NonNull ShapeTextView tvTop,
      @NonNull TextView tvVirtualDesc, @NonNull TextView tvVisitTime, @NonNull TextView tvVisitUser,
      @NonNull View viewVirtual) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomPadding = bottomPadding;
    this.ivVirtualCall = ivVirtualCall;
    this.ivVisitIcon = ivVisitIcon;
    this.llContainer = llContainer;
    this.rvTrackingPhoto = rvTrackingPhoto;
    this.tvDescription = tvDescription;
    this.tvDot = tvDot;
    this.tvTop = tvTop;
    this.tvVirtualDesc = tvVirtualDesc;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitUser = tvVisitUser;
    this.viewVirtual = viewVirtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout parameters still apply, then adds the root by hand.
    // An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The thirteen lookups share one exit. The first null breaks out, so only one missing id is
    // reported, even when several are absent.
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomPadding;
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.ivVirtualCall;
      ImageView ivVirtualCall = rootView.findViewById(id);
      if (ivVirtualCall == null) {
        break missingId;
      }

      id = R.id.ivVisitIcon;
      ImageView ivVisitIcon = rootView.findViewById(id);
      if (ivVisitIcon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvTrackingPhoto;
      RecyclerView rvTrackingPhoto = rootView.findViewById(id);
      if (rvTrackingPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDot;
      ImageView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvTop;
      // As with each typed lookup here, a view found under tvTop that is not a ShapeTextView fails
      // with ClassCastException on assignment, not through the missing-id path.
      ShapeTextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvVirtualDesc;
      TextView tvVirtualDesc = rootView.findViewById(id);
      if (tvVirtualDesc == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitUser;
      TextView tvVisitUser = rootView.findViewById(id);
      if (tvVisitUser == null) {
        break missingId;
      }

      id = R.id.viewVirtual;
      View viewVirtual = rootView.findViewById(id);
      if (viewVirtual == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all children were
      // found.
      return new ItemTrackingBinding((ConstraintLayout) rootView, bottom, bottomPadding,
          ivVirtualCall, ivVisitIcon, llContainer, rvTrackingPhoto, tvDescription, tvDot, tvTop,
          tvVirtualDesc, tvVisitTime, tvVisitUser, viewVirtual);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if the
    // first seven lookups succeed and the eighth fails, the message names R.id.tvDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
