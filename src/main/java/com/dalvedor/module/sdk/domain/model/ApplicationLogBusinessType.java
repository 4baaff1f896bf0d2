/*
 * Lists the integer business types used in application logs and converts between codes and
 * constants. getBusinessType maps a stored code back to its constant. getBusinessTypeForDeal picks
 * a code from a house type and an operation, and getBusinessTypeForDemand picks one from a house
 * type alone. The codes are not contiguous and the declaration order does not follow them, so
 * ordinal() must never stand in for BusinessType.
 */
package com.dalvedor.module.sdk.domain.model;

/**
 * 应用日志的业务类型 [整数类型表示]
 */

public enum ApplicationLogBusinessType {

    ALL(0),

    Deal(1),
    DealRent(2),
    DealSecond(3),
    DealNew(4),

    DealPhoto(5),
    DealRentImage(6),
    DealSecondImage(7),
    DealNewImage(8),

    Demand(10),
    DemandRent(11),
    DemandSecond(12),
    DemandNew(13),

    DealRentImageVR(31),
    DealSecondImageVR(32),
    DealNewImageVR(33),

    DealRentVideo(38),
    DealSecondVideo(39),
    DealNewVideo(40),

    User(20),

    None(100),

    DealSencodPhone(34),// 房源二手房号码
    DealRentPhone(41),// 房源租赁号码
    DealNewPhone(42), // 房源新房号码

    DemandSencodPhone(35),// 求购二手房号码
    DemandRentPhone(43),// 求购租赁号码
    DemandNewPhone(44)// 求购新房号码

    ;


    /**
     * The integer code written to logs; getBusinessType turns it back into the constant.
     */
    public int BusinessType;

    ApplicationLogBusinessType(int businessType) {
        BusinessType = businessType;
    }


    /**
     * getBusinessTypeForDeal compares against the literals 21, 22 and 23 rather than these names,
     * so changing a value here does not change that method.
     */
    public static final int OPERATION_DEAL = 1;
    public static final int OPERATION_IMAGE = 21;
    public static final int OPERATION_VR = 22;
    public static final int OPERATION_VIEO = 23;

    

    //房源和业务类型
    public static ApplicationLogBusinessType getBusinessType(int businessType) {
        // Every declared code has a case; any other value, such as 9 or -1, falls through to None.
        // For example, 33 gives DealNewImageVR and 20 gives User.
        switch (businessType) {
            case 0 :
                return ALL;
            case 1 :
                return Deal ;
            case 2 :
                return DealRent ;
            case 3 :
                return DealSecond ;
            case 4 :
                return DealNew ;

            case 5 :
                return DealPhoto ;
            case 6 :
                return DealRentImage ;
            case 7 :
                return DealSecondImage ;
            case 8 :
                return DealNewImage ;

            case 10 :
                return Demand ;
            case 11 :
                return DemandRent ;
            case 12 :
                return DemandSecond ;
            case 13 :
                return DemandNew ;

            case 31 :
                return DealRentImageVR ;
            case 32 :
                return DealSecondImageVR ;
            case 33 :
                return DealNewImageVR ;

            case 20 :
                return User ;

            case 34 :
                return DealSencodPhone ;

            case 35 :
                return DemandSencodPhone ;

            case 38 :
                return DealRentVideo ;
            case 39 :
                return DealSecondVideo ;
            case 40 :
                return DealNewVideo ;
            case 41 :
                return DealRentPhone ;

            case 43 :
                return DemandRentPhone ;

            case 42 :
                return DealNewPhone ;

            case 44:
                return DemandNewPhone ;

        }
        return None ;

    }

    //房源下房源操作和业务类型
    public static int getBusinessTypeForDeal(HouseType house, int Operation){
        // The operation picks the group and the house type picks the member: (New, 22) gives 33
        // and (Second, 1) gives 3. Any operation other than 21, 22 or 23, OPERATION_DEAL included,
        // uses the plain listing codes. A house type other than Rent, Second or New takes the Rent
        // code of its group, and a null house throws NullPointerException from the switch.
        if (Operation == 21){// OPERATION_IMAGE
            switch(house){
                case Rent:
                    return DealRentImage.BusinessType;
                case Second:
                    return DealSecondImage.BusinessType;
                case New:
                    return DealNewImage.BusinessType;
                default:
                    return DealRentImage.BusinessType;
            }
        }else if (Operation == 22){// OPERATION_VR
            switch(house){
                case Rent:
                    return DealRentImageVR.BusinessType;
                case Second:
                    return DealSecondImageVR.BusinessType;
                case New:
                    return DealNewImageVR.BusinessType;
                default:
                    return DealRentImageVR.BusinessType;
            }
        }else if (Operation == 23){// OPERATION_VIEO
            switch(house){
                case Rent:
                    return DealRentVideo.BusinessType;
                case Second:
                    return DealSecondVideo.BusinessType;
                case New:
                    return DealNewVideo.BusinessType;
                default:
                    return DealRentVideo.BusinessType;
            }
        }else {// OPERATION_DEAL and others
            switch(house){
                case Rent:
                    return DealRent.BusinessType;
                case Second:
                    return DealSecond.BusinessType;
                case New:
                    return DealNew.BusinessType;
                default:
                    return DealRent.BusinessType;
            }
        }
    }

    //房源下求购操作和业务类型
    public static int getBusinessTypeForDemand(HouseType house){
        // Rent gives 11, Second gives 12 and New gives 13; any other house type falls back to 11,
        // and a null house throws NullPointerException.
        switch(house){
            case Rent:
                return DemandRent.BusinessType;
            case Second:
                return DemandSecond.BusinessType;
            case New:
                return DemandNew.BusinessType;
            default:
                return DemandRent.BusinessType;
        }
    }

}
