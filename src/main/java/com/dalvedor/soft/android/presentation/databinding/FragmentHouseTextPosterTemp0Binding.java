package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_house_text_poster_temp_0.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentHouseTextPosterTemp0Binding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The {@code R.id.stub} resource ID for {@link #rootView}.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * Private so that instances are only built by bind() after the stub has been found.
   */
  private FragmentHouseTextPosterTemp0Binding(@NonNull FrameLayout rootView,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseTextPosterTemp0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseTextPosterTemp0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is returned. The parent, which must be
    // non-null when attachToParent is true, is added to afterwards.
    View root = inflater.inflate(R.layout.fragment_house_text_poster_temp_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseTextPosterTemp0Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // The stub field is final and keeps referring to this ViewStub object even after it is
      // inflated and replaced in the hierarchy.
      id = R.id.stub;
      ViewStub stub = (ViewStub) rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a FrameLayout.
      return new FragmentHouseTextPosterTemp0Binding((FrameLayout) rootView, stub);
    }
    // The message names the stub's resource, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
