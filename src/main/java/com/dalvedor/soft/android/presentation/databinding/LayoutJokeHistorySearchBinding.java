/*
 * Holds typed references to the delete icon, the list and the label of the joke history search
 * layout, found once by ID so callers skip repeated lookups. Unlike the other bindings in this
 * package, inflate always adds the layout into the given parent and then binds against that
 * parent. As a result, getRoot returns the caller's own container rather than a view created here.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

import java.util.Objects;

public final class LayoutJokeHistorySearchBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. When the binding comes from inflate, this is the caller's
   * parent, not the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvDelete;

  @NonNull
  public final RecyclerView mRvHistorySearch;

  @NonNull
  public final TextView mTvHistorySearch;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it once all three
   * views were found.
   */
  private LayoutJokeHistorySearchBinding(@NonNull View rootView, @NonNull ImageView mIvDelete,
      @NonNull RecyclerView mRvHistorySearch, @NonNull TextView mTvHistorySearch) {
    this.rootView = rootView;
    this.mIvDelete = mIvDelete;
    this.mRvHistorySearch = mRvHistorySearch;
    this.mTvHistorySearch = mTvHistorySearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJokeHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with an exception naming "parent", since the inflate call below adds the
    // layout into it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_joke_history_search, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJokeHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path while id still holds
    // the ID that failed. For example, if mIvDelete is found but mRvHistorySearch is not, the
    // message names mRvHistorySearch and mTvHistorySearch is never looked up.
    missingId: {
      id = R.id.mIvDelete;
      ImageView mIvDelete = rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mRvHistorySearch;
      RecyclerView mRvHistorySearch = rootView.findViewById(id);
      if (mRvHistorySearch == null) {
        break missingId;
      }

      id = R.id.mTvHistorySearch;
      TextView mTvHistorySearch = rootView.findViewById(id);
      if (mTvHistorySearch == null) {
        break missingId;
      }

      return new LayoutJokeHistorySearchBinding(rootView, mIvDelete, mRvHistorySearch,
          mTvHistorySearch);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
