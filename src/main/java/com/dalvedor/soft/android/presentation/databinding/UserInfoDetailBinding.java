/*
 * Binds the user detail layout. inflate creates it, and bind looks up ten child views: a button,
 * three image views, a CircleImageView, three text views, a RelativeLayout and a TitleBar. They
 * are assigned to public final fields through the private constructor. Each lookup records its ID
 * first, so the first absent view produces a NullPointerException naming that view's resource.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.custom.widget.CircleImageView;
import com.dalvedor.soft.android.presentation.R;

public final class UserInfoDetailBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final Button detailBtn;

   public final ImageView detailHead;

   public final TextView detailHeadName;

   public final TextView detailHeadNameAlisa;

   public final TextView detailHeadPhone;

   public final ImageView detailTel;

   public final ImageView ivTakePhoto;

   /**
    * This field is typed as CircleImageView, so the view under iv_weizhan must be that class or a
    * subclass, or the assignment in bind throws ClassCastException.
    */
   public final CircleImageView ivWeizhan;

   public final RelativeLayout rlInfo;

   public final TitleBar titleBar;

   private UserInfoDetailBinding(LinearLayout rootView, Button detailBtn, ImageView detailHead,
       TextView detailHeadName, TextView detailHeadNameAlisa, TextView detailHeadPhone,
       ImageView detailTel, ImageView ivTakePhoto, CircleImageView ivWeizhan,
       RelativeLayout rlInfo, TitleBar titleBar) {
      this.rootView = rootView;
      this.detailBtn = detailBtn;
      this.detailHead = detailHead;
      this.detailHeadName = detailHeadName;
      this.detailHeadNameAlisa = detailHeadNameAlisa;
      this.detailHeadPhone = detailHeadPhone;
      this.detailTel = detailTel;
      this.ivTakePhoto = ivTakePhoto;
      this.ivWeizhan = ivWeizhan;
      this.rlInfo = rlInfo;
      this.titleBar = titleBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with no parent and no attaching.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static UserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout's own root, which bind needs; attaching
      // happens after, and it needs a non-null parent.
      View root = inflater.inflate(R.layout.user_info_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static UserInfoDetailBinding bind(@NonNull View rootView) {
     int id;
     // Leaving this labeled block by break skips the return and falls to the exception with id set
     // to the failed lookup.
     missingId: {
       id = R.id.detail_btn;
       Button detailBtn = rootView.findViewById(id);
       if (detailBtn == null) {
         break missingId;
       }

       id = R.id.detail_head;
       ImageView detailHead = rootView.findViewById(id);
       if (detailHead == null) {
         break missingId;
       }

       id = R.id.detail_head_name;
       TextView detailHeadName = rootView.findViewById(id);
       if (detailHeadName == null) {
         break missingId;
       }

       id = R.id.detail_head_name_alisa;
       TextView detailHeadNameAlisa = rootView.findViewById(id);
       if (detailHeadNameAlisa == null) {
         break missingId;
       }

       id = R.id.detail_head_phone;
       TextView detailHeadPhone = rootView.findViewById(id);
       if (detailHeadPhone == null) {
         break missingId;
       }

       id = R.id.detail_tel;
       ImageView detailTel = rootView.findViewById(id);
       if (detailTel == null) {
         break missingId;
       }

       id = R.id.iv_take_photo;
       ImageView ivTakePhoto = rootView.findViewById(id);
       if (ivTakePhoto == null) {
         break missingId;
       }

       id = R.id.iv_weizhan;
       // Unlike a missing view, a view of another type under this ID throws ClassCastException
       // here.
       CircleImageView ivWeizhan = rootView.findViewById(id);
       if (ivWeizhan == null) {
         break missingId;
       }

       id = R.id.rl_info;
       RelativeLayout rlInfo = rootView.findViewById(id);
       if (rlInfo == null) {
         break missingId;
       }

       // The TitleBar ID comes from another package's R class, the same constant used in the other
       // bindings.
       id = com.dalvedor.optimize.R.id.title_bar;
       TitleBar titleBar = rootView.findViewById(id);
       if (titleBar == null) {
         break missingId;
       }

       // The root is cast to LinearLayout, so a layout with a different top-level type fails here
       // after all lookups succeeded.
       return new UserInfoDetailBinding((LinearLayout) rootView, detailBtn, detailHead,
           detailHeadName, detailHeadNameAlisa, detailHeadPhone, detailTel, ivTakePhoto, ivWeizhan,
           rlInfo, titleBar);
     }
     // Example: if detail_tel is absent, the five views before it were found, but the message
     // names detail_tel, and the later views are never checked.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
