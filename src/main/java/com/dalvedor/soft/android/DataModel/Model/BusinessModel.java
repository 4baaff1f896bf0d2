/*
 * A serializable record of one business entry, held entirely in public fields. It stores UUID keys
 * linking the entry to its house, district, block, community, decoration, owner, user, department
 * and building type. Alongside these it keeps display names, room counts, floor, price and area
 * pairs, state codes and sync timestamps. Its only behaviour is toString, which prints most of
 * these fields for logging.
 */
package com.dalvedor.soft.android.DataModel.Model;

import com.dalvedor.module.sdk.domain.model.HouseType;

import java.io.Serializable;
import java.util.UUID;

/**
 * Fields are mutable and unvalidated. Java defaults apply except for Block, Community and
 * LastTrackingTime, which start as empty strings, and Price1, which is set to 0 explicitly.
 */
public class BusinessModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes. Changing the number makes existing serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 7996878286881298263L;

    /**
     * PKBusiness
     */
    public UUID PKBusiness;
    /**
     * PKHouse
     */
    public UUID PKHouse;

    /**
     * This field is serialized with the model, so Java serialization succeeds only if the
     * HouseType value is itself serializable or null.
     */
    public HouseType houseType;
    /**
     * PKDistrict
     */
    public UUID PKDistrict;
    /**
     * District
     */
    public String District;
    /**
     * 1:出租;2:出售
     */
    public int BusinessType;
    /**
     * BusinessNumber
     */
    public String BusinessNumber;

    /**
     * PKBlock
     */
    public UUID PKBlock;
    /**
     * Block
     */
    public String Block = "";
    /**
     * PKCommunity
     */
    public UUID PKCommunity;
    /**
     * Community
     */
    public String Community = "";
    /**
     * Direction
     */
    public String Direction;
    /**
     * PKDecoration
     */
    public UUID PKDecoration;
    /**
     * LastTrackingTimeOwner
     */
    public String LastTrackingTimeOwner;
    /**
     * PKUserOwner
     */
    public UUID PKUserOwner;
    /**
     * PKUser
     */
    public UUID PKUser;
    /**
     * PKDepartment
     */
    public UUID PKDepartment;

    /**
     * CreateTime
     */
    public String CreateTime;
    /**
     * LastTrackingTime
     */
    public String LastTrackingTime = "";
    /**
     * RoomCount
     */
    public int RoomCount;
    /**
     * HallCount
     */
    public int HallCount;
    /**
     * ToiletCount
     */
    public int ToiletCount;
    /**
     * 最后修改人主键
     */
    public int Modifier;
    /**
     * Ownership
     * N:0	N期
     * 一期:1	一期
     * 二期:2	二期
     * 三期:3	三期
     * 四期:4	四期
     * 五期:5	五期
     * 六期:6	六期
     * 七期:7	七期
     * 八期:8	八期
     * 九期:9	九期
     * 十期:10	十期以上
     */
    public int Ownership;
    /**
     * 1:正常委托
     * 2:已锁定
     * 3:已成交
     */
    public int BusinessState;
    /**
     * PubDesc
     */
    public String PubDesc;
    /**
     * PriDesc
     */
    public String PriDesc;
    /**
     * PKBuildingType
     */
    public UUID PKBuildingType;
    /**
     * Floor1
     */
    public int Floor1;
    /**
     * Floor2
     */
    public int Floor2;
    /**
     * Price1
     */
    public double Price1 = 0;
    /**
     * Price2
     */
    public double Price2;
    /**
     * Area1
     */
    public double Area1;
    /**
     * Area2
     */
    public double Area2;

    /**
     * 建成年份
     */
    public int BuiltYear;

    /**
     * 委托信息最后更新时间
     */
    public long SyncTimeBusiness;
    /**
     * 房源最后更新时间
     */
    public long SyncTimeHouse;
    /**
     * 客源最后更新时间
     */
    public long SyncTimeCustomer;
    /**
     * 是否被抢单:1是;0否
     */
    public int GrabState;
    /**
     * Status is separate from BusinessState and GrabState, whose code values are documented above.
     */
    public int Status;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes so that an empty string and null can be told
        // apart. For example, the default Block prints as Block='' while a null Direction prints
        // as Direction='null'.
        return "BusinessModel{" +
                "BusinessType=" + BusinessType +
                ", houseType=" + houseType +
                ", PKBusiness=" + PKBusiness +
                ", PKHouse=" + PKHouse +
                ", BusinessNumber='" + BusinessNumber + '\'' +
                ", PKDistrict=" + PKDistrict +
                ", PKBlock=" + PKBlock +
                ", Block='" + Block + '\'' +
                ", PKCommunity=" + PKCommunity +
                ", Community='" + Community + '\'' +
                ", Direction='" + Direction + '\'' +
                ", PKDecoration=" + PKDecoration +
                ", PKUserOwner=" + PKUserOwner +
                ", PKUser=" + PKUser +
                ", PKDepartment=" + PKDepartment +
                ", CreateTime='" + CreateTime + '\'' +
                ", LastTrackingTime='" + LastTrackingTime + '\'' +
                ", RoomCount=" + RoomCount +
                ", HallCount=" + HallCount +
                ", ToiletCount=" + ToiletCount +
                ", Modifier=" + Modifier +
                ", Ownership=" + Ownership +
                ", BusinessState=" + BusinessState +
                ", PubDesc='" + PubDesc + '\'' +
                ", PriDesc='" + PriDesc + '\'' +
                ", PKBuildingType=" + PKBuildingType +
                ", Floor1=" + Floor1 +
                ", Floor2=" + Floor2 +
                ", Price1=" + Price1 +
                ", Price2=" + Price2 +
                ", Area1=" + Area1 +
                ", Area2=" + Area2 +
                ", BuiltYear=" + BuiltYear +
                ", SyncTimeBusiness=" + SyncTimeBusiness +
                ", SyncTimeHouse=" + SyncTimeHouse +
                ", SyncTimeCustomer=" + SyncTimeCustomer +
                ", GrabState=" + GrabState +
                ", Status=" + Status +
                '}';
    }
}
