// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    /**
     * Returns nothing in this stub, unlike the SDK, where it returns the options for chaining.
     */
    public void position(LatLng position) {
        this.position = position;
    }

    public void icon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
