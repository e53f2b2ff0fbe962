/*
 * Stand-in for the map engine, a renderer that this project can't have. It draws nothing: it keeps
 * what it is given in memory, computes the camera and the zoom fits for a view of the given size in
 * pixels (Web Mercator, 256-pixel tiles), and calls back only on events of its own.
 */
package engine;

import android.graphics.Bitmap;
import android.location.Location;
import android.opengl.Matrix;
import android.util.Pair;

import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;

import map.facade.AMapWrapper.AnimateCallback;
import map.facade.AMapWrapper.InfoWindowAdapter;
import map.facade.AMapWrapper.OnBitmapLoadedListener;
import map.facade.AMapWrapper.OnCameraChangeListener;
import map.facade.AMapWrapper.OnGestureStatusListener;
import map.facade.AMapWrapper.OnMapClickListener;
import map.facade.AMapWrapper.OnMapLoadedListener;
import map.facade.AMapWrapper.OnMapLongClickListener;
import map.facade.AMapWrapper.OnMapPoiClickListener;
import map.facade.AMapWrapper.OnMapScreenShotListener;
import map.facade.AMapWrapper.OnMarkerClickListener;
import map.facade.AMapWrapper.OnMarkerDragListener;
import map.facade.AMapWrapper.OnMarkerInfoListener;
import map.facade.AMapWrapper.OnMyLocationChangeListener;
import map.facade.AMapWrapper.OnPoiListener;
import map.facade.AMapWrapper.OnPolylineClickListener;
import map.facade.AMapWrapper.OnTouchEventListener;
import map.facade.AMapWrapper.OnTouchListener;
import map.facade.AMapWrapper.RendererFactory;
import map.facade.CameraUpdate;
import map.facade.LocationProvider;
import map.facade.MarkerClickListener;
import map.facade.OnPoiClickListener;
import map.facade.Projection;
import map.facade.UiSettings;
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
import e5.MapPoi;
import e5.Marker;
import e5.NavigateArrow;
import e5.PoiOptions;
import e5.PoiOverlay;
import e5.Polygon;
import e5.Polyline;
import e5.Text;
import e5.TextureOverlay;
import e5.TextureOverlayOptions;
import e5.TileLayer;
import e5.TileLayerOptions;
import e5.TileOverlay;
import g5.ParticleOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapEngineStandIn implements MapDelegate {
    private static final double TILE_SIZE = 256;
    private static final LatLng START = new LatLng(0, 0);

    private final int width;
    private final int height;
    private final List<Marker> markers = new ArrayList<>();
    private final Map<String, Object> settings = new HashMap<>();
    private final Map<Class<?>, List<Object>> held = new HashMap<>();
    private LatLng target = START;
    private float zoom = getMinZoomLevel();
    private float tilt;
    private float bearing;
    private LatLngBounds limits;
    private int centerX;
    private int centerY;
    private long lastRenderTime;

    public MapEngineStandIn(int width, int height) {
        this.width = width;
        this.height = height;
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    // Overlays: each add hands back a new object of its type; only markers are listed.

    public AnimatedOverlay addAnimatedOverlay(AnimatedOverlayOptions options) { return new AnimatedOverlay(); }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = new Marker();
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean flag) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions options : optionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public ParticleOverlay addParticleOverlay(ParticleOverlayOptions particleOverlayOptions) { return new ParticleOverlay(); }
    public Polygon addPolygon(PolygonOptions polygonOptions) { return new Polygon(); }
    public Polyline addPolyline(PolylineOptions polylineOptions) { return new Polyline(); }
    public Text addText(TextOptions textOptions) { return new Text(); }
    public TileLayer addTileLayer(TileLayerOptions options) { return new TileLayer(); }
    public TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) { return new TileOverlay(); }
    public TextureOverlay addTextureOverlay(TextureOverlayOptions options) { return new TextureOverlay(); }
    public NavigateArrow addNavigateArrow(NavigateArrowOptions navigateArrowOptions) { return new NavigateArrow(); }
    public Arc addArc(ArcOptions arcOptions) { return new Arc(); }
    public GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) { return new GroundOverlay(); }
    public Circle addCircle(CircleOptions circleOptions) { return new Circle(); }
    public PoiOverlay addPoi(PoiOptions options) { return new PoiOverlay(); }
    public BuildingOverlay addBuildingOverlay() { return new BuildingOverlay(); }
    public void addCustomLayer(CustomLayer layer) { add(CustomLayer.class, layer); }
    public List<Marker> getMarkers() { return markers; }
    public void clear() { markers.clear(); }
    public void recycle() { markers.clear(); }

    // Camera.

    public void moveCamera(CameraUpdate update) { apply(update); }
    public void animateCamera(CameraUpdate update) { apply(update); }

    public void animateCamera(CameraUpdate update, AnimateCallback callback) {
        apply(update);
        finish(callback);
    }

    /**
     * The move is applied at once and onFinish runs before this returns, with durationMs ignored.
     * The AMap SDK instead animates over the given duration and reports the finish afterwards.
     */
    public void animateCameraWithDuration(CameraUpdate update, long durationMs, AnimateCallback callback) {
        apply(update);
        finish(callback);
    }

    public void setMapLimits(LatLngBounds bounds) { limits = bounds; }

    public void setZoomBy(float amount) {
        zoom = withinZoomLevels(zoom + amount);
        cameraChanged();
    }

    public void setMapRotation(float rotation) {
        bearing = rotation;
        cameraChanged();
    }

    public void setMapTilt(float tilt) {
        this.tilt = tilt;
        cameraChanged();
    }

    public void reset() {
        target = START;
        zoom = getMinZoomLevel();
        tilt = 0;
        bearing = 0;
        cameraChanged();
    }

    public CameraPosition getCameraPosition() { return new CameraPosition(target, zoom, tilt, bearing); }
    public float getMinZoomLevel() { return 3; }
    public float getMaxZoomLevel() { return 20; }
    public float getMapRotation() { return bearing; }

    public void setCenterPoint(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public int getCenterPointX() { return centerX; }
    public int getCenterPointY() { return centerY; }

    // Measuring.

    public float calcDistance(LatLng latLng, LatLng latLng2) {
        float[] results = new float[1];
        Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0];
    }

    public Pair<Float, LatLng> calcZoomAndCenter(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom,
            LatLng latLng, LatLng latLng2) {
        return Pair.create(fitZoom(latLng, latLng2, paddingLeft, paddingRight, paddingTop, paddingBottom),
                midpoint(latLng, latLng2));
    }

    public Projection getProjection() { return new Projection(); }
    public UiSettings getUiSettings() { return new UiSettings(); }
    public CameraConfig getCameraConfig() { return new CameraConfig(); }
    public MarkerClickListener getMarkerClickListener() { return new MarkerClickListener() { }; }

    public float[] getProjectionMatrix() {
        float[] matrix = new float[16];
        Matrix.orthoM(matrix, 0, 0, width, height, 0, -1, 1);
        return matrix;
    }

    public float[] getViewMatrix() {
        float[] matrix = new float[16];
        Matrix.setRotateM(matrix, 0, bearing, 0, 0, 1);
        return matrix;
    }

    // Display and location settings: kept, and read back where a getter exists.

    public void setMapType(int mapType) { settings.put("mapType", mapType); }
    public void setTrafficEnabled(boolean enabled) { settings.put("traffic", enabled); }
    public void setTrafficLayerEnabled(boolean enabled) { settings.put("trafficLayer", enabled); }
    public void setIndoorEnabled(boolean enabled) { settings.put("indoor", enabled); }
    public boolean isIndoorEnabled() { return setting("indoor", false); }
    public void setLayerEnabled(boolean enabled) { settings.put("layer", enabled); }
    public void setLoadingMode(int mode) { settings.put("loadingMode", mode); }
    public void setLogoAnchor(boolean enabled, int i, int i2) { settings.put("logoAnchor", Arrays.asList(enabled, i, i2)); }
    public void setLogoEnabled(boolean enabled) { settings.put("logo", enabled); }
    public void setMapTextEnabled(boolean enabled) { settings.put("mapText", enabled); }
    public void setMyLocationButtonVisible(boolean visible) { settings.put("myLocationButton", visible); }
    public void setMapFeatureEnabled(boolean enabled) { settings.put("mapFeature", enabled); }
    public void setHighDefinition(boolean enabled) { settings.put("highDefinition", enabled); }
    public void setAllGesturesEnabled(boolean enabled) { settings.put("allGestures", enabled); }
    public boolean isAllGesturesEnabled() { return setting("allGestures", true); }
    public void setFramePadding(int i, int i2, int i3, int i4, int i5, long duration) {
        settings.put("framePadding", Arrays.asList(i, i2, i3, i4, i5, duration));
    }
    public void setFrameRate(int frameRate) { settings.put("frameRate", frameRate); }
    public void setMapZoomStep(int zoomStep) { settings.put("zoomStep", zoomStep); }
    public int getMapZoomStep() { return setting("zoomStep", 1); }
    public void setRenderMode(int mode) { settings.put("renderMode", mode); }
    public int getRenderMode() { return setting("renderMode", 0); }
    public void setCustomMapStylePath(String path) { settings.put("stylePath", path); }
    public String getCustomStyleId() { return setting("stylePath", null); }
    public void setCustomMapStyleBytes(byte[] bytes) { settings.put("styleBytes", bytes); }
    public void setCustomTextureResourcePath(String path) { settings.put("texturePath", path); }
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) { settings.put("myLocationStyle", myLocationStyle); }
    public MyLocationStyle getMyLocationStyle() { return setting("myLocationStyle", null); }
    public void setMyLocationShowOnMap(boolean show) { settings.put("myLocation", show); }
    public void setMyLocationEnabled(boolean enabled) { settings.put("myLocation", enabled); }
    public boolean isMyLocationEnabled() { return setting("myLocation", false); }
    /**
     * Always null in this stub, unlike the AMap SDK, which returns the last fix once my-location
     * is on and a location has arrived.
     */
    public Location getMyLocation() { return null; }

    // Listeners, adapters, the renderer factory and the provider: held until removed or replaced.

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { add(OnCameraChangeListener.class, listener); }
    public void removeOnCameraChangeListener(OnCameraChangeListener listener) { remove(OnCameraChangeListener.class, listener); }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { set(OnCameraChangeListener.class, listener); }
    public void addOnLocationChangeListener(OnMyLocationChangeListener listener) { add(OnMyLocationChangeListener.class, listener); }
    public void removeOnLocationChangeListener(OnMyLocationChangeListener listener) { remove(OnMyLocationChangeListener.class, listener); }
    public void setOnLocationChangeListener(OnMyLocationChangeListener listener) { set(OnMyLocationChangeListener.class, listener); }
    public void addOnMapClickListener(OnMapClickListener listener) { add(OnMapClickListener.class, listener); }
    public void removeOnMapClickListener(OnMapClickListener listener) { remove(OnMapClickListener.class, listener); }
    public void setOnMapClickListener(OnMapClickListener listener) { set(OnMapClickListener.class, listener); }
    public void addOnMapLoadedListener(OnMapLoadedListener listener) { add(OnMapLoadedListener.class, listener); }
    public void removeOnMapLoadedListener(OnMapLoadedListener listener) { remove(OnMapLoadedListener.class, listener); }
    public void setOnMapLoadedListener(OnMapLoadedListener listener) { set(OnMapLoadedListener.class, listener); }
    public void addOnMapLongClickListener(OnMapLongClickListener listener) { add(OnMapLongClickListener.class, listener); }
    public void removeOnMapLongClickListener(OnMapLongClickListener listener) { remove(OnMapLongClickListener.class, listener); }
    public void setOnMapLongClickListener(OnMapLongClickListener listener) { set(OnMapLongClickListener.class, listener); }
    public void addOnMarkerClickListener(OnMarkerClickListener listener) { add(OnMarkerClickListener.class, listener); }
    public void removeOnMarkerClickListener(OnMarkerClickListener listener) { remove(OnMarkerClickListener.class, listener); }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { set(OnMarkerClickListener.class, listener); }
    public void addOnMarkerDragListener(OnMarkerDragListener listener) { add(OnMarkerDragListener.class, listener); }
    public void removeOnMarkerDragListener(OnMarkerDragListener listener) { remove(OnMarkerDragListener.class, listener); }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { set(OnMarkerDragListener.class, listener); }
    public void addOnTouchListener(OnTouchListener onTouchListener) { add(OnTouchListener.class, onTouchListener); }
    public void removeOnTouchListener(OnTouchListener onTouchListener) { remove(OnTouchListener.class, onTouchListener); }
    public void setOnTouchListener(OnTouchListener onTouchListener) { set(OnTouchListener.class, onTouchListener); }
    public void addOnPolylineClickListener(OnPolylineClickListener listener) { add(OnPolylineClickListener.class, listener); }
    public void removeOnPolylineClickListener(OnPolylineClickListener listener) { remove(OnPolylineClickListener.class, listener); }
    public void setOnPolylineClickListener(OnPolylineClickListener listener) { set(OnPolylineClickListener.class, listener); }
    public void addOnMarkerInfoListener(OnMarkerInfoListener listener) { add(OnMarkerInfoListener.class, listener); }
    public void removeOnMarkerInfoListener(OnMarkerInfoListener listener) { remove(OnMarkerInfoListener.class, listener); }
    public void setOnMarkerInfoListener(OnMarkerInfoListener listener) { set(OnMarkerInfoListener.class, listener); }
    public void addOnMapPoiClickListener(OnMapPoiClickListener listener) { add(OnMapPoiClickListener.class, listener); }
    public void removeOnMapPoiClickListener(OnMapPoiClickListener listener) { remove(OnMapPoiClickListener.class, listener); }
    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) { set(OnMapPoiClickListener.class, listener); }
    public void addPoiListener(OnPoiListener listener) { add(OnPoiListener.class, listener); }
    public void removePoiListener(OnPoiListener listener) { remove(OnPoiListener.class, listener); }
    public void setPoiListener(OnPoiListener listener) { set(OnPoiListener.class, listener); }
    public void setOnTouchEventListener(OnTouchEventListener listener) { set(OnTouchEventListener.class, listener); }
    public void setAMapGestureListener(OnGestureStatusListener listener) { set(OnGestureStatusListener.class, listener); }
    public void setOnBitmapLoadedListener(OnBitmapLoadedListener listener) { set(OnBitmapLoadedListener.class, listener); }
    public void setOnMapTouchListener(MapPoi poi) { set(MapPoi.class, poi); }
    public void setOnPoiClickListener(OnPoiClickListener listener) { set(OnPoiClickListener.class, listener); }
    public void setInfoWindowAdapterBase(InfoWindowAdapter adapter) { set(InfoWindowAdapter.class, adapter); }
    public void setInfoWindowAdapterCompat(InfoWindowAdapterCompat adapter) { set(InfoWindowAdapterCompat.class, adapter); }
    public void setCustomRendererFactory(RendererFactory rendererFactory) { set(RendererFactory.class, rendererFactory); }
    public void setLocationProvider(LocationProvider provider) { set(LocationProvider.class, provider); }

    // Screenshot, frames and facts.

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        // A blank bitmap of the view's size, handed to both callbacks before this returns. The
        // AMap SDK instead captures the drawn map.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    public void refreshMap() {
        if (lastRenderTime == 0) {
            for (OnMapLoadedListener listener : new ArrayList<>(held(OnMapLoadedListener.class))) {
                listener.onMapLoaded();
            }
        }
        lastRenderTime = System.currentTimeMillis();
    }

    public long getLastRenderTime() { return lastRenderTime; }
    public String getMapVersionString() { return "stand-in engine 1.0"; }
    public String getApprovalNumber() { return "stand-in engine, no approval number"; }

    private void apply(CameraUpdate update) {
        LatLngBounds bounds = update.bounds;
        int p = update.padding;
        LatLng centre = midpoint(bounds.southwest, bounds.northeast);
        if (limits != null) {
            centre = new LatLng(
                    within(centre.latitude, limits.southwest.latitude, limits.northeast.latitude),
                    within(centre.longitude, limits.southwest.longitude, limits.northeast.longitude));
        }
        target = centre;
        zoom = fitZoom(bounds.southwest, bounds.northeast, p, p, p, p);
        cameraChanged();
    }

    private void cameraChanged() {
        CameraPosition position = getCameraPosition();
        for (OnCameraChangeListener listener : new ArrayList<>(held(OnCameraChangeListener.class))) {
            listener.onCameraChange(position);
            listener.onCameraChangeFinish(position);
        }
    }

    private static void finish(AnimateCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * The highest zoom at which both points fit the view less the padding, within the minimum and
     * maximum zoom levels; the minimum where the padding leaves no room.
     */
    private float fitZoom(LatLng a, LatLng b, int left, int right, int top, int bottom) {
        int roomX = width - left - right;
        int roomY = height - top - bottom;
        if (roomX <= 0 || roomY <= 0) {
            return getMinZoomLevel();
        }
        double spanX = Math.abs(mercatorX(a.longitude) - mercatorX(b.longitude));
        double spanY = Math.abs(mercatorY(a.latitude) - mercatorY(b.latitude));
        double fit = Math.min(log2(roomX / (TILE_SIZE * spanX)), log2(roomY / (TILE_SIZE * spanY)));
        return withinZoomLevels((float) fit);
    }

    private float withinZoomLevels(float z) {
        return (float) within(z, getMinZoomLevel(), getMaxZoomLevel());
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double within(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static LatLng midpoint(LatLng a, LatLng b) {
        return new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
    }

    @SuppressWarnings("unchecked")
    private <T> T setting(String name, T fallback) {
        return (T) settings.getOrDefault(name, fallback);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> held(Class<T> kind) {
        return (List<T>) held.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private <T> void add(Class<T> kind, T item) {
        held(kind).add(item);
    }

    private <T> void remove(Class<T> kind, T item) {
        held(kind).remove(item);
    }

    private <T> void set(Class<T> kind, T item) {
        held(kind).clear();
        if (item != null) {
            held(kind).add(item);
        }
    }
}
