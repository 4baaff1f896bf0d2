/*
 * Carries a list of materials, whether they are added rather than replacing, and a status value;
 * all three are set only in the constructor and afterwards just read.
 */
package com.dalvedor.soft.android.video.event;

import com.dalvedor.soft.android.video.entity.ExportMaterial;

import java.util.List;

/**
 * 把素材加入（或替换到）剪辑页
 * <p>
 * status 是回退记录的状态，随 Step 一起保存
 */
public class AddMaterialToEditEvent {
    private List<ExportMaterial> list;
    private boolean isAdd;
    private int status;

    public AddMaterialToEditEvent(List<ExportMaterial> list, boolean isAdd, int status) {
        this.list = list;
        this.isAdd = isAdd;
        this.status = status;
    }

    public List<ExportMaterial> getList() {
        return list;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public int getStatus() {
        return status;
    }
}
