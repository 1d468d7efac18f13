package com.kwad.components.core.webview.model;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewConfigModelTest {

    @Test
    public void offUnlessSet() {
        assertFalse(new WebViewConfigModel().enabled);
        assertTrue(new Gson().fromJson("{'enabled':true}", WebViewConfigModel.class).enabled);
    }
}
