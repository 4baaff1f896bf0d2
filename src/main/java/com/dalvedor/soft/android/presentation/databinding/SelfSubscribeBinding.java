/*
 * Gives typed access to the five child views of the self_subscribe layout, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind. bind finds each view by id in a fixed
 * order and throws with the resource name of the first one missing. Only a complete set of views
 * reaches the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class SelfSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mEtSubscribe;

  @NonNull
  public final LinearLayout mLlSearch;

  @NonNull
  public final ListView subscribeList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSearch;

  private SelfSubscribeBinding(@NonNull LinearLayout rootView, @NonNull EditText mEtSubscribe,
      @NonNull LinearLayout mLlSearch, @NonNull ListView subscribeList,
      @NonNull TitleBar titleBar, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.mEtSubscribe = mEtSubscribe;
    this.mLlSearch = mLlSearch;
    this.subscribeList = subscribeList;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the addView branch is skipped and the null parent is
    // never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's root rather than parent; the
    // root is then added by hand when asked.
    View root = inflater.inflate(R.layout.self_subscribe, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mEtSubscribe;
      EditText mEtSubscribe = rootView.findViewById(id);
      if (mEtSubscribe == null) {
        break missingId;
      }

      id = R.id.mLlSearch;
      LinearLayout mLlSearch = rootView.findViewById(id);
      if (mLlSearch == null) {
        break missingId;
      }

      id = R.id.subscribe_list;
      ListView subscribeList = rootView.findViewById(id);
      if (subscribeList == null) {
        break missingId;
      }

      // title_bar is resolved from com.dalvedor.optimize.R, unlike the other ids in this binding.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SelfSubscribeBinding((LinearLayout) rootView, mEtSubscribe, mLlSearch,
          subscribeList, titleBar, tvSearch);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null; for
    // example, a layout without subscribe_list reports that name even if tvSearch is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
