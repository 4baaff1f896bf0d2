/*
 * Holds one row of the CourseExamRecords table as plain fields with getters and setters, which
 * CourseExamRecordsEntityDao reads when binding statement parameters and writes when loading rows
 * from a cursor. The fields are public, so other code can also change them without the setters.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CourseExamRecordsEntity extends BaseEntity {

    public String pkUser;
    public int CourseExamRecordID;
    public int ExamTime;
    public int Status;
    public String examName;
    public String beginTime;
    public int examTotalGrade;
    public int examQuestionCount;
    public int unAnswerQuestion;
    public String Content;

    /**
     * Arguments follow the table's column order 0 to 9, the order in which
     * CourseExamRecordsEntityDao.readEntity passes cursor values; reordering them would put values
     * in the wrong fields.
     */
    public CourseExamRecordsEntity(String pkUser, int CourseExamRecordID,
            int ExamTime, int Status, String examName, String beginTime,
            int examTotalGrade, int examQuestionCount, int unAnswerQuestion,
            String Content) {
        this.pkUser = pkUser;
        this.CourseExamRecordID = CourseExamRecordID;
        this.ExamTime = ExamTime;
        this.Status = Status;
        this.examName = examName;
        this.beginTime = beginTime;
        this.examTotalGrade = examTotalGrade;
        this.examQuestionCount = examQuestionCount;
        this.unAnswerQuestion = unAnswerQuestion;
        this.Content = Content;
    }

    /**
     * Leaves the strings null and the ints 0 until setters fill them.
     */
    public CourseExamRecordsEntity() {
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public int getCourseExamRecordID() {
        return CourseExamRecordID;
    }

    public void setCourseExamRecordID(int courseExamRecordID) {
        // The parameter differs from the field only in case, so the bare name on the left is the
        // field and no this qualifier is needed.
        CourseExamRecordID = courseExamRecordID;
    }

    public int getExamTime() {
        return ExamTime;
    }

    public void setExamTime(int ExamTime) {
        this.ExamTime = ExamTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getExamQuestionCount() {
        return examQuestionCount;
    }

    public void setExamQuestionCount(int examQuestionCount) {
        this.examQuestionCount = examQuestionCount;
    }

    public int getUnAnswerQuestion() {
        return unAnswerQuestion;
    }

    public void setUnAnswerQuestion(int unAnswerQuestion) {
        this.unAnswerQuestion = unAnswerQuestion;
    }

    public int getExamTotalGrade() {
        return examTotalGrade;
    }

    public void setExamTotalGrade(int examTotalGrade) {
        this.examTotalGrade = examTotalGrade;
    }
}
