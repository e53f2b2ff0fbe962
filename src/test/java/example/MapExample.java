/*
 * Runs the map wrapper over a MapEngineStandIn sized 1080 by 1920 pixels and prints one summary
 * line per area. Nothing is asserted: the output only shows what each call gives back. Later steps
 * build on the camera state that earlier ones leave, so reordering them changes the printed
 * numbers.
 */
package example;

import android.graphics.Bitmap;
import android.util.Pair;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;

import engine.MapEngineStandIn;
import map.facade.AMapWrapper;
import map.facade.CameraUpdateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The library's example: mvn -q test -Dtest=MapExample prints one line for each area. */
@RunWith(RobolectricTestRunner.class)
public class MapExample {
    /**
     * Prints the target to four decimals and the zoom to two, and rounds tilt and bearing to whole
     * degrees.
     */
    private static String camera(CameraPosition camera) {
        return String.format("target %.4f,%.4f zoom %.2f tilt %.0f bearing %.0f", camera.target.latitude,
                camera.target.longitude, camera.zoom, camera.tilt, camera.bearing);
    }

    @Test
    public void run() {
        AMapWrapper map = new AMapWrapper(new MapEngineStandIn(1080, 1920));
        LatLng london = new LatLng(51.5074, -0.1278);
        LatLng paris = new LatLng(48.8566, 2.3522);

        map.addMarkers(new ArrayList<>(Arrays.asList(new MarkerOptions(), new MarkerOptions())), false);
        System.out.println("overlays: " + map.getMarkers().size() + " markers listed, polyline added: "
                + (map.addPolyline(null) != null));

        // The limits run from Paris's latitude to London's, and from London's longitude to
        // Paris's. Setting them moves the camera to their centre, about 50.1820,1.1122.
        map.limitMapBounds(new LatLngBounds(new LatLng(paris.latitude, london.longitude),
                new LatLng(london.latitude, paris.longitude)));
        String limited = camera(map.getCameraPosition());
        // The box's centre, 35,-25, lies outside the limits and is clamped to their southwest
        // corner, 48.8566,-0.1278. The zoom is still fitted to the requested box: 880 by 1720
        // pixels of room give about 6.95.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(30, -30), new LatLng(40, -20)), 100), null);
        System.out.println("camera: after limitMapBounds " + limited + "; a move outside is held at "
                + camera(map.getCameraPosition()));

        map.setRenderMode(AMapWrapper.MODE_SECOND);
        map.setIndoorEnabled(true);
        map.setMapZoomStep(2);
        // Gestures were never set, so MapEngineStandIn's fallback of true is printed.
        System.out.println("display: render mode " + map.getRenderMode() + ", indoor " + map.isIndoorEnabled()
                + ", zoom step " + map.getMapZoomStep() + ", gestures " + map.isAllGesturesEnabled());

        map.setMyLocationShowOnMap(true);
        boolean shown = map.isMyLocationEnabled();
        // Showing and enabling share one flag in MapEngineStandIn, so the second reading is false.
        // The location prints as null.
        map.disableMyLocation();
        System.out.println("my location: shown " + shown + ", then " + map.isMyLocationEnabled()
                + ", location " + map.getMyLocation());

        // An array, so the anonymous listener can count through an effectively final reference.
        int[] changes = {0};
        map.addOnCameraChangeListener(new AMapWrapper.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition cameraPosition) {
                changes[0]++;
            }

            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
        map.setZoomBy(1f);
        map.setMapRotation(15f);
        // setZoomBy and setMapRotation each raise one camera change, so this prints 2.
        System.out.println("events: the camera listener heard " + changes[0] + " changes");

        // The zoom is decided by the width: 980 pixels over 2.48 degrees give about 9.12, and the
        // height allows more. The centre is the points' midpoint, 50.1820,1.1122.
        Pair<Float, LatLng> fit = map.calcZoomAndCenter(50, 50, 50, 50, london, paris);
        System.out.println(String.format("measuring: London to Paris %.1f km, both fit at zoom %.2f around %.4f,%.4f",
                map.calcDistance(london, paris) / 1000, fit.first, fit.second.latitude, fit.second.longitude));

        // The one-argument callback is called first but prints nothing. This line prints 1080x1920
        // and status 1.
        map.getMapScreenShot(new AMapWrapper.OnMapScreenShotListener() {
            public void onMapScreenShot(Bitmap bitmap, int status) {
                System.out.println("screenshot: " + bitmap.getWidth() + "x" + bitmap.getHeight() + ", status " + status);
            }

            public void onMapScreenShot(Bitmap bitmap) {
            }
        });

        map.refreshMap();
        // reset puts the camera back at 0,0 with zoom 3 and no tilt or bearing.
        map.reset();
        System.out.println("lifecycle: rendered " + (map.getLastRenderTime() > 0) + ", after reset "
                + camera(map.getCameraPosition()) + ", version " + map.getMapVersionString());
    }
}
