/*
 * Checks the marker helpers against the stub map: before each test three shops a, b and c are
 * drawn with no previous state and no selection. Tests then read the live marker list, or redraw a
 * changed copy with the original map passed as the previous state.
 */
package org.quanoria.reactnative.baidumap;

import static com.yiyimap.customer.R.mipmap.*;
import static org.junit.Assert.*;
import static org.quanoria.reactnative.baidumap.ShopMarkerExample.shop;
import static org.quanoria.reactnative.baidumap.ShopMarkerUtil.*;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ShopMarkerUtilTest {
    private final MapView mapView = new MapView();
    private final List<Marker> onMap = mapView.getMap().getMarkers();
    private final HashMap shops = new HashMap();

    private List<Integer> icons() {
        return onMap.stream().map(marker -> marker.getIcon().resourceId).toList();
    }

    private static int pick(float zoom, int shopSize, boolean favorite, boolean selected, boolean dim, int floor) {
        return getBitmapDescriptor(zoom, shopSize, favorite, selected, dim, 1, floor).resourceId;
    }

    @Before
    public void drawShops() {
        shops.put("a", shop(31.5, 121.25, 2.0, true));
        shops.put("b", shop(2, 2, null, false));
        shops.put("c", shop(3, 3, 0.0, false));
        drawMarkers(mapView, shops, null, null, true, 2, 3);
    }

    @Test
    public void placesMarkers() {
        // Index 0 holds a because HashMap walks these keys in order: hash codes 97, 98, 99 land in
        // buckets 1, 2, 3.
        Marker a = onMap.get(0);
        assertSame(a, ((HashMap) shops.get("a")).get("marker"));
        assertEquals("a", a.getExtraInfo().getString("shopId"));
        assertEquals("31.5, 121.25", a.getPosition().toString());
        // At the stub's zoom of 12, favourite a on floor 2 is expected to be starred, the others
        // black.
        assertEquals(List.of(bubble_star, bubble_black, bubble_black), icons());
    }

    @Test
    public void restylesMarkers() {
        Marker c = onMap.get(2);
        HashMap next = new HashMap(shops);
        next.put("c", shop(3, 3, 0.0, true));
        // The new entry for c has no marker key, yet its old Marker is expected to be kept;
        // selected b should end last, topmost, moving c from index 2 to 1.
        drawMarkers(mapView, next, shops, "b", true, 0, 3);
        assertSame(c, onMap.get(1));
        assertEquals(List.of(bubble_black, bubble_star, bubble_active), icons());
    }

    @Test
    public void removesMarkers() {
        Marker b = onMap.get(1);
        HashMap next = new HashMap(shops);
        next.remove("b");
        drawMarkers(mapView, next, shops, null, true, 2, 2);
        assertEquals(2, onMap.size());
        assertFalse(onMap.contains(b));
    }

    @Test
    public void picksBubble() {
        // With dim set, floor 2 gives bubble_black but floor 1 keeps bubble_star_active; at zoom
        // 18 the bubble turns small as shopSize goes from 9 to 10.
        assertEquals(List.of(bubble_black, bubble_star_active, bubble_star, bubble_active, bubble, bubble, bubble_sm),
                List.of(pick(19, 1, true, true, true, 2), pick(19, 1, true, true, true, 1),
                        pick(10, 20, true, false, false, 2), pick(10, 20, false, true, false, 1),
                        pick(18.5f, 20, false, false, false, 1), pick(18, 9, false, false, false, 1),
                        pick(18, 10, false, false, false, 1)));
    }

    @Test
    public void readsFlag() {
        assertFalse(objToBool(null));
        assertTrue(objToBool(true));
        assertFalse(objToBool(false));
        // A string is cast, not parsed, so even "true" fails.
        assertThrows(ClassCastException.class, () -> objToBool("true"));
    }
}
