/*
 * Holds typed references to the views of the dialog_must_track layout: an EditText, a
 * TrackingPatternView, two ShapeTextViews and several TextViews and LinearLayouts. Both inflate
 * overloads build the tree from that layout and pass its root to bind. bind looks up every
 * required child by id, throws on the first one absent, and otherwise calls the private
 * constructor. Because bind checks every view before construction, each public field of a built
 * instance is non-null.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.TrackingPatternView;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class DialogMustTrackBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a root of any other class gives a
   * ClassCastException rather than a binding.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etTrackContent;

  @NonNull
  public final ImageView ivDescriptionArrow;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView mTvTrackTitle;

  @NonNull
  public final TrackingPatternView trackingPatternView;

  @NonNull
  public final ShapeTextView tvCall;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDoorNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, after each argument has been found and checked
   * non-null.
   */
  private DialogMustTrackBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etTrackContent, @NonNull ImageView ivDescriptionArrow,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llType,
      @NonNull TextView mTvTrackTitle, @NonNull TrackingPatternView trackingPatternView,
      @NonNull ShapeTextView tvCall, @NonNull TextView tvDescription,
      @NonNull TextView tvDoorNumber, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etTrackContent = etTrackContent;
    this.ivDescriptionArrow = ivDescriptionArrow;
    this.llDescription = llDescription;
    this.llType = llType;
    this.mTvTrackTitle = mTvTrackTitle;
    this.trackingPatternView = trackingPatternView;
    this.tvCall = tvCall;
    this.tvDescription = tvDescription;
    this.tvDoorNumber = tvDoorNumber;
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
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * parameters; the caller must supply them when adding the root somewhere.
   */
  @NonNull
  public static DialogMustTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters that suit it, with
   * attach always false. When attachToParent is true the root is added afterwards with addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static DialogMustTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_must_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and the ids are tried in the fixed order
   * below. Example: if etTrackContent is found but ivDescriptionArrow is not, the block ends at
   * the second check with id equal to R.id.ivDescriptionArrow, and none of the later lookups run.
   */
  @NonNull
  public static DialogMustTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etTrackContent;
      EditText etTrackContent = rootView.findViewById(id);
      if (etTrackContent == null) {
        break missingId;
      }

      id = R.id.ivDescriptionArrow;
      ImageView ivDescriptionArrow = rootView.findViewById(id);
      if (ivDescriptionArrow == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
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

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDoorNumber;
      TextView tvDoorNumber = rootView.findViewById(id);
      if (tvDoorNumber == null) {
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

      // Reached only when all thirteen lookups succeed. The cast runs after them, so a missing
      // child is reported before a wrong root type is.
      return new DialogMustTrackBinding((ShapeLinearLayout) rootView, etTrackContent,
          ivDescriptionArrow, llDescription, llType, mTvTrackTitle, trackingPatternView, tvCall,
          tvDescription, tvDoorNumber, tvName, tvPhone, tvSave, tvType);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
