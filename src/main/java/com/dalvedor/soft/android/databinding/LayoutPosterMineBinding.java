/*
 * Exposes typed references to the views of the layout_poster_mine layout together with a bindable
 * MinePosterModel. The views fall into four groups of thirteen indexed TextViews and ImageViews
 * (avatar, company, name, phone, suffixes 0 to 12), the ivModule images, the module6 to module9
 * groups that each have a plain View background, a QR code image and a title image, and a few
 * containers. Static inflate and bind factories either inflate the layout by its id or wrap a root
 * that is already inflated. In both cases the constructor fills every final field exactly once.
 */
package com.dalvedor.soft.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.model.MinePosterModel;

public abstract class LayoutPosterMineBinding extends ViewDataBinding {
  /**
   * The thirteen avatar fields use suffixes 0 to 12 in string order, so avatar10, avatar11 and
   * avatar12 sit between avatar1 and avatar2; the company, name and phone groups below repeat the
   * same suffixes in the same order.
   */
  @NonNull
  public final ImageView avatar0;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar10;

  @NonNull
  public final ImageView avatar11;

  @NonNull
  public final ImageView avatar12;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final ImageView avatar5;

  @NonNull
  public final ImageView avatar6;

  @NonNull
  public final ImageView avatar7;

  @NonNull
  public final ImageView avatar8;

  @NonNull
  public final ImageView avatar9;

  @NonNull
  public final TextView company0;

  @NonNull
  public final TextView company1;

  @NonNull
  public final TextView company10;

  @NonNull
  public final TextView company11;

  @NonNull
  public final TextView company12;

  @NonNull
  public final TextView company2;

  @NonNull
  public final TextView company3;

  @NonNull
  public final TextView company4;

  @NonNull
  public final TextView company5;

  @NonNull
  public final TextView company6;

  @NonNull
  public final TextView company7;

  @NonNull
  public final TextView company8;

  @NonNull
  public final TextView company9;

  /**
   * Only six ivModule images exist, with suffixes 1 to 5 and 11; no field is held for suffixes 6
   * to 10.
   */
  @NonNull
  public final ImageView ivModule1;

  @NonNull
  public final ImageView ivModule11;

  @NonNull
  public final ImageView ivModule2;

  @NonNull
  public final ImageView ivModule3;

  @NonNull
  public final ImageView ivModule4;

  @NonNull
  public final ImageView ivModule5;

  /**
   * module5TitleImage is the only module5 view held by this binding, just as rlModule3 further
   * down is the only module3 view.
   */
  @NonNull
  public final ImageView module5TitleImage;

  /**
   * module6Bg and module6BottomLine are typed as plain View, so only View methods are available on
   * them without a cast; module6 has a floor image and a bottom line, while modules 7 to 9 each
   * have an image.
   */
  @NonNull
  public final View module6Bg;

  @NonNull
  public final View module6BottomLine;

  @NonNull
  public final ImageView module6Floor;

  @NonNull
  public final ImageView module6Qrcode;

  @NonNull
  public final ImageView module6Title;

  /**
   * Modules 7, 8 and 9 each have the same four views: a plain View background, an image, a QR code
   * image and a title image. Code that fills one of these modules can therefore be repeated for
   * the others by changing the number.
   */
  @NonNull
  public final View module7Bg;

  @NonNull
  public final ImageView module7Image;

  @NonNull
  public final ImageView module7Qrcode;

  @NonNull
  public final ImageView module7Title;

  @NonNull
  public final View module8Bg;

  @NonNull
  public final ImageView module8Image;

  @NonNull
  public final ImageView module8Qrcode;

  @NonNull
  public final ImageView module8Title;

  @NonNull
  public final View module9Bg;

  @NonNull
  public final ImageView module9Image;

  @NonNull
  public final ImageView module9Qrcode;

  @NonNull
  public final ImageView module9Title;

  /**
   * Like the avatar group, these thirteen TextViews run 0, 1, 10, 11, 12 and then 2 to 9, both in
   * declaration order and in the constructor's parameter order.
   */
  @NonNull
  public final TextView name0;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name10;

  @NonNull
  public final TextView name11;

  @NonNull
  public final TextView name12;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView name6;

  @NonNull
  public final TextView name7;

  @NonNull
  public final TextView name8;

  @NonNull
  public final TextView name9;

  @NonNull
  public final TextView phone0;

  @NonNull
  public final TextView phone1;

  @NonNull
  public final TextView phone10;

  @NonNull
  public final TextView phone11;

  @NonNull
  public final TextView phone12;

  @NonNull
  public final TextView phone2;

  @NonNull
  public final TextView phone3;

  @NonNull
  public final TextView phone4;

  @NonNull
  public final TextView phone5;

  @NonNull
  public final TextView phone6;

  @NonNull
  public final TextView phone7;

  @NonNull
  public final TextView phone8;

  @NonNull
  public final TextView phone9;

  /**
   * rlModule3 is a RelativeLayout and userInfoLayout a ConstraintLayout; tvScan10 is the only
   * TextView outside the four indexed groups.
   */
  @NonNull
  public final RelativeLayout rlModule3;

  @NonNull
  public final TextView tvScan10;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @Bindable
  protected MinePosterModel mModel;

  /**
   * Takes 79 view arguments after the first three, in exactly the field order above. Because most
   * of them share a type, a misordered call still compiles and silently stores, for example,
   * avatar2 in avatar10.
   */
  protected LayoutPosterMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar0, ImageView avatar1, ImageView avatar10, ImageView avatar11,
      ImageView avatar12, ImageView avatar2, ImageView avatar3, ImageView avatar4,
      ImageView avatar5, ImageView avatar6, ImageView avatar7, ImageView avatar8, ImageView avatar9,
      TextView company0, TextView company1, TextView company10, TextView company11,
      TextView company12, TextView company2, TextView company3, TextView company4,
      TextView company5, TextView company6, TextView company7, TextView company8, TextView company9,
      ImageView ivModule1, ImageView ivModule11, ImageView ivModule2, ImageView ivModule3,
      ImageView ivModule4, ImageView ivModule5, ImageView module5TitleImage, View module6Bg,
      View module6BottomLine, ImageView module6Floor, ImageView module6Qrcode,
      ImageView module6Title, View module7Bg, ImageView module7Image, ImageView module7Qrcode,
      ImageView module7Title, View module8Bg, ImageView module8Image, ImageView module8Qrcode,
      ImageView module8Title, View module9Bg, ImageView module9Image, ImageView module9Qrcode,
      ImageView module9Title, TextView name0, TextView name1, TextView name10, TextView name11,
      TextView name12, TextView name2, TextView name3, TextView name4, TextView name5,
      TextView name6, TextView name7, TextView name8, TextView name9, TextView phone0,
      TextView phone1, TextView phone10, TextView phone11, TextView phone12, TextView phone2,
      TextView phone3, TextView phone4, TextView phone5, TextView phone6, TextView phone7,
      TextView phone8, TextView phone9, RelativeLayout rlModule3, TextView tvScan10,
      ConstraintLayout userInfoLayout) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar0 = avatar0;
    this.avatar1 = avatar1;
    this.avatar10 = avatar10;
    this.avatar11 = avatar11;
    this.avatar12 = avatar12;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.avatar7 = avatar7;
    this.avatar8 = avatar8;
    this.avatar9 = avatar9;
    this.company0 = company0;
    this.company1 = company1;
    this.company10 = company10;
    this.company11 = company11;
    this.company12 = company12;
    this.company2 = company2;
    this.company3 = company3;
    this.company4 = company4;
    this.company5 = company5;
    this.company6 = company6;
    this.company7 = company7;
    this.company8 = company8;
    this.company9 = company9;
    this.ivModule1 = ivModule1;
    this.ivModule11 = ivModule11;
    this.ivModule2 = ivModule2;
    this.ivModule3 = ivModule3;
    this.ivModule4 = ivModule4;
    this.ivModule5 = ivModule5;
    this.module5TitleImage = module5TitleImage;
    this.module6Bg = module6Bg;
    this.module6BottomLine = module6BottomLine;
    this.module6Floor = module6Floor;
    this.module6Qrcode = module6Qrcode;
    this.module6Title = module6Title;
    this.module7Bg = module7Bg;
    this.module7Image = module7Image;
    this.module7Qrcode = module7Qrcode;
    this.module7Title = module7Title;
    this.module8Bg = module8Bg;
    this.module8Image = module8Image;
    this.module8Qrcode = module8Qrcode;
    this.module8Title = module8Title;
    this.module9Bg = module9Bg;
    this.module9Image = module9Image;
    this.module9Qrcode = module9Qrcode;
    this.module9Title = module9Title;
    this.name0 = name0;
    this.name1 = name1;
    this.name10 = name10;
    this.name11 = name11;
    this.name12 = name12;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.name5 = name5;
    this.name6 = name6;
    this.name7 = name7;
    this.name8 = name8;
    this.name9 = name9;
    this.phone0 = phone0;
    this.phone1 = phone1;
    this.phone10 = phone10;
    this.phone11 = phone11;
    this.phone12 = phone12;
    this.phone2 = phone2;
    this.phone3 = phone3;
    this.phone4 = phone4;
    this.phone5 = phone5;
    this.phone6 = phone6;
    this.phone7 = phone7;
    this.phone8 = phone8;
    this.phone9 = phone9;
    this.rlModule3 = rlModule3;
    this.tvScan10 = tvScan10;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Abstract, so this class alone never changes mModel; how a new model reaches the views depends
   * on the concrete subclass.
   */
  public abstract void setModel(@Nullable MinePosterModel model);

  @Nullable
  public MinePosterModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutPosterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which returns the component set
    // app-wide through setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_poster_mine and adds it to root only when attachToRoot is
    // true; the cast holds because that layout id maps to this binding type.
    return ViewDataBinding.<LayoutPosterMineBinding>inflateInternal(inflater, R.layout.layout_poster_mine, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPosterMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPosterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false yields a detached view whose root layout
    // parameters are ignored until the caller adds it to a parent.
    return ViewDataBinding.<LayoutPosterMineBinding>inflateInternal(inflater, R.layout.layout_poster_mine, null, false, component);
  }

  @NonNull
  public static LayoutPosterMineBinding bind(@NonNull View view) {
    // The view must be the root of a layout_poster_mine inflation, because bind looks up the
    // binding for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPosterMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for layout_poster_mine is this type; a view from
    // another layout does not produce one.
    return (LayoutPosterMineBinding)bind(component, view, R.layout.layout_poster_mine);
  }
}
