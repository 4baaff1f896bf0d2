/*
 * Plain holder for one file entry of a camera reply: its name, path, size, time code, time text
 * and attribute. Each value can be read or written through a getter and setter, or directly
 * through its public field.
 */
package com.belnofen.libimage.base;

/**
 * One File entry of a camera reply (NAME, FPATH, SIZE, TIMECODE, TIME, ATTR).
 */
public class MFile {
    public String Name;
    public String FilePath;
    /**
     * The numeric fields start at 0, so a value that is never set reads as 0, while the text
     * fields stay null.
     */
    public int Size = 0;
    public int TimeCode = 0;
    public String Time;
    public int Attr = 0;

    public String getName() {
        return Name;
    }

    public String getFilePath() {
        return FilePath;
    }

    public int getSize() {
        return Size;
    }

    public int getTimeCode() {
        return TimeCode;
    }

    public String getTime() {
        return Time;
    }

    public int getAttr() {
        return Attr;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setTimeCode(int timeCode) {
        TimeCode = timeCode;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setAttr(int attr) {
        Attr = attr;
    }
}
