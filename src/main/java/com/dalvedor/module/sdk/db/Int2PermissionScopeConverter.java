/*
 * Lets greenDAO keep a PermissionScope in an integer column by storing getScopeValue and reading
 * it back through PermissionScope.valueOf.
 */
package com.dalvedor.module.sdk.db;

import com.dalvedor.module.sdk.setting.PermissionScope;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a PermissionScope as its scope value.
 */
public class Int2PermissionScopeConverter implements PropertyConverter<PermissionScope, Integer> {

    @Override
    public PermissionScope convertToEntityProperty(Integer databaseValue) {
        // Null passes through in both directions, so an unset property maps to a NULL column.
        return databaseValue == null ? null : PermissionScope.valueOf(databaseValue);
    }

    @Override
    public Integer convertToDatabaseValue(PermissionScope entityProperty) {
        return entityProperty == null ? null : entityProperty.getScopeValue();
    }
}
