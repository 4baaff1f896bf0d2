/*
 * Binds the poster system-word item: a ConstraintLayout root with a CheckBox and a TextView.
 * inflate creates the views and always goes through bind, which resolves both children before the
 * binding is built. If either is absent, bind throws NullPointerException naming the first one not
 * found, so no partial binding escapes.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemPosterSystemWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbWord;

  @NonNull
  public final TextView mTvText;

  private ModuleMineItemPosterSystemWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbWord, @NonNull TextView mTvText) {
    this.rootView = rootView;
    this.mCbWord = mCbWord;
    this.mTvText = mTvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemPosterSystemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemPosterSystemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attachment; addView then adds the view only when asked, so parent may be null
    // only without attachment.
    View root = inflater.inflate(R.layout.module_mine_item_poster_system_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemPosterSystemWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The CheckBox is looked up first, then the text. With both absent, the message names mCbWord.
    missingId: {
      id = R.id.mCbWord;
      CheckBox mCbWord = rootView.findViewById(id);
      if (mCbWord == null) {
        break missingId;
      }

      id = R.id.mTvText;
      TextView mTvText = rootView.findViewById(id);
      if (mTvText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root element must be.
      return new ModuleMineItemPosterSystemWordBinding((ConstraintLayout) rootView, mCbWord,
          mTvText);
    }
    // The failing ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
