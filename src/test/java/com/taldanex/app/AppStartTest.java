/*
 * Checks what app start-up leaves in place: the application is a CyberCafe, Fresco is initialized,
 * exactly one FirebaseApp exists, and repeated getProxy calls return the same instance.
 */
package com.taldanex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.taldanex.app.SimpleClasses.CyberCafe;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void appStartSetsUpImagesAndOneVideoCacheProxy() {
        assertTrue(app instanceof CyberCafe);
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(1, FirebaseApp.getApps(app).size());
        assertSame(CyberCafe.getProxy(app), CyberCafe.getProxy(app));
    }
}
