// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    // The markers shown, the topmost last.
    final List<Marker> markers = new ArrayList<>();
    private final MapStatus mapStatus = new MapStatus();

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.icon);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
