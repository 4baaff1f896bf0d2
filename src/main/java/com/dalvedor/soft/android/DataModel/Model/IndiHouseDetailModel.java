/*
 * Pairs one IndiHouseEntity with the HouseType it belongs to, as a serializable holder.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IndiHouseEntity;

import java.io.Serializable;

public class IndiHouseDetailModel implements Serializable {
    public HouseType houseType;
    public IndiHouseEntity entity;
}
