package map.facade;

import com.amap.api.maps.model.LatLngBounds;

/** Builds camera updates. */
public final class f_2 {
    private f_2() { }

    public static e_2 g(LatLngBounds bounds, int padding) {
        return new e_2(bounds, padding);
    }
}
