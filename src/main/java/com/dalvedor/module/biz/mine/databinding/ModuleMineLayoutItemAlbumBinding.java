/*
 * Binds the module_mine_layout_item_album layout: a ConstraintLayout root with one ImageView and
 * four TextViews, each kept in a public final field. Both inflate overloads end in bind, which
 * checks the five ids in declaration order and constructs the binding only when all are found. A
 * view with one of these ids but the wrong class fails at its typed assignment with
 * ClassCastException.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineLayoutItemAlbumBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, exposed through getRoot without needing a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumImg;

  @NonNull
  public final TextView tvAlbumContent;

  @NonNull
  public final TextView tvAlbumPeople;

  @NonNull
  public final TextView tvAlbumSpend;

  @NonNull
  public final TextView tvAlbumTitle;

  private ModuleMineLayoutItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumImg, @NonNull TextView tvAlbumContent,
      @NonNull TextView tvAlbumPeople, @NonNull TextView tvAlbumSpend,
      @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumImg = ivAlbumImg;
    this.tvAlbumContent = tvAlbumContent;
    this.tvAlbumPeople = tvAlbumPeople;
    this.tvAlbumSpend = tvAlbumSpend;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineLayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent converts the root's layout_ attributes into the parent's
    // LayoutParams type. attachToRoot is false so the root view, not parent, comes back for
    // binding.
    View root = inflater.inflate(R.layout.module_mine_layout_item_album, parent, false);
    // addView needs a non-null parent; a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineLayoutItemAlbumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_album_img;
      ImageView ivAlbumImg = rootView.findViewById(id);
      if (ivAlbumImg == null) {
        break missingId;
      }

      id = R.id.tv_album_content;
      TextView tvAlbumContent = rootView.findViewById(id);
      if (tvAlbumContent == null) {
        break missingId;
      }

      id = R.id.tv_album_people;
      TextView tvAlbumPeople = rootView.findViewById(id);
      if (tvAlbumPeople == null) {
        break missingId;
      }

      id = R.id.tv_album_spend;
      TextView tvAlbumSpend = rootView.findViewById(id);
      if (tvAlbumSpend == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = rootView.findViewById(id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout itself; a different root type throws
      // ClassCastException here.
      return new ModuleMineLayoutItemAlbumBinding((ConstraintLayout) rootView, ivAlbumImg,
          tvAlbumContent, tvAlbumPeople, tvAlbumSpend, tvAlbumTitle);
    }
    // For example, if tv_album_spend is missing while the three views before it exist, the break
    // leaves that id in id, and the message ends with a name of the form
    // <package>:id/tv_album_spend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
