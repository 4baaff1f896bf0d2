/*
 * Holds typed references to the name TextView, the TitleBar and the ViewPager of layout
 * module_mine_activity_contract_attachment_viewer, whose root is a LinearLayout. Callers inflate
 * the layout or pass an existing root to bind. bind checks attachment_name, title_bar and
 * vp_attachment in that order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it returns an instance whose three fields are all non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * @describe :附件预览
 */
public final class ModuleMineActivityContractAttachmentViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentName;

  /**
   * Typed as the module's own TitleBar class, so the view at title_bar must be that class or a
   * subclass; any other type fails with ClassCastException at the assignment after findViewById.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager vpAttachment;

  private ModuleMineActivityContractAttachmentViewerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentName, @NonNull TitleBar titleBar,
      @NonNull ViewPager vpAttachment) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.titleBar = titleBar;
    this.vpAttachment = vpAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityContractAttachmentViewerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityContractAttachmentViewerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only shapes the root's layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.module_mine_activity_contract_attachment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityContractAttachmentViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = rootView.findViewById(id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp_attachment;
      ViewPager vpAttachment = rootView.findViewById(id);
      if (vpAttachment == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the layout's root is of another type.
      return new ModuleMineActivityContractAttachmentViewerBinding((LinearLayout) rootView,
          attachmentName, titleBar, vpAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
