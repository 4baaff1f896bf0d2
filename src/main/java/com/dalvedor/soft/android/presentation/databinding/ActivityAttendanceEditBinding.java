/*
 * Wraps the ten views of the attendance edit screen under a ConstraintLayout root. inflate builds
 * the layout and delegates to bind, which resolves each view by ID in field order and either
 * returns the filled instance or throws NullPointerException naming the first absent ID. The IDs
 * are drawn from several R classes, so each lookup succeeds only when the layout uses exactly that
 * constant.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAttendanceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Reached only from bind, after all ten lookups returned non-null views.
   */
  private ActivityAttendanceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMark, @NonNull LinearLayout llStatus, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvMark, @NonNull TextView tvStatus, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.llStatus = llStatus;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvMark = tvMark;
    this.tvStatus = tvStatus;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_attendance_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.etMark;
      // findViewById infers its type from this assignment, so a view with this ID that is not an
      // EditText fails with ClassCastException rather than yielding null.
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The confirm view is typed as ShapeTextView from com.dalvedor.module_common, while its ID
      // comes from com.dalvedor.module.biz.demand.R.
      id = com.dalvedor.module.biz.demand.R.id.tvConfirm;
      ShapeTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      // Plain View accepts any widget, so view1 and view2 can only fail by being absent.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ActivityAttendanceEditBinding((ConstraintLayout) rootView, etMark, llStatus,
          titleBar, tvConfirm, tvDesc, tvInfo, tvMark, tvStatus, view1, view2);
    }
    // id was last set by the failing lookup; e.g. if etMark through tvConfirm are found and tvDesc
    // is absent, the message names tvDesc's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
