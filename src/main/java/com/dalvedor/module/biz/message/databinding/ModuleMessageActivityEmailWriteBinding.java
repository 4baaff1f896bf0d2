/*
 * Wraps an inflated module_message_activity_email_write layout and exposes its eleven required
 * child views as typed final fields, so callers reach them without their own findViewById calls.
 * Both inflate overloads only build the view tree and hand it to bind, which is the single path to
 * the private constructor. bind looks up every child by id in a fixed order and either returns a
 * complete binding or throws NullPointerException naming the first id it could not find.
 */
package com.dalvedor.module.biz.message.databinding;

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

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.biz.message.emaildetail.widget.EmailEditView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityEmailWriteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailEditView mEmailEditView;

  @NonNull
  public final EditText mEtTheme;

  @NonNull
  public final ImageView mIvCopy;

  @NonNull
  public final ImageView mIvReceive;

  @NonNull
  public final TextView mTvCopy;

  @NonNull
  public final TextView mTvReceive;

  @NonNull
  public final TextView mTvTheme;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so an instance exists only after bind has checked every argument for null, which
   * keeps all public fields non-null.
   */
  private ModuleMessageActivityEmailWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailEditView mEmailEditView, @NonNull EditText mEtTheme,
      @NonNull ImageView mIvCopy, @NonNull ImageView mIvReceive, @NonNull TextView mTvCopy,
      @NonNull TextView mTvReceive, @NonNull TextView mTvTheme, @NonNull TitleBar titleBar,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.mEmailEditView = mEmailEditView;
    this.mEtTheme = mEtTheme;
    this.mIvCopy = mIvCopy;
    this.mIvReceive = mIvReceive;
    this.mTvCopy = mTvCopy;
    this.mTvReceive = mTvReceive;
    this.mTvTheme = mTvTheme;
    this.titleBar = titleBar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityEmailWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_* attributes have no container to resolve against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityEmailWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it; attachToRoot
    // stays false and attaching is left to addView below, so bind always receives the layout's
    // root view.
    View root = inflater.inflate(R.layout.module_message_activity_email_write, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; each result is cast to its field's type,
   * so a view with the right id but another class throws ClassCastException instead of reaching
   * the missing-id path.
   */
  @NonNull
  public static ModuleMessageActivityEmailWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is reported:
    // if mEmailEditView and mEtTheme are found but mIvCopy is not, id ends as R.id.mIvCopy and the
    // remaining eight are never looked up.
    missingId: {
      id = R.id.mEmailEditView;
      EmailEditView mEmailEditView = (EmailEditView) rootView.findViewById(id);
      if (mEmailEditView == null) {
        break missingId;
      }

      id = R.id.mEtTheme;
      EditText mEtTheme = (EditText) rootView.findViewById(id);
      if (mEtTheme == null) {
        break missingId;
      }

      id = R.id.mIvCopy;
      ImageView mIvCopy = (ImageView) rootView.findViewById(id);
      if (mIvCopy == null) {
        break missingId;
      }

      id = R.id.mIvReceive;
      ImageView mIvReceive = (ImageView) rootView.findViewById(id);
      if (mIvReceive == null) {
        break missingId;
      }

      id = R.id.mTvCopy;
      TextView mTvCopy = (TextView) rootView.findViewById(id);
      if (mTvCopy == null) {
        break missingId;
      }

      id = R.id.mTvReceive;
      TextView mTvReceive = (TextView) rootView.findViewById(id);
      if (mTvReceive == null) {
        break missingId;
      }

      id = R.id.mTvTheme;
      TextView mTvTheme = (TextView) rootView.findViewById(id);
      if (mTvTheme == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView itself must be a ConstraintLayout
      // or this cast throws.
      return new ModuleMessageActivityEmailWriteBinding((ConstraintLayout) rootView,
          mEmailEditView, mEtTheme, mIvCopy, mIvReceive, mTvCopy, mTvReceive, mTvTheme, titleBar,
          viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
