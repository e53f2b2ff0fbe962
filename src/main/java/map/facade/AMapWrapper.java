/*
 * Wraps a MapDelegate and exposes map operations by forwarding each call to it: adding overlays
 * such as markers, polylines, tiles and text, moving or animating the camera, registering and
 * removing listeners, and reading camera, style and location state. Most methods catch any
 * Throwable, print its stack trace and return null, false, zero or another fixed fallback, so
 * delegate failures do not reach the caller. A smaller group forwards without a try block and lets
 * exceptions propagate. The only state kept here is the delegate, a caller-supplied location
 * source, and a lazily cached marker-click listener and UI settings object. The nested interfaces
 * define the callback shapes that the listener and adapter methods accept.
 */
package map.facade;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;

import d6.MapDelegate;
import e5.AnimatedOverlay;
import e5.AnimatedOverlayOptions;
import e5.Arc;
import e5.BuildingOverlay;
import e5.CameraConfig;
import e5.Circle;
import e5.CustomLayer;
import e5.GroundOverlay;
import e5.InfoWindowAdapterCompat;
import e5.LocationSource;
import e5.MapPoi;
import e5.Marker;
import e5.NavigateArrow;
import e5.PoiOptions;
import e5.PoiOverlay;
import e5.Polygon;
import e5.Polyline;
import e5.RendererOptions;
import e5.Text;
import e5.TextureOverlay;
import e5.TextureOverlayOptions;
import e5.TileLayer;
import e5.TileLayerOptions;
import e5.TileOverlay;
import e5.TouchEvent;
import g5.ParticleOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance method is declared final and routes through the one delegate, so behaviour
 * differences between methods come from the try-block pattern each one uses and not from
 * overriding.
 */
public final class AMapWrapper {
    /**
     * Used for the warning in animateCameraWithDuration; the no-longer-supported style methods log
     * under a separate lowercase literal tag instead.
     */
    private static final String TAG = "AMap";
    /**
     * setMapType hands its int straight to the delegate, so these codes are not range-checked
     * here; a value outside 1 to 5 reaches the delegate unchanged.
     */
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int VALUE_UNSET = -1;
    public static final int VALUE_DEFAULT = 0;
    /**
     * Set once in the constructor. Only setLayerEnabled and getApprovalNumber test it for null.
     * With a null delegate, the wrapped methods print a NullPointerException and return their
     * fallback, and the unwrapped ones throw it to the caller.
     */
    private final MapDelegate delegate;
    /**
     * Filled on the first getMarkerClickListener call and reused afterwards; if the delegate hands
     * back null, the field stays null and the next call asks again.
     */
    private MarkerClickListener markerClickListener;
    /**
     * Cached the same way as markerClickListener, so after the first non-null result every
     * getUiSettings caller receives the same object.
     */
    private UiSettings uiSettings;
    /**
     * Kept only in this wrapper: setLocationSource writes it and getLocationSource reads it, and
     * neither passes it to the delegate.
     */
    private LocationSource locationSource;
    public static final String LANG_ZH_CN = "zh_cn";
    public static final String LANG_EN = "en";
    public static final String STYLE_LOCAL = "local";
    public static final String STYLE_CUSTOM = "custom";
    public static final String STYLE_ZH_CN = "style_zh_cn";
    public static final int FLAG_ENABLED = 1;

    /**
     * No null check is made here, so a null delegate is accepted and only shows up when a
     * forwarding method runs.
     */
    public AMapWrapper(MapDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a fixed literal without consulting the delegate; getMapVersionString is the query
     * that goes through the delegate.
     */
    @Deprecated
    public static String getVersion() {
        return "8.1.0";
    }

    /**
     * A null return means the delegate threw, after the stack trace was printed; callers must
     * null-check before using the overlay. Every add method below that returns a value follows
     * this same pattern.
     */
    public final AnimatedOverlay addAnimatedOverlay(AnimatedOverlayOptions options) {
        try {
            return this.delegate.addAnimatedOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Marker addMarker(MarkerOptions markerOptions) {
        try {
            return this.delegate.addMarker(markerOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The options list and flag reach the delegate unchanged; if the delegate throws, this returns
     * null rather than an empty or partial list.
     */
    public final ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean flag) {
        try {
            return this.delegate.addMarkers(optionsList, flag);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * When the delegate throws, the failure is only printed and this wrapper calls neither
     * onFinish nor onCancel, so a caller waiting on the callback hears nothing from here.
     */
    public final void animateCamera(CameraUpdate update, AnimateCallback callback) {
        try {
            this.delegate.animateCamera(update, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-positive duration is not rejected: for example durationMs = 0 logs one warning under
     * TAG and is still forwarded as 0, leaving the outcome to the delegate.
     */
    public final void animateCameraWithDuration(CameraUpdate update, long durationMs, AnimateCallback callback) {
        try {
            if (durationMs <= 0) {
                Log.w(TAG, "durationMs must be positive");
            }
            this.delegate.animateCameraWithDuration(update, durationMs, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the neighbouring add methods there is no try block, so any exception from the
     * delegate propagates to the caller, and nothing is returned to null-check.
     */
    public final void addCustomLayer(CustomLayer layer) {
        this.delegate.addCustomLayer(layer);
    }

    public final ParticleOverlay addParticleOverlay(ParticleOverlayOptions particleOverlayOptions) {
        try {
            return this.delegate.addParticleOverlay(particleOverlayOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Polygon addPolygon(PolygonOptions polygonOptions) {
        try {
            return this.delegate.addPolygon(polygonOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Polyline addPolyline(PolylineOptions polylineOptions) {
        try {
            return this.delegate.addPolyline(polylineOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Text addText(TextOptions textOptions) {
        try {
            return this.delegate.addText(textOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final TileLayer addTileLayer(TileLayerOptions options) {
        try {
            return this.delegate.addTileLayer(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) {
        try {
            return this.delegate.addTileOverlay(tileOverlayOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final TextureOverlay addTextureOverlay(TextureOverlayOptions options) {
        try {
            return this.delegate.addTextureOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final NavigateArrow addNavigateArrow(NavigateArrowOptions navigateArrowOptions) {
        try {
            return this.delegate.addNavigateArrow(navigateArrowOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overload without a callback; completion or cancellation cannot be observed through this
     * form.
     */
    public final void animateCamera(CameraUpdate update) {
        try {
            this.delegate.animateCamera(update);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped: a null point or a delegate failure surfaces as an exception instead of a fallback
     * distance.
     */
    public final float calcDistance(LatLng latLng, LatLng latLng2) {
        return this.delegate.calcDistance(latLng, latLng2);
    }

    /**
     * The four int paddings are passed in left, right, top, bottom order; because they share one
     * type, a swapped argument would still compile, so keep this order aligned with the delegate's
     * parameters. Unwrapped, so exceptions reach the caller.
     */
    public final Pair<Float, LatLng> calcZoomAndCenter(int paddingLeft, int paddingRight, int paddingTop,
            int paddingBottom, LatLng latLng, LatLng latLng2) {
        return this.delegate.calcZoomAndCenter(paddingLeft, paddingRight, paddingTop, paddingBottom, latLng,
                latLng2);
    }

    /**
     * Failures are printed and swallowed, so a caller cannot tell from this call whether the
     * overlays were actually cleared.
     */
    public final void clear() {
        try {
            this.delegate.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final Arc addArc(ArcOptions arcOptions) {
        try {
            return this.delegate.addArc(arcOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each add listener method in this class has a matching remove method that takes the same
     * listener instance; registration and removal both go through the delegate.
     */
    public final void addOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            this.delegate.addOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnLocationChangeListener(OnMyLocationChangeListener listener) {
        try {
            this.delegate.addOnLocationChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMapClickListener(OnMapClickListener listener) {
        try {
            this.delegate.addOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMapLoadedListener(OnMapLoadedListener listener) {
        try {
            this.delegate.addOnMapLoadedListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            this.delegate.addOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            this.delegate.addOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            this.delegate.addOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnTouchListener(OnTouchListener onTouchListener) {
        try {
            this.delegate.addOnTouchListener(onTouchListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards false to the delegate's setMyLocationEnabled without a try block;
     * isMyLocationEnabled reads the state back.
     */
    public final void disableMyLocation() {
        this.delegate.setMyLocationEnabled(false);
    }

    public final GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
        try {
            return this.delegate.addGroundOverlay(groundOverlayOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Circle addCircle(CircleOptions circleOptions) {
        try {
            return this.delegate.addCircle(circleOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null on failure like the other add methods, so a failed POI overlay cannot be told
     * apart from a delegate that returns null.
     */
    public final PoiOverlay addPoi(PoiOptions options) {
        try {
            return this.delegate.addPoi(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The only add method that takes no options argument; whatever the building overlay needs
     * comes from the delegate.
     */
    public final BuildingOverlay addBuildingOverlay() {
        try {
            return this.delegate.addBuildingOverlay();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // No longer supported; only logs a notice.
    public final void loadWorldVectorMap(boolean enabled) {
        // The message is a fixed string from the same literal as the other no-longer-supported
        // style methods; the enabled argument is ignored.
        Log.e("amap",
                "\u8be5\u65b9\u6cd5\u5df2\u65e0\u6548\uff0c\u8bf7\u5230\u5b98\u7f51(lbs.amap.com)\u66f4\u65b0\u65b0\u7248\u6837\u5f0f\u6587\u4ef6\u5e76\u4f7f\u7528setCustomMapStyleOptions");
    }

    /**
     * Takes no callback, so the caller gets no completion signal; a failure only prints a stack
     * trace.
     */
    public final void moveCamera(CameraUpdate update) {
        try {
            this.delegate.moveCamera(update);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped, so an exception during recycling propagates instead of being printed.
     */
    public final void recycle() {
        this.delegate.recycle();
    }

    /**
     * Wrapped: a refresh failure is printed and otherwise ignored.
     */
    public final void refreshMap() {
        try {
            this.delegate.refreshMap();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            this.delegate.addOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal has to be given the same instance that was added; the delegate decides how the match
     * is made.
     */
    public final void removeOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            this.delegate.removeOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMarkerInfoListener(OnMarkerInfoListener listener) {
        try {
            this.delegate.addOnMarkerInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            this.delegate.removeOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnLocationChangeListener(OnMyLocationChangeListener listener) {
        try {
            this.delegate.removeOnLocationChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMapClickListener(OnMapClickListener listener) {
        try {
            this.delegate.removeOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMapLoadedListener(OnMapLoadedListener listener) {
        try {
            this.delegate.removeOnMapLoadedListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            this.delegate.removeOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            this.delegate.removeOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMarkerInfoListener(OnMarkerInfoListener listener) {
        try {
            this.delegate.removeOnMarkerInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnTouchListener(OnTouchListener onTouchListener) {
        try {
            this.delegate.removeOnTouchListener(onTouchListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addOnMapPoiClickListener(OnMapPoiClickListener listener) {
        try {
            this.delegate.addOnMapPoiClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * removePoiListener and addPoiListener pair up with setPoiListener further down; all three
     * pass OnPoiListener instances to the delegate.
     */
    public final void removePoiListener(OnPoiListener listener) {
        try {
            this.delegate.removePoiListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void addPoiListener(OnPoiListener listener) {
        try {
            this.delegate.addPoiListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            this.delegate.removeOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void removeOnMapPoiClickListener(OnMapPoiClickListener listener) {
        try {
            this.delegate.removeOnMapPoiClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped like recycle, so a delegate failure during reset reaches the caller.
     */
    public final void reset() {
        this.delegate.reset();
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setAllGesturesEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This wrapper only hands the factory over; createRenderer is invoked by the delegate with
     * RendererOptions, never from this class.
     */
    public final void setCustomRendererFactory(RendererFactory rendererFactory) {
        try {
            this.delegate.setCustomRendererFactory(rendererFactory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The five ints and the duration are forwarded in the same order with no validation or try
     * block, so a bad value or a delegate exception propagates.
     */
    public final void setFramePadding(int i, int i2, int i3, int i4, int i5, long duration) {
        this.delegate.setFramePadding(i, i2, i3, i4, i5, duration);
    }

    public final void setHighDefinition(boolean enabled) {
        try {
            this.delegate.setHighDefinition(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setIndoorEnabled(boolean enabled) {
        try {
            this.delegate.setIndoorEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * One of two methods that guard against a null delegate, and the only void method whose catch
     * block drops the Throwable without printing it, so a failure here leaves no trace.
     */
    public final void setLayerEnabled(boolean enabled) {
        try {
            if (this.delegate != null) {
                this.delegate.setLayerEnabled(enabled);
            }
        } catch (Throwable th) {
        }
    }

    public final void setLoadingMode(int mode) {
        try {
            this.delegate.setLoadingMode(mode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier source; passing null clears it, after which getLocationSource returns
     * null.
     */
    public final void setLocationSource(LocationSource source) {
        try {
            this.locationSource = source;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setLocationSource, this value is passed to the delegate and not stored in the
     * wrapper.
     */
    public final void setLocationProvider(LocationProvider provider) {
        try {
            this.delegate.setLocationProvider(provider);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag and both ints are forwarded unchanged; their meaning and valid range are left to
     * the delegate.
     */
    public final void setLogoAnchor(boolean enabled, int i, int i2) {
        try {
            this.delegate.setLogoAnchor(enabled, i, i2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setLogoEnabled(boolean enabled) {
        try {
            this.delegate.setLogoEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped, while getMapRotation is wrapped and falls back to 0.0f, so a read of 0 can also
     * mean the read failed.
     */
    public final void setMapRotation(float rotation) {
        this.delegate.setMapRotation(rotation);
    }

    public final void setMapTextEnabled(boolean enabled) {
        try {
            this.delegate.setMapTextEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped like setMapRotation, so an exception from the delegate propagates.
     */
    public final void setMapTilt(float tilt) {
        this.delegate.setMapTilt(tilt);
    }

    /**
     * No validation here: the constants at the top are not enforced, and any int is forwarded.
     */
    public final void setMapType(int mapType) {
        try {
            this.delegate.setMapType(mapType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setMyLocationButtonVisible(boolean visible) {
        try {
            this.delegate.setMyLocationButtonVisible(visible);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setMapFeatureEnabled(boolean enabled) {
        try {
            this.delegate.setMapFeatureEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped; the registered listener later receives a Drawable through onBitmapLoaded.
     */
    public final void setOnbitmapLoadedListener(OnBitmapLoadedListener listener) {
        this.delegate.setOnBitmapLoadedListener(listener);
    }

    /**
     * Unwrapped, whereas getRenderMode falls back to 1 on failure, so a read of 1 does not prove
     * the mode was set.
     */
    public final void setRenderMode(int mode) {
        this.delegate.setRenderMode(mode);
    }

    public final void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        try {
            this.delegate.setMyLocationStyle(myLocationStyle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped: the delegate's projection, or its exception, goes straight to the caller.
     */
    public final Projection getProjection() {
        return this.delegate.getProjection();
    }

    /**
     * A null list from the delegate becomes a new empty ArrayList so callers can iterate, yet a
     * thrown failure still yields null; a non-null list is returned as the same object the
     * delegate gave, not wrapped or copied here.
     */
    public final List<Marker> getMarkers() {
        try {
            List<Marker> markers = this.delegate.getMarkers();
            return markers == null ? new ArrayList<>() : markers;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns whatever the delegate reports, or null when it throws; callers must handle null in
     * both cases.
     */
    public final Location getMyLocation() {
        try {
            return this.delegate.getMyLocation();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setAMapGestureListener(OnGestureStatusListener listener) {
        try {
            this.delegate.setAMapGestureListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The path is forwarded without a null check, unlike setCustomMapStyleBytes, which filters out
     * null first.
     */
    public final void setCustomMapStylePath(String path) {
        try {
            this.delegate.setCustomMapStylePath(path);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null array returns before touching the delegate, so nothing is forwarded and nothing is
     * logged; an empty array is not filtered and still reaches the delegate.
     */
    public final void setCustomMapStyleBytes(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        try {
            this.delegate.setCustomMapStyleBytes(bytes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setCustomTextureResourcePath(String path) {
        try {
            this.delegate.setCustomTextureResourcePath(path);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped, so invalid rates or delegate failures propagate.
     */
    public final void setFrameRate(int frameRate) {
        this.delegate.setFrameRate(frameRate);
    }

    /**
     * Accepts the InfoWindowAdapter declared at the end of this class, so
     * ExtendedInfoWindowAdapter and TimedInfoWindowAdapter implementations can be passed here as
     * well.
     */
    public final void setInfoWindowAdapterBase(InfoWindowAdapter adapter) {
        try {
            this.delegate.setInfoWindowAdapterBase(adapter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped and typed with a separate compat adapter interface, so this is a different path
     * from setInfoWindowAdapterBase.
     */
    public final void setInfoWindowAdapterCompat(InfoWindowAdapterCompat adapter) {
        this.delegate.setInfoWindowAdapterCompat(adapter);
    }

    // No longer supported; only logs a notice.
    public final void setCustomMapStyleID(String styleId) {
        // Like the other no-longer-supported setters, the argument is ignored and only the fixed
        // message is logged.
        Log.e("amap",
                "\u8be5\u65b9\u6cd5\u5df2\u65e0\u6548\uff0c\u8bf7\u5230\u5b98\u7f51(lbs.amap.com)\u66f4\u65b0\u65b0\u7248\u6837\u5f0f\u6587\u4ef6\u5e76\u4f7f\u7528setCustomMapStyleOptions");
    }

    // No longer supported; only logs a notice.
    public final void setCustomMapStyleFile(String file) {
        Log.e("amap",
                "\u8be5\u65b9\u6cd5\u5df2\u65e0\u6548\uff0c\u8bf7\u5230\u5b98\u7f51(lbs.amap.com)\u66f4\u65b0\u65b0\u7248\u6837\u5f0f\u6587\u4ef6\u5e76\u4f7f\u7528setCustomMapStyleOptions");
    }

    // No longer supported; only logs a notice.
    public final void setCustomMapStyleName(String name) {
        Log.e("amap",
                "\u8be5\u65b9\u6cd5\u5df2\u65e0\u6548\uff0c\u8bf7\u5230\u5b98\u7f51(lbs.amap.com)\u66f4\u65b0\u65b0\u7248\u6837\u5f0f\u6587\u4ef6\u5e76\u4f7f\u7528setCustomMapStyleOptions");
    }

    // Restricts the map to the bounds, then moves the camera onto them.
    public final void limitMapBounds(LatLngBounds bounds) {
        try {
            // Order matters: the bounds restriction is applied before the camera moves, so the
            // move lands inside the new limits. If setMapLimits throws, the camera is not moved.
            // moveCamera catches its own failures, so this catch only sees errors from setMapLimits
            // or from building the update.
            this.delegate.setMapLimits(bounds);
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wrapped: failures are printed and the display setting is left as the delegate had it.
     */
    public final void setMyLocationShowOnMap(boolean show) {
        try {
            this.delegate.setMyLocationShowOnMap(show);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the delegate's set method, which is separate from addOnCameraChangeListener; how a set
     * listener coexists with added ones is up to the delegate. The other set listener methods
     * below follow the same split.
     */
    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            this.delegate.setOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        try {
            this.delegate.setOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        try {
            this.delegate.setOnMapLoadedListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            this.delegate.setOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a MapPoi instead of a listener interface and forwards that object unchanged.
     */
    public final void setOnMapTouchListener(MapPoi poi) {
        try {
            this.delegate.setOnMapTouchListener(poi);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            this.delegate.setOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMarkerInfoListener(OnMarkerInfoListener listener) {
        try {
            this.delegate.setOnMarkerInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            this.delegate.setOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener's boolean result is returned to the delegate's dispatcher; this class never
     * reads it.
     */
    public final void setOnTouchEventListener(OnTouchEventListener listener) {
        try {
            this.delegate.setOnTouchEventListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnLocationChangeListener(OnMyLocationChangeListener listener) {
        try {
            this.delegate.setOnLocationChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setPoiListener(OnPoiListener listener) {
        try {
            this.delegate.setPoiListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            this.delegate.setOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setOnTouchListener(OnTouchListener onTouchListener) {
        try {
            this.delegate.setOnTouchListener(onTouchListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The x and y values are forwarded unchanged; getCenterScreenPoint reads them back through the
     * delegate's getCenterPointX and getCenterPointY.
     */
    public final void setCenterPoint(int x, int y) {
        try {
            this.delegate.setCenterPoint(x, y);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setTrafficEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void setTrafficLayerEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficLayerEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The amount is passed through as-is, with no clamping against getMinZoomLevel or
     * getMaxZoomLevel here.
     */
    public final void setZoomBy(float amount) {
        try {
            this.delegate.setZoomBy(amount);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped, as is getMaxZoomLevel, so both propagate delegate exceptions instead of returning
     * a fallback.
     */
    public final float getMinZoomLevel() {
        return this.delegate.getMinZoomLevel();
    }

    /**
     * The screenshot is not returned; it arrives later through one of the listener's
     * onMapScreenShot overloads. Unwrapped, so the request itself can throw.
     */
    public final void getMapScreenShot(OnMapScreenShotListener listener) {
        this.delegate.getMapScreenShot(listener);
    }

    public final LocationSource getLocationSource() {
        return this.locationSource;
    }

    /**
     * Null on failure; for the constant returned by the deprecated static method, see getVersion.
     */
    public final String getMapVersionString() {
        try {
            return this.delegate.getMapVersionString();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final float[] getProjectionMatrix() {
        return this.delegate.getProjectionMatrix();
    }

    /**
     * Falls back to 1 when the delegate throws.
     */
    public final int getRenderMode() {
        try {
            return this.delegate.getRenderMode();
        } catch (Throwable e) {
            e.printStackTrace();
            return 1;
        }
    }

    public final float[] getViewMatrix() {
        return this.delegate.getViewMatrix();
    }

    /**
     * Falls back to true on failure, while isMyLocationEnabled and isAllGesturesEnabled fall back
     * to false, so a fallback value does not mean the same thing across these getters.
     */
    public final boolean isIndoorEnabled() {
        try {
            return this.delegate.isIndoorEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }

    public final boolean isMyLocationEnabled() {
        try {
            return this.delegate.isMyLocationEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Forwarded unchecked; getMapZoomStep reads it back and returns 0 when the read fails.
     */
    public final void setMapZoomStep(int zoomStep) {
        try {
            this.delegate.setMapZoomStep(zoomStep);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean isAllGesturesEnabled() {
        try {
            return this.delegate.isAllGesturesEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null when the delegate throws; callers that dereference the position must check for it.
     */
    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result is written into the supplied point instead of being returned. X is assigned
     * before Y, so if reading Y throws, the point keeps the new x and its previous y.
     */
    public final void getCenterScreenPoint(IPoint iPoint) {
        try {
            if (iPoint == null) {
                iPoint = new IPoint();
            }
            iPoint.x = this.delegate.getCenterPointX();
            iPoint.y = this.delegate.getCenterPointY();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unwrapped: exceptions from the delegate reach the caller.
     */
    public final CameraConfig getCameraConfig() {
        return this.delegate.getCameraConfig();
    }

    public final float getMaxZoomLevel() {
        return this.delegate.getMaxZoomLevel();
    }

    public final int getMapZoomStep() {
        try {
            return this.delegate.getMapZoomStep();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * On the first successful non-null fetch the listener is cached; a thrown failure returns null
     * and leaves the cache unchanged, so the next call tries the delegate again.
     */
    public final MarkerClickListener getMarkerClickListener() {
        try {
            if (this.markerClickListener == null) {
                this.markerClickListener = this.delegate.getMarkerClickListener();
            }
            return this.markerClickListener;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Once cached, later calls return the stored object without asking the delegate again, so
     * every caller shares one settings instance.
     */
    public final UiSettings getUiSettings() {
        try {
            if (this.uiSettings == null) {
                this.uiSettings = this.delegate.getUiSettings();
            }
            return this.uiSettings;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0L when the delegate throws, which callers cannot tell apart from a real value of
     * zero.
     */
    public final long getLastRenderTime() {
        try {
            return this.delegate.getLastRenderTime();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Null either when the delegate returns null or when it throws.
     */
    public final String getCustomStyleId() {
        try {
            return this.delegate.getCustomStyleId();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Falls back to 0.0f on failure, so a zero rotation is ambiguous.
     */
    public final float getMapRotation() {
        try {
            return this.delegate.getMapRotation();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Null on failure, and also whatever the delegate itself returns.
     */
    public final MyLocationStyle getMyLocationStyle() {
        try {
            return this.delegate.getMyLocationStyle();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Guards against a null delegate and, unlike most getters, swallows failures without printing
     * them; both the null-delegate case and a failure return an empty string.
     */
    public final String getApprovalNumber() {
        try {
            return this.delegate != null ? this.delegate.getApprovalNumber() : "";
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Sets the listener type that add and remove OnMapPoiClickListener also use, through the
     * delegate's set method.
     */
    public final void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        try {
            this.delegate.setOnMapPoiClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards an OnPoiClickListener, a type separate from the OnPoiListener handled by
     * setPoiListener.
     */
    public final void setOnPoiClickListener(OnPoiClickListener listener) {
        try {
            this.delegate.setOnPoiClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface OnMarkerInfoListener {
        void onMarkerInfo(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /**
     * The boolean result goes back to whoever dispatches the click; nothing in this class inspects
     * it.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Implementers must supply all three callbacks, because the interface declares no defaults.
     */
    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    /**
     * Used by setOnTouchEventListener; it receives the TouchEvent type, while OnTouchListener
     * below receives a raw MotionEvent.
     */
    public interface OnTouchEventListener {
        boolean onTouchEvent(TouchEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /**
     * Shared by setPoiListener, addPoiListener and removePoiListener.
     */
    public interface OnPoiListener {
        void onPoiClick(Poi poi);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnBitmapLoadedListener {
        void onBitmapLoaded(Drawable drawable);
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * Registered through setAMapGestureListener; it receives only a boolean status.
     */
    public interface OnGestureStatusListener {
        void onGestureStatus(boolean status);
    }

    /**
     * Shared by the add, remove and set camera-change methods; implementers provide both the
     * in-progress and the finish callbacks.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapPoiClickListener {
        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    /**
     * Both overloads must be implemented; getMapScreenShot gives no hint here about which one the
     * delegate calls.
     */
    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap, int status);

        void onMapScreenShot(Bitmap bitmap);
    }

    /**
     * Passed to the animateCamera variants that take a callback; this wrapper never calls these
     * methods itself, including when the delegate throws.
     */
    public interface AnimateCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * Extends InfoWindowAdapter, so an instance can be handed to setInfoWindowAdapterBase while
     * also supplying marker, content and overlay views.
     */
    public interface ExtendedInfoWindowAdapter extends InfoWindowAdapter {
        View getMarkerView(Marker marker);

        View getMarkerContentView(Marker marker);

        View getMarkerOverlayView(Marker marker);
    }

    /**
     * Also an InfoWindowAdapter for setInfoWindowAdapterBase; the interval value is read by the
     * delegate, not by this class.
     */
    public interface TimedInfoWindowAdapter extends InfoWindowAdapter {
        long getUpdateInterval();
    }

    /**
     * Given to setCustomRendererFactory; createRenderer gets RendererOptions and must return a
     * Renderer.
     */
    public interface RendererFactory {
        Renderer createRenderer(RendererOptions options);
    }

    /**
     * The base adapter type accepted by setInfoWindowAdapterBase; the two extended interfaces
     * above build on it.
     */
    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }
}
