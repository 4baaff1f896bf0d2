package com.dalvedor.module.sdk.domain.entity;

import java.util.Objects;

public class PosterItemEntity {

    private String pkUser;
    private String pkHouse;
    private int type;

    private String title;

    private int sort;

    private String content;
    private String desc1;

    private int maxLength;

    private int itemType;

    private boolean isShowCheck; //显示选中icon
    private boolean isCheck;    //是否被选中
    private boolean isCanDrag;  //是否可拖拽
    private boolean isShowSwitch;   //显示开关
    private boolean isShowDivider;  //显示分隔符
    private boolean isShowDesc2;    //显示description2

    private String desc2;
    private boolean switchState;

    /**
     * Parameters follow the column order of the PosterItem table, with maxLength and itemType
     * before content. PosterItemEntityDao.readEntity passes cursor values in this order. If these
     * parameters are reordered, the same change must be made there, or values land in the wrong
     * fields without any compile error when the types match.
     */
    public PosterItemEntity(String pkUser,String pkHouse, int type, String title, int sort, int maxLength, int itemType, String content,
                            String desc1, boolean isShowCheck, boolean isCheck, boolean isCanDrag,
                            boolean isShowSwitch, boolean isShowDivider, boolean isShowDesc2, String desc2, boolean switchState) {
        this.pkUser = pkUser;
        this.pkHouse = pkHouse;
        this.type = type;
        this.title = title;
        this.sort = sort;
        this.maxLength = maxLength;
        this.itemType = itemType;
        this.content = content;
        this.desc1 = desc1;
        this.isShowCheck = isShowCheck;
        this.isCheck = isCheck;
        this.isCanDrag = isCanDrag;
        this.isShowSwitch = isShowSwitch;
        this.isShowDivider = isShowDivider;
        this.isShowDesc2 = isShowDesc2;
        this.desc2 = desc2;
        this.switchState = switchState;
    }

    /**
     * Leaves strings null, ints 0 and flags false until the setters fill them.
     */
    public PosterItemEntity() {
    }


    /**
     * Two items are equal when their pkHouse values are equal, whatever their titles, sort values
     * or flags hold. Two items with null pkHouse are also equal, since Objects.equals treats two
     * nulls as equal. In a HashSet, adding a second item with the same pkHouse but a different
     * title keeps only the first item.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PosterItemEntity entity = (PosterItemEntity) o;
        return Objects.equals(pkHouse, entity.pkHouse);
    }

    /**
     * Hashes pkHouse alone so that equal items share a hash, as the equals contract requires; a
     * null pkHouse hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(pkHouse);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCanDrag() {
        return isCanDrag;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
    }

    public boolean isShowDesc2() {
        return isShowDesc2;
    }

    public void setShowDesc2(boolean showDesc2) {
        isShowDesc2 = showDesc2;
    }

    public boolean getShowCheck() {
        return this.isShowCheck;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getCanDrag() {
        return this.isCanDrag;
    }

    public boolean getShowSwitch() {
        return this.isShowSwitch;
    }

    public boolean getShowDivider() {
        return this.isShowDivider;
    }

    public boolean getShowDesc2() {
        return this.isShowDesc2;
    }

    public boolean getIsShowCheck() {
        return this.isShowCheck;
    }

    public void setIsShowCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
    }

    public boolean getIsCanDrag() {
        return this.isCanDrag;
    }

    public void setIsCanDrag(boolean isCanDrag) {
        this.isCanDrag = isCanDrag;
    }

    public boolean getIsShowSwitch() {
        return this.isShowSwitch;
    }

    public void setIsShowSwitch(boolean isShowSwitch) {
        this.isShowSwitch = isShowSwitch;
    }

    public boolean getIsShowDivider() {
        return this.isShowDivider;
    }

    public void setIsShowDivider(boolean isShowDivider) {
        this.isShowDivider = isShowDivider;
    }

    public boolean getIsShowDesc2() {
        return this.isShowDesc2;
    }

    public void setIsShowDesc2(boolean isShowDesc2) {
        this.isShowDesc2 = isShowDesc2;
    }

    public String getPkHouse() {
        return this.pkHouse;
    }

    /**
     * Changing pkHouse changes this item's equality and hash, so it must not change while the item
     * is held in a HashSet or used as a HashMap key.
     */
    public void setPkHouse(String pkHouse) {
        this.pkHouse = pkHouse;
    }

    public String getPkUser() {
        return this.pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getDesc2() {
        return this.desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    /**
     * isSwitchState and getSwitchState return the same field. The DAO binds through getSwitchState
     * and reads back through setSwitchState.
     */
    public boolean isSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public boolean getSwitchState() {
        return this.switchState;
    }
}
