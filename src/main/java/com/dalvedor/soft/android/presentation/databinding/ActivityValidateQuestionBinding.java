/*
 * Binds the question check layout, a LinearLayout with a title bar, a next button, a tips text and
 * three question labels, each paired with an answer field. inflate creates the layout and passes
 * its root to bind. bind finds each of the nine ids in turn, stops at the first one missing and
 * reports it in a NullPointerException. The question views are numbered 0 to 2, and each
 * label/field pair shares its index, as in tvQuestion1 and etQuestion1.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityValidateQuestionBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same LinearLayout, which bind took as the rootView argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Pairs with tvQuestion0; the same index links each answer field to its label, and fields 1 and
   * 2 follow the same scheme.
   */
  @NonNull
  public final AppCompatEditText etQuestion0;

  @NonNull
  public final AppCompatEditText etQuestion1;

  @NonNull
  public final AppCompatEditText etQuestion2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvQuestion0;

  @NonNull
  public final AppCompatTextView tvQuestion1;

  @NonNull
  public final AppCompatTextView tvQuestion2;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private ActivityValidateQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatEditText etQuestion0,
      @NonNull AppCompatEditText etQuestion1, @NonNull AppCompatEditText etQuestion2,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvQuestion0,
      @NonNull AppCompatTextView tvQuestion1, @NonNull AppCompatTextView tvQuestion2,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etQuestion0 = etQuestion0;
    this.etQuestion1 = etQuestion1;
    this.etQuestion2 = etQuestion2;
    this.titleBar = titleBar;
    this.tvQuestion0 = tvQuestion0;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attach; the returned root still has to be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent, which
    // keeps bind working on the right tree.
    View root = inflater.inflate(R.layout.activity_validate_question, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // Lookups run in a fixed order, and that order decides which id is reported when several are
    // absent: if both tv_question_1 and tv_tips are missing, only tv_question_1 is named.
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_question_0;
      AppCompatEditText etQuestion0 = rootView.findViewById(id);
      if (etQuestion0 == null) {
        break missingId;
      }

      id = R.id.et_question_1;
      AppCompatEditText etQuestion1 = rootView.findViewById(id);
      if (etQuestion1 == null) {
        break missingId;
      }

      id = R.id.et_question_2;
      AppCompatEditText etQuestion2 = rootView.findViewById(id);
      if (etQuestion2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_question_0;
      AppCompatTextView tvQuestion0 = rootView.findViewById(id);
      if (tvQuestion0 == null) {
        break missingId;
      }

      id = R.id.tv_question_1;
      AppCompatTextView tvQuestion1 = rootView.findViewById(id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question_2;
      AppCompatTextView tvQuestion2 = rootView.findViewById(id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all nine views were found; a different root
      // type throws ClassCastException.
      return new ActivityValidateQuestionBinding((LinearLayout) rootView, btnNext, etQuestion0,
          etQuestion1, etQuestion2, titleBar, tvQuestion0, tvQuestion1, tvQuestion2, tvTips);
    }
    // getResourceName turns the numeric id into a package:type/entry string; for a missing
    // title_bar the message ends in ":id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
