/*
 * Binds the poster word editing layout. inflate reads
 * R.layout.module_mine_activity_poster_edit_word, and bind looks up an EditText, a
 * ConstraintLayout, a TitleBar and a TextView. If any is missing, bind throws with the name of the
 * first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityPosterEditWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtPosterWord;

  /**
   * Typed as ConstraintLayout, so the element with id mLlComplete must be one or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout mLlComplete;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvComplete;

  /**
   * Private; bind is its only caller, so each argument has already been null-checked.
   */
  private ModuleMineActivityPosterEditWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtPosterWord, @NonNull ConstraintLayout mLlComplete,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvComplete) {
    this.rootView = rootView;
    this.mEtPosterWord = mEtPosterWord;
    this.mLlComplete = mLlComplete;
    this.mTitleBar = mTitleBar;
    this.mTvComplete = mTvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityPosterEditWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityPosterEditWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot true would make the inflater return parent instead of the new root, so false is
    // passed and the view is added separately. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.module_mine_activity_poster_edit_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityPosterEditWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Four lookups run in field order; the first null breaks out with id pointing at it.
    missingId: {
      id = R.id.mEtPosterWord;
      EditText mEtPosterWord = rootView.findViewById(id);
      if (mEtPosterWord == null) {
        break missingId;
      }

      id = R.id.mLlComplete;
      ConstraintLayout mLlComplete = rootView.findViewById(id);
      if (mLlComplete == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvComplete;
      TextView mTvComplete = rootView.findViewById(id);
      if (mTvComplete == null) {
        break missingId;
      }

      return new ModuleMineActivityPosterEditWordBinding((ConstraintLayout) rootView, mEtPosterWord,
          mLlComplete, mTitleBar, mTvComplete);
    }
    // Only reached by break. With mTitleBar missing, for instance, id holds R.id.mTitleBar and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
