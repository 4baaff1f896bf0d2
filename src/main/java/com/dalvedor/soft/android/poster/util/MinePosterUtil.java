/*
 * Builds a single static, publicly mutable list of 13 mine-poster templates when the class first
 * loads, each holding a title and a thumbnail drawable. The first eight entries use only a
 * thumbnail. The last five also get a background taken from a PosterModel that reads the
 * application context. The order in which entries are added to the list fixes each template's
 * index.
 */
package com.dalvedor.soft.android.poster.util;

import com.dalvedor.optimize.model.PosterModel;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.minePoster.Poster;

import java.util.ArrayList;
import java.util.List;

public final class MinePosterUtil {
    /**
     * Public and mutable: any caller can change the shared list for everyone else.
     */
    public static List<Poster> posters = new ArrayList<>();

    static {
        // The titles are display text shown with each template thumbnail.
        Poster poster = new Poster("众志成城 战胜疫情", R.drawable.bg_poster_tmp_thumb_1);
        Poster poster2 = new Poster("抗击疫情 万众一心", R.drawable.bg_poster_tmp_thumb_2);
        Poster poster3 = new Poster("租房叫返程 有房叫回家", R.drawable.bg_poster_tmp_thumb_3);

        Poster poster4 = new Poster("不等待即刻行动", R.drawable.bg_poster_m_module_0_thumb);
        Poster poster5 = new Poster("我是房产经纪人", R.drawable.bg_poster_m_module_1_thumb);
        Poster poster6 = new Poster("感动客户", R.drawable.bg_poster_m_module_2_thumb);
        Poster poster7 = new Poster("买房找我", R.drawable.bg_poster_m_module_3_thumb);
        Poster poster8 = new Poster("客户预算和客户需求", R.drawable.bg_poster_m_module_4_thumb);

        // This PosterModel is the one from com.dalvedor.optimize.model, not the poster.model class.
        // Building it reads AppLike.app, which must be set before anything first touches posters,
        // or class initialisation fails.
        PosterModel posterModel = new PosterModel(AppLike.app.getApplicationContext());
        Poster poster9 = new Poster("激流勇进", R.drawable.bg_poster_m_module_5_thumb);
        poster9.setBackground(posterModel.getBg_poster_m_module_5());

        // The module-6 entry takes its background from the floor getter rather than a plain
        // module-6 one.
        Poster poster11 = new Poster("梦想永不止步（一）", R.drawable.bg_poster_m_module_6_thumb);
        poster11.setBackground(posterModel.getBg_poster_m_module_6_floor());
        Poster poster12 = new Poster("梦想永不止步（二）", R.drawable.bg_poster_m_module_7_thumb);
        poster12.setBackground(posterModel.getBg_poster_m_module_7());

        Poster poster13 = new Poster("努力奔跑", R.drawable.bg_poster_m_module_8_thumb);
        poster13.setBackground(posterModel.getBg_poster_m_module_8());
        Poster poster14 = new Poster("卫冕冠军舍我其谁", R.drawable.bg_poster_m_module_9_thumb);
        poster14.setBackground(posterModel.getBg_poster_m_module_9());

        // Insertion order sets each template's list index: the three themed entries come first,
        // then modules 0 to 9.
        posters.add(poster);
        posters.add(poster2);
        posters.add(poster3);

        posters.add(poster4);
        posters.add(poster5);
        posters.add(poster6);
        posters.add(poster7);
        posters.add(poster8);

        posters.add(poster9);

        posters.add(poster11);
        posters.add(poster12);

        posters.add(poster13);
        posters.add(poster14);

    }
}
