/*
 * Wraps the view tree of the fragment_shortvideo_main layout, exposing its ScrollView root and its
 * BannerView as typed fields so callers skip repeated lookups. Either inflate overload builds the
 * tree and passes it to bind. bind finds the banner by id and creates the binding, and it can also
 * wrap a tree inflated elsewhere. If the banner is absent, bind throws a NullPointerException that
 * names the missing resource, so no binding ever holds a null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.banner.BannerView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentShortvideoMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BannerView bannerView;

  private FragmentShortvideoMainBinding(@NonNull ScrollView rootView,
      @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortvideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached tree, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortvideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only place attachment
    // happens; with attachToParent true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shortvideo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortvideoMainBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block while id still holds the id that failed,
    // so the code after the block reports exactly that resource.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.bannerView;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, otherwise a ClassCastException is
      // thrown here.
      return new FragmentShortvideoMainBinding((ScrollView) rootView, bannerView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
