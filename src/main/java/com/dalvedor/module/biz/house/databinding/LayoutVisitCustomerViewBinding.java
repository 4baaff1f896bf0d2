/*
 * Holds direct references to the fifteen views with ids in the layout_visit_customer_view layout,
 * whose root is a LinearLayout, so callers read fields instead of searching the view tree. Both
 * inflate overloads inflate the layout and hand its root to bind, which finds each child view by
 * id in a fixed order and passes them all to the private constructor. bind can also be called on
 * its own for a tree that was inflated elsewhere. All fields are final and set once, so an
 * instance describes only the one view tree it was built from.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutVisitCustomerViewBinding implements ViewBinding {
  /**
   * The layout's top view: the same object that was passed to bind, cast to LinearLayout, and
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDemandName;

  @NonNull
  public final EditText etDemandPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDemandInfo;

  @NonNull
  public final LinearLayout llDemandName;

  @NonNull
  public final LinearLayout llDemandPhone;

  @NonNull
  public final LinearLayout llVisitDemand;

  @NonNull
  public final RadioButton rbFree;

  @NonNull
  public final RadioButton rbHave;

  @NonNull
  public final RadioGroup rgManager;

  @NonNull
  public final TextView tvDemandInfo;

  @NonNull
  public final TextView tvVisitCustomer;

  /**
   * view, view2 and viewManager are typed only as View, so callers need a cast to use any
   * widget-specific methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewManager;

  /**
   * Private so that instances come only from bind, which creates one only after every argument has
   * been found non-null.
   */
  private LayoutVisitCustomerViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDemandName, @NonNull EditText etDemandPhone,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llDemandInfo,
      @NonNull LinearLayout llDemandName, @NonNull LinearLayout llDemandPhone,
      @NonNull LinearLayout llVisitDemand, @NonNull RadioButton rbFree,
      @NonNull RadioButton rbHave, @NonNull RadioGroup rgManager,
      @NonNull TextView tvDemandInfo, @NonNull TextView tvVisitCustomer, @NonNull View view,
      @NonNull View view2, @NonNull View viewManager) {
    this.rootView = rootView;
    this.etDemandName = etDemandName;
    this.etDemandPhone = etDemandPhone;
    this.ivArrow = ivArrow;
    this.llDemandInfo = llDemandInfo;
    this.llDemandName = llDemandName;
    this.llDemandPhone = llDemandPhone;
    this.llVisitDemand = llVisitDemand;
    this.rbFree = rbFree;
    this.rbHave = rbHave;
    this.rgManager = rgManager;
    this.tvDemandInfo = tvDemandInfo;
    this.tvVisitCustomer = tvVisitCustomer;
    this.view = view;
    this.view2 = view2;
    this.viewManager = viewManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params for, and the root is attached nowhere.
   */
  @NonNull
  public static LayoutVisitCustomerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static LayoutVisitCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false), so it returns the layout root
    // rather than the parent, which bind needs. The parent is passed only so the root's layout
    // params are built for that container, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_visit_customer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be the root of this
   * layout or an ancestor that contains all fifteen ids.
   */
  @NonNull
  public static LayoutVisitCustomerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if etDemandName is found and etDemandPhone is not, id
    // is left as R.id.etDemandPhone and the exception names that id.
    missingId: {
      id = R.id.etDemandName;
      EditText etDemandName = rootView.findViewById(id);
      if (etDemandName == null) {
        break missingId;
      }

      id = R.id.etDemandPhone;
      EditText etDemandPhone = rootView.findViewById(id);
      if (etDemandPhone == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llDemandInfo;
      LinearLayout llDemandInfo = rootView.findViewById(id);
      if (llDemandInfo == null) {
        break missingId;
      }

      id = R.id.llDemandName;
      LinearLayout llDemandName = rootView.findViewById(id);
      if (llDemandName == null) {
        break missingId;
      }

      id = R.id.llDemandPhone;
      LinearLayout llDemandPhone = rootView.findViewById(id);
      if (llDemandPhone == null) {
        break missingId;
      }

      id = R.id.llVisitDemand;
      LinearLayout llVisitDemand = rootView.findViewById(id);
      if (llVisitDemand == null) {
        break missingId;
      }

      id = R.id.rbFree;
      RadioButton rbFree = rootView.findViewById(id);
      if (rbFree == null) {
        break missingId;
      }

      id = R.id.rbHave;
      RadioButton rbHave = rootView.findViewById(id);
      if (rbHave == null) {
        break missingId;
      }

      id = R.id.rgManager;
      RadioGroup rgManager = rootView.findViewById(id);
      if (rgManager == null) {
        break missingId;
      }

      id = R.id.tvDemandInfo;
      TextView tvDemandInfo = rootView.findViewById(id);
      if (tvDemandInfo == null) {
        break missingId;
      }

      id = R.id.tvVisitCustomer;
      TextView tvVisitCustomer = rootView.findViewById(id);
      if (tvVisitCustomer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewManager;
      View viewManager = rootView.findViewById(id);
      if (viewManager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutVisitCustomerViewBinding((LinearLayout) rootView, etDemandName,
          etDemandPhone, ivArrow, llDemandInfo, llDemandName, llDemandPhone, llVisitDemand, rbFree,
          rbHave, rgManager, tvDemandInfo, tvVisitCustomer, view, view2, viewManager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here rather than producing a binding with a null field, so the @NonNull
    // fields hold for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
