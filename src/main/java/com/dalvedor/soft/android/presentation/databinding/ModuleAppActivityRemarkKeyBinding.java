/*
 * Gives typed access to the eight views of the layout module_app_activity_remark_key. inflate
 * builds the view tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and throws on the first one
 * absent. A constructed binding therefore always holds non-null views, and the fields never change
 * afterwards.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ModuleAppActivityRemarkKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText mEtRemark;

  @NonNull
  public final ConstraintLayout mLlNoteLabelBar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ModuleAppActivityRemarkKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText mEtRemark,
      @NonNull ConstraintLayout mLlNoteLabelBar, @NonNull TitleBar mTitleBar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.mEtRemark = mEtRemark;
    this.mLlNoteLabelBar = mLlNoteLabelBar;
    this.mTitleBar = mTitleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAppActivityRemarkKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAppActivityRemarkKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params and
    // attaching is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_app_activity_remark_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAppActivityRemarkKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the ID checks.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the ID of the view that
      // was not found.
      id = R.id.mEtRemark;
      // findViewById searches the root and its descendants, and its generic result is cast on
      // assignment, so a view of another type under this ID raises ClassCastException.
      EditText mEtRemark = rootView.findViewById(id);
      if (mEtRemark == null) {
        break missingId;
      }

      id = R.id.mLlNoteLabelBar;
      ConstraintLayout mLlNoteLabelBar = rootView.findViewById(id);
      if (mLlNoteLabelBar == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new ModuleAppActivityRemarkKeyBinding((ConstraintLayout) rootView, constraintLayout,
          mEtRemark, mLlNoteLabelBar, mTitleBar, textView1, textView2, textView3, textView4);
    }
    // Resolves the numeric ID to its full resource name for the message; only the first absent
    // view of the seven is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
