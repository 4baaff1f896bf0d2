/*
 * Chat input bar that switches between typing, an emoji panel, an extra-actions panel and a voice
 * record button, and inserts tapped emojis into the message field. After inflation it makes sure
 * the emoji lists from FaceConversionUtil are loaded, then builds everything in a fixed order:
 * child lookups and listeners, one GridView page per emoji list framed by two blank pages, one dot
 * per page, and finally the pager adapter with its page listener. Button clicks go through
 * onClick, which sets control visibility for the chosen mode. Grid taps go through onItemClick,
 * which uses the shared field current to find the page that was tapped.
 */
package com.dalvedor.soft.android.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.message.microChat.utils.ChatEmoji;
import com.dalvedor.module.biz.message.microChat.utils.FaceConversionUtil;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Record.RecordButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is the item listener for every emoji grid and the click listener for the mode
 * buttons, so onItemClick works out the page from current and onClick dispatches on view ids.
 */
public class FaceRelativeLayout extends RelativeLayout implements
        AdapterView.OnItemClickListener, View.OnClickListener {


    private Context mContext; // 上下文
    private ViewPager vp_face; // 表情部分的viewPager
    private LinearLayout layout_point; // 表情部分滚动的点
    private EditText etSendMessage; // 消息输入框
    private TextView tvPublish;
    private LinearLayout rl_input; // 最下方的总体布局
    private ArrayList<View> pageViews; // Viewpager中的view

    private ArrayList<ImageView> pointViews; // 分页小圆点

    private View emojiLyout; // 表情部分的布局
    private Button btnSend;
    private ImageButton ibEmojiKeybord;
    private ImageButton ibAdd;
    private ImageButton ibEmoji;
    private RecordButton recordButton;
    private LinearLayout llAddMore;
    private RelativeLayout rlSendMessage;
    /**
     * With 0, emptying the text also hides the send button; any other value leaves send as it was
     * and only shows add.
     */
    private int inputType;


    /**
     * Index into faceAdapters of the visible emoji page, equal to the pager position minus one
     * because pager page 0 is blank, e.g. pager position 2 reads faceAdapters.get(1).
     */
    private int current = 0;
    private List<FaceAdapter> faceAdapters;  //每页的adapter
    /**
     * Assigned before onCreate runs; each inner list becomes one grid page.
     */
    private List<List<ChatEmoji>> emojis; //每页的表情
    /**
     * Set true by the emoji button and false by the keyboard buttons; the other onClick branches
     * leave it unchanged.
     */
    private boolean isFaceClick = false;
    /**
     * Optional; told about each emoji before it is appended, and skipped when null.
     */
    private OnCorpusSelectedListener mListener;
    /**
     * Supplied through setView; scrollToBottom does nothing until it is set and has an adapter.
     */
    private RecyclerView recyclerView;
    private String TAG = "FaceRelativeLayout";

    public interface OnCorpusSelectedListener {

        void onCorpusSelected(ChatEmoji emoji);

        void onCorpusDeleted();

    }

    public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
        mListener = listener;
    }


    public FaceRelativeLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * Returns null until onCreate has run, which can be after onFinishInflate returns when the
     * emoji data is still loading.
     */
    public EditText getEtSendMessage() {
        return etSendMessage;
    }

    /**
     * Child views exist only from here on. If the emoji data is not loaded, the file read runs on
     * the io scheduler and onCreate then runs on the main thread because it touches views. Until
     * then every view field stays null, which is why the hide methods check for null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 表情数据未加载时先在后台加载，再初始化控件
        if (!FaceConversionUtil.getInstance().emojiHadInstance()) {
            Observable.fromCallable(() -> {
                FaceConversionUtil.getInstance().getFileText(getContext());
                return true;
            }).subscribeOn(RxKtSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnNext(b -> {
                // Must be assigned before onCreate, since Init_viewPager builds one page per
                // entry.
                emojis = FaceConversionUtil.getInstance().emojiLists;
                onCreate();
            }).subscribe(RxKtSchedulers.getObservable());
        } else {
            emojis = FaceConversionUtil.getInstance().emojiLists;
            onCreate();
        }
    }

    /**
     * 资源初始化
     */
    private void onCreate() {
        Init_View();// 实例化控件
        Init_viewPager();// 实例化ViewPager
        Init_Point();// 实例化小圆点
        Init_Data();
    }

    /**
     * Each branch sets the controls for one mode. The soft keyboard is shown in the two typing
     * branches and hidden in the add, emoji and record branches, so a panel or the record button
     * takes its place.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            //添加
            case R.id.btn_add:
                etSendMessage.requestFocus();
                rlSendMessage.setVisibility(VISIBLE);
                recordButton.setVisibility(GONE);
                ibEmoji.setVisibility(VISIBLE);
                ibEmojiKeybord.setVisibility(GONE);

                ibAdd.setVisibility(VISIBLE);
                btnSend.setVisibility(GONE);
                emojiLyout.setVisibility(GONE);

                llAddMore.setVisibility(VISIBLE);
                etSendMessage.requestFocus();
                // Hides the keyboard so the extra-actions panel takes its place instead of
                // stacking under it.
                mInputMethodManager.hideSoftInputFromWindow(
                        etSendMessage.getWindowToken(), 0);
                scrollToBottom();
                break;
            //键盘
            case R.id.btn_emoji_keybord:
            case R.id.btn_record_keybord:
                isFaceClick = false;

                rlSendMessage.setVisibility(VISIBLE);
                recordButton.setVisibility(GONE);
                ibEmoji.setVisibility(VISIBLE);
                ibEmojiKeybord.setVisibility(GONE);

                // Trimmed text decides between add and send, e.g. text of only spaces still shows
                // add.
                if (TextUtils.isEmpty(etSendMessage.getText().toString().trim())) {
                    ibAdd.setVisibility(VISIBLE);
                    btnSend.setVisibility(GONE);
                } else {
                    ibAdd.setVisibility(GONE);
                    btnSend.setVisibility(VISIBLE);
                }
                emojiLyout.setVisibility(GONE);
                llAddMore.setVisibility(GONE);

                etSendMessage.requestFocus();
                mInputMethodManager.showSoftInput(etSendMessage,
                        InputMethodManager.SHOW_FORCED);
                break;
            //表情
            case R.id.btn_face:
                isFaceClick = true;
                Log.d(TAG, "onClick: " + "btn_face");

                rlSendMessage.setVisibility(VISIBLE);
                recordButton.setVisibility(GONE);
                ibEmoji.setVisibility(GONE);
                ibEmojiKeybord.setVisibility(VISIBLE);

                if (TextUtils.isEmpty(etSendMessage.getText().toString().trim())) {
                    ibAdd.setVisibility(VISIBLE);
                    btnSend.setVisibility(GONE);
                } else {
                    ibAdd.setVisibility(GONE);
                    btnSend.setVisibility(VISIBLE);
                }
                emojiLyout.setVisibility(VISIBLE);
                scrollToBottom();
                llAddMore.setVisibility(GONE);

                etSendMessage.requestFocus();
                mInputMethodManager.hideSoftInputFromWindow(
                        etSendMessage.getWindowToken(), 0);
                break;
            //语音
            case R.id.btn_record:
                // Record mode hides the whole text row and shows the record button; add and send
                // are reset whatever text was typed.
                rlSendMessage.setVisibility(GONE);
                recordButton.setVisibility(VISIBLE);
                ibEmoji.setVisibility(VISIBLE);
                ibEmojiKeybord.setVisibility(GONE);

                ibAdd.setVisibility(VISIBLE);
                btnSend.setVisibility(GONE);
                emojiLyout.setVisibility(GONE);

                llAddMore.setVisibility(GONE);

                mInputMethodManager.hideSoftInputFromWindow(
                        etSendMessage.getWindowToken(), 0);

                break;
            //输入
            case R.id.et_sendmessage:
            case R.id.keybord_rl:
                // Reached from taps on the field through the touch listener set in Init_View. It
                // closes both panels but leaves the add/send pair as afterTextChanged last set it.
                emojiLyout.setVisibility(GONE);
                llAddMore.setVisibility(GONE);

                ibEmoji.setVisibility(VISIBLE);
                ibEmojiKeybord.setVisibility(GONE);

                etSendMessage.requestFocus();  //使其能输入
                //显示键盘
                mInputMethodManager.showSoftInput(etSendMessage,
                        InputMethodManager.SHOW_FORCED);
                scrollToBottom();
                break;
        }
    }

    public boolean isFaceClick() {
        return isFaceClick;
    }

    public ImageButton getIbEmoji() {
        return ibEmoji;
    }

    public void setFaceClick(boolean faceClick) {
        isFaceClick = faceClick;
    }

    /**
     * Runs after a 10 ms delay instead of at once, so it comes after the current click handling
     * has finished and its visibility changes are already applied.
     */
    private void scrollToBottom() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.postDelayed(() -> {
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount());
            }, 10);
        }
    }

    /**
     * 隐藏表情布局
     * 1、当且仅当表情布局显示时将其隐藏，返回true
     * 2、其他情况返回false
     */
    public boolean hideFaceView() {
        if (null != emojiLyout && emojiLyout.getVisibility() == VISIBLE) {
            emojiLyout.setVisibility(GONE);
            return true;
        }
        return false;
    }

    /**
     * Same contract as hideFaceView, for the extra-actions panel: true only when the panel was
     * visible and is now hidden, and false also when the views are not built yet.
     */
    public boolean hideMoreSendView() {
        if (null != llAddMore && llAddMore.getVisibility() == VISIBLE) {
            llAddMore.setVisibility(GONE);
            return true;
        }
        return false;
    }

    /**
     * 控件初始化
     */

    private void Init_View() {
        vp_face = (ViewPager) findViewById(R.id.vp_contains);
        rl_input = (LinearLayout) findViewById(R.id.rl_input);
        etSendMessage = (EditText) this.findViewById(R.id.et_sendmessage);
        layout_point = (LinearLayout) findViewById(com.dalvedor.dynamic.R.id.iv_image);
        emojiLyout = findViewById(R.id.ll_facechoose);
        recordButton = this.findViewById(R.id.record_button);
        rlSendMessage = this.findViewById(R.id.keybord_rl);
        ibEmojiKeybord = this.findViewById(R.id.btn_emoji_keybord);
        ibAdd = this.findViewById(R.id.btn_add);
        ibEmoji = this.findViewById(R.id.btn_face);
        btnSend = this.findViewById(R.id.btn_send);
        tvPublish = this.findViewById(R.id.tv_publish);
        llAddMore = findViewById(R.id.rl_add_send);

        ibEmojiKeybord.setOnClickListener(this);
        ibAdd.setOnClickListener(this);
        // The record button is only wired here, not kept in a field; its clicks reach onClick's
        // record branch.
        findViewById(R.id.btn_record).setOnClickListener(this);

        etSendMessage.setOnClickListener(this);
        ibEmoji.setOnClickListener(this);
        recordButton.setVisibility(View.GONE);
        ibEmojiKeybord.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty: it greys out and disables the publish
                // label and shows add. Non-empty text enables the label, hides add and shows send.
                if (s.toString().trim().length() == 0) {
                    if (tvPublish != null) {
                        tvPublish.setTextColor(ContextCompat.getColor(getContext(), com.dalvedor.dynamic.R.color.dark_gray));
                        tvPublish.setEnabled(false);
                    }
                    if (inputType == 0) {
                        ibAdd.setVisibility(VISIBLE);
                        btnSend.setVisibility(GONE);

                    } else {
                        ibAdd.setVisibility(VISIBLE);
                    }

                } else { //非空
                    if (tvPublish != null) {
                        tvPublish.setEnabled(true);
                        tvPublish.setTextColor(ContextCompat.getColor(getContext(), com.belnofen.libimage.R.color.black));
                    }
                    ibAdd.setVisibility(GONE);
                    btnSend.setVisibility(VISIBLE);
                }
            }
        });

        // Passes every touch event on the field, each move included, to performClick and so to
        // onClick's input branch. Returning false still lets the EditText handle the touch itself,
        // for example to place the cursor.
        etSendMessage.setOnTouchListener((v, event) -> {
            etSendMessage.performClick();
            return false;
        });
    }

    /**
     * 初始化显示表情的viewpager
     */
    private void Init_viewPager() {
        pageViews = new ArrayList<View>();

        // 左侧添加空页
        View nullView1 = new View(mContext);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        faceAdapters = new ArrayList<>();
        // 中间添加表情页
        for (int i = 0; i < emojis.size(); i++) {
            GridView view = new GridView(mContext);
            FaceAdapter adapter = new FaceAdapter(mContext, emojis.get(i));

            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            // All grids share this listener, so onItemClick depends on current being up to date to
            // read the right page's adapter.
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(10, 0, 10, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews.add(view);
        }

        // 右侧添加空页面
        View nullView2 = new View(mContext);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * 初始化底部小圆点
     */
    private void Init_Point() {
        pointViews = new ArrayList<ImageView>();
        ImageView imageView;
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(mContext);
            imageView.setBackgroundResource(R.drawable.d0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;

            layout_point.addView(imageView, layoutParams);

            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.d1);
            }

            pointViews.add(imageView);
        }

    }

    /**
     * 填充数据
     */
    private void Init_Data() {

        vp_face.setAdapter(new ViewPagerAdapter(pageViews));

        vp_face.setCurrentItem(1);
        current = 0;
        vp_face.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives -1 here, and the last position gives one past the last adapter.
                // In both cases the jump below selects a neighbouring emoji page, which calls this
                // listener again with a valid position.
                current = position - 1;
                // 描绘分页点
                draw_Point(position);
                // 滚动到首尾空页时跳回相邻的表情页
                if (position == pointViews.size() - 1 || position == 0) {
                    if (position == 0) {
                        vp_face.setCurrentItem(position + 1);// 第二屏
                        pointViews.get(1).setBackgroundResource(R.drawable.d1);
                    } else {
                        // E.g. with five pages, reaching position 4 jumps back to 3 and lights dot
                        // 3.
                        vp_face.setCurrentItem(position - 1);// 倒数第二屏
                        pointViews.get(position - 1).setBackgroundResource(R.drawable.d1);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 绘制分页小圆点
     */
    public void draw_Point(int index) {
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.d1);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.d0);
            }
        }
    }

    /**
     * 表情点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatEmoji emoji = (ChatEmoji) faceAdapters.get(current).getItem(position);
        //如果点击了删除按钮,则删除光标前的一个字符或一个表情
        if (emoji.getId() == com.dalvedor.dynamic.R.drawable.face_del_icon) {
            final int selectionCursor = this.etSendMessage.getSelectionStart();
            String text = etSendMessage.getText().toString();
            if (selectionCursor > 0) {
                // This only matches when the character before the cursor is "]".
                // Example: "hi[smile]" with the cursor at 9 deletes from 2 to 9 and leaves "hi".
                if ("]".equals(text.substring(selectionCursor - 1, selectionCursor))) {
                    // Searches backward from the ']' for the nearest '['. If none exists, the
                    // result is -1 and only the ']' is deleted below.
                    final int startIndex = text.lastIndexOf("[", selectionCursor - 1);
                    if (startIndex >= 0) {
                        etSendMessage.getText().delete(startIndex, selectionCursor);
                        return;
                    }
                }
                etSendMessage.getText().delete(selectionCursor - 1, selectionCursor);
            }
        }
        // Reached for every tapped entry except a delete that removed a whole tag. An empty
        // character means nothing is reported or appended, and the span always goes at the end of
        // the text, not at the cursor.
        if (!TextUtils.isEmpty(emoji.getCharacter())) {
            if (null != mListener) {
                mListener.onCorpusSelected(emoji);
            }
            SpannableString spannableString = FaceConversionUtil.getInstance()
                    .addFace(getContext(), emoji.getId(),
                            emoji.getCharacter(), -100);
            etSendMessage.append(spannableString);
        }
    }

    /**
     * Needed only for scrollToBottom; without it the mode switches still work, but the message
     * list is not scrolled.
     */
    public void setView(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
    }
}
