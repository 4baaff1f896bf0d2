/*
 * Wraps the Baidu location callback so that subclasses get either a success call or a failure
 * call, and keeps the user's position in Session. A failure zeroes the coordinates. A success
 * stores latitude, longitude and district plus street before the subclass callback runs.
 */
package com.dalvedor.module.sdk.utils.baiduMap;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dalvedor.module.sdk.setting.Session;

public abstract class LocationListener extends BDAbstractLocationListener {
    /**
     * Code passed to onFailureCallback when the SDK delivers no location object at all.
     */
    public final int LOCATION_IS_NULL = -100;

    @Override
    public final void onReceiveLocation(BDLocation location) {
        if (location == null) {
            //百度地图失败之后置为0
            Session.MineLatitude = 0;
            Session.MineLongitude = 0;
            onFailureCallback(LOCATION_IS_NULL, "Location is null");
            return;
        }

        int locType = location.getLocType();
        // Any of these location types counts as a failure: the coordinates reset to 0 and the
        // location description becomes the message.
        if (locType == 62 || locType == 63 || locType == 0 || locType == 67 || locType == 505 || locType == 162
                || locType == 167) {
            //百度地图失败之后置为0
            Session.MineLatitude = 0;
            Session.MineLongitude = 0;
            onFailureCallback(locType, location.getLocationDescribe());
        } else {
            Session.MineLatitude = location.getLatitude();
            Session.MineLongitude = location.getLongitude();
            // MinePlace is written only here, so after a failure it keeps the last successful
            // place.
            Session.MinePlace = location.getDistrict() + location.getStreet();
            onSuccessCallback(location);
        }
    }

    public abstract void onSuccessCallback(BDLocation location);

    public abstract void onFailureCallback(int locType, String message);

}
