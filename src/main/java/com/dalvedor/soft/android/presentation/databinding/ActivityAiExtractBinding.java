/*
 * Gives typed access to the views of the activity_ai_extract layout. A caller either calls
 * inflate, which builds the layout from its resource and hands the new root to bind, or calls bind
 * directly on a root that already exists. bind looks up fifteen child views by id in a fixed
 * order. At the first one that is absent it throws a NullPointerException naming that id.
 * Otherwise it wraps the root and all fifteen views in a new instance whose fields are final.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Only bind creates instances, because the constructor is private. Each instance matches the one
 * view tree it was bound to.
 */
public final class ActivityAiExtractBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. It is private and is handed out
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeEditText etExtract;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMake;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeTextView tvExtract;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so bind assigns whatever view carries this id without narrowing it
   * to a subclass.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only caller. bind passes each argument only after checking that it is
   * non-null.
   */
  private ActivityAiExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ShapeEditText etExtract,
      @NonNull ImageView ivCollect, @NonNull ImageView ivMake, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCopy,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar, @NonNull TextView tvCollect,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull ShapeTextView tvExtract,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etExtract = etExtract;
    this.ivCollect = ivCollect;
    this.ivMake = ivMake;
    this.llCamera = llCamera;
    this.llCollect = llCollect;
    this.llCopy = llCopy;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvExtract = tvExtract;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container. The
   * caller places the returned root itself, for example with setContentView.
   */
  @NonNull
  public static ActivityAiExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when attachToParent is false. If
   * attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAiExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. With true, bind would search and cast parent instead. Attaching is done explicitly
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_ai_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and must be a ConstraintLayout, or the cast in the final
   * return throws ClassCastException. findViewById searches rootView and all its descendants, so
   * each id may sit at any depth.
   */
  @NonNull
  public static ActivityAiExtractBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found. Only the first missing view is reported. For example, if both etExtract and
    // tvCount are absent, the error names etExtract, because it is looked up first.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.clContent;
      // findViewById's generic result is cast to the local's type. A view under this id of some
      // other class therefore throws ClassCastException here instead of breaking out.
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.etExtract;
      ShapeEditText etExtract = rootView.findViewById(id);
      if (etExtract == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivMake;
      ImageView ivMake = rootView.findViewById(id);
      if (ivMake == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCamera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCopy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      // This id, and several below, are taken from R classes in other packages. The layout must
      // use those same ids for the lookups to succeed.
      id = com.dalvedor.base.R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvExtract;
      ShapeTextView tvExtract = rootView.findViewById(id);
      if (tvExtract == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityAiExtractBinding((ConstraintLayout) rootView, clContent, etExtract,
          ivCollect, ivMake, llCamera, llCollect, llCopy, scrollView, titleBar, tvCollect,
          tvContent, tvCount, tvExtract, tvTitle, view);
    }
    // Turns the numeric id into its resource name, one ending in id/etExtract for example, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
