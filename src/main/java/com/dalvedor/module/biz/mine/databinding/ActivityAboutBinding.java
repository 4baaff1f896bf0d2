/*
 * Holds typed references to the views of the activity_about layout, so callers reach them as
 * fields instead of through repeated lookups. The inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind resolves every required view by
 * ID in a fixed order and either builds the instance or throws an exception naming the first ID it
 * could not find. All fields are final and set once in the private constructor, so an instance can
 * only be obtained through bind.
 */
package com.dalvedor.module.biz.mine.databinding;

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

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llICP;

  @NonNull
  public final RelativeLayout rlCustomerPhone;

  @NonNull
  public final RelativeLayout rlIntroduce;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvICP;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWeb;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llICP,
      @NonNull RelativeLayout rlCustomerPhone, @NonNull RelativeLayout rlIntroduce,
      @NonNull RelativeLayout rlWeb, @NonNull TitleBar titleBar, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvICP, @NonNull TextView tvVersion, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.llICP = llICP;
    this.rlCustomerPhone = rlCustomerPhone;
    this.rlIntroduce = rlIntroduce;
    this.rlWeb = rlWeb;
    this.titleBar = titleBar;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvICP = tvICP;
    this.tvVersion = tvVersion;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // params. Attaching is done explicitly below, which keeps the returned view the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so later views are never checked.
    // For example, if ivLogo and llContainer are found but llICP is not, the exception names llICP
    // even if tvWeb is missing too.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llICP;
      LinearLayout llICP = rootView.findViewById(id);
      if (llICP == null) {
        break missingId;
      }

      id = R.id.rlCustomerPhone;
      RelativeLayout rlCustomerPhone = rootView.findViewById(id);
      if (rlCustomerPhone == null) {
        break missingId;
      }

      id = R.id.rlIntroduce;
      RelativeLayout rlIntroduce = rootView.findViewById(id);
      if (rlIntroduce == null) {
        break missingId;
      }

      id = R.id.rlWeb;
      RelativeLayout rlWeb = rootView.findViewById(id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvICP;
      TextView tvICP = rootView.findViewById(id);
      if (tvICP == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      TextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout's root view to
      // be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, ivLogo, llContainer, llICP,
          rlCustomerPhone, rlIntroduce, rlWeb, titleBar, tvCustomerPhone, tvICP, tvVersion, tvWeb);
    }
    // The name is resolved only on this failure path, turning the numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
