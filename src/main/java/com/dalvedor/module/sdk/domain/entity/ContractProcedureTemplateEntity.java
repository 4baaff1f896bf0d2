/*
 * Holds one contract procedure template as public fields with accessors: a nullable Long key, the
 * owning company key, a house type, a name, the task list kept as raw JSON text in Tasks, and a
 * delete status. The nested Task class describes one element of that JSON, while this class keeps
 * Tasks only as a string and parses nothing itself.
 */
package com.dalvedor.module.sdk.domain.entity;

public class ContractProcedureTemplateEntity extends BaseEntity {

    /**
     * A boxed Long, so null means the entity has not been saved yet; on insert the DAO lets the
     * database assign the id and writes it back here.
     */
    public Long ContractProcedureTemplateID;
    public String PKCompany;
    public int HouseType;
    public String Name;
    public String Tasks;
    public int DeleteStatus;

    public ContractProcedureTemplateEntity(Long ContractProcedureTemplateID, String PKCompany, int HouseType, String Name, String Tasks, int DeleteStatus) {
        this.ContractProcedureTemplateID = ContractProcedureTemplateID;
        this.PKCompany = PKCompany;
        this.HouseType = HouseType;
        this.Name = Name;
        this.Tasks = Tasks;
        this.DeleteStatus = DeleteStatus;
    }

    public ContractProcedureTemplateEntity() {
    }

    public Long getContractProcedureTemplateID() {
        return ContractProcedureTemplateID;
    }

    public void setContractProcedureTemplateID(Long ContractProcedureTemplateID) {
        this.ContractProcedureTemplateID = ContractProcedureTemplateID;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTasks() {
        return Tasks;
    }

    public void setTasks(String Tasks) {
        this.Tasks = Tasks;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    /**
     * One step of the procedure, read by Gson from the JSON array in Tasks.
     */
    public static class Task {
        public String Number;
        public String Name;
        public String Days;
        public String PKUserExecutor;
        public String PKUser;
        public String UserName;
        public String PlanFinish;
        public boolean isCheck;
        /**
         * Gson builds Task through its implicit no-argument constructor, so this initializer runs
         * and editable stays true when the JSON omits it, while isCheck defaults to false.
         */
        public boolean editable = true;
    }
}
