/*
 * Wraps the item_record_to layout: a LinearLayout root with the RelativeLayout bg_record_to, the
 * image record_iv_to and the text record_to_time. inflate creates the views, optionally adds the
 * root to a parent, and passes the root to bind. bind finds all three children and builds the
 * binding, or throws naming the first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemRecordToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgRecordTo;

  @NonNull
  public final ImageView recordIvTo;

  @NonNull
  public final TextView recordToTime;

  private ItemRecordToBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgRecordTo, @NonNull ImageView recordIvTo,
      @NonNull TextView recordToTime) {
    this.rootView = rootView;
    this.bgRecordTo = bgRecordTo;
    this.recordIvTo = recordIvTo;
    this.recordToTime = recordToTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, cast to LinearLayout. No lookup happens here.
    return rootView;
  }

  @NonNull
  public static ItemRecordToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root gets the parent's LayoutParams but
    // stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.item_record_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_record_to;
      RelativeLayout bgRecordTo = rootView.findViewById(R.id.bg_record_to);
      if (bgRecordTo == null) {
        break missingId;
      }

      id = R.id.record_iv_to;
      ImageView recordIvTo = rootView.findViewById(R.id.record_iv_to);
      if (recordIvTo == null) {
        break missingId;
      }

      id = R.id.record_to_time;
      TextView recordToTime = rootView.findViewById(R.id.record_to_time);
      if (recordToTime == null) {
        break missingId;
      }

      return new ItemRecordToBinding((LinearLayout) rootView, bgRecordTo, recordIvTo,
          recordToTime);
    }
    // The exception carries the resource name, so the missing view can be matched to its entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
