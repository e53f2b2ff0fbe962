package map.facade;

import com.amap.api.maps.model.LatLngBounds;

/** A camera update: the bounds to show and the padding in pixels to keep on each side. */
public final class e_2 {
    public final LatLngBounds bounds;
    public final int padding;

    e_2(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
