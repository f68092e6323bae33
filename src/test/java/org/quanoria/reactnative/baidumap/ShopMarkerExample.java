/*
 * Draws three sample shops on the stub map, then redraws them with the bakery dropped and the cafe
 * selected, printing each marker's shopId, position and icon name after each pass. The first shops
 * map is passed back as the previous state, so the second pass works against the markers the first
 * one left.
 */
package org.quanoria.reactnative.baidumap;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.yiyimap.customer.R;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ShopMarkerExample {
    public static void main(String[] args) throws Exception {
        MapView mapView = new MapView();
        HashMap shops = new HashMap();
        shops.put("cafe", shop(31.23, 121.47, 1.0, true));
        shops.put("bakery", shop(31.24, 121.48, 2.0, null));
        shops.put("florist", shop(31.22, 121.46, 1.0, false));
        ShopMarkerUtil.drawMarkers(mapView, shops, null, "florist", true, 1, 3);
        print(mapView);
        // A copy, so shops still holds the bakery and can stand as the previous state.
        HashMap next = new HashMap(shops);
        next.remove("bakery");
        ShopMarkerUtil.drawMarkers(mapView, next, shops, "cafe", true, 1, 2);
        print(mapView);
    }

    static HashMap shop(double lat, double lng, Double floor, Boolean isFavorite) {
        HashMap shop = new HashMap();
        shop.put("lat", lat);
        shop.put("lng", lng);
        if (floor != null) shop.put("floor", floor);
        if (isFavorite != null) shop.put("isFavorite", isFavorite);
        return shop;
    }

    static void print(MapView mapView) throws IllegalAccessException {
        for (Marker marker : mapView.getMap().getMarkers()) {
            for (Field bubble : R.mipmap.class.getFields()) {
                // Finds the icon's name by matching its resource id against the static int fields
                // of R.mipmap, hence getInt(null).
                if (bubble.getInt(null) == marker.getIcon().resourceId) System.out.println(marker.getExtraInfo()
                        .getString("shopId") + " at " + marker.getPosition() + ": " + bubble.getName());
            }
        }
        System.out.println();
    }
}
