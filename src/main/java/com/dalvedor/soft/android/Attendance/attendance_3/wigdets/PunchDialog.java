/*
 * Builds and shows the result dialog after a punch. The constructor takes one of the DIALOG_ type
 * constants and inflates the views. Chained setters then supply the time, score, size and ensure
 * flag, and show() fills in the views and opens an AlertDialog. show() maps the type to an icon, a
 * title, a slogan, and a choice between the info block and the unsigned-notice group. The setters
 * must be called before show(), because the fields are read only there.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.wigdets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module_common.utils.FormatUtils;
import com.dalvedor.soft.android.Presentation.R;

public class PunchDialog {
    private Context context;
    private AlertDialog dialog;
    private TextView tvTime,tvSuccess,tvScore,tvSlogan,tvUnsignMsg;
    private ImageView ivIcon;
    private LinearLayout llInfo;
    private Group groupUnsign;
    private String time;
    private boolean isEnsure;
    private double score;
    /**
     * A type outside 1–7 matches no case in show(). The dialog then keeps the default icon and
     * info block and the layout's own text.
     */
    public static final int DIALOG_QUICK=1;
    public static final int DIALOG_NORMAL_ON=2;
    public static final int DIALOG_NORMAL_OFF=3;
    public static final int DIALOG_LATE=4;
    public static final int DIALOG_EARLY=5;
    public static final int DIALOG_UNSIGN=6;
    public static final int DIALOG_USER_UNSIGN=7;

    private int width,height,type;
    public PunchDialog(Context context,int type) {
        this.context=context;
        init(type);
    }

    public PunchDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public PunchDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public PunchDialog setEnsure(boolean isEnsure) {
        this.isEnsure = isEnsure;
        return this;
    }

    private void init(int type){
        this.type=type;
        // The default width is five sixths of the screen width, so 1080 px gives 900 px. The
        // height wraps its content, and both values can be changed with setWidth and setHeight.
        width= DisplayUtil.getScreenWidth(context)*5/6;
        height=ViewGroup.LayoutParams.WRAP_CONTENT;
        View view= LayoutInflater.from(context).inflate(R.layout.layout_punch_dialog,null);
        dialog=new AlertDialog.Builder(context).setView(view).create();
        tvTime=view.findViewById(R.id.tv_time);
        tvSuccess=view.findViewById(R.id.tv_success);
        tvScore=view.findViewById(R.id.tvScore);
        ivIcon=view.findViewById(R.id.iv_icon);
        tvSlogan=view.findViewById(R.id.tv_slogan);
        TextView tvOk=view.findViewById(R.id.tv_ok);
        llInfo=view.findViewById(com.dalvedor.module.biz.mine.R.id.llInfo);
        groupUnsign=view.findViewById(R.id.group_unsign);
        tvUnsignMsg=view.findViewById(R.id.tv_unsign_msg);
        tvOk.setOnClickListener(v->dialog.dismiss());

    }

    public PunchDialog setTime(String time) {
        this.time = time;
        return this;
    }

    public PunchDialog setScore(double score) {
        this.score = score;
        return this;
    }
    /**
     * The quick style puts an icon on the left with 4 px padding. Any other style removes all
     * compound drawables from tvSuccess.
     */
    private void setText(String success,String slogan,boolean quick){
        if (quick) {
            tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_punch_quick, 0, 0, 0);
            tvSuccess.setCompoundDrawablePadding(4);
        }else tvSuccess.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
        tvSuccess.setText(success);
        tvSlogan.setText(slogan);
    }

    public void show(){
        // An empty time is replaced by a fixed prompt text. Because it is stored in the field, the
        // prompt stays for later show() calls.
        if (TextUtils.isEmpty(time)){
            time="请设置时间";
        }
        tvTime.setText(String.valueOf(time));
        // A score of exactly zero hides the score line. A positive score gets a plus sign and
        // green text. A negative score gets red text and relies on the formatted number to carry
        // its minus sign.
        if (score==0){
            tvScore.setVisibility(View.GONE);
        }else {
            tvScore.setVisibility(View.VISIBLE);
            if (score>0) {
                tvScore.setText("+"+FormatUtils.INSTANCE.formatPrice(score)+"积分");
                tvScore.setTextColor(context.getResources().getColor(com.dalvedor.dynamic.R.color.color_2ab52a));
            }else {
                tvScore.setText(FormatUtils.INSTANCE.formatPrice(score)+"积分");
                tvScore.setTextColor(context.getResources().getColor(com.dalvedor.dynamic.R.color.red));
            }

        }
        // The info layout and the default icon are restored before the switch, so each type starts
        // from the same view state.
        llInfo.setVisibility(View.VISIBLE);
        groupUnsign.setVisibility(View.GONE);
        ivIcon.setImageResource(R.drawable.bg_punch_dialog);
        // With the ensure flag set, early becomes normal-off and late becomes normal-on. The type
        // field itself is overwritten, so the change persists into later show() calls even after
        // setEnsure(false).
        if (isEnsure){
            if (type==DIALOG_EARLY)type=DIALOG_NORMAL_OFF;
            else if (type==DIALOG_LATE)type=DIALOG_NORMAL_ON;
        }

        switch (type){
            // Unlike DIALOG_USER_UNSIGN, this case sets no message, so tvUnsignMsg shows whatever
            // text it already has.
            case DIALOG_UNSIGN:
                ivIcon.setImageResource(R.drawable.ic_attendance_unsign);
                llInfo.setVisibility(View.GONE);
                groupUnsign.setVisibility(View.VISIBLE);

                break;
            case DIALOG_NORMAL_ON:
                setText("打卡成功","把握今日，力赴未来~",false);
                break;
            case DIALOG_NORMAL_OFF:
                setText("打卡成功","一生很短，但每天可以很长~",false);
                break;
            case DIALOG_LATE:
                setText("你迟到了~","追赶分秒，不负努力~",false);
                break;
            case DIALOG_EARLY:
                setText("提前下班!","追赶分秒，不负努力~",false);
                break;
            case DIALOG_QUICK:
                setText("极速打卡成功","把握今日，力赴未来~",true);
                break;
            case DIALOG_USER_UNSIGN:
                ivIcon.setImageResource(R.drawable.ic_attendance_unsign);
                llInfo.setVisibility(View.GONE);
                groupUnsign.setVisibility(View.VISIBLE);
                tvUnsignMsg.setText("公司未对本人添加考勤规则,请联系系统管理员在PC上添加考勤规则");
                break;
        }
        dialog.show();
        // The size is set after show(), once the dialog's window has been created and set up.
        dialog.getWindow().setLayout(width,height);
    }
}
