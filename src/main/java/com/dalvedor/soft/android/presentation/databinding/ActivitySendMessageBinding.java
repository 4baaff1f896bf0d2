/*
 * Binds the activity_send_message layout to typed fields. inflate builds the tree from the layout
 * and passes it to bind, which fetches a send Button, a content EditText, a TitleBar and a
 * contacts-name TextView by id. If any of them is missing, bind throws NullPointerException naming
 * the first absent id. The root must be a LinearLayout and is returned by getRoot.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivitySendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtSendContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContactsName;

  /**
   * Private, so every instance is built by bind once all four views have been found.
   */
  private ActivitySendMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtSendContent, @NonNull TitleBar titleBar,
      @NonNull TextView tvContactsName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtSendContent = edtSendContent;
    this.titleBar = titleBar;
    this.tvContactsName = tvContactsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The send button, content field and contacts name resolve through the imported R, while the
      // title bar below does not.
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_send_content;
      EditText edtSendContent = rootView.findViewById(id);
      if (edtSendContent == null) {
        break missingId;
      }

      // The title bar id resolves through com.dalvedor.optimize.R rather than this module's R. The
      // TitleBar in the layout must use that id or binding fails here.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name;
      TextView tvContactsName = rootView.findViewById(id);
      if (tvContactsName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivitySendMessageBinding((LinearLayout) rootView, btnSend, edtSendContent,
          titleBar, tvContactsName);
    }
    // For example, if tv_contacts_name is absent, the first three lookups succeed, id keeps
    // tv_contacts_name's value, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
