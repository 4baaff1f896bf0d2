/*
 * Binds the activity_vip_counselor_introduce layout: a title bar, the ShapeTextView tvConfirm and
 * the TextViews tvCounselorContent, tvCounselorTitle and tvIntroduceTip. inflate builds the tree
 * and passes its root to bind. bind requires all five ids to resolve under that root and otherwise
 * throws with the first absent id. The binding only holds references; it fills in no text and
 * attaches no listeners.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityVipCounselorIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A ShapeTextView, so a layout that declares another class under this id fails with
   * ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCounselorContent;

  @NonNull
  public final TextView tvCounselorTitle;

  @NonNull
  public final TextView tvIntroduceTip;

  /**
   * Private, so every instance comes from bind after all five lookups returned non-null.
   */
  private ActivityVipCounselorIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCounselorContent, @NonNull TextView tvCounselorTitle,
      @NonNull TextView tvIntroduceTip) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvCounselorContent = tvCounselorContent;
    this.tvCounselorTitle = tvCounselorTitle;
    this.tvIntroduceTip = tvIntroduceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCounselorIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, and its layout_* attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCounselorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself for bind, not parent.
    View root = inflater.inflate(R.layout.activity_vip_counselor_introduce, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCounselorIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCounselorContent;
      TextView tvCounselorContent = rootView.findViewById(id);
      if (tvCounselorContent == null) {
        break missingId;
      }

      id = R.id.tvCounselorTitle;
      TextView tvCounselorTitle = rootView.findViewById(id);
      if (tvCounselorTitle == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTip;
      TextView tvIntroduceTip = rootView.findViewById(id);
      if (tvIntroduceTip == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new ActivityVipCounselorIntroduceBinding((LinearLayout) rootView, titleBar, tvConfirm,
          tvCounselorContent, tvCounselorTitle, tvIntroduceTip);
    }
    // Example: if tvCounselorTitle and tvIntroduceTip are both absent, the walk stops at
    // tvCounselorTitle, the message names R.id.tvCounselorTitle, and tvIntroduceTip is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
