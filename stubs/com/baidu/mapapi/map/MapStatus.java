// Stand-in for the Baidu map SDK.
package com.baidu.mapapi.map;

public class MapStatus {
    public float zoom = 12;
}
