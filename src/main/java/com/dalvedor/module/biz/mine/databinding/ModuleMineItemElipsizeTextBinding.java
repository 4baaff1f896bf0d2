/*
 * Wraps the module_mine_item_elipsize_text layout, a RelativeLayout root with three TextViews
 * exposed as final fields. inflate builds the tree and forwards it to bind, which finds
 * TextContent, TextMore and TextTheme in that order. It constructs the binding only when all three
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemElipsizeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the capitalised form of their R.id entries and are set once by the
   * constructor.
   */
  @NonNull
  public final TextView TextContent;

  @NonNull
  public final TextView TextMore;

  @NonNull
  public final TextView TextTheme;

  private ModuleMineItemElipsizeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextContent, @NonNull TextView TextMore, @NonNull TextView TextTheme) {
    this.rootView = rootView;
    this.TextContent = TextContent;
    this.TextMore = TextMore;
    this.TextTheme = TextTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemElipsizeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemElipsizeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the RelativeLayout root is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_mine_item_elipsize_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemElipsizeTextBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If TextMore and TextTheme are both missing, the message names TextMore, since it is looked
    // up first.
    missingId: {
      id = R.id.TextContent;
      TextView TextContent = rootView.findViewById(id);
      if (TextContent == null) {
        break missingId;
      }

      id = R.id.TextMore;
      TextView TextMore = rootView.findViewById(id);
      if (TextMore == null) {
        break missingId;
      }

      id = R.id.TextTheme;
      TextView TextTheme = rootView.findViewById(id);
      if (TextTheme == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ModuleMineItemElipsizeTextBinding((RelativeLayout) rootView, TextContent, TextMore,
          TextTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
