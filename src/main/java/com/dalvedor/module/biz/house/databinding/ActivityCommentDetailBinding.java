/*
 * Binds the activity_comment_detail layout to typed references for three child views. inflate
 * builds the tree and passes the root to bind, which looks up etComment, titleBar and tvContent in
 * that order. bind then wraps them with the root in an immutable holder, or throws on the first
 * view it cannot find.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts to this type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull TitleBar titleBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Look up every required view; on the first miss, report its resource name.
    int id;
    // id is set before each lookup, so on a break it holds the missing ID. If only tvContent is
    // absent, the message names tvContent after the first two lookups succeed.
    missingId: {
      id = R.id.etComment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all three
      // children exist.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, etComment, titleBar,
          tvContent);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
