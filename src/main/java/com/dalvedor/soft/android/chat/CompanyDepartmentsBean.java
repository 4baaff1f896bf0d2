package com.dalvedor.soft.android.chat;

import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;

/**
 * A department row of the colleague list: the department entity plus whether the row is selected.
 */
public class CompanyDepartmentsBean extends CompanyDepartmentsEntity {

    private boolean itemState;

    public boolean isItemState() {
        return itemState;
    }

    public void setItemState(boolean itemState) {
        this.itemState = itemState;
    }
}
