/*
 * Keeps direct references to the root LinearLayout and the ten TextViews of the
 * activity_oath_check layout, so callers can reach them without repeated lookups. Both inflate
 * methods end in bind, and a caller may also pass an already inflated view straight to bind. bind
 * resolves every child by id before any object is built, so an instance only exists with all ten
 * views present. All fields are final and set once.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ActivityOathCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMobileName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOath;

  @NonNull
  public final TextView tvOathNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private ActivityOathCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvIpAddress, @NonNull TextView tvMobileName, @NonNull TextView tvName,
      @NonNull TextView tvOath, @NonNull TextView tvOathNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvIpAddress = tvIpAddress;
    this.tvMobileName = tvMobileName;
    this.tvName = tvName;
    this.tvOath = tvOath;
    this.tvOathNow = tvOathNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOathCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityOathCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // while still returning the layout's own root, which bind needs to cast. Attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_oath_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOathCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id holding exactly the id that was not found. Lookups run in field order and stop at the
    // first miss.
    missingId: {
      id = com.dalvedor.module.biz.demand.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMobileName;
      TextView tvMobileName = rootView.findViewById(id);
      if (tvMobileName == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOath;
      TextView tvOath = rootView.findViewById(id);
      if (tvOath == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOathNow;
      TextView tvOathNow = rootView.findViewById(id);
      if (tvOathNow == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOathCheckBinding((LinearLayout) rootView, tvAddress, tvCancel, tvDate,
          tvDescription, tvIpAddress, tvMobileName, tvName, tvOath, tvOathNow, tvTitle);
    }
    // Example: if tvAddress is found but tvCancel is not, id holds the tvCancel id, and
    // getResourceName turns it into a package:type/entry name for the message instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
