/*
 * Maps a group layout whose root is a LinearLayout onto typed references for six children: a check
 * box, a ConstraintLayout, a RecyclerView, two text views and a plain View. Both inflate methods
 * end in bind, which finds every child by id, builds the immutable holder only when all six exist,
 * and otherwise throws naming the first id not found. The binding sets nothing on the RecyclerView
 * or any other view; it only hands out references into one inflated tree.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemEmailContactShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mCbShopAll;

  /**
   * Bound as a view in its own right; findViewById searches the whole subtree, so children nested
   * inside it are still found from the root.
   */
  @NonNull
  public final ConstraintLayout mClTitle;

  /**
   * Only the reference is held; nothing here sets any properties on the list, so a caller must
   * configure it before it can show rows.
   */
  @NonNull
  public final RecyclerView mRvContact;

  @NonNull
  public final TextView mTvAll;

  @NonNull
  public final TextView mTvShopName;

  /**
   * Plain View type, so any view class is accepted under this id and callers use only the View
   * API.
   */
  @NonNull
  public final View view;

  private ModuleMessageItemEmailContactShopBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mCbShopAll, @NonNull ConstraintLayout mClTitle,
      @NonNull RecyclerView mRvContact, @NonNull TextView mTvAll, @NonNull TextView mTvShopName,
      @NonNull View view) {
    this.rootView = rootView;
    this.mCbShopAll = mCbShopAll;
    this.mClTitle = mClTitle;
    this.mRvContact = mRvContact;
    this.mTvAll = mTvAll;
    this.mTvShopName = mTvShopName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemEmailContactShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_ attributes are not turned into LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemEmailContactShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row root is returned; when attachToParent is true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.module_message_item_email_contact_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemEmailContactShopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; a layout lacking both mRvContact and view reports only
    // mRvContact, the third check.
    missingId: {
      id = R.id.mCbShopAll;
      // The expected class is inferred per lookup, so a mismatched widget under one of these ids
      // throws ClassCastException instead of reaching the missing-id message.
      CheckBox mCbShopAll = rootView.findViewById(id);
      if (mCbShopAll == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout mClTitle = rootView.findViewById(id);
      if (mClTitle == null) {
        break missingId;
      }

      id = R.id.mRvContact;
      RecyclerView mRvContact = rootView.findViewById(id);
      if (mRvContact == null) {
        break missingId;
      }

      id = R.id.mTvAll;
      TextView mTvAll = rootView.findViewById(id);
      if (mTvAll == null) {
        break missingId;
      }

      id = R.id.mTvShopName;
      TextView mTvShopName = rootView.findViewById(id);
      if (mTvShopName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, even once every child has been
      // found.
      return new ModuleMessageItemEmailContactShopBinding((LinearLayout) rootView, mCbShopAll,
          mClTitle, mRvContact, mTvAll, mTvShopName, view);
    }
    // Only a break reaches this line, so id is the failed lookup; getResourceName gives its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
