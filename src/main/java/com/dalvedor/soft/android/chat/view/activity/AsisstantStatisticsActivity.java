/*
 * Shows statistics for a single date: visits, chat users, shares, agent count, and two ring
 * charts, one for online deals (new, rent and second-hand houses) and one for entrust and
 * registration demand. The date comes in through the "date" extra set by enterActivity and is
 * shown, then sent to StatisticPresenter, which answers through setStatisticDatas on success or
 * onError on failure. Before that answer, setData renders an all-zero bean so every count shows
 * the placeholder, and the loading dialog stays open until one of the two callbacks dismisses it.
 * drawOnline and drawEntrust each sum their group, fill figures and labels through drawData and
 * chart slices through drawPieItem, and grey out the whole group when its sum is not positive.
 */
package com.dalvedor.soft.android.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.chat.bean.StatisticBean;
import com.dalvedor.soft.android.chat.presenter.StatisticPresenter;
import com.dalvedor.soft.android.chat.view.IStatistaicView;
import com.dalvedor.soft.android.chat.view.widgets.CircularChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AsisstantStatisticsActivity extends BaseLazyActivity implements IStatistaicView {

    /**
     * Shown instead of any top counter that is zero or negative, and for every figure of a chart
     * group whose total is not positive.
     */
    private static final String PLACE_HOLDER = "--";

    /**
     * Created in initData; it fetches the data for date and reports back through the
     * IStatistaicView callbacks.
     */
    private StatisticPresenter presenter;

    /**
     * Read from the intent in initView and used by initData, so initView has to run first or the
     * presenter gets null.
     */
    private String date;

    /**
     * The extra key written here must match the one initView reads back.
     */
    public static void enterActivity(Context context, String date) {
        Intent intent = new Intent(context, AsisstantStatisticsActivity.class);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTotalAccess = findViewById(R.id.tv_total_access);
        tvDate = findViewById(R.id.tv_date);
        chartOnline = findViewById(R.id.chart_online);
        tvOnlineAmount = findViewById(R.id.tv_online_amount);
        tvOnlineSecond = findViewById(R.id.tv_online_second);
        tvOnlineRent = findViewById(R.id.tv_online_rent);
        tvOnlineNew = findViewById(R.id.tv_online_new);
        chartEntrust = findViewById(R.id.chart_entrust);
        tvEntrustAmountLabel = findViewById(R.id.tv_entrust_amount_label);
        tvEntrustAmount = findViewById(R.id.tv_entrust_amount);
        tvEntrustSaleLabel = findViewById(R.id.tv_entrust_sale_label);
        tvEntrustSale = findViewById(R.id.tv_entrust_sale);
        tvEntrustRentLabel = findViewById(R.id.tv_entrust_rent_label);
        tvEntrustRent = findViewById(R.id.tv_entrust_rent);
        tvRegisterBuyLabel = findViewById(R.id.tv_register_buy_label);
        tvRegisterBuy = findViewById(R.id.tv_register_buy);
        tvRegisterRentLabel = findViewById(R.id.tv_register_rent_label);
        tvRegisterRent = findViewById(R.id.tv_register_rent);
        tvRight = findViewById(R.id.tv_right);
        tvOnlineAmountLabel = findViewById(R.id.tv_online_amount_label);
        tvAgentCount = findViewById(R.id.tv_agent_count);
        tvOnlineSecondLabel = findViewById(R.id.tv_online_second_label);
        tvOnlineRentLabel = findViewById(R.id.tv_online_rent_label);
        tvOnlineNewLabel = findViewById(R.id.tv_online_new_label);
        viewBg = findViewById(com.dalvedor.module.biz.demand.R.id.view_bg);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(com.dalvedor.dynamic.R.id.tv_title);
        titltbarSimpleLayout = findViewById(R.id.titltbar_simple_layout);
        tvShareAccess = findViewById(R.id.tv_share_access);
        tvTalk = findViewById(R.id.tv_talk);
        cvContainer = findViewById(R.id.cv_container);

        tvTitle.setText("微站数据统计");
        tvRight.setTextColor(ContextCompat.getColor(this,com.dalvedor.dynamic.R.color.white));
        loadingDialog = DalvedorLoadingDialog.Companion.create(this,"");
        // Null when the extra was not supplied; tvDate then shows nothing and the presenter is
        // asked with null.
        date = getIntent().getStringExtra("date");
        tvDate.setText(date);
        setData();
        // setData ends in setStatisticDatas, which dismisses the dialog, so show() has to come
        // after it or the dialog would close at once and never appear.
        loadingDialog.show();
    }

    /**
     * Feeds an all-zero bean through the normal render path, so every count starts as PLACE_HOLDER
     * and both charts draw in their grey zero state until real data arrives.
     */
    private void setData() {
        StatisticBean bean = new StatisticBean();
        bean.setDelegateRentCount(0);
        bean.setDelegateRentRegisterCount(0);
        bean.setDelegateSellCount(0);
        bean.setDelegateSellRegisterCount(0);
        bean.setHouseNewTotalCount(0);
        bean.setHouseRentTotalCount(0);
        bean.setHouseSecondTotalCount(0);
        bean.setImchatAgentCount(0);
        bean.setImchatUserCount(0);
        bean.setWeizhanIShareCount(0);
        bean.setWeizhanVisitCount(0);
        setStatisticDatas(bean);
    }

    /**
     * Builds a two-line text with the label on the first line and the count on the second. Only
     * the label range gets the colour and a 15dp size converted to pixels, while the count keeps
     * the TextView's own style. For label "A" and count "7" the text is "A\n7" and both spans
     * cover index 0 to 1.
     */
    private SpannableStringBuilder handleData(String count, String label, int color) {

        String tempStr = String.format(Locale.CHINA, "%s\n%s", label, count);
        // The label is placed first in tempStr, so this returns 0.
        int startIndex = tempStr.indexOf(label);
        int endIndex = startIndex + label.length();
        SpannableStringBuilder style = new SpannableStringBuilder(tempStr);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(this, 15.0F));
        style.setSpan(CharacterStyle.wrap(span), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(CharacterStyle.wrap(sizeSpan), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return style;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new StatisticPresenter(this);
        presenter.getStatisticDatas(date);
    }

    @Override
    protected void initEvent() {
        tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant_statistics;
    }

    /**
     * Called with the presenter's result and also by setData with zeros. The three top counters go
     * through handleData, the agent count is set as plain text, and dismissing the dialog here
     * ends the loading state started in initView.
     */
    @Override
    public void setStatisticDatas(StatisticBean bean) {

        // Counts are compared with <= 0, so zero and negative values both show PLACE_HOLDER; the
        // total-access label is white while the talk and share labels use the chart amount colour.
        tvTotalAccess.setText(handleData(bean.getWeizhanVisitCount() <= 0 ? PLACE_HOLDER : String.valueOf(bean.getWeizhanVisitCount()), getString(R.string.label_statistic_total_access), ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.white)));
        tvTalk.setText(handleData(bean.getImchatUserCount() <= 0 ? PLACE_HOLDER : String.valueOf(bean.getImchatUserCount()), getString(R.string.label_statistic_talk), ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.chart_online_amount)));
        tvShareAccess.setText(handleData(bean.getWeizhanIShareCount() <= 0 ? PLACE_HOLDER : String.valueOf(bean.getWeizhanIShareCount()), getString(R.string.label_statistic_share_access), ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.chart_online_amount)));
        tvAgentCount.setText(bean.getImchatAgentCount() > 0 ? String.valueOf(bean.getImchatAgentCount()) : PLACE_HOLDER);

        drawOnline(bean);
        drawEntrust(bean);
        loadingDialog.dismiss();

    }

    /**
     * Sums the four demand counts into one total, which decides the grey state and is the divisor
     * for every slice fraction.
     */
    private void drawEntrust(StatisticBean bean) {
        int entrutsCount = bean.getDelegateRentCount() + bean.getDelegateRentRegisterCount() +
                bean.getDelegateSellCount() + bean.getDelegateSellRegisterCount();

        // One flag for the whole group: every drawData and drawPieItem call below takes it, so all
        // five figures and all four slices switch to grey together.
        boolean isZero = entrutsCount <= 0;

        //总数
        drawData(tvEntrustAmount, tvEntrustAmountLabel,
                com.dalvedor.dynamic.R.color.chart_online_amount,
                com.dalvedor.dynamic.R.color.chart_online_amount,
                -1,
                isZero, entrutsCount,
                false);

        //委托出租
        drawData(tvEntrustRent, tvEntrustRentLabel,
                com.dalvedor.dynamic.R.color.chart_entrust_rent_point,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_entrust_rent,
                isZero, bean.getDelegateRentCount(),
                true);

        //委托出售
        drawData(tvEntrustSale, tvEntrustSaleLabel,
                com.dalvedor.dynamic.R.color.chart_entrust_sale,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_entrust_sale,
                isZero, bean.getDelegateSellCount(),
                true);

        //求购登记
        drawData(tvRegisterBuy, tvRegisterBuyLabel,
                com.dalvedor.dynamic.R.color.chart_entrust_register_buy_end,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_entrust_register_buy,
                isZero, bean.getDelegateSellRegisterCount(),
                true);

        //租房登记
        drawData(tvRegisterRent, tvRegisterRentLabel,
                com.dalvedor.dynamic.R.color.chart_entrust_sale_register_rent_point,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_entrust_register_rent,
                isZero, bean.getDelegateRentRegisterCount(),
                true);

        //绘制图表
        List<CircularChatView.DataItem> dataItems = new ArrayList<>();

        //租房登记
        dataItems.add(drawPieItem(entrutsCount,
                bean.getDelegateRentRegisterCount(),
                com.dalvedor.dynamic.R.color.chart_entrust_sale_register_rent_start,
                com.dalvedor.dynamic.R.color.chart_entrust_register_rent_end,
                isZero, com.dalvedor.dynamic.R.color.hart_entrust_register_rent_zero, 0.4f));

        //委托出售
        dataItems.add(drawPieItem(entrutsCount,
                bean.getDelegateSellCount(),
                com.dalvedor.dynamic.R.color.chart_entrust_sale,
                com.dalvedor.dynamic.R.color.chart_entrust_sale,
                isZero, com.dalvedor.dynamic.R.color.chart_entrust_sale_zero, 0.3f));


        //委托出租
        dataItems.add(drawPieItem(entrutsCount,
                bean.getDelegateRentCount(),
                com.dalvedor.dynamic.R.color.chart_entrust_rent_start,
                com.dalvedor.dynamic.R.color.chart_entrust_rent_end,
                isZero, com.dalvedor.dynamic.R.color.chart_entrust_rent_zero, 0.2f));

        //求购登记
        dataItems.add(drawPieItem(entrutsCount,
                bean.getDelegateSellRegisterCount(),
                com.dalvedor.dynamic.R.color.chart_entrust_register_buy_start,
                com.dalvedor.dynamic.R.color.chart_entrust_register_buy_end,
                isZero, com.dalvedor.dynamic.R.color.chart_entrust_register_buy_zero, 0.1f));

        // Slices run rent registration, sale, rent entrust, buy registration, an order different
        // from the figures above; in the zero state their fixed weights 0.4, 0.3, 0.2 and 0.1 add
        // up to 1.0. The shadow direction passed here is -1, against 1 for the online chart.
        chartEntrust.setZero(isZero).setShadowDirection(-1)
                .setDataItems(dataItems);
    }

    //生成饼状图数据
    private CircularChatView.DataItem drawPieItem(float all, float count, int startColorResId, int endColorResId, boolean isZero, int zeroColorResId, float temp) {
        // Values arrive as float, so count / all divides in floating point: all 10 and count 3
        // give 0.3 rather than integer 0. This branch is needed because all is then 0 or less and
        // 0/0 would give NaN; it returns the caller's fixed weight temp with the same zero colour
        // at both ends.
        if (isZero) {
            return new CircularChatView.DataItem(temp,
                    ContextCompat.getColor(this, zeroColorResId),
                    ContextCompat.getColor(this, zeroColorResId));
        } else {
            // The sale and new-house items pass the same colour resource as both start and end
            // colour.
            return new CircularChatView.DataItem(count / all,
                    ContextCompat.getColor(this, startColorResId),
                    ContextCompat.getColor(this, endColorResId));
        }
    }

    /**
     * Same scheme as drawEntrust for three online deal counts; the total row passes isRender false
     * with a drawable of -1, which drawData never reads in that case.
     */
    private void drawOnline(StatisticBean bean) {
        //线上总成交
        int tempAmount = bean.getHouseNewTotalCount() + bean.getHouseRentTotalCount() + bean.getHouseSecondTotalCount();

        // A total of 0 or less greys all four online figures and gives the chart its fixed
        // weights.
        boolean isZero = tempAmount <= 0;
        //总数
        drawData(tvOnlineAmount, tvOnlineAmountLabel,
                com.dalvedor.dynamic.R.color.chart_online_amount,
                com.dalvedor.dynamic.R.color.chart_online_amount,
                -1,
                isZero, tempAmount,
                false);

        //新房出售
        drawData(tvOnlineNew, tvOnlineNewLabel,
                com.dalvedor.dynamic.R.color.chart_new,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_statistics_new_color,
                isZero, bean.getHouseNewTotalCount(),
                true);

        //線上租賃
        drawData(tvOnlineRent, tvOnlineRentLabel,
                com.dalvedor.dynamic.R.color.chart_rent_middle,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_statistics_rent_color,
                isZero, bean.getHouseRentTotalCount(),
                true);

        //線上二手
        drawData(tvOnlineSecond, tvOnlineSecondLabel,
                com.dalvedor.dynamic.R.color.chart_second_point,
                com.dalvedor.dynamic.R.color.gray_no_effect,
                R.drawable.point_statistics_second_color,
                isZero, bean.getHouseSecondTotalCount(),
                true);

        //绘制图表
        List<CircularChatView.DataItem> dataItems = new ArrayList<>();
        //二手
        dataItems.add(drawPieItem(tempAmount, bean.getHouseSecondTotalCount(), com.dalvedor.dynamic.R.color.chart_second_start,
                com.dalvedor.dynamic.R.color.chart_second_end,
                isZero, com.dalvedor.dynamic.R.color.chart_second_zero, 0.5f));
        //租賃
        dataItems.add(drawPieItem(tempAmount, bean.getHouseRentTotalCount(), com.dalvedor.dynamic.R.color.chart_rent_start,
                com.dalvedor.dynamic.R.color.chart_rent_end,
                isZero, com.dalvedor.dynamic.R.color.chart_rent_zero, 0.3f));
        //新房
        dataItems.add(drawPieItem(tempAmount, bean.getHouseNewTotalCount(), com.dalvedor.dynamic.R.color.chart_new,
                com.dalvedor.dynamic.R.color.chart_new,
                isZero, com.dalvedor.dynamic.R.color.chart_new_zero, 0.2f));


        // Slices run second-hand, rent, new; in the zero state the weights 0.5, 0.3 and 0.2 add up
        // to 1.0.
        chartOnline.setZero(isZero).setShadowDirection(1).setDataItems(dataItems);
    }

    /**
     * Fills one figure and its label. When the group is zero both turn grey and the figure shows
     * PLACE_HOLDER; otherwise the figure shows count in enableAmountColorResId and the label uses
     * enableLabelColorResId. isRender decides whether the left dot is set: grey dot when zero,
     * drawableResId otherwise; total rows pass false and keep the drawable they already have.
     */
    private void drawData(TextView tvData, TextView tvLabel,
                          int enableAmountColorResId,
                          int enableLabelColorResId,
                          int drawableResId,
                          boolean isZero, int count,
                          boolean isRender) {

        if (isZero) {
            tvData.setText(PLACE_HOLDER);
            tvData.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.gray_no_effect));
            tvLabel.setTextColor(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.gray_no_effect));
            if (isRender) {
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.point_entrust_online_zero), null, null, null);
            }
        } else {
            // A single count is written even when it is 0 if the group total is positive: new 0,
            // rent 2, second 3 shows "0" for new.
            tvData.setText(String.valueOf(count));
            tvData.setTextColor(ContextCompat.getColor(this, enableAmountColorResId));
            tvLabel.setTextColor(ContextCompat.getColor(this, enableLabelColorResId));
            if (isRender) {
                tvLabel.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, drawableResId), null, null, null);
            }
        }
    }


    /**
     * Closes the dialog and shows the presenter's message as a warning toast; the placeholder
     * values drawn by setData stay on screen.
     */
    @Override
    public void onError(String s) {
        loadingDialog.dismiss();
        ToastUtils.showWarnMsg(this, s);
    }

    /**
     * Hands the presenter this activity as its Context.
     */
    @Override
    public Context getViewContext() {
        return this;
    }


    /**
     * Bound once in initView; every method below reads them assuming they are already set.
     */
    TextView tvTotalAccess;
    TextView tvDate;
    CircularChatView chartOnline;
    TextView tvOnlineAmount;
    TextView tvOnlineSecond;
    TextView tvOnlineRent;
    TextView tvOnlineNew;
    CircularChatView chartEntrust;
    TextView tvEntrustAmountLabel;
    TextView tvEntrustAmount;
    TextView tvEntrustSaleLabel;
    TextView tvEntrustSale;
    TextView tvEntrustRentLabel;
    TextView tvEntrustRent;
    TextView tvRegisterBuyLabel;
    TextView tvRegisterBuy;
    TextView tvRegisterRentLabel;
    TextView tvRegisterRent;
    TextView tvRight;
    TextView tvOnlineAmountLabel;
    TextView tvAgentCount;
    TextView tvOnlineSecondLabel;
    TextView tvOnlineRentLabel;
    TextView tvOnlineNewLabel;
    View viewBg;
    ImageButton tvBack;
    TextView tvTitle;
    LinearLayout titltbarSimpleLayout;
    TextView tvShareAccess;
    TextView tvTalk;
    CardView cvContainer;
    /**
     * Created and shown in initView after setData, and dismissed by setStatisticDatas or onError.
     */
    private DalvedorLoadingDialog loadingDialog;
}
