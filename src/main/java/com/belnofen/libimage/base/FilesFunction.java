/*
 * BaseFunction with an MFile list that SXmlPullParser builds for the FILELIST command, keeping
 * entries in the order their File elements close.
 */
package com.belnofen.libimage.base;

import java.util.ArrayList;
import java.util.List;

public class FilesFunction extends BaseFunction {
    public FilesFunction() {
        list = new ArrayList<>();
    }

    public List<MFile> list = null;

    public void addFile(MFile file) {
        list.add(file);
    }

    public void clear() {
        list.clear();
    }

    public List<MFile> getList() {
        return list;
    }

    /**
     * An index at or past the size yields null, e.g. 3 on a three-entry list.
     */
    public MFile getMFile(int requestIndex) {
        if (requestIndex >= list.size())
            return null;
        else
            return list.get(requestIndex);
    }

    public void removeFile(MFile file) {
        list.remove(file);
    }

    public void setList(List<MFile> list) {
        this.list = list;
    }
}
