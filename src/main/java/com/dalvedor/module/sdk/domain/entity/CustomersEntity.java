/*
 * Holds one customer row as plain data: four UUID references, an integer CustomerID, text contact
 * and identity fields, several int flags and codes, and a DeleteStatus int. CustomersEntityDao
 * builds instances through the all-fields constructor when reading rows, and reads them back
 * through the getters when binding inserts and updates. Because of this, the constructor's
 * parameter order has to stay the same as the DAO's column order. Fields are public as well as
 * wrapped by accessors, so writes can bypass the setters; the two methods marked @Override are the
 * ones fulfilling ICustomer.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.ICustomer;

import java.util.UUID;

public class CustomersEntity extends BaseEntity implements ICustomer {

    private static final long serialVersionUID = -664347177573178560L;
    /**
     * The UUID fields may be null. The DAO stores each as a BLOB through its own converter and
     * leaves the column NULL when the field is null.
     */
    public UUID PKCustomer;
    public UUID PKUser;
    public UUID PKCompany;
    public UUID PKOwner;
    /**
     * Primitive int fields can't be null, which is why their columns are created INTEGER NOT NULL;
     * an unset one is simply 0.
     */
    public int CustomerID;
    public String CustomerName;
    public int CustomerType;
    public int IsCustomerSell;
    public int IsCustomerBuy;
    public String Cellphone;
    public String Email;
    public int Sex;
    public String IDNumber;
    public String Address;
    public String Description;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    public String RegisterTime;
    public int DeleteStatus;

    /**
     * Arguments follow the table's column order 0 to 16, which readEntity in the DAO relies on
     * when it passes cursor values by position. Reordering parameters here without changing the
     * DAO would put values into the wrong fields, and swapping two int or two String parameters
     * would still compile.
     */
    public CustomersEntity(UUID PKCustomer, UUID PKUser, UUID PKCompany, UUID PKOwner, int CustomerID,
            String CustomerName, int CustomerType, int IsCustomerSell, int IsCustomerBuy, String Cellphone,
            String Email, int Sex, String IDNumber, String Address, String Description, String RegisterTime,
            int DeleteStatus) {
        this.PKCustomer = PKCustomer;
        this.PKUser = PKUser;
        this.PKCompany = PKCompany;
        this.PKOwner = PKOwner;
        this.CustomerID = CustomerID;
        this.CustomerName = CustomerName;
        this.CustomerType = CustomerType;
        this.IsCustomerSell = IsCustomerSell;
        this.IsCustomerBuy = IsCustomerBuy;
        this.Cellphone = Cellphone;
        this.Email = Email;
        this.Sex = Sex;
        this.IDNumber = IDNumber;
        this.Address = Address;
        this.Description = Description;
        this.RegisterTime = RegisterTime;
        this.DeleteStatus = DeleteStatus;
    }

    /**
     * Leaves every UUID and String field null and every int 0; the DAO's in-place readEntity fills
     * such an instance through the setters.
     */
    public CustomersEntity() {
    }

    public int getDeleteStatus() {
        return this.DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    public String getRegisterTime() {
        return this.RegisterTime;
    }

    public void setRegisterTime(String RegisterTime) {
        this.RegisterTime = RegisterTime;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAddress() {
        return this.Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getIDNumber() {
        return this.IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public int getSex() {
        return this.Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    /**
     * Implements ICustomer; callers holding only the interface reach the phone number through
     * this.
     */
    @Override
    public String getCellphone() {
        return this.Cellphone;
    }

    public void setCellphone(String Cellphone) {
        this.Cellphone = Cellphone;
    }

    public int getIsCustomerBuy() {
        return this.IsCustomerBuy;
    }

    public void setIsCustomerBuy(int IsCustomerBuy) {
        this.IsCustomerBuy = IsCustomerBuy;
    }

    public int getIsCustomerSell() {
        return this.IsCustomerSell;
    }

    public void setIsCustomerSell(int IsCustomerSell) {
        this.IsCustomerSell = IsCustomerSell;
    }

    public int getCustomerType() {
        return this.CustomerType;
    }

    public void setCustomerType(int CustomerType) {
        this.CustomerType = CustomerType;
    }

    @Override
    public String getCustomerName() {
        return this.CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public int getCustomerID() {
        return this.CustomerID;
    }

    public void setCustomerID(int CustomerID) {
        this.CustomerID = CustomerID;
    }

    public UUID getPKOwner() {
        return this.PKOwner;
    }

    public void setPKOwner(UUID PKOwner) {
        this.PKOwner = PKOwner;
    }

    public UUID getPKCompany() {
        return this.PKCompany;
    }

    public void setPKCompany(UUID PKCompany) {
        this.PKCompany = PKCompany;
    }

    public UUID getPKUser() {
        return this.PKUser;
    }

    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    public UUID getPKCustomer() {
        return this.PKCustomer;
    }

    public void setPKCustomer(UUID PKCustomer) {
        this.PKCustomer = PKCustomer;
    }
}
