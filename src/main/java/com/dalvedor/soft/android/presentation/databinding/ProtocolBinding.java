/*
 * Wraps the protocol layout, a LinearLayout root with agree and disagree buttons and a title text
 * view, as typed fields. The inflate overloads inflate the layout unattached, optionally add it to
 * the parent, then hand it to bind. bind looks up the three children in order and either builds
 * the binding or throws a NullPointerException naming the first absent id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once through bind, so each stays tied to the view tree it was found
   * in; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final Button btnProtocolAgree;

  @NonNull
  public final Button btnProtocolDisagree;

  @NonNull
  public final TextView titleBar;

  private ProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button btnProtocolAgree,
      @NonNull Button btnProtocolDisagree, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.btnProtocolAgree = btnProtocolAgree;
    this.btnProtocolDisagree = btnProtocolDisagree;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnProtocolAgree;
      Button btnProtocolAgree = rootView.findViewById(id);
      if (btnProtocolAgree == null) {
        break missingId;
      }

      id = R.id.btnProtocolDisagree;
      Button btnProtocolDisagree = rootView.findViewById(id);
      if (btnProtocolDisagree == null) {
        break missingId;
      }

      // This id is taken from com.dalvedor.dynamic.R; the title view in the layout must carry that id
      // or binding fails.
      id = com.dalvedor.dynamic.R.id.titleBar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found, so a root of another
      // class fails here with ClassCastException rather than the missing-id message.
      return new ProtocolBinding((LinearLayout) rootView, btnProtocolAgree, btnProtocolDisagree,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
