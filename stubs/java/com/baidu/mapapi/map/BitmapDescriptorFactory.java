// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (outside service, not served).
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null); }
    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view); }
}
