/*
 * Binds the module_mine_item_daily_date layout, a LinearLayout root holding twelve TextViews named
 * text1 to text12, one field per view. inflate builds the tree and hands it to bind. bind checks
 * the twelve ids one by one and constructs the binding only when every one is present. Fields,
 * constructor parameters and lookups all follow the same order, text1, text10, text11, text12,
 * then text2 to text9, so a new view must be added at the matching place in all three.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemDailyDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is set once in the constructor and is non-null, because bind refuses to construct
   * when any lookup fails.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Parameter order matches the field order above, not numeric order; swapping two arguments in
   * the call from bind would quietly bind views to the wrong fields.
   */
  private ModuleMineItemDailyDateBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemDailyDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemDailyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the LinearLayout root is what gets returned; the parent, if
    // given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_item_daily_date, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemDailyDateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups follow the same order: if text10 and text3 are both missing, the error names text10,
    // because it is checked second while text3 is checked sixth.
    missingId: {
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = rootView.findViewById(id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all twelve
      // TextViews were found.
      return new ModuleMineItemDailyDateBinding((LinearLayout) rootView, text1, text10, text11,
          text12, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // Only reached by a break, so id holds the first missing id in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
