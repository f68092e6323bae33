/*
 * Keeps Baidu map markers in step with a map of shops keyed by shop id, picking each marker's
 * bubble icon from zoom, shop count, favorite and selected state and floor. drawMarkers removes
 * markers whose shop is gone, adds a marker for each new shop, updates icons on existing ones and
 * stores each Marker in its shop entry under "marker". The icons and the MarkerOptions are static
 * and shared by every call.
 */
package org.quanoria.reactnative.baidumap;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.yiyimap.customer.R;

import java.util.HashMap;
import java.util.Iterator;

public class ShopMarkerUtil {
    /**
     * With fewer shops than this, or with zoom above normalSizeMarkerZoom, plain bubbles are used
     * instead of small ones.
     */
    public static final int normalSizeMarkerShopNum = 10;
    public static final int normalSizeMarkerZoom = 18;
    private static BitmapDescriptor bubble =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble);
    private static BitmapDescriptor bubble_black =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble_black);
    private static BitmapDescriptor bubble_sm =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble_sm);
    private static BitmapDescriptor bubble_star =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble_star);
    private static BitmapDescriptor bubble_active =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble_active);
    private static BitmapDescriptor bubble_star_active =
            BitmapDescriptorFactory.fromResource(R.mipmap.bubble_star_active);
    /**
     * Reused for every new marker: its position and icon are set again before each addOverlay
     * call, so nothing carries over between shops.
     */
    private static MarkerOptions markerOptions = new MarkerOptions();

    public static boolean objToBool(Object o) {
        // A value that is not a Boolean throws ClassCastException.
        return o == null ? false : (Boolean) o;
    }

    public static void drawMarkers(MapView mapView, HashMap shops, HashMap markers, String selectedShopId, boolean shouldDimOtherFloors, int currentFloor, int shopSize) {
        // A null markers map means every shop gets a new marker.
        if (markers == null) markers = new HashMap();
        //删除地图上多余的marker
        Iterator<String> markerIt = markers.keySet().iterator();
        String markerKey;
        while (markerIt.hasNext()) {
            markerKey = markerIt.next();
            // Each entry in markers must be a map holding a Marker under "marker", which is the
            // shape this method writes into each shop entry.
            if (shops.get(markerKey) == null) {
                ((Marker) ((HashMap) markers.get(markerKey)).get("marker")).remove();
            }
        }

        //绘制marker
        markerIt = shops.keySet().iterator();
        float zoom = mapView.getMap().getMapStatus().zoom;
        while (markerIt.hasNext()) {
            markerKey = markerIt.next();
            HashMap shop = (HashMap) shops.get(markerKey);
            HashMap markerItem = (HashMap) markers.get(markerKey);
            Object markerFloor = shop.get("floor");
            Boolean isSelected = markerKey.equals(selectedShopId);
            Boolean isFavorite = objToBool(shop.get("isFavorite"));
            Marker marker;
            if (markerItem == null) {
                // lat and lng must be Double objects, or the casts fail.
                LatLng latLng = new LatLng((Double) shop.get("lat"), (Double) shop.get("lng"));
                markerOptions.position(latLng);
                // The floor arrives as a Double and is truncated to an int. A missing floor counts
                // as floor 0, so when dimming is on, that shop is undimmed only when currentFloor
                // is 0.
                markerOptions.icon(getBitmapDescriptor(zoom, shopSize, isFavorite, isSelected, shouldDimOtherFloors, currentFloor, markerFloor == null ? 0 : (int) ((double) markerFloor)));
                marker = (Marker) mapView.getMap().addOverlay(markerOptions);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", markerKey);
                marker.setExtraInfo(bundle);
            } else {
                marker = (Marker) markerItem.get("marker");
                BitmapDescriptor oldIcon = marker.getIcon();
                BitmapDescriptor newIcon = getBitmapDescriptor(zoom, shopSize, isFavorite, isSelected, shouldDimOtherFloors, currentFloor, markerFloor == null ? 0 : (int) ((double) markerFloor));
                // newIcon is always one of the shared static instances, so this reference test
                // skips setIcon when getIcon returns that same instance.
                if (oldIcon != newIcon) {
                    marker.setIcon(newIcon);
                }
            }
            shop.put("marker", marker);
            // Raises the selected shop's marker above any markers that overlap it.
            if (isSelected) marker.setToTop();
        }
    }

    public static BitmapDescriptor getBitmapDescriptor(float zoom, int shopSize, boolean isFavorite, boolean selected, boolean shouldDimOtherFloors, int currentFloor, int markerFloor) {
        // The checks run in priority order, so dimming beats favorite and selection. For example,
        // zoom 17 with 12 shops gives bubble_sm, while zoom 18.5 or 9 shops gives bubble.
        if (shouldDimOtherFloors && currentFloor != markerFloor) return bubble_black;
        else if (isFavorite && selected) return bubble_star_active;
        else if (isFavorite) return bubble_star;
        else if (selected) return bubble_active;
        else if (zoom > normalSizeMarkerZoom || shopSize < normalSizeMarkerShopNum) return bubble;
        else return bubble_sm;
    }
}
