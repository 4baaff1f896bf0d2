/*
 * Bundles a key's record list with its related images as a plain bean; the getters and setters
 * pass the lists through unchanged, and both stay null until set.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;

import java.util.List;

public class KeyRecordsModel extends BaseEntity {
    private List<KeyRecordsEntity> KeyRecords;//钥匙记录
    /**
     * Images are kept apart from records, and nothing here links an image to a record.
     */
    private List<ObjectImagesEntity> ObjectImages;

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
}
