/*
 * Carries one demand-side customer record as sixteen public fields with getter and setter pairs on
 * top of BaseEntity, with no checks or logic; the full constructor and the no-arg constructor are
 * the two ways to build one.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DemandCustomersEntity extends BaseEntity {

    /**
     * Held as a java.util.UUID object, so null means no value and comparisons use UUID equality
     * rather than text.
     */
    public java.util.UUID pkDemandCustomer;
    /**
     * A separate int ID next to the UUID; as a primitive it reads 0 when unset rather than null.
     */
    public int demandCustomerID;
    /**
     * A plain int; no constants in this class limit its values.
     */
    public int customerType;
    public String customerName;
    public String cellphone;
    public String photoPath;
    /**
     * Sex and age are free Strings rather than enums or numbers, so this class enforces no range
     * or format on them.
     */
    public String sex;
    public String age;
    public String domicile;
    public String address;
    public String familyStructure;
    public String incomeDescription;
    public String description;
    /**
     * Stored as a UUID value only; the class holds no reference to any user object.
     */
    public java.util.UUID pkDalvedorUser;
    public String idNumber;
    /**
     * An int used as a flag by its name, but any int is accepted; nothing here limits it to 0 or
     * 1.
     */
    public int isRelevantVisitor;

    /**
     * Takes its sixteen arguments in field declaration order; many neighbouring parameters are
     * Strings, so swapped arguments compile without error.
     */
    public DemandCustomersEntity(java.util.UUID pkDemandCustomer, int demandCustomerID, int customerType, String customerName, String cellphone, String photoPath, String sex, String age, String domicile, String address, String familyStructure, String incomeDescription, String description, java.util.UUID pkDalvedorUser, String idNumber, int isRelevantVisitor) {
        this.pkDemandCustomer = pkDemandCustomer;
        this.demandCustomerID = demandCustomerID;
        this.customerType = customerType;
        this.customerName = customerName;
        this.cellphone = cellphone;
        this.photoPath = photoPath;
        this.sex = sex;
        this.age = age;
        this.domicile = domicile;
        this.address = address;
        this.familyStructure = familyStructure;
        this.incomeDescription = incomeDescription;
        this.description = description;
        this.pkDalvedorUser = pkDalvedorUser;
        this.idNumber = idNumber;
        this.isRelevantVisitor = isRelevantVisitor;
    }

    /**
     * Leaves every reference field null and every int at 0.
     */
    public DemandCustomersEntity() {
    }

    public java.util.UUID getPkDemandCustomer() {
        return pkDemandCustomer;
    }

    public void setPkDemandCustomer(java.util.UUID pkDemandCustomer) {
        this.pkDemandCustomer = pkDemandCustomer;
    }

    public int getDemandCustomerID() {
        return demandCustomerID;
    }

    public void setDemandCustomerID(int demandCustomerID) {
        this.demandCustomerID = demandCustomerID;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFamilyStructure() {
        return familyStructure;
    }

    public void setFamilyStructure(String familyStructure) {
        this.familyStructure = familyStructure;
    }

    public String getIncomeDescription() {
        return incomeDescription;
    }

    public void setIncomeDescription(String incomeDescription) {
        this.incomeDescription = incomeDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public java.util.UUID getPkDalvedorUser() {
        return pkDalvedorUser;
    }

    public void setPkDalvedorUser(java.util.UUID pkDalvedorUser) {
        this.pkDalvedorUser = pkDalvedorUser;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * The getter keeps the is-prefixed field name, giving getIsRelevantVisitor rather than a
     * boolean-style accessor.
     */
    public int getIsRelevantVisitor() {
        return isRelevantVisitor;
    }

    public void setIsRelevantVisitor(int isRelevantVisitor) {
        this.isRelevantVisitor = isRelevantVisitor;
    }
}
