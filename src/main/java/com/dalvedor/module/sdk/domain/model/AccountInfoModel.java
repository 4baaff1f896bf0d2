/*
 * Keeps one shared, lazily loaded copy of the account details, parsed from a JSON string cached in
 * shared preferences. getInstance builds the copy on first use and whenever it is marked for
 * refresh. setRefresh marks it, so the next getInstance call reads the cache again. A failed load
 * leaves an empty copy that is still marked for refresh, so each later call retries until the
 * cache parses.
 */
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
     * True makes getInstance reload; it starts true and is cleared only after a successful parse.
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
     * Each field is read on its own. A missing or mistyped key (the cache is written by Gson,
     * which leaves out null values) leaves only that field at its default.
     */
    private AccountInfoModel(JSONObject data) {
        try {
            // The JSON keys are lower camel case, unlike the field names; the string fields read
            // with a null default stay null when their key is absent.
            PKUser = data.optString("pkUser");
            Status = data.optInt("status");
            Amount = data.optDouble("amount", 0);
            IsTape = data.optBoolean("isTape");
            BindingNumber = data.optString("bindingNumber", null);
            ServingNumber = data.optString("servingNumber", null);
            PhoneCountTotal = data.optInt("phoneCountTotal");
            UnbindingPhoneCount = data.optInt("unbindingPhoneCount");
            CreateTime = data.optString("createTime", null);
            VirtualPhoneStatus = data.optInt("virtualPhoneStatus");
            VipLevel = data.optInt("vipLevel");
            Cost = data.optDouble("cost", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent callers cannot both reload and replace the shared instance
     * at once. The lookup uses the key AccountInfoModel, an empty default and Session.getPKUser()
     * as the last argument.
     */
    public static synchronized AccountInfoModel getInstance(Context context){
        if(instance == null || instance.needRefresh) {
            try {
                //读取本地缓存
                String accountJson = SharedPrefUtils.getString(context, "AccountInfoModel", "", Session.getPKUser());
                instance = new AccountInfoModel(new JSONObject(accountJson));
                instance.needRefresh = false;
            } catch (Exception e){
                // Only an absent or unparsable cached JSON string reaches here.
                instance = new AccountInfoModel();
                instance.needRefresh = true;
            }
        }
        return  instance;
    }

    public void setRefresh(){
        // Sets the flag on the shared instance, not on the receiver, so calling it through an
        // older reference still makes the next getInstance reload.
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
