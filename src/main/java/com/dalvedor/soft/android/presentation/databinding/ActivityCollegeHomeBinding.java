/*
 * Binds the activity_college_home layout under a LinearLayout root: a banner, two
 * PlaceHolderLayouts, a StickyScrollView, a RecyclerView, a plain View and an included album item,
 * the last wrapped in its own nested binding. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up the seven children in field order and leaves at the first one
 * missing. The nested binding is built in the middle of that sequence, so its own failure can
 * throw before later views are checked.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.tab.CardBanner;
import com.dalvedor.module.biz.mine.databinding.ModuleMineLayoutItemAlbumBinding;
import com.dalvedor.module.sdk.ui.StickyScrollView;
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityCollegeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardBanner bannerAds;

  @NonNull
  public final PlaceHolderLayout layoutEmpty;

  @NonNull
  public final StickyScrollView nsvContainer;

  @NonNull
  public final PlaceHolderLayout pvEmpty;

  @NonNull
  public final RecyclerView rvAlbums;

  /**
   * A nested binding rather than a view; its root is the element found under the show id.
   */
  @NonNull
  public final ModuleMineLayoutItemAlbumBinding show;

  @NonNull
  public final View viewLine;

  private ActivityCollegeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CardBanner bannerAds, @NonNull PlaceHolderLayout layoutEmpty,
      @NonNull StickyScrollView nsvContainer, @NonNull PlaceHolderLayout pvEmpty,
      @NonNull RecyclerView rvAlbums, @NonNull ModuleMineLayoutItemAlbumBinding show,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.layoutEmpty = layoutEmpty;
    this.nsvContainer = nsvContainer;
    this.pvEmpty = pvEmpty;
    this.rvAlbums = rvAlbums;
    this.show = show;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done below only when requested; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_college_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.banner_ads;
      CardBanner bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.layout_empty;
      PlaceHolderLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.nsv_container;
      StickyScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.pv_empty;
      PlaceHolderLayout pvEmpty = rootView.findViewById(id);
      if (pvEmpty == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rv_albums;
      RecyclerView rvAlbums = rootView.findViewById(id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.show;
      View show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }
      // Built right after the show element is found, so a child missing inside it throws from the
      // nested bind before view_line is looked up.
      ModuleMineLayoutItemAlbumBinding binding_show = ModuleMineLayoutItemAlbumBinding.bind(show);

      id = R.id.view_line;
      // view_line is kept as a plain View, so any view class under that id satisfies bind.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityCollegeHomeBinding((LinearLayout) rootView, bannerAds, layoutEmpty,
          nsvContainer, pvEmpty, rvAlbums, binding_show, viewLine);
    }
    // id still holds the first failed lookup, so, for example, a missing pv_empty is reported by
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
