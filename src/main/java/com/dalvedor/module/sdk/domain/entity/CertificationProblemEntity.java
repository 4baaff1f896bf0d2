/*
 * Plain holder for a company's certification questions: the company key, the certifying phone
 * number, and three question strings and three answer strings. Its fields are public and it has a
 * no-argument constructor, which is what CursorExtension needs to fill it from a query by column
 * name.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CertificationProblemEntity extends BaseEntity {

    /**
     * Public, so they can be set directly as well as through the setters below.
     */
    public String pkCompany;
    public String certifyCellphone;
    public String question1;
    public String question2;
    public String question3;
    public String answer1;
    public String answer2;
    public String answer3;

    /**
     * The arguments run question1 to question3 and then answer1 to answer3, not in
     * question-and-answer pairs.
     */
    public CertificationProblemEntity(String pkCompany, String certifyCellphone, String question1, String question2, String question3, String answer1, String answer2, String answer3) {
        this.pkCompany = pkCompany;
        this.certifyCellphone = certifyCellphone;
        this.question1 = question1;
        this.question2 = question2;
        this.question3 = question3;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
    }

    /**
     * Leaves every field null until it is set through the fields or the setters.
     */
    public CertificationProblemEntity() {
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getCertifyCellphone() {
        return certifyCellphone;
    }

    public void setCertifyCellphone(String certifyCellphone) {
        this.certifyCellphone = certifyCellphone;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getQuestion3() {
        return question3;
    }

    public void setQuestion3(String question3) {
        this.question3 = question3;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }
}
