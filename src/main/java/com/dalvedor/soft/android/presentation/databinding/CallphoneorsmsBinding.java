/*
 * Binds the four buttons of the callphoneorsms layout to final fields on a LinearLayout root. Both
 * inflate overloads end in bind. bind finds btnCallPhone, btnCancel, btnSendSms and
 * btnSmsHouseInfo in that order and returns a binding only if all four exist. Otherwise the first
 * absent button is reported by resource name in a NullPointerException. The binding only holds the
 * views; it sets no listeners or text.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CallphoneorsmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallPhone;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final Button btnSmsHouseInfo;

  private CallphoneorsmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCallPhone,
      @NonNull Button btnCancel, @NonNull Button btnSendSms, @NonNull Button btnSmsHouseInfo) {
    this.rootView = rootView;
    this.btnCallPhone = btnCallPhone;
    this.btnCancel = btnCancel;
    this.btnSendSms = btnSendSms;
    this.btnSmsHouseInfo = btnSmsHouseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallphoneorsmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallphoneorsmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching is a separate step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.callphoneorsms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallphoneorsmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup leaves this block early with id naming the button that was not found.
    missingId: {
      id = R.id.btnCallPhone;
      Button btnCallPhone = rootView.findViewById(id);
      if (btnCallPhone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // If btnCancel were missing, btnSendSms and btnSmsHouseInfo would never be searched, and
      // only btnCancel would appear in the error.
      id = R.id.btnSendSms;
      Button btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btnSmsHouseInfo;
      Button btnSmsHouseInfo = rootView.findViewById(id);
      if (btnSmsHouseInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new CallphoneorsmsBinding((LinearLayout) rootView, btnCallPhone, btnCancel,
          btnSendSms, btnSmsHouseInfo);
    }
    // The failing id is turned into its resource name so the exception identifies the missing
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
