/*
 * Binds the subscribe_item layout, a RelativeLayout root with a separator view and three text
 * views, to typed fields. Both inflate overloads inflate the layout and pass it to bind, which
 * resolves the four children by ID in a fixed order. bind returns a binding with all fields set
 * once or throws a NullPointerException naming the first missing ID. The binding then only exposes
 * the found views and the root.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class SubscribeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View seperator;

  @NonNull
  public final TextView subscribeTvChoose;

  @NonNull
  public final TextView subscribeTvKeyword;

  @NonNull
  public final TextView tvDistrict;

  private SubscribeItemBinding(@NonNull RelativeLayout rootView, @NonNull View seperator,
      @NonNull TextView subscribeTvChoose, @NonNull TextView subscribeTvKeyword,
      @NonNull TextView tvDistrict) {
    this.rootView = rootView;
    this.seperator = seperator;
    this.subscribeTvChoose = subscribeTvChoose;
    this.subscribeTvKeyword = subscribeTvKeyword;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so attaching and layout params are left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.seperator;
      // Typed as a plain View, so any view kind carrying this ID passes; only existence is
      // checked.
      View seperator = rootView.findViewById(id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.subscribe_tv_choose;
      // From here on the results are cast to TextView on assignment, and a same-ID view of another
      // type throws ClassCastException instead of breaking out.
      TextView subscribeTvChoose = rootView.findViewById(id);
      if (subscribeTvChoose == null) {
        break missingId;
      }

      id = R.id.subscribe_tv_keyword;
      TextView subscribeTvKeyword = rootView.findViewById(id);
      if (subscribeTvKeyword == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a RelativeLayout.
      return new SubscribeItemBinding((RelativeLayout) rootView, seperator, subscribeTvChoose,
          subscribeTvKeyword, tvDistrict);
    }
    // Since lookups stop at the first null, at most one missing ID is named per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
