/*
 * Binds the module_mine_layout_college_search_result layout, a RecyclerView and a TextView that
 * are inflated directly into a caller's container. inflate adds those views to parent and then
 * binds the container. getRoot therefore returns parent rather than a view created by this layout.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

import java.util.Objects;

public final class ModuleMineLayoutCollegeSearchResultBinding implements ViewBinding {
  /**
   * A plain View root with no cast: bind works on any container that holds both required ids.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView mRvCollegeSearchResult;

  @NonNull
  public final TextView mTvInputHint;

  private ModuleMineLayoutCollegeSearchResultBinding(@NonNull View rootView,
      @NonNull RecyclerView mRvCollegeSearchResult, @NonNull TextView mTvInputHint) {
    this.rootView = rootView;
    this.mRvCollegeSearchResult = mRvCollegeSearchResult;
    this.mTvInputHint = mTvInputHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutCollegeSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" when parent is null, so the inflate
    // below never runs without a container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the views to it, which is why the
    // result is ignored and parent is bound next.
    inflater.inflate(R.layout.module_mine_layout_college_search_result, parent);
    return bind(parent);
  }

  @NonNull
  public static ModuleMineLayoutCollegeSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.mRvCollegeSearchResult;
      RecyclerView mRvCollegeSearchResult = rootView.findViewById(id);
      if (mRvCollegeSearchResult == null) {
        break missingId;
      }

      id = R.id.mTvInputHint;
      TextView mTvInputHint = rootView.findViewById(id);
      if (mTvInputHint == null) {
        break missingId;
      }

      return new ModuleMineLayoutCollegeSearchResultBinding(rootView, mRvCollegeSearchResult,
          mTvInputHint);
    }
    // Only the break paths reach here. If mTvInputHint is missing, for instance, the exception
    // text ends with a name of the form <package>:id/mTvInputHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
