/*
 * Holds one customer demand as a single flat record that merges three sources: the customer
 * registration, the company-side demand record and the house requirement. It is filled from typed
 * entities through the updateItem overloads, from database rows through getEntity and getEntities,
 * from list rows through cloneDemandListModels, or from detail and edit models through the last
 * two constructors. getCompanyDemand, getHouseDemand and getDemandCustomersEntity split it back
 * into entities. HouseType_2 decides which New, Rent or Second subclass is read or built. The
 * static helpers work out the grab state from the session settings and produce avatar paths,
 * drawing and caching a letter image when the customer has no photo.
 */
package com.dalvedor.module.sdk.domain.model;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseSdkApplication;
import com.dalvedor.module.sdk.db.CursorExtension;
import com.dalvedor.module.sdk.domain.entity.CompanyDemandNewEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDemandRentEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDemandSecondEntity;
import com.dalvedor.module.sdk.domain.entity.DemandCustomersEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDemandListModelEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDemandNewEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDemandRentEntity;
import com.dalvedor.module.sdk.domain.entity.HouseDemandSecondEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.AvatarUtils;
import com.dalvedor.module.sdk.utils.OverdueHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DemandModel implements Cloneable, Serializable {
    /**
     * Starts at 1; the last two constructors take it from their argument, and list rows from
     * cloneDemandListModel always set it to 1.
     */
    public int BusinessType = 1;
    /**
     * Chooses the entity subclasses in getCompanyDemand and getHouseDemand: New and Rent map to
     * their own classes, and any other value, null included, maps to the Second classes.
     */
    public HouseType HouseType_2;
    public UUID PKCompanyDemand;
    public String BusinessNumber = "";
    public int BusinessState;
    public int Modifier;
    public UUID PKUserOwner;
    public String LastTrackingTimeOwner = "";
    public String LastTrackingTime = "";
    public String Community = "";
    public String CreateTime = "";
    public String Direction = "";
    public int Floor2;
    public int Floor1;
    public int RoomCount;
    public int HallCount;
    /**
     * Price1 and Price2 are the lower and upper price bounds; updateItem fills them from the
     * monthly rent fields for rent entities and from the total price fields for second-hand and
     * new entities.
     */
    public double Price2;
    public double Price1;
    public UUID PKUser;
    public UUID PKCompany;
    public UUID PKCustomer;
    public String PubDesc = "";
    public UUID PKHouseDemand;
    /**
     * Area1/Area2 and Floor1/Floor2 follow the same order as the prices: the first is the minimum
     * and the second the maximum.
     */
    public double Area2;
    public double Area1;
    public int BuiltYear;
    public int ToiletCount;
    public int Status;
    public int Ownership = 1;
    /**
     * Unlike the other PK fields this key is kept as a String and passed through unparsed in every
     * conversion here.
     */
    public String PKBlock;
    public String District = "";
    public String Block = "";
    public UUID PKDistrict;
    public UUID PKCommunity;
    public UUID PKDecoration;
    public UUID PKBuildingType;
    public int CustomerType;
    public UUID PKDemandCustomer;
    public String Customer = "";
    public String CustomerPhone = "";
    public String CustomerDesc = "";
    public double MinPricePerSquareMeter;
    public double MaxPricePerSquareMeter;
    public String AvailableTime = "";
    public String CommunityName = "";
    /**
     * Starts at -1 and keeps that value unless a rent entity, the detail or edit model, or a list
     * row (RentType only) supplies one.
     */
    public int RentType = -1;
    public int MinRentTime = -1;
    public int IsOverdue;
    public String PhotoPath = "";
    public int BusinessSource;
    public int DemandCustomerID;
    public int TopStatus;
    public UUID PKDalvedorUser;
    public int PayType;
    public int IsRelevantVisitor;
    public String WatchedPhoneInRecentTime = "";

    /**
     * Besides returning the state, this writes it into model.GrabState and may fill an empty
     * LastTrackingTimeOwner, so calling it changes the model. An overdue model (IsOverdue == 1)
     * returns 2 without touching GrabState. A model with BusinessState of 50 or more, or Modifier
     * of 2 or more, returns whatever GrabState already holds, which is 0 for a fresh model.
     */
    public static int getGrabStateFromModel(DemandModel model) {
        if (model == null || !Session.getIsOpenDemandMode()) { //没有打开抢盘控制，就统一是不能抢
            return 0;
        }

        if (model.IsOverdue == 1) {
            return 2;
        }
        if (model.BusinessState < 50 && model.Modifier < 2) {
            // Computed from LastTrackingTime first; when the session ties tracking to the owner,
            // the owner-based result below overwrites it.
            model.GrabState = OverdueHelper.INSTANCE.getGrabState(model.LastTrackingTime, model.HouseType_2, 1);

            if (Session.getIsLastTrackRefOwner()) {
                // Backfilling the owner time from LastTrackingTime gives the owner-based check a
                // time to use when no owner time is recorded; the value stays on the model
                // afterwards.
                if (TextUtils.isEmpty(model.LastTrackingTimeOwner)) {
                    model.LastTrackingTimeOwner = model.LastTrackingTime;
                }
                model.GrabState = OverdueHelper.INSTANCE.getGrabState(model.LastTrackingTimeOwner, model.HouseType_2, 1);
            }
        }
        return model.GrabState;
    }

    /**
     * A lighter form of getGrabStateFromModel for callers holding only the raw values: it skips
     * the demand-mode, overdue, state and modifier checks and does not fall back when the owner
     * time is empty.
     */
    public static int getGrabState(String lastTrackTime, HouseType houseType, String lastTrackTimeOwner) {
        if (Session.getIsLastTrackRefOwner()) {
            return OverdueHelper.INSTANCE.getGrabState(lastTrackTimeOwner, houseType, 1);
        } else {
            return OverdueHelper.INSTANCE.getGrabState(lastTrackTime, houseType, 1);
        }
    }

    /**
     * Cached result of getGrabStateFromModel; no other method here writes it, and cloneModel does
     * not copy it.
     */
    public int GrabState;
    /**
     * 跟进进度
     */
    public int VisitProgress;

    public DemandModel() {
    }

    public DemandModel(HouseType houseType) {
        HouseType_2 = houseType;
    }


    /**
     * houseDemand must not be null, because its house type is read before anything else. The order
     * matters: updateItem(companyDemand) runs after updateItem(houseDemand), so the company
     * record's PKHouseDemand wins if the two differ. A null customerDemand clears the customer
     * fields rather than failing.
     */
    public DemandModel(ICompanyDemand companyDemand, IHouseDemand houseDemand, DemandCustomersEntity customerDemand) {
        this(houseDemand.getHouseType());
        updateItem(houseDemand);
        updateItem(companyDemand);
        updateItem(customerDemand);
    }

    public void updateItem(DemandCustomersEntity customers) {
        // A null entity resets only these five fields, and to null rather than "".
        // DemandCustomerID, PhotoPath, PKDalvedorUser, IsRelevantVisitor and the profile fields keep
        // their earlier values.
        if (customers == null) {
            PKDemandCustomer = null;
            Customer = null;
            CustomerPhone = null;
            CustomerDesc = null;
            CustomerType = 0;
            return;
        }
        // DemandCustomerID, PhotoPath, PKDalvedorUser, IsRelevantVisitor and the six profile
        // fields are written only on this non-null path; getDemandCustomersEntity reads all of
        // them back.
        PKDemandCustomer = customers.pkDemandCustomer;
        DemandCustomerID = customers.demandCustomerID;
        Customer = customers.customerName;
        CustomerPhone = customers.cellphone;
        CustomerType = customers.customerType;
        PhotoPath = customers.photoPath;

        Sex = customers.sex;
        Age = customers.age;
        Domicile = customers.domicile;
        Address = customers.address;
        FamilyStructure = customers.familyStructure;
        IncomeDescription = customers.incomeDescription;

        CustomerDesc = customers.description;

        PKDalvedorUser = customers.pkDalvedorUser;

        IsRelevantVisitor = customers.isRelevantVisitor;
    }

    /**
     * companyDemand must not be null. Every shared field is overwritten, but PayType is read only
     * from the New and Second subclasses, so a rent record leaves the previous PayType in place.
     */
    public void updateItem(ICompanyDemand companyDemand) {
        PKCompanyDemand = companyDemand.getPKCompanyDemand();
        PKHouseDemand = companyDemand.getPKHouseDemand();
        PKUser = companyDemand.getPKUser();
        BusinessNumber = companyDemand.getDemandNumber();
        BusinessState = companyDemand.getDemandState();
        Modifier = companyDemand.getModifier();
        PKCustomer = companyDemand.getPKCustomer();
        PKUserOwner = companyDemand.getPKUserOwner();
        LastTrackingTime = companyDemand.getLastTrackingTime();
        IsOverdue = companyDemand.getIsOverdue();
        LastTrackingTimeOwner = companyDemand.getLastTrackingTimeOwner();
        PKCompany = companyDemand.getPKCompany();
        Status = companyDemand.getStatus();
        BusinessSource = companyDemand.getBusinessSource();
        TopStatus = companyDemand.getTopStatus();
        VisitProgress = companyDemand.getVisitProgress();
        if (companyDemand instanceof CompanyDemandNewEntity) {
            PayType = ((CompanyDemandNewEntity) companyDemand).PayType;
        } else if (companyDemand instanceof CompanyDemandSecondEntity) {
            PayType = ((CompanyDemandSecondEntity) companyDemand).PayType;
        }
    }

    /**
     * Block and Community are cleared to "" and WatchedPhoneInRecentTime is reset, so callers that
     * have real values for them (such as the private getEntity) must set them after this call.
     * District is not touched.
     */
    public void updateItem(IHouseDemand houseDemand) {
        HouseType_2 = houseDemand.getHouseType();
        Area1 = houseDemand.getMinArea();
        Area2 = houseDemand.getMaxArea();
        PKCommunity = houseDemand.getPKCommunity();
        PKBlock = houseDemand.getPKBlock();
        this.Block = "";
        BuiltYear = houseDemand.getBuiltYear();
        this.Community = "";
        CreateTime = houseDemand.getCreateTime();
        Direction = houseDemand.getDirection();
        Floor1 = houseDemand.getMinFloor();
        Floor2 = houseDemand.getMaxFloor();
        HallCount = houseDemand.getHallCount();
        RoomCount = houseDemand.getRoomCount();
        ToiletCount = houseDemand.getToiletCount();
        Ownership = houseDemand.getOwnership();
        PKBuildingType = houseDemand.getPKBuildingType();
        PKDecoration = houseDemand.getPKDecoration();
        PKDistrict = houseDemand.getPKDistrict();
        PubDesc = houseDemand.getDescription();
        PKHouseDemand = houseDemand.getPKHouseDemand();
        CommunityName = houseDemand.getCommunityName();
        AvailableTime = houseDemand.getAvailableTime();
        WatchedPhoneInRecentTime = "";

        // Only the branch matching the subclass runs. A rent entity leaves the per-square-meter
        // prices as they were, and second-hand and new entities leave RentType and MinRentTime as
        // they were.
        if (houseDemand instanceof HouseDemandRentEntity) {
            HouseDemandRentEntity entity = (HouseDemandRentEntity) houseDemand;
            Price1 = entity.MinMonthlyRentPrice;
            Price2 = entity.MaxMonthlyRentPrice;
            RentType = entity.RentType;
            MinRentTime = entity.MinRentTime;
        } else if (houseDemand instanceof HouseDemandSecondEntity) {
            HouseDemandSecondEntity entity = (HouseDemandSecondEntity) houseDemand;
            Price1 = entity.MinPriceTotal;
            Price2 = entity.MaxPriceTotal;
            MinPricePerSquareMeter = entity.MinPricePerSquareMeter;
            MaxPricePerSquareMeter = entity.MaxPricePerSquareMeter;
        } else if (houseDemand instanceof HouseDemandNewEntity) {
            HouseDemandNewEntity entity = (HouseDemandNewEntity) houseDemand;
            Price1 = entity.MinPriceTotal;
            Price2 = entity.MaxPriceTotal;
            MinPricePerSquareMeter = entity.MinPricePerSquareMeter;
            MaxPricePerSquareMeter = entity.MaxPricePerSquareMeter;
        }
    }

    /**
     * Always returns a new entity, never null, even when the model holds no customer; fields
     * cleared by updateItem(null) come back as null.
     */
    public DemandCustomersEntity getDemandCustomersEntity() {
        DemandCustomersEntity customersEntity = new DemandCustomersEntity();
        customersEntity.setPkDemandCustomer(PKDemandCustomer);
        customersEntity.setDemandCustomerID(DemandCustomerID);
        customersEntity.setCustomerName(Customer);
        customersEntity.setCellphone(CustomerPhone);
        customersEntity.setCustomerType(CustomerType);
        customersEntity.setPhotoPath(PhotoPath);

        customersEntity.setSex(Sex);
        customersEntity.setAge(Age);
        customersEntity.setDomicile(Domicile);
        customersEntity.setAddress(Address);
        customersEntity.setFamilyStructure(FamilyStructure);
        customersEntity.setIncomeDescription(IncomeDescription);

        customersEntity.setDescription(CustomerDesc);

        customersEntity.setPkDalvedorUser(PKDalvedorUser);
        customersEntity.setIsRelevantVisitor(IsRelevantVisitor);
        return customersEntity;
    }

    /**
     * Returns null when PKCompanyDemand is unset, so a model built by the no-argument constructor
     * yields no company record. BusinessType, PKHouseDemand from the house side and GrabState are
     * not carried into the entity.
     */
    public ICompanyDemand getCompanyDemand() {

        if (PKCompanyDemand == null) {
            return null;
        }
        ICompanyDemand demand;
        if (HouseType_2 == HouseType.New) {
            demand = new CompanyDemandNewEntity();
        } else if (HouseType_2 == HouseType.Rent) {
            demand = new CompanyDemandRentEntity();
        } else {
            demand = new CompanyDemandSecondEntity();
        }
        demand.setPKCompanyDemand(PKCompanyDemand);
        demand.setPKHouseDemand(PKHouseDemand);
        demand.setPKUser(PKUser);
        demand.setDemandNumber(BusinessNumber);
        demand.setDemandState(BusinessState);
        demand.setModifier(Modifier);
        demand.setVisitProgress(VisitProgress);
        demand.setPKCustomer(PKCustomer);
        demand.setPKUserOwner(PKUserOwner);
        demand.setLastTrackingTime(LastTrackingTime);
        demand.setIsOverdue(IsOverdue);
        demand.setLastTrackingTimeOwner(LastTrackingTimeOwner);
        demand.setPKCompany(PKCompany);
        demand.setStatus(Status);
        demand.setBusinessSource(BusinessSource);
        demand.setTopStatus(TopStatus);
        // Mirrors updateItem: PayType exists only on the New and Second subclasses, so a rent
        // record gets none.
        if (demand instanceof CompanyDemandNewEntity) {
            ((CompanyDemandNewEntity) demand).PayType = PayType;
        } else if (demand instanceof CompanyDemandSecondEntity) {
            ((CompanyDemandSecondEntity) demand).PayType = PayType;
        }
        return demand;
    }

    /**
     * Returns null when PKHouseDemand is unset. District, Block, Community and
     * WatchedPhoneInRecentTime live only on this model and are not written back.
     */
    public IHouseDemand getHouseDemand() {

        if (PKHouseDemand == null) {
            return null;
        }
        IHouseDemand demand;
        if (HouseType_2 == HouseType.New) {
            demand = new HouseDemandNewEntity();
        } else if (HouseType_2 == HouseType.Rent) {
            demand = new HouseDemandRentEntity();
        } else {
            demand = new HouseDemandSecondEntity();
        }

        demand.setMinArea(Area1);
        demand.setMaxArea(Area2);
        demand.setPKCommunity(PKCommunity);
        demand.setPKBlock(PKBlock);
        demand.setBuiltYear(BuiltYear);
        demand.setCreateTime(CreateTime);
        demand.setDirection(Direction);
        demand.setMinFloor(Floor1);
        demand.setMaxFloor(Floor2);
        demand.setHallCount(HallCount);
        demand.setRoomCount(RoomCount);
        demand.setToiletCount(ToiletCount);
        demand.setOwnership(Ownership);
        demand.setPKBuildingType(PKBuildingType);
        demand.setPKDecoration(PKDecoration);
        demand.setPKDistrict(PKDistrict);
        demand.setDescription(PubDesc);
        demand.setPKHouseDemand(PKHouseDemand);
        demand.setCommunityName(CommunityName);
        demand.setAvailableTime(AvailableTime);


        // The final else is reached only for the New subclass, because the three branches above
        // build exactly the New, Rent and Second types, so the cast there cannot fail.
        if (demand instanceof HouseDemandRentEntity) {
            HouseDemandRentEntity entity = (HouseDemandRentEntity) demand;
            entity.MinMonthlyRentPrice = Price1;
            entity.MaxMonthlyRentPrice = Price2;
            entity.RentType = RentType;
            entity.MinRentTime = MinRentTime;
        } else if (demand instanceof HouseDemandSecondEntity) {
            HouseDemandSecondEntity entity = (HouseDemandSecondEntity) demand;
            entity.MinPriceTotal = Price1;
            entity.MaxPriceTotal = Price2;
            entity.MinPricePerSquareMeter = MinPricePerSquareMeter;
            entity.MaxPricePerSquareMeter = MaxPricePerSquareMeter;
        } else {
            HouseDemandNewEntity entity = (HouseDemandNewEntity) demand;
            entity.MinPriceTotal = Price1;
            entity.MaxPriceTotal = Price2;
            entity.MinPricePerSquareMeter = MinPricePerSquareMeter;
            entity.MaxPricePerSquareMeter = MaxPricePerSquareMeter;
        }
        return demand;
    }

    /**
     * Reads the first row of the cursor; an empty cursor yields a blank model whose key fields are
     * null, not a null reference.
     */
    public static DemandModel getEntity(HouseType houseType, Cursor cursor) {
        return getEntity(houseType, cursor, true);
    }

    /**
     * Walks every row from the first and returns an empty list for an empty cursor; the cursor is
     * left after the last row and is not closed here.
     */
    public static List<DemandModel> getEntities(HouseType houseType, Cursor cursor) {
        List<DemandModel> demandModels = new LinkedList<>();
        if (!cursor.moveToFirst()) return demandModels;
        do {
            demandModels.add(getEntity(houseType, cursor, false));
        } while (cursor.moveToNext());
        return demandModels;
    }

    /**
     * Parses all three entities from the same row without moving the cursor, which is why
     * getEntities can advance it between calls. A null houseType, like New, falls into the last
     * branch. If any of the three entities cannot be built, the blank model is returned.
     */
    private static DemandModel getEntity(HouseType houseType, Cursor cursor, boolean needMoveToFirst) {
        DemandModel demand = new DemandModel();
        if (needMoveToFirst && !cursor.moveToFirst()) return demand;
        DemandCustomersEntity customersEntity = CursorExtension.getEntityWithoutMoveCursor(DemandCustomersEntity.class, cursor);
        ICompanyDemand companyDemand;
        IHouseDemand houseDemand;
        if (houseType == HouseType.Second) {
            companyDemand = CursorExtension.getEntityWithoutMoveCursor(CompanyDemandSecondEntity.class, cursor);
            houseDemand = CursorExtension.getEntityWithoutMoveCursor(HouseDemandSecondEntity.class, cursor);
        } else if (houseType == HouseType.Rent) {
            companyDemand = CursorExtension.getEntityWithoutMoveCursor(CompanyDemandRentEntity.class, cursor);
            houseDemand = CursorExtension.getEntityWithoutMoveCursor(HouseDemandRentEntity.class, cursor);
        } else {
            companyDemand = CursorExtension.getEntityWithoutMoveCursor(CompanyDemandNewEntity.class, cursor);
            houseDemand = CursorExtension.getEntityWithoutMoveCursor(HouseDemandNewEntity.class, cursor);
        }
        if (customersEntity == null || companyDemand == null || houseDemand == null) return demand;
        //为了避免与其他字段重名，所以单独取值
        customersEntity.setDescription(cursor.getString(cursor.getColumnIndex("CustomerDesc")));
        houseDemand.setDescription(cursor.getString(cursor.getColumnIndex("HouseDemandDesc")));
        // Here the customer is applied first and the house last, the reverse of the three-argument
        // constructor, so the house entity's PKHouseDemand wins.
        demand.updateItem(customersEntity);
        demand.updateItem(companyDemand);
        demand.updateItem(houseDemand);
        // These three columns are read after updateItem(houseDemand) on purpose: that call resets
        // Block and WatchedPhoneInRecentTime to "", and reading them earlier would lose the row's
        // values.
        demand.District = cursor.getString(cursor.getColumnIndex("District"));
        demand.Block = cursor.getString(cursor.getColumnIndex("Block"));

        demand.WatchedPhoneInRecentTime = cursor.getString(cursor.getColumnIndex("WatchedPhoneInRecentTime"));
        return demand;
    }

    /**
     * Copies only a subset of fields from trustee. PKCompany, PKDemandCustomer, DemandCustomerID,
     * District, Block, Community, CommunityName, AvailableTime, RentType, MinRentTime, Status,
     * BusinessSource, PayType, PKDalvedorUser, IsRelevantVisitor, GrabState, BusinessType and the
     * profile fields such as Sex keep this model's values. Strings and UUIDs are shared by
     * reference, which is harmless because both types are immutable.
     */
    public void cloneModel(DemandModel trustee) {
        this.HouseType_2 = trustee.HouseType_2;
        this.PKCompanyDemand = trustee.PKCompanyDemand;
        this.BusinessNumber = trustee.BusinessNumber;
        this.BusinessState = trustee.BusinessState;
        this.Modifier = trustee.Modifier;
        this.PubDesc = trustee.PubDesc;
        this.PKUser = trustee.PKUser;
        this.PKUserOwner = trustee.PKUserOwner;
        this.Price1 = trustee.Price1;
        this.Price2 = trustee.Price2;
        this.CreateTime = trustee.CreateTime;
        this.LastTrackingTime = trustee.LastTrackingTime;
        this.PKHouseDemand = trustee.PKHouseDemand;
        this.Area1 = trustee.Area1;
        this.Area2 = trustee.Area2;
        this.BuiltYear = trustee.BuiltYear;
        this.Direction = trustee.Direction;
        this.Floor1 = trustee.Floor1;
        this.Floor2 = trustee.Floor2;
        this.RoomCount = trustee.RoomCount;
        this.HallCount = trustee.HallCount;
        this.ToiletCount = trustee.ToiletCount;
        this.Ownership = trustee.Ownership;
        this.PKBlock = trustee.PKBlock;
        this.PKDistrict = trustee.PKDistrict;
        this.PKCommunity = trustee.PKCommunity;
        this.PKDecoration = trustee.PKDecoration;
        this.PKBuildingType = trustee.PKBuildingType;
        this.CustomerType = trustee.CustomerType;
        this.PKCustomer = trustee.PKCustomer;
        this.Customer = trustee.Customer;
        this.CustomerPhone = trustee.CustomerPhone;
        this.CustomerDesc = trustee.CustomerDesc;
        this.MinPricePerSquareMeter = trustee.MinPricePerSquareMeter;
        this.MaxPricePerSquareMeter = trustee.MaxPricePerSquareMeter;
        this.LastTrackingTimeOwner = trustee.LastTrackingTimeOwner;
        this.IsOverdue = trustee.IsOverdue;
        this.PhotoPath = trustee.PhotoPath;
        this.TopStatus = trustee.TopStatus;
        this.VisitProgress = trustee.VisitProgress;
    }

    /**
     * Maps one list row into a model. The three id strings go through UUID.fromString, which
     * throws on null or malformed text, so one bad row stops the whole list conversion.
     * HouseType_2 is left unset here and filled by the caller.
     */
    private static DemandModel cloneDemandListModel(HouseDemandListModelEntity demand) {
        DemandModel good = new DemandModel();
        good.PKCompanyDemand = UUID.fromString(demand.PKCompanyDemand);
        good.PKHouseDemand = UUID.fromString(demand.PKHouseDemand);
        good.BusinessState = demand.DemandState;
        good.CreateTime = demand.CreateTime;
        good.LastTrackingTime = demand.LastTrackingTime;
        good.LastTrackingTimeOwner = demand.LastTrackingTimeOwner;
        good.IsOverdue = demand.IsOverdue;
        good.Price1 = demand.MinPrice;
        good.Price2 = demand.MaxPrice;
        good.PubDesc = demand.Description;
        good.RoomCount = demand.RoomCount;
        good.HallCount = demand.HallCount;
        good.ToiletCount = demand.ToiletCount;
        good.Area1 = demand.MinArea;
        good.Area2 = demand.MaxArea;
        good.CustomerType = demand.CustomerType;
        good.PKUserOwner = UUID.fromString(demand.PKUserOwner);
        good.Customer = demand.CustomerName;
        good.BusinessNumber = demand.DemandNumber;
        good.CustomerPhone = demand.Cellphone;
        good.BusinessType = 1;
        good.PhotoPath = demand.PhotoPath;
        good.TopStatus = demand.TopStatus;
        good.Address = demand.Address;
        good.Modifier = demand.Modifier;
        good.VisitProgress = demand.VisitProgress;
        good.RentType = demand.RentType;
        good.IsRelevantVisitor = demand.IsRelevantVisitor;
        good.WatchedPhoneInRecentTime = demand.WatchedPhoneInRecentTime;
        return good;
    }

    /**
     * A null input gives an empty list. Each converted row gets the caller's houseType, because
     * list rows do not carry one.
     */
    public static List<DemandModel> cloneDemandListModels(List<HouseDemandListModelEntity> demands, HouseType houseType) {
        List<DemandModel> goods = new ArrayList<>();
        if (demands == null) {
            return goods;
        }
        for (HouseDemandListModelEntity demand : demands) {
            DemandModel good = cloneDemandListModel(demand);
            good.HouseType_2 = houseType;
            goods.add(good);
        }
        return goods;
    }

    /**
     * Profile fields copied between the model and DemandCustomersEntity; updateItem(null) does not
     * reset them.
     */
    public String Sex = "";
    public String Age = "";
    public String Domicile = "";
    public String Address = "";
    public String FamilyStructure = "";
    public String IncomeDescription = "";

    /**
     * Object.clone makes a shallow copy: the copy shares the same String, UUID and HouseType_2
     * references, and all primitive fields are duplicated. Because the class implements Cloneable,
     * the catch branch does not run in practice.
     */
    @Override
    public DemandModel clone() {
        try {
            return (DemandModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Filled lazily by getColorMap on first use and kept for the life of the process.
     */
    private static Map<String, Integer> colorMap;

    /**
     * Maps single characters to one of five avatar colours: five groups of letters plus digits,
     * with "#" in the last group. Lookups are exact string matches, so callers must pass one
     * uppercase character. The application's resources must be available when this first runs.
     */
    private static Map<String, Integer> getColorMap() {
        if (colorMap != null) {
            return colorMap;
        }
        colorMap = new HashMap<>();
        String[] groupA = {"A", "B", "C", "D", "E", "1", "2"};
        String[] groupB = {"F", "G", "H", "I", "J", "3", "4"};
        String[] groupC = {"K", "L", "M", "N", "O", "5", "6"};
        String[] groupD = {"P", "Q", "R", "S", "T", "7", "8"};
        String[] groupE = {"U", "V", "W", "X", "Y", "Z", "9", "0", "#",};

        Resources res = BaseSdkApplication.app.getResources();

        initColorMapInner(colorMap, groupA, res.getColor(R.color.demand_avatar_color_1));
        initColorMapInner(colorMap, groupB, res.getColor(R.color.demand_avatar_color_2));
        initColorMapInner(colorMap, groupC, res.getColor(R.color.demand_avatar_color_3));
        initColorMapInner(colorMap, groupD, res.getColor(R.color.demand_avatar_color_4));
        initColorMapInner(colorMap, groupE, res.getColor(R.color.demand_avatar_color_5));
        return colorMap;
    }

    /**
     * HashMap.put overwrites an existing key, so if a character appeared in two groups, the later
     * group's colour would win.
     */
    private static void initColorMapInner(Map<String, Integer> map, String[] strings, int color) {
        for (String str : strings) {
            map.put(str, color);
        }
    }

    /**
     * Returns "" for an empty key. Otherwise the file is cached under the app's files directory by
     * lowercased key, so "a" and "A" share one image and are drawn only once. Later calls return
     * the cached path without drawing.
     */
    public static String getDemandAvatarPath(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String imagePath = BaseSdkApplication.app.getFilesDir() + "/demandAvatar";
        File tPath = new File(imagePath + "/" + key.toLowerCase() + ".png");
        if (tPath.exists()) {
            return tPath.getPath();
        }
        int width = 70;
        int height = 70;
        int fontSize = 35;
        int centerPoint = width / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvasTemp = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, width, height);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The square is first filled white so the corners outside the coloured circle stay white,
        // because RGB_565 has no alpha channel.
        canvasTemp.drawRect(rect, backgroundPaint);
        int color;
        // Any key missing from the map, such as a longer string or a symbol other than "#", gets
        // the colour of "Z", the last group.
        if (getColorMap().containsKey(key.toUpperCase())) {
            color = getColorMap().get(key.toUpperCase());
            backgroundPaint.setColor(color);
        } else {
            color = getColorMap().get("Z");

            backgroundPaint.setColor(color);
        }
        canvasTemp.drawCircle(centerPoint, centerPoint, centerPoint, backgroundPaint);
        Rect bounds = new Rect();
        textPaint.getTextBounds(key, 0, key.length(), bounds);
        // Centres the text vertically: bounds are measured from the baseline, with a negative top.
        // For example, with top = -25 and bottom = 0, (0 + -25) / 2 is -12 in Java integer
        // division, so y = 35 + 12 = 47.
        int y = centerPoint - (bounds.bottom + bounds.top) / 2;
        canvasTemp.drawText(key.toUpperCase(), centerPoint, y, textPaint);
        try {
            // The directory is created on first use. An IOException is only printed, and the path
            // below is returned in either case.
            if (!tPath.exists()) {
                File destDir = new File(imagePath);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                tPath.createNewFile();
                FileOutputStream fOut = new FileOutputStream(tPath);
                try {
                    // PNG is lossless, so the quality value 100 does not affect the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return tPath.getPath();
    }

    /**
     * 头像
     */
    public static String getAvatarPath(DemandModel demandModel) {
        // Priority order: an existing local photo file, then the small form of the stored photo
        // path from AvatarUtils, then a generated letter avatar from the customer name. A model
        // with neither a photo path nor a name returns "". demandModel must not be null.
        String avatarPath = "";
        if (!TextUtils.isEmpty(demandModel.PhotoPath)) {
            File file = new File(demandModel.PhotoPath);
            if (file.exists()) {
                avatarPath = demandModel.PhotoPath;
            } else {
                avatarPath = AvatarUtils.Companion.getSmall(demandModel.PhotoPath, true);
            }
        } else if (!TextUtils.isEmpty(demandModel.Customer)) {
            try {
                avatarPath = AvatarUtils.Companion.converterToFirstSpell(demandModel.Customer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first character of the conversion is kept, uppercased to match the colour
            // map; for example, a result starting with "m" becomes the key "M". An empty result or
            // a failed conversion falls back to "#".
            if (!TextUtils.isEmpty(avatarPath)) {
                avatarPath = avatarPath.substring(0, 1).toUpperCase();
            } else {
                avatarPath = "#";
            }
            avatarPath = DemandModel.getDemandAvatarPath(avatarPath);
        }
        return avatarPath;
    }

    /**
     * A missing customer block is replaced by a blank entity so the customer fields take its
     * defaults. The company and house blocks must be present, and each id passed to
     * UUID.fromString must be well-formed, or construction throws. DemandCustomerID,
     * PKHouseDemand's company-side value and VisitProgress end up unset or overwritten:
     * PKHouseDemand is assigned from the company block and then again from the house block, so the
     * house value wins.
     */
    public DemandModel(int houseTypeValue, int businessType, HouseDemandDetailModel detailModel) {
        this.BusinessType = businessType;
        DemandCustomersEntity customersEntityipy = detailModel.getDemandCustomer();
        if (customersEntityipy == null) customersEntityipy = new DemandCustomersEntity();
        //登记信息
        PKDemandCustomer = customersEntityipy.pkDemandCustomer;
        PKDalvedorUser = customersEntityipy.pkDalvedorUser;
        CustomerType = customersEntityipy.customerType;
        Customer = customersEntityipy.customerName;
        CustomerPhone = customersEntityipy.cellphone;
        PhotoPath = customersEntityipy.photoPath;

        Sex = customersEntityipy.sex;
        Age = customersEntityipy.age;
        Domicile = customersEntityipy.domicile;
        Address = customersEntityipy.address;
        FamilyStructure = customersEntityipy.familyStructure;
        IncomeDescription = customersEntityipy.incomeDescription;
        CustomerDesc = customersEntityipy.description;

        IsRelevantVisitor = customersEntityipy.isRelevantVisitor;

        CompanyDemandModel companyDemandModel = detailModel.getCompanyDemand();
        //公司需求信息
        PKCompanyDemand = UUID.fromString(companyDemandModel.getPkCompanyDemand());
        PKHouseDemand = UUID.fromString(companyDemandModel.getPkHouseDemand());
        PKCompany = UUID.fromString(companyDemandModel.getPkCompany());
        PKCustomer = UUID.fromString(companyDemandModel.getPkCustomer());
        PKUser = UUID.fromString(companyDemandModel.getPkUser());
        PKUserOwner = UUID.fromString(companyDemandModel.getPkUserOwner());
        BusinessNumber = companyDemandModel.getDemandNumber();
        LastTrackingTimeOwner = companyDemandModel.getLastTrackingTimeOwner();
        LastTrackingTime = companyDemandModel.getLastTrackingTime();
        BusinessSource = companyDemandModel.getBusinessSource();
        Status = companyDemandModel.getDeleteStatus();
        BusinessState = companyDemandModel.getDemandState();
        Modifier = companyDemandModel.getModifier();
        //置顶冲刺超时
        IsOverdue = companyDemandModel.isOverdue();
        TopStatus = companyDemandModel.getTopStatus();
        PayType = companyDemandModel.getPayType();

        HouseDemandModel houseDemandModel = detailModel.getHouseDemand();
        // The house type comes from the caller's integer, not from the detail model. The price,
        // per-square-meter and rent fields below are all copied whatever that type is.
        HouseType_2 = HouseType.valueOf(houseTypeValue);
        Area1 = houseDemandModel.getMinArea();
        Area2 = houseDemandModel.getMaxArea();
        PKCommunity = UUID.fromString(houseDemandModel.getPkCommunity());
        PKBlock = houseDemandModel.getPkBlock();
        this.Block = "";
        BuiltYear = houseDemandModel.getBuiltYear();
        Community = "";
        CreateTime = houseDemandModel.getCreateTime();
        Direction = houseDemandModel.getDirection();
        Floor1 = houseDemandModel.getMinFloor();
        Floor2 = houseDemandModel.getMaxFloor();
        HallCount = houseDemandModel.getHallCount();
        RoomCount = houseDemandModel.getRoomCount();
        ToiletCount = houseDemandModel.getToiletCount();
        Ownership = houseDemandModel.getOwnership();
        PKBuildingType = UUID.fromString(houseDemandModel.getPkBuildingType());
        PKDecoration = UUID.fromString(houseDemandModel.getPkDecoration());
        PKDistrict = UUID.fromString(houseDemandModel.getPkDistrict());
        PubDesc = houseDemandModel.getDescription();
        PKHouseDemand = UUID.fromString(houseDemandModel.getPkHouseDemand());
        CommunityName = houseDemandModel.getCommunityName();
        AvailableTime = houseDemandModel.getAvailableTime();

        Price1 = houseDemandModel.getMinPrice();
        Price2 = houseDemandModel.getMaxPrice();
        MinPricePerSquareMeter = houseDemandModel.getMinPricePerSquareMeter();
        MaxPricePerSquareMeter = houseDemandModel.getMaxPricePerSquareMeter();
        RentType = houseDemandModel.getRentType();
        MinRentTime = houseDemandModel.getMinRentTime();
        WatchedPhoneInRecentTime = "";
    }

    /**
     * Unlike the detail constructor, the customer block is used without a null check, so the edit
     * entity must carry one. The two customer ids go through UUIDs.convertStringToUUID, while the
     * company and house ids use UUID.fromString. As in the detail constructor, PKHouseDemand ends
     * with the house block's value.
     */
    public DemandModel(int businessType, DemandEditEntity entity) {
        this.BusinessType = businessType;
        //登记信息
        DemandEditEntity.DemandCustomerDataBean customerEntity = entity.getDemandCustomerData();
        PKDemandCustomer = UUIDs.convertStringToUUID(customerEntity.getPkDemandCustomer());
        PKDalvedorUser = UUIDs.convertStringToUUID(customerEntity.getPkDalvedorUser());
        CustomerType = customerEntity.getCustomerType();
        Customer = customerEntity.getCustomerName();
        CustomerPhone = customerEntity.getCellphone();
        PhotoPath = customerEntity.getPhotoPath();

        Sex = customerEntity.getSex();
        Age = customerEntity.getAge();
        Domicile = customerEntity.getDomicile();
        Address = customerEntity.getAddress();
        FamilyStructure = customerEntity.getFamilyStructure();
        IncomeDescription = customerEntity.getIncomeDescription();
        CustomerDesc = customerEntity.getDescription();

        IsRelevantVisitor = customerEntity.isRelevantVisitor();

        //公司需求信息
        CompanyDemandModel companyDemandModel = entity.getCompanyDemandData();
        PKCompanyDemand = UUID.fromString(companyDemandModel.getPkCompanyDemand());
        PKHouseDemand = UUID.fromString(companyDemandModel.getPkHouseDemand());
        PKCompany = UUID.fromString(companyDemandModel.getPkCompany());
        PKCustomer = UUID.fromString(companyDemandModel.getPkCustomer());
        PKUser = UUID.fromString(companyDemandModel.getPkUser());
        PKUserOwner = UUID.fromString(companyDemandModel.getPkUserOwner());
        BusinessNumber = companyDemandModel.getDemandNumber();
        LastTrackingTimeOwner = companyDemandModel.getLastTrackingTimeOwner();
        LastTrackingTime = companyDemandModel.getLastTrackingTime();
        BusinessSource = companyDemandModel.getBusinessSource();
        Status = companyDemandModel.getDeleteStatus();
        BusinessState = companyDemandModel.getDemandState();
        Modifier = companyDemandModel.getModifier();
        //置顶冲刺超时
        IsOverdue = companyDemandModel.isOverdue();
        TopStatus = companyDemandModel.getTopStatus();
        PayType = companyDemandModel.getPayType();

        //房屋需求信息
        HouseDemandModel houseDemandModel = entity.getHouseDemandData();
        // Here the house type is read from the edit entity itself rather than passed in by the
        // caller.
        HouseType_2 = HouseType.valueOf(entity.getHouseType());
        Area1 = houseDemandModel.getMinArea();
        Area2 = houseDemandModel.getMaxArea();
        PKCommunity = UUID.fromString(houseDemandModel.getPkCommunity());
        PKBlock = houseDemandModel.getPkBlock();
        this.Block = "";
        BuiltYear = houseDemandModel.getBuiltYear();
        Community = "";
        CreateTime = houseDemandModel.getCreateTime();
        Direction = houseDemandModel.getDirection();
        Floor1 = houseDemandModel.getMinFloor();
        Floor2 = houseDemandModel.getMaxFloor();
        HallCount = houseDemandModel.getHallCount();
        RoomCount = houseDemandModel.getRoomCount();
        ToiletCount = houseDemandModel.getToiletCount();
        Ownership = houseDemandModel.getOwnership();
        PKBuildingType = UUID.fromString(houseDemandModel.getPkBuildingType());
        PKDecoration = UUID.fromString(houseDemandModel.getPkDecoration());
        PKDistrict = UUID.fromString(houseDemandModel.getPkDistrict());
        PubDesc = houseDemandModel.getDescription();
        PKHouseDemand = UUID.fromString(houseDemandModel.getPkHouseDemand());
        CommunityName = houseDemandModel.getCommunityName();
        AvailableTime = houseDemandModel.getAvailableTime();

        Price1 = houseDemandModel.getMinPrice();
        Price2 = houseDemandModel.getMaxPrice();
        MinPricePerSquareMeter = houseDemandModel.getMinPricePerSquareMeter();
        MaxPricePerSquareMeter = houseDemandModel.getMaxPricePerSquareMeter();
        RentType = houseDemandModel.getRentType();
        MinRentTime = houseDemandModel.getMinRentTime();
        WatchedPhoneInRecentTime = "";
    }
}
