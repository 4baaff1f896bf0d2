/*
 * Gives typed access to the views of the module_mine_activity_approval layout. Callers either call
 * inflate, which builds the layout and passes its root to bind, or call bind on a root they
 * already inflated from the same layout. bind looks up all nineteen child views by id, one after
 * another in a fixed order. At the first id it cannot find, it throws with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, so a returned
 * binding never holds a null field.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * The references are fixed when the object is built and are never read from the view tree again.
 * If views are later removed from or replaced in the tree, these final fields keep pointing at the
 * old objects.
 */
public final class ModuleMineActivityApprovalBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvApprovalAll;

  @NonNull
  public final ImageView mIvApprovalHave;

  @NonNull
  public final ImageView mIvApprovalInitiate;

  @NonNull
  public final ImageView mIvApprovalLeave;

  @NonNull
  public final ImageView mIvApprovalMe;

  @NonNull
  public final ImageView mIvApprovalOut;

  @NonNull
  public final ImageView mIvApprovalReissue;

  @NonNull
  public final ImageView mIvApprovalWaiting;

  @NonNull
  public final RelativeLayout mRlApprovalAll;

  @NonNull
  public final RelativeLayout mRlApprovalCard;

  @NonNull
  public final RelativeLayout mRlApprovalInitiate;

  @NonNull
  public final RelativeLayout mRlApprovalLeave;

  @NonNull
  public final RelativeLayout mRlApprovalMe;

  @NonNull
  public final RelativeLayout mRlApprovalOut;

  @NonNull
  public final RelativeLayout mRlApprovalWaiting;

  @NonNull
  public final RelativeLayout mRlApproved;

  @NonNull
  public final TextView mTvApprovalCommonly;

  @NonNull
  public final TextView mTvApprovalManage;

  @NonNull
  public final TextView mTvRedWaiting;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null.
   */
  private ModuleMineActivityApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvApprovalAll, @NonNull ImageView mIvApprovalHave,
      @NonNull ImageView mIvApprovalInitiate, @NonNull ImageView mIvApprovalLeave,
      @NonNull ImageView mIvApprovalMe, @NonNull ImageView mIvApprovalOut,
      @NonNull ImageView mIvApprovalReissue, @NonNull ImageView mIvApprovalWaiting,
      @NonNull RelativeLayout mRlApprovalAll, @NonNull RelativeLayout mRlApprovalCard,
      @NonNull RelativeLayout mRlApprovalInitiate, @NonNull RelativeLayout mRlApprovalLeave,
      @NonNull RelativeLayout mRlApprovalMe, @NonNull RelativeLayout mRlApprovalOut,
      @NonNull RelativeLayout mRlApprovalWaiting, @NonNull RelativeLayout mRlApproved,
      @NonNull TextView mTvApprovalCommonly, @NonNull TextView mTvApprovalManage,
      @NonNull TextView mTvRedWaiting) {
    this.rootView = rootView;
    this.mIvApprovalAll = mIvApprovalAll;
    this.mIvApprovalHave = mIvApprovalHave;
    this.mIvApprovalInitiate = mIvApprovalInitiate;
    this.mIvApprovalLeave = mIvApprovalLeave;
    this.mIvApprovalMe = mIvApprovalMe;
    this.mIvApprovalOut = mIvApprovalOut;
    this.mIvApprovalReissue = mIvApprovalReissue;
    this.mIvApprovalWaiting = mIvApprovalWaiting;
    this.mRlApprovalAll = mRlApprovalAll;
    this.mRlApprovalCard = mRlApprovalCard;
    this.mRlApprovalInitiate = mRlApprovalInitiate;
    this.mRlApprovalLeave = mRlApprovalLeave;
    this.mRlApprovalMe = mRlApprovalMe;
    this.mRlApprovalOut = mRlApprovalOut;
    this.mRlApprovalWaiting = mRlApprovalWaiting;
    this.mRlApproved = mRlApproved;
    this.mTvApprovalCommonly = mTvApprovalCommonly;
    this.mTvApprovalManage = mTvApprovalManage;
    this.mTvRedWaiting = mTvRedWaiting;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ params from the XML have no parent to build
    // layout params from, so the caller must set them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. With attachToRoot
    // false, inflate returns the layout's own root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.module_mine_activity_approval, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required id is missing, root is already inside parent when
    // the exception leaves this method.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. findViewById searches rootView and all its
   * descendants, so a matching id anywhere below it counts. If an id appears more than once, the
   * first view found is used.
   */
  @NonNull
  public static ModuleMineActivityApprovalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it holds the id that failed. Because
      // the lookups run in this order, only the first missing id is reported. If both
      // mIvApprovalAll and mTvRedWaiting are absent, the message names mIvApprovalAll.
      id = R.id.mIvApprovalAll;
      // The result type is inferred from the variable. A view of a different class under this id
      // throws ClassCastException rather than the missing-view error.
      ImageView mIvApprovalAll = rootView.findViewById(id);
      if (mIvApprovalAll == null) {
        break missingId;
      }

      id = R.id.mIvApprovalHave;
      ImageView mIvApprovalHave = rootView.findViewById(id);
      if (mIvApprovalHave == null) {
        break missingId;
      }

      id = R.id.mIvApprovalInitiate;
      ImageView mIvApprovalInitiate = rootView.findViewById(id);
      if (mIvApprovalInitiate == null) {
        break missingId;
      }

      id = R.id.mIvApprovalLeave;
      ImageView mIvApprovalLeave = rootView.findViewById(id);
      if (mIvApprovalLeave == null) {
        break missingId;
      }

      id = R.id.mIvApprovalMe;
      ImageView mIvApprovalMe = rootView.findViewById(id);
      if (mIvApprovalMe == null) {
        break missingId;
      }

      id = R.id.mIvApprovalOut;
      ImageView mIvApprovalOut = rootView.findViewById(id);
      if (mIvApprovalOut == null) {
        break missingId;
      }

      id = R.id.mIvApprovalReissue;
      ImageView mIvApprovalReissue = rootView.findViewById(id);
      if (mIvApprovalReissue == null) {
        break missingId;
      }

      id = R.id.mIvApprovalWaiting;
      ImageView mIvApprovalWaiting = rootView.findViewById(id);
      if (mIvApprovalWaiting == null) {
        break missingId;
      }

      // The RelativeLayout lookups follow the ImageView lookups, so every ImageView id is checked
      // before any of these.
      id = R.id.mRlApprovalAll;
      RelativeLayout mRlApprovalAll = rootView.findViewById(id);
      if (mRlApprovalAll == null) {
        break missingId;
      }

      id = R.id.mRlApprovalCard;
      RelativeLayout mRlApprovalCard = rootView.findViewById(id);
      if (mRlApprovalCard == null) {
        break missingId;
      }

      id = R.id.mRlApprovalInitiate;
      RelativeLayout mRlApprovalInitiate = rootView.findViewById(id);
      if (mRlApprovalInitiate == null) {
        break missingId;
      }

      id = R.id.mRlApprovalLeave;
      RelativeLayout mRlApprovalLeave = rootView.findViewById(id);
      if (mRlApprovalLeave == null) {
        break missingId;
      }

      id = R.id.mRlApprovalMe;
      RelativeLayout mRlApprovalMe = rootView.findViewById(id);
      if (mRlApprovalMe == null) {
        break missingId;
      }

      id = R.id.mRlApprovalOut;
      RelativeLayout mRlApprovalOut = rootView.findViewById(id);
      if (mRlApprovalOut == null) {
        break missingId;
      }

      id = R.id.mRlApprovalWaiting;
      RelativeLayout mRlApprovalWaiting = rootView.findViewById(id);
      if (mRlApprovalWaiting == null) {
        break missingId;
      }

      id = R.id.mRlApproved;
      RelativeLayout mRlApproved = rootView.findViewById(id);
      if (mRlApproved == null) {
        break missingId;
      }

      id = R.id.mTvApprovalCommonly;
      TextView mTvApprovalCommonly = rootView.findViewById(id);
      if (mTvApprovalCommonly == null) {
        break missingId;
      }

      id = R.id.mTvApprovalManage;
      TextView mTvApprovalManage = rootView.findViewById(id);
      if (mTvApprovalManage == null) {
        break missingId;
      }

      // This is the last lookup, so a missing mTvRedWaiting is detected only after the other
      // eighteen views were found.
      id = R.id.mTvRedWaiting;
      TextView mTvRedWaiting = rootView.findViewById(id);
      if (mTvRedWaiting == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast to LinearLayout comes last
      // and throws ClassCastException if the root is another ViewGroup type.
      return new ModuleMineActivityApprovalBinding((LinearLayout) rootView, mIvApprovalAll,
          mIvApprovalHave, mIvApprovalInitiate, mIvApprovalLeave, mIvApprovalMe, mIvApprovalOut,
          mIvApprovalReissue, mIvApprovalWaiting, mRlApprovalAll, mRlApprovalCard,
          mRlApprovalInitiate, mRlApprovalLeave, mRlApprovalMe, mRlApprovalOut,
          mRlApprovalWaiting, mRlApproved, mTvApprovalCommonly, mTvApprovalManage, mTvRedWaiting);
    }
    // Turns the failed integer id into a readable resource name of the form package:type/entry for
    // the message. An id the resources cannot resolve makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException. A caller that catches only other
    // exception types will not handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
