/*
 * Tests each area of the wrapper over a MapEngineStandIn of 1024 by 512 pixels. That engine fits
 * the camera with Web Mercator math and fires its listeners synchronously, so each result can be
 * checked right after the call. Callbacks append to heard in arrival order, letting tests assert
 * both which listeners ran and in what order. JUnit builds a new instance for every test method,
 * so engine, wrapper and heard start fresh each time.
 */
package map.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.IPoint;

import e5.CustomLayer;
import e5.LocationSource;
import e5.Marker;
import engine.MapEngineStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each area of the wrapper, run over the engine's stand-in on a 1024 x 512 view. */
@RunWith(RobolectricTestRunner.class)
public class AMapWrapperTest {
    /**
     * Spans 90 degrees of longitude but only 2 of latitude, so the width decides the fit. Without
     * padding, 1024 / (256 * 0.25) = 16, which gives zoom 4.
     */
    private static final LatLngBounds WIDE = bounds(-1, -45, 1, 45);

    private final MapEngineStandIn engine = new MapEngineStandIn(1024, 512);
    private final AMapWrapper wrapper = new AMapWrapper(engine);
    private final List<String> heard = new ArrayList<>();

    private static LatLngBounds bounds(double south, double west, double north, double east) {
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    /**
     * Checks the target to 1e-9 and the zoom to 1e-3; tilt and bearing are left to the callers.
     */
    private static void assertCamera(CameraPosition camera, double latitude, double longitude, float zoom) {
        assertEquals(latitude, camera.target.latitude, 1e-9);
        assertEquals(longitude, camera.target.longitude, 1e-9);
        assertEquals(zoom, camera.zoom, 1e-3);
    }

    private AMapWrapper.OnCameraChangeListener cameraListener(String name) {
        return new AMapWrapper.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition cameraPosition) {
                heard.add(name + " change " + cameraPosition.zoom);
            }

            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                heard.add(name + " finish " + cameraPosition.zoom);
            }
        };
    }

    /**
     * Only onFinish can be heard from MapEngineStandIn, which never calls onCancel.
     */
    private final AMapWrapper.AnimateCallback callback = new AMapWrapper.AnimateCallback() {
        public void onFinish() {
            heard.add("finished");
        }

        public void onCancel() {
            heard.add("cancelled");
        }
    };

    @Test
    public void overlaysAreAddedAndMarkersListedUntilCleared() {
        // Markers are listed in the order added, single and batch alike. Marker compares by
        // identity, so the list must hold these very objects.
        Marker first = wrapper.addMarker(new MarkerOptions());
        ArrayList<Marker> batch = wrapper.addMarkers(new ArrayList<>(Arrays.asList(new MarkerOptions(), new MarkerOptions())), true);
        assertEquals(2, batch.size());
        assertEquals(Arrays.asList(first, batch.get(0), batch.get(1)), wrapper.getMarkers());
        // Each add returns an object even with null options, because MapEngineStandIn ignores the
        // options.
        List<Object> overlays = Arrays.asList(wrapper.addPolyline(null), wrapper.addPolygon(null), wrapper.addCircle(null),
                wrapper.addArc(null), wrapper.addText(null), wrapper.addGroundOverlay(null), wrapper.addTileOverlay(null),
                wrapper.addTileLayer(null), wrapper.addTextureOverlay(null), wrapper.addNavigateArrow(null),
                wrapper.addParticleOverlay(null), wrapper.addAnimatedOverlay(null), wrapper.addPoi(null),
                wrapper.addBuildingOverlay());
        for (Object overlay : overlays) {
            assertNotNull(overlay);
        }
        // addCustomLayer returns nothing; it only has to be accepted without throwing.
        wrapper.addCustomLayer(new CustomLayer() { });
        // Only markers are tracked, so the effect of clear is checked through getMarkers alone.
        wrapper.clear();
        assertTrue(wrapper.getMarkers().isEmpty());
    }

    @Test
    public void cameraMovesFitsBoundsAndTurns() {
        // A 45 by 2 degree box. The width gives log2(1024 / (256 * 45 / 360)) = 5, and the height
        // allows about 8.5, so zoom 5 centred on 11,122.5.
        wrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds(10, 100, 12, 145), 0));
        assertCamera(wrapper.getCameraPosition(), 11, 122.5, 5f);
        wrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(WIDE, 0));
        assertCamera(wrapper.getCameraPosition(), 0, 0, 4f);
        // Padding 128 leaves 768 pixels across, and 768 / 64 = 12, so the zoom is log2(12), about
        // 3.585. The height still has room to spare.
        wrapper.animateCamera(CameraUpdateFactory.newLatLngBounds(WIDE, 128), callback);
        assertCamera(wrapper.getCameraPosition(), 0, 0, (float) (Math.log(12) / Math.log(2)));
        // A single point has zero span, so the fit is log2 of infinity, which the clamp brings
        // down to the maximum zoom, 20. This form takes no callback.
        wrapper.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds(5, 5, 5, 5), 0));
        assertEquals(wrapper.getMaxZoomLevel(), wrapper.getCameraPosition().zoom, 0f);
        // 20 - 2.5 = 17.5, which lies inside the zoom limits and so is not clamped.
        wrapper.setZoomBy(-2.5f);
        assertEquals(17.5f, wrapper.getCameraPosition().zoom, 0f);
        wrapper.setMapRotation(30f);
        wrapper.setMapTilt(45f);
        assertEquals(30f, wrapper.getCameraPosition().bearing, 0f);
        assertEquals(45f, wrapper.getCameraPosition().tilt, 0f);
        assertEquals(30f, wrapper.getMapRotation(), 0f);
        // The one finish comes from the only animate call given the callback; no camera listener
        // is registered here.
        assertEquals(Arrays.asList("finished"), heard);

        IPoint centre = new IPoint();
        // The default centre point is the view's middle: 1024 / 2 across and 512 / 2 down.
        wrapper.getCenterScreenPoint(centre);
        assertEquals(512, centre.x);
        assertEquals(256, centre.y);
        wrapper.setCenterPoint(100, 200);
        wrapper.getCenterScreenPoint(centre);
        assertEquals(100, centre.x);
        assertEquals(200, centre.y);
        // MapEngineStandIn only stores these values, so all the test checks is that the call
        // returns.
        wrapper.setFramePadding(1, 2, 3, 4, 5, 300L);
    }

    @Test
    public void limitMapBoundsRestrictsBeforeItMoves() {
        // Setting limits also moves the camera to their centre, 15,15.
        wrapper.limitMapBounds(bounds(10, 10, 20, 20));
        assertCamera(wrapper.getCameraPosition(), 15, 15, wrapper.getCameraPosition().zoom);
        // The box's centre, 35,0, is clamped into the limits, which gives latitude 20 and
        // longitude 10.
        wrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds(30, -5, 40, 5), 0));
        assertCamera(wrapper.getCameraPosition(), 20, 10, wrapper.getCameraPosition().zoom);
        // Were the camera moved first, the old limits would hold it at their corner.
        wrapper.limitMapBounds(bounds(-20, -20, -10, -10));
        assertCamera(wrapper.getCameraPosition(), -15, -15, wrapper.getCameraPosition().zoom);
    }

    @Test
    public void animateCameraWithDurationWarnsOfZeroAndStillMoves() {
        // A positive duration logs nothing under the AMap tag.
        wrapper.animateCameraWithDuration(CameraUpdateFactory.newLatLngBounds(WIDE, 0), 500L, callback);
        assertTrue(ShadowLog.getLogsForTag("AMap").isEmpty());
        // A zero duration logs one warning. The camera still fits the box, reaching zoom 5 at
        // 11,122.5, and the callback still finishes, which gives the second finished in heard.
        wrapper.animateCameraWithDuration(CameraUpdateFactory.newLatLngBounds(bounds(10, 100, 12, 145), 0), 0L, callback);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AMap");
        assertEquals(1, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertCamera(wrapper.getCameraPosition(), 11, 122.5, 5f);
        assertEquals(Arrays.asList("finished", "finished"), heard);
    }

    @Test
    public void deprecatedStyleCallsLogTheirNoticeAndReachNothing() {
        // Built over a null delegate. The test reads only the logs under the lowercase tag amap,
        // which is a different tag from AMap used by the duration warning.
        AMapWrapper detached = new AMapWrapper(null);
        detached.loadWorldVectorMap(true);
        detached.setCustomMapStyleID("id");
        detached.setCustomMapStyleFile("file");
        detached.setCustomMapStyleName("name");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("amap");
        assertEquals(4, logs.size());
        for (ShadowLog.LogItem item : logs) {
            assertEquals(Log.ERROR, item.type);
            assertEquals(logs.get(0).msg, item.msg);
            assertTrue(item.msg.contains("setCustomMapStyleOptions"));
        }
    }

    @Test
    public void displaySettingsAreKeptAndReadBack() {
        List<byte[]> styles = new ArrayList<>();
        // A subclass that records what reaches setCustomMapStyleBytes, to tell forwarded calls
        // from dropped ones.
        AMapWrapper recorded = new AMapWrapper(new MapEngineStandIn(1024, 512) {
            @Override
            public void setCustomMapStyleBytes(byte[] bytes) {
                styles.add(bytes);
            }
        });
        // A null array is not passed on, while an empty one is.
        recorded.setCustomMapStyleBytes(null);
        assertTrue(styles.isEmpty());
        recorded.setCustomMapStyleBytes(new byte[0]);
        assertEquals(1, styles.size());

        wrapper.setMapType(AMapWrapper.MAP_TYPE_NIGHT);
        wrapper.setTrafficEnabled(true);
        wrapper.setRenderMode(AMapWrapper.MODE_SECOND);
        assertEquals(AMapWrapper.MODE_SECOND, wrapper.getRenderMode());
        // Indoor starts off and gestures start on; these are MapEngineStandIn's fallbacks until
        // set.
        assertFalse(wrapper.isIndoorEnabled());
        wrapper.setIndoorEnabled(true);
        assertTrue(wrapper.isIndoorEnabled());
        assertTrue(wrapper.isAllGesturesEnabled());
        wrapper.setAllGesturesEnabled(false);
        assertFalse(wrapper.isAllGesturesEnabled());
        wrapper.setMapZoomStep(3);
        assertEquals(3, wrapper.getMapZoomStep());
        // The stored path is read back through getCustomStyleId, which MapEngineStandIn answers
        // from the same setting.
        wrapper.setCustomMapStylePath("styles/night.data");
        assertEquals("styles/night.data", wrapper.getCustomStyleId());
    }

    @Test
    public void myLocationIsShownHiddenAndStyled() {
        LocationSource source = new LocationSource() { };
        wrapper.setLocationSource(source);
        assertSame(source, wrapper.getLocationSource());
        wrapper.setLocationProvider(new LocationProvider() { });
        MyLocationStyle style = new MyLocationStyle();
        // The style object is handed back unchanged, which the test checks by identity.
        wrapper.setMyLocationStyle(style);
        assertSame(style, wrapper.getMyLocationStyle());
        assertFalse(wrapper.isMyLocationEnabled());
        // Showing on the map and enabling share one flag in MapEngineStandIn, so disabling turns
        // off what showing turned on.
        wrapper.setMyLocationShowOnMap(true);
        assertTrue(wrapper.isMyLocationEnabled());
        wrapper.disableMyLocation();
        assertFalse(wrapper.isMyLocationEnabled());
        // MapEngineStandIn never supplies a location, so this is null.
        assertNull(wrapper.getMyLocation());
    }

    @Test
    public void listenersAreAddedReplacedAndRemoved() {
        AMapWrapper.OnCameraChangeListener first = cameraListener("first");
        // Zoom starts at the minimum, 3, and each setZoomBy(1) adds one, so the three rounds hear
        // 4, 5 and 6.
        wrapper.addOnCameraChangeListener(first);
        wrapper.addOnCameraChangeListener(cameraListener("second"));
        wrapper.setZoomBy(1f);
        // Each listener hears change and then finish before the next listener hears anything.
        assertEquals(Arrays.asList("first change 4.0", "first finish 4.0", "second change 4.0", "second finish 4.0"), heard);
        heard.clear();
        // set replaces every listener added so far with just this one.
        wrapper.setOnCameraChangeListener(cameraListener("only"));
        wrapper.setZoomBy(1f);
        assertEquals(Arrays.asList("only change 5.0", "only finish 5.0"), heard);
        heard.clear();
        // Adding first and then removing it leaves only the set listener.
        wrapper.addOnCameraChangeListener(first);
        wrapper.removeOnCameraChangeListener(first);
        wrapper.setZoomBy(1f);
        assertEquals(Arrays.asList("only change 6.0", "only finish 6.0"), heard);

        heard.clear();
        // This listener removes itself during finish. MapEngineStandIn loops over a copy of the
        // list, so the removal does not disturb the loop.
        wrapper.addOnCameraChangeListener(new AMapWrapper.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                wrapper.removeOnCameraChangeListener(this);
            }
        });
        // Rotation leaves the zoom alone, so only still hears 6.0, and the self-removing listener
        // adds nothing to heard.
        wrapper.setMapRotation(10f);
        assertEquals(Arrays.asList("only change 6.0", "only finish 6.0"), heard);

        // A listener that removes itself as it hears the event leaves the others to hear it too.
        heard.clear();
        wrapper.addOnMapLoadedListener(new AMapWrapper.OnMapLoadedListener() {
            public void onMapLoaded() {
                heard.add("once");
                wrapper.removeOnMapLoadedListener(this);
            }
        });
        wrapper.addOnMapLoadedListener(() -> heard.add("loaded"));
        // Map-loaded listeners fire only on the first refreshMap, while the last render time is
        // still 0. The second refresh fires nothing, so each message appears exactly once.
        wrapper.refreshMap();
        wrapper.refreshMap();
        assertEquals(Arrays.asList("once", "loaded"), heard);
    }

    @Test
    public void measuringGivesDistancesFitsAndCachedHelpers() {
        // One degree of longitude at the equator is about 111319.5 metres; the test allows one
        // metre either way.
        assertEquals(111319.5, wrapper.calcDistance(new LatLng(0, 0), new LatLng(0, 1)), 1.0);
        // Padding leaves 512 by 312 pixels. The width gives 512 / 32 = 16, zoom 4, and the height
        // about 7.75, so 4 wins.
        Pair<Float, LatLng> fit = wrapper.calcZoomAndCenter(256, 256, 100, 100, new LatLng(10, 100), new LatLng(12, 145));
        assertEquals(11, fit.second.latitude, 1e-9);
        assertEquals(122.5, fit.second.longitude, 1e-9);
        assertEquals(4f, fit.first, 1e-3);
        // Padding wider than the view leaves no room: the widest view, not NaN.
        fit = wrapper.calcZoomAndCenter(600, 600, 0, 0, new LatLng(10, 100), new LatLng(12, 145));
        assertEquals(wrapper.getMinZoomLevel(), fit.first, 0f);

        // orthoM with top 0 and bottom 512 flips y, giving a scale of 2/1024 across and -2/512
        // down.
        float[] projection = wrapper.getProjectionMatrix();
        assertEquals(2f / 1024, projection[0], 1e-9);
        assertEquals(-2f / 512, projection[5], 1e-9);
        wrapper.setMapRotation(90f);
        // A 90-degree turn about z puts sin 90 = 1 in element 1 of the column-major matrix.
        assertEquals(1f, wrapper.getViewMatrix()[1], 1e-6);
        assertNotNull(wrapper.getProjection());
        assertNotNull(wrapper.getCameraConfig());
        assertNotNull(wrapper.getUiSettings());
        // MapEngineStandIn builds a new UiSettings and a new listener on every call, so the same
        // object coming back means the wrapper keeps the first one.
        assertSame(wrapper.getUiSettings(), wrapper.getUiSettings());
        assertNotNull(wrapper.getMarkerClickListener());
        assertSame(wrapper.getMarkerClickListener(), wrapper.getMarkerClickListener());
    }

    @Test
    public void screenshotHasTheViewsSize() {
        List<Bitmap> shots = new ArrayList<>();
        // MapEngineStandIn calls the one-argument form first and then the two-argument form with
        // status 1, on the same bitmap. The entry at index 1 therefore comes from the status call.
        wrapper.getMapScreenShot(new AMapWrapper.OnMapScreenShotListener() {
            public void onMapScreenShot(Bitmap bitmap, int status) {
                assertEquals(1, status);
                shots.add(bitmap);
            }

            public void onMapScreenShot(Bitmap bitmap) {
                shots.add(bitmap);
            }
        });
        assertEquals(2, shots.size());
        assertEquals(1024, shots.get(1).getWidth());
        assertEquals(512, shots.get(1).getHeight());
    }

    @Test
    public void lifecycleRefreshesResetsRecyclesAndReportsFacts() {
        // Nothing has rendered yet, so the time is still 0.
        assertEquals(0L, wrapper.getLastRenderTime());
        wrapper.refreshMap();
        assertTrue(wrapper.getLastRenderTime() > 0);
        wrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds(10, 100, 12, 145), 0));
        wrapper.setMapTilt(30f);
        // reset puts the camera back at 0,0 with the minimum zoom, 3, and zero tilt and bearing.
        wrapper.reset();
        CameraPosition camera = wrapper.getCameraPosition();
        assertCamera(camera, 0, 0, wrapper.getMinZoomLevel());
        assertEquals(0f, camera.tilt, 0f);
        wrapper.addMarker(new MarkerOptions());
        // recycle empties the marker list, as clear does.
        wrapper.recycle();
        assertTrue(wrapper.getMarkers().isEmpty());
        // getVersion is static and fixed, while the map version and approval number must match the
        // engine's.
        assertEquals("8.1.0", AMapWrapper.getVersion());
        assertEquals(engine.getMapVersionString(), wrapper.getMapVersionString());
        assertEquals(engine.getApprovalNumber(), wrapper.getApprovalNumber());
    }

    @Test
    public void aNullMarkerListFromTheEngineReadsAsEmpty() {
        // The engine's getMarkers gives null here, and the wrapper must still hand back an empty
        // list.
        AMapWrapper wrapped = new AMapWrapper(new MapEngineStandIn(1024, 512) {
            @Override
            public List<Marker> getMarkers() {
                return null;
            }
        });
        List<Marker> markers = wrapped.getMarkers();
        assertNotNull(markers);
        assertTrue(markers.isEmpty());
    }
}
