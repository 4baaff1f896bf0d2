/*
 * Holds typed references to the fourteen views the activity_smart_lock_password layout must
 * contain: the ShapeTextView llNext, four LinearLayout sections, the title bar, five TextViews and
 * the ShapeTextViews tvHour, tvMinute and tvSecond. inflate creates the tree and forwards its root
 * to bind. bind resolves each id in the order the fields are declared and either builds the
 * binding or throws at the first gap. The binding only stores references; it never sets text,
 * visibility or listeners, so all display state belongs to whoever holds it.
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

public final class ActivitySmartLockPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView llNext;

  /**
   * llNoPsw, llPsw, llPswEnd and llTime must all be present in the tree. findViewById still finds
   * a view set to GONE, so their visibility has no effect on whether bind succeeds.
   */
  @NonNull
  public final LinearLayout llNoPsw;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final LinearLayout llPswEnd;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvEndApplyTime;

  @NonNull
  public final TextView tvEndUseTime;

  @NonNull
  public final ShapeTextView tvHour;

  @NonNull
  public final ShapeTextView tvMinute;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final ShapeTextView tvSecond;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private, so every instance comes from bind after all fourteen lookups succeeded. Each public
   * field is therefore non-null for the life of the binding.
   */
  private ActivitySmartLockPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView llNext, @NonNull LinearLayout llNoPsw, @NonNull LinearLayout llPsw,
      @NonNull LinearLayout llPswEnd, @NonNull LinearLayout llTime, @NonNull TitleBar titleBar,
      @NonNull TextView tvApplyTime, @NonNull TextView tvEndApplyTime,
      @NonNull TextView tvEndUseTime, @NonNull ShapeTextView tvHour, @NonNull ShapeTextView tvMinute,
      @NonNull TextView tvPassword, @NonNull ShapeTextView tvSecond, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.llNext = llNext;
    this.llNoPsw = llNoPsw;
    this.llPsw = llPsw;
    this.llPswEnd = llPswEnd;
    this.llTime = llTime;
    this.titleBar = titleBar;
    this.tvApplyTime = tvApplyTime;
    this.tvEndApplyTime = tvEndApplyTime;
    this.tvEndUseTime = tvEndUseTime;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPassword = tvPassword;
    this.tvSecond = tvSecond;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartLockPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root's layout_* attributes then have no parent to resolve against,
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartLockPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // parent; bind must receive that root. parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_smart_lock_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartLockPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llNext;
      ShapeTextView llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llNoPsw;
      LinearLayout llNoPsw = rootView.findViewById(id);
      if (llNoPsw == null) {
        break missingId;
      }

      id = R.id.llPsw;
      LinearLayout llPsw = rootView.findViewById(id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.llPswEnd;
      LinearLayout llPswEnd = rootView.findViewById(id);
      if (llPswEnd == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvEndApplyTime;
      TextView tvEndApplyTime = rootView.findViewById(id);
      if (tvEndApplyTime == null) {
        break missingId;
      }

      id = R.id.tvEndUseTime;
      TextView tvEndUseTime = rootView.findViewById(id);
      if (tvEndUseTime == null) {
        break missingId;
      }

      id = R.id.tvHour;
      ShapeTextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      ShapeTextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvUseTime;
      TextView tvUseTime = rootView.findViewById(id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the LinearLayout at the layout's root.
      // Passing a child, or a view rooted in another type, throws ClassCastException.
      return new ActivitySmartLockPasswordBinding((LinearLayout) rootView, llNext, llNoPsw, llPsw,
          llPswEnd, llTime, titleBar, tvApplyTime, tvEndApplyTime, tvEndUseTime, tvHour, tvMinute,
          tvPassword, tvSecond, tvUseTime);
    }
    // Example: if tvHour and tvSecond are both missing, the walk stops at tvHour, so id holds
    // R.id.tvHour. The message ends with that resource name in package:id/tvHour form, and
    // tvSecond is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
