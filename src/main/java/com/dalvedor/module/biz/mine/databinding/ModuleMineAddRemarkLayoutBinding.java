/*
 * Finds the title bar and the EditText in the inflated module_mine_add_remark_layout resource and
 * keeps them as final fields on a LinearLayout root. Both inflate methods end in bind, which
 * throws NullPointerException naming the first ID it cannot find, so an instance exists only when
 * both views are present.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineAddRemarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar addRemakTitle;

  @NonNull
  public final EditText remarkContent;

  private ModuleMineAddRemarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar addRemakTitle, @NonNull EditText remarkContent) {
    this.rootView = rootView;
    this.addRemakTitle = addRemakTitle;
    this.remarkContent = remarkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineAddRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineAddRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately so that bind
    // receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.module_mine_add_remark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineAddRemarkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // add_remak_title is checked before remark_content, so if both are missing the error names
      // add_remak_title.
      id = R.id.add_remak_title;
      TitleBar addRemakTitle = rootView.findViewById(id);
      if (addRemakTitle == null) {
        break missingId;
      }

      id = R.id.remark_content;
      EditText remarkContent = rootView.findViewById(id);
      if (remarkContent == null) {
        break missingId;
      }

      return new ModuleMineAddRemarkLayoutBinding((LinearLayout) rootView, addRemakTitle,
          remarkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
