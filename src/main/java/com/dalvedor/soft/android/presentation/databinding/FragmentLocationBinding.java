package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file <code>fragment_location.xml</code>.
 * While most developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)},
 * the static utilities methods {@link #inflate(LayoutInflater)} and {@link #bind(View)} are provided
 * for special cases.
 */
public final class FragmentLocationBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. Normally, you can use this to get access to the root
   * View for functions like adding or removing views, etc.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@code R.id.map_field} resource ID for {@link #rootView}.
   */
  @NonNull
  public final TextureMapView mapField;

  /**
   * Private so that the only way to get an instance is through bind().
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureMapView mapField) {
    this.rootView = rootView;
    this.mapField = mapField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, then added to the parent, which must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.map_field;
      // The binding only finds and casts the map view. No setup is done on it here, and a view of
      // another type with this ID throws ClassCastException.
      TextureMapView mapField = (TextureMapView) rootView.findViewById(id);
      if (mapField == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentLocationBinding((ConstraintLayout) rootView, mapField);
    }
    // The message names the missing map view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
