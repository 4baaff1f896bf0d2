/*
 * Gives typed access to the twelve child views of activity_ai_clip_edit, whose root is a
 * LinearLayout. Callers either go through inflate, which builds the tree and hands it to bind, or
 * call bind directly on a tree they already have. bind looks each child up in a fixed order and
 * builds the object only when all twelve are found. The first absent id ends the search with a
 * NullPointerException carrying that id's resource name, so a partly bound instance never exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAiClipEditBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so code calling getRoot needs no cast of its
   * own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnMakeDocs;

  @NonNull
  public final ShapeEditText etDocs;

  @NonNull
  public final ShapeEditText etInfo;

  @NonNull
  public final ImageView ivDeepSeek;

  @NonNull
  public final ShapeLinearLayout llDeepSeek;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvContentInfo;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAiCreate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeepSeek;

  /**
   * Called only from bind after every lookup has returned non-null; all fields are final and set
   * once here.
   */
  private ActivityAiClipEditBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnMakeDocs, @NonNull ShapeEditText etDocs,
      @NonNull ShapeEditText etInfo, @NonNull ImageView ivDeepSeek,
      @NonNull ShapeLinearLayout llDeepSeek, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvContentInfo, @NonNull RecyclerView rvStyle,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAiCreate, @NonNull TextView tvCount,
      @NonNull TextView tvDeepSeek) {
    this.rootView = rootView;
    this.btnMakeDocs = btnMakeDocs;
    this.etDocs = etDocs;
    this.etInfo = etInfo;
    this.ivDeepSeek = ivDeepSeek;
    this.llDeepSeek = llDeepSeek;
    this.llLoading = llLoading;
    this.rvContentInfo = rvContentInfo;
    this.rvStyle = rvStyle;
    this.titleBar = titleBar;
    this.tvAiCreate = tvAiCreate;
    this.tvCount = tvCount;
    this.tvDeepSeek = tvDeepSeek;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java permits
   * as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root has no
   * parent-supplied layout params.
   */
  @NonNull
  public static ActivityAiClipEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiClipEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied for layout params while attachToRoot stays false, because true would make
    // inflate return the parent instead of this layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_ai_clip_edit, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a null parent together with attachToParent true
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiClipEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when one fails the code after the block knows which id was
    // missing.
    int id;
    // All twelve lookups share this block; a failed one breaks out, skipping the rest and the
    // constructor call.
    missingId: {
      id = R.id.btnMakeDocs;
      ShapeTextView btnMakeDocs = rootView.findViewById(id);
      if (btnMakeDocs == null) {
        break missingId;
      }

      id = R.id.etDocs;
      ShapeEditText etDocs = rootView.findViewById(id);
      if (etDocs == null) {
        break missingId;
      }

      id = R.id.etInfo;
      ShapeEditText etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.ivDeepSeek;
      ImageView ivDeepSeek = rootView.findViewById(id);
      if (ivDeepSeek == null) {
        break missingId;
      }

      id = R.id.llDeepSeek;
      ShapeLinearLayout llDeepSeek = rootView.findViewById(id);
      if (llDeepSeek == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvContentInfo;
      RecyclerView rvContentInfo = rootView.findViewById(id);
      if (rvContentInfo == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAiCreate;
      ShapeTextView tvAiCreate = rootView.findViewById(id);
      if (tvAiCreate == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDeepSeek;
      TextView tvDeepSeek = rootView.findViewById(id);
      if (tvDeepSeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new ActivityAiClipEditBinding((LinearLayout) rootView, btnMakeDocs, etDocs, etInfo,
          ivDeepSeek, llDeepSeek, llLoading, rvContentInfo, rvStyle, titleBar, tvAiCreate, tvCount,
          tvDeepSeek);
    }
    // Converts the failed id into its package:id/entry resource name for the message; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
