/*
 * Pins CommonUtils' helpers. A shell command yields its standard output; if stderr says permission
 * denied it yields an empty string, and other stderr text yields KWE_OTHER. A throwable caused by
 * an unknown host is described by that class name alone, while others yield their full trace text.
 * The permission check passes when any listed permission is granted, and null is turned into an
 * empty string.
 */
package com.velbeno.kuaishou.addfp.android.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;

import android.app.Application;
import java.net.UnknownHostException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void shellOutputOrErrorKind() {
        assertEquals("hi", CommonUtils.commandOutput("echo hi"));
        assertEquals("", CommonUtils.commandOutput("echo Permission denied >&2"));
        assertEquals("KWE_OTHER", CommonUtils.commandOutput("echo oops >&2"));
    }

    @Test
    public void describesThrowables() {
        // The UnknownHostException is only the cause here, yet the bare name is still expected.
        assertEquals("UnknownHostException", CommonUtils.stackTraceText(new RuntimeException(new UnknownHostException())));
        assertTrue(CommonUtils.stackTraceText(new IllegalStateException("boom")).contains("IllegalStateException: boom"));
    }

    @Test
    public void permissionsAndBlanks() {
        Application app = RuntimeEnvironment.getApplication();
        // Only INTERNET is granted, so the same check passes when INTERNET is in the list and
        // fails for CAMERA alone.
        shadowOf(app).grantPermissions(INTERNET);
        assertTrue(CommonUtils.hasAnyPermission(app, new String[]{CAMERA, INTERNET}));
        assertFalse(CommonUtils.hasAnyPermission(app, new String[]{CAMERA}));
        assertEquals("", CommonUtils.nullToEmpty(null));
        assertEquals("x", CommonUtils.nullToEmpty("x"));
    }
}
