/*
 * Holds non-null references to the views of the dialog_shortvideo_account_check layout, so callers
 * reach them without doing their own lookups. An instance can only come from bind. Callers either
 * pass bind an existing view tree or use one of the two inflate methods, which inflate the layout
 * and then hand its root to bind. bind checks all eighteen view ids in a fixed order and builds
 * the object only when every one is found. Otherwise it throws and no instance exists. getRoot
 * returns the top ConstraintLayout, which is the view a dialog or parent should show.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.progressbar.CircleProgressViewWithScale;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogShortvideoAccountCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final CircleProgressViewWithScale cpb;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  @NonNull
  public final ImageView ivOption5;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so the only way to build an instance is through bind, which has already found every
   * argument in the tree. The constructor stores the references as given and does no checks of its
   * own.
   */
  private DialogShortvideoAccountCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheck, @NonNull ConstraintLayout clReport,
      @NonNull CircleProgressViewWithScale cpb, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull ImageView ivOption1, @NonNull ImageView ivOption2, @NonNull ImageView ivOption3,
      @NonNull ImageView ivOption4, @NonNull ImageView ivOption5, @NonNull RecyclerView rvCheck,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvDesc4, @NonNull TextView tvDesc5, @NonNull ShapeTextView tvReport,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clCheck = clCheck;
    this.clReport = clReport;
    this.cpb = cpb;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivOption5 = ivOption5;
    this.rvCheck = rvCheck;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvReport = tvReport;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortvideoAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes in the XML have no parent
    // to be resolved against. Use the three-argument form when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortvideoAccountCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent is then used
    // only to build the root's layout parameters, and bind runs on the same root whether or not it
    // was attached.
    View root = inflater.inflate(R.layout.dialog_shortvideo_account_check, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortvideoAccountCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the id that failed, and
    // the code after the block can name it. When several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.clCheck;
      // findViewById searches rootView itself and its descendants. If two views share an id, the
      // first match found in the tree is the one taken.
      ConstraintLayout clCheck = rootView.findViewById(id);
      if (clCheck == null) {
        break missingId;
      }

      id = R.id.clReport;
      ConstraintLayout clReport = rootView.findViewById(id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cpb;
      CircleProgressViewWithScale cpb = rootView.findViewById(id);
      if (cpb == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The id comes from com.dalvedor.dynamic.R, not this module's R. The layout must use the id as
      // that module declares it, or the lookup fails.
      id = com.dalvedor.dynamic.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOption1;
      ImageView ivOption1 = rootView.findViewById(id);
      if (ivOption1 == null) {
        break missingId;
      }

      id = R.id.ivOption2;
      ImageView ivOption2 = rootView.findViewById(id);
      if (ivOption2 == null) {
        break missingId;
      }

      id = R.id.ivOption3;
      ImageView ivOption3 = rootView.findViewById(id);
      if (ivOption3 == null) {
        break missingId;
      }

      id = R.id.ivOption4;
      ImageView ivOption4 = rootView.findViewById(id);
      if (ivOption4 == null) {
        break missingId;
      }

      id = R.id.ivOption5;
      ImageView ivOption5 = rootView.findViewById(id);
      if (ivOption5 == null) {
        break missingId;
      }

      id = R.id.rvCheck;
      RecyclerView rvCheck = rootView.findViewById(id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvDesc4;
      TextView tvDesc4 = rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tvDesc5;
      TextView tvDesc5 = rootView.findViewById(id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A layout
      // whose top view is some other type therefore fails with ClassCastException, not with the
      // exception below.
      return new DialogShortvideoAccountCheckBinding((ConstraintLayout) rootView, clCheck, clReport,
          cpb, ivCheck, ivClose, ivOption1, ivOption2, ivOption3, ivOption4, ivOption5, rvCheck,
          tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvReport, tvScore);
    }
    // getResourceName turns the numeric id into its package:type/name text, so a failed rvCheck
    // lookup is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any lookup failure ends here as a NullPointerException carrying the id name, which backs the
    // non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
