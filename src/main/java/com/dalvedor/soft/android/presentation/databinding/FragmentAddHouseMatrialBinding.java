/*
 * Binds the fragment_add_house_matrial layout, a RelativeLayout root with a RecyclerView and a
 * TextView named tvVideoEmpty. bind looks up both IDs, recyclerView first, and throws a
 * NullPointerException naming the first one it cannot find. inflate builds the tree and delegates
 * to bind.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentAddHouseMatrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVideoEmpty;

  /**
   * Only bind calls this, after both children have been found.
   */
  private FragmentAddHouseMatrialBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvVideoEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvVideoEmpty = tvVideoEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHouseMatrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHouseMatrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always what is returned; the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_add_house_matrial, parent, false);
    // addView needs a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHouseMatrialBinding bind(@NonNull View rootView) {
    int id;
    // id names the lookup in progress, so a break reports exactly that ID.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_video_empty;
      TextView tvVideoEmpty = (TextView) rootView.findViewById(id);
      if (tvVideoEmpty == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to pass.
      return new FragmentAddHouseMatrialBinding((RelativeLayout) rootView, recyclerView,
          tvVideoEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
