/*
 * Binds the pop_bottom layout: a LinearLayout root with sixteen child views, nine TextViews and
 * seven LinearLayouts, each found by id. inflate builds the tree and calls bind. bind looks up
 * every child in a fixed sequence and throws on the first one absent, so all sixteen must exist in
 * the layout. A layout that drops any one row fails bind entirely rather than leaving that field
 * null. Callers then reach the views through the public fields and getRoot.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class PopBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelItem;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView item2th;

  @NonNull
  public final TextView item3th;

  @NonNull
  public final TextView item4th;

  @NonNull
  public final TextView item5th;

  @NonNull
  public final TextView item6th;

  @NonNull
  public final TextView lastItem;

  @NonNull
  public final LinearLayout ll2th;

  @NonNull
  public final LinearLayout ll3th;

  @NonNull
  public final LinearLayout ll4th;

  @NonNull
  public final LinearLayout ll5th;

  @NonNull
  public final LinearLayout ll6th;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type, so the compiler cannot catch two TextViews or two LinearLayouts
   * swapped at the call in bind; the argument order there must match this list exactly.
   */
  private PopBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelItem,
      @NonNull TextView firstItem, @NonNull TextView item2th, @NonNull TextView item3th,
      @NonNull TextView item4th, @NonNull TextView item5th, @NonNull TextView item6th,
      @NonNull TextView lastItem, @NonNull LinearLayout ll2th, @NonNull LinearLayout ll3th,
      @NonNull LinearLayout ll4th, @NonNull LinearLayout ll5th, @NonNull LinearLayout ll6th,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelItem = cancelItem;
    this.firstItem = firstItem;
    this.item2th = item2th;
    this.item3th = item3th;
    this.item4th = item4th;
    this.item5th = item5th;
    this.item6th = item6th;
    this.lastItem = lastItem;
    this.ll2th = ll2th;
    this.ll3th = ll3th;
    this.ll4th = ll4th;
    this.ll5th = ll5th;
    this.ll6th = ll6th;
    this.llFirst = llFirst;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the root is added below, so a
    // null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.pop_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id still held in id.
    int id;
    // Ids are checked in this order: cancel_item, first_item, item_2th through item_6th,
    // last_item, ll_2th through ll_6th, ll_first, ll_title, tv_title. Example: a layout lacking
    // both ll_first and tv_title passes the first thirteen checks. It breaks at ll_first, so only
    // that name is reported.
    missingId: {
      id = R.id.cancel_item;
      TextView cancelItem = rootView.findViewById(id);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.first_item;
      TextView firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.item_2th;
      TextView item2th = rootView.findViewById(id);
      if (item2th == null) {
        break missingId;
      }

      id = R.id.item_3th;
      TextView item3th = rootView.findViewById(id);
      if (item3th == null) {
        break missingId;
      }

      id = R.id.item_4th;
      TextView item4th = rootView.findViewById(id);
      if (item4th == null) {
        break missingId;
      }

      id = R.id.item_5th;
      TextView item5th = rootView.findViewById(id);
      if (item5th == null) {
        break missingId;
      }

      id = R.id.item_6th;
      TextView item6th = rootView.findViewById(id);
      if (item6th == null) {
        break missingId;
      }

      id = R.id.last_item;
      TextView lastItem = rootView.findViewById(id);
      if (lastItem == null) {
        break missingId;
      }

      id = R.id.ll_2th;
      LinearLayout ll2th = rootView.findViewById(id);
      if (ll2th == null) {
        break missingId;
      }

      id = R.id.ll_3th;
      LinearLayout ll3th = rootView.findViewById(id);
      if (ll3th == null) {
        break missingId;
      }

      id = R.id.ll_4th;
      LinearLayout ll4th = rootView.findViewById(id);
      if (ll4th == null) {
        break missingId;
      }

      id = R.id.ll_5th;
      LinearLayout ll5th = rootView.findViewById(id);
      if (ll5th == null) {
        break missingId;
      }

      id = R.id.ll_6th;
      LinearLayout ll6th = rootView.findViewById(id);
      if (ll6th == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all sixteen lookups have passed.
      return new PopBottomBinding((LinearLayout) rootView, cancelItem, firstItem, item2th, item3th,
          item4th, item5th, item6th, lastItem, ll2th, ll3th, ll4th, ll5th, ll6th, llFirst, llTitle,
          tvTitle);
    }
    // Reaching here means the labelled block was left by a break, so id holds the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
