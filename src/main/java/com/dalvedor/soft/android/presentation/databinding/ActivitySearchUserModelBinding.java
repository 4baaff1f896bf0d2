/*
 * Binds the activity_search_user_model layout, a LinearLayout root with eleven required children:
 * an EditText, an ImageView, three TextViews, a RecyclerView, a FriendHistorySearchView, a
 * TitleBar, a RelativeLayout and two LinearLayouts. inflate builds the tree, and bind resolves
 * every child by id, drawing the ids from several modules' R classes. Construction succeeds only
 * when all eleven views are found. Otherwise bind stops at the first absent id and throws, so
 * callers never receive a partly filled instance.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.chat.view.activity.FriendHistorySearchView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivitySearchUserModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btHouseCancel;

  @NonNull
  public final TextView contactTitle;

  /**
   * A custom view type from the chat package. bind casts the found view to it, so the layout must
   * declare that class under this id.
   */
  @NonNull
  public final FriendHistorySearchView historySearch;

  @NonNull
  public final EditText mEtKeyword;

  @NonNull
  public final ImageView mIvContentDelete;

  @NonNull
  public final LinearLayout mLlResultEmpty;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEmptyHint;

  @NonNull
  public final RecyclerView rvSearchContacts;

  @NonNull
  public final RelativeLayout searchContacts;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   */
  private ActivitySearchUserModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btHouseCancel, @NonNull TextView contactTitle,
      @NonNull FriendHistorySearchView historySearch, @NonNull EditText mEtKeyword,
      @NonNull ImageView mIvContentDelete, @NonNull LinearLayout mLlResultEmpty,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvEmptyHint,
      @NonNull RecyclerView rvSearchContacts, @NonNull RelativeLayout searchContacts,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.btHouseCancel = btHouseCancel;
    this.contactTitle = contactTitle;
    this.historySearch = historySearch;
    this.mEtKeyword = mEtKeyword;
    this.mIvContentDelete = mIvContentDelete;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
    this.rvSearchContacts = rvSearchContacts;
    this.searchContacts = searchContacts;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout root. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_user_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids here come from four R classes: this module's R,
      // com.dalvedor.soft.android.Presentation, com.dalvedor.dynamic and
      // com.dalvedor.module.biz.find. findViewById matches only the integer value, so each must be
      // the id actually assigned in this layout.
      id = com.dalvedor.soft.android.Presentation.R.id.bt_house_cancel;
      TextView btHouseCancel = (TextView) rootView.findViewById(id);
      if (btHouseCancel == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = (TextView) rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.history_search;
      FriendHistorySearchView historySearch = (FriendHistorySearchView) rootView.findViewById(id);
      if (historySearch == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mEtKeyword;
      EditText mEtKeyword = (EditText) rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvContentDelete;
      ImageView mIvContentDelete = (ImageView) rootView.findViewById(id);
      if (mIvContentDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = (LinearLayout) rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      // mTitleBar is cast to TitleBar, so a different view type under this id throws
      // ClassCastException before the null check is reached.
      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = (TitleBar) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      // mTvEmptyHint takes its id from the find module's R. If that integer differs from the one
      // in this layout, the lookup returns null and bind throws.
      id = com.dalvedor.module.biz.find.R.id.mTvEmptyHint;
      TextView mTvEmptyHint = (TextView) rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_search_contacts;
      RecyclerView rvSearchContacts = (RecyclerView) rootView.findViewById(id);
      if (rvSearchContacts == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.search_contacts;
      RelativeLayout searchContacts = (RelativeLayout) rootView.findViewById(id);
      if (searchContacts == null) {
        break missingId;
      }

      // searchContainer is the last lookup. A failure here still reports its own name, because id
      // was reassigned just above.
      id = R.id.search_container;
      LinearLayout searchContainer = (LinearLayout) rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The eleven views are passed in constructor order. Several share a type (three TextViews
      // and two LinearLayouts), so a swapped argument would compile but bind a field to the wrong
      // view. The root cast fails if the layout root is not a LinearLayout.
      return new ActivitySearchUserModelBinding((LinearLayout) rootView, btHouseCancel,
          contactTitle, historySearch, mEtKeyword, mIvContentDelete, mLlResultEmpty, mTitleBar,
          mTvEmptyHint, rvSearchContacts, searchContacts, searchContainer);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
