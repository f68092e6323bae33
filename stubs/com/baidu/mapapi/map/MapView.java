// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

public class MapView {
    private final BaiduMap map = new BaiduMap();

    public BaiduMap getMap() {
        return map;
    }
}
