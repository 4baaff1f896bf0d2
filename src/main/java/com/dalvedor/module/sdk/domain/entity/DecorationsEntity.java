/*
 * Holds one decoration row as three public fields, each also reachable through a getter and setter
 * pair, so callers may use either form.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DecorationsEntity extends BaseEntity {

    /** 楼盘装修情况ID */
    public int DecorationID;

    /** 装修情况类型 */
    public String Decoration;

    /** 主键  */
    public String PKDecoration;

    public DecorationsEntity() {
    }

    /**
     * Takes the key first, unlike the field order. For example, new DecorationsEntity("k", 3, "x")
     * sets PKDecoration to "k", DecorationID to 3 and Decoration to "x".
     */
    public DecorationsEntity(String PKDecoration, int DecorationID, String Decoration) {
        this.PKDecoration = PKDecoration;
        this.DecorationID = DecorationID;
        this.Decoration = Decoration;
    }

    public int getDecorationID() {
        return this.DecorationID;
    }

    public void setDecorationID(int DecorationID) {
        this.DecorationID = DecorationID;
    }

    public String getDecoration() {
        return this.Decoration;
    }

    public void setDecoration(String Decoration) {
        this.Decoration = Decoration;
    }

    public String getPKDecoration() {
        return this.PKDecoration;
    }

    public void setPKDecoration(String PKDecoration) {
        this.PKDecoration = PKDecoration;
    }


}
