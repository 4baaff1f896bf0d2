/*
 * Holds a list of BaseFunction entries that starts as an empty ArrayList; setListStatus swaps in
 * the caller's own list object.
 */
package com.belnofen.libimage.base;

import java.util.ArrayList;
import java.util.List;

public class CurrentStatusFunction {
    public List<BaseFunction> listStatus = new ArrayList<BaseFunction>();

    public List<BaseFunction> getListStatus() {
        return listStatus;
    }

    public void setListStatus(List<BaseFunction> listStatus) {
        this.listStatus = listStatus;
    }
}
