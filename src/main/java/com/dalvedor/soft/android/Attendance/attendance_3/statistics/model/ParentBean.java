package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model;

import java.util.List;

/**
 * One statistics category (late, leave, ...): label, the summary text in data, a unique item id
 * and its child lines.
 */
public class ParentBean {

    private String          label;
    private String          data;
    private String          itemId;
    private List<ChildBean> childBeans;

    public ParentBean(String label, String data, String itemId) {
        this.label = label;
        this.data = data;
        this.itemId = itemId;
    }

    public String getLabel() {
        return label;
    }

    public String getData() {
        return data;
    }

    public String getItemId() {
        return itemId;
    }

    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public void setChildBeans(List<ChildBean> childBeans) {
        this.childBeans = childBeans;
    }
}
