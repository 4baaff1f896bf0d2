/*
 * Binds the thirty-three required child views of the activity_course_comment layout and its
 * LinearLayout root to final public fields. These mix platform widgets, AndroidX containers and
 * app types such as FaceRelativeLayout, RecordButton and PlaceHolderLayout. inflate turns the
 * layout resource into a view tree and passes its root to bind, and bind also serves trees
 * inflated elsewhere. bind resolves children one by one in field order and jumps to the error path
 * at the first miss. It builds the holder only when every lookup returned a view, so the order of
 * the ids decides which miss gets reported.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.soft.android.Record.RecordButton;
import com.dalvedor.soft.android.chat.FaceRelativeLayout;
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field has exactly the name of its type. Where the bare name appears as an expression
   * inside this class it means this field, and in a declaration it means the type.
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
  public final Button btnSend;

  @NonNull
  public final EditText etSendmessage;

  @NonNull
  public final FrameLayout flChatEmoji;

  @NonNull
  public final FrameLayout flChatInput;

  @NonNull
  public final FrameLayout flChatSend;

  /**
   * Declared as LinearLayout, so the view with iv_image must be a LinearLayout or the assignment
   * in bind throws ClassCastException. ll_facechoose is likewise held to RelativeLayout.
   */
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
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout keybordRl;

  @NonNull
  public final LinearLayout llCommentStart;

  @NonNull
  public final RelativeLayout llFacechoose;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * PlaceHolderLayout comes from the imported
   * com.dalvedor.soft.android.dalvedorCollege.view.widget package, and the lookup in bind casts to
   * it like any other widget.
   */
  @NonNull
  public final PlaceHolderLayout pvEmpty;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final LinearLayout rlAddSend;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentStart;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class carrying view_bottom satisfies the lookup; the same
   * holds for viewTop.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager vpContains;

  /**
   * Private, so only bind creates instances, and only after all thirty-three lookups succeed. Many
   * neighbouring parameters share a type (five ImageViews, five TextViews, three FrameLayouts), so
   * the call at the end of bind must keep this exact order, because a swap would still compile.
   */
  private ActivityCourseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FaceRelativeLayout FaceRelativeLayout, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnEmojiKeybord, @NonNull ImageButton btnFace, @NonNull Button btnSend,
      @NonNull EditText etSendmessage, @NonNull FrameLayout flChatEmoji,
      @NonNull FrameLayout flChatInput, @NonNull FrameLayout flChatSend,
      @NonNull LinearLayout ivImage, @NonNull ImageView ivSendMoreImage,
      @NonNull ImageView ivSendMoreNew, @NonNull ImageView ivSendMoreRent,
      @NonNull ImageView ivSendMoreSecond, @NonNull ImageView ivSendMoreTakephoto,
      @NonNull ImageView ivUserPhoto, @NonNull RelativeLayout keybordRl,
      @NonNull LinearLayout llCommentStart, @NonNull RelativeLayout llFacechoose,
      @NonNull NestedScrollView nsvContainer, @NonNull PlaceHolderLayout pvEmpty,
      @NonNull RecordButton recordButton, @NonNull LinearLayout rlAddSend,
      @NonNull LinearLayout rlInput, @NonNull RecyclerView rvComments,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCommentStart, @NonNull TextView tvPlayNum,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull View viewBottom,
      @NonNull View viewTop, @NonNull ViewPager vpContains) {
    this.rootView = rootView;
    this.FaceRelativeLayout = FaceRelativeLayout;
    this.btnAdd = btnAdd;
    this.btnEmojiKeybord = btnEmojiKeybord;
    this.btnFace = btnFace;
    this.btnSend = btnSend;
    this.etSendmessage = etSendmessage;
    this.flChatEmoji = flChatEmoji;
    this.flChatInput = flChatInput;
    this.flChatSend = flChatSend;
    this.ivImage = ivImage;
    this.ivSendMoreImage = ivSendMoreImage;
    this.ivSendMoreNew = ivSendMoreNew;
    this.ivSendMoreRent = ivSendMoreRent;
    this.ivSendMoreSecond = ivSendMoreSecond;
    this.ivSendMoreTakephoto = ivSendMoreTakephoto;
    this.ivUserPhoto = ivUserPhoto;
    this.keybordRl = keybordRl;
    this.llCommentStart = llCommentStart;
    this.llFacechoose = llFacechoose;
    this.nsvContainer = nsvContainer;
    this.pvEmpty = pvEmpty;
    this.recordButton = recordButton;
    this.rlAddSend = rlAddSend;
    this.rlInput = rlInput;
    this.rvComments = rvComments;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentStart = tvCommentStart;
    this.tvPlayNum = tvPlayNum;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.vpContains = vpContains;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the following step.
    View root = inflater.inflate(R.layout.activity_course_comment, parent, false);
    // A true value with a null parent fails at addView, while false leaves attaching to the
    // caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Every step assigns id before calling findViewById, so a break reports the view just sought.
    // Moving an assignment below its lookup would name the previous view instead.
    missingId: {
      // FaceRelativeLayout is checked first, so when several views are missing, only this one's
      // name reaches the message.
      id = R.id.FaceRelativeLayout;
      FaceRelativeLayout FaceRelativeLayout = rootView.findViewById(id);
      if (FaceRelativeLayout == null) {
        break missingId;
      }

      // btn_add comes from com.dalvedor.soft.android.Presentation.R rather than this package's R;
      // findViewById only compares the int value.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_add;
      ImageButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_emoji_keybord;
      ImageButton btnEmojiKeybord = rootView.findViewById(id);
      if (btnEmojiKeybord == null) {
        break missingId;
      }

      id = R.id.btn_face;
      ImageButton btnFace = rootView.findViewById(id);
      if (btnFace == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      EditText etSendmessage = rootView.findViewById(id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.fl_chat_emoji;
      FrameLayout flChatEmoji = rootView.findViewById(id);
      if (flChatEmoji == null) {
        break missingId;
      }

      id = R.id.fl_chat_input;
      FrameLayout flChatInput = rootView.findViewById(id);
      if (flChatInput == null) {
        break missingId;
      }

      id = R.id.fl_chat_send;
      FrameLayout flChatSend = rootView.findViewById(id);
      if (flChatSend == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic findViewById casts to LinearLayout on assignment, so a wrong widget class
      // fails with ClassCastException rather than taking the missingId exit.
      LinearLayout ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_send_more_image;
      ImageView ivSendMoreImage = rootView.findViewById(id);
      if (ivSendMoreImage == null) {
        break missingId;
      }

      id = R.id.iv_send_more_new;
      ImageView ivSendMoreNew = rootView.findViewById(id);
      if (ivSendMoreNew == null) {
        break missingId;
      }

      id = R.id.iv_send_more_rent;
      ImageView ivSendMoreRent = rootView.findViewById(id);
      if (ivSendMoreRent == null) {
        break missingId;
      }

      id = R.id.iv_send_more_second;
      ImageView ivSendMoreSecond = rootView.findViewById(id);
      if (ivSendMoreSecond == null) {
        break missingId;
      }

      id = R.id.iv_send_more_takephoto;
      ImageView ivSendMoreTakephoto = rootView.findViewById(id);
      if (ivSendMoreTakephoto == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.keybord_rl;
      RelativeLayout keybordRl = rootView.findViewById(id);
      if (keybordRl == null) {
        break missingId;
      }

      id = R.id.ll_comment_start;
      LinearLayout llCommentStart = rootView.findViewById(id);
      if (llCommentStart == null) {
        break missingId;
      }

      id = R.id.ll_facechoose;
      RelativeLayout llFacechoose = rootView.findViewById(id);
      if (llFacechoose == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.pv_empty;
      PlaceHolderLayout pvEmpty = rootView.findViewById(id);
      if (pvEmpty == null) {
        break missingId;
      }

      id = R.id.record_button;
      // RecordButton is imported from com.dalvedor.soft.android.Record; like every lookup here, it
      // must be a descendant of rootView or rootView itself.
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rl_add_send;
      LinearLayout rlAddSend = rootView.findViewById(id);
      if (rlAddSend == null) {
        break missingId;
      }

      id = R.id.rl_input;
      LinearLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_start;
      TextView tvCommentStart = rootView.findViewById(id);
      if (tvCommentStart == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = rootView.findViewById(id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      // tv_title is the one id in this method read from com.dalvedor.dynamic.R; the others come
      // from this package's R or com.dalvedor.soft.android.Presentation.R.
      id = com.dalvedor.dynamic.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Because the target type is View, this lookup can only fail by absence, never by class.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vp_contains;
      ViewPager vpContains = rootView.findViewById(id);
      if (vpContains == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The arguments follow the constructor's
      // order, and the cast makes a root that is not a LinearLayout throw ClassCastException here.
      return new ActivityCourseCommentBinding((LinearLayout) rootView, FaceRelativeLayout, btnAdd,
          btnEmojiKeybord, btnFace, btnSend, etSendmessage, flChatEmoji, flChatInput, flChatSend,
          ivImage, ivSendMoreImage, ivSendMoreNew, ivSendMoreRent, ivSendMoreSecond,
          ivSendMoreTakephoto, ivUserPhoto, keybordRl, llCommentStart, llFacechoose, nsvContainer,
          pvEmpty, recordButton, rlAddSend, rlInput, rvComments, tvCommentNum, tvCommentStart,
          tvPlayNum, tvPublish, tvTitle, viewBottom, viewTop, vpContains);
    }
    // Example: if every view up to tv_play_num is found but tv_publish is missing, id holds the
    // tv_publish value from com.dalvedor.soft.android.Presentation.R. The remaining views are
    // never looked up, and the message names only tv_publish in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, so a caller can tell
    // which view failed only from this message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
