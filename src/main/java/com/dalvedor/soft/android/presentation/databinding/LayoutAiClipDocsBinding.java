/*
 * Wraps the views of the layout_ai_clip_docs layout in one object whose public final fields hold
 * each required child, so callers get typed references without repeated lookups. Callers either
 * use an inflate overload, which creates the view tree and hands it to bind, or call bind on a
 * view that already exists. bind looks up ten children by id in a fixed order. It either builds
 * the object from all of them or throws, naming the first id it could not find. The root must be a
 * LinearLayout, since bind casts it to one.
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

import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutAiClipDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnMakeDocs;

  @NonNull
  public final ImageView ivDeepSeek;

  @NonNull
  public final ShapeLinearLayout llDeepSeek;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final ShapeTextView tvAiCreate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeepSeek;

  @NonNull
  public final TextView tvDocs;

  @NonNull
  public final TextView tvInfo;

  private LayoutAiClipDocsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnMakeDocs, @NonNull ImageView ivDeepSeek,
      @NonNull ShapeLinearLayout llDeepSeek, @NonNull LinearLayout llLoading,
      @NonNull RecyclerView rvStyle, @NonNull ShapeTextView tvAiCreate, @NonNull TextView tvCount,
      @NonNull TextView tvDeepSeek, @NonNull TextView tvDocs, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnMakeDocs = btnMakeDocs;
    this.ivDeepSeek = ivDeepSeek;
    this.llDeepSeek = llDeepSeek;
    this.llLoading = llLoading;
    this.rvStyle = rvStyle;
    this.tvAiCreate = tvAiCreate;
    this.tvCount = tvCount;
    this.tvDeepSeek = tvDeepSeek;
    this.tvDocs = tvDocs;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiClipDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false even when attachToParent is true, so the parent only
   * supplies layout params and the view is attached by the explicit addView below; passing true
   * for attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutAiClipDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_clip_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiClipDocsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. id always
    // holds the id of the lookup just tried, so after a break it names the missing view.
    missingId: {
      id = R.id.btnMakeDocs;
      ShapeTextView btnMakeDocs = rootView.findViewById(id);
      if (btnMakeDocs == null) {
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

      // llLoading and tvCount are resolved through com.dalvedor.soft.android.Presentation.R, and
      // tvInfo through com.dalvedor.module.biz.mine.R, not this package's R; the layout must carry
      // those same id values for these lookups to succeed.
      id = com.dalvedor.soft.android.Presentation.R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = rootView.findViewById(id);
      if (rvStyle == null) {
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

      id = R.id.tvDocs;
      TextView tvDocs = rootView.findViewById(id);
      if (tvDocs == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.mine.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new LayoutAiClipDocsBinding((LinearLayout) rootView, btnMakeDocs, ivDeepSeek,
          llDeepSeek, llLoading, rvStyle, tvAiCreate, tvCount, tvDeepSeek, tvDocs, tvInfo);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; if a
    // later lookup such as tvDocs fails, the message names tvDocs, because earlier ids were
    // overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
