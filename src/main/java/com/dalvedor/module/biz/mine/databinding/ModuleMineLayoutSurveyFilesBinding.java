/*
 * Binds the survey files layout's views to typed fields so callers can reach them without repeated
 * lookups. The one-argument inflate calls the three-argument one. That overload inflates the
 * layout without attaching it, adds it to the parent if asked, and then passes the root to bind.
 * bind looks up each child by ID in a fixed order and creates the instance only when all twelve
 * are found. Otherwise it throws an exception that names the first missing ID. All fields are
 * final and set once in the private constructor, so one binding always refers to one inflated view
 * tree.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * 勘察文档layout
 */
public final class ModuleMineLayoutSurveyFilesBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the passed view to LinearLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * First of three numbered survey containers. Each numbered field is found under its own ID,
     * and no two fields share a view.
     */
    @NonNull
    public final LinearLayout containerSurvey1;
    @NonNull
    public final LinearLayout containerSurvey2;
    @NonNull
    public final LinearLayout containerSurvey3;

    /**
     * First of three file lists. The binding only holds the reference and sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView entrustFiles1;
    @NonNull
    public final RecyclerView entrustFiles2;
    @NonNull
    public final RecyclerView entrustFiles3;
    @NonNull
    public final ImageView ivMapAddress;
    @NonNull
    public final LinearLayout mapContainer;
    @NonNull
    public final TextView seeHouseDetail;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvNewSurvey;
    @NonNull
    public final TextView tvSurvey;

    /**
     * Private, so instances come only from bind, which creates one only after every lookup has
     * returned a non-null view.
     */
    private ModuleMineLayoutSurveyFilesBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout containerSurvey1,
                                               @NonNull LinearLayout containerSurvey2,
                                               @NonNull LinearLayout containerSurvey3,
                                               @NonNull RecyclerView entrustFiles1,
                                               @NonNull RecyclerView entrustFiles2,
                                               @NonNull RecyclerView entrustFiles3,
                                               @NonNull ImageView ivMapAddress,
                                               @NonNull LinearLayout mapContainer,
                                               @NonNull TextView seeHouseDetail,
                                               @NonNull TextView tvAddress,
                                               @NonNull TextView tvNewSurvey,
                                               @NonNull TextView tvSurvey) {
        this.rootView = rootView;
        this.containerSurvey1 = containerSurvey1;
        this.containerSurvey2 = containerSurvey2;
        this.containerSurvey3 = containerSurvey3;
        this.entrustFiles1 = entrustFiles1;
        this.entrustFiles2 = entrustFiles2;
        this.entrustFiles3 = entrustFiles3;
        this.ivMapAddress = ivMapAddress;
        this.mapContainer = mapContainer;
        this.seeHouseDetail = seeHouseDetail;
        this.tvAddress = tvAddress;
        this.tvNewSurvey = tvNewSurvey;
        this.tvSurvey = tvSurvey;
    }

    /**
     * Returns the same root view that bind received, which lets callers hand the binding's tree to
     * a screen or a list item.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     * The caller must add the view somewhere itself.
     */
    @NonNull
    public static ModuleMineLayoutSurveyFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineLayoutSurveyFilesBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root rather than the
        // parent, which is what bind expects. A non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.module_mine_layout_survey_files, parent, false);
        // Attaching happens here rather than in the inflater. This branch dereferences parent, so
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineLayoutSurveyFilesBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed. For example, if tv_address is absent, the chain stops at its null check
        // with id equal to R.id.tv_address, and the exception names that resource.
        int id = R.id.container_survey_1;
        LinearLayout containerSurvey1 = rootView.findViewById(id);
        if (containerSurvey1 != null) {
            id = R.id.container_survey_2;
            LinearLayout containerSurvey2 = rootView.findViewById(id);
            if (containerSurvey2 != null) {
                id = R.id.container_survey_3;
                LinearLayout containerSurvey3 = rootView.findViewById(id);
                if (containerSurvey3 != null) {
                    id = R.id.entrust_files_1;
                    RecyclerView entrustFiles1 = rootView.findViewById(id);
                    if (entrustFiles1 != null) {
                        id = R.id.entrust_files_2;
                        RecyclerView entrustFiles2 = rootView.findViewById(id);
                        if (entrustFiles2 != null) {
                            id = R.id.entrust_files_3;
                            RecyclerView entrustFiles3 = rootView.findViewById(id);
                            if (entrustFiles3 != null) {
                                id = R.id.iv_map_address;
                                ImageView ivMapAddress = rootView.findViewById(id);
                                if (ivMapAddress != null) {
                                    id = R.id.map_container;
                                    LinearLayout mapContainer = rootView.findViewById(id);
                                    if (mapContainer != null) {
                                        id = R.id.see_house_detail;
                                        TextView seeHouseDetail = rootView.findViewById(id);
                                        if (seeHouseDetail != null) {
                                            id = R.id.tv_address;
                                            TextView tvAddress = rootView.findViewById(id);
                                            if (tvAddress != null) {
                                                id = R.id.tv_new_survey;
                                                TextView tvNewSurvey = rootView.findViewById(id);
                                                if (tvNewSurvey != null) {
                                                    id = R.id.tv_survey;
                                                    TextView tvSurvey = rootView.findViewById(id);
                                                    if (tvSurvey != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root cast throws ClassCastException if the root is
                                                        // not a LinearLayout.
                                                        return new ModuleMineLayoutSurveyFilesBinding((LinearLayout) rootView, containerSurvey1, containerSurvey2, containerSurvey3, entrustFiles1, entrustFiles2, entrustFiles3, ivMapAddress, mapContainer, seeHouseDetail, tvAddress, tvNewSurvey, tvSurvey);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check. getResourceName turns the numeric ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
