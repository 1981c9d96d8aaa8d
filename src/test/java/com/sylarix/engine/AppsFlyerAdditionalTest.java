/*
 * Robolectric test that passes a map with one existing key to getAdditionalAttributes, waits for
 * the callback, then checks the map gained an app set ID and app scope without losing the existing
 * entry.
 */
package com.sylarix.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.appset.AppSetIdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerAdditionalTest {
    @Test
    public void storesAppSetInfoAndNotifiesOnce() throws Exception {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("af_key", "kept");
        // A one-element array lets the lambda increment a counter, since captured locals must be
        // effectively final.
        int[] updates = {0};
        AppsFlyerAdditional.getAdditionalAttributes(attributes, () -> updates[0]++);
        // Polls at most 100 times with 20 ms sleeps, about two seconds, idling the main looper
        // each time so callbacks posted there run.
        for (int i = 0; i < 100 && updates[0] == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, updates[0]);
        assertNotNull(attributes.get("app_set_id"));
        assertEquals(AppSetIdInfo.SCOPE_APP, attributes.get("app_set_scope"));
        assertEquals("kept", attributes.get("af_key"));
    }
}
