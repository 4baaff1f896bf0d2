package com.dalvedor.module.sdk.domain.model;

import android.content.Context;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;

import org.json.JSONObject;

/**
 * AccountInfoModel
 */
public class AccountInfoModel extends BaseEntity {


    //全局的一份数据
    private static volatile AccountInfoModel instance;

    /**
     * This stays true after a failed load, so the next getInstance call reads the cache again
     * instead of keeping the empty object.
     */
    private boolean      needRefresh     = true;

    public String        PKUser;
    public int           Status;
    public double        Amount;
    public boolean       IsTape;
    public String        BindingNumber;
    public String        ServingNumber;
    public int           PhoneCountTotal;
    public int           UnbindingPhoneCount;
    public String        CreateTime;
    public int           VirtualPhoneStatus;
    public int           VipLevel;
    public double        Cost;


    private AccountInfoModel(){
    }

    /**
     * Fields are read in order. The first missing or mistyped key throws, and the catch swallows
     * it, so that field and every later one keep their defaults. The object is still built.
     */
    private AccountInfoModel(JSONObject data) {
        try {
            PKUser = data.optString("pkUser");
            Status = data.getInt("status");
            Amount = data.getDouble("amount");
            IsTape = data.getBoolean("isTape");
            BindingNumber = data.getString("bindingNumber");
            ServingNumber = data.getString("servingNumber");
            PhoneCountTotal = data.getInt("phoneCountTotal");
            UnbindingPhoneCount = data.getInt("unbindingPhoneCount");
            CreateTime = data.getString("createTime");
            VirtualPhoneStatus = data.getInt("virtualPhoneStatus");
            VipLevel = data.getInt("vipLevel");
            Cost = data.getDouble("cost");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized AccountInfoModel getInstance(Context context){
        // Synchronized on the class so two callers cannot rebuild the shared instance at the same
        // time.
        if(instance == null || instance.needRefresh) {
            try {
                //读取本地缓存
                String accountJson = SharedPrefUtils.getString(context, "AccountInfoModel", "", Session.getPKUser());
                instance = new AccountInfoModel(new JSONObject(accountJson));
                instance.needRefresh = false;
            } catch (Exception e){
                // Only an absent or unparsable cached JSON string reaches here. A parsed object
                // with missing fields does not, because the constructor never throws.
                instance = new AccountInfoModel();
                instance.needRefresh = true;
            }
        }
        return  instance;
    }

    public void setRefresh(){
        instance.needRefresh = true;
    }

    @Override
    public String toString() {
        return "AccountInfoModel{" +
                "needRefresh=" + needRefresh +
                ", PKUser='" + PKUser + '\'' +
                ", Status=" + Status +
                ", Amount=" + Amount +
                ", IsTape=" + IsTape +
                ", BindingNumber='" + BindingNumber + '\'' +
                ", ServingNumber='" + ServingNumber + '\'' +
                ", PhoneCountTotal=" + PhoneCountTotal +
                ", UnbindingPhoneCount=" + UnbindingPhoneCount +
                ", CreateTime='" + CreateTime + '\'' +
                ", VirtualPhoneStatus=" + VirtualPhoneStatus +
                ", VipLevel=" + VipLevel +
                ", Cost=" + Cost +
                '}';
    }
}
