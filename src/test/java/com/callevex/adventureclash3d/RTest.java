/*
 * Runs under Robolectric against the built app's resources and manifest, sharing one Application
 * from the runtime environment. It checks that R ids in several classes resolve back to their own
 * entry names, that the manifest's label, icon, theme and Play services metadata match the
 * expected resources, and that AdsAttrs reads an adUnitId attribute.
 */
package com.callevex.adventureclash3d;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (var type : new Class<?>[] {R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class}) {
            for (var field : type.getFields()) {
                // Resource names may contain dots, while R field names use underscores, so the
                // entry name is converted before comparing; getInt(null) works because R fields
                // are static.
                assertEquals(field.getName(), app.getResources().getResourceEntryName(field.getInt(null)).replace('.', '_'));
            }
        }
    }

    @Test
    public void appStartsWithItsManifest() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        // Compares against the integer resource's value, not its id.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void adsAttrsReadsAnAdView() {
        // The attribute set holds only adUnitId, so AdsAttrs resolves that single value.
        var attributes = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", attributes.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
