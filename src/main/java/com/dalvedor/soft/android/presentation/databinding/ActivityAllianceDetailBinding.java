/*
 * Binds the views of the activity_alliance_detail layout, a LinearLayout root holding nine
 * required children, to typed non-null fields. inflate builds the tree from the layout resource
 * and passes it to bind; bind looks each child up by id in field order, stops at the first one
 * that is absent and throws a NullPointerException that names it. The root is cast to LinearLayout
 * only after every lookup has succeeded.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * {@link ViewBinding} for the {@code activity_alliance_detail} layout.
 */
public final class ActivityAllianceDetailBinding implements ViewBinding {
    /**
     * Top view of the layout; it is not one of the looked-up children, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allianceRent;

    @NonNull
    public final TextView allianceSecond;

    @NonNull
    public final TextView allianceTopic;

    @NonNull
    public final TextView cellphone;

    /**
     * Declared as TitleBar, so the view with id iv_question must be that type or a subtype, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TitleBar ivQuestion;

    @NonNull
    public final TextView leagueManifesto;

    @NonNull
    public final TextView leagueNotice;

    @NonNull
    public final TextView managerName;

    @NonNull
    public final TextView mediatorLeagueName;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityAllianceDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allianceRent, @NonNull TextView allianceSecond,
            @NonNull TextView allianceTopic, @NonNull TextView cellphone,
            @NonNull TitleBar ivQuestion, @NonNull TextView leagueManifesto,
            @NonNull TextView leagueNotice, @NonNull TextView managerName,
            @NonNull TextView mediatorLeagueName) {
        this.rootView = rootView;
        this.allianceRent = allianceRent;
        this.allianceSecond = allianceSecond;
        this.allianceTopic = allianceTopic;
        this.cellphone = cellphone;
        this.ivQuestion = ivQuestion;
        this.leagueManifesto = leagueManifesto;
        this.leagueNotice = leagueNotice;
        this.managerName = managerName;
        this.mediatorLeagueName = mediatorLeagueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllianceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the root's layout_ attributes go unresolved and the tree
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllianceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's root rather than parent, which bind
        // needs; attachment, if asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_alliance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllianceDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // For example, if alliance_rent, alliance_second and alliance_topic are found but
            // cellphone is not, the block is left with id equal to R.id.cellphone, and that is the
            // name reported.
            id = R.id.alliance_rent;
            // findViewById is generic, so a view under this id that is not a TextView throws
            // ClassCastException here instead of the missing-view error.
            TextView allianceRent = rootView.findViewById(id);
            if (allianceRent == null) {
                break missingId;
            }

            id = R.id.alliance_second;
            TextView allianceSecond = rootView.findViewById(id);
            if (allianceSecond == null) {
                break missingId;
            }

            id = R.id.alliance_topic;
            TextView allianceTopic = rootView.findViewById(id);
            if (allianceTopic == null) {
                break missingId;
            }

            id = R.id.cellphone;
            TextView cellphone = rootView.findViewById(id);
            if (cellphone == null) {
                break missingId;
            }

            id = R.id.iv_question;
            TitleBar ivQuestion = rootView.findViewById(id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.leagueManifesto;
            TextView leagueManifesto = rootView.findViewById(id);
            if (leagueManifesto == null) {
                break missingId;
            }

            id = R.id.leagueNotice;
            TextView leagueNotice = rootView.findViewById(id);
            if (leagueNotice == null) {
                break missingId;
            }

            id = R.id.manager_name;
            TextView managerName = rootView.findViewById(id);
            if (managerName == null) {
                break missingId;
            }

            id = R.id.mediatorLeagueName;
            TextView mediatorLeagueName = rootView.findViewById(id);
            if (mediatorLeagueName == null) {
                break missingId;
            }

            // The LinearLayout cast happens here, after all nine lookups, so a root of another
            // type is only noticed once every child has been found.
            return new ActivityAllianceDetailBinding((LinearLayout) rootView, allianceRent,
                    allianceSecond, allianceTopic, cellphone, ivQuestion, leagueManifesto,
                    leagueNotice, managerName, mediatorLeagueName);
        }
        // Runs only after a break; getResourceName gives the full resource name for the message,
        // and ids later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
