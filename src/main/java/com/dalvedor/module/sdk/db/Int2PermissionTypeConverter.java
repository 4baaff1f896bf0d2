/*
 * Lets greenDAO keep a PermissionType in an integer column by storing getPermissionId and reading
 * it back through PermissionType.valueOf.
 */
package com.dalvedor.module.sdk.db;

import com.dalvedor.module.sdk.setting.PermissionType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a PermissionType as its permission id.
 */
public class Int2PermissionTypeConverter implements PropertyConverter<PermissionType, Integer> {

    @Override
    public PermissionType convertToEntityProperty(Integer databaseValue) {
        // Null passes through in both directions, so an unset property maps to a NULL column.
        return databaseValue == null ? null : PermissionType.valueOf(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(PermissionType entityProperty) {
        return entityProperty == null ? null : entityProperty.getPermissionId();
    }
}
