/*
 * Builds the shared MinePosterModel that the poster screens use. initData creates the model, binds
 * it to the poster layout, fills the background modules from PosterModel and the user details from
 * Session, and renders a QR code from the stored QR path. Because the model lives in a static
 * field, EditMinePosterActivity and MinePosterDisplayActivity read and change the same instance,
 * and each new initData replaces it. The remaining overrides supply AbstractPosterActivity with
 * the layout, the model, the thumbnail list and the route to the edit screen.
 */
package com.dalvedor.soft.android.poster.minePoster;

import android.content.Intent;
import android.os.Bundle;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.optimize.model.PosterModel;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.AbstractPosterActivity;
import com.dalvedor.soft.android.poster.layout.MinePosterLayout;
import com.dalvedor.soft.android.poster.model.MinePosterModel;
import com.dalvedor.soft.android.poster.util.MottoUtil;
import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

public class MinePosterActivity extends AbstractPosterActivity<MinePosterLayout, MinePosterModel> {


    /**
     * Static and replaced on each initData call. The other screens dereference it directly, so
     * they depend on this activity having run initData first.
     */
    public static MinePosterModel model;

    @Override
    protected void initData(Bundle savedInstanceState) {
        model = new MinePosterModel();
        // Bound before it is filled, so the layout is attached to the same instance that the
        // setters below populate.
        posterLayout.bindModel(model);

        // Starts non-editable, which makes EditMinePosterActivity open in its read-only form
        // unless canEdit is changed later.
        model.setCanEdit(false);
        initBg();

        // The first entry of MottoUtil.mottos serves as the default motto.
        model.setMotto(MottoUtil.mottos.get(0));
        model.setAvatar(AvatarUtils.Companion.headImageUrl(Session.getPKUser()));
        model.setContact(Session.getUserName()+"：");
        model.setTelephone(Session.getCellphone());
        model.setCompany(Session.getCompanyName());
        setResult(1);
        model.setQRCodeUrl(SharePrefManager.Companion.getSelfWeizhanQRCodePath());
        try {
            // An empty stored path gives no QR code. Otherwise the path text is encoded into a
            // bitmap 180 dp wide, converted to pixels for this screen, and an encoding failure
            // also leaves the code null.
            if (model.getQRCodeUrl().isEmpty()) {
                model.setQRCode(null);
            } else {
                model.setQRCode(EncodingHandler.createQRCode(model.getQRCodeUrl(), DisplayUtil.dip2px(this, 180.0F)));
            }
        } catch (WriterException e) {
            e.printStackTrace();
            model.setQRCode(null);
        }
    }

    private void initBg() {
        PosterModel config = new PosterModel(this);
        model.setM_module_0(config.getBg_poster_m_module_0());
        model.setM_module_1(config.getBg_poster_m_module_1());
        model.setM_module_2(config.getBg_poster_m_module_2());
        model.setM_module_3(config.getBg_poster_m_module_3());
        model.setM_module_4(config.getBg_poster_m_module_4());
        model.setM_module_5(config.getBg_poster_m_module_5());
        model.setM_module_6(config.getBg_poster_m_module_6());
        model.setM_module_6_floor(config.getBg_poster_m_module_6_floor());
        model.setM_module_7(config.getBg_poster_m_module_7());
        model.setM_module_8(config.getBg_poster_m_module_8());
        model.setM_module_9(config.getBg_poster_m_module_9());
        model.setM_module_9_title(config.getBg_poster_m_module_9_title());
    }

    @Override
    protected MinePosterLayout getPosterLayout() {
        return new MinePosterLayout(this);
    }

    @Override
    protected MinePosterModel getPosterModel() {
        return model;
    }

    @Override
    protected int[] getThumbRes() {
        // Thirteen thumbnails: three template thumbnails followed by one for each background
        // module 0 to 9, the same modules that initBg loads.
        return new int[]{
                R.drawable.bg_poster_tmp_thumb_1,
                R.drawable.bg_poster_tmp_thumb_2,
                R.drawable.bg_poster_tmp_thumb_3,
                R.drawable.bg_poster_m_module_0_thumb,
                R.drawable.bg_poster_m_module_1_thumb,
                R.drawable.bg_poster_m_module_2_thumb,
                R.drawable.bg_poster_m_module_3_thumb,
                R.drawable.bg_poster_m_module_4_thumb,
                R.drawable.bg_poster_m_module_5_thumb,
                R.drawable.bg_poster_m_module_6_thumb,
                R.drawable.bg_poster_m_module_7_thumb,
                R.drawable.bg_poster_m_module_8_thumb,
                R.drawable.bg_poster_m_module_9_thumb,
        };
    }

    @Override
    protected void intentToEdit() {
        startActivity(new Intent(this, EditMinePosterActivity.class));
    }

}
