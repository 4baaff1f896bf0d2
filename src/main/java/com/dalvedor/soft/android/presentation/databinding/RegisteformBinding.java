/*
 * Gives typed references to the views of the registeform layout, so callers can reach them without
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twenty-two child views by id in a fixed order and, once all are found,
 * passes them with the root to the private constructor. The first lookup that returns null stops
 * the search, and bind throws with that id's resource name. A binding object therefore exists only
 * when every view was found, and its references are final and set once.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads reach
 * the constructor through bind as well.
 */
public final class RegisteformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView Panel;

  @NonNull
  public final Button btnRegisterSubmit;

  @NonNull
  public final TextView etAccount;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etInvitation;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivAgainCheckPassword;

  @NonNull
  public final ImageView ivCheckPassword;

  @NonNull
  public final LinearLayout llAccountPassword;

  @NonNull
  public final LinearLayout llCheckCompanyName;

  @NonNull
  public final LinearLayout llCheckName;

  @NonNull
  public final LinearLayout llCheckPassword;

  @NonNull
  public final LinearLayout llCheckQq;

  @NonNull
  public final LinearLayout llInvitors;

  @NonNull
  public final LinearLayout llLayoutHasInvitors;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout tvAccountNames;

  @NonNull
  public final TextView tvMessageRegister;

  @NonNull
  public final View viewLastLine;

  /**
   * Only stores the references; bind is its sole caller and has already checked every argument for
   * null.
   */
  private RegisteformBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView Panel,
      @NonNull Button btnRegisterSubmit, @NonNull TextView etAccount, @NonNull EditText etCompany,
      @NonNull EditText etInvitation, @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull EditText etQQ, @NonNull EditText etUserName, @NonNull ImageView ivAgainCheckPassword,
      @NonNull ImageView ivCheckPassword, @NonNull LinearLayout llAccountPassword,
      @NonNull LinearLayout llCheckCompanyName, @NonNull LinearLayout llCheckName,
      @NonNull LinearLayout llCheckPassword, @NonNull LinearLayout llCheckQq,
      @NonNull LinearLayout llInvitors, @NonNull LinearLayout llLayoutHasInvitors,
      @NonNull TitleBar titleBar, @NonNull LinearLayout tvAccountNames,
      @NonNull TextView tvMessageRegister, @NonNull View viewLastLine) {
    this.rootView = rootView;
    this.Panel = Panel;
    this.btnRegisterSubmit = btnRegisterSubmit;
    this.etAccount = etAccount;
    this.etCompany = etCompany;
    this.etInvitation = etInvitation;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.etQQ = etQQ;
    this.etUserName = etUserName;
    this.ivAgainCheckPassword = ivAgainCheckPassword;
    this.ivCheckPassword = ivCheckPassword;
    this.llAccountPassword = llAccountPassword;
    this.llCheckCompanyName = llCheckCompanyName;
    this.llCheckName = llCheckName;
    this.llCheckPassword = llCheckPassword;
    this.llCheckQq = llCheckQq;
    this.llInvitors = llInvitors;
    this.llLayoutHasInvitors = llLayoutHasInvitors;
    this.titleBar = titleBar;
    this.tvAccountNames = tvAccountNames;
    this.tvMessageRegister = tvMessageRegister;
    this.viewLastLine = viewLastLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisteformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisteformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs; giving parent still lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.registeform, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RegisteformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves this block with id holding the failed lookup, so control falls through to
    // the throw below; the only other way out is the return at its end.
    missingId: {
      id = R.id.Panel;
      ScrollView Panel = rootView.findViewById(id);
      if (Panel == null) {
        break missingId;
      }

      id = R.id.btnRegisterSubmit;
      Button btnRegisterSubmit = rootView.findViewById(id);
      if (btnRegisterSubmit == null) {
        break missingId;
      }

      // This id, like the one for tv_account_names, is taken from a fully qualified R class
      // instead of the imported R.
      id = com.dalvedor.soft.android.Presentation.R.id.etAccount;
      TextView etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etCompany;
      EditText etCompany = rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etInvitation;
      EditText etInvitation = rootView.findViewById(id);
      if (etInvitation == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = rootView.findViewById(id);
      if (etQQ == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_again_check_password;
      ImageView ivAgainCheckPassword = rootView.findViewById(id);
      if (ivAgainCheckPassword == null) {
        break missingId;
      }

      id = R.id.iv_check_password;
      ImageView ivCheckPassword = rootView.findViewById(id);
      if (ivCheckPassword == null) {
        break missingId;
      }

      id = R.id.ll_account_password;
      LinearLayout llAccountPassword = rootView.findViewById(id);
      if (llAccountPassword == null) {
        break missingId;
      }

      id = R.id.ll_check_company_name;
      LinearLayout llCheckCompanyName = rootView.findViewById(id);
      if (llCheckCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_check_name;
      LinearLayout llCheckName = rootView.findViewById(id);
      if (llCheckName == null) {
        break missingId;
      }

      id = R.id.ll_check_password;
      LinearLayout llCheckPassword = rootView.findViewById(id);
      if (llCheckPassword == null) {
        break missingId;
      }

      id = R.id.ll_check_qq;
      LinearLayout llCheckQq = rootView.findViewById(id);
      if (llCheckQq == null) {
        break missingId;
      }

      id = R.id.ll_invitors;
      LinearLayout llInvitors = rootView.findViewById(id);
      if (llInvitors == null) {
        break missingId;
      }

      id = R.id.ll_layoutHasInvitors;
      LinearLayout llLayoutHasInvitors = rootView.findViewById(id);
      if (llLayoutHasInvitors == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.optimize.R rather than this package's R, so the layout must
      // carry that resource id for the lookup to succeed.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_account_names;
      LinearLayout tvAccountNames = rootView.findViewById(id);
      if (tvAccountNames == null) {
        break missingId;
      }

      id = R.id.tv_message_register;
      TextView tvMessageRegister = rootView.findViewById(id);
      if (tvMessageRegister == null) {
        break missingId;
      }

      id = R.id.view_last_line;
      View viewLastLine = rootView.findViewById(id);
      if (viewLastLine == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null views; the cast then ties
      // getRoot's return type to the view passed in.
      return new RegisteformBinding((ConstraintLayout) rootView, Panel, btnRegisterSubmit, etAccount,
          etCompany, etInvitation, etPassword, etPassword2, etQQ, etUserName, ivAgainCheckPassword,
          ivCheckPassword, llAccountPassword, llCheckCompanyName, llCheckName, llCheckPassword,
          llCheckQq, llInvitors, llLayoutHasInvitors, titleBar, tvAccountNames, tvMessageRegister,
          viewLastLine);
    }
    // getResourceName gives the full package:type/entry form, so a missing etPassword produces a
    // message ending in id/etPassword; views later in the order are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
