/*
 * Binds the list_item_call_record layout, a RelativeLayout row with one ImageView and three
 * TextViews. inflate creates the row unattached, adds it to the parent if asked, and hands the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all four are found. The first missing one ends the lookup and is reported by its resource name.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

 public final class ListItemCallRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCallOut;

  @NonNull
  public final TextView tvCallLength;

  @NonNull
  public final TextView tvCallName;

  @NonNull
  public final TextView tvCallTime;

  private ListItemCallRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCallOut,
      @NonNull TextView tvCallLength, @NonNull TextView tvCallName, @NonNull TextView tvCallTime) {
    this.rootView = rootView;
    this.ivCallOut = ivCallOut;
    this.tvCallLength = tvCallLength;
    this.tvCallName = tvCallName;
    this.tvCallTime = tvCallTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_call_record, parent, false);
    // attachToParent true needs a non-null parent; the view is added after inflation rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCallRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is named:
      // iv_call_out is checked before the three text views.
      id = R.id.iv_call_out;
      ImageView ivCallOut = (ImageView) rootView.findViewById(id);
      if (ivCallOut == null) {
        break missingId;
      }

      id = R.id.tv_call_length;
      TextView tvCallLength = (TextView) rootView.findViewById(id);
      if (tvCallLength == null) {
        break missingId;
      }

      id = R.id.tv_call_name;
      TextView tvCallName = (TextView) rootView.findViewById(id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = (TextView) rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root type throws ClassCastException
      // here, after all four children were found.
      return new ListItemCallRecordBinding((RelativeLayout) rootView, ivCallOut, tvCallLength,
          tvCallName, tvCallTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
