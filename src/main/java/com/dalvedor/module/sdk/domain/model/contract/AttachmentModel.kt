/*
 * Holds one contract attachment record that Gson fills from JSON and that travels between Android
 * components as a Parcelable. Each annotated field accepts either its capitalized key or its
 * camelCase alternate, so both spellings from the server land in the same property. The
 * hand-written toString, equals and hashCode cover all fourteen constructor properties.
 * writeToParcel and CREATOR form a pair that must keep the same field order and the same read and
 * write types.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 合同附件数据模型。
 *
 * 支持 Parcelable。
 */
data class AttachmentModel(
    @SerializedName(value = "PKAttachment", alternate = ["pkAttachment"])
    var PKAttachment: String = "", // 附件主键 ID

    @SerializedName(value = "PKObject", alternate = ["pkObject"])
    var PKObject: String = "", // 所属对象主键

    @SerializedName(value = "PKOperator", alternate = ["pkOperator"])
    var PKOperator: String = "", // 操作人主键

    @SerializedName(value = "FileName", alternate = ["fileName"])
    var fileName: String = "", // 文件名

    @SerializedName(value = "FileServerPath", alternate = ["fileServerPath"])
    var fileServerPath: String = "", // 服务器侧文件路径

    @SerializedName(value = "FileSize", alternate = ["fileSize"])
    var fileSize: Long = 0, // 文件大小

    @SerializedName(value = "FileType", alternate = ["fileType"])
    var fileType: String = "", // 文件类型

    @SerializedName(value = "UploadTime", alternate = ["uploadTime"])
    var uploadTime: String = "", // 上传时间

    @SerializedName(value = "BusinessType", alternate = ["businessType"])
    var businessType: Int = 0, // 业务类型

    @SerializedName(value = "HouseType", alternate = ["houseType"])
    var houseType: Int = 0,

    @SerializedName(value = "SecretStatus", alternate = ["secretStatus"])
    var secretStatus: Int = 0, // 密级状态

    @SerializedName(value = "DeleteStatus", alternate = ["deleteStatus"])
    var deleteStatus: Int = 0, // 删除状态

    @SerializedName(value = "PKCompany", alternate = ["pkCompany"])
    var PKCompany: String = "", // 所属企业主键

    var canDelete: Int = 0 // 是否可删除
) : Parcelable {
    // The labels use the capitalized JSON names for the serialized fields but keep canDelete as
    // is, so log output mirrors the server keys.
    override fun toString(): String {
        return "AttachmentModel(PKAttachment='$PKAttachment', PKObject='$PKObject', PKOperator='$PKOperator', " +
                "FileName='$fileName', FileServerPath='$fileServerPath', FileSize=$fileSize, " +
                "FileType='$fileType', UploadTime='$uploadTime', BusinessType=$businessType, " +
                "HouseType=$houseType, SecretStatus=$secretStatus, DeleteStatus=$deleteStatus, " +
                "PKCompany='$PKCompany', canDelete=$canDelete)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also returns false for a null other, because other?.javaClass is then null and
        // differs from this class.
        if (javaClass != other?.javaClass) return false

        other as AttachmentModel

        // Each property is compared in declaration order and the first mismatch ends the check, so
        // two records with the same PKAttachment but different fileName are unequal.
        if (PKAttachment != other.PKAttachment) return false
        if (PKObject != other.PKObject) return false
        if (PKOperator != other.PKOperator) return false
        if (fileName != other.fileName) return false
        if (fileServerPath != other.fileServerPath) return false
        if (fileSize != other.fileSize) return false
        if (fileType != other.fileType) return false
        if (uploadTime != other.uploadTime) return false
        if (businessType != other.businessType) return false
        if (houseType != other.houseType) return false
        if (secretStatus != other.secretStatus) return false
        if (deleteStatus != other.deleteStatus) return false
        if (PKCompany != other.PKCompany) return false
        // Any property added to the constructor must also be added here and in hashCode, or equal
        // objects could hash differently.
        return canDelete == other.canDelete
    }

    // This uses the usual multiply-by-31 fold in Int arithmetic, which wraps silently on overflow
    // instead of failing.
    override fun hashCode(): Int {
        var result = PKAttachment.hashCode()
        result = 31 * result + PKObject.hashCode()
        result = 31 * result + PKOperator.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileServerPath.hashCode()
        // Long.hashCode folds the high and low 32 bits together with xor, so a fileSize of 0 adds
        // 0 while sizes above the Int range still change the hash.
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + uploadTime.hashCode()
        // Int properties are added as their own value, so businessType 2 simply adds 2 after the
        // multiply.
        result = 31 * result + businessType
        result = 31 * result + houseType
        result = 31 * result + secretStatus
        result = 31 * result + deleteStatus
        result = 31 * result + PKCompany.hashCode()
        result = 31 * result + canDelete
        return result
    }

    override fun describeContents(): Int = 0

    // The write order here is the only contract with createFromParcel. Swapping two writeInt calls
    // would silently swap houseType and secretStatus on the receiving side.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(PKAttachment)
        out.writeString(PKObject)
        out.writeString(PKOperator)
        out.writeString(fileName)
        out.writeString(fileServerPath)
        out.writeLong(fileSize)
        out.writeString(fileType)
        out.writeString(uploadTime)
        out.writeInt(businessType)
        out.writeInt(houseType)
        out.writeInt(secretStatus)
        out.writeInt(deleteStatus)
        out.writeString(PKCompany)
        // canDelete is written last, matching its last position in the constructor.
        out.writeInt(canDelete)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentModel> = object : Parcelable.Creator<AttachmentModel> {
            // Values are read back positionally into the constructor's parameter order. The
            // non-null assertions hold because every String property is non-nullable, so
            // writeToParcel never writes a null string.
            override fun createFromParcel(parcel: Parcel): AttachmentModel = AttachmentModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
            // The array slots start as null and are filled by the framework when a list of
            // attachments is unparceled.
            override fun newArray(size: Int): Array<AttachmentModel?> = arrayOfNulls(size)
        }
    }
}
