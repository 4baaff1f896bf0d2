/*
 * Holds a single PKHouseKey string on top of BaseEntity, exposed through a plain getter and
 * setter.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class CheckHouseKeyExist extends BaseEntity {
	private String PKHouseKey;
	
	public String getPKHouseKey() {
		return PKHouseKey;
	}
	
	public void setPKHouseKey(String pKHouseKey) {
		PKHouseKey = pKHouseKey;
	}

}
