/*
 * Wraps the item_my_task layout: a RelativeLayout root with a divider view, a Button and three
 * text views. The inflate overloads build the tree and pass it to bind, and bind can also take a
 * view inflated elsewhere. bind looks up the five children in a fixed order, storing each id
 * before its lookup, and throws naming the first one that is missing. A returned binding therefore
 * has every field non-null and owned by the same root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemMyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View; the lookup only checks that a view exists at this id.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final Button myTaskButton;

  @NonNull
  public final TextView myTaskDescribtion;

  @NonNull
  public final TextView myTaskTitle;

  @NonNull
  public final TextView plusScore;

  private ItemMyTaskBinding(@NonNull RelativeLayout rootView, @NonNull View divideLine,
      @NonNull Button myTaskButton, @NonNull TextView myTaskDescribtion,
      @NonNull TextView myTaskTitle, @NonNull TextView plusScore) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.myTaskButton = myTaskButton;
    this.myTaskDescribtion = myTaskDescribtion;
    this.myTaskTitle = myTaskTitle;
    this.plusScore = plusScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater hand back the item root; attachToParent true is served by addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTaskBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id of the view not found; the remaining lookups are skipped.
    missingId: {
      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.my_task_button;
      // A view of another class at this id fails this assignment with ClassCastException rather
      // than returning null.
      Button myTaskButton = rootView.findViewById(id);
      if (myTaskButton == null) {
        break missingId;
      }

      id = R.id.my_task_describtion;
      TextView myTaskDescribtion = rootView.findViewById(id);
      if (myTaskDescribtion == null) {
        break missingId;
      }

      id = R.id.my_task_title;
      TextView myTaskTitle = rootView.findViewById(id);
      if (myTaskTitle == null) {
        break missingId;
      }

      id = R.id.plus_score;
      TextView plusScore = rootView.findViewById(id);
      if (plusScore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ItemMyTaskBinding((RelativeLayout) rootView, divideLine, myTaskButton,
          myTaskDescribtion, myTaskTitle, plusScore);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
