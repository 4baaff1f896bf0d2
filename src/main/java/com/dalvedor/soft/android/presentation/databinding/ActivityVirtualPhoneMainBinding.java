/*
 * Wraps the main virtual phone screen layout: a LinearLayout root with a title bar and five text
 * views. The five cover account info, call, call record, introduction and verify info. inflate
 * creates the view tree and hands it to bind. bind resolves all six children by id and passes them
 * to the private constructor, the only place the final fields are set. Callers therefore get
 * either a complete holder or a NullPointerException naming the missing view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCallRecord;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvVerifyInfo;

  /**
   * Five of the parameters share the type TextView, so swapping two arguments would still compile
   * but bind the wrong views.
   */
  private ActivityVirtualPhoneMainBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccountInfo, @NonNull TextView tvCall,
      @NonNull TextView tvCallRecord, @NonNull TextView tvIntroduce,
      @NonNull TextView tvVerifyInfo) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAccountInfo = tvAccountInfo;
    this.tvCall = tvCall;
    this.tvCallRecord = tvCallRecord;
    this.tvIntroduce = tvIntroduce;
    this.tvVerifyInfo = tvVerifyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone root: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater. It is added to parent below only when
    // attachToParent is true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_virtual_phone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneMainBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order, each recording its id first. If tvCall is missing, id ends as
    // R.id.tvCall, and tvCallRecord, tvIntroduce and tvVerifyInfo are not checked.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      TextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCallRecord;
      TextView tvCallRecord = rootView.findViewById(id);
      if (tvCallRecord == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvVerifyInfo;
      TextView tvVerifyInfo = rootView.findViewById(id);
      if (tvVerifyInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is another
      // type.
      return new ActivityVirtualPhoneMainBinding((LinearLayout) rootView, titleBar, tvAccountInfo,
          tvCall, tvCallRecord, tvIntroduce, tvVerifyInfo);
    }
    // Only reachable by breaking out of the block above; a successful bind returns before this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
