/*
 * Maps a contact-row layout whose root is a ConstraintLayout onto typed references for a check
 * box, an image view, a text view and a plain View. The inflate methods inflate the layout and
 * hand the root to bind, which can also bind a root inflated elsewhere. bind checks all four ids
 * in a fixed order before calling the private constructor, so a returned object never holds a null
 * child. The object keeps no state beyond these final references.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemEmailContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox mCbContact;

  @NonNull
  public final ImageView mIvContact;

  @NonNull
  public final TextView mTvContact;

  /**
   * Plain View type: the layout may place any view class under this id, and callers reach only the
   * View API without a cast.
   */
  @NonNull
  public final View view;

  private ModuleMessageItemEmailContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox mCbContact, @NonNull ImageView mIvContact, @NonNull TextView mTvContact,
      @NonNull View view) {
    this.rootView = rootView;
    this.mCbContact = mCbContact;
    this.mIvContact = mIvContact;
    this.mTvContact = mTvContact;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemEmailContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root gets no LayoutParams from its layout_ attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemEmailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; attachToRoot is false so the returned view is the row
    // root itself.
    View root = inflater.inflate(R.layout.module_message_item_email_contact, parent, false);
    // Adding by hand needs a non-null parent; passing true with null throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemEmailContactBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, a layout lacking mTvContact passes the check box and image lookups, breaks at
    // the third, and the message names mTvContact.
    missingId: {
      id = R.id.mCbContact;
      // The CheckBox type is inferred from the assignment, so a different widget under this id
      // throws ClassCastException rather than being reported as missing.
      CheckBox mCbContact = rootView.findViewById(id);
      if (mCbContact == null) {
        break missingId;
      }

      id = R.id.mIvContact;
      ImageView mIvContact = rootView.findViewById(id);
      if (mIvContact == null) {
        break missingId;
      }

      id = R.id.mTvContact;
      TextView mTvContact = rootView.findViewById(id);
      if (mTvContact == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws after all lookups
      // succeeded.
      return new ModuleMessageItemEmailContactBinding((ConstraintLayout) rootView, mCbContact,
          mIvContact, mTvContact, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
