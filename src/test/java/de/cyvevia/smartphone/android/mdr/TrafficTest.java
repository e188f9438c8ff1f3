/*
 * Robolectric tests of the traffic screen opened from the main menu. They cover the list ordered
 * by distance from a simulated GPS fix, the filter deciding which map markers show, and a report
 * whose location comes from a map tap in PersonalLocationActivity and must reach the backend. A
 * further test covers leaving the screen before a tab is chosen. setUp enables GPS, starts a
 * backend, launches the main activity from the launcher's intent, opens Traffic and waits for the
 * map. Permission answers, location fixes and geocoder addresses are supplied here through
 * Robolectric shadows and reflection.
 */
package de.cyvevia.smartphone.android.mdr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import de.cyvevia.framework.traffic.R;
import de.cyvevia.framework.ui.activity.PersonalLocationActivity;
import de.renvivex.mvplib.view.MVPActivity;

/**
 * Job 9: traffic from the menu entry "Traffic": the list by distance and its detail, the filter and the map's
 * request, a report with a location picked by a map tap. The system's part (permission answers, location fixes,
 * geocoder addresses) is played here.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {

    private StubServer mServer;
    /**
     * Controller of the main activity; besides get(), its pause and resume are used when a
     * permission answer is played.
     */
    private ActivityController<Activity> mMain;

    @Before
    public void setUp() throws Exception {
        mServer = AppRun.startBackend();
        // GPS is switched on before the app starts, since every fix() below is sent as a GPS
        // location.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent next = AppRun.launch(null);
        // A null intent fails here, before start() would receive it.
        assertNotNull("the launcher opened no screen", next);
        mMain = AppRun.start(next);
        AppRun.waitUntil(() -> false, 1000);
        AppRun.tap(root(), mMain.get().getString(de.cyvevia.framework.core.R.string.menu_title));
        click("Traffic");
        // setUp only returns once the MapView holds a map, within 5 s, so every test starts with
        // the map present.
        assertTrue(AppRun.waitUntil(() -> map() != null, 5000));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void listSortsServerReportsByDistanceAndRowOpensItsDetail() {
        // Denies the location request already made when the screen opened; the list must still
        // load the server's reports without a location.
        answerPermissionAsTheSystemDoes(false);
        click("List");
        assertTrue(AppRun.waitUntil(() -> texts().contains("Speed check"), 10000));
        answerPermissionAsTheSystemDoes(true);
        // a fix beside the speed check, 7 km from the jam, further from the others (the screen shows three rows)
        assertTrue(AppRun.waitUntil(() -> {
            // The fix is sent again on every check of the condition, so the wait does not depend
            // on when the screen begins listening after the grant.
            fix(51.34, 12.38);
            return texts().contains("Distance: 1.39 km");
        }, 5000));
        List<String> texts = texts();
        // Order is read from positions in the screen texts: the speed check's title, then the 1.39
        // km line, then the jam, then the lane closure, which ties the 1.39 km distance to the
        // first row.
        assertTrue(texts.toString(), texts.indexOf("Speed check") < texts.indexOf("Distance: 1.39 km"));
        assertTrue(texts.indexOf("Distance: 1.39 km") < texts.indexOf("2 km stop-and-go traffic"));
        assertTrue(texts.indexOf("2 km stop-and-go traffic") < texts.indexOf("Lane closed after an accident"));

        click("2 km stop-and-go traffic");
        assertTrue(AppRun.waitUntil(() -> texts().contains("Traffic jam"), 5000));
        // Back from the detail must return to the list, not leave the traffic screen.
        mMain.get().onBackPressed();
        assertTrue(AppRun.waitUntil(() -> texts().contains("Speed check"), 5000));
    }

    @Test
    public void filterChangeReachesTheMapsRequest() {
        assertTrue(AppRun.waitUntil(() -> markerAt(51.34, 12.4), 10000));
        click("Filter");
        assertTrue(AppRun.waitUntil(() -> texts().contains("Speed camera"), 10000));
        click("Speed camera");
        click("Map");
        // Choosing "Speed camera" must make the marker at 51.3, 12.3 appear while the one at
        // 51.34, 12.4, present before, disappears.
        assertTrue(AppRun.waitUntil(() -> markerAt(51.3, 12.3), 10000));
        assertFalse(markerAt(51.34, 12.4));

        // the jam's info window opens its detail
        Marker jam = marker(51.3, 12.3);
        // The marker click comes first so its info window is open when the info-window click is
        // performed.
        map().performMarkerClick(jam);
        map().performInfoWindowClick(jam);
        assertTrue(AppRun.waitUntil(() -> texts().contains("Traffic jam"), 5000));
    }

    @Test
    public void reportWithTappedLocationReachesTheServer() throws Exception {
        // Fine location is granted up front, so no permission answer has to be played in this
        // test.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click("Report");
        assertTrue(AppRun.waitUntil(() -> texts().contains("Send"), 5000));
        click("Speed camera");
        click("Into town");
        click("My location");
        // "My location" must start PersonalLocationActivity for a result; Robolectric does not
        // launch it, so the test builds it below from the same intent.
        ShadowActivity.IntentForResult pick = shadowOf(mMain.get()).getNextStartedActivityForResult();
        assertEquals(PersonalLocationActivity.class.getName(), pick.intent.getComponent().getClassName());

        ActivityController<PersonalLocationActivity> picker = Robolectric.buildActivity(PersonalLocationActivity.class, pick.intent).setup();
        AppRun.waitUntil(() -> false, 300);
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Hauptstrasse 1, 04109 Leipzig");
        // mPresenter is declared in MVPActivity and mGeoCoder on the presenter's runtime class;
        // the geocoder then answers every reverse lookup with this one address.
        Geocoder geocoder = fieldOf(fieldOf(picker.get(), MVPActivity.class, "mPresenter"), null, "mGeoCoder");
        shadowOf(geocoder).setFromLocation(List.of(address));
        fix(51.34, 12.38);
        AppRun.waitUntil(() -> false, 500);
        GoogleMap map = ((MapView) picker.get().findViewById(R.id.map)).getMap();
        // The tapped point 51.41, 12.29, not the GPS fix at 51.34, 12.38, is what the report must
        // finally carry.
        map.performMapClick(new LatLng(51.41, 12.29));
        picker.get().findViewById(R.id.buttonPersonalLocation).performClick();
        // The confirm button must finish the picker; its result code and intent are handed to the
        // main activity under the original request intent.
        assertTrue(picker.get().isFinishing());
        shadowOf(mMain.get()).receiveResult(pick.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());

        ((EditText) mMain.get().findViewById(R.id.editText)).setText("0341 123456");
        click("Send");
        assertTrue(AppRun.waitUntil(() -> texts().contains("Thank you, your report has been sent."), 10000));
        String posts;
        // /_stub/posts lists every POST the server recorded; the body is checked as text for the
        // route and for both coordinates as quoted strings.
        try (InputStream in = new URL(mServer.getAddress() + "/_stub/posts").openStream()) {
            posts = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(posts, posts.contains("traffic/userreport") && posts.contains("\"latitude\": \"51.41\"")
                && posts.contains("\"longitude\": \"12.29\""));
    }

    @Test
    public void trafficLeftBeforeItsFirstTabIsChosenLeavesTheMainScreenRunning() {
        // Backs out at once, reopens Traffic and backs out again with the main looper idled
        // between steps.
        mMain.get().onBackPressed();
        AppRun.tap(root(), mMain.get().getString(de.cyvevia.framework.core.R.string.menu_title));
        // clickable() instead of click(), so back is pressed without the 1000 ms wait, before the
        // screen's first tab is chosen.
        clickable("Traffic").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mMain.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AppRun.waitUntil(() -> false, 1000);
        // The main activity must keep running and the map view must be gone.
        assertFalse(mMain.get().isFinishing());
        assertNull(map());
    }

    private View root() {
        return mMain.get().getWindow().getDecorView();
    }

    private List<String> texts() {
        return AppRun.screenTexts(mMain.get());
    }

    /** A tap on the visible text, then a second for what it starts. */
    private void click(String text) {
        clickable(text).performClick();
        AppRun.waitUntil(() -> false, 1000);
    }

    /** The nearest view around the visible text that takes clicks. */
    private View clickable(String text) {
        AppRun.draw(mMain.get());
        View view = find(root(), text);
        assertNotNull("no " + text + " in " + texts(), view);
        // Climbs parents until one has a click listener; if no ancestor has one, the loop runs
        // past the root and throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search for a visible TextView whose text equals the string exactly. A view that
     * is not VISIBLE hides its whole subtree, and the first match in child order wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private GoogleMap map() {
        MapView view = mMain.get().findViewById(R.id.map);
        // Null whenever no view with id map is in the main activity, e.g. after the traffic screen
        // was left.
        return view == null ? null : view.getMap();
    }

    private Marker marker(double latitude, double longitude) {
        GoogleMap map = map();
        // Only visible markers count, and positions are compared with ==, so the numbers must
        // equal the parsed coordinates exactly.
        for (Marker marker : map == null ? List.<Marker>of() : map.getMarkers()) {
            if (marker.isVisible() && marker.getPosition().latitude == latitude && marker.getPosition().longitude == longitude) {
                return marker;
            }
        }
        return null;
    }

    private boolean markerAt(double latitude, double longitude) {
        return marker(latitude, longitude) != null;
    }

    private static LocationManager locationManager() {
        return (LocationManager) AppRun.app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A location fix from the GPS receiver. */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each fix carries the current time, so repeated fixes at one spot still differ from each
        // other.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** The user answers the last permission request: the activity pauses for the dialog, gets the answer, resumes. */
    private void answerPermissionAsTheSystemDoes(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(mMain.get()).getLastRequestedPermission();
        assertNotNull(request);
        // Paused before the answer and resumed after it, the order an activity sees around a
        // system dialog.
        mMain.pause();
        if (allow) {
            shadowOf(AppRun.app()).grantPermissions(request.requestedPermissions);
        }
        // The extras use the keys the platform's permission dialog returns; only one result is
        // given, so this fits a request for a single permission.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The who-string marks the result as a permission answer, so Activity routes it to
        // onRequestPermissionsResult as after a real dialog.
        ReflectionHelpers.callInstanceMethod(Activity.class, mMain.get(), "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permission"));
        mMain.resume();
    }

    @SuppressWarnings("unchecked")
    private static <T> T fieldOf(Object object, Class<?> type, String name) throws ReflectiveOperationException {
        // With type null the field is looked up on the object's runtime class; getDeclaredField
        // sees only fields declared on that exact class, which is why the presenter lookup names
        // MVPActivity.
        java.lang.reflect.Field field = (type != null ? type : object.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(object);
    }
}
