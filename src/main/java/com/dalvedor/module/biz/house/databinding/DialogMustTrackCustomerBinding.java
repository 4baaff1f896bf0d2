/*
 * Gives direct, typed access to the nine required children of the dialog_must_track_customer
 * layout, whose root is a ShapeLinearLayout. The children include an EditText, a
 * TrackingPatternView and two ShapeTextViews. Either inflate overload inflates that layout and
 * passes the root to bind. bind finds each child by id and throws on the first absent one, so a
 * returned binding never holds a null view.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogMustTrackCustomerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etTrackContent;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView mTvTrackTitle;

  @NonNull
  public final TrackingPatternView trackingPatternView;

  @NonNull
  public final ShapeTextView tvCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private DialogMustTrackCustomerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etTrackContent, @NonNull LinearLayout llType,
      @NonNull TextView mTvTrackTitle, @NonNull TrackingPatternView trackingPatternView,
      @NonNull ShapeTextView tvCall, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etTrackContent = etTrackContent;
    this.llType = llType;
    this.mTvTrackTitle = mTvTrackTitle;
    this.trackingPatternView = trackingPatternView;
    this.tvCall = tvCall;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's XML layout_ attributes are not
   * applied.
   */
  @NonNull
  public static DialogMustTrackCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters without attaching, then attaches by hand only
   * when asked; a true attachToParent with a null parent cannot be added.
   */
  @NonNull
  public static DialogMustTrackCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_must_track_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null result breaks out with id still set to that
   * view's id. For example, if the layout has no tvCall, checks for etTrackContent through
   * trackingPatternView pass and id ends as R.id.tvCall.
   */
  @NonNull
  public static DialogMustTrackCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etTrackContent;
      EditText etTrackContent = rootView.findViewById(id);
      if (etTrackContent == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.mTvTrackTitle;
      TextView mTvTrackTitle = rootView.findViewById(id);
      if (mTvTrackTitle == null) {
        break missingId;
      }

      id = R.id.trackingPatternView;
      TrackingPatternView trackingPatternView = rootView.findViewById(id);
      if (trackingPatternView == null) {
        break missingId;
      }

      id = R.id.tvCall;
      ShapeTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root is then cast, which throws
      // ClassCastException for a root that is not a ShapeLinearLayout.
      return new DialogMustTrackCustomerBinding((ShapeLinearLayout) rootView, etTrackContent,
          llType, mTvTrackTitle, trackingPatternView, tvCall, tvName, tvPhone, tvSave, tvType);
    }
    // Reports the failing id by its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
