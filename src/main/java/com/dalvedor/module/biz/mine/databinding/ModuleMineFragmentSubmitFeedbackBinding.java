/*
 * Wraps an inflated feedback-form layout whose root is a ScrollView and keeps direct, typed
 * references to fourteen of its descendant views, so callers do not have to look them up again.
 * Either inflate overload builds the view tree from the layout resource and then passes it to
 * bind. bind can also be called on its own with a tree inflated elsewhere. bind resolves every
 * listed id and creates the object through the private constructor, so every public field on an
 * instance is non-null. If the tree lacks any listed view, no instance is created and a
 * NullPointerException names that view's resource.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentSubmitFeedbackBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, reachable only through getRoot, which returns it already
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mBtSubmit;

  @NonNull
  public final CheckBox mCbQuestion;

  @NonNull
  public final CheckBox mCbTrain;

  @NonNull
  public final ConstraintLayout mClFeedback;

  @NonNull
  public final ConstraintLayout mClQuestion;

  @NonNull
  public final ConstraintLayout mClTrain;

  @NonNull
  public final EditText mEtFeedback;

  @NonNull
  public final ImageView mIvQuestion;

  @NonNull
  public final ImageView mIvTrain;

  @NonNull
  public final RecyclerView mRvQuestion;

  @NonNull
  public final RecyclerView mRvTrainLabel;

  @NonNull
  public final TextView mTvCounter;

  @NonNull
  public final TextView mTvQuestionTitle;

  @NonNull
  public final TextView mTvTrainTitle;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null; the argument order here must match the call in bind exactly.
   */
  private ModuleMineFragmentSubmitFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull Button mBtSubmit, @NonNull CheckBox mCbQuestion, @NonNull CheckBox mCbTrain,
      @NonNull ConstraintLayout mClFeedback, @NonNull ConstraintLayout mClQuestion,
      @NonNull ConstraintLayout mClTrain, @NonNull EditText mEtFeedback,
      @NonNull ImageView mIvQuestion, @NonNull ImageView mIvTrain,
      @NonNull RecyclerView mRvQuestion, @NonNull RecyclerView mRvTrainLabel,
      @NonNull TextView mTvCounter, @NonNull TextView mTvQuestionTitle,
      @NonNull TextView mTvTrainTitle) {
    this.rootView = rootView;
    this.mBtSubmit = mBtSubmit;
    this.mCbQuestion = mCbQuestion;
    this.mCbTrain = mCbTrain;
    this.mClFeedback = mClFeedback;
    this.mClQuestion = mClQuestion;
    this.mClTrain = mClTrain;
    this.mEtFeedback = mEtFeedback;
    this.mIvQuestion = mIvQuestion;
    this.mIvTrain = mIvTrain;
    this.mRvQuestion = mRvQuestion;
    this.mRvTrainLabel = mRvTrainLabel;
    this.mTvCounter = mTvCounter;
    this.mTvQuestionTitle = mTvQuestionTitle;
    this.mTvTrainTitle = mTvTrainTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the flag says, so the parent only supplies
    // layout parameters; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.module_mine_fragment_submit_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids; findViewById also checks the root itself,
   * and for a repeated id it returns the first match found. The root must be a ScrollView for the
   * cast at construction to succeed.
   */
  @NonNull
  public static ModuleMineFragmentSubmitFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed,
      // and the error message reports that id.
      id = R.id.mBtSubmit;
      Button mBtSubmit = rootView.findViewById(id);
      if (mBtSubmit == null) {
        break missingId;
      }

      id = R.id.mCbQuestion;
      CheckBox mCbQuestion = rootView.findViewById(id);
      if (mCbQuestion == null) {
        break missingId;
      }

      id = R.id.mCbTrain;
      CheckBox mCbTrain = rootView.findViewById(id);
      if (mCbTrain == null) {
        break missingId;
      }

      id = R.id.mClFeedback;
      ConstraintLayout mClFeedback = rootView.findViewById(id);
      if (mClFeedback == null) {
        break missingId;
      }

      id = R.id.mClQuestion;
      ConstraintLayout mClQuestion = rootView.findViewById(id);
      if (mClQuestion == null) {
        break missingId;
      }

      id = R.id.mClTrain;
      ConstraintLayout mClTrain = rootView.findViewById(id);
      if (mClTrain == null) {
        break missingId;
      }

      id = R.id.mEtFeedback;
      EditText mEtFeedback = rootView.findViewById(id);
      if (mEtFeedback == null) {
        break missingId;
      }

      id = R.id.mIvQuestion;
      ImageView mIvQuestion = rootView.findViewById(id);
      if (mIvQuestion == null) {
        break missingId;
      }

      id = R.id.mIvTrain;
      ImageView mIvTrain = rootView.findViewById(id);
      if (mIvTrain == null) {
        break missingId;
      }

      id = R.id.mRvQuestion;
      RecyclerView mRvQuestion = rootView.findViewById(id);
      if (mRvQuestion == null) {
        break missingId;
      }

      id = R.id.mRvTrainLabel;
      RecyclerView mRvTrainLabel = rootView.findViewById(id);
      if (mRvTrainLabel == null) {
        break missingId;
      }

      id = R.id.mTvCounter;
      TextView mTvCounter = rootView.findViewById(id);
      if (mTvCounter == null) {
        break missingId;
      }

      id = R.id.mTvQuestionTitle;
      TextView mTvQuestionTitle = rootView.findViewById(id);
      if (mTvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.mTvTrainTitle;
      TextView mTvTrainTitle = rootView.findViewById(id);
      if (mTvTrainTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the ScrollView cast runs here, so a
      // wrong root type throws ClassCastException only when no view is missing.
      return new ModuleMineFragmentSubmitFeedbackBinding((ScrollView) rootView, mBtSubmit,
          mCbQuestion, mCbTrain, mClFeedback, mClQuestion, mClTrain, mEtFeedback, mIvQuestion,
          mIvTrain, mRvQuestion, mRvTrainLabel, mTvCounter, mTvQuestionTitle, mTvTrainTitle);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when the labeled block was left by break; if several views are missing, only the
    // first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
