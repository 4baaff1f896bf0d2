package com.dalvedor.module.sdk.setting

/**
 * Every property starts with a non-null default, so unset sections are empty rather than null.
 */
class CompanySettingsNew {

    var HouseCustomFields: List<HouseCustomField> = listOf()
    var HouseRequiredFields: HouseRequiredFields = HouseRequiredFields()
    var CommonSetting: CommonSetting = CommonSetting()


}
