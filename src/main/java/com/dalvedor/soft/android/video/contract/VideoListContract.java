/*
 * Declares a list page where the presenter queries house video groups by user, date range, stage
 * and sale flag, or loads a house model for an entity; the view gets results or an error message
 * and supplies its Context.
 */
package com.dalvedor.soft.android.video.contract;

import android.content.Context;

import com.dalvedor.soft.android.DataModel.Entity.HouseListModelEntity;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.video.entity.HouseVideoModel;

import java.util.List;

/**
 * 合成列表页面接口
 * <p>
 */

public interface VideoListContract {

    interface VideoListView {

        void onError(String message);

        void querySuccess(List<HouseVideoModel> data);

        void obtainHouseModel(HouseModel houseModel);

        Context getViewContext();
    }

    interface VideoListPresenter {
        void queryVideoList(String pkUser, String startDate, String endDate, String pkHouseStage, String sale_flag);

        void queryHouseModel(Context context, HouseListModelEntity entity);

    }

}
