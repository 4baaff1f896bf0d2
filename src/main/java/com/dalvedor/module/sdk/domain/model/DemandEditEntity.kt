/*
 * Holds the editable state of a demand (a house type, an operate type, three change flags,
 * company, house and customer records, an application-log entry, a block name and a list of tag
 * keys) and lets Android pass it between components as a Parcel. Every class here writes its
 * fields in a fixed order in writeToParcel, and its CREATOR reads them back in exactly that order.
 * Nested records are written inline by their own writeToParcel and read by their own CREATOR, so
 * every writer and its reader must be changed together.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so a blank entity can be built with no arguments and filled in
 * field by field before it is parcelled.
 */
data class DemandEditEntity(
        var houseType: Int = 1,
        var operateType: Int = 1,
        var companyDemandChanged: Boolean = false,
        var houseDemandChanged: Boolean = false,
        var demandeCustomerChanged: Boolean = false,
        var companyDemandData: CompanyDemandModel = CompanyDemandModel(),
        var houseDemandData: HouseDemandModel = HouseDemandModel(),
        var demandCustomerData: DemandCustomerDataBean = DemandCustomerDataBean(),
        var applicationLogData: ApplicationLogDataBean = ApplicationLogDataBean(),
        var blockName: String = "",
        var pkDemandTags: ArrayList<String> = arrayListOf()
) : Parcelable {

    /**
     * The customer record is parcelled as thirteen strings and two ints, with customerType in
     * second position and isRelevantVisitor last.
     */
    data class DemandCustomerDataBean(
            var pkDemandCustomer: String = "",
            var customerType: Int = 0,
            var customerName: String = "",
            var cellphone: String = "",
            var idNumber: String = "",
            var photoPath: String = "",
            var sex: String = "",
            var age: String = "",
            var domicile: String = "",
            var address: String = "",
            var familyStructure: String = "",
            var incomeDescription: String = "",
            var description: String = "",
            var pkDalvedorUser: String = "",
            var isRelevantVisitor: Int = 0
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DemandCustomerDataBean> =
                    object : Parcelable.Creator<DemandCustomerDataBean> {
                        // Reads the fields in the same sequence that writeToParcel below writes
                        // them. All the String properties are non-null, so the writer never emits
                        // a null string and the !! assertions hold for parcels produced by this
                        // class.
                        override fun createFromParcel(source: Parcel): DemandCustomerDataBean =
                                DemandCustomerDataBean(
                                        source.readString()!!,
                                        source.readInt(),
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readInt()
                                )

                        // Supports Parcel routines that rebuild arrays of this type; the slots
                        // start null and are filled by the caller.
                        override fun newArray(size: Int): Array<DemandCustomerDataBean?> =
                                arrayOfNulls(size)
                    }
        }

        /**
         * No field holds a file descriptor, so no special contents flag is reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Moving any line here shifts every field after it, and a string read where an int was
         * written corrupts the rest of the parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.let {
                it.writeString(pkDemandCustomer)
                it.writeInt(customerType)
                it.writeString(customerName)
                it.writeString(cellphone)
                it.writeString(idNumber)
                it.writeString(photoPath)
                it.writeString(sex)
                it.writeString(age)
                it.writeString(domicile)
                it.writeString(address)
                it.writeString(familyStructure)
                it.writeString(incomeDescription)
                it.writeString(description)
                it.writeString(pkDalvedorUser)
                it.writeInt(isRelevantVisitor)
            }
        }
    }

    /**
     * An operator key, two integer codes and a description, parcelled as string, int, int, string.
     */
    data class ApplicationLogDataBean(
            var pkOperator: String = "",
            var businessType: Int = 0,
            var operateType: Int = 0,
            var description: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApplicationLogDataBean> =
                    object : Parcelable.Creator<ApplicationLogDataBean> {
                        // businessType and operateType are adjacent Ints, so swapping their order
                        // on one side would go unnoticed at runtime and silently exchange the two
                        // values.
                        override fun createFromParcel(source: Parcel): ApplicationLogDataBean =
                                ApplicationLogDataBean(
                                        source.readString()!!,
                                        source.readInt(),
                                        source.readInt(),
                                        source.readString()!!
                                )

                        override fun newArray(size: Int): Array<ApplicationLogDataBean?> =
                                arrayOfNulls(size)
                    }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.let {
                it.writeString(pkOperator)
                it.writeInt(businessType)
                it.writeInt(operateType)
                it.writeString(description)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemandEditEntity> =
                object : Parcelable.Creator<DemandEditEntity> {
                    // The nested records carry no length prefix or null marker. Each nested
                    // CREATOR must consume exactly what the matching writeToParcel produced, or
                    // every field read after it is misaligned.
                    override fun createFromParcel(source: Parcel): DemandEditEntity {
                        return DemandEditEntity(
                                source.readInt(),
                                source.readInt(),
                                source.readInt() != 0,
                                source.readInt() != 0,
                                source.readInt() != 0,
                                CompanyDemandModel.CREATOR.createFromParcel(source),
                                HouseDemandModel.CREATOR.createFromParcel(source),
                                DemandCustomerDataBean.CREATOR.createFromParcel(source),
                                ApplicationLogDataBean.CREATOR.createFromParcel(source),
                                source.readString()!!,
                                source.createStringArrayList()!!
                        )
                    }

                    // Returns an array of nulls that Parcel fills when unparcelling arrays of
                    // entities.
                    override fun newArray(size: Int): Array<DemandEditEntity?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    /**
     * Only the entity's own contents are reported here; the nested records' describeContents
     * results are not consulted.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans travel as ints. For example, houseDemandChanged = true is written as 1, and
     * createFromParcel turns it back into true through 1 != 0. Any nonzero value would also read
     * as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeInt(houseType)
            it.writeInt(operateType)
            it.writeInt((if (companyDemandChanged) 1 else 0))
            it.writeInt((if (houseDemandChanged) 1 else 0))
            it.writeInt((if (demandeCustomerChanged) 1 else 0))
            companyDemandData.writeToParcel(out, flags)
            houseDemandData.writeToParcel(out, flags)
            demandCustomerData.writeToParcel(out, flags)
            applicationLogData.writeToParcel(out, flags)
            it.writeString(blockName)
            // writeStringList writes the element count before the strings, so an empty
            // pkDemandTags list reads back as an empty ArrayList rather than null.
            it.writeStringList(pkDemandTags)
        }
    }
}
