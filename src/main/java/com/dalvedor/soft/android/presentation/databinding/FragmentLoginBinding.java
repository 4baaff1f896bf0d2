package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.ClearEdit;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_login.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as {@link #rootView}.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  /**
   * The {@code R.id.btnLogin} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button btnLogin;

  /**
   * The {@code R.id.btnRegister} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextView btnRegister;

  /**
   * The {@code R.id.ctvAgree} resource ID for {@link #rootView}.
   */
  @NonNull
  public final CheckedTextView ctvAgree;

  /**
   * The {@code R.id.ctvRememberPwd} resource ID for {@link #rootView}.
   */
  @NonNull
  public final CheckedTextView ctvRememberPwd;

  /**
   * The {@code R.id.dalvedor_protocol} resource ID for {@link #rootView}.
   */
  @NonNull
  public final LinearLayout dalvedorProtocol;

  /**
   * The {@code R.id.ivLogo} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * The {@code R.id.ll_user_password} resource ID for {@link #rootView}.
   */
  @NonNull
  public final LinearLayout llUserPassword;

  /**
   * The {@code R.id.ll_user_phone} resource ID for {@link #rootView}.
   */
  @NonNull
  public final LinearLayout llUserPhone;

  /**
   * The {@code R.id.mBtLoginTest} resource ID for {@link #rootView}.
   */
  @NonNull
  public final Button mBtLoginTest;

  /**
   * The {@code R.id.mEtEmail} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ClearEdit mEtEmail;

  /**
   * The {@code R.id.mEtPassword} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ClearEdit mEtPassword;

  /**
   * The {@code R.id.tvPrivacyPolicy} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * The {@code R.id.tvServiceContract} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextView tvServiceContract;

  /**
   * The {@code R.id.tvVersion} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that every instance comes from bind(), after all fifteen child views have been
   * found.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull Button btnLogin, @NonNull TextView btnRegister,
      @NonNull CheckedTextView ctvAgree, @NonNull CheckedTextView ctvRememberPwd,
      @NonNull LinearLayout dalvedorProtocol, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llUserPassword, @NonNull LinearLayout llUserPhone,
      @NonNull Button mBtLoginTest, @NonNull ClearEdit mEtEmail, @NonNull ClearEdit mEtPassword,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServiceContract,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ctvAgree = ctvAgree;
    this.ctvRememberPwd = ctvRememberPwd;
    this.dalvedorProtocol = dalvedorProtocol;
    this.ivLogo = ivLogo;
    this.llUserPassword = llUserPassword;
    this.llUserPhone = llUserPhone;
    this.mBtLoginTest = mBtLoginTest;
    this.mEtEmail = mEtEmail;
    this.mEtPassword = mEtPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceContract = tvServiceContract;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is returned, then added by hand. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // baseLayout is the root itself. This cast runs before any lookup, so a root that is not a
    // RelativeLayout throws ClassCastException rather than the missing-view error.
    RelativeLayout baseLayout = (RelativeLayout) rootView;

    missingId: {
      // Most IDs here come from com.dalvedor.soft.android.Presentation.R. Only ll_user_password and
      // ll_user_phone use the imported R.
      id = com.dalvedor.soft.android.Presentation.R.id.btnLogin;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.btnRegister;
      // btnRegister is declared as a TextView, so a Button in the layout also passes this cast,
      // because Button extends TextView.
      TextView btnRegister = (TextView) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ctvAgree;
      // Both check boxes must be CheckedTextView or a subclass, or the cast throws
      // ClassCastException.
      CheckedTextView ctvAgree = (CheckedTextView) rootView.findViewById(id);
      if (ctvAgree == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ctvRememberPwd;
      CheckedTextView ctvRememberPwd = (CheckedTextView) rootView.findViewById(id);
      if (ctvRememberPwd == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.dalvedor_protocol;
      LinearLayout dalvedorProtocol = (LinearLayout) rootView.findViewById(id);
      if (dalvedorProtocol == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // These two lookups use the imported R, unlike the surrounding ones.
      id = R.id.ll_user_password;
      LinearLayout llUserPassword = (LinearLayout) rootView.findViewById(id);
      if (llUserPassword == null) {
        break missingId;
      }

      id = R.id.ll_user_phone;
      LinearLayout llUserPhone = (LinearLayout) rootView.findViewById(id);
      if (llUserPhone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mBtLoginTest;
      // mBtLoginTest is required like every other view, so a layout without it makes bind() throw.
      Button mBtLoginTest = (Button) rootView.findViewById(id);
      if (mBtLoginTest == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mEtEmail;
      // Both input fields must be ClearEdit instances, or the cast throws ClassCastException.
      ClearEdit mEtEmail = (ClearEdit) rootView.findViewById(id);
      if (mEtEmail == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mEtPassword;
      ClearEdit mEtPassword = (ClearEdit) rootView.findViewById(id);
      if (mEtPassword == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvServiceContract;
      TextView tvServiceContract = (TextView) rootView.findViewById(id);
      if (tvServiceContract == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView and baseLayout receive the same object.
      return new FragmentLoginBinding((RelativeLayout) rootView, baseLayout, btnLogin, btnRegister,
          ctvAgree, ctvRememberPwd, dalvedorProtocol, ivLogo, llUserPassword, llUserPhone,
          mBtLoginTest, mEtEmail, mEtPassword, tvPrivacyPolicy, tvServiceContract, tvVersion);
    }
    // id holds the first ID that was not found, so only that view is named, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
