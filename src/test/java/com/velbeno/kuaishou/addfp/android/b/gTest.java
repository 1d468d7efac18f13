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
public class gTest {

    @Test
    public void shellOutputOrErrorKind() {
        assertEquals("hi", g.b("echo hi"));
        assertEquals("", g.b("echo Permission denied >&2"));
        assertEquals("KWE_OTHER", g.b("echo oops >&2"));
    }

    @Test
    public void describesThrowables() {
        assertEquals("UnknownHostException", g.a(new RuntimeException(new UnknownHostException())));
        assertTrue(g.a(new IllegalStateException("boom")).contains("IllegalStateException: boom"));
    }

    @Test
    public void permissionsAndBlanks() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(INTERNET);
        assertTrue(g.a(app, new String[]{CAMERA, INTERNET}));
        assertFalse(g.a(app, new String[]{CAMERA}));
        assertEquals("", g.a((String) null));
        assertEquals("x", g.a("x"));
    }
}
