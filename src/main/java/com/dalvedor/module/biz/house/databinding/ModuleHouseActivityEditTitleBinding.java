/*
 * Binds the edit-title layout to typed view references. `inflate` loads the layout and passes its
 * root to `bind`, which looks up the four child views by id and builds the holder. `bind` needs a
 * root that is a ConstraintLayout holding all four ids, or it throws.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtTitle;

  @NonNull
  public final ImageView mIvClear;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvRemaining;

  private ModuleHouseActivityEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtTitle, @NonNull ImageView mIvClear, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvRemaining) {
    this.rootView = rootView;
    this.mEtTitle = mEtTitle;
    this.mIvClear = mIvClear;
    this.mTitleBar = mTitleBar;
    this.mTvRemaining = mTvRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes `inflate` return the layout root rather than the parent, so the root is
    // added by hand below when requested.
    View root = inflater.inflate(R.layout.module_house_activity_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityEditTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves
    // `id` naming the view that was not found.
    missingId: {
      id = R.id.mEtTitle;
      EditText mEtTitle = rootView.findViewById(id);
      if (mEtTitle == null) {
        break missingId;
      }

      id = R.id.mIvClear;
      ImageView mIvClear = rootView.findViewById(id);
      if (mIvClear == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvRemaining;
      TextView mTvRemaining = rootView.findViewById(id);
      if (mTvRemaining == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ModuleHouseActivityEditTitleBinding((ConstraintLayout) rootView, mEtTitle,
          mIvClear, mTitleBar, mTvRemaining);
    }
    // Reached only through a break. For example, if `mIvClear` is absent, `id` still holds
    // `R.id.mIvClear`, and the exception message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
