/*
 * Gives typed, final references to the views of the activity_chat_search layout, so callers do not
 * have to look each one up. Both inflate methods build the view tree and then hand it to bind; a
 * caller that already has the tree can call bind directly. bind finds fourteen child views by id,
 * one at a time in a fixed order. It builds the binding only when all of them are found, and
 * otherwise throws a NullPointerException naming the first id that is absent. The constructor is
 * private, so bind is the only way to get an instance.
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

public final class ActivityChatSearchBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's outer element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btHouseCancel;

  @NonNull
  public final TextView contactTitle;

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
  public final TextView recordTitle;

  @NonNull
  public final RecyclerView rvSearchContacts;

  @NonNull
  public final RecyclerView rvSearchRecords;

  @NonNull
  public final RelativeLayout searchContacts;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RelativeLayout searchRecords;

  private ActivityChatSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btHouseCancel, @NonNull TextView contactTitle,
      @NonNull FriendHistorySearchView historySearch, @NonNull EditText mEtKeyword,
      @NonNull ImageView mIvContentDelete, @NonNull LinearLayout mLlResultEmpty,
      @NonNull TitleBar mTitleBar, @NonNull TextView mTvEmptyHint, @NonNull TextView recordTitle,
      @NonNull RecyclerView rvSearchContacts, @NonNull RecyclerView rvSearchRecords,
      @NonNull RelativeLayout searchContacts, @NonNull LinearLayout searchContainer,
      @NonNull RelativeLayout searchRecords) {
    this.rootView = rootView;
    this.btHouseCancel = btHouseCancel;
    this.contactTitle = contactTitle;
    this.historySearch = historySearch;
    this.mEtKeyword = mEtKeyword;
    this.mIvContentDelete = mIvContentDelete;
    this.mLlResultEmpty = mLlResultEmpty;
    this.mTitleBar = mTitleBar;
    this.mTvEmptyHint = mTvEmptyHint;
    this.recordTitle = recordTitle;
    this.rvSearchContacts = rvSearchContacts;
    this.rvSearchRecords = rvSearchRecords;
    this.searchContacts = searchContacts;
    this.searchContainer = searchContainer;
    this.searchRecords = searchRecords;
  }

  /**
   * Satisfies ViewBinding, letting generic code such as an activity's setContentView call take the
   * tree without knowing the concrete binding type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the view is attached separately with addView; a non-null
    // parent still supplies layout params during inflation. When attachToParent is true, parent is
    // dereferenced, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one code path, so a tree from inflate passes the same checks as a
    // tree given directly to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids come from more than one R class here; findViewById searches the whole subtree under
      // rootView, so each id only has to exist somewhere below it.
      id = com.dalvedor.soft.android.Presentation.R.id.bt_house_cancel;
      TextView btHouseCancel = rootView.findViewById(id);
      if (btHouseCancel == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      // The generic findViewById casts to the declared type, so a view of another class carrying
      // this id fails with a ClassCastException, not the missing-view error.
      id = com.dalvedor.soft.android.Presentation.R.id.history_search;
      FriendHistorySearchView historySearch = rootView.findViewById(id);
      if (historySearch == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mEtKeyword;
      EditText mEtKeyword = rootView.findViewById(id);
      if (mEtKeyword == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mIvContentDelete;
      ImageView mIvContentDelete = rootView.findViewById(id);
      if (mIvContentDelete == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mLlResultEmpty;
      LinearLayout mLlResultEmpty = rootView.findViewById(id);
      if (mLlResultEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.find.R.id.mTvEmptyHint;
      TextView mTvEmptyHint = rootView.findViewById(id);
      if (mTvEmptyHint == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_search_contacts;
      RecyclerView rvSearchContacts = rootView.findViewById(id);
      if (rvSearchContacts == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_search_records;
      RecyclerView rvSearchRecords = rootView.findViewById(id);
      if (rvSearchRecords == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.search_contacts;
      RelativeLayout searchContacts = rootView.findViewById(id);
      if (searchContacts == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.search_records;
      RelativeLayout searchRecords = rootView.findViewById(id);
      if (searchRecords == null) {
        break missingId;
      }

      // This cast is reached only after all child lookups succeed; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new ActivityChatSearchBinding((LinearLayout) rootView, btHouseCancel, contactTitle,
          historySearch, mEtKeyword, mIvContentDelete, mLlResultEmpty, mTitleBar, mTvEmptyHint,
          recordTitle, rvSearchContacts, rvSearchRecords, searchContacts, searchContainer,
          searchRecords);
    }
    // Each check runs right after its id is assigned, so id still holds the lookup that failed;
    // getResourceName turns it into the package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
