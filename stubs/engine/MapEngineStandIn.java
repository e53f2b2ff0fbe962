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
    private float zoom = b();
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

    public AnimatedOverlay d0(AnimatedOverlayOptions options) { return new AnimatedOverlay(); }

    public Marker i1(MarkerOptions markerOptions) {
        Marker marker = new Marker();
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> u1(ArrayList<MarkerOptions> optionsList, boolean flag) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions options : optionsList) {
            added.add(i1(options));
        }
        return added;
    }

    public ParticleOverlay y2(ParticleOverlayOptions particleOverlayOptions) { return new ParticleOverlay(); }
    public Polygon A(PolygonOptions polygonOptions) { return new Polygon(); }
    public Polyline K1(PolylineOptions polylineOptions) { return new Polyline(); }
    public Text P1(TextOptions textOptions) { return new Text(); }
    public TileLayer m0(TileLayerOptions options) { return new TileLayer(); }
    public TileOverlay q2(TileOverlayOptions tileOverlayOptions) { return new TileOverlay(); }
    public TextureOverlay R0(TextureOverlayOptions options) { return new TextureOverlay(); }
    public NavigateArrow h3(NavigateArrowOptions navigateArrowOptions) { return new NavigateArrow(); }
    public Arc C1(ArcOptions arcOptions) { return new Arc(); }
    public GroundOverlay h2(GroundOverlayOptions groundOverlayOptions) { return new GroundOverlay(); }
    public Circle f3(CircleOptions circleOptions) { return new Circle(); }
    public PoiOverlay H(PoiOptions options) { return new PoiOverlay(); }
    public BuildingOverlay k2() { return new BuildingOverlay(); }
    public void Z(CustomLayer layer) { add(CustomLayer.class, layer); }
    public List<Marker> n() { return markers; }
    public void clear() { markers.clear(); }
    public void M1() { markers.clear(); }

    // Camera.

    public void n3(CameraUpdate update) { apply(update); }
    public void N2(CameraUpdate update) { apply(update); }

    public void M2(CameraUpdate update, AnimateCallback callback) {
        apply(update);
        finish(callback);
    }

    public void J1(CameraUpdate update, long durationMs, AnimateCallback callback) {
        apply(update);
        finish(callback);
    }

    public void p1(LatLngBounds bounds) { limits = bounds; }

    public void I1(float f) {
        zoom = withinZoomLevels(zoom + f);
        cameraChanged();
    }

    public void J2(float f) {
        bearing = f;
        cameraChanged();
    }

    public void x3(float f) {
        tilt = f;
        cameraChanged();
    }

    public void Y2() {
        target = START;
        zoom = b();
        tilt = 0;
        bearing = 0;
        cameraChanged();
    }

    public CameraPosition C0() { return new CameraPosition(target, zoom, tilt, bearing); }
    public float b() { return 3; }
    public float v() { return 20; }
    public float y0() { return bearing; }

    public void B(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public int h() { return centerX; }
    public int j() { return centerY; }

    // Measuring.

    public float F3(LatLng latLng, LatLng latLng2) {
        float[] results = new float[1];
        Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, results);
        return results[0];
    }

    public Pair<Float, LatLng> R(int i, int i2, int i3, int i4, LatLng latLng, LatLng latLng2) {
        return Pair.create(fitZoom(latLng, latLng2, i, i2, i3, i4), midpoint(latLng, latLng2));
    }

    public Projection J() { return new Projection(); }
    public UiSettings z2() { return new UiSettings(); }
    public CameraConfig t2() { return new CameraConfig(); }
    public MarkerClickListener B0() { return new MarkerClickListener() { }; }

    public float[] m2() {
        float[] matrix = new float[16];
        Matrix.orthoM(matrix, 0, 0, width, height, 0, -1, 1);
        return matrix;
    }

    public float[] x() {
        float[] matrix = new float[16];
        Matrix.setRotateM(matrix, 0, bearing, 0, 0, 1);
        return matrix;
    }

    // Display and location settings: kept, and read back where a getter exists.

    public void setMapType(int i) { settings.put("mapType", i); }
    public void o3(boolean enabled) { settings.put("traffic", enabled); }
    public void v1(boolean enabled) { settings.put("trafficLayer", enabled); }
    public void D(boolean enabled) { settings.put("indoor", enabled); }
    public boolean E() { return setting("indoor", false); }
    public void c3(boolean enabled) { settings.put("layer", enabled); }
    public void b2(int mode) { settings.put("loadingMode", mode); }
    public void B2(boolean enabled, int i, int i2) { settings.put("logoAnchor", Arrays.asList(enabled, i, i2)); }
    public void Y(boolean enabled) { settings.put("logo", enabled); }
    public void c1(boolean enabled) { settings.put("mapText", enabled); }
    public void S2(boolean visible) { settings.put("myLocationButton", visible); }
    public void z0(boolean enabled) { settings.put("mapFeature", enabled); }
    public void S(boolean enabled) { settings.put("highDefinition", enabled); }
    public void T2(boolean enabled) { settings.put("allGestures", enabled); }
    public boolean k1() { return setting("allGestures", true); }
    public void M0(int i, int i2, int i3, int i4, int i5, long duration) {
        settings.put("framePadding", Arrays.asList(i, i2, i3, i4, i5, duration));
    }
    public void L0(int i) { settings.put("frameRate", i); }
    public void W1(int i) { settings.put("zoomStep", i); }
    public int r0() { return setting("zoomStep", 1); }
    public void setRenderMode(int i) { settings.put("renderMode", i); }
    public int Q() { return setting("renderMode", 0); }
    public void j2(String path) { settings.put("stylePath", path); }
    public String W2() { return setting("stylePath", null); }
    public void I0(byte[] bytes) { settings.put("styleBytes", bytes); }
    public void C3(String path) { settings.put("texturePath", path); }
    public void X2(MyLocationStyle myLocationStyle) { settings.put("myLocationStyle", myLocationStyle); }
    public MyLocationStyle V1() { return setting("myLocationStyle", null); }
    public void b1(boolean show) { settings.put("myLocation", show); }
    public void w(boolean enabled) { settings.put("myLocation", enabled); }
    public boolean n0() { return setting("myLocation", false); }
    public Location H3() { return null; }

    // Listeners, adapters, the renderer factory and the provider: held until removed or replaced.

    public void j1(OnCameraChangeListener listener) { add(OnCameraChangeListener.class, listener); }
    public void L1(OnCameraChangeListener listener) { remove(OnCameraChangeListener.class, listener); }
    public void y1(OnCameraChangeListener listener) { set(OnCameraChangeListener.class, listener); }
    public void X0(OnMyLocationChangeListener listener) { add(OnMyLocationChangeListener.class, listener); }
    public void s0(OnMyLocationChangeListener listener) { remove(OnMyLocationChangeListener.class, listener); }
    public void O1(OnMyLocationChangeListener listener) { set(OnMyLocationChangeListener.class, listener); }
    public void A0(OnMapClickListener listener) { add(OnMapClickListener.class, listener); }
    public void f1(OnMapClickListener listener) { remove(OnMapClickListener.class, listener); }
    public void o1(OnMapClickListener listener) { set(OnMapClickListener.class, listener); }
    public void s3(OnMapLoadedListener listener) { add(OnMapLoadedListener.class, listener); }
    public void V(OnMapLoadedListener listener) { remove(OnMapLoadedListener.class, listener); }
    public void F2(OnMapLoadedListener listener) { set(OnMapLoadedListener.class, listener); }
    public void L3(OnMapLongClickListener listener) { add(OnMapLongClickListener.class, listener); }
    public void k0(OnMapLongClickListener listener) { remove(OnMapLongClickListener.class, listener); }
    public void Z2(OnMapLongClickListener listener) { set(OnMapLongClickListener.class, listener); }
    public void q3(OnMarkerClickListener listener) { add(OnMarkerClickListener.class, listener); }
    public void j3(OnMarkerClickListener listener) { remove(OnMarkerClickListener.class, listener); }
    public void a2(OnMarkerClickListener listener) { set(OnMarkerClickListener.class, listener); }
    public void x2(OnMarkerDragListener listener) { add(OnMarkerDragListener.class, listener); }
    public void h0(OnMarkerDragListener listener) { remove(OnMarkerDragListener.class, listener); }
    public void Q1(OnMarkerDragListener listener) { set(OnMarkerDragListener.class, listener); }
    public void X1(OnTouchListener onTouchListener) { add(OnTouchListener.class, onTouchListener); }
    public void Z1(OnTouchListener onTouchListener) { remove(OnTouchListener.class, onTouchListener); }
    public void y(OnTouchListener onTouchListener) { set(OnTouchListener.class, onTouchListener); }
    public void l1(OnPolylineClickListener listener) { add(OnPolylineClickListener.class, listener); }
    public void I3(OnPolylineClickListener listener) { remove(OnPolylineClickListener.class, listener); }
    public void i3(OnPolylineClickListener listener) { set(OnPolylineClickListener.class, listener); }
    public void w0(OnMarkerInfoListener listener) { add(OnMarkerInfoListener.class, listener); }
    public void P0(OnMarkerInfoListener listener) { remove(OnMarkerInfoListener.class, listener); }
    public void N1(OnMarkerInfoListener listener) { set(OnMarkerInfoListener.class, listener); }
    public void E2(OnMapPoiClickListener listener) { add(OnMapPoiClickListener.class, listener); }
    public void p3(OnMapPoiClickListener listener) { remove(OnMapPoiClickListener.class, listener); }
    public void g1(OnMapPoiClickListener listener) { set(OnMapPoiClickListener.class, listener); }
    public void l3(OnPoiListener listener) { add(OnPoiListener.class, listener); }
    public void E0(OnPoiListener listener) { remove(OnPoiListener.class, listener); }
    public void V2(OnPoiListener listener) { set(OnPoiListener.class, listener); }
    public void u0(OnTouchEventListener listener) { set(OnTouchEventListener.class, listener); }
    public void g0(OnGestureStatusListener listener) { set(OnGestureStatusListener.class, listener); }
    public void r3(OnBitmapLoadedListener listener) { set(OnBitmapLoadedListener.class, listener); }
    public void l0(MapPoi poi) { set(MapPoi.class, poi); }
    public void w1(OnPoiClickListener listener) { set(OnPoiClickListener.class, listener); }
    public void F(InfoWindowAdapter adapter) { set(InfoWindowAdapter.class, adapter); }
    public void R1(InfoWindowAdapterCompat adapter) { set(InfoWindowAdapterCompat.class, adapter); }
    public void h1(RendererFactory rendererFactory) { set(RendererFactory.class, rendererFactory); }
    public void K(LocationProvider provider) { set(LocationProvider.class, provider); }

    // Screenshot, frames and facts.

    public void C(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    public void d3() {
        if (lastRenderTime == 0) {
            for (OnMapLoadedListener listener : new ArrayList<>(held(OnMapLoadedListener.class))) {
                listener.onMapLoaded();
            }
        }
        lastRenderTime = System.currentTimeMillis();
    }

    public long D3() { return lastRenderTime; }
    public String A1() { return "stand-in engine 1.0"; }
    public String J3() { return "stand-in engine, no approval number"; }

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
        CameraPosition position = C0();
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
     * The highest zoom at which both points fit the view less the padding, within b()..v(); b() where
     * the padding leaves no room.
     */
    private float fitZoom(LatLng a, LatLng b, int left, int right, int top, int bottom) {
        int roomX = width - left - right;
        int roomY = height - top - bottom;
        if (roomX <= 0 || roomY <= 0) {
            return b();
        }
        double spanX = Math.abs(mercatorX(a.longitude) - mercatorX(b.longitude));
        double spanY = Math.abs(mercatorY(a.latitude) - mercatorY(b.latitude));
        double fit = Math.min(log2(roomX / (TILE_SIZE * spanX)), log2(roomY / (TILE_SIZE * spanY)));
        return withinZoomLevels((float) fit);
    }

    private float withinZoomLevels(float z) {
        return (float) within(z, b(), v());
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
