/*
 * Wraps the chat input layout custom_facerelativelayout, whose root is a FaceRelativeLayout, and
 * exposes each required child as a final public field so callers skip repeated findViewById calls.
 * Both inflate overloads end in bind, which looks up twenty-five children by id in a fixed order
 * and hands them, with the root, to the private constructor. The FaceRelativeLayout field and the
 * root returned by getRoot are one object, because bind passes the cast root for both. A missing
 * child makes bind throw a NullPointerException that names its resource, so a binding with null
 * fields is never built.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Record.RecordButton;
import com.dalvedor.soft.android.chat.FaceRelativeLayout;
import com.dalvedor.soft.android.presentation.R;

public final class CustomFacerelativelayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FaceRelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final FaceRelativeLayout rootView;

  /**
   * Not a child lookup: bind casts the root view and passes it here as well as to rootView, so
   * this field and getRoot() refer to the same instance.
   */
  @NonNull
  public final FaceRelativeLayout FaceRelativeLayout;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnEmojiKeybord;

  @NonNull
  public final ImageButton btnFace;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRecordKeybord;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etSendmessage;

  @NonNull
  public final FrameLayout flChatEmoji;

  @NonNull
  public final FrameLayout flChatInput;

  @NonNull
  public final FrameLayout flChatRecord;

  @NonNull
  public final FrameLayout flChatSend;

  @NonNull
  public final LinearLayout ivImage;

  @NonNull
  public final ImageView ivSendMoreImage;

  @NonNull
  public final ImageView ivSendMoreNew;

  @NonNull
  public final ImageView ivSendMoreRent;

  @NonNull
  public final ImageView ivSendMoreSecond;

  @NonNull
  public final ImageView ivSendMoreTakephoto;

  @NonNull
  public final RelativeLayout keybordRl;

  @NonNull
  public final RelativeLayout llFacechoose;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final LinearLayout rlAddSend;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager vpContains;

  /**
   * Private so that bind is the only way in, which guarantees every field was checked non-null
   * first; the parameter order must match the argument order in bind exactly, since many
   * neighbours share a type and a swap would still compile.
   */
  private CustomFacerelativelayoutBinding(@NonNull FaceRelativeLayout rootView,
      @NonNull FaceRelativeLayout FaceRelativeLayout, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnEmojiKeybord, @NonNull ImageButton btnFace,
      @NonNull ImageButton btnRecord, @NonNull ImageButton btnRecordKeybord, @NonNull Button btnSend,
      @NonNull EditText etSendmessage, @NonNull FrameLayout flChatEmoji,
      @NonNull FrameLayout flChatInput, @NonNull FrameLayout flChatRecord,
      @NonNull FrameLayout flChatSend, @NonNull LinearLayout ivImage,
      @NonNull ImageView ivSendMoreImage, @NonNull ImageView ivSendMoreNew,
      @NonNull ImageView ivSendMoreRent, @NonNull ImageView ivSendMoreSecond,
      @NonNull ImageView ivSendMoreTakephoto, @NonNull RelativeLayout keybordRl,
      @NonNull RelativeLayout llFacechoose, @NonNull RecordButton recordButton,
      @NonNull LinearLayout rlAddSend, @NonNull LinearLayout rlInput, @NonNull View viewBottom,
      @NonNull View viewTop, @NonNull ViewPager vpContains) {
    this.rootView = rootView;
    this.FaceRelativeLayout = FaceRelativeLayout;
    this.btnAdd = btnAdd;
    this.btnEmojiKeybord = btnEmojiKeybord;
    this.btnFace = btnFace;
    this.btnRecord = btnRecord;
    this.btnRecordKeybord = btnRecordKeybord;
    this.btnSend = btnSend;
    this.etSendmessage = etSendmessage;
    this.flChatEmoji = flChatEmoji;
    this.flChatInput = flChatInput;
    this.flChatRecord = flChatRecord;
    this.flChatSend = flChatSend;
    this.ivImage = ivImage;
    this.ivSendMoreImage = ivSendMoreImage;
    this.ivSendMoreNew = ivSendMoreNew;
    this.ivSendMoreRent = ivSendMoreRent;
    this.ivSendMoreSecond = ivSendMoreSecond;
    this.ivSendMoreTakephoto = ivSendMoreTakephoto;
    this.keybordRl = keybordRl;
    this.llFacechoose = llFacechoose;
    this.recordButton = recordButton;
    this.rlAddSend = rlAddSend;
    this.rlInput = rlInput;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.vpContains = vpContains;
  }

  /**
   * Returns the view the binding was built on, which callers hand to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public FaceRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root are not turned into
   * container-specific LayoutParams; the caller must attach the returned root itself.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so the root gets LayoutParams generated
   * by that parent, then adds it only when asked; with attachToParent true the parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_facerelativelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from the matching layout; the root must be a
   * FaceRelativeLayout, otherwise the cast below throws a ClassCastException before any child is
   * looked up.
   */
  @NonNull
  public static CustomFacerelativelayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    FaceRelativeLayout FaceRelativeLayout_ = (FaceRelativeLayout) rootView;

    // Holds the id of the lookup in progress; it is assigned before each findViewById so that
    // after a break it still names the view that came back null.
    int id;
    missingId: {
      // The id recorded and the id searched are the same fully qualified constant, so a failure
      // here still reports the id that was actually looked up.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_add;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries this id; a view with the id but another class would fail the implicit cast to
      // ImageButton.
      ImageButton btnAdd = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_emoji_keybord;
      ImageButton btnEmojiKeybord = rootView.findViewById(R.id.btn_emoji_keybord);
      if (btnEmojiKeybord == null) {
        break missingId;
      }

      id = R.id.btn_face;
      ImageButton btnFace = rootView.findViewById(R.id.btn_face);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageButton btnRecord = rootView.findViewById(R.id.btn_record);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_keybord;
      ImageButton btnRecordKeybord = rootView.findViewById(R.id.btn_record_keybord);
      if (btnRecordKeybord == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      EditText etSendmessage = rootView.findViewById(R.id.et_sendmessage);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.fl_chat_emoji;
      FrameLayout flChatEmoji = rootView.findViewById(R.id.fl_chat_emoji);
      if (flChatEmoji == null) {
        break missingId;
      }

      id = R.id.fl_chat_input;
      FrameLayout flChatInput = rootView.findViewById(R.id.fl_chat_input);
      if (flChatInput == null) {
        break missingId;
      }

      id = R.id.fl_chat_record;
      FrameLayout flChatRecord = rootView.findViewById(R.id.fl_chat_record);
      if (flChatRecord == null) {
        break missingId;
      }

      id = R.id.fl_chat_send;
      FrameLayout flChatSend = rootView.findViewById(R.id.fl_chat_send);
      if (flChatSend == null) {
        break missingId;
      }

      id = R.id.iv_image;
      LinearLayout ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_send_more_image;
      ImageView ivSendMoreImage = rootView.findViewById(R.id.iv_send_more_image);
      if (ivSendMoreImage == null) {
        break missingId;
      }

      id = R.id.iv_send_more_new;
      ImageView ivSendMoreNew = rootView.findViewById(R.id.iv_send_more_new);
      if (ivSendMoreNew == null) {
        break missingId;
      }

      id = R.id.iv_send_more_rent;
      ImageView ivSendMoreRent = rootView.findViewById(R.id.iv_send_more_rent);
      if (ivSendMoreRent == null) {
        break missingId;
      }

      id = R.id.iv_send_more_second;
      ImageView ivSendMoreSecond = rootView.findViewById(R.id.iv_send_more_second);
      if (ivSendMoreSecond == null) {
        break missingId;
      }

      id = R.id.iv_send_more_takephoto;
      ImageView ivSendMoreTakephoto = rootView.findViewById(R.id.iv_send_more_takephoto);
      if (ivSendMoreTakephoto == null) {
        break missingId;
      }

      id = R.id.keybord_rl;
      RelativeLayout keybordRl = rootView.findViewById(R.id.keybord_rl);
      if (keybordRl == null) {
        break missingId;
      }

      id = R.id.ll_facechoose;
      RelativeLayout llFacechoose = rootView.findViewById(R.id.ll_facechoose);
      if (llFacechoose == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = rootView.findViewById(R.id.record_button);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rl_add_send;
      LinearLayout rlAddSend = rootView.findViewById(R.id.rl_add_send);
      if (rlAddSend == null) {
        break missingId;
      }

      id = R.id.rl_input;
      LinearLayout rlInput = rootView.findViewById(R.id.rl_input);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp_contains;
      ViewPager vpContains = rootView.findViewById(R.id.vp_contains);
      if (vpContains == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; rootView is cast again for
      // the rootView parameter, so both root fields end up holding the same FaceRelativeLayout.
      return new CustomFacerelativelayoutBinding((FaceRelativeLayout) rootView,
          FaceRelativeLayout_, btnAdd, btnEmojiKeybord, btnFace, btnRecord, btnRecordKeybord,
          btnSend, etSendmessage, flChatEmoji, flChatInput, flChatRecord, flChatSend, ivImage,
          ivSendMoreImage, ivSendMoreNew, ivSendMoreRent, ivSendMoreSecond, ivSendMoreTakephoto,
          keybordRl, llFacechoose, recordButton, rlAddSend, rlInput, viewBottom, viewTop,
          vpContains);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so if btn_send
    // alone were absent the message would end in a name of the form package:id/btn_send; every
    // later lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
