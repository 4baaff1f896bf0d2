/*
 * Holds the details of a house key as a plain bean. It carries the count of attachments and of
 * records, the key numbers, the key records, the images and one smart-key entry. The getters and
 * setters only read and write the fields with no checks or copies, so each list and the smart key
 * stay null until they are set.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.HouseKeysEntity;
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity;
import com.dalvedor.module.sdk.net.apis.key.entity.SmartKeyEntity;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;

import java.util.List;

public class KeyDetailsModel extends BaseEntity {
    /**
     * The counts are stored apart from the lists, and nothing here keeps them equal to the list
     * sizes.
     */
    private int AttachmentsCount;//	附件数量
    private int RecordsCount;//	流转次数
    private List<HouseKeysEntity> HouseKeys;//	钥匙编号
    private List<KeyRecordsEntity> KeyRecords;//钥匙记录
    private List<ObjectImagesEntity> ObjectImages;
    /**
     * Stays null unless setSmartKey is called.
     */
    private SmartKeyEntity SmartKey;

    public int getAttachmentsCount() {
        return AttachmentsCount;
    }

    public void setAttachmentsCount(int attachmentsCount) {
        AttachmentsCount = attachmentsCount;
    }

    public int getRecordsCount() {
        return RecordsCount;
    }

    public void setRecordsCount(int recordsCount) {
        RecordsCount = recordsCount;
    }

    public List<HouseKeysEntity> getHouseKeys() {
        return HouseKeys;
    }

    public void setHouseKeys(List<HouseKeysEntity> houseKeys) {
        HouseKeys = houseKeys;
    }

    public List<KeyRecordsEntity> getKeyRecords() {
        return KeyRecords;
    }

    public void setKeyRecords(List<KeyRecordsEntity> keyRecords) {
        KeyRecords = keyRecords;
    }

    public List<ObjectImagesEntity> getObjectImages() {
        return ObjectImages;
    }

    public void setObjectImages(List<ObjectImagesEntity> objectImages) {
        ObjectImages = objectImages;
    }

    public SmartKeyEntity getSmartKey() {
        return SmartKey;
    }

    public void setSmartKey(SmartKeyEntity smartKey) {
        SmartKey = smartKey;
    }
}
