/*
 * JSON-mapped web view settings holding one flag, which is off by default.
 */
package com.kwad.components.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.kwai.BaseJsonModel;

@KsJson
public class WebViewConfigModel extends BaseJsonModel {
    public boolean enabled = false;
}
