/*
 * Binds the layout_prompt_view layout: a ConstraintLayout root holding a nested ConstraintLayout,
 * an ImageView, two plain Views, two LinearLayouts, a NestedScrollView and a TextView. inflate
 * builds the tree and passes its root to bind. bind resolves the eight child ids in turn and
 * constructs the binding only when all are present, otherwise throwing NullPointerException with
 * the name of the first one missing. Every field is final and checked non-null, so callers can use
 * them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutPromptViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ImageView ivPlayer;

  /**
   * line1 and line2 are typed as plain View, so the layout may use any view class for these ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llRevise;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final NestedScrollView promptScrollView;

  @NonNull
  public final TextView promptTextView;

  /**
   * Private; construction goes through bind, which checks every argument first.
   */
  private LayoutPromptViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetting, @NonNull ImageView ivPlayer, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llRevise, @NonNull LinearLayout llSetting,
      @NonNull NestedScrollView promptScrollView, @NonNull TextView promptTextView) {
    this.rootView = rootView;
    this.clSetting = clSetting;
    this.ivPlayer = ivPlayer;
    this.line1 = line1;
    this.line2 = line2;
    this.llRevise = llRevise;
    this.llSetting = llSetting;
    this.promptScrollView = promptScrollView;
    this.promptTextView = promptTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attachment is done by addView
    // below, and a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.clSetting;
      ConstraintLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = rootView.findViewById(id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llRevise;
      LinearLayout llRevise = rootView.findViewById(id);
      if (llRevise == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.promptScrollView;
      // The result is cast to NestedScrollView on assignment; a different view type under this id
      // throws ClassCastException rather than reaching the missing-id path.
      NestedScrollView promptScrollView = rootView.findViewById(id);
      if (promptScrollView == null) {
        break missingId;
      }

      id = R.id.promptTextView;
      TextView promptTextView = rootView.findViewById(id);
      if (promptTextView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new LayoutPromptViewBinding((ConstraintLayout) rootView, clSetting, ivPlayer, line1,
          line2, llRevise, llSetting, promptScrollView, promptTextView);
    }
    // id is the last one assigned before the break; for example, a missing promptTextView gives a
    // message ending with id/promptTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
