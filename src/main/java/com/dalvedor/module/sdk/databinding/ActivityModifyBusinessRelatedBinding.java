/*
 * Gives typed access to the RecyclerView, TitleBar and ShapeTextView of the
 * activity_modify_business_related layout. The inflate overloads inflate it without attaching, add
 * it to parent only when asked, and hand the root to bind. bind resolves the three children in a
 * fixed order and constructs the holder only if all are present. The first one missing stops the
 * search, and its resource name goes into a NullPointerException.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityModifyBusinessRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvModifyRelated;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * known to be non-null once built.
   */
  private ActivityModifyBusinessRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvModifyRelated, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.rvModifyRelated = rvModifyRelated;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBusinessRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_business_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBusinessRelatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.rvModifyRelated;
      RecyclerView rvModifyRelated = rootView.findViewById(id);
      if (rvModifyRelated == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      // findViewById has a generic return type, so the cast to ShapeTextView happens on
      // assignment; a view of another class under tvSave throws ClassCastException rather than
      // yielding null.
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityModifyBusinessRelatedBinding((LinearLayout) rootView, rvModifyRelated,
          titleBar, tvSave);
    }
    // Only the id that failed is named. For example, a layout lacking tvSave yields a message
    // ending in id/tvSave, after rvModifyRelated and titleBar were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
