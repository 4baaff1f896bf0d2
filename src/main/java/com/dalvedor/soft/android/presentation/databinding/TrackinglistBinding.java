/*
 * Binds the tracking list screen. inflate creates the layout, and bind looks up eleven child
 * views: a search bar with its icon and container, a close image, a CardView, a pause button, a
 * seek bar, two time labels, the track RecyclerView and a TrackingFilterLayout. Lookups run in a
 * fixed order and stop at the first missing ID, throwing with that ID's resource name. The
 * constructor is private and called only after every lookup succeeded, so a binding never holds a
 * null view.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.tracking.TrackingFilterLayout;

public final class TrackinglistBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final CardView cvController;

   public final EditText etSearchBar;

   public final ImageView ivSearchIcon;

   public final ImageView mIvClose;

   public final SeekBar mediacontrollerProgress;

   public final ImageButton pause;

   public final RecyclerView rvTrackList;

   public final LinearLayout searchBarContainer;

   public final TextView time;

   public final TextView timeCurrent;

   public final TrackingFilterLayout trackingFilter;

   private TrackinglistBinding(LinearLayout rootView, CardView cvController, EditText etSearchBar,
       ImageView ivSearchIcon, ImageView mIvClose, SeekBar mediacontrollerProgress,
       ImageButton pause, RecyclerView rvTrackList, LinearLayout searchBarContainer, TextView time,
       TextView timeCurrent, TrackingFilterLayout trackingFilter) {
      this.rootView = rootView;
      this.cvController = cvController;
      this.etSearchBar = etSearchBar;
      this.ivSearchIcon = ivSearchIcon;
      this.mIvClose = mIvClose;
      this.mediacontrollerProgress = mediacontrollerProgress;
      this.pause = pause;
      this.rvTrackList = rvTrackList;
      this.searchBarContainer = searchBarContainer;
      this.time = time;
      this.timeCurrent = timeCurrent;
      this.trackingFilter = trackingFilter;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TrackinglistBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TrackinglistBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false makes the call return the layout root, which bind needs; the
      // parent still supplies layout params.
      View root = inflater.inflate(R.layout.trackinglist, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static TrackinglistBinding bind(@NonNull View rootView) {
     int id;
     // Each break jumps past the return to the error path below, with id still set to the lookup
     // that failed.
     missingId: {
       id = R.id.cv_controller;
       CardView cvController = rootView.findViewById(id);
       if (cvController == null) {
         break missingId;
       }

       id = R.id.et_search_bar;
       EditText etSearchBar = rootView.findViewById(id);
       if (etSearchBar == null) {
         break missingId;
       }

       id = R.id.ivSearchIcon;
       ImageView ivSearchIcon = rootView.findViewById(id);
       if (ivSearchIcon == null) {
         break missingId;
       }

       // The ID is read from another package's R class. findViewById matches only the integer, so
       // this value must be the one assigned to the view in this layout.
       id = com.dalvedor.dynamic.R.id.mIvClose;
       ImageView mIvClose = rootView.findViewById(id);
       if (mIvClose == null) {
         break missingId;
       }

       id = R.id.mediacontroller_progress;
       SeekBar mediacontrollerProgress = rootView.findViewById(id);
       if (mediacontrollerProgress == null) {
         break missingId;
       }

       id = R.id.pause;
       ImageButton pause = rootView.findViewById(id);
       if (pause == null) {
         break missingId;
       }

       // Like mIvClose, this ID comes from a different R class than the neighbouring lookups.
       id = com.dalvedor.soft.android.Presentation.R.id.rvTrackList;
       RecyclerView rvTrackList = rootView.findViewById(id);
       if (rvTrackList == null) {
         break missingId;
       }

       id = com.dalvedor.dynamic.R.id.search_bar_container;
       LinearLayout searchBarContainer = rootView.findViewById(id);
       if (searchBarContainer == null) {
         break missingId;
       }

       id = R.id.time;
       TextView time = rootView.findViewById(id);
       if (time == null) {
         break missingId;
       }

       id = R.id.time_current;
       TextView timeCurrent = rootView.findViewById(id);
       if (timeCurrent == null) {
         break missingId;
       }

       id = R.id.tracking_filter;
       // A view of another type under this ID throws ClassCastException at this assignment rather
       // than reaching the missing-ID path.
       TrackingFilterLayout trackingFilter = rootView.findViewById(id);
       if (trackingFilter == null) {
         break missingId;
       }

       // The root must be a LinearLayout, matching both the cast and the rootView field type.
       return new TrackinglistBinding((LinearLayout) rootView, cvController, etSearchBar,
           ivSearchIcon, mIvClose, mediacontrollerProgress, pause, rvTrackList, searchBarContainer,
           time, timeCurrent, trackingFilter);
     }
     // getResourceName gives the full package:type/entry name. For example, a missing time_current
     // view produces a message that ends in id/time_current.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
