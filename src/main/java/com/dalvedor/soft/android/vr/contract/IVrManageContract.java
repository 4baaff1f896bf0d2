/*
 * Pairs a view and a presenter for VR image management. The presenter takes requests for a page of
 * houses by search key, for the first local page starting from a last upload time, and for a click
 * on a house's images. The view receives the matching results: a list paired with a Boolean, a
 * plain list, or an image key as a string.
 */
package com.dalvedor.soft.android.vr.contract;

import com.dalvedor.module.sdk.domain.entity.HouseListEntity;
import com.dalvedor.soft.android.vr.model.HouseVrImageModel;
import com.dalvedor.soft.android.vr.presenter.VrManagePresenter;

import java.util.List;

public interface IVrManageContract {
    interface View{
        void afterGetVrImageHouses(VrManagePresenter.TwoResult<List<HouseVrImageModel>,Boolean> result);

        void afterGetInitLocalVrImageHouses(List<HouseVrImageModel> houseVrImageModels);

        void afterClickImage(String pkHouseImageVr);
    }

    interface Presenter{
        void getVrImageHouses(int page, String searchKey,int pageSize);

        void clickImage(HouseListEntity house);

        void getInitLocalVrImageHouses(String lastUploadTime,int pageSize);
    }
}
