/*
 * Gives typed, non-null references to the views of the module_house_activity_add_survey layout, so
 * callers need no lookups of their own. Instances come from inflate, which builds the layout and
 * passes its root to bind, or from bind on a root that is already inflated. bind looks up every id
 * in a fixed order and reaches the private constructor only when all are found. Otherwise it
 * throws a NullPointerException naming the first absent id. The fields stay fixed afterwards, and
 * getRoot hands back the LinearLayout that contains them.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * A view binding class for the layout file "module_house_activity_add_survey.xml".
 */
public final class ModuleHouseActivityAddSurveyBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and exposed through getRoot; bind casts the
     * view it was given to LinearLayout, so this is that same object. The hiding suppression on
     * this and on each field quiets warnings about constructor parameters and bind locals that
     * share the field names.
     */
    @SuppressWarnings("hiding")
    private final LinearLayout rootView;

    /**
     * The id android:id="@+id/btnHouseEntrust" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ShapeTextView btnHouseEntrust;

    /**
     * The id android:id="@+id/et_description" in the layout file
     */
    @SuppressWarnings("hiding")
    public final EditText etDescription;

    /**
     * The id android:id="@+id/ivAddress" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView ivAddress;

    /**
     * The id android:id="@+id/ivMap" in the layout file
     */
    @SuppressWarnings("hiding")
    public final ImageView ivMap;

    /**
     * The id android:id="@+id/llMap" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout llMap;

    /**
     * The id android:id="@+id/ll_sign_with_survey" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout llSignWithSurvey;

    /**
     * The id android:id="@+id/num_sign_photo_left" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView numSignPhotoLeft;

    /**
     * The id android:id="@+id/num_survey_photo_left" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView numSurveyPhotoLeft;

    /**
     * The id android:id="@+id/rlMap" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RelativeLayout rlMap;

    /**
     * The id android:id="@+id/rvAddSignPhotoList" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RecyclerView rvAddSignPhotoList;

    /**
     * The id android:id="@+id/rvAddSurveyPhotoList" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RecyclerView rvAddSurveyPhotoList;

    /**
     * The id android:id="@+id/signContainer" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout signContainer;

    /**
     * The id android:id="@+id/sign_photo_title" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout signPhotoTitle;

    /**
     * The id android:id="@+id/sign_title" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView signTitle;

    /**
     * The id android:id="@+id/sign_title_container" in the layout file
     */
    @SuppressWarnings("hiding")
    public final LinearLayout signTitleContainer;

    /**
     * The id android:id="@+id/survey_radio_button_ripping" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RadioButton surveyRadioButtonRipping;

    /**
     * The id android:id="@+id/survey_radio_button_survey" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RadioButton surveyRadioButtonSurvey;

    /**
     * The id android:id="@+id/survey_radioGroup" in the layout file
     */
    @SuppressWarnings("hiding")
    public final RadioGroup surveyRadioGroup;

    /**
     * The id android:id="@+id/survey_title" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView surveyTitle;

    /**
     * The id android:id="@+id/title_bar" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TitleBar titleBar;

    /**
     * The id android:id="@+id/tvAddress" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvAddress;

    /**
     * The id android:id="@+id/tvMust" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvMust;

    /**
     * The id android:id="@+id/tv_num" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvNum;

    /**
     * The id android:id="@+id/tv_sign_with_survey_warning" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvSignWithSurveyWarning;

    /**
     * The id android:id="@+id/tvSurveyMin" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView tvSurveyMin;

    /**
     * The id android:id="@+id/view" in the layout file
     */
    @SuppressWarnings("hiding")
    public final View view;

    /**
     * The id android:id="@+id/viewPhoto" in the layout file
     */
    @SuppressWarnings("hiding")
    public final TextView viewPhoto;

    /**
     * Private so that bind is the only way to build an instance, which means each looked-up view
     * argument has already passed its null check; the constructor itself only stores references
     * and does no lookups.
     */
    private ModuleHouseActivityAddSurveyBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView btnHouseEntrust, @NonNull EditText etDescription,
            @NonNull ImageView ivAddress, @NonNull ImageView ivMap, @NonNull LinearLayout llMap,
            @NonNull LinearLayout llSignWithSurvey, @NonNull TextView numSignPhotoLeft,
            @NonNull TextView numSurveyPhotoLeft, @NonNull RelativeLayout rlMap,
            @NonNull RecyclerView rvAddSignPhotoList, @NonNull RecyclerView rvAddSurveyPhotoList,
            @NonNull LinearLayout signContainer, @NonNull LinearLayout signPhotoTitle,
            @NonNull TextView signTitle, @NonNull LinearLayout signTitleContainer,
            @NonNull RadioButton surveyRadioButtonRipping,
            @NonNull RadioButton surveyRadioButtonSurvey, @NonNull RadioGroup surveyRadioGroup,
            @NonNull TextView surveyTitle, @NonNull TitleBar titleBar,
            @NonNull TextView tvAddress, @NonNull TextView tvMust, @NonNull TextView tvNum,
            @NonNull TextView tvSignWithSurveyWarning, @NonNull TextView tvSurveyMin,
            @NonNull View view, @NonNull TextView viewPhoto) {
        // Each assignment stores one parameter in the same-named field; these are references to
        // live views, so the binding and the view tree share the same objects and changes made
        // through a field show on screen.
        this.rootView = rootView;
        this.btnHouseEntrust = btnHouseEntrust;
        this.etDescription = etDescription;
        this.ivAddress = ivAddress;
        this.ivMap = ivMap;
        this.llMap = llMap;
        this.llSignWithSurvey = llSignWithSurvey;
        this.numSignPhotoLeft = numSignPhotoLeft;
        this.numSurveyPhotoLeft = numSurveyPhotoLeft;
        this.rlMap = rlMap;
        this.rvAddSignPhotoList = rvAddSignPhotoList;
        this.rvAddSurveyPhotoList = rvAddSurveyPhotoList;
        this.signContainer = signContainer;
        this.signPhotoTitle = signPhotoTitle;
        this.signTitle = signTitle;
        this.signTitleContainer = signTitleContainer;
        this.surveyRadioButtonRipping = surveyRadioButtonRipping;
        this.surveyRadioButtonSurvey = surveyRadioButtonSurvey;
        this.surveyRadioGroup = surveyRadioGroup;
        this.surveyTitle = surveyTitle;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvMust = tvMust;
        this.tvNum = tvNum;
        this.tvSignWithSurveyWarning = tvSignWithSurveyWarning;
        this.tvSurveyMin = tvSurveyMin;
        this.view = view;
        this.viewPhoto = viewPhoto;
    }

    /**
     * Returns the stored root unchanged; the return type narrows ViewBinding's View to
     * LinearLayout, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated detached, and because LayoutInflater
     * has no parent to build layout params from, the root's layout_width, layout_height and other
     * layout attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static ModuleHouseActivityAddSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build the root's layout params from that parent even when
     * attachToParent is false, and the caller then decides whether the view is added now or later.
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ModuleHouseActivityAddSurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case so that the inflater returns the layout's
        // own root rather than the parent, which bind needs in order to cast it to LinearLayout;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.module_house_activity_add_survey, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, whose layout params were already built
            // against that same parent during inflation.
            parent.addView(root);
        }
        // bind throws if the layout lacks an expected id, and by that point the root may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all expected ids, such as a root inflated elsewhere;
     * findViewById searches the view itself and its descendants. The view itself must be a
     * LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ModuleHouseActivityAddSurveyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets a failed check jump straight past the return to the error path,
        // and code after the block runs only through break. Checks run in the order below, so if
        // several views are missing only the earliest is reported: with ivMap and tvMust both
        // absent, the message names ivMap.
        missingId: {
            // id is set before each lookup so that, at the moment of break, it holds the id that
            // failed; for example, if btnHouseEntrust is found but et_description is absent, id
            // equals R.id.et_description when the block is left.
            id = R.id.btnHouseEntrust;
            // findViewById is generic and takes its type from the variable, so a view with this id
            // but an unrelated type fails here with ClassCastException rather than with the
            // missing-view error.
            ShapeTextView btnHouseEntrust = rootView.findViewById(R.id.btnHouseEntrust);
            if (btnHouseEntrust == null) {
                break missingId;
            }

            id = R.id.et_description;
            EditText etDescription = rootView.findViewById(R.id.et_description);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.ivAddress;
            ImageView ivAddress = rootView.findViewById(R.id.ivAddress);
            if (ivAddress == null) {
                break missingId;
            }

            id = R.id.ivMap;
            ImageView ivMap = rootView.findViewById(R.id.ivMap);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.llMap;
            LinearLayout llMap = rootView.findViewById(R.id.llMap);
            if (llMap == null) {
                break missingId;
            }

            id = R.id.ll_sign_with_survey;
            LinearLayout llSignWithSurvey = rootView.findViewById(R.id.ll_sign_with_survey);
            if (llSignWithSurvey == null) {
                break missingId;
            }

            id = R.id.num_sign_photo_left;
            TextView numSignPhotoLeft = rootView.findViewById(R.id.num_sign_photo_left);
            if (numSignPhotoLeft == null) {
                break missingId;
            }

            id = R.id.num_survey_photo_left;
            TextView numSurveyPhotoLeft = rootView.findViewById(R.id.num_survey_photo_left);
            if (numSurveyPhotoLeft == null) {
                break missingId;
            }

            id = R.id.rlMap;
            RelativeLayout rlMap = rootView.findViewById(R.id.rlMap);
            if (rlMap == null) {
                break missingId;
            }

            id = R.id.rvAddSignPhotoList;
            RecyclerView rvAddSignPhotoList = rootView.findViewById(R.id.rvAddSignPhotoList);
            if (rvAddSignPhotoList == null) {
                break missingId;
            }

            id = R.id.rvAddSurveyPhotoList;
            RecyclerView rvAddSurveyPhotoList = rootView.findViewById(R.id.rvAddSurveyPhotoList);
            if (rvAddSurveyPhotoList == null) {
                break missingId;
            }

            id = R.id.signContainer;
            LinearLayout signContainer = rootView.findViewById(R.id.signContainer);
            if (signContainer == null) {
                break missingId;
            }

            id = R.id.sign_photo_title;
            LinearLayout signPhotoTitle = rootView.findViewById(R.id.sign_photo_title);
            if (signPhotoTitle == null) {
                break missingId;
            }

            id = R.id.sign_title;
            TextView signTitle = rootView.findViewById(R.id.sign_title);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.sign_title_container;
            LinearLayout signTitleContainer = rootView.findViewById(R.id.sign_title_container);
            if (signTitleContainer == null) {
                break missingId;
            }

            id = R.id.survey_radio_button_ripping;
            RadioButton surveyRadioButtonRipping = rootView.findViewById(R.id.survey_radio_button_ripping);
            if (surveyRadioButtonRipping == null) {
                break missingId;
            }

            id = R.id.survey_radio_button_survey;
            RadioButton surveyRadioButtonSurvey = rootView.findViewById(R.id.survey_radio_button_survey);
            if (surveyRadioButtonSurvey == null) {
                break missingId;
            }

            id = R.id.survey_radioGroup;
            RadioGroup surveyRadioGroup = rootView.findViewById(R.id.survey_radioGroup);
            if (surveyRadioGroup == null) {
                break missingId;
            }

            id = R.id.survey_title;
            TextView surveyTitle = rootView.findViewById(R.id.survey_title);
            if (surveyTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(R.id.tvAddress);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvMust;
            TextView tvMust = rootView.findViewById(R.id.tvMust);
            if (tvMust == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_sign_with_survey_warning;
            TextView tvSignWithSurveyWarning = rootView.findViewById(R.id.tv_sign_with_survey_warning);
            if (tvSignWithSurveyWarning == null) {
                break missingId;
            }

            id = R.id.tvSurveyMin;
            TextView tvSurveyMin = rootView.findViewById(R.id.tvSurveyMin);
            if (tvSurveyMin == null) {
                break missingId;
            }

            // Bound as plain View, so nothing is required of this id beyond existing.
            id = R.id.view;
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewPhoto;
            TextView viewPhoto = rootView.findViewById(R.id.viewPhoto);
            if (viewPhoto == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the cast of rootView is what
            // gives getRoot its LinearLayout type.
            return new ModuleHouseActivityAddSurveyBinding((LinearLayout) rootView, btnHouseEntrust,
                    etDescription, ivAddress, ivMap, llMap, llSignWithSurvey, numSignPhotoLeft,
                    numSurveyPhotoLeft, rlMap, rvAddSignPhotoList, rvAddSurveyPhotoList,
                    signContainer, signPhotoTitle, signTitle, signTitleContainer,
                    surveyRadioButtonRipping, surveyRadioButtonSurvey, surveyRadioGroup,
                    surveyTitle, titleBar, tvAddress, tvMust, tvNum, tvSignWithSurveyWarning,
                    tvSurveyMin, view, viewPhoto);
        }
        // Turns the numeric id into its resource name in package:type/entry form, for example one
        // ending in id/et_description, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends binding with a NullPointerException when the layout lacks a required view; nothing
        // is returned, so a caller never receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
