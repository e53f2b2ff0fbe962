/* Stand-in for an outside map SDK model class that AMapWrapper imports; only what the project uses. */
package com.amap.api.maps.model;

public final class TileOverlayOptions {
}
