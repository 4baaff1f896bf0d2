/*
 * Binds the transparent title bar layout to typed fields. The inflate overloads create the layout
 * and pass its root to bind. bind looks up the back and forward buttons, the dot image button and
 * the text view by ID, and it fails on the first one that is absent. The root RelativeLayout is
 * exposed both through getRoot and as TitleBarGuideLayout, so both refer to the same view object.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class TitlebarTransparentBinding implements ViewBinding {
   private final RelativeLayout rootView;

   public final Button TitleBarGuideBack;

   public final ImageButton TitleBarGuideDot;

   public final Button TitleBarGuideForward;

   public final RelativeLayout TitleBarGuideLayout;

   public final TextView TitleBarGuideText;

   private TitlebarTransparentBinding(RelativeLayout rootView, Button TitleBarGuideBack,
       ImageButton TitleBarGuideDot, Button TitleBarGuideForward,
       RelativeLayout TitleBarGuideLayout, TextView TitleBarGuideText) {
      this.rootView = rootView;
      this.TitleBarGuideBack = TitleBarGuideBack;
      this.TitleBarGuideDot = TitleBarGuideDot;
      this.TitleBarGuideForward = TitleBarGuideForward;
      this.TitleBarGuideLayout = TitleBarGuideLayout;
      this.TitleBarGuideText = TitleBarGuideText;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent, so the root is not attached and its layout params are not resolved
    * against any container.
    */
   @NonNull
   public static TitlebarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TitlebarTransparentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false here so the inflater returns the layout's own root rather than the parent.
      // Attaching is done by the next line, so a true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.titlebar_transparent, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static TitlebarTransparentBinding bind(@NonNull View rootView) {
     int id;
     // The id local is set before each lookup, so a break out of this block leaves the failing ID
     // in it for the error message.
     missingId: {
       id = R.id.TitleBarGuideBack;
       Button TitleBarGuideBack = rootView.findViewById(id);
       if (TitleBarGuideBack == null) {
         break missingId;
       }

       id = R.id.TitleBarGuideDot;
       ImageButton TitleBarGuideDot = rootView.findViewById(id);
       if (TitleBarGuideDot == null) {
         break missingId;
       }

       id = R.id.TitleBarGuideForward;
       Button TitleBarGuideForward = rootView.findViewById(id);
       if (TitleBarGuideForward == null) {
         break missingId;
       }

       // The root itself serves as the layout field, so no lookup is needed. If the root is not a
       // RelativeLayout, the cast throws ClassCastException instead of taking the missing-ID path.
       RelativeLayout TitleBarGuideLayout = (RelativeLayout) rootView;

       id = R.id.TitleBarGuideText;
       TextView TitleBarGuideText = rootView.findViewById(id);
       if (TitleBarGuideText == null) {
         break missingId;
       }

       return new TitlebarTransparentBinding((RelativeLayout) rootView, TitleBarGuideBack,
           TitleBarGuideDot, TitleBarGuideForward, TitleBarGuideLayout, TitleBarGuideText);
     }
     // Example: if TitleBarGuideDot is absent, id still holds R.id.TitleBarGuideDot, so the
     // message names that view. Views after it are never checked.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
