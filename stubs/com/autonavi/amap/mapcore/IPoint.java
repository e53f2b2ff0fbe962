/* Stand-in for an outside map SDK class that AMapWrapper imports; only what the project uses. */
package com.autonavi.amap.mapcore;

public final class IPoint {
    public int x;
    public int y;
}
