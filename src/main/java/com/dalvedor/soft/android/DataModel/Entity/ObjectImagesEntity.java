/*
 * Plain data holder for one ObjectImages row: two UUID keys plus table name, creation time, path
 * and type strings. The fields are public and also have getters and setters, which
 * ObjectImagesEntityDao uses when it binds and reads rows.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.UUID;

public class ObjectImagesEntity extends BaseEntity {
    public UUID PKObjectImage;
    public UUID PKObject;
    public String TableName;
    public String CreateTime;
    public String Path;
    public String Type;

    public ObjectImagesEntity() {
    }

    /**
     * The parameter order must match the argument order in ObjectImagesEntityDao.readEntity: image
     * key, object key, table name, create time, path, type. A reorder would silently swap values
     * of the same type.
     */
    public ObjectImagesEntity(UUID PKObjectImage, UUID PKObject, String TableName, String CreateTime, String Path, String Type) {
        this.PKObjectImage = PKObjectImage;
        this.PKObject = PKObject;
        this.TableName = TableName;
        this.CreateTime = CreateTime;
        this.Path = Path;
        this.Type = Type;
    }

    public UUID getPKObjectImage() {
        return PKObjectImage;
    }

    public void setPKObjectImage(UUID PKObjectImage) {
        this.PKObjectImage = PKObjectImage;
    }

    public UUID getPKObject() {
        return PKObject;
    }

    public void setPKObject(UUID PKObject) {
        this.PKObject = PKObject;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
