/*
 * Gives each operation kind an int code from 0 to 4; Delete adds code 4 to the ones listed.
 */
package com.dalvedor.module.sdk.domain.model;

/**
 * 操作类型0 插入录入图片1 插入录入房源2 更新房源3 改派
 */

public enum OperateType {
    Image(0),
    Insert(1),
    Update(2),
    Assign(3),
    Delete(4),
    ;
    public int operateType;
    OperateType(int operateType) {
        this.operateType=operateType;
    }
}
