/*
 * Binds the activity_assistant_statistics layout, a LinearLayout root with thirty-one required
 * children: two CircularChatView charts, a CardView, a LinearLayout, an ImageButton, a plain View
 * and twenty-five TextViews. inflate builds the tree and passes it to bind, which finds each child
 * by id in the order the fields are declared, stops at the first absent one and throws a
 * NullPointerException naming it. Only when every child is found does it cast the root and call
 * the private constructor, so a returned binding never holds a null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.chat.view.widgets.CircularChatView;
import com.dalvedor.soft.android.presentation.R;

/**
 * {@link ViewBinding} for the {@code activity_assistant_statistics} layout.
 */
public final class ActivityAssistantStatisticsBinding implements ViewBinding {
    /**
     * Top view, returned by getRoot; it is cast from the bound view only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Written with the fully qualified CircularChatView name, the same class bind imports; the
     * view under chart_entrust must be of that type or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final com.dalvedor.soft.android.chat.view.widgets.CircularChatView chartEntrust;

    @NonNull
    public final com.dalvedor.soft.android.chat.view.widgets.CircularChatView chartOnline;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final LinearLayout titltbarSimpleLayout;

    @NonNull
    public final TextView tvAgentCount;

    /**
     * Declared as ImageButton, so whatever view carries tv_back must be an ImageButton for bind to
     * succeed.
     */
    @NonNull
    public final ImageButton tvBack;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEntrustAmount;

    @NonNull
    public final TextView tvEntrustAmountLabel;

    @NonNull
    public final TextView tvEntrustRent;

    @NonNull
    public final TextView tvEntrustRentLabel;

    @NonNull
    public final TextView tvEntrustSale;

    @NonNull
    public final TextView tvEntrustSaleLabel;

    @NonNull
    public final TextView tvOnlineAmount;

    @NonNull
    public final TextView tvOnlineAmountLabel;

    @NonNull
    public final TextView tvOnlineNew;

    @NonNull
    public final TextView tvOnlineNewLabel;

    @NonNull
    public final TextView tvOnlineRent;

    @NonNull
    public final TextView tvOnlineRentLabel;

    @NonNull
    public final TextView tvOnlineSecond;

    @NonNull
    public final TextView tvOnlineSecondLabel;

    @NonNull
    public final TextView tvRegisterBuy;

    @NonNull
    public final TextView tvRegisterBuyLabel;

    @NonNull
    public final TextView tvRegisterRent;

    @NonNull
    public final TextView tvRegisterRentLabel;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvShareAccess;

    @NonNull
    public final TextView tvTalk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAccess;

    /**
     * Typed as plain View, so bind only requires that some view with view_bg exists, whatever its
     * class.
     */
    @NonNull
    public final View viewBg;

    /**
     * Private; bind is the only caller and passes thirty-one children already checked for null, in
     * field order, so adding a view means keeping the parameter list, the fields and bind's
     * constructor call in step.
     */
    private ActivityAssistantStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull com.dalvedor.soft.android.chat.view.widgets.CircularChatView chartEntrust,
            @NonNull com.dalvedor.soft.android.chat.view.widgets.CircularChatView chartOnline,
            @NonNull CardView cvContainer, @NonNull LinearLayout titltbarSimpleLayout,
            @NonNull TextView tvAgentCount, @NonNull ImageButton tvBack, @NonNull TextView tvDate,
            @NonNull TextView tvEntrustAmount, @NonNull TextView tvEntrustAmountLabel,
            @NonNull TextView tvEntrustRent, @NonNull TextView tvEntrustRentLabel,
            @NonNull TextView tvEntrustSale, @NonNull TextView tvEntrustSaleLabel,
            @NonNull TextView tvOnlineAmount, @NonNull TextView tvOnlineAmountLabel,
            @NonNull TextView tvOnlineNew, @NonNull TextView tvOnlineNewLabel,
            @NonNull TextView tvOnlineRent, @NonNull TextView tvOnlineRentLabel,
            @NonNull TextView tvOnlineSecond, @NonNull TextView tvOnlineSecondLabel,
            @NonNull TextView tvRegisterBuy, @NonNull TextView tvRegisterBuyLabel,
            @NonNull TextView tvRegisterRent, @NonNull TextView tvRegisterRentLabel,
            @NonNull TextView tvRight, @NonNull TextView tvShareAccess, @NonNull TextView tvTalk,
            @NonNull TextView tvTitle, @NonNull TextView tvTotalAccess, @NonNull View viewBg) {
        // These are plain reference assignments, so each field points at the view inside the live
        // tree under the root.
        this.rootView = rootView;
        this.chartEntrust = chartEntrust;
        this.chartOnline = chartOnline;
        this.cvContainer = cvContainer;
        this.titltbarSimpleLayout = titltbarSimpleLayout;
        this.tvAgentCount = tvAgentCount;
        this.tvBack = tvBack;
        this.tvDate = tvDate;
        this.tvEntrustAmount = tvEntrustAmount;
        this.tvEntrustAmountLabel = tvEntrustAmountLabel;
        this.tvEntrustRent = tvEntrustRent;
        this.tvEntrustRentLabel = tvEntrustRentLabel;
        this.tvEntrustSale = tvEntrustSale;
        this.tvEntrustSaleLabel = tvEntrustSaleLabel;
        this.tvOnlineAmount = tvOnlineAmount;
        this.tvOnlineAmountLabel = tvOnlineAmountLabel;
        this.tvOnlineNew = tvOnlineNew;
        this.tvOnlineNewLabel = tvOnlineNewLabel;
        this.tvOnlineRent = tvOnlineRent;
        this.tvOnlineRentLabel = tvOnlineRentLabel;
        this.tvOnlineSecond = tvOnlineSecond;
        this.tvOnlineSecondLabel = tvOnlineSecondLabel;
        this.tvRegisterBuy = tvRegisterBuy;
        this.tvRegisterBuyLabel = tvRegisterBuyLabel;
        this.tvRegisterRent = tvRegisterRent;
        this.tvRegisterRentLabel = tvRegisterRentLabel;
        this.tvRight = tvRight;
        this.tvShareAccess = tvShareAccess;
        this.tvTalk = tvTalk;
        this.tvTitle = tvTitle;
        this.tvTotalAccess = tvTotalAccess;
        this.viewBg = viewBg;
    }

    /**
     * Returns the root the binding was made from; every field is a view found within this tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssistantStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssistantStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent; passing
        // parent still lets it generate matching layout params.
        View root = inflater.inflate(R.layout.activity_assistant_statistics, parent, false);
        // Manual attach after inflating; a true attachToParent with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssistantStatisticsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Each id is assigned before its lookup so a break leaves the missing view's id
            // behind; for example, if both charts and cv_container are found but
            // titltbar_simple_layout is not, the exception names titltbar_simple_layout.
            id = R.id.chart_entrust;
            // findViewById is generic, so the result is cast to CircularChatView at this
            // assignment; a view of another class under this id throws ClassCastException, not the
            // NullPointerException below.
            CircularChatView chartEntrust = rootView.findViewById(id);
            if (chartEntrust == null) {
                break missingId;
            }

            id = R.id.chart_online;
            CircularChatView chartOnline = rootView.findViewById(id);
            if (chartOnline == null) {
                break missingId;
            }

            id = R.id.cv_container;
            CardView cvContainer = rootView.findViewById(id);
            if (cvContainer == null) {
                break missingId;
            }

            id = R.id.titltbar_simple_layout;
            LinearLayout titltbarSimpleLayout = rootView.findViewById(id);
            if (titltbarSimpleLayout == null) {
                break missingId;
            }

            id = R.id.tv_agent_count;
            TextView tvAgentCount = rootView.findViewById(id);
            if (tvAgentCount == null) {
                break missingId;
            }

            // An ImageButton, unlike the text views around it; a TextView under this id would fail
            // the cast at assignment.
            id = R.id.tv_back;
            ImageButton tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Value and label views are checked in pairs, value first, so a missing label is only
            // reported once its value view exists.
            id = R.id.tv_entrust_amount;
            TextView tvEntrustAmount = rootView.findViewById(id);
            if (tvEntrustAmount == null) {
                break missingId;
            }

            id = R.id.tv_entrust_amount_label;
            TextView tvEntrustAmountLabel = rootView.findViewById(id);
            if (tvEntrustAmountLabel == null) {
                break missingId;
            }

            id = R.id.tv_entrust_rent;
            TextView tvEntrustRent = rootView.findViewById(id);
            if (tvEntrustRent == null) {
                break missingId;
            }

            id = R.id.tv_entrust_rent_label;
            TextView tvEntrustRentLabel = rootView.findViewById(id);
            if (tvEntrustRentLabel == null) {
                break missingId;
            }

            id = R.id.tv_entrust_sale;
            TextView tvEntrustSale = rootView.findViewById(id);
            if (tvEntrustSale == null) {
                break missingId;
            }

            id = R.id.tv_entrust_sale_label;
            TextView tvEntrustSaleLabel = rootView.findViewById(id);
            if (tvEntrustSaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_online_amount;
            TextView tvOnlineAmount = rootView.findViewById(id);
            if (tvOnlineAmount == null) {
                break missingId;
            }

            id = R.id.tv_online_amount_label;
            TextView tvOnlineAmountLabel = rootView.findViewById(id);
            if (tvOnlineAmountLabel == null) {
                break missingId;
            }

            id = R.id.tv_online_new;
            TextView tvOnlineNew = rootView.findViewById(id);
            if (tvOnlineNew == null) {
                break missingId;
            }

            id = R.id.tv_online_new_label;
            TextView tvOnlineNewLabel = rootView.findViewById(id);
            if (tvOnlineNewLabel == null) {
                break missingId;
            }

            id = R.id.tv_online_rent;
            TextView tvOnlineRent = rootView.findViewById(id);
            if (tvOnlineRent == null) {
                break missingId;
            }

            id = R.id.tv_online_rent_label;
            TextView tvOnlineRentLabel = rootView.findViewById(id);
            if (tvOnlineRentLabel == null) {
                break missingId;
            }

            id = R.id.tv_online_second;
            TextView tvOnlineSecond = rootView.findViewById(id);
            if (tvOnlineSecond == null) {
                break missingId;
            }

            id = R.id.tv_online_second_label;
            TextView tvOnlineSecondLabel = rootView.findViewById(id);
            if (tvOnlineSecondLabel == null) {
                break missingId;
            }

            // The lookups keep following field order, so which missing view gets reported depends
            // on this sequence.
            id = R.id.tv_register_buy;
            TextView tvRegisterBuy = rootView.findViewById(id);
            if (tvRegisterBuy == null) {
                break missingId;
            }

            id = R.id.tv_register_buy_label;
            TextView tvRegisterBuyLabel = rootView.findViewById(id);
            if (tvRegisterBuyLabel == null) {
                break missingId;
            }

            id = R.id.tv_register_rent;
            TextView tvRegisterRent = rootView.findViewById(id);
            if (tvRegisterRent == null) {
                break missingId;
            }

            id = R.id.tv_register_rent_label;
            TextView tvRegisterRentLabel = rootView.findViewById(id);
            if (tvRegisterRentLabel == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_share_access;
            TextView tvShareAccess = rootView.findViewById(id);
            if (tvShareAccess == null) {
                break missingId;
            }

            id = R.id.tv_talk;
            TextView tvTalk = rootView.findViewById(id);
            if (tvTalk == null) {
                break missingId;
            }

            // The only id in this file taken from com.dalvedor.dynamic.R; the others use this
            // module's R.
            id = com.dalvedor.dynamic.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_access;
            TextView tvTotalAccess = rootView.findViewById(id);
            if (tvTotalAccess == null) {
                break missingId;
            }

            // The last check; passing it means all thirty-one lookups found a view.
            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            // The LinearLayout cast is done only here, so a root of another type is detected after
            // all children were found and throws ClassCastException.
            return new ActivityAssistantStatisticsBinding((LinearLayout) rootView, chartEntrust,
                    chartOnline, cvContainer, titltbarSimpleLayout, tvAgentCount, tvBack, tvDate,
                    tvEntrustAmount, tvEntrustAmountLabel, tvEntrustRent, tvEntrustRentLabel,
                    tvEntrustSale, tvEntrustSaleLabel, tvOnlineAmount, tvOnlineAmountLabel,
                    tvOnlineNew, tvOnlineNewLabel, tvOnlineRent, tvOnlineRentLabel, tvOnlineSecond,
                    tvOnlineSecondLabel, tvRegisterBuy, tvRegisterBuyLabel, tvRegisterRent,
                    tvRegisterRentLabel, tvRight, tvShareAccess, tvTalk, tvTitle, tvTotalAccess,
                    viewBg);
        }
        // Reached only through a break; getResourceName expands the numeric id into
        // package:type/entry form for the message, and ids after the missing one are never
        // checked, so a second missing view shows up only once the first exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
