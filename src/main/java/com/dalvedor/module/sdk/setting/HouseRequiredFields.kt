/*
 * Groups three separate RequiredFields sets, each starting with every flag at zero.
 */
package com.dalvedor.module.sdk.setting

class HouseRequiredFields {
    var SecondFields = RequiredFields()
    var RentFields = RequiredFields()
    var NewFields = RequiredFields()
}
