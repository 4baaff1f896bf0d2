package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.poster.layout.HouseTextPosterLayout;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_house_text_poster_layout.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentHouseTextPosterLayoutBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final HouseTextPosterLayout rootView;

  /**
   * The same view as {@link #rootView}.
   */
  @NonNull
  public final HouseTextPosterLayout flModule;

  /**
   * Both fields are given the same object, because bind() passes the root view twice.
   */
  private FragmentHouseTextPosterLayoutBinding(@NonNull HouseTextPosterLayout rootView,
      @NonNull HouseTextPosterLayout flModule) {
    this.rootView = rootView;
    this.flModule = flModule;
  }

  @Override
  @NonNull
  public HouseTextPosterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseTextPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseTextPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, and then added by hand. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_house_text_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseTextPosterLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup is made that would fail on a null
    // root. Without it, a null rootView would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the only bound view, so this cast throws ClassCastException if the
    // inflated root is of another type.
    HouseTextPosterLayout flModule = (HouseTextPosterLayout) rootView;

    return new FragmentHouseTextPosterLayoutBinding(flModule, flModule);
  }
}
