/*
 * Wraps the toast warning layout, whose root LinearLayout is the only view it exposes. inflate
 * builds the layout and bind wraps the root without any child lookups.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ToastWarnBinding implements ViewBinding {
   private final LinearLayout rootView;

   private ToastWarnBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ToastWarnBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ToastWarnBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the layout root is returned; attaching, when requested, needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.toast_warn, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ToastWarnBinding bind(@NonNull View rootView) {
     // Rejects a null root explicitly, because no child lookup here would fail on it first. A root
     // that is not a LinearLayout fails on the cast below.
     if (rootView == null) {
         throw new NullPointerException("rootView");
     }

     return new ToastWarnBinding((LinearLayout) rootView);
   }
}
