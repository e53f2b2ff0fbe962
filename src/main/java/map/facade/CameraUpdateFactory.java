/*
 * A static factory for CameraUpdate values; its private constructor keeps the factory itself from
 * being instantiated.
 */
package map.facade;

import com.amap.api.maps.model.LatLngBounds;

/** Builds camera updates. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
