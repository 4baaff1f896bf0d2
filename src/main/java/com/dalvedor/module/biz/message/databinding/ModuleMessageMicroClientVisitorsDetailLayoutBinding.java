/*
 * Binds one inflated layout to typed references, so callers can reach its nineteen id-looked-up
 * views and its LinearLayout root without doing their own lookups. Callers either use one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind finds each view by resource id in a fixed order and builds the holder only when every
 * one is present. The first absent view makes it throw, naming that id. The holder keeps the
 * references in final fields and never reassigns them.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only through bind, because the constructor is private; every public field is
 * final and set exactly once there.
 */
public final class ModuleMessageMicroClientVisitorsDetailLayoutBinding implements ViewBinding {
    /**
     * The root handed to bind, kept private and exposed only through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout btnCallPhone;
    @NonNull
    public final LinearLayout btnSearchWechat;
    @NonNull
    public final LinearLayout btnTurnIntoDemand;
    @NonNull
    public final LinearLayout btnViewDemand;
    @NonNull
    public final LinearLayout goToChat;
    @NonNull
    public final ImageView ivFrom;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final FlexboxLayout layoutFlex;
    /**
     * Typed as a plain View, so bind accepts any view class under this id without a cast failure.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TitleBar tbVisitor;
    @NonNull
    public final TabLayout tlVisitorDetail;
    @NonNull
    public final TextView tvIsBlack;
    @NonNull
    public final TextView visitorDetailChatMess;
    @NonNull
    public final TextView visitorDetailChatNum;
    @NonNull
    public final TextView visitorMess;
    @NonNull
    public final TextView visitorMessNum;
    @NonNull
    public final TextView visitorsCname;
    @NonNull
    public final ImageView visitorsHead;
    @NonNull
    public final ViewPager vpVisitorDetail;

    /**
     * Private so that only bind can create an instance, which means every argument has already
     * been checked for null.
     */
    private ModuleMessageMicroClientVisitorsDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnCallPhone, @NonNull LinearLayout btnSearchWechat,
            @NonNull LinearLayout btnTurnIntoDemand, @NonNull LinearLayout btnViewDemand,
            @NonNull LinearLayout goToChat, @NonNull ImageView ivFrom, @NonNull ImageView ivShare,
            @NonNull FlexboxLayout layoutFlex, @NonNull View line, @NonNull TitleBar tbVisitor,
            @NonNull TabLayout tlVisitorDetail, @NonNull TextView tvIsBlack,
            @NonNull TextView visitorDetailChatMess, @NonNull TextView visitorDetailChatNum,
            @NonNull TextView visitorMess, @NonNull TextView visitorMessNum,
            @NonNull TextView visitorsCname, @NonNull ImageView visitorsHead,
            @NonNull ViewPager vpVisitorDetail) {
        this.rootView = rootView;
        this.btnCallPhone = btnCallPhone;
        this.btnSearchWechat = btnSearchWechat;
        this.btnTurnIntoDemand = btnTurnIntoDemand;
        this.btnViewDemand = btnViewDemand;
        this.goToChat = goToChat;
        this.ivFrom = ivFrom;
        this.ivShare = ivShare;
        this.layoutFlex = layoutFlex;
        this.line = line;
        this.tbVisitor = tbVisitor;
        this.tlVisitorDetail = tlVisitorDetail;
        this.tvIsBlack = tvIsBlack;
        this.visitorDetailChatMess = visitorDetailChatMess;
        this.visitorDetailChatNum = visitorDetailChatNum;
        this.visitorMess = visitorMess;
        this.visitorMessNum = visitorMessNum;
        this.visitorsCname = visitorsCname;
        this.visitorsHead = visitorsHead;
        this.vpVisitorDetail = vpVisitorDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
     * and the root is not attached; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ModuleMessageMicroClientVisitorsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then delegates to bind so all view lookups happen in one
     * place; passing true requires a non-null parent.
     */
    @NonNull
    public static ModuleMessageMicroClientVisitorsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it;
        // attachToRoot stays false because LayoutInflater would otherwise return the parent
        // instead of the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.module_message_micro_client_visitors_detail_layout, parent, false);
        // Attaching is done by hand after inflation, so the view given to bind is still the
        // layout's own top view whether or not it was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required view under rootView and returns the holder, or throws
     * NullPointerException naming the first id that is not found.
     */
    @NonNull
    public static ModuleMessageMicroClientVisitorsDetailLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still identifies the view
        // that was missing.
        int id;
        // The labeled block is the single exit for failures: each failed lookup breaks out with id
        // still set, and only a complete pass reaches the return inside. For example, if
        // btn_call_phone is found but btn_search_wechat is not, id equals R.id.btn_search_wechat
        // at the break and the remaining lookups never run.
        missingId: {
            id = R.id.btn_call_phone;
            // findViewById searches rootView and its descendants; the result is assigned to the
            // declared type, so a view of a different class under this id fails with
            // ClassCastException rather than returning null.
            LinearLayout btnCallPhone = rootView.findViewById(id);
            if (btnCallPhone == null) {
                break missingId;
            }

            id = R.id.btn_search_wechat;
            LinearLayout btnSearchWechat = rootView.findViewById(id);
            if (btnSearchWechat == null) {
                break missingId;
            }

            id = R.id.btn_turn_into_demand;
            LinearLayout btnTurnIntoDemand = rootView.findViewById(id);
            if (btnTurnIntoDemand == null) {
                break missingId;
            }

            id = R.id.btn_view_demand;
            LinearLayout btnViewDemand = rootView.findViewById(id);
            if (btnViewDemand == null) {
                break missingId;
            }

            id = R.id.go_to_chat;
            LinearLayout goToChat = rootView.findViewById(id);
            if (goToChat == null) {
                break missingId;
            }

            id = R.id.ivFrom;
            ImageView ivFrom = rootView.findViewById(id);
            if (ivFrom == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_flex;
            FlexboxLayout layoutFlex = rootView.findViewById(id);
            if (layoutFlex == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tbVisitor;
            TitleBar tbVisitor = rootView.findViewById(id);
            if (tbVisitor == null) {
                break missingId;
            }

            id = R.id.tlVisitorDetail;
            TabLayout tlVisitorDetail = rootView.findViewById(id);
            if (tlVisitorDetail == null) {
                break missingId;
            }

            id = R.id.tv_is_black;
            TextView tvIsBlack = rootView.findViewById(id);
            if (tvIsBlack == null) {
                break missingId;
            }

            id = R.id.visitor_detail_chat_mess;
            TextView visitorDetailChatMess = rootView.findViewById(id);
            if (visitorDetailChatMess == null) {
                break missingId;
            }

            id = R.id.visitor_detail_chat_num;
            TextView visitorDetailChatNum = rootView.findViewById(id);
            if (visitorDetailChatNum == null) {
                break missingId;
            }

            id = R.id.visitor_mess;
            TextView visitorMess = rootView.findViewById(id);
            if (visitorMess == null) {
                break missingId;
            }

            id = R.id.visitor_mess_num;
            TextView visitorMessNum = rootView.findViewById(id);
            if (visitorMessNum == null) {
                break missingId;
            }

            id = R.id.visitors_cname;
            TextView visitorsCname = rootView.findViewById(id);
            if (visitorsCname == null) {
                break missingId;
            }

            id = R.id.visitors_head;
            ImageView visitorsHead = rootView.findViewById(id);
            if (visitorsHead == null) {
                break missingId;
            }

            // This is the last lookup; the order of these checks decides which id is reported when
            // several views are absent, because only the first is reported.
            id = R.id.vpVisitorDetail;
            ViewPager vpVisitorDetail = rootView.findViewById(id);
            if (vpVisitorDetail == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeed; the cast requires the layout's top
            // view to be a LinearLayout, otherwise ClassCastException is thrown here.
            return new ModuleMessageMicroClientVisitorsDetailLayoutBinding((LinearLayout) rootView,
                    btnCallPhone, btnSearchWechat, btnTurnIntoDemand, btnViewDemand, goToChat,
                    ivFrom, ivShare, layoutFlex, line, tbVisitor, tlVisitorDetail, tvIsBlack,
                    visitorDetailChatMess, visitorDetailChatNum, visitorMess, visitorMessNum,
                    visitorsCname, visitorsHead, vpVisitorDetail);
        }
        // Converts the numeric id into its resource name, in package:type/entry form, so the
        // message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a required view that is absent from the hierarchy; concat appends the resource
        // name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
