/*
 * Binds the module_mine_fragment_exam_paper layout, whose root is a NestedScrollView holding an
 * ImageView, a RecyclerView, a title TextView and a plain View. The two inflate methods create the
 * tree and pass it to bind. bind resolves four children by ID and reuses the root for mScrollView,
 * so no scroll-view lookup can fail.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineFragmentExamPaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSubjectImage;

  /**
   * Same object as rootView and the value returned by getRoot().
   */
  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RecyclerView recyclerViewExamPaper;

  @NonNull
  public final TextView tvExamPaperTitle;

  @NonNull
  public final View viewExamImage;

  private ModuleMineFragmentExamPaperBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSubjectImage, @NonNull NestedScrollView mScrollView,
      @NonNull RecyclerView recyclerViewExamPaper, @NonNull TextView tvExamPaperTitle,
      @NonNull View viewExamImage) {
    this.rootView = rootView;
    this.ivSubjectImage = ivSubjectImage;
    this.mScrollView = mScrollView;
    this.recyclerViewExamPaper = recyclerViewExamPaper;
    this.tvExamPaperTitle = tvExamPaperTitle;
    this.viewExamImage = viewExamImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineFragmentExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineFragmentExamPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that a requested attach happens through addView; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.module_mine_fragment_exam_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineFragmentExamPaperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first ID that returns null ends the block and is the one
    // reported.
    missingId: {
      id = R.id.ivSubjectImage;
      ImageView ivSubjectImage = rootView.findViewById(id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      // The root is cast, not looked up; if it is not a NestedScrollView this throws
      // ClassCastException before the remaining lookups run.
      NestedScrollView mScrollView = (NestedScrollView) rootView;

      id = R.id.recycler_view_exam_paper;
      RecyclerView recyclerViewExamPaper = rootView.findViewById(id);
      if (recyclerViewExamPaper == null) {
        break missingId;
      }

      id = R.id.tv_exam_paper_title;
      TextView tvExamPaperTitle = rootView.findViewById(id);
      if (tvExamPaperTitle == null) {
        break missingId;
      }

      id = R.id.view_exam_image;
      View viewExamImage = rootView.findViewById(id);
      if (viewExamImage == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as mScrollView.
      return new ModuleMineFragmentExamPaperBinding((NestedScrollView) rootView, ivSubjectImage,
          mScrollView, recyclerViewExamPaper, tvExamPaperTitle, viewExamImage);
    }
    // Reached only after a break; the resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
