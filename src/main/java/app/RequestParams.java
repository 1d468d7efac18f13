/*
 * Mutable holder for one request's settings: url, target file, headers, caching and retry flags, a
 * ratio and a label. Every field is public and also has a getter and setter, so any holder can
 * change it after construction.
 */
package app;

import java.io.File;
import java.util.Map;

public class RequestParams {

    public String url;
    public File file;
    public Map<String, String> headers;
    public boolean cacheable;
    /**
     * The only constructor always assigns ratio, so this 1.0f default is always replaced.
     */
    public float ratio = 1.0f;
    public boolean retry;
    public String label;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public RequestParams(String url, Map<String, String> headers, boolean cacheable,
                  float ratio, boolean retry, File file, String label) {
        this.url = url;
        this.headers = headers;
        this.cacheable = cacheable;
        this.ratio = ratio;
        this.retry = retry;
        this.file = file;
        this.label = label;

    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns the stored map itself, so changes the caller makes are seen here.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getLabel() {
        return label;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean getRetry() {
        return retry;
    }

    public String getUrl() {
        return url;
    }

    public boolean getCacheable() {
        return cacheable;
    }


    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }


}
