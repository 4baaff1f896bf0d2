/*
 * Holds the views of the module_house_include_edit_cover layout, whose root is a ConstraintLayout
 * containing a CheckBox, a SwitchOvalButton, two TextViews and a plain View. The inflate methods
 * create the tree and defer to bind, which looks up each child by id in order. The first missing
 * child aborts with a NullPointerException naming its resource; otherwise the private constructor
 * stores all five references for the life of the holder.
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
import com.dalvedor.module.sdk.ui.SwitchOvalButton;

public final class ModuleHouseIncludeEditCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbSelect;

  /**
   * Comes from the sdk ui package; the view with this id must be that class or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchOvalButton mSwitchButton;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View mViewLine;

  private ModuleHouseIncludeEditCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbSelect, @NonNull SwitchOvalButton mSwitchButton,
      @NonNull TextView mTvContent, @NonNull TextView mTvTitle, @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mCbSelect = mCbSelect;
    this.mSwitchButton = mSwitchButton;
    this.mTvContent = mTvContent;
    this.mTvTitle = mTvTitle;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseIncludeEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseIncludeEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned and bound; attachment is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_house_include_edit_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null result sets the id that the exception reports.
   */
  @NonNull
  public static ModuleHouseIncludeEditCoverBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.mCbSelect;
      CheckBox mCbSelect = rootView.findViewById(id);
      if (mCbSelect == null) {
        break missingId;
      }

      id = R.id.mSwitchButton;
      SwitchOvalButton mSwitchButton = rootView.findViewById(id);
      if (mSwitchButton == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = rootView.findViewById(id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // Last lookup; failing here means the four earlier views were all present.
      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast to ConstraintLayout happens
      // only now.
      return new ModuleHouseIncludeEditCoverBinding((ConstraintLayout) rootView, mCbSelect,
          mSwitchButton, mTvContent, mTvTitle, mViewLine);
    }
    // Resolves the missing view's id to its resource name, such as package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
