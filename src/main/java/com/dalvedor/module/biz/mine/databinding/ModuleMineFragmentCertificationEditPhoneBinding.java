/*
 * Binds the phone-editing layout, rooted in a LinearLayout, exposing a Button, an EditText, a
 * TextView and a plain View as final fields. inflate builds the tree and defers to bind. bind
 * finds all four children before constructing the object and throws, naming the first id it cannot
 * find.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentCertificationEditPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtCode;

  @NonNull
  public final EditText mEtPhone;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Typed only as View, so any view class under id mViewLine is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View mViewLine;

  private ModuleMineFragmentCertificationEditPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button mBtCode, @NonNull EditText mEtPhone, @NonNull TextView mTvTitle,
      @NonNull View mViewLine) {
    this.rootView = rootView;
    this.mBtCode = mBtCode;
    this.mEtPhone = mEtPhone;
    this.mTvTitle = mTvTitle;
    this.mViewLine = mViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentCertificationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentCertificationEditPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params from parent. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_mine_fragment_certification_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentCertificationEditPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mBtCode, mEtPhone, mTvTitle, mViewLine, and a null at any step skips the rest.
    // An absent mEtPhone is therefore reported even if mTvTitle is absent too.
    missingId: {
      id = R.id.mBtCode;
      Button mBtCode = rootView.findViewById(id);
      if (mBtCode == null) {
        break missingId;
      }

      id = R.id.mEtPhone;
      EditText mEtPhone = rootView.findViewById(id);
      if (mEtPhone == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleMineFragmentCertificationEditPhoneBinding((LinearLayout) rootView, mBtCode,
          mEtPhone, mTvTitle, mViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
