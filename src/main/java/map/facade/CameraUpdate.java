package map.facade;

import com.amap.api.maps.model.LatLngBounds;

/** A camera update: the bounds to show and the padding in pixels to keep on each side. */
public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final int padding;

    /**
     * Package-private, so outside map.facade updates come only from CameraUpdateFactory.
     */
    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
