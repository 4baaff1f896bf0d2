// Stand-in for the Baidu map SDK's TextureMapView (outside service, not served): the same plain view as MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) { super(context); }
    public TextureMapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public TextureMapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
