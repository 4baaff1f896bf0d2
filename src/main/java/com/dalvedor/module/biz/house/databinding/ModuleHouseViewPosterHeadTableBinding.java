/*
 * Wraps a poster header table layout: a LinearLayout root holding seven TextViews that are reached
 * by numbered ids. The inflate overloads create the layout and hand its root to bind. bind casts
 * the root, resolves each item in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

@SuppressWarnings("all")
public final class ModuleHouseViewPosterHeadTableBinding implements ViewBinding {
  /**
   * The same object as mLl, since bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLl;

  @NonNull
  public final TextView mTvItem1;

  @NonNull
  public final TextView mTvItem2;

  @NonNull
  public final TextView mTvItem3;

  @NonNull
  public final TextView mTvItem4;

  @NonNull
  public final TextView mTvItem5;

  @NonNull
  public final TextView mTvItem6;

  @NonNull
  public final TextView mTvItem7;

  private ModuleHouseViewPosterHeadTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLl, @NonNull TextView mTvItem1, @NonNull TextView mTvItem2,
      @NonNull TextView mTvItem3, @NonNull TextView mTvItem4, @NonNull TextView mTvItem5,
      @NonNull TextView mTvItem6, @NonNull TextView mTvItem7) {
    this.rootView = rootView;
    this.mLl = mLl;
    this.mTvItem1 = mTvItem1;
    this.mTvItem2 = mTvItem2;
    this.mTvItem3 = mTvItem3;
    this.mTvItem4 = mTvItem4;
    this.mTvItem5 = mTvItem5;
    this.mTvItem6 = mTvItem6;
    this.mTvItem7 = mTvItem7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_house_view_poster_head_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseViewPosterHeadTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // mLl is the root itself, cast without any id lookup; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout ll = (LinearLayout) rootView;

      // The resource ids carry an underscore (mTvItem_1), while the fields do not (mTvItem1), so
      // renaming an id in the layout means changing these constants.
      id = R.id.mTvItem_1;
      TextView mTvItem1 = rootView.findViewById(id);
      if (mTvItem1 == null) {
        break missingId;
      }

      id = R.id.mTvItem_2;
      TextView mTvItem2 = rootView.findViewById(id);
      if (mTvItem2 == null) {
        break missingId;
      }

      id = R.id.mTvItem_3;
      TextView mTvItem3 = rootView.findViewById(id);
      if (mTvItem3 == null) {
        break missingId;
      }

      id = R.id.mTvItem_4;
      TextView mTvItem4 = rootView.findViewById(id);
      if (mTvItem4 == null) {
        break missingId;
      }

      id = R.id.mTvItem_5;
      TextView mTvItem5 = rootView.findViewById(id);
      if (mTvItem5 == null) {
        break missingId;
      }

      id = R.id.mTvItem_6;
      TextView mTvItem6 = rootView.findViewById(id);
      if (mTvItem6 == null) {
        break missingId;
      }

      id = R.id.mTvItem_7;
      TextView mTvItem7 = rootView.findViewById(id);
      if (mTvItem7 == null) {
        break missingId;
      }

      // Reached only when all seven TextViews were found.
      return new ModuleHouseViewPosterHeadTableBinding((LinearLayout) rootView, ll, mTvItem1,
          mTvItem2, mTvItem3, mTvItem4, mTvItem5, mTvItem6, mTvItem7);
    }
    // For example, a missing mTvItem_4 leaves id at that constant, and the message ends with its
    // full name in the form package:id/mTvItem_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
