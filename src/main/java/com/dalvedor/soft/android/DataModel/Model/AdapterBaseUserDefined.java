/*
 * Deprecated abstract BaseAdapter whose unregisterDataSetObserver does nothing, so observers stay
 * registered.
 */
package com.dalvedor.soft.android.DataModel.Model;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

@Deprecated
public abstract class AdapterBaseUserDefined extends BaseAdapter {

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }

}
