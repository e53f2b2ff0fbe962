/*
 * Builds the wrapper over a null delegate, so any call that reaches the delegate fails with a
 * NullPointerException. The tests sort calls by how that failure surfaces. Caught calls print it
 * to standard error and return a fallback, while uncaught calls let it escape. Two calls are
 * checked to do neither.
 */
package map.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The wrapper's failure rules, seen with a null delegate. */
@RunWith(RobolectricTestRunner.class)
public class AMapWrapperFailureTest {
    private final AMapWrapper wrapper = new AMapWrapper(null);
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();
    private PrintStream originalErr;

    @Before
    public void captureErr() {
        // Kept so that restoreErr can put the real stream back after each test.
        originalErr = System.err;
        // Autoflush makes each printed failure land in the buffer at once.
        System.setErr(new PrintStream(err, true));
    }

    @After
    public void restoreErr() {
        System.setErr(originalErr);
    }

    @Test
    public void wrappedCallsPrintTheFailureAndReturnTheirFallback() {
        // Each of these catches its failure and falls back to null.
        List<Object> nulls = Arrays.asList(wrapper.addAnimatedOverlay(null), wrapper.addMarker(null),
                wrapper.addMarkers(null, true), wrapper.addParticleOverlay(null), wrapper.addPolygon(null),
                wrapper.addPolyline(null), wrapper.addText(null), wrapper.addTileLayer(null),
                wrapper.addTileOverlay(null), wrapper.addTextureOverlay(null), wrapper.addNavigateArrow(null),
                wrapper.addArc(null), wrapper.addGroundOverlay(null), wrapper.addCircle(null), wrapper.addPoi(null),
                wrapper.addBuildingOverlay(), wrapper.getMapVersionString(), wrapper.getCameraPosition(),
                wrapper.getMarkers(), wrapper.getMyLocation(), wrapper.getMarkerClickListener(),
                wrapper.getUiSettings(), wrapper.getCustomStyleId(), wrapper.getMyLocationStyle());
        for (Object result : nulls) {
            assertNull(result);
        }
        // Fallbacks vary by call: false here, true for indoor, 1 for render mode, and 0 for the
        // numeric getters.
        assertFalse(wrapper.isMyLocationEnabled());
        assertFalse(wrapper.isAllGesturesEnabled());
        assertTrue(wrapper.isIndoorEnabled());
        assertEquals(0, wrapper.getMapZoomStep());
        assertEquals(0f, wrapper.getMapRotation(), 0f);
        assertEquals(1, wrapper.getRenderMode());
        assertEquals(0L, wrapper.getLastRenderTime());
        // These void calls catch their failure as well: they return normally and only print.
        wrapper.moveCamera(null);
        wrapper.animateCameraWithDuration(null, 0, null);
        wrapper.setTrafficEnabled(true);
        wrapper.clear();
        // Only checks that the exception's name appears somewhere in the output, not how many
        // times.
        assertTrue(err.toString().contains("NullPointerException"));
    }

    @Test
    public void unwrappedCallsThrowAndTheQuietOnesStaySilent() {
        LatLng point = new LatLng(1, 2);
        // These calls do not catch their failure, so each must throw NullPointerException itself.
        List<ThrowingRunnable> calls = Arrays.asList(() -> wrapper.addCustomLayer(null),
                () -> wrapper.calcDistance(point, point), () -> wrapper.calcZoomAndCenter(0, 0, 0, 0, point, point),
                wrapper::disableMyLocation, wrapper::recycle, wrapper::reset,
                () -> wrapper.setFramePadding(1, 2, 3, 4, 5, 6L), () -> wrapper.setMapRotation(1f),
                () -> wrapper.setMapTilt(1f), () -> wrapper.setOnbitmapLoadedListener(null),
                () -> wrapper.setRenderMode(1), wrapper::getProjection, () -> wrapper.setFrameRate(30),
                () -> wrapper.setInfoWindowAdapterCompat(null), wrapper::getMinZoomLevel,
                () -> wrapper.getMapScreenShot(null), wrapper::getProjectionMatrix, wrapper::getViewMatrix,
                wrapper::getCameraConfig, wrapper::getMaxZoomLevel);
        for (ThrowingRunnable call : calls) {
            assertThrows(NullPointerException.class, call);
        }
        // Drops the earlier output so that only these two calls are checked for silence.
        err.reset();
        wrapper.setLayerEnabled(true);
        // Even with a null delegate, this returns an empty string and prints nothing.
        assertEquals("", wrapper.getApprovalNumber());
        assertEquals("", err.toString());
    }
}
