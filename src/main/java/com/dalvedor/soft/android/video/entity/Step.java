/*
 * Undo snapshot of an edit: the material list with a backspace status and a position.
 */
package com.dalvedor.soft.android.video.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录回退时的状态
 *
 */
public class Step {
    private List<ExportMaterial> list;
    private int backSpaceStatus;
    private int position;

    /**
     * Copies into a new list so later adds or removes on the caller's list leave the snapshot as
     * it was; the material objects are shared, and setList keeps the given list without copying.
     */
    public Step(List<ExportMaterial> list, int backSpaceStatus, int position) {
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.backSpaceStatus = backSpaceStatus;
        this.position = position;
    }

    public List<ExportMaterial> getList() {
        return list;
    }

    public void setList(List<ExportMaterial> list) {
        this.list = list;
    }

    public int getBackSpaceStatus() {
        return backSpaceStatus;
    }

    public void setBackSpaceStatus(int backSpaceStatus) {
        this.backSpaceStatus = backSpaceStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
