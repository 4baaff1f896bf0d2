/*
 * Holds typed references to the views of the poster code screen layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload reads
 * R.layout.module_mine_activity_poster_code and hands the new root to bind. bind finds all
 * twenty-one child views by id, checks each for null and passes them with the root to the private
 * constructor. Every field is final and set once, so the binding reflects the view tree it was
 * built from for as long as the caller keeps it. Callers that already hold an inflated tree can
 * call bind directly.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityPosterCodeBinding implements ViewBinding {
  /**
   * The layout's top view. bind takes it from its argument rather than by id and casts it to
   * LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids use five suffixes, Delegate, Mini, Official and Personal plus WZ. Each suffix names
   * one CheckBox, one ConstraintLayout, one ImageView with Code appended and one TextView.
   * Renaming any of these ids in the layout changes R.id and breaks the matching lookup in bind.
   */
  @NonNull
  public final CheckBox mCbDelegate;

  @NonNull
  public final CheckBox mCbMini;

  @NonNull
  public final CheckBox mCbOfficial;

  @NonNull
  public final CheckBox mCbPersonal;

  @NonNull
  public final CheckBox mCbWZ;

  @NonNull
  public final ConstraintLayout mClDelegate;

  @NonNull
  public final ConstraintLayout mClMini;

  @NonNull
  public final ConstraintLayout mClOfficial;

  @NonNull
  public final ConstraintLayout mClPersonal;

  @NonNull
  public final ConstraintLayout mClWZ;

  @NonNull
  public final ImageView mIvDelegateCode;

  @NonNull
  public final ImageView mIvMiniCode;

  @NonNull
  public final ImageView mIvOfficialCode;

  @NonNull
  public final ImageView mIvPersonalCode;

  @NonNull
  public final ImageView mIvWZCode;

  /**
   * TitleBar comes from the shared sdk ui package; this class only looks it up and configures
   * nothing on it.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvDelegate;

  @NonNull
  public final TextView mTvMini;

  @NonNull
  public final TextView mTvOfficial;

  @NonNull
  public final TextView mTvPersonal;

  @NonNull
  public final TextView mTvWZ;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already passed its
   * null check there. The constructor only stores references and does no view work.
   */
  private ModuleMineActivityPosterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mCbDelegate, @NonNull CheckBox mCbMini, @NonNull CheckBox mCbOfficial,
      @NonNull CheckBox mCbPersonal, @NonNull CheckBox mCbWZ, @NonNull ConstraintLayout mClDelegate,
      @NonNull ConstraintLayout mClMini, @NonNull ConstraintLayout mClOfficial,
      @NonNull ConstraintLayout mClPersonal, @NonNull ConstraintLayout mClWZ,
      @NonNull ImageView mIvDelegateCode, @NonNull ImageView mIvMiniCode,
      @NonNull ImageView mIvOfficialCode, @NonNull ImageView mIvPersonalCode,
      @NonNull ImageView mIvWZCode, @NonNull TitleBar mTitleBar, @NonNull TextView mTvDelegate,
      @NonNull TextView mTvMini, @NonNull TextView mTvOfficial, @NonNull TextView mTvPersonal,
      @NonNull TextView mTvWZ) {
    this.rootView = rootView;
    this.mCbDelegate = mCbDelegate;
    this.mCbMini = mCbMini;
    this.mCbOfficial = mCbOfficial;
    this.mCbPersonal = mCbPersonal;
    this.mCbWZ = mCbWZ;
    this.mClDelegate = mClDelegate;
    this.mClMini = mClMini;
    this.mClOfficial = mClOfficial;
    this.mClPersonal = mClPersonal;
    this.mClWZ = mClWZ;
    this.mIvDelegateCode = mIvDelegateCode;
    this.mIvMiniCode = mIvMiniCode;
    this.mIvOfficialCode = mIvOfficialCode;
    this.mIvPersonalCode = mIvPersonalCode;
    this.mIvWZCode = mIvWZCode;
    this.mTitleBar = mTitleBar;
    this.mTvDelegate = mTvDelegate;
    this.mTvMini = mTvMini;
    this.mTvOfficial = mTvOfficial;
    this.mTvPersonal = mTvPersonal;
    this.mTvWZ = mTvWZ;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params; use the
   * three-argument overload when a container's params are needed.
   */
  @NonNull
  public static ModuleMineActivityPosterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's layout attributes become params for it, but
   * attaching is done by addView. With attachToParent true the parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ModuleMineActivityPosterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_poster_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityPosterCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block replaces nested ifs. Each break jumps past the return to the exception
    // code, with id still holding the view that failed.
    missingId: {
      id = R.id.mCbDelegate;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Lookups run in field order: if mCbDelegate is found but mCbMini is not, id ends as
      // R.id.mCbMini and no later view is checked.
      CheckBox mCbDelegate = rootView.findViewById(id);
      if (mCbDelegate == null) {
        break missingId;
      }

      id = R.id.mCbMini;
      CheckBox mCbMini = rootView.findViewById(id);
      if (mCbMini == null) {
        break missingId;
      }

      id = R.id.mCbOfficial;
      CheckBox mCbOfficial = rootView.findViewById(id);
      if (mCbOfficial == null) {
        break missingId;
      }

      id = R.id.mCbPersonal;
      CheckBox mCbPersonal = rootView.findViewById(id);
      if (mCbPersonal == null) {
        break missingId;
      }

      id = R.id.mCbWZ;
      CheckBox mCbWZ = rootView.findViewById(id);
      if (mCbWZ == null) {
        break missingId;
      }

      id = R.id.mClDelegate;
      ConstraintLayout mClDelegate = rootView.findViewById(id);
      if (mClDelegate == null) {
        break missingId;
      }

      id = R.id.mClMini;
      ConstraintLayout mClMini = rootView.findViewById(id);
      if (mClMini == null) {
        break missingId;
      }

      id = R.id.mClOfficial;
      ConstraintLayout mClOfficial = rootView.findViewById(id);
      if (mClOfficial == null) {
        break missingId;
      }

      id = R.id.mClPersonal;
      ConstraintLayout mClPersonal = rootView.findViewById(id);
      if (mClPersonal == null) {
        break missingId;
      }

      id = R.id.mClWZ;
      ConstraintLayout mClWZ = rootView.findViewById(id);
      if (mClWZ == null) {
        break missingId;
      }

      id = R.id.mIvDelegateCode;
      ImageView mIvDelegateCode = rootView.findViewById(id);
      if (mIvDelegateCode == null) {
        break missingId;
      }

      id = R.id.mIvMiniCode;
      ImageView mIvMiniCode = rootView.findViewById(id);
      if (mIvMiniCode == null) {
        break missingId;
      }

      id = R.id.mIvOfficialCode;
      ImageView mIvOfficialCode = rootView.findViewById(id);
      if (mIvOfficialCode == null) {
        break missingId;
      }

      id = R.id.mIvPersonalCode;
      ImageView mIvPersonalCode = rootView.findViewById(id);
      if (mIvPersonalCode == null) {
        break missingId;
      }

      id = R.id.mIvWZCode;
      ImageView mIvWZCode = rootView.findViewById(id);
      if (mIvWZCode == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvDelegate;
      TextView mTvDelegate = rootView.findViewById(id);
      if (mTvDelegate == null) {
        break missingId;
      }

      id = R.id.mTvMini;
      TextView mTvMini = rootView.findViewById(id);
      if (mTvMini == null) {
        break missingId;
      }

      id = R.id.mTvOfficial;
      TextView mTvOfficial = rootView.findViewById(id);
      if (mTvOfficial == null) {
        break missingId;
      }

      id = R.id.mTvPersonal;
      TextView mTvPersonal = rootView.findViewById(id);
      if (mTvPersonal == null) {
        break missingId;
      }

      id = R.id.mTvWZ;
      TextView mTvWZ = rootView.findViewById(id);
      if (mTvWZ == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast happens here, after the
      // children were checked.
      return new ModuleMineActivityPosterCodeBinding((LinearLayout) rootView, mCbDelegate, mCbMini,
          mCbOfficial, mCbPersonal, mCbWZ, mClDelegate, mClMini, mClOfficial, mClPersonal, mClWZ,
          mIvDelegateCode, mIvMiniCode, mIvOfficialCode, mIvPersonalCode, mIvWZCode, mTitleBar,
          mTvDelegate, mTvMini, mTvOfficial, mTvPersonal, mTvWZ);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example one
    // ending in id/mCbMini, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
