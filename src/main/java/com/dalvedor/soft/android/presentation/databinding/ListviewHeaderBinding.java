/*
 * Binds the listview_header layout, a LinearLayout holding two nested LinearLayouts, two
 * TextViews, an arrow ImageView and a SimpleViewSwitcher. inflate creates the view without
 * attaching it, adds the result to the parent if requested, and calls bind. bind resolves six
 * child views by id, stopping at the first absent one and throwing a NullPointerException that
 * names it. Only when all six exist is the binding built, and its fields then give callers direct
 * access to those children.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.custom.widget.xrecycleview.SimpleViewSwitcher;
import com.dalvedor.soft.android.presentation.R;

 public final class ListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerRefreshTimeContainer;

  @NonNull
  public final TextView lastRefreshTime;

  @NonNull
  public final ImageView listviewHeaderArrow;

  /**
   * Typed as SimpleViewSwitcher from the custom widget package, so the view at this id must be
   * that class or a subclass.
   */
  @NonNull
  public final SimpleViewSwitcher listviewHeaderProgressbar;

  @NonNull
  public final LinearLayout listviewHeaderText;

  @NonNull
  public final TextView refreshStatusTextview;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerRefreshTimeContainer, @NonNull TextView lastRefreshTime,
      @NonNull ImageView listviewHeaderArrow,
      @NonNull SimpleViewSwitcher listviewHeaderProgressbar,
      @NonNull LinearLayout listviewHeaderText, @NonNull TextView refreshStatusTextview) {
    this.rootView = rootView;
    this.headerRefreshTimeContainer = headerRefreshTimeContainer;
    this.lastRefreshTime = lastRefreshTime;
    this.listviewHeaderArrow = listviewHeaderArrow;
    this.listviewHeaderProgressbar = listviewHeaderProgressbar;
    this.listviewHeaderText = listviewHeaderText;
    this.refreshStatusTextview = refreshStatusTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    // Attachment is done here rather than by the inflater so that root stays the layout's own
    // view, which bind expects; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both the time container and the
      // arrow are missing, the message names header_refresh_time_container.
      id = R.id.header_refresh_time_container;
      LinearLayout headerRefreshTimeContainer = (LinearLayout) rootView.findViewById(id);
      if (headerRefreshTimeContainer == null) {
        break missingId;
      }

      id = R.id.last_refresh_time;
      TextView lastRefreshTime = (TextView) rootView.findViewById(id);
      if (lastRefreshTime == null) {
        break missingId;
      }

      id = R.id.listview_header_arrow;
      ImageView listviewHeaderArrow = (ImageView) rootView.findViewById(id);
      if (listviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.listview_header_progressbar;
      // The cast fails with ClassCastException, not the missing-view error, if the view at this id
      // is of another class.
      SimpleViewSwitcher listviewHeaderProgressbar = (SimpleViewSwitcher) rootView.findViewById(id);
      if (listviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.listview_header_text;
      LinearLayout listviewHeaderText = (LinearLayout) rootView.findViewById(id);
      if (listviewHeaderText == null) {
        break missingId;
      }

      id = R.id.refresh_status_textview;
      TextView refreshStatusTextview = (TextView) rootView.findViewById(id);
      if (refreshStatusTextview == null) {
        break missingId;
      }

      return new ListviewHeaderBinding((LinearLayout) rootView, headerRefreshTimeContainer,
          lastRefreshTime, listviewHeaderArrow, listviewHeaderProgressbar, listviewHeaderText,
          refreshStatusTextview);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
