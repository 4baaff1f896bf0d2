package com.dalvedor.module.sdk.setting;

/**
 * 权限范围，scopeValue 与组织架构编号一致：个人1，小组2，门店3，区域4，公司5，大区6
 */
public enum PermissionScope {
    User(1), Group(2), Department(3), Region(4), Company(5), LargeArea(6);

    private final int scopeValue;

    PermissionScope(int scopeValue) {
        this.scopeValue = scopeValue;
    }

    public int getScopeValue() {
        return scopeValue;
    }

    /**
     * A value with no scope here gives null.
     */
    public static PermissionScope valueOf(int scopeValue) {
        for (PermissionScope scope : values()) {
            if (scope.scopeValue == scopeValue) return scope;
        }
        return null;
    }
}
