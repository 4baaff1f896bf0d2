/*
 * Binds module_message_activity_announcement_preview_report to five children, two
 * ConstraintLayouts, a title bar, a TextView and a ViewPager, beneath a ConstraintLayout root.
 * inflate produces the tree and hands it to bind. bind looks up each id in turn and throws
 * NullPointerException with the resource name of the first missing one. Otherwise it returns a
 * binding whose fields are all set.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMessageActivityAnnouncementPreviewReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found by id, separate from the private root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout mClSave;

  @NonNull
  public final ConstraintLayout mClSend;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvPage;

  @NonNull
  public final ViewPager mViewPager;

  private ModuleMessageActivityAnnouncementPreviewReportBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mClSave,
      @NonNull ConstraintLayout mClSend, @NonNull TitleBar mTitleBar, @NonNull TextView mTvPage,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mClSave = mClSave;
    this.mClSend = mClSend;
    this.mTitleBar = mTitleBar;
    this.mTvPage = mTvPage;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementPreviewReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementPreviewReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the layout params. Attachment happens only through
    // addView when attachToParent is true, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_message_activity_announcement_preview_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageActivityAnnouncementPreviewReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The order is mClSave, mClSend, mTitleBar, mTvPage, mViewPager, and it decides which id the
      // exception names when several views are absent.
      id = R.id.mClSave;
      ConstraintLayout mClSave = rootView.findViewById(id);
      if (mClSave == null) {
        break missingId;
      }

      id = R.id.mClSend;
      ConstraintLayout mClSend = rootView.findViewById(id);
      if (mClSend == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvPage;
      TextView mTvPage = rootView.findViewById(id);
      if (mTvPage == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout, and
      // otherwise it throws ClassCastException.
      return new ModuleMessageActivityAnnouncementPreviewReportBinding((ConstraintLayout) rootView,
          mClSave, mClSend, mTitleBar, mTvPage, mViewPager);
    }
    // This runs only after a failed lookup. For example, a missing mTvPage gives a message ending
    // in the resource name of R.id.mTvPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
