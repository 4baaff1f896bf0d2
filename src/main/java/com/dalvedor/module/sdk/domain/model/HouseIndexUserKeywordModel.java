/*
 * Holds one user keyword entry with its two keys, the keyword text, its pinyin forms and a
 * district name, built through four constructors that each fill a different subset of fields.
 * Equality and hashing use only PKHouseIndexUserKeyword, while sorting uses Keyword. Two entries
 * can therefore compare as 0 yet be unequal, or be equal while holding different text.
 */
package com.dalvedor.module.sdk.domain.model;

import java.io.Serializable;
import java.util.UUID;

public class HouseIndexUserKeywordModel implements Serializable, Comparable {
    private static final long serialVersionUID = 6672442138959954279L;
    public UUID PKHouseIndexUserKeyword;//PK主键
    public UUID PKHouseIndexKeyword; //PK主键

    public String Keyword; //关键词
    public String District; //区域名称
    public boolean IsJustView; // 是否只是浏览
    public String KeywordPinyin; //关键词全拼
    public String KeywordPinyinAbbr; //关键词缩写

    public HouseIndexUserKeywordModel(UUID pkHouseIndexUserKeyword, UUID pkHouseIndexKeyword, boolean isJustView, String keyword, String district) {
        this.PKHouseIndexUserKeyword = pkHouseIndexUserKeyword;
        this.PKHouseIndexKeyword = pkHouseIndexKeyword;
        this.IsJustView = isJustView;
        this.Keyword = keyword;
        this.District = district;
        KeywordPinyin = "";
        KeywordPinyinAbbr = "";
    }

    public HouseIndexUserKeywordModel(UUID pkHouseIndexUserKeyword, UUID pkHouseIndexKeyword, String keyword, String keywordPinyin, String keywordPinyinAbbr, String district) {
        this.PKHouseIndexUserKeyword = pkHouseIndexUserKeyword;
        this.PKHouseIndexKeyword = pkHouseIndexKeyword;
        this.IsJustView = false;
        this.Keyword = keyword;
        this.KeywordPinyin = keywordPinyin;
        this.KeywordPinyinAbbr = keywordPinyinAbbr;
        this.District = district;
    }

    /**
     * District is not assigned here and stays null. Both keys are parsed from one constant string,
     * so any two instances built from just a keyword are equal under equals and share one hash
     * code.
     */
    public HouseIndexUserKeywordModel(String keyword) {
        this.PKHouseIndexUserKeyword = UUID.fromString("00000000-0000-0000-0000-000000000000");
        this.PKHouseIndexKeyword = UUID.fromString("00000000-0000-0000-0000-000000000000");
        this.Keyword = keyword;
        this.IsJustView = false;
        this.KeywordPinyin = "";
        this.KeywordPinyinAbbr = "";
    }

    public HouseIndexUserKeywordModel(UUID pkHouseIndexUserKeyword, UUID pkHouseIndexKeyword, String keyword) {
        this.PKHouseIndexUserKeyword = pkHouseIndexUserKeyword;
        this.PKHouseIndexKeyword = pkHouseIndexKeyword;
        this.Keyword = keyword;
        this.IsJustView = false;
        this.KeywordPinyin = "";
        this.KeywordPinyinAbbr = "";
    }

    /**
     * This instance's PKHouseIndexUserKeyword must be non-null, since equals is called on it; the
     * other object's key is only passed as the argument.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HouseIndexUserKeywordModel model = (HouseIndexUserKeywordModel) o;

        return PKHouseIndexUserKeyword.equals(model.PKHouseIndexUserKeyword);
    }

    @Override
    public int hashCode() {
        return PKHouseIndexUserKeyword.hashCode();
    }

    /**
     * Orders by String.compareTo on Keyword, which compares UTF-16 units rather than pinyin. The
     * argument must be of this class, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        HouseIndexUserKeywordModel model = (HouseIndexUserKeywordModel) another;
        return this.Keyword.compareTo(model.Keyword);
    }
}
