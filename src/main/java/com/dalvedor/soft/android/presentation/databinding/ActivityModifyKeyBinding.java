/*
 * Maps the activity_modify_key layout onto twenty-three typed view fields under a LinearLayout
 * root. These are seven ConstraintLayouts, four AppCompatEditTexts, ten TextViews, one
 * ShapeTextView and one TitleBar. Both inflate forms defer to bind, which checks the views one at
 * a time in field order and stops at the first one it cannot find. Only a fully resolved hierarchy
 * yields an instance, so no field is ever null.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityModifyKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSmartLock;

  /**
   * The four AppCompatEditText fields are stored only as references; this class sets no text,
   * listeners or input types on them.
   */
  @NonNull
  public final AppCompatEditText etKeyCount;

  @NonNull
  public final AppCompatEditText etKeyNote;

  @NonNull
  public final AppCompatEditText etKeyNumber;

  @NonNull
  public final ConstraintLayout mClKeyCount;

  @NonNull
  public final ConstraintLayout mClKeyNumber;

  @NonNull
  public final ConstraintLayout mClKeyPassword;

  @NonNull
  public final ConstraintLayout mClKeyPerson;

  @NonNull
  public final ConstraintLayout mClKeyStore;

  @NonNull
  public final ConstraintLayout mClKeyTime;

  @NonNull
  public final AppCompatEditText mEtPassword;

  @NonNull
  public final TextView mTvKeyCountTitle;

  @NonNull
  public final TextView mTvKeyNumberTitle;

  @NonNull
  public final TextView mTvKeyPasswordTitle;

  @NonNull
  public final TextView mTvKeyType;

  @NonNull
  public final TextView mTvShowPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollectKeyPerson;

  @NonNull
  public final TextView tvCollectKeyTime;

  @NonNull
  public final TextView tvKeyStatus;

  @NonNull
  public final TextView tvKeyStore;

  @NonNull
  public final ShapeTextView tvSeeNumber;

  @NonNull
  public final TextView tvSmartLock;

  /**
   * Parameter order matches both the field order and the lookup order in bind. Many parameters
   * share a type, so swapping two would still compile but assign views to the wrong fields; keep
   * the three in step when adding or removing a view.
   */
  private ActivityModifyKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmartLock, @NonNull AppCompatEditText etKeyCount,
      @NonNull AppCompatEditText etKeyNote, @NonNull AppCompatEditText etKeyNumber,
      @NonNull ConstraintLayout mClKeyCount, @NonNull ConstraintLayout mClKeyNumber,
      @NonNull ConstraintLayout mClKeyPassword, @NonNull ConstraintLayout mClKeyPerson,
      @NonNull ConstraintLayout mClKeyStore, @NonNull ConstraintLayout mClKeyTime,
      @NonNull AppCompatEditText mEtPassword, @NonNull TextView mTvKeyCountTitle,
      @NonNull TextView mTvKeyNumberTitle, @NonNull TextView mTvKeyPasswordTitle,
      @NonNull TextView mTvKeyType, @NonNull TextView mTvShowPassword, @NonNull TitleBar titleBar,
      @NonNull TextView tvCollectKeyPerson, @NonNull TextView tvCollectKeyTime,
      @NonNull TextView tvKeyStatus, @NonNull TextView tvKeyStore,
      @NonNull ShapeTextView tvSeeNumber, @NonNull TextView tvSmartLock) {
    this.rootView = rootView;
    this.clSmartLock = clSmartLock;
    this.etKeyCount = etKeyCount;
    this.etKeyNote = etKeyNote;
    this.etKeyNumber = etKeyNumber;
    this.mClKeyCount = mClKeyCount;
    this.mClKeyNumber = mClKeyNumber;
    this.mClKeyPassword = mClKeyPassword;
    this.mClKeyPerson = mClKeyPerson;
    this.mClKeyStore = mClKeyStore;
    this.mClKeyTime = mClKeyTime;
    this.mEtPassword = mEtPassword;
    this.mTvKeyCountTitle = mTvKeyCountTitle;
    this.mTvKeyNumberTitle = mTvKeyNumberTitle;
    this.mTvKeyPasswordTitle = mTvKeyPasswordTitle;
    this.mTvKeyType = mTvKeyType;
    this.mTvShowPassword = mTvShowPassword;
    this.titleBar = titleBar;
    this.tvCollectKeyPerson = tvCollectKeyPerson;
    this.tvCollectKeyTime = tvCollectKeyTime;
    this.tvKeyStatus = tvKeyStatus;
    this.tvKeyStore = tvKeyStore;
    this.tvSeeNumber = tvSeeNumber;
    this.tvSmartLock = tvSmartLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, typed more narrowly than ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityModifyKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so bind always receives the
    // layout root; a parent passed here still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_modify_key, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. For example, if both mClKeyStore and
    // tvKeyStatus are missing, the block breaks at mClKeyStore and the error names only that id;
    // the lookups after it never run.
    missingId: {
      id = R.id.clSmartLock;
      ConstraintLayout clSmartLock = rootView.findViewById(id);
      if (clSmartLock == null) {
        break missingId;
      }

      id = R.id.et_key_count;
      AppCompatEditText etKeyCount = rootView.findViewById(id);
      if (etKeyCount == null) {
        break missingId;
      }

      id = R.id.et_key_note;
      AppCompatEditText etKeyNote = rootView.findViewById(id);
      if (etKeyNote == null) {
        break missingId;
      }

      id = R.id.et_key_number;
      AppCompatEditText etKeyNumber = rootView.findViewById(id);
      if (etKeyNumber == null) {
        break missingId;
      }

      id = R.id.mClKeyCount;
      ConstraintLayout mClKeyCount = rootView.findViewById(id);
      if (mClKeyCount == null) {
        break missingId;
      }

      id = R.id.mClKeyNumber;
      ConstraintLayout mClKeyNumber = rootView.findViewById(id);
      if (mClKeyNumber == null) {
        break missingId;
      }

      id = R.id.mClKeyPassword;
      ConstraintLayout mClKeyPassword = rootView.findViewById(id);
      if (mClKeyPassword == null) {
        break missingId;
      }

      id = R.id.mClKeyPerson;
      ConstraintLayout mClKeyPerson = rootView.findViewById(id);
      if (mClKeyPerson == null) {
        break missingId;
      }

      id = R.id.mClKeyStore;
      ConstraintLayout mClKeyStore = rootView.findViewById(id);
      if (mClKeyStore == null) {
        break missingId;
      }

      id = R.id.mClKeyTime;
      ConstraintLayout mClKeyTime = rootView.findViewById(id);
      if (mClKeyTime == null) {
        break missingId;
      }

      // mEtPassword is resolved from com.dalvedor.soft.android.Presentation.R, unlike its neighbours,
      // which use the imported R. The view must still be found under rootView.
      id = com.dalvedor.soft.android.Presentation.R.id.mEtPassword;
      AppCompatEditText mEtPassword = rootView.findViewById(id);
      if (mEtPassword == null) {
        break missingId;
      }

      id = R.id.mTvKeyCountTitle;
      TextView mTvKeyCountTitle = rootView.findViewById(id);
      if (mTvKeyCountTitle == null) {
        break missingId;
      }

      id = R.id.mTvKeyNumberTitle;
      TextView mTvKeyNumberTitle = rootView.findViewById(id);
      if (mTvKeyNumberTitle == null) {
        break missingId;
      }

      id = R.id.mTvKeyPasswordTitle;
      TextView mTvKeyPasswordTitle = rootView.findViewById(id);
      if (mTvKeyPasswordTitle == null) {
        break missingId;
      }

      id = R.id.mTvKeyType;
      TextView mTvKeyType = rootView.findViewById(id);
      if (mTvKeyType == null) {
        break missingId;
      }

      id = R.id.mTvShowPassword;
      TextView mTvShowPassword = rootView.findViewById(id);
      if (mTvShowPassword == null) {
        break missingId;
      }

      // title_bar comes from com.dalvedor.optimize.R; the search is still limited to rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_person;
      TextView tvCollectKeyPerson = rootView.findViewById(id);
      if (tvCollectKeyPerson == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_time;
      TextView tvCollectKeyTime = rootView.findViewById(id);
      if (tvCollectKeyTime == null) {
        break missingId;
      }

      id = R.id.tv_key_status;
      TextView tvKeyStatus = rootView.findViewById(id);
      if (tvKeyStatus == null) {
        break missingId;
      }

      id = R.id.tv_key_store;
      TextView tvKeyStore = rootView.findViewById(id);
      if (tvKeyStore == null) {
        break missingId;
      }

      // The value from findViewById is cast on assignment to ShapeTextView, so a plain TextView
      // with this id throws ClassCastException rather than the missing-view error.
      id = R.id.tvSeeNumber;
      ShapeTextView tvSeeNumber = rootView.findViewById(id);
      if (tvSeeNumber == null) {
        break missingId;
      }

      id = R.id.tvSmartLock;
      TextView tvSmartLock = rootView.findViewById(id);
      if (tvSmartLock == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null; the root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ActivityModifyKeyBinding((LinearLayout) rootView, clSmartLock, etKeyCount,
          etKeyNote, etKeyNumber, mClKeyCount, mClKeyNumber, mClKeyPassword, mClKeyPerson,
          mClKeyStore, mClKeyTime, mEtPassword, mTvKeyCountTitle, mTvKeyNumberTitle,
          mTvKeyPasswordTitle, mTvKeyType, mTvShowPassword, titleBar, tvCollectKeyPerson,
          tvCollectKeyTime, tvKeyStatus, tvKeyStore, tvSeeNumber, tvSmartLock);
    }
    // The name is looked up through the root's own Resources. Example: if et_key_note is absent,
    // the message reads Missing required view with ID: followed by a name of the form
    // package:id/et_key_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
