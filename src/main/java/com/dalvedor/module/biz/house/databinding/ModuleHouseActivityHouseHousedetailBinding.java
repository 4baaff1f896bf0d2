/*
 * Binds the module_house_activity_house_housedetail layout to twenty-two typed fields, among them
 * seven ViewStubs and a nested binding for the bottom bar. Unlike the collect, filter and
 * list-setting bindings, this one inflates the layout straight into a caller-supplied parent, and
 * that parent itself becomes the root, so getRoot returns a plain View. bind walks the children in
 * field order and hands the layout_bottom view to the nested binding's own bind. It builds the
 * binding only when every lookup succeeds. Binding has to happen before any stub is inflated,
 * because an inflated ViewStub removes itself from the hierarchy and findViewById would no longer
 * find it.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.EmptyErrorLayout;
import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.housedetail.AnimationNestedScrollView;

public final class ModuleHouseActivityHouseHousedetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoordinatorLayout clSnatchBar;

  @NonNull
  public final CardView cvController;

  @NonNull
  public final EmptyErrorLayout emptyLayout;

  @NonNull
  public final TextView houseAttachCount;

  @NonNull
  public final TextView houseEntrustCount;

  /**
   * Holds a binding object rather than a view; the views under layout_bottom are reached through
   * its fields.
   */
  @NonNull
  public final ModuleHouseLayoutHouseHousedetailBottomBinding layoutBottom;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llHouseAttachment;

  @NonNull
  public final LinearLayout llHouseEntrust;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final SeekBar mediaControllerProgress;

  @NonNull
  public final AnimationNestedScrollView nestedScrollHeader;

  @NonNull
  public final ImageButton pause;

  /**
   * The stub fields are useful only until each stub is inflated. After that the stub is gone from
   * the layout, and its content is the view returned by ViewStub.inflate.
   */
  @NonNull
  public final ViewStub stubDecoration;

  @NonNull
  public final ViewStub stubDynamic;

  @NonNull
  public final ViewStub stubHeader;

  @NonNull
  public final ViewStub stubInfo;

  @NonNull
  public final ViewStub stubMain;

  @NonNull
  public final ViewStub stubMap;

  @NonNull
  public final ViewStub stubPhoto;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeDuration;

  private ModuleHouseActivityHouseHousedetailBinding(@NonNull View rootView,
      @NonNull CoordinatorLayout clSnatchBar, @NonNull CardView cvController,
      @NonNull EmptyErrorLayout emptyLayout, @NonNull TextView houseAttachCount,
      @NonNull TextView houseEntrustCount,
      @NonNull ModuleHouseLayoutHouseHousedetailBottomBinding layoutBottom,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llHouseAttachment,
      @NonNull LinearLayout llHouseEntrust, @NonNull ImageView mIvClose,
      @NonNull SeekBar mediaControllerProgress,
      @NonNull AnimationNestedScrollView nestedScrollHeader, @NonNull ImageButton pause,
      @NonNull ViewStub stubDecoration, @NonNull ViewStub stubDynamic, @NonNull ViewStub stubHeader,
      @NonNull ViewStub stubInfo, @NonNull ViewStub stubMain, @NonNull ViewStub stubMap,
      @NonNull ViewStub stubPhoto, @NonNull TextView timeCurrent, @NonNull TextView timeDuration) {
    this.rootView = rootView;
    this.clSnatchBar = clSnatchBar;
    this.cvController = cvController;
    this.emptyLayout = emptyLayout;
    this.houseAttachCount = houseAttachCount;
    this.houseEntrustCount = houseEntrustCount;
    this.layoutBottom = layoutBottom;
    this.llContainer = llContainer;
    this.llHouseAttachment = llHouseAttachment;
    this.llHouseEntrust = llHouseEntrust;
    this.mIvClose = mIvClose;
    this.mediaControllerProgress = mediaControllerProgress;
    this.nestedScrollHeader = nestedScrollHeader;
    this.pause = pause;
    this.stubDecoration = stubDecoration;
    this.stubDynamic = stubDynamic;
    this.stubHeader = stubHeader;
    this.stubInfo = stubInfo;
    this.stubMain = stubMain;
    this.stubMap = stubMap;
    this.stubPhoto = stubPhoto;
    this.timeCurrent = timeCurrent;
    this.timeDuration = timeDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityHouseHousedetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the inflate below attaches into the
    // parent and bind then searches it, so there is nothing to bind without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, so
    // its return value is ignored and parent serves as the root.
    inflater.inflate(R.layout.module_house_activity_house_housedetail, parent);
    // bind searches the whole parent, including any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ModuleHouseActivityHouseHousedetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Twenty-two lookups in field order, and the first null exits with id naming that view. For
    // example, a missing pause leaves id at R.id.pause, and the stub and time lookups after it
    // never run.
    missingId: {
      id = R.id.clSnatchBar;
      CoordinatorLayout clSnatchBar = rootView.findViewById(id);
      if (clSnatchBar == null) {
        break missingId;
      }

      id = R.id.cvController;
      CardView cvController = rootView.findViewById(id);
      if (cvController == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyErrorLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.houseAttachCount;
      TextView houseAttachCount = rootView.findViewById(id);
      if (houseAttachCount == null) {
        break missingId;
      }

      id = R.id.houseEntrustCount;
      TextView houseEntrustCount = rootView.findViewById(id);
      if (houseEntrustCount == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Found as a plain View because only its presence is checked here before the nested binding
      // takes over.
      View layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws for its own
      // children surfaces ahead of a missing llContainer or later view; its result becomes the
      // layoutBottom field.
      ModuleHouseLayoutHouseHousedetailBottomBinding binding_layoutBottom = ModuleHouseLayoutHouseHousedetailBottomBinding.bind(layoutBottom);

      id = R.id.llContainer;
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llHouseAttachment;
      LinearLayout llHouseAttachment = rootView.findViewById(id);
      if (llHouseAttachment == null) {
        break missingId;
      }

      id = R.id.llHouseEntrust;
      LinearLayout llHouseEntrust = rootView.findViewById(id);
      if (llHouseEntrust == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mediaControllerProgress;
      SeekBar mediaControllerProgress = rootView.findViewById(id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      id = R.id.nestedScrollHeader;
      AnimationNestedScrollView nestedScrollHeader = rootView.findViewById(id);
      if (nestedScrollHeader == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.stubDecoration;
      // Found only while the stub is still uninflated. After inflation the stub leaves the
      // hierarchy, so a later bind no longer finds a ViewStub under this id, and the same holds
      // for the six stubs below.
      ViewStub stubDecoration = rootView.findViewById(id);
      if (stubDecoration == null) {
        break missingId;
      }

      id = R.id.stubDynamic;
      ViewStub stubDynamic = rootView.findViewById(id);
      if (stubDynamic == null) {
        break missingId;
      }

      id = R.id.stubHeader;
      ViewStub stubHeader = rootView.findViewById(id);
      if (stubHeader == null) {
        break missingId;
      }

      id = R.id.stubInfo;
      ViewStub stubInfo = rootView.findViewById(id);
      if (stubInfo == null) {
        break missingId;
      }

      id = R.id.stubMain;
      ViewStub stubMain = rootView.findViewById(id);
      if (stubMain == null) {
        break missingId;
      }

      id = R.id.stubMap;
      ViewStub stubMap = rootView.findViewById(id);
      if (stubMap == null) {
        break missingId;
      }

      id = R.id.stubPhoto;
      ViewStub stubPhoto = rootView.findViewById(id);
      if (stubPhoto == null) {
        break missingId;
      }

      id = R.id.timeCurrent;
      TextView timeCurrent = rootView.findViewById(id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.timeDuration;
      TextView timeDuration = rootView.findViewById(id);
      if (timeDuration == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed field, and binding_layoutBottom fills
      // the layoutBottom slot.
      return new ModuleHouseActivityHouseHousedetailBinding(rootView, clSnatchBar, cvController,
          emptyLayout, houseAttachCount, houseEntrustCount, binding_layoutBottom, llContainer,
          llHouseAttachment, llHouseEntrust, mIvClose, mediaControllerProgress, nestedScrollHeader,
          pause, stubDecoration, stubDynamic, stubHeader, stubInfo, stubMain, stubMap, stubPhoto,
          timeCurrent, timeDuration);
    }
    // Same failure path as the view lookups above: the resource name of the first absent view goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
