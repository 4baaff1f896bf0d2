/*
 * Binds the module_mine_view_contract_item_editor layout: an EditText and three TextViews looked
 * up by ID, plus the root ConstraintLayout. bind finds the four children in order and throws at
 * the first missing one. The root is passed to the constructor twice, once as rootView and once as
 * mItemParent. Code that changes one therefore changes the other.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineViewContractItemEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtItemContent;

  /**
   * Always the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout mItemParent;

  @NonNull
  public final TextView mTvItemSpecialUnits;

  @NonNull
  public final TextView mTvItemStar;

  @NonNull
  public final TextView mTvItemTheme;

  private ModuleMineViewContractItemEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtItemContent, @NonNull ConstraintLayout mItemParent,
      @NonNull TextView mTvItemSpecialUnits, @NonNull TextView mTvItemStar,
      @NonNull TextView mTvItemTheme) {
    this.rootView = rootView;
    this.mEtItemContent = mEtItemContent;
    this.mItemParent = mItemParent;
    this.mTvItemSpecialUnits = mTvItemSpecialUnits;
    this.mTvItemStar = mTvItemStar;
    this.mTvItemTheme = mTvItemTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineViewContractItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineViewContractItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_view_contract_item_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineViewContractItemEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root is cast below, so if this view is missing the error names its ID
      // rather than failing the cast.
      id = R.id.mEtItemContent;
      EditText mEtItemContent = rootView.findViewById(id);
      if (mEtItemContent == null) {
        break missingId;
      }

      // The root layout itself is the item parent
      ConstraintLayout mItemParent = (ConstraintLayout) rootView;

      id = R.id.mTvItemSpecialUnits;
      TextView mTvItemSpecialUnits = rootView.findViewById(id);
      if (mTvItemSpecialUnits == null) {
        break missingId;
      }

      id = R.id.mTvItemStar;
      TextView mTvItemStar = rootView.findViewById(id);
      if (mTvItemStar == null) {
        break missingId;
      }

      id = R.id.mTvItemTheme;
      TextView mTvItemTheme = rootView.findViewById(id);
      if (mTvItemTheme == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the root, and again as mItemParent through
      // the earlier cast.
      return new ModuleMineViewContractItemEditorBinding((ConstraintLayout) rootView, mEtItemContent,
          mItemParent, mTvItemSpecialUnits, mTvItemStar, mTvItemTheme);
    }
    // id holds the last ID tried, which is one of the four child IDs, because the cast of the root
    // does not assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
