/*
 * Binds the layout module_house_activity_edit_intro, a LinearLayout root with an EditText, an
 * ImageView, a RecyclerView, a TitleBar, a TextView and a ScrollView, to typed final fields.
 * Either inflate method inflates detached and passes the root to bind. bind looks up the six ids
 * in order and throws a NullPointerException naming the first one not found. Because findViewById
 * searches the whole subtree of the root, each view is found however deeply it is nested.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityEditIntroBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEtCustom;

  @NonNull
  public final ImageView mIvCustom;

  @NonNull
  public final RecyclerView mRvIntro;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvCustomRemaining;

  @NonNull
  public final ScrollView scrollView;

  private ModuleHouseActivityEditIntroBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mEtCustom, @NonNull ImageView mIvCustom, @NonNull RecyclerView mRvIntro,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvCustomRemaining,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mEtCustom = mEtCustom;
    this.mIvCustom = mIvCustom;
    this.mRvIntro = mRvIntro;
    this.mTitleBar = mTitleBar;
    this.mTvCustomRemaining = mTvCustomRemaining;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityEditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params yet returns this
    // layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.module_house_activity_edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityEditIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so after a break id is the missing one and the
    // remaining views are skipped. Example: a layout without mTvCustomRemaining passes the first
    // four checks and breaks with id set to R.id.mTvCustomRemaining, so the message carries that
    // name.
    missingId: {
      id = R.id.mEtCustom;
      EditText mEtCustom = rootView.findViewById(id);
      if (mEtCustom == null) {
        break missingId;
      }

      id = R.id.mIvCustom;
      ImageView mIvCustom = rootView.findViewById(id);
      if (mIvCustom == null) {
        break missingId;
      }

      id = R.id.mRvIntro;
      RecyclerView mRvIntro = rootView.findViewById(id);
      if (mRvIntro == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvCustomRemaining;
      TextView mTvCustomRemaining = rootView.findViewById(id);
      if (mTvCustomRemaining == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Constructed only when all six views were found; the cast needs a LinearLayout root.
      return new ModuleHouseActivityEditIntroBinding((LinearLayout) rootView, mEtCustom, mIvCustom,
          mRvIntro, mTitleBar, mTvCustomRemaining, scrollView);
    }
    // Maps the id left by the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
