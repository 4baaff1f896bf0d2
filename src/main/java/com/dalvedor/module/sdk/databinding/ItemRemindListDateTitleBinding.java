/*
 * Binds item_remind_list_date_title, a layout made of one TextView, and exposes that view as both
 * the root and tvRemindDateTitle.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemRemindListDateTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. bind assigns the root to this field instead of searching for a child.
   */
  @NonNull
  public final TextView tvRemindDateTitle;

  private ItemRemindListDateTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvRemindDateTitle) {
    this.rootView = rootView;
    this.tvRemindDateTitle = tvRemindDateTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindListDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindListDateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remind_list_date_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Neither cast throws on null, so without this check a null root would yield a binding with two
   * null fields. A root of another type fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemRemindListDateTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvRemindDateTitle = (TextView) rootView;

    return new ItemRemindListDateTitleBinding((TextView) rootView, tvRemindDateTitle);
  }
}
