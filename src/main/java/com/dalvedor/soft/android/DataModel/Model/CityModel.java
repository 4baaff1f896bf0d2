/*
 * An item that is a title, a city or a location entry, fixed by the type passed to the
 * constructor. setContent derives the sort key (pinyin) for titles and location entries, while
 * city items need setPinyin to supply it. compareTo orders items by that key. contains matches a
 * search string against the content, the letter or the pinyin.
 */
package com.dalvedor.soft.android.DataModel.Model;

/**
 * 城市
 */
public class CityModel implements Comparable<CityModel> {
    public static final int Title = 0;
    public static final int City = 1;
    /**
     * For a Location item, setContent fixes the pinyin at "#".
     */
    public static final int Location = -1;
    private String content = null;
    private int type = Title;
    public String cityCode = null;
    private String PKCity = null;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    private String letter = null;
    private String pinyin = null;

    public CityModel(int type) {
        this.type = type;

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        switch (this.type) {
            case Title:
                // lower-case form of the first letter
                pinyin = (char) (content.charAt(0) + 32) + "";
                break;
            // A city's pinyin is not derived here, so unless setPinyin is called it stays null and
            // the city sorts before every item that has a key.
            case City:
                break;
            case Location:
                pinyin = "#";
                break;
            default:
                break;
        }
    }

    public int getType() {
        return type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String toString() {
        return this.getContent();
    }

    /**
     * Items with no pinyin sort before items that have one, and equal to each other. Otherwise pinyin is
     * compared ignoring case.
     */
    @Override
    public int compareTo(CityModel another) {
        // The instanceof test fails only when the argument is null, so compareTo(null) throws
        // ClassCastException rather than NullPointerException.
        if (another instanceof CityModel) {
            if (pinyin != null && another.pinyin != null) {
                return pinyin.toLowerCase().compareTo(another.pinyin.toLowerCase());
            } else {
                return pinyin == null ? (another.pinyin == null ? 0 : -1) : 1;
            }
        } else {
            throw new ClassCastException();
        }
    }

    public boolean contains(String s) {
        if (content != null && content.contains(s)) {
            return true;
        } else if (letter != null && letter.toLowerCase().contains(s != null ? s.toLowerCase() : "")) {
            return true;
        } else if (pinyin != null && pinyin.toLowerCase().contains(s != null ? s.toLowerCase() : "")) {
            return true;
        }
        return false;
    }

    public String getPKCity() {
        return PKCity;
    }

    public void setPKCity(String PKCity) {
        this.PKCity = PKCity;
    }
}
