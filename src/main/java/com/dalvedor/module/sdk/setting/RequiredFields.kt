/*
 * Holds one integer per house field, all starting at 0, with HouseRequiredFields keeping three
 * independent instances.
 */
package com.dalvedor.module.sdk.setting

class RequiredFields {
    /**
     * Every field is a plain mutable Int, so any integer can be stored; nothing here limits values
     * to 0 or 1.
     */
    var AreaAvailable = 0
    var AreaTotal = 0
    var AvailableTime = 0
    var BuildingNumber = 0
    var BuildingType = 0
    var BuiltYear = 0
    var BusinessSource = 0
    var CertificateNumber = 0
    var Community = 0
    /**
     * CustomField1 to CustomField3 share names with the three nullable slots of
     * HouseCustomFieldWrapper.
     */
    var CustomField1 = 0
    var CustomField2 = 0
    var CustomField3 = 0
    var CustomerCellphone = 0
    var Decoration = 0
    var Direction = 0
    var DoorNumber = 0
    var Elevator = 0
    var Facility = 0
    var Floor = 0
    var Foregift = 0
    var HasGarage = 0
    var HouseNumber = 0
    var HouseTag = 0
    var Images = 0
    var InternalDescription = 0
    var InternalPrice = 0
    var MinRentTime = 0
    var OnlyStatus = 0
    var Ownership = 0
    var PayType = 0
    var PriceCondition = 0
    var PricePerSquareMeter = 0
    var PriceTotal = 0
    var PublicDescription = 0
    var RentEndTime = 0
    var RentPrice = 0
    var Room = 0
    var Situation = 0
    var Structure = 0
    var UnitNumber = 0
    var PreviewTypeText = 0
}
