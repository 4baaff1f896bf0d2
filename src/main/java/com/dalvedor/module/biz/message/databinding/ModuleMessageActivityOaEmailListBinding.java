/*
 * Holds typed references to the four required children of module_message_activity_oa_email_list,
 * whose root must be a LinearLayout. inflate builds the view tree and bind resolves
 * OAEmailTitleBar, oaEmailViewPage, tlTabOaEmail and vIdOaEmail by id in that order. bind either
 * returns a complete object or throws NullPointerException naming the first id it could not find.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.TabLayout;
import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.NoScrollViewPager;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityOaEmailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar OAEmailTitleBar;

  @NonNull
  public final NoScrollViewPager oaEmailViewPage;

  @NonNull
  public final TabLayout tlTabOaEmail;

  @NonNull
  public final View vIdOaEmail;

  private ModuleMessageActivityOaEmailListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar OAEmailTitleBar, @NonNull NoScrollViewPager oaEmailViewPage,
      @NonNull TabLayout tlTabOaEmail, @NonNull View vIdOaEmail) {
    this.rootView = rootView;
    this.OAEmailTitleBar = OAEmailTitleBar;
    this.oaEmailViewPage = oaEmailViewPage;
    this.tlTabOaEmail = tlTabOaEmail;
    this.vIdOaEmail = vIdOaEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityOaEmailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no container to resolve against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityOaEmailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_message_activity_oa_email_list, parent, false);
    // Attaching here rather than inside inflate means bind runs the same way in both cases; parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityOaEmailListBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that was not found.
    int id;
    // With vIdOaEmail absent but the other three present, the block breaks at the last check and
    // id ends as R.id.v_id_oa_email.
    missingId: {
      id = R.id.OAEmailTitleBar;
      TitleBar OAEmailTitleBar = (TitleBar) rootView.findViewById(id);
      if (OAEmailTitleBar == null) {
        break missingId;
      }

      id = R.id.oaEmailViewPage;
      NoScrollViewPager oaEmailViewPage = (NoScrollViewPager) rootView.findViewById(id);
      if (oaEmailViewPage == null) {
        break missingId;
      }

      id = R.id.tl_tab_oa_email;
      TabLayout tlTabOaEmail = (TabLayout) rootView.findViewById(id);
      if (tlTabOaEmail == null) {
        break missingId;
      }

      id = R.id.v_id_oa_email;
      View vIdOaEmail = rootView.findViewById(id);
      if (vIdOaEmail == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the inflated root has
      // another type.
      return new ModuleMessageActivityOaEmailListBinding((LinearLayout) rootView, OAEmailTitleBar,
          oaEmailViewPage, tlTabOaEmail, vIdOaEmail);
    }
    // The message carries the package:type/entry name of the id the block stopped on, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
