/*
 * Binds a layout with a ConstraintLayout root and eight required children, among them a search
 * field, a check box, a RecyclerView and a title bar, to typed fields. inflate produces the tree
 * and bind looks up every child by id in declaration order. bind throws NullPointerException
 * naming the first id that cannot be found, and otherwise returns an instance that keeps those
 * references unchanged.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;

public final class ModuleMessageActivityEmailContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same simple name as its type. In expressions inside this class, a bare
   * RelativeLayout resolves to the variable rather than the widget class, under Java's obscuring
   * rule, so static members of the class need the qualified name here.
   */
  @NonNull
  public final RelativeLayout RelativeLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final CheckBox mCbAll;

  @NonNull
  public final RecyclerView mRvChoose;

  @NonNull
  public final TextView mTvSure;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments arrive in the same order bind looks the views up; a reordering here must be matched
   * at the call in bind.
   */
  private ModuleMessageActivityEmailContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeLayout, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull ShapeLinearLayout llSearch, @NonNull CheckBox mCbAll,
      @NonNull RecyclerView mRvChoose, @NonNull TextView mTvSure, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.RelativeLayout = RelativeLayout;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llSearch = llSearch;
    this.mCbAll = mCbAll;
    this.mRvChoose = mRvChoose;
    this.mTvSure = mTvSure;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityEmailContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityEmailContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params; attachment, if asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.module_message_activity_email_contact, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityEmailContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.RelativeLayout;
      // The local variable also reuses the type's name, and it stays in scope for the rest of the
      // block.
      RelativeLayout RelativeLayout = rootView.findViewById(id);
      if (RelativeLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llSearch;
      ShapeLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mCbAll;
      CheckBox mCbAll = rootView.findViewById(id);
      if (mCbAll == null) {
        break missingId;
      }

      id = R.id.mRvChoose;
      RecyclerView mRvChoose = rootView.findViewById(id);
      if (mRvChoose == null) {
        break missingId;
      }

      id = R.id.mTvSure;
      TextView mTvSure = rootView.findViewById(id);
      if (mTvSure == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ModuleMessageActivityEmailContactBinding((ConstraintLayout) rootView,
          RelativeLayout, etSearch, ivDelete, llSearch, mCbAll, mRvChoose, mTvSure, titleBar);
    }
    // The resource name identifies the missing view, because only the first null lookup leads
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
