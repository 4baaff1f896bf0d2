/*
 * Holds direct references to the views of the module_mine_fragment_contract_filter layout, so
 * callers reach them without their own findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks each required id in a fixed order and builds an
 * instance through the private constructor only when every one is found. The first id that is not
 * found stops the checks and becomes a NullPointerException naming that id's resource. The root
 * must be a LinearLayout, and it is stored twice, as rootView and as bg.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Instances come only from bind, so every field is non-null once one exists; the references are
 * final but the views themselves stay mutable.
 */
public final class ModuleMineFragmentContractFilterBinding implements ViewBinding {
  /**
   * Same object as bg; kept private and exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg is the root itself, not a child: bind casts rootView to get it and does no lookup, so it
   * can never be the id reported missing.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llRemindTime;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvBrokerage;

  /**
   * The toggles come in numbered sets sharing a prefix (tvBrokerage0 to 2, tvRole0 to 5,
   * tvSignMode1 to 2, tvStatus0 to 4, tvType1 to 3); each one is a separate lookup, and nothing
   * here links their checked states.
   */
  @NonNull
  public final ToggleButton tvBrokerage0;

  @NonNull
  public final ToggleButton tvBrokerage1;

  @NonNull
  public final ToggleButton tvBrokerage2;

  @NonNull
  public final TextView tvClearCondition;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindEndData;

  @NonNull
  public final ToggleButton tvRemindRecently;

  @NonNull
  public final TextView tvRemindStartData;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final ToggleButton tvRole0;

  @NonNull
  public final ToggleButton tvRole1;

  @NonNull
  public final ToggleButton tvRole2;

  @NonNull
  public final ToggleButton tvRole3;

  @NonNull
  public final ToggleButton tvRole4;

  @NonNull
  public final ToggleButton tvRole5;

  @NonNull
  public final TextView tvSignMode;

  @NonNull
  public final ToggleButton tvSignMode1;

  @NonNull
  public final ToggleButton tvSignMode2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ToggleButton tvStatus0;

  @NonNull
  public final ToggleButton tvStatus1;

  @NonNull
  public final ToggleButton tvStatus2;

  @NonNull
  public final ToggleButton tvStatus3;

  @NonNull
  public final ToggleButton tvStatus4;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ToggleButton tvType1;

  @NonNull
  public final ToggleButton tvType2;

  @NonNull
  public final ToggleButton tvType3;

  /**
   * Private so that only bind, after its null checks, can create an instance; many parameters
   * share a type, so a swapped argument in bind's return would still compile and silently bind the
   * wrong view.
   */
  private ModuleMineFragmentContractFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llRemindTime, @NonNull TitleBar mTitleBar,
      @NonNull TextView tvBrokerage, @NonNull ToggleButton tvBrokerage0,
      @NonNull ToggleButton tvBrokerage1, @NonNull ToggleButton tvBrokerage2,
      @NonNull TextView tvClearCondition, @NonNull TextView tvConfirm, @NonNull TextView tvRemind,
      @NonNull TextView tvRemindEndData, @NonNull ToggleButton tvRemindRecently,
      @NonNull TextView tvRemindStartData, @NonNull TextView tvRole,
      @NonNull ToggleButton tvRole0, @NonNull ToggleButton tvRole1, @NonNull ToggleButton tvRole2,
      @NonNull ToggleButton tvRole3, @NonNull ToggleButton tvRole4, @NonNull ToggleButton tvRole5,
      @NonNull TextView tvSignMode, @NonNull ToggleButton tvSignMode1,
      @NonNull ToggleButton tvSignMode2, @NonNull TextView tvStatus, @NonNull ToggleButton tvStatus0,
      @NonNull ToggleButton tvStatus1, @NonNull ToggleButton tvStatus2,
      @NonNull ToggleButton tvStatus3, @NonNull ToggleButton tvStatus4, @NonNull TextView tvType,
      @NonNull ToggleButton tvType1, @NonNull ToggleButton tvType2,
      @NonNull ToggleButton tvType3) {
    // Only references are stored; no listener, text or checked state is set on any view here.
    this.rootView = rootView;
    this.bg = bg;
    this.container = container;
    this.llRemindTime = llRemindTime;
    this.mTitleBar = mTitleBar;
    this.tvBrokerage = tvBrokerage;
    this.tvBrokerage0 = tvBrokerage0;
    this.tvBrokerage1 = tvBrokerage1;
    this.tvBrokerage2 = tvBrokerage2;
    this.tvClearCondition = tvClearCondition;
    this.tvConfirm = tvConfirm;
    this.tvRemind = tvRemind;
    this.tvRemindEndData = tvRemindEndData;
    this.tvRemindRecently = tvRemindRecently;
    this.tvRemindStartData = tvRemindStartData;
    this.tvRole = tvRole;
    this.tvRole0 = tvRole0;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
    this.tvRole3 = tvRole3;
    this.tvRole4 = tvRole4;
    this.tvRole5 = tvRole5;
    this.tvSignMode = tvSignMode;
    this.tvSignMode1 = tvSignMode1;
    this.tvSignMode2 = tvSignMode2;
    this.tvStatus = tvStatus;
    this.tvStatus0 = tvStatus0;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
  }

  /**
   * Returns the inflated root, the view to attach or display; it is the same object as bg.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentContractFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added afterwards, so the returned
   * root is the layout's own root and not the parent; parent must be non-null when attachToParent
   * is true, or addView fails.
   */
  @NonNull
  public static ModuleMineFragmentContractFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from it, even though
    // nothing is attached yet.
    View root = inflater.inflate(R.layout.module_mine_fragment_contract_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout lacking an id fails right after
    // inflation.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether fresh from inflate or already
   * shown on screen.
   */
  @NonNull
  public static ModuleMineFragmentContractFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout bg = (LinearLayout) rootView;

      // findViewById searches rootView and its descendants and returns null when none matches; id
      // is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llRemindTime;
      LinearLayout llRemindTime = rootView.findViewById(id);
      if (llRemindTime == null) {
        break missingId;
      }

      // The assignment casts the result to TitleBar, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // Checks run in field order, so with both tvBrokerage and tvType absent the error names only
      // tvBrokerage.
      id = R.id.tvBrokerage;
      TextView tvBrokerage = rootView.findViewById(id);
      if (tvBrokerage == null) {
        break missingId;
      }

      id = R.id.tvBrokerage0;
      ToggleButton tvBrokerage0 = rootView.findViewById(id);
      if (tvBrokerage0 == null) {
        break missingId;
      }

      id = R.id.tvBrokerage1;
      ToggleButton tvBrokerage1 = rootView.findViewById(id);
      if (tvBrokerage1 == null) {
        break missingId;
      }

      id = R.id.tvBrokerage2;
      ToggleButton tvBrokerage2 = rootView.findViewById(id);
      if (tvBrokerage2 == null) {
        break missingId;
      }

      id = R.id.tvClearCondition;
      TextView tvClearCondition = rootView.findViewById(id);
      if (tvClearCondition == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tvRemindEndData;
      TextView tvRemindEndData = rootView.findViewById(id);
      if (tvRemindEndData == null) {
        break missingId;
      }

      // tvRemindRecently is a ToggleButton while tvRemindStartData and tvRemindEndData are
      // TextViews; changing any of these types in the layout needs the matching field type here.
      id = R.id.tvRemindRecently;
      ToggleButton tvRemindRecently = rootView.findViewById(id);
      if (tvRemindRecently == null) {
        break missingId;
      }

      id = R.id.tvRemindStartData;
      TextView tvRemindStartData = rootView.findViewById(id);
      if (tvRemindStartData == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvRole0;
      ToggleButton tvRole0 = rootView.findViewById(id);
      if (tvRole0 == null) {
        break missingId;
      }

      id = R.id.tvRole1;
      ToggleButton tvRole1 = rootView.findViewById(id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.tvRole2;
      ToggleButton tvRole2 = rootView.findViewById(id);
      if (tvRole2 == null) {
        break missingId;
      }

      id = R.id.tvRole3;
      ToggleButton tvRole3 = rootView.findViewById(id);
      if (tvRole3 == null) {
        break missingId;
      }

      id = R.id.tvRole4;
      ToggleButton tvRole4 = rootView.findViewById(id);
      if (tvRole4 == null) {
        break missingId;
      }

      id = R.id.tvRole5;
      ToggleButton tvRole5 = rootView.findViewById(id);
      if (tvRole5 == null) {
        break missingId;
      }

      id = R.id.tvSignMode;
      TextView tvSignMode = rootView.findViewById(id);
      if (tvSignMode == null) {
        break missingId;
      }

      id = R.id.tvSignMode1;
      ToggleButton tvSignMode1 = rootView.findViewById(id);
      if (tvSignMode1 == null) {
        break missingId;
      }

      id = R.id.tvSignMode2;
      ToggleButton tvSignMode2 = rootView.findViewById(id);
      if (tvSignMode2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus0;
      ToggleButton tvStatus0 = rootView.findViewById(id);
      if (tvStatus0 == null) {
        break missingId;
      }

      id = R.id.tvStatus1;
      ToggleButton tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      ToggleButton tvStatus2 = rootView.findViewById(id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvStatus3;
      ToggleButton tvStatus3 = rootView.findViewById(id);
      if (tvStatus3 == null) {
        break missingId;
      }

      id = R.id.tvStatus4;
      ToggleButton tvStatus4 = rootView.findViewById(id);
      if (tvStatus4 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvType1;
      ToggleButton tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType2;
      ToggleButton tvType2 = rootView.findViewById(id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      ToggleButton tvType3 = rootView.findViewById(id);
      if (tvType3 == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null; the arguments must follow the constructor's
      // parameter order exactly.
      return new ModuleMineFragmentContractFilterBinding((LinearLayout) rootView, bg, container,
          llRemindTime, mTitleBar, tvBrokerage, tvBrokerage0, tvBrokerage1, tvBrokerage2,
          tvClearCondition, tvConfirm, tvRemind, tvRemindEndData, tvRemindRecently,
          tvRemindStartData, tvRole, tvRole0, tvRole1, tvRole2, tvRole3, tvRole4, tvRole5,
          tvSignMode, tvSignMode1, tvSignMode2, tvStatus, tvStatus0, tvStatus1, tvStatus2,
          tvStatus3, tvStatus4, tvType, tvType1, tvType2, tvType3);
    }
    // Runs only after a break, so id holds the one id that was null; getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
