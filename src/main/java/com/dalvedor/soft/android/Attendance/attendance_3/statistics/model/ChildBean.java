package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model;

/**
 * One line under a statistics category: label, optional data text and a unique id. isConfirmed is
 * 1 once a pending record is confirmed; exceptType marks a member who is excepted from attendance.
 */
public class ChildBean {

    private String  label;
    private String  data;
    private String  id;
    private boolean exceptType;
    private int     isConfirmed;

    public ChildBean() {
    }

    public ChildBean(String label, String data, String id) {
        this.label = label;
        this.data = data;
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isExceptType() {
        return exceptType;
    }

    public void setExceptType(boolean exceptType) {
        this.exceptType = exceptType;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }
}
