/*
 * Decodes and encodes a house-list display setting held as a string of up to 11 characters.
 * Positions 0–5 and 7–10 are show/hide flags, where '1' means show and any other character means
 * hide. Position 6 is a single digit giving the default house type. The constructor parses the
 * string, clearing the door-number flag without permission and moving a new-house default to
 * second-hand when new houses are off. getSetting writes the fields back in the same order, and
 * getTabsFromSetting orders the three house-type tabs with the default first.
 */
package com.dalvedor.module.sdk.setting;

import android.text.TextUtils;

import com.dalvedor.android.ui.widget.tab.TabBean;
import com.dalvedor.module.sdk.domain.model.HouseType;

import java.util.ArrayList;
import java.util.List;

public class HouseListSettingBean {

    /**
     * 默认房源类型：新/二/租
     */
    private int houseType;
    /**
     * 楼盘
     */
    private boolean showBuilding;
    /**
     * 门号
     */
    private boolean showDoorNumber;
    /**
     * 楼层
     */
    private boolean showFloor;
    /**
     * 朝向
     */
    private boolean showDirect;
    /**
     * 装修
     */
    private boolean showDecoration;
    /**
     * 价格
     */
    private boolean showPrice;
    /**
     * 录入人
     */
    private boolean showAgent;
    /**
     * 房源编号
     */
    private boolean showNumber;

    /**
     * 房源标签
     */
    private boolean showLabel;
    /**
     * 更新跟进
     */
    private boolean showRemark;


    public boolean isShowAgent() {
        return showAgent;
    }

    public void setShowAgent(boolean showAgent) {
        this.showAgent = showAgent;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public boolean isShowDecoration() {
        return showDecoration;
    }

    public void setShowDecoration(boolean showDecoration) {
        this.showDecoration = showDecoration;
    }

    public boolean isShowDirect() {
        return showDirect;
    }

    public void setShowDirect(boolean showDirect) {
        this.showDirect = showDirect;
    }

    public boolean isShowFloor() {
        return showFloor;
    }

    public void setShowFloor(boolean showFloor) {
        this.showFloor = showFloor;
    }

    public boolean isShowDoorNumber() {
        return showDoorNumber;
    }

    public void setShowDoorNumber(boolean showDoorNumber) {
        this.showDoorNumber = showDoorNumber;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public boolean isShowBuilding() {
        return showBuilding;
    }

    public void setShowBuilding(boolean showBuilding) {
        this.showBuilding = showBuilding;
    }

    public boolean isShowNumber() {
        return showNumber;
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean isShowRemark() {
        return showRemark;
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    /**
     * A null, empty or short string leaves the remaining flags false and houseType 0. Characters
     * beyond index 10 are ignored. For example, "1100002" shows agent and price, hides decoration
     * through door number, sets houseType to 2 and leaves the last four flags false.
     */
    public HouseListSettingBean(String setting) {
        if (!TextUtils.isEmpty(setting)) {
            char[] array = setting.toCharArray();
            for (int i = 0; i < array.length; i++) {
                // Computed for every index, including 6, where it is not used.
                boolean value = '1' == array[i];
                switch (i) {
                    case 0:
                        //经纪人名称
                        this.showAgent = value;
                        break;
                    case 1:
                        //价格
                        this.showPrice = value;
                        break;
                    case 2:
                        //装修
                        this.showDecoration = value;
                        break;
                    case 3:
                        //朝向
                        this.showDirect = value;
                        break;
                    case 4:
                        //楼层
                        this.showFloor = value;
                        break;
                    case 5:
                        this.showDoorNumber = value;
                        //门号
                        if (!DalvedorPermission.hasPermission(PermissionType.ShowDoorNumberInHouseList)) {
                            this.showDoorNumber = false;
                        }
                        break;
                    case 6:
                        //房源类型
                        this.houseType = Integer.parseInt(String.valueOf(array[i]));
                        // getInstance reloads the company settings from the database each time
                        // this runs.
                        if (!CompanySettings.getInstance().useNewHouse() && houseType == HouseType.New.getValue()) {
                            this.houseType = HouseType.Second.getValue();
                        }
                        break;
                    case 7:
                        //楼盘名称
                        this.showBuilding = value;
                        break;

                    case 8:
                        //房源编号
                        this.showNumber = value;
                        break;
                    case 9:
                        //房源标签
                        this.showLabel = value;
                        break;
                    case 10:
                        //更新跟进
                        this.showRemark = value;
                        break;
                }
            }
        }


    }

    /**
     * Writes one character per field in the constructor's order. For a single-digit houseType the
     * result is 11 characters, so it parses back to the same values; an unparsed bean gives eleven
     * zeros.
     */
    public String getSetting() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.showAgent) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showPrice) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showDecoration) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showDirect) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showFloor) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showDoorNumber) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }
        // Appends the decimal form of houseType; a value of 10 or more, or below 0, would shift
        // every later position.
        stringBuilder.append(houseType);

        if (this.showBuilding) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showNumber) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showLabel) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }

        if (this.showRemark) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }


        return stringBuilder.toString();
    }


    /**
     * New puts 新房 first, Rent puts 租房 first, and any other value, including Second and 0, puts 二手房
     * first.
     */
    public List<TabBean> getTabsFromSetting() {
        List<TabBean> tabBeans = new ArrayList<>();
        if (this.houseType == HouseType.New.getValue()) {
            tabBeans.add(new TabBean("新房"));
            tabBeans.add(new TabBean("二手房"));
            tabBeans.add(new TabBean("租房"));
        } else if (this.houseType == HouseType.Rent.getValue()) {
            tabBeans.add(new TabBean("租房"));
            tabBeans.add(new TabBean("二手房"));
            tabBeans.add(new TabBean("新房"));
        } else {
            tabBeans.add(new TabBean("二手房"));
            tabBeans.add(new TabBean("租房"));
            tabBeans.add(new TabBean("新房"));
        }
        return tabBeans;

    }
}
