/*
 * Binds the views of R.layout.layout_customer_secret_comment_view to typed fields. inflate creates
 * the view tree and hands it to bind, which looks up three child views by id and builds the
 * holder. Callers reach the root through getRoot and the children through the public final fields,
 * which never change after construction. If any child is missing, bind throws instead of returning
 * a partly filled holder.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.input.RowInputSelectView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class LayoutCustomerSecretCommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeeComment;

  @NonNull
  public final RowInputSelectView rowSelectComment;

  @NonNull
  public final ShapeTextView tvSeeComment;

  private LayoutCustomerSecretCommentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeeComment, @NonNull RowInputSelectView rowSelectComment,
      @NonNull ShapeTextView tvSeeComment) {
    this.rootView = rootView;
    this.llSeeComment = llSeeComment;
    this.rowSelectComment = rowSelectComment;
    this.tvSeeComment = tvSeeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerSecretCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerSecretCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout parameters and the call returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_customer_secret_comment_view, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerSecretCommentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a break leaves the block, id names
    // the first view that was not found; lookups run in the order written and stop at the first
    // failure.
    missingId: {
      id = R.id.llSeeComment;
      LinearLayout llSeeComment = rootView.findViewById(id);
      if (llSeeComment == null) {
        break missingId;
      }

      id = R.id.rowSelectComment;
      RowInputSelectView rowSelectComment = rootView.findViewById(id);
      if (rowSelectComment == null) {
        break missingId;
      }

      id = R.id.tvSeeComment;
      ShapeTextView tvSeeComment = rootView.findViewById(id);
      if (tvSeeComment == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new LayoutCustomerSecretCommentViewBinding((LinearLayout) rootView, llSeeComment,
          rowSelectComment, tvSeeComment);
    }
    // Reached only by a break; the resource name turns the numeric id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
