/*
 * Tests the Driving direction screen opened from a member profile. directions() opens it and
 * checks that it asks for location permission with request code 5. Each test then answers that
 * request by calling onRequestPermissionsResult directly with the same code. A granted answer,
 * with a last known network position set on the shadow LocationManager, must load a directions
 * page from that position to the geocoded address. A denied answer must finish the activity.
 */
package com.valdatix.ctastaffpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

/** Driving directions to the member's primary address: permission, position, ZIP geocoded, directions page. */
public class DrivingDirectionTest extends AppTest {
    static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @BeforeClass
    public static void geocodingAtTheStandIn() {
        // Runs once before any test and sends geocoding requests to the xweb.url server. resolve
        // with an absolute path keeps that server's scheme, host and port and replaces any path it
        // has.
        System.setProperty("geocode.url", URI.create(System.getProperty("xweb.url")).resolve("/maps/api/geocode/json").toString());
    }

    /** Maria Garcia's profile's Driving direction button, which asks for the location permission. */
    static DrivingDirectionActivity directions() {
        MemberProfile p = MemberProfileTest.openProfile(login("statestaff", "State2026"), "maria", "garcia");
        await(() -> "MARIA GARCIA".equals(MemberSearchTest.text(p, R.id.txtPersonName)));
        view(p, R.id.btnDrivingDirection).performClick();
        DrivingDirectionActivity d = next(p, DrivingDirectionActivity.class);
        // The answers below pass the same code 5, so it must match the code the activity asked
        // with.
        assertEquals(5, shadowOf(d).getLastRequestedPermission().requestCode);
        return d;
    }

    @Test
    public void theDirectionsPageGoesFromTheDevicesPositionToTheGeocodedZip() {
        DrivingDirectionActivity d = directions();
        ShadowLocationManager location = shadowOf((LocationManager) d.getSystemService(Context.LOCATION_SERVICE));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(38.55);
        here.setLongitude(-121.47);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The enabled provider and its last known position are set before the permission answer,
        // so they are in place when the activity reacts to it.
        location.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        shadowOf(d.getApplication()).grantPermissions(LOCATION);
        d.onRequestPermissionsResult(5, LOCATION, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        WebView page = view(d, R.id.dirWebView);
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // saddr is the 38.55,-121.47 position set above, printed as given; daddr is the geocoded
        // point.
        assertEquals("https://maps.google.com/maps?daddr=38.5806,-121.4944&saddr=38.55,-121.47", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void refusingThePermissionClosesTheScreen() {
        DrivingDirectionActivity d = directions();
        // Both permissions refused: the activity is expected to close rather than load a page.
        d.onRequestPermissionsResult(5, LOCATION, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(d.isFinishing());
    }
}
