/*
 * Binds a large layout with a ConstraintLayout root to typed fields: five image views, three
 * RelativeLayouts, a custom RecyclerView and web view, ten text views, a title bar and two plain
 * views. Either inflate overload builds the tree and passes its root to bind. bind looks up each
 * child by id in field order and throws NullPointerException naming the first id it cannot find.
 * The root is not looked up at all but cast and stored twice, as rootView and as the mParent
 * field. The returned instance keeps all these references fixed.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.biz.message.emaildetail.widget.EmailRecyclerView;
import com.dalvedor.module.biz.message.emaildetail.widget.EmailWebView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Every field except rootView is public and final, so callers use the views directly, but cannot
 * swap them after bind.
 */
public final class ModuleMessageActivityEmailEdtailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAttachment;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final ImageView mIvDetailAttachment;

  @NonNull
  public final ImageView mIvForward;

  @NonNull
  public final ImageView mIvLabel;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by an id
   * lookup; unlike the other fields, it is never checked for null.
   */
  @NonNull
  public final ConstraintLayout mParent;

  @NonNull
  public final RelativeLayout mRlBottom;

  @NonNull
  public final RelativeLayout mRlDetail;

  @NonNull
  public final RelativeLayout mRlName;

  @NonNull
  public final EmailRecyclerView mRvAttachment;

  @NonNull
  public final TextView mTvChange;

  @NonNull
  public final TextView mTvDetailAttachment;

  @NonNull
  public final TextView mTvDetailCopy;

  @NonNull
  public final TextView mTvDetailDate;

  @NonNull
  public final TextView mTvDetailName;

  @NonNull
  public final TextView mTvDetailPoint;

  @NonNull
  public final TextView mTvDetailReceive;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPoint;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as plain View, so any widget type with this id passes bind, and callers get only View
   * methods.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final EmailWebView webView;

  /**
   * Arguments follow the order of the fields and of the lookups in bind; adding a view means
   * changing the field, this list, the assignments and the call in bind together.
   */
  private ModuleMessageActivityEmailEdtailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAttachment, @NonNull ImageView mIvDelete,
      @NonNull ImageView mIvDetailAttachment, @NonNull ImageView mIvForward,
      @NonNull ImageView mIvLabel, @NonNull ConstraintLayout mParent,
      @NonNull RelativeLayout mRlBottom, @NonNull RelativeLayout mRlDetail,
      @NonNull RelativeLayout mRlName, @NonNull EmailRecyclerView mRvAttachment,
      @NonNull TextView mTvChange, @NonNull TextView mTvDetailAttachment,
      @NonNull TextView mTvDetailCopy, @NonNull TextView mTvDetailDate,
      @NonNull TextView mTvDetailName, @NonNull TextView mTvDetailPoint,
      @NonNull TextView mTvDetailReceive, @NonNull TextView mTvName, @NonNull TextView mTvPoint,
      @NonNull TextView mTvTitle, @NonNull TitleBar titleBar, @NonNull View viewBg,
      @NonNull View viewLine, @NonNull EmailWebView webView) {
    this.rootView = rootView;
    this.mIvAttachment = mIvAttachment;
    this.mIvDelete = mIvDelete;
    this.mIvDetailAttachment = mIvDetailAttachment;
    this.mIvForward = mIvForward;
    this.mIvLabel = mIvLabel;
    this.mParent = mParent;
    this.mRlBottom = mRlBottom;
    this.mRlDetail = mRlDetail;
    this.mRlName = mRlName;
    this.mRvAttachment = mRvAttachment;
    this.mTvChange = mTvChange;
    this.mTvDetailAttachment = mTvDetailAttachment;
    this.mTvDetailCopy = mTvDetailCopy;
    this.mTvDetailDate = mTvDetailDate;
    this.mTvDetailName = mTvDetailName;
    this.mTvDetailPoint = mTvDetailPoint;
    this.mTvDetailReceive = mTvDetailReceive;
    this.mTvName = mTvName;
    this.mTvPoint = mTvPoint;
    this.mTvTitle = mTvTitle;
    this.titleBar = titleBar;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityEmailEdtailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityEmailEdtailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is never done by the inflater, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.module_message_activity_email_edtail, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityEmailEdtailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup runs only after every earlier one succeeded, so with both the attachment icon
    // and the web view missing, the error names the attachment icon's id.
    missingId: {
      id = R.id.mIvAttachment;
      ImageView mIvAttachment = rootView.findViewById(id);
      if (mIvAttachment == null) {
        break missingId;
      }

      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mIvDetailAttachment;
      ImageView mIvDetailAttachment = rootView.findViewById(id);
      if (mIvDetailAttachment == null) {
        break missingId;
      }

      id = R.id.mIvForward;
      ImageView mIvForward = rootView.findViewById(id);
      if (mIvForward == null) {
        break missingId;
      }

      id = R.id.mIvLabel;
      ImageView mIvLabel = rootView.findViewById(id);
      if (mIvLabel == null) {
        break missingId;
      }

      // The root is cast here, part way through the checks. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once the first five lookups have succeeded.
      ConstraintLayout mParent = (ConstraintLayout) rootView;

      id = R.id.mRlBottom;
      RelativeLayout mRlBottom = rootView.findViewById(id);
      if (mRlBottom == null) {
        break missingId;
      }

      id = R.id.mRlDetail;
      RelativeLayout mRlDetail = rootView.findViewById(id);
      if (mRlDetail == null) {
        break missingId;
      }

      id = R.id.mRlName;
      RelativeLayout mRlName = rootView.findViewById(id);
      if (mRlName == null) {
        break missingId;
      }

      id = R.id.mRvAttachment;
      // findViewById infers the target type from the assignment, so a view with this id of another
      // class throws ClassCastException here, not the missing-view error.
      EmailRecyclerView mRvAttachment = rootView.findViewById(id);
      if (mRvAttachment == null) {
        break missingId;
      }

      id = R.id.mTvChange;
      TextView mTvChange = rootView.findViewById(id);
      if (mTvChange == null) {
        break missingId;
      }

      id = R.id.mTvDetailAttachment;
      TextView mTvDetailAttachment = rootView.findViewById(id);
      if (mTvDetailAttachment == null) {
        break missingId;
      }

      id = R.id.mTvDetailCopy;
      TextView mTvDetailCopy = rootView.findViewById(id);
      if (mTvDetailCopy == null) {
        break missingId;
      }

      id = R.id.mTvDetailDate;
      TextView mTvDetailDate = rootView.findViewById(id);
      if (mTvDetailDate == null) {
        break missingId;
      }

      id = R.id.mTvDetailName;
      TextView mTvDetailName = rootView.findViewById(id);
      if (mTvDetailName == null) {
        break missingId;
      }

      id = R.id.mTvDetailPoint;
      TextView mTvDetailPoint = rootView.findViewById(id);
      if (mTvDetailPoint == null) {
        break missingId;
      }

      id = R.id.mTvDetailReceive;
      TextView mTvDetailReceive = rootView.findViewById(id);
      if (mTvDetailReceive == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.mTvPoint;
      TextView mTvPoint = rootView.findViewById(id);
      if (mTvPoint == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup; only absence triggers the break.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView;
      // The web view is checked last, so it is reported only when every other child exists.
      EmailWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The second cast of the root repeats the one stored in mParent, and both name the same
      // object.
      return new ModuleMessageActivityEmailEdtailBinding((ConstraintLayout) rootView, mIvAttachment,
          mIvDelete, mIvDetailAttachment, mIvForward, mIvLabel, mParent, mRlBottom, mRlDetail,
          mRlName, mRvAttachment, mTvChange, mTvDetailAttachment, mTvDetailCopy, mTvDetailDate,
          mTvDetailName, mTvDetailPoint, mTvDetailReceive, mTvName, mTvPoint, mTvTitle, titleBar,
          viewBg, viewLine, webView);
    }
    // The id still holds the last value assigned before the break, which is the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
