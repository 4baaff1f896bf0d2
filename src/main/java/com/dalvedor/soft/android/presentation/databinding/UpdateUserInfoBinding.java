/*
 * Binds the user info update layout. inflate creates it, and bind finds sixteen child views: a
 * header image, a tip area, a save button, a TitleBar, two text views, two buttons, a checkbox,
 * four edit texts and three LinearLayout containers. All of them are handed with the root to the
 * private constructor. Lookups run one after another in a fixed order, each writing its ID into a
 * shared local before searching so a failure can report which view was absent. The first absent
 * view ends the search with a NullPointerException, and no partial binding is returned.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class UpdateUserInfoBinding implements ViewBinding {
   /**
    * This is the inflated top-level LinearLayout, the same object that getRoot returns.
    */
   private final LinearLayout rootView;

   public final ImageView ivHead;

   public final RelativeLayout mRlTip;

   public final Button saveBtn;

   /**
    * This field is typed as the SDK TitleBar, so the view under title_bar must be that class or a
    * subclass.
    */
   public final TitleBar titleBar;

   public final TextView tvName;

   public final TextView updateCurrentTel;

   public final Button updateInfoBtnPassword;

   public final Button updateInfoBtnTel;

   public final CheckBox updateInfoCb;

   public final EditText updateInfoEtConfirmpassword;

   public final EditText updateInfoEtName;

   public final EditText updateInfoEtNewpassword;

   public final EditText updateInfoEtTel;

   public final LinearLayout updateInfoPassword;

   public final LinearLayout updateInfoTel;

   public final LinearLayout updateName;

   private UpdateUserInfoBinding(LinearLayout rootView, ImageView ivHead, RelativeLayout mRlTip,
       Button saveBtn, TitleBar titleBar, TextView tvName, TextView updateCurrentTel,
       Button updateInfoBtnPassword, Button updateInfoBtnTel, CheckBox updateInfoCb,
       EditText updateInfoEtConfirmpassword, EditText updateInfoEtName,
       EditText updateInfoEtNewpassword, EditText updateInfoEtTel, LinearLayout updateInfoPassword,
       LinearLayout updateInfoTel, LinearLayout updateName) {
      this.rootView = rootView;
      this.ivHead = ivHead;
      this.mRlTip = mRlTip;
      this.saveBtn = saveBtn;
      this.titleBar = titleBar;
      this.tvName = tvName;
      this.updateCurrentTel = updateCurrentTel;
      this.updateInfoBtnPassword = updateInfoBtnPassword;
      this.updateInfoBtnTel = updateInfoBtnTel;
      this.updateInfoCb = updateInfoCb;
      this.updateInfoEtConfirmpassword = updateInfoEtConfirmpassword;
      this.updateInfoEtName = updateInfoEtName;
      this.updateInfoEtNewpassword = updateInfoEtNewpassword;
      this.updateInfoEtTel = updateInfoEtTel;
      this.updateInfoPassword = updateInfoPassword;
      this.updateInfoTel = updateInfoTel;
      this.updateName = updateName;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's layout params from the layout file are not
      // applied against a container and the result is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout root; attaching separately keeps bind
      // working on that root rather than on the parent.
      View root = inflater.inflate(R.layout.update_user_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static UpdateUserInfoBinding bind(@NonNull View rootView) {
     int id;
     // A break anywhere in this block skips the constructor call and reaches the error path with
     // id holding the failed lookup.
     missingId: {
       // This ID is read from another module's R class, and only its integer value matters to the
       // lookup.
       id = com.dalvedor.module.biz.demand.R.id.ivHead;
       ImageView ivHead = rootView.findViewById(id);
       if (ivHead == null) {
         break missingId;
       }

       id = R.id.mRlTip;
       RelativeLayout mRlTip = rootView.findViewById(id);
       if (mRlTip == null) {
         break missingId;
       }

       id = R.id.save_btn;
       Button saveBtn = rootView.findViewById(id);
       if (saveBtn == null) {
         break missingId;
       }

       // This is the same title_bar ID constant used by UserAccountInfoBinding and
       // UserInfoDetailBinding.
       id = com.dalvedor.optimize.R.id.title_bar;
       TitleBar titleBar = rootView.findViewById(id);
       if (titleBar == null) {
         break missingId;
       }

       id = com.dalvedor.dynamic.R.id.tvName;
       TextView tvName = rootView.findViewById(id);
       if (tvName == null) {
         break missingId;
       }

       id = R.id.update_current_tel;
       TextView updateCurrentTel = rootView.findViewById(id);
       if (updateCurrentTel == null) {
         break missingId;
       }

       id = R.id.update_info_btn_password;
       Button updateInfoBtnPassword = rootView.findViewById(id);
       if (updateInfoBtnPassword == null) {
         break missingId;
       }

       id = R.id.update_info_btn_tel;
       Button updateInfoBtnTel = rootView.findViewById(id);
       if (updateInfoBtnTel == null) {
         break missingId;
       }

       id = R.id.update_info_cb;
       CheckBox updateInfoCb = rootView.findViewById(id);
       if (updateInfoCb == null) {
         break missingId;
       }

       // Order decides the message. If both the confirm-password and new-password fields are
       // absent, the message names update_info_et_confirmpassword because it is checked first.
       id = R.id.update_info_et_confirmpassword;
       EditText updateInfoEtConfirmpassword = rootView.findViewById(id);
       if (updateInfoEtConfirmpassword == null) {
         break missingId;
       }

       id = R.id.update_info_et_name;
       EditText updateInfoEtName = rootView.findViewById(id);
       if (updateInfoEtName == null) {
         break missingId;
       }

       id = R.id.update_info_et_newpassword;
       EditText updateInfoEtNewpassword = rootView.findViewById(id);
       if (updateInfoEtNewpassword == null) {
         break missingId;
       }

       id = R.id.update_info_et_tel;
       EditText updateInfoEtTel = rootView.findViewById(id);
       if (updateInfoEtTel == null) {
         break missingId;
       }

       id = R.id.update_info_password;
       LinearLayout updateInfoPassword = rootView.findViewById(id);
       if (updateInfoPassword == null) {
         break missingId;
       }

       id = R.id.update_info_tel;
       LinearLayout updateInfoTel = rootView.findViewById(id);
       if (updateInfoTel == null) {
         break missingId;
       }

       id = R.id.update_name;
       LinearLayout updateName = rootView.findViewById(id);
       if (updateName == null) {
         break missingId;
       }

       // The cast requires a LinearLayout root, and a different root type throws
       // ClassCastException.
       return new UpdateUserInfoBinding((LinearLayout) rootView, ivHead, mRlTip, saveBtn, titleBar,
           tvName, updateCurrentTel, updateInfoBtnPassword, updateInfoBtnTel, updateInfoCb,
           updateInfoEtConfirmpassword, updateInfoEtName, updateInfoEtNewpassword, updateInfoEtTel,
           updateInfoPassword, updateInfoTel, updateName);
     }
     // The resource name makes the failure readable, for example one ending in id/update_name when
     // that container is the first one missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
