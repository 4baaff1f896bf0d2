/*
 * Holds one virtual phone profile application, filled from Gson JSON objects. setInfo reads the
 * summary fields, and setDetailData reads the full record, including four document image names.
 * Each document is an Image whose getPath prefers a local file path over the remote name joined to
 * the server address.
 */
package com.dalvedor.module.sdk.domain.model;

import android.text.TextUtils;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.google.gson.JsonObject;

public class ApplyProfileModel extends BaseEntity {

    /**
     * Stays -1 unless the int constructor or setInfo sets it.
     */
    public int          VirtualPhoneProfileID = -1;     // 自增

    public String       Applicant;                      // 申请人
    public String       CorporateName;                  // 企业名称
    public String       ApplicationAccount;             // 申请账号
    public String       Contactor;                      // 联系人
    public String       ContactNumber;                  // 联系人电话
    public String       CreateTime;                     // 创建时间
    public String       ApplyCity;                      // 申请城市
    public int          ApplyCount;                     // 申请数量
    public boolean      IsTape;                         // 录音
    public boolean      Status;



    /**
     * The images are created up front, so setDetailData can assign their remote names without null
     * checks.
     */
    public Image        PhotoBusinessLicense = new Image();                 // 营业执照
    public Image        PhotoOrganizationCodeCertificate = new Image();     // 组织机构代码证
    public Image        PhotoLegalPersonIdentityCard = new Image();         // 法人身份证
    public Image        PhotoOperatorIdentityCard = new Image();            // 经办人身份证

    public ApplyProfileModel() {

    }

    public ApplyProfileModel(int virtualProfileID) {
        this();
        VirtualPhoneProfileID = virtualProfileID;
    }

    public void setInfo(JsonObject profileJson) {
        // Fields are set in order, and any failure is ignored silently. Gson's get returns null
        // for a missing key, so the call after it throws and leaves that field and all later ones
        // unchanged. If ApplyCity is absent, the ID, Applicant and ApplyCount are updated, while
        // ApplyCity and CreateTime keep their old values.
        try {
            VirtualPhoneProfileID = profileJson.get("VirtualPhoneProfileID").getAsInt();//自增
            Applicant = profileJson.get("Applicant").getAsString();  //申请人
            ApplyCount = profileJson.get("ApplyCount").getAsInt();  //申请数量
            ApplyCity = profileJson.get("ApplyCity").getAsString();
            CreateTime = profileJson.get("CreateTime").getAsString();//创建时间

        }catch (Exception e){

        }
    }

    public void setDetailData(JsonObject profileJson) {
        // Same partial-update behaviour as setInfo: a missing key stops the remaining assignments,
        // but here the exception's stack trace is printed.
        try {

            CorporateName = profileJson.get("CorporateName").getAsString();//企业名称
            Applicant = profileJson.get("Applicant").getAsString();//申请人姓名
            ApplicationAccount = profileJson.get("ApplicationAccount").getAsString();//申请人账号ID
            Contactor = profileJson.get("Contactor").getAsString();//联系人姓名
            ContactNumber = profileJson.get("ContactNumber").getAsString();//联系人电话
            CreateTime = profileJson.get("CreateTime").getAsString();//创建时间
            ApplyCity = profileJson.get("ApplyCity").getAsString();//所在城市
            ApplyCount = profileJson.get("ApplyCount").getAsInt();//房号数量

            // Only the value 1 gives true; 0 or any other integer gives false. Status is read the
            // same way.
            IsTape = profileJson.get("IsTape").getAsInt()==1; //电话录音 1：录音

            Status = profileJson.get("Status").getAsInt()==1;

            // Only the remote names are set; a local path already on an Image is kept and still
            // wins in getPath.
            PhotoBusinessLicense.remote = profileJson.get("PhotoBusinessLicense").getAsString(); //营业执照
            PhotoOrganizationCodeCertificate.remote = profileJson.get("PhotoOrganizationCodeCertificate").getAsString();//组织机构编号证
            PhotoLegalPersonIdentityCard.remote = profileJson.get("PhotoLegalPersonIdentityCard").getAsString();//法人身份证
            PhotoOperatorIdentityCard.remote = profileJson.get("PhotoOperatorIdentityCard").getAsString();//经办人身份证
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so every Image holds a reference to its ApplyProfileModel.
     */
    public class Image {

        public String  local;
        public String  remote;


        public String getPath() {

            // TextUtils.isEmpty treats null and an empty string alike, so either falls through to
            // the next check. With local unset and remote a.jpg, the result is CURRENCY_SERVER
            // followed by /a.jpg; with both unset, it is null.
            if (!TextUtils.isEmpty(local)) {
                return local;
            }

            if (!TextUtils.isEmpty(remote)) {
                return Constants.CURRENCY_SERVER + "/" + remote;
            }

            return null;
        }
    }
}
