/*
 * Wraps the module_house_item_edit_intro layout, a ConstraintLayout root with the CheckBox
 * mCbIntro and the TextView mTvIntro. Both inflate overloads end in bind, which looks up the two
 * ids and refuses to construct the object if either is absent.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemEditIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbIntro;

  @NonNull
  public final TextView mTvIntro;

  private ModuleHouseItemEditIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbIntro, @NonNull TextView mTvIntro) {
    this.rootView = rootView;
    this.mCbIntro = mCbIntro;
    this.mTvIntro = mTvIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemEditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemEditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root. When
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.module_house_item_edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemEditIntroBinding bind(@NonNull View rootView) {
    int id;
    // mCbIntro is checked before mTvIntro, so if both are absent the exception reports mCbIntro's
    // id.
    missingId: {
      id = R.id.mCbIntro;
      CheckBox mCbIntro = rootView.findViewById(id);
      if (mCbIntro == null) {
        break missingId;
      }

      id = R.id.mTvIntro;
      TextView mTvIntro = rootView.findViewById(id);
      if (mTvIntro == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Reaching this line means both
      // children are non-null.
      return new ModuleHouseItemEditIntroBinding((ConstraintLayout) rootView, mCbIntro, mTvIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
