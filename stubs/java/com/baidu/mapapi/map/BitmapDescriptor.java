// Stand-in for the Baidu map SDK's BitmapDescriptor (outside service, not served): a marker icon; one made from a
// view keeps the view, which the plain map shows at its marker (others are drawn as dots).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) { this.view = view; }
}
