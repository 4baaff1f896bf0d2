/*
 * Gives typed access to the item_my_colleague layout: a ConstraintLayout root holding a divider
 * view, a head image and two text views. The inflate overloads create the tree from the layout and
 * pass it to bind, and bind can also be called on a view inflated elsewhere. bind resolves the
 * four children by id in declaration order and stops at the first one not found, throwing with
 * that view's resource name. A returned binding therefore never holds a null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * 我的同事
 */
public final class ItemMyColleagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View itemMyColleagueDownLine;

  /**
   * 同事头像
   */
  @NonNull
  public final ImageView tvColleagueHead;

  @NonNull
  public final TextView tvColleagueName;

  @NonNull
  public final TextView tvColleagueTitle;

  private ItemMyColleagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemMyColleagueDownLine, @NonNull ImageView tvColleagueHead,
      @NonNull TextView tvColleagueName, @NonNull TextView tvColleagueTitle) {
    this.rootView = rootView;
    this.itemMyColleagueDownLine = itemMyColleagueDownLine;
    this.tvColleagueHead = tvColleagueHead;
    this.tvColleagueName = tvColleagueName;
    this.tvColleagueTitle = tvColleagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the item root is returned; attaching, when
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_colleague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyColleagueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so on a break id names the missing view and all later
    // lookups are skipped.
    missingId: {
      id = R.id.itemMyColleagueDownLine;
      View itemMyColleagueDownLine = rootView.findViewById(id);
      if (itemMyColleagueDownLine == null) {
        break missingId;
      }

      id = R.id.tvColleagueHead;
      // findViewById is generic, so a view of another class at this id fails this assignment with
      // ClassCastException.
      ImageView tvColleagueHead = rootView.findViewById(id);
      if (tvColleagueHead == null) {
        break missingId;
      }

      id = R.id.tvColleagueName;
      TextView tvColleagueName = rootView.findViewById(id);
      if (tvColleagueName == null) {
        break missingId;
      }

      id = R.id.tvColleagueTitle;
      TextView tvColleagueTitle = rootView.findViewById(id);
      if (tvColleagueTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemMyColleagueBinding((ConstraintLayout) rootView, itemMyColleagueDownLine,
          tvColleagueHead, tvColleagueName, tvColleagueTitle);
    }
    // Reached only through a break; the id is rendered as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
