/*
 * Shows one course's comments and lets the user post a new one. Intent extras give the title,
 * counts and course id; the presenter is asked for the comments and answers through the
 * ICommentView callbacks, which fill the list adapter or the empty placeholder. The bottom shows
 * either a start-comment bar or the emoji and text input bar. Clicks, touches, the back key and a
 * window layout listener that detects the keyboard showing or hiding switch between the two, with
 * startComment and the face-click state deciding when to collapse. A successful post is added at
 * the top locally, and the current count goes back as the activity result.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.comment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvedor.dynamic.R;
import com.dalvedor.module.biz.message.microChat.utils.FaceConversionUtil;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.module.sdk.utils.ChatLinkMovementMethod;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.HyperlinkUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Record.RecordButton;
import com.dalvedor.soft.android.Utility.PhoneUtil;
import com.dalvedor.soft.android.chat.FaceRelativeLayout;
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCommentsEntity;
import com.dalvedor.soft.android.dalvedorCollege.presenter.comment.CommentPresenter;
import com.dalvedor.soft.android.dalvedorCollege.presenter.comment.ICommentPresenter;
import com.dalvedor.soft.android.dalvedorCollege.view.comment.ICommentView;
import com.dalvedor.soft.android.dalvedorCollege.view.widget.PlaceHolderLayout;
import com.tortalor.android.imageloadercore.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class CommentActivity extends BaseLazyActivity implements ICommentView, View.OnTouchListener {

    private String TAG = "CommentActivity";
    TextView tvTitle;
    TextView tvPlayNum;
    TextView tvCommentNum;
    RecyclerView rvComments;
    PlaceHolderLayout pvEmpty;
    View viewTop;
    View viewBottom;
    ImageButton btnFace;
    ImageButton btnEmojiKeybord;
    FrameLayout flChatEmoji;
    ImageButton btnRecord;
    ImageButton btnRecordKeybord;
    FrameLayout flChatRecord;
    EditText etSendmessage;
    RelativeLayout keybordRl;
    RecordButton recordButton;
    FrameLayout flChatInput;
    ImageButton btnAdd;
    Button btnSend;
    FrameLayout flChatSend;
    LinearLayout rlInput;
    ViewPager vpContains;
    LinearLayout ivImage;
    RelativeLayout llFacechoose;
    ImageView ivSendMoreImage;
    ImageView ivSendMoreTakephoto;
    ImageView ivSendMoreSecond;
    ImageView ivSendMoreRent;
    ImageView ivSendMoreNew;
    LinearLayout rlAddSend;
    FaceRelativeLayout FaceRelativeLayout;
    LinearLayout llCommentStart;
    ImageView ivUserPhoto;
    NestedScrollView nsvContainer;
    View viewStatus;
    ImageView ivLeft;
    TextView title;
    ImageView ivCalendarShow;
    ImageView ivRight;
    ConstraintLayout header;
    View viewDivier;

    /**
     * Shows and hides the soft keyboard for the comment input inside FaceRelativeLayout.
     */
    private InputMethodManager imm;

    /**
     * Kept as text from the intent; commentResult parses it with Integer.parseInt, so it must hold
     * a decimal integer when a post succeeds.
     */
    private String courseId;
    private String userPhotoPath;
    /**
     * Built over the same list object as comments, so clearing, adding or inserting into comments
     * and then notifying the adapter is how rows change.
     */
    private CommentAdapter commentAdapter;
    private ArrayList<CourseCommentsEntity> comments;
    /**
     * Created with this activity as its view, so every answer comes back through onError,
     * getCourseComments, commentResult or getSimpleInfo.
     */
    private ICommentPresenter commentPrsenter;
    /**
     * Shown just before a publish request and dismissed in commentResult, whatever the result.
     */
    private DalvedorLoadingDialog loadingDialog;
    private boolean startComment;
    /**
     * Runs the bar changes from the layout listener 10 ms after the layout pass, on the thread
     * that created it in initView.
     */
    private Handler handler;

    /**
     * Sent back as an int "commentCount" extra on back. It is set from the launch extra, from
     * getSimpleInfo, from the loaded list size, and from the list size after a post.
     */
    private int commentNum; //评论数

    /**
     * Filled once by isNavigationBarShow; the layout listener uses the height as the largest gap
     * between the window bottom and the visible frame that still means the keyboard is hidden.
     */
    private boolean isNavigationBarShow = false;
    private int navigationBarHeight = 0;


    /**进入评论*/
    public static void enterActivity(Context context, String title, String commentNum, String playNum, String courseId){
        // Every extra is a String. initData parses "commentCount" as an integer, so the caller
        // must pass a decimal number there, for example "12".
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("commentCount", commentNum);
        intent.putExtra("playCount",playNum);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    /**进入评论*/
    public static void enterActivityForResult(Activity activity, String title, String commentNum, String playNum, String courseId, int requestCode){
        // Same extras as enterActivity; the result intent carries "commentCount" back as an int,
        // not as the String passed in here.
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("commentCount", commentNum);
        intent.putExtra("playCount",playNum);
        intent.putExtra("courseId", courseId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Views are looked up from the layout returned by getLayoutId; the ids come from two
        // different R classes, so each must exist in that layout or the later calls on the view
        // will fail.
        tvTitle = findViewById(R.id.tv_title);
        tvPlayNum = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_play_num);
        tvCommentNum = findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_comment_num);
        rvComments = findViewById(com.dalvedor.soft.android.Presentation.R.id.rv_comments);
        pvEmpty = findViewById(com.dalvedor.soft.android.Presentation.R.id.pv_empty);
        viewTop = findViewById(com.dalvedor.soft.android.Presentation.R.id.view_top);
        viewBottom = findViewById(com.dalvedor.soft.android.Presentation.R.id.view_bottom);
        btnFace = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_face);
        btnEmojiKeybord = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_emoji_keybord);
        flChatEmoji = findViewById(com.dalvedor.soft.android.Presentation.R.id.fl_chat_emoji);
        btnRecord = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_record);
        btnRecordKeybord = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_record_keybord);
        flChatRecord = findViewById(com.dalvedor.soft.android.Presentation.R.id.fl_chat_record);
        etSendmessage = findViewById(com.dalvedor.soft.android.Presentation.R.id.et_sendmessage);
        keybordRl = findViewById(com.dalvedor.soft.android.Presentation.R.id.keybord_rl);
        recordButton = findViewById(com.dalvedor.soft.android.Presentation.R.id.record_button);
        flChatInput = findViewById(com.dalvedor.soft.android.Presentation.R.id.fl_chat_input);
        btnAdd = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_add);
        btnSend = findViewById(com.dalvedor.soft.android.Presentation.R.id.btn_send);
        flChatSend = findViewById(com.dalvedor.soft.android.Presentation.R.id.fl_chat_send);
        rlInput = findViewById(com.dalvedor.soft.android.Presentation.R.id.rl_input);
        vpContains = findViewById(com.dalvedor.soft.android.Presentation.R.id.vp_contains);
        ivImage = findViewById(R.id.iv_image);
        llFacechoose = findViewById(com.dalvedor.soft.android.Presentation.R.id.ll_facechoose);
        ivSendMoreImage = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_image);
        ivSendMoreTakephoto = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_takephoto);
        ivSendMoreSecond = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_second);
        ivSendMoreRent = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_rent);
        ivSendMoreNew = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_send_more_new);
        rlAddSend = findViewById(com.dalvedor.soft.android.Presentation.R.id.rl_add_send);
        FaceRelativeLayout = findViewById(com.dalvedor.soft.android.Presentation.R.id.FaceRelativeLayout);
        llCommentStart = findViewById(com.dalvedor.soft.android.Presentation.R.id.ll_comment_start);
        ivUserPhoto = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_user_photo);
        nsvContainer = findViewById(com.dalvedor.soft.android.Presentation.R.id.nsv_container);
        viewStatus = findViewById(com.dalvedor.soft.android.Presentation.R.id.view_status);
        ivLeft = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_left);
        title = findViewById(androidx.media.R.id.title);
        ivCalendarShow = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_calendar_show);
        ivRight = findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_right);
        header = findViewById(R.id.header);
        viewDivier = findViewById(com.dalvedor.soft.android.Presentation.R.id.view_divier);
        // Created once here and reused for every publish.
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "提交中...");

        //评论
        findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_comment_start).setOnClickListener(v->{
            // While true, the decor layout listener in onResume does not hide the input bar; it is
            // cleared once the keyboard shows.
            startComment = true;
            // Swaps the start bar for the full input bar before bringing up the keyboard or the
            // emoji panel.
            llCommentStart.setVisibility(View.GONE);
            FaceRelativeLayout.setVisibility(View.VISIBLE);
            // If the emoji panel was the last input chosen, the emoji button is clicked to reopen
            // it; otherwise the keyboard is forced onto the text field.
            if(FaceRelativeLayout.isFaceClick()){
                FaceRelativeLayout.getIbEmoji().callOnClick();
            }else{
                imm.showSoftInput(FaceRelativeLayout.getEtSendMessage(), InputMethodManager.SHOW_FORCED);
            }
        });

        //发布评论
        findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_publish).setOnClickListener(v->{

            // The text is read when the button is tapped, before the network check runs, so later
            // edits do not change what gets checked and sent.
            String comment = FaceRelativeLayout.getEtSendMessage().getText().toString();

            PhoneUtil.checkNet(netStatus -> {
                // A negative status from checkNet is treated as no network, and nothing is sent.
                if (netStatus < 0){
                    ToastUtils.showWarnMsg(this,"网络异常，请检查您的网络");
                }else{
                    if(!TextUtils.isEmpty(comment)){

                        // The limit counts Java chars, so 100 plain letters pass while 101 are
                        // rejected, and characters outside the BMP count as two.
                        if(comment.length() > 100){
                            ToastUtils.showWarnMsg(this, "您输入的评论字数过多，请控制在100字以内");
                            return;
                        }
                        // The dialog stays up until the presenter calls commentResult.
                        loadingDialog.show();
                        commentPrsenter.publishComment(comment, courseId);
                    }else{
                        ToastUtils.showWarnMsg(this, "请输入您的评论");
                    }
                }
            });

        });

        //改变状态栏颜色为亮色
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // Dark status bar icons are turned on because the bar color is set to white on the line
        // above.
        StatusBarUtil.setStatusBarLightMode(this, true);
        // Must run before onResume registers the layout listener, which reads the two fields it
        // sets.
        isNavigationBarShow();
        header.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        ivCalendarShow.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        // The placeholder swaps between rvComments and its own image and text; getCourseComments
        // switches back to the list.
        pvEmpty.setDataView(rvComments);
        pvEmpty.setPlaceInfo(com.dalvedor.soft.android.Presentation.R.drawable.ic_empty_nocomment,"让全世界听见你的回应");

        // Must exist before initData runs, since initData asks it for comments at once.
        commentPrsenter = new CommentPresenter(this);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        comments = new ArrayList<>();
        handler = new Handler();
        // This address is loaded into ivUserPhoto below, and it is also stored on locally added comments.
        userPhotoPath = AvatarUtils.Companion.headImageUrl(Session.getPKUser());
        commentAdapter = new CommentAdapter(com.dalvedor.soft.android.Presentation.R.layout.item_course_comment, comments);
        // Paging is off because getCourseComments always replaces the whole list in one call.
        commentAdapter.setEnableLoadMore(false);
        rvComments.setNestedScrollingEnabled(false);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);
        title.setText("评论");
        // Starts cleared so the first layout pass can collapse the input bar into the start bar.
        startComment = false;
        ivLeft.setOnClickListener(v->{
            finish();
        });

        // The same address is stored on locally added comments, so the header avatar and new rows
        // show the same image.
        ImageLoader.getInstance().with(this)
                .load(userPhotoPath)
                .placeholder(R.drawable.icon_head_default)
                .circle()
                .error(R.drawable.icon_head_default)
                .into(ivUserPhoto);

        // When the list takes focus, both bottom bars are hidden and the keyboard is closed.
        rvComments.setOnFocusChangeListener((v,b)->{
            if(b){
                llCommentStart.setVisibility(View.GONE);
                FaceRelativeLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(FaceRelativeLayout.getEtSendMessage().getWindowToken(), 0);
            }
        });
    }

    /**
     * Compares the real screen height with the height given to the app; any difference is taken as
     * a navigation bar. For example, a real height of 2340 and an app height of 2214 give a shown
     * flag and a height of 126.
     */
    private void isNavigationBarShow(){
        //获取是否存在NavigationBar
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);

        isNavigationBarShow = realSize.y != size.y;
        navigationBarHeight = Math.abs(realSize.y - size.y);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each layout pass of the decor view checks whether the keyboard is up, by comparing the
        // view's bottom with the bottom of the visible window frame.
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)->{
            {
                Rect rec = new Rect();
                // The visible frame shrinks while the keyboard covers the window, so rec.bottom
                // moves up.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rec);

                Log.d(TAG, "onLayoutChange: bottom:" + bottom + ";oldBottom:" + oldBottom + ";bottom -rect.bottom:" + (bottom - rec.bottom) + ";isNavigationBarShow:" + isNavigationBarShow);
                // Without a navigation bar, only a gap of zero or less counts as keyboard hidden.
                if (!isNavigationBarShow){
                    navigationBarHeight = 0;
                }

                // Keyboard treated as hidden: with bottom 2340, rec.bottom 2214 and bar height
                // 126, the gap is 126, which is not above 126. With the keyboard up, rec.bottom of
                // 1400 gives 940 and the else branch runs. If either bottom is 0, the else branch
                // also runs.
                if (bottom != 0 && oldBottom != 0 && bottom - rec.bottom <= navigationBarHeight) {
                    Log.d(TAG, "onLayoutChange: " + FaceRelativeLayout.isFaceClick());
                    handler.postDelayed(()->{
                        // 未点击表情时才收起输入栏
                        if (!startComment && !FaceRelativeLayout.isFaceClick()) {
                            FaceRelativeLayout.setFaceClick(false);
                            FaceRelativeLayout.setVisibility(View.GONE);
                            llCommentStart.setVisibility(View.VISIBLE);
                            startComment = false;
                        }
                    }, 10);
                } else {
                    // Keyboard shown: keeps the input bar visible and ends the start flag set by
                    // the start-comment click.
                    handler.postDelayed(()->{
                        llCommentStart.setVisibility(View.GONE);
                        FaceRelativeLayout.setVisibility(View.VISIBLE);
                        startComment = false;
                    }, 10);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives null here. That is allowed for the text fields, but not for
        // commentCount, which is parsed below.
        String title = getIntent().getStringExtra("title");
        String commentCount = getIntent().getStringExtra("commentCount");
        String playCount = getIntent().getStringExtra("playCount");
        courseId = getIntent().getStringExtra("courseId");

        tvTitle.setText(title);
        // Throws NumberFormatException unless the extra is a decimal integer string.
        commentNum = Integer.parseInt(commentCount);
        tvCommentNum.setText(String.format(Locale.CHINA, "全部评论(%s)", commentCount));
        tvPlayNum.setText(String.format(Locale.CHINA, "%s次播放", playCount));

        // Relies on initView having created the presenter and the views. The answer arrives later
        // through the view callbacks.
        commentPrsenter.getCourseComments(courseId);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The or short-circuits, so hideMoreSendView runs only when hideFaceView returns
            // false. If either panel was closed, the press only collapses to the start bar and is
            // consumed, so the screen stays open.
            if (FaceRelativeLayout.hideFaceView() || FaceRelativeLayout.hideMoreSendView()) {
                FaceRelativeLayout.setVisibility(View.GONE);
                llCommentStart.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed(){
        Intent intent = new Intent();
        // Stored as an int. The caller reads the count shown when leaving, which a successful post
        // has already raised.
        intent.putExtra("commentCount", commentNum);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    @Override
    protected void initEvent() {

        // Routes the header back arrow through onBackPressed, so the comment count is set as the
        // result before the screen closes.
        ivLeft.setOnClickListener(v->{
            onBackPressed();
        });

        // Touching the placeholder, the list or the scroll container collapses the input bar.
        pvEmpty.setOnTouchListener(this);
        rvComments.setOnTouchListener(this);
        nsvContainer.setOnTouchListener(this);
    }

    @Override
    public void onError(int type, String msg) {

        // Code 1 shows the no-comment image with the given message, code 2 shows the no-network
        // image with it, and code 3 or any other code shows the no-network image with a fixed
        // retry message.
        switch (type){
            case 1://空数据
                pvEmpty.setPlaceInfo(com.dalvedor.soft.android.Presentation.R.drawable.ic_empty_nocomment,msg);
                break;
            case 2:
                pvEmpty.setPlaceInfo(com.dalvedor.soft.android.Presentation.R.drawable.ic_empty_nonet, msg);
                break;
            case 3:
            default:
                pvEmpty.setPlaceInfo(com.dalvedor.soft.android.Presentation.R.drawable.ic_empty_nonet, "获取评论出错，请重试");
                break;
        }

    }


    @Override
    public void getCourseComments(List<CourseCommentsEntity> courses) {

        // Replaces the contents in place instead of assigning a new list, so the adapter, which
        // holds this same list, sees the change.
        comments.clear();
        comments.addAll(courses);
        // Shows the loaded list size and keeps commentNum in step for the back result.
        commentNum = courses.size();
        tvCommentNum.setText(String.format(Locale.CHINA,"全部评论(%d)", courses.size()));
        commentAdapter.notifyDataSetChanged();
        pvEmpty.showDataView();

        // Sets a result as soon as data loads, so a finish that skips onBackPressed still returns
        // the loaded count.
        Intent intent = new Intent();
        intent.putExtra("commentCount", courses.size());
        setResult(RESULT_OK, intent);

    }

    @Override
    public void commentResult(String msg) {

        loadingDialog.dismiss();

        // An empty message means success; any other message is shown to the user.
        if(TextUtils.isEmpty(msg)){

            // Post succeeded: a custom toast is shown, then the new comment is built locally
            // instead of reloading the list.
            ToastUtils.showCustomToast(com.dalvedor.soft.android.Presentation.R.layout.dialog_comment);

            CourseCommentsEntity comment = new CourseCommentsEntity();
            // Reads the input field again, so the text must still be the posted text; it is
            // cleared only further down.
            comment.setCommentText(FaceRelativeLayout.getEtSendMessage().getText().toString());
            // Throws NumberFormatException if courseId is not a decimal integer.
            comment.setCourseID(Integer.parseInt(courseId));
            comment.setCreateTime(DateUtils.Companion.getTimeNow());
            comment.setUserName(Session.getUserName());
            comment.setPhotoPath(userPhotoPath);
            // A random UUID serves only as this local row's id until the list is next loaded.
            comment.setPKCourseComment(UUID.randomUUID()); //假造一个评论id
            // Inserted at position 0 so the newest comment shows first; notifyItemInserted(0)
            // animates just that row.
            comments.add(0, comment);
            commentAdapter.notifyItemInserted(0);

            FaceRelativeLayout.getEtSendMessage().setText("");

            // Recounted from the list, not incremented: 5 loaded comments become 6 after one post.
            commentNum = comments.size();
            tvCommentNum.setText(String.format(Locale.CHINA,"全部评论(%d)", commentNum));

        }else{
            ToastUtils.showWarnMsg(this, msg);
        }

    }

    @Override
    public void getSimpleInfo(String playNum, String commentNum, String title) {
        // Each value is applied only when non-empty, so a partial answer leaves the other fields
        // as they were.
        if(!TextUtils.isEmpty(playNum)){
            tvPlayNum.setText(String.format("%s次播放", playNum));
        }
        if(!TextUtils.isEmpty(commentNum)){
            // Throws NumberFormatException if a non-empty count is not a decimal integer.
            this.commentNum = Integer.parseInt(commentNum);
            tvCommentNum.setText(String.format("全部评论(%s)", commentNum));
        }
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the first touch of a gesture collapses the bars.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            FaceRelativeLayout.setVisibility(View.GONE);
            llCommentStart.setVisibility(View.VISIBLE);
        }

        // Returning false leaves the touch unhandled, so the list and scroll view still scroll and
        // react to clicks.
        return false;
    }



    /**
     * Binds each comment row to the shared comments list. Since rows are recycled, every optional
     * part is set in both of its branches.
     */
    class CommentAdapter extends BaseQuickAdapter<CourseCommentsEntity, CommentAdapter.CommentHolder>{


        public CommentAdapter(int layoutResId, List<CourseCommentsEntity> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(CommentHolder helper, CourseCommentsEntity item) {

            // Converts emoji codes in the text into image spans before link handling.
            SpannableString spannableString = FaceConversionUtil.getInstance().
                    getExpressionString(CommentActivity.this, item.CommentText, 18, -100);

            // Link spans are added on top of the emoji spans. A transparent highlight hides the
            // press color, and the movement method makes the spans clickable.
            helper.tvContent.setText(HyperlinkUtil.showHyperlinkPopWin(CommentActivity.this, spannableString), TextView.BufferType.SPANNABLE);
            helper.tvContent.setHighlightColor(Color.TRANSPARENT);
            helper.tvContent.setMovementMethod(ChatLinkMovementMethod.getInstance());

            helper.tvName.setText(item.getUserName());

            // An empty reply hides the reply block. A recycled row would otherwise keep the
            // previous comment's reply.
            if(TextUtils.isEmpty(item.getReplyText())){
                helper.cvReply.setVisibility(View.GONE);
            }else{
                helper.cvReply.setVisibility(View.VISIBLE);
                SpannableString spannableReplyString = FaceConversionUtil.getInstance().
                        getExpressionString(CommentActivity.this, item.getReplyText(), 18, -100);
                helper.tvReplyContent.setText(spannableReplyString, TextView.BufferType.SPANNABLE);
                helper.tvReplyContent.setHighlightColor(Color.TRANSPARENT);
                helper.tvReplyContent.setMovementMethod(ChatLinkMovementMethod.getInstance());
                helper.tvReplyTime.setText(item.getReplyTime());
            }


            helper.tvTime.setText(item.getCreateTime());

            // With no photo path, the default head image is set directly, so a recycled row does
            // not keep the last avatar.
            if (TextUtils.isEmpty(item.getPhotoPath())){
                helper.ivPhoto.setImageResource(R.drawable.icon_head_default);
            }
            else{
                ImageLoader.getInstance().with(helper.ivPhoto.getContext())
                        .load(item.getPhotoPath())
                        .circle()
                        .placeholder(R.drawable.icon_head_default)
                        .error(R.drawable.icon_head_default)
                        .into(helper.ivPhoto);
            }

        }


        /**
         * Looks up a row's views once in the constructor, so convert does not search the row on
         * every bind.
         */
        class CommentHolder extends BaseViewHolder{

            ImageView ivPhoto;
            TextView tvName;
            TextView tvContent;
            TextView tvTime;
            TextView tvReplyContent;
            TextView tvReplyTime;
            LinearLayout cvReply;

            public CommentHolder(View itemView) {
                super(itemView);
                ivPhoto = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.iv_photo);
                tvName = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_name);
                tvContent = itemView.findViewById(R.id.tv_content);
                tvTime = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_time);
                tvReplyContent = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_reply_content);
                tvReplyTime = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.tv_reply_time);
                cvReply = itemView.findViewById(com.dalvedor.soft.android.Presentation.R.id.cv_reply);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_course_comment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
