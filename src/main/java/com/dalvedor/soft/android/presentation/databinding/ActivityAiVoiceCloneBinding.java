/*
 * Gives typed access to the eleven views of the activity_ai_voice_clone layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind looks up each view by
 * id in a fixed order and stops at the first absent one by throwing a NullPointerException that
 * names its id. When all are present, it returns one instance holding the root and every view in
 * final fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Only bind can construct an instance, because the constructor is private.
 */
public final class ActivityAiVoiceCloneBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnChangeText;

  @NonNull
  public final ShapeFrameLayout flRecord;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ShapeTextView tvText;

  /**
   * bind calls this only after every lookup has returned a non-null view.
   */
  private ActivityAiVoiceCloneBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnChangeText, @NonNull ShapeFrameLayout flRecord,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llSubmit, @NonNull TitleBar titleBar,
      @NonNull TextView tvPlay, @NonNull TextView tvRecord, @NonNull ShapeTextView tvText) {
    this.rootView = rootView;
    this.btnChangeText = btnChangeText;
    this.flRecord = flRecord;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.llPlay = llPlay;
    this.llRecord = llRecord;
    this.llSubmit = llSubmit;
    this.titleBar = titleBar;
    this.tvPlay = tvPlay;
    this.tvRecord = tvRecord;
    this.tvText = tvText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even without attaching, parent lends its layout params to the inflated root. parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAiVoiceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root, not parent.
    // Otherwise bind would search and cast the parent.
    View root = inflater.inflate(R.layout.activity_ai_voice_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceCloneBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. For
    // example, if llSubmit and tvText are both absent, the first six lookups succeed and the error
    // names llSubmit only.
    missingId: {
      id = R.id.btnChangeText;
      // findViewById's result is cast to ShapeTextView here. A view of another class under this id
      // throws ClassCastException instead of breaking out.
      ShapeTextView btnChangeText = rootView.findViewById(id);
      if (btnChangeText == null) {
        break missingId;
      }

      id = R.id.flRecord;
      ShapeFrameLayout flRecord = rootView.findViewById(id);
      if (flRecord == null) {
        break missingId;
      }

      // ivPlay, titleBar and tvText take their ids from R classes in other packages, while the
      // rest use the imported R.
      id = com.dalvedor.dynamic.R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvText;
      ShapeTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAiVoiceCloneBinding((LinearLayout) rootView, btnChangeText, flRecord,
          ivPlay, ivRecord, llPlay, llRecord, llSubmit, titleBar, tvPlay, tvRecord, tvText);
    }
    // The resource name replaces the bare number in the message, so the missing view can be found
    // by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
