/*
 * Wraps the view tree inflated from R.layout.activity_key_details, exposing thirty-two of its
 * views as typed final fields rooted in a LinearLayout. Both inflate overloads delegate to bind.
 * bind looks up each view by resource ID in a fixed order, stops at the first one missing and
 * throws an exception naming that ID. Only when all are present does it call the private
 * constructor. Several fields use camelCase names while their IDs use snake_case, such as
 * passwordTitle for R.id.password_title, so a search for a field name will not always find its ID.
 * An instance carries no state beyond the references handed to it.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Class of data binding
 */
@SuppressWarnings("all")
public final class ActivityKeyDetailsBinding implements ViewBinding {
  /** The root view */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup, so
   * callers can use it without a null check.
   */
  @NonNull
  public final ConstraintLayout clSmartLock;

  @NonNull
  public final Button mBtKeyAdd;

  @NonNull
  public final Button mBtKeyApproval;

  @NonNull
  public final Button mBtKeyCheck;

  @NonNull
  public final Button mBtKeyOpen;

  @NonNull
  public final Button mBtLandlord;

  @NonNull
  public final ConstraintLayout mClKeyAttachment;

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
  public final EditText mEtKeyPassword;

  @NonNull
  public final TextView mTvKeyNumberTitle;

  @NonNull
  public final TextView mTvKeyType;

  /**
   * Declared as plain View, so bind needs no cast for it: a view of any class with the ID
   * mViewLine satisfies the lookup.
   */
  @NonNull
  public final View mViewLine;

  /**
   * Bound from R.id.password_title, not an ID spelled like the field; renaming either the field or
   * the ID means changing the lookup in bind as well.
   */
  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView receivePersonTitle;

  /**
   * Bound from R.id.title_bar. This differs from other bindings in the same package that bind
   * their titleBar field from R.id.titleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBorrowKey;

  @NonNull
  public final TextView tvCollectKeyPerson;

  @NonNull
  public final TextView tvCollectKeyTime;

  @NonNull
  public final TextView tvDetailAttachment;

  @NonNull
  public final TextView tvDetailRecord;

  @NonNull
  public final TextView tvKeyCount;

  @NonNull
  public final TextView tvKeyNote;

  @NonNull
  public final TextView tvKeyNumber;

  @NonNull
  public final TextView tvKeyStatus;

  @NonNull
  public final TextView tvKeyStore;

  /**
   * bind casts this lookup to ShapeTextView, so a view with ID tvSeeNumber but a different class
   * raises ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ShapeTextView tvSeeNumber;

  @NonNull
  public final TextView tvSmartLock;

  /**
   * Private, and called only from bind after all thirty-two lookups have returned non-null, so no
   * instance can exist with a missing view.
   */
  private ActivityKeyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmartLock, @NonNull Button mBtKeyAdd,
      @NonNull Button mBtKeyApproval, @NonNull Button mBtKeyCheck, @NonNull Button mBtKeyOpen,
      @NonNull Button mBtLandlord, @NonNull ConstraintLayout mClKeyAttachment,
      @NonNull ConstraintLayout mClKeyCount, @NonNull ConstraintLayout mClKeyNumber,
      @NonNull ConstraintLayout mClKeyPassword, @NonNull ConstraintLayout mClKeyPerson,
      @NonNull ConstraintLayout mClKeyStore, @NonNull ConstraintLayout mClKeyTime,
      @NonNull EditText mEtKeyPassword, @NonNull TextView mTvKeyNumberTitle,
      @NonNull TextView mTvKeyType, @NonNull View mViewLine, @NonNull TextView passwordTitle,
      @NonNull TextView receivePersonTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvBorrowKey, @NonNull TextView tvCollectKeyPerson,
      @NonNull TextView tvCollectKeyTime, @NonNull TextView tvDetailAttachment,
      @NonNull TextView tvDetailRecord, @NonNull TextView tvKeyCount, @NonNull TextView tvKeyNote,
      @NonNull TextView tvKeyNumber, @NonNull TextView tvKeyStatus, @NonNull TextView tvKeyStore,
      @NonNull ShapeTextView tvSeeNumber, @NonNull TextView tvSmartLock) {
    this.rootView = rootView;
    this.clSmartLock = clSmartLock;
    this.mBtKeyAdd = mBtKeyAdd;
    this.mBtKeyApproval = mBtKeyApproval;
    this.mBtKeyCheck = mBtKeyCheck;
    this.mBtKeyOpen = mBtKeyOpen;
    this.mBtLandlord = mBtLandlord;
    this.mClKeyAttachment = mClKeyAttachment;
    this.mClKeyCount = mClKeyCount;
    this.mClKeyNumber = mClKeyNumber;
    this.mClKeyPassword = mClKeyPassword;
    this.mClKeyPerson = mClKeyPerson;
    this.mClKeyStore = mClKeyStore;
    this.mClKeyTime = mClKeyTime;
    this.mEtKeyPassword = mEtKeyPassword;
    this.mTvKeyNumberTitle = mTvKeyNumberTitle;
    this.mTvKeyType = mTvKeyType;
    this.mViewLine = mViewLine;
    this.passwordTitle = passwordTitle;
    this.receivePersonTitle = receivePersonTitle;
    this.titleBar = titleBar;
    this.tvBorrowKey = tvBorrowKey;
    this.tvCollectKeyPerson = tvCollectKeyPerson;
    this.tvCollectKeyTime = tvCollectKeyTime;
    this.tvDetailAttachment = tvDetailAttachment;
    this.tvDetailRecord = tvDetailRecord;
    this.tvKeyCount = tvKeyCount;
    this.tvKeyNote = tvKeyNote;
    this.tvKeyNumber = tvKeyNumber;
    this.tvKeyStatus = tvKeyStatus;
    this.tvKeyStore = tvKeyStore;
    this.tvSeeNumber = tvSeeNumber;
    this.tvSmartLock = tvSmartLock;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout; every field refers to this view
   * or one of its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@link ActivityKeyDetailsBinding} instance.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityKeyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach: the root view gets no layout params from a container
    // and stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@link ActivityKeyDetailsBinding} instance.
   *
   * {@code parent} supplies the layout parameters of the inflated view.
   * If {@code attachToParent} is true, the view is added to {@code parent},
   * which must then be non-null.
   *
   * @throws NullPointerException if {@code inflater} is null
   */
  @NonNull
  public static ActivityKeyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, because inflating into parent
    // would make LayoutInflater return parent rather than the layout's root. parent is still
    // passed so that the root's layout params are created for it.
    View root = inflater.inflate(R.layout.activity_key_details, parent, false);
    // Attaching here, after inflation, keeps root as the inflated view itself. parent must be
    // non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach step, so a missing view causes a throw after root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Binds the {@link ActivityKeyDetailsBinding} instance to the given view.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing
   */
  @NonNull
  public static ActivityKeyDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the ID of the failed lookup once control
    // leaves the block by break.
    int id;
    // The block contains one step per field, in field order: set id, call findViewById on
    // rootView, and break on null. Adding a view to this binding means adding a field, a
    // constructor parameter and a step here, all in the same position.
    missingId: {
      id = R.id.clSmartLock;
      ConstraintLayout clSmartLock = (ConstraintLayout) rootView.findViewById(id);
      if (clSmartLock == null) {
        break missingId;
      }

      id = R.id.mBtKeyAdd;
      Button mBtKeyAdd = (Button) rootView.findViewById(id);
      if (mBtKeyAdd == null) {
        break missingId;
      }

      id = R.id.mBtKeyApproval;
      Button mBtKeyApproval = (Button) rootView.findViewById(id);
      if (mBtKeyApproval == null) {
        break missingId;
      }

      id = R.id.mBtKeyCheck;
      Button mBtKeyCheck = (Button) rootView.findViewById(id);
      if (mBtKeyCheck == null) {
        break missingId;
      }

      id = R.id.mBtKeyOpen;
      Button mBtKeyOpen = (Button) rootView.findViewById(id);
      if (mBtKeyOpen == null) {
        break missingId;
      }

      id = R.id.mBtLandlord;
      Button mBtLandlord = (Button) rootView.findViewById(id);
      if (mBtLandlord == null) {
        break missingId;
      }

      id = R.id.mClKeyAttachment;
      ConstraintLayout mClKeyAttachment = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyAttachment == null) {
        break missingId;
      }

      id = R.id.mClKeyCount;
      ConstraintLayout mClKeyCount = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyCount == null) {
        break missingId;
      }

      id = R.id.mClKeyNumber;
      ConstraintLayout mClKeyNumber = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyNumber == null) {
        break missingId;
      }

      id = R.id.mClKeyPassword;
      ConstraintLayout mClKeyPassword = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyPassword == null) {
        break missingId;
      }

      id = R.id.mClKeyPerson;
      ConstraintLayout mClKeyPerson = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyPerson == null) {
        break missingId;
      }

      id = R.id.mClKeyStore;
      ConstraintLayout mClKeyStore = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyStore == null) {
        break missingId;
      }

      id = R.id.mClKeyTime;
      ConstraintLayout mClKeyTime = (ConstraintLayout) rootView.findViewById(id);
      if (mClKeyTime == null) {
        break missingId;
      }

      // The cast to EditText fails with ClassCastException if the layout declares a view of
      // another class under ID mEtKeyPassword.
      id = R.id.mEtKeyPassword;
      EditText mEtKeyPassword = (EditText) rootView.findViewById(id);
      if (mEtKeyPassword == null) {
        break missingId;
      }

      id = R.id.mTvKeyNumberTitle;
      TextView mTvKeyNumberTitle = (TextView) rootView.findViewById(id);
      if (mTvKeyNumberTitle == null) {
        break missingId;
      }

      id = R.id.mTvKeyType;
      TextView mTvKeyType = (TextView) rootView.findViewById(id);
      if (mTvKeyType == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      // No cast here, unlike every other lookup, because the field type is View.
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      // From this point on, most IDs are snake_case and are converted to camelCase local names;
      // each id assignment must name the resource as it is spelled in the layout.
      id = R.id.password_title;
      TextView passwordTitle = (TextView) rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.receive_person_title;
      TextView receivePersonTitle = (TextView) rootView.findViewById(id);
      if (receivePersonTitle == null) {
        break missingId;
      }

      // Uses R.id.title_bar. If the layout only defined R.id.titleBar, this lookup would return
      // null and bind would throw naming title_bar.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_borrow_key;
      TextView tvBorrowKey = (TextView) rootView.findViewById(id);
      if (tvBorrowKey == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_person;
      TextView tvCollectKeyPerson = (TextView) rootView.findViewById(id);
      if (tvCollectKeyPerson == null) {
        break missingId;
      }

      id = R.id.tv_collect_key_time;
      TextView tvCollectKeyTime = (TextView) rootView.findViewById(id);
      if (tvCollectKeyTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_attachment;
      TextView tvDetailAttachment = (TextView) rootView.findViewById(id);
      if (tvDetailAttachment == null) {
        break missingId;
      }

      id = R.id.tv_detail_record;
      TextView tvDetailRecord = (TextView) rootView.findViewById(id);
      if (tvDetailRecord == null) {
        break missingId;
      }

      id = R.id.tv_key_count;
      TextView tvKeyCount = (TextView) rootView.findViewById(id);
      if (tvKeyCount == null) {
        break missingId;
      }

      id = R.id.tv_key_note;
      TextView tvKeyNote = (TextView) rootView.findViewById(id);
      if (tvKeyNote == null) {
        break missingId;
      }

      id = R.id.tv_key_number;
      TextView tvKeyNumber = (TextView) rootView.findViewById(id);
      if (tvKeyNumber == null) {
        break missingId;
      }

      id = R.id.tv_key_status;
      TextView tvKeyStatus = (TextView) rootView.findViewById(id);
      if (tvKeyStatus == null) {
        break missingId;
      }

      id = R.id.tv_key_store;
      TextView tvKeyStore = (TextView) rootView.findViewById(id);
      if (tvKeyStore == null) {
        break missingId;
      }

      // Another ShapeTextView cast; as with the other typed lookups, a class mismatch surfaces as
      // ClassCastException, not as the missing-view exception below.
      id = R.id.tvSeeNumber;
      ShapeTextView tvSeeNumber = (ShapeTextView) rootView.findViewById(id);
      if (tvSeeNumber == null) {
        break missingId;
      }

      id = R.id.tvSmartLock;
      TextView tvSmartLock = (TextView) rootView.findViewById(id);
      if (tvSmartLock == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast to LinearLayout throws
      // ClassCastException if rootView is a view of another class.
      return new ActivityKeyDetailsBinding((LinearLayout) rootView, clSmartLock, mBtKeyAdd,
          mBtKeyApproval, mBtKeyCheck, mBtKeyOpen, mBtLandlord, mClKeyAttachment, mClKeyCount,
          mClKeyNumber, mClKeyPassword, mClKeyPerson, mClKeyStore, mClKeyTime, mEtKeyPassword,
          mTvKeyNumberTitle, mTvKeyType, mViewLine, passwordTitle, receivePersonTitle, titleBar,
          tvBorrowKey, tvCollectKeyPerson, tvCollectKeyTime, tvDetailAttachment, tvDetailRecord,
          tvKeyCount, tvKeyNote, tvKeyNumber, tvKeyStatus, tvKeyStore, tvSeeNumber, tvSmartLock);
    }
    // Only a break leads here, so id names the first view not found. For example, if tv_key_note
    // is absent, the message ends with ":id/tv_key_note", and no lookups after it are attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
