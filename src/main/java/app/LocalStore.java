/*
 * Persists strings and numbers in a named preference store, writing each value under a key
 * produced by StringDecoder.decode. getName supplies the store name to PreferenceStore. The single
 * setters and batch methods write unconditionally. The two putString methods write only when the
 * value they read is empty.
 */
package app;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class LocalStore extends PreferenceStore {
    @NonNull
    public String getName() {
        // NonNull: the base store relies on getting a name here.
        return StringDecoder.decode("");
    }

    public void setPackageName(String packageName) {
        put(StringDecoder.decode(""), packageName);
    }

    public void setReportPackageName(String reportPackageName) {
        put(StringDecoder.decode(""), reportPackageName);
    }

    public void setReportPendantVersion(String reportPendantVersion) {
        put(StringDecoder.decode(""), reportPendantVersion);
    }

    /**
     * Writes only when TextUtils.isEmpty reports the value read as null or empty; otherwise the
     * store is left as it was.
     */
    public void putStringIfEmpty(String advert_info_json) {
        String string= getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(string)) {
            put(StringDecoder.decode(""), advert_info_json);
        }
    }

    /**
     * Same check as putStringIfEmpty, written with an early return.
     */
    public void putStringIfAbsent(String advert_info_json) {
        String json=getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(json)) {
            return;
        }
        put(StringDecoder.decode(""), advert_info_json);
    }

    /**
     * Writes the three values in one call, with one put per value.
     */
    public void saveStrings(String packageName, String reportPackageName, String reportPendantVersion) {
        put(StringDecoder.decode(""), packageName);
        put(StringDecoder.decode(""), reportPackageName);
        put(StringDecoder.decode(""), reportPendantVersion);
    }

    /**
     * adType goes through the int overload of put; every other value is a string.
     */
    public void saveRecord(String trackId, String reportUrl, String eventId, String appId, int adType, String adIconUrl, String title, String desc, String day, String returnString) {
        put(StringDecoder.decode(""), trackId);
        put(StringDecoder.decode(""), reportUrl);
        put(StringDecoder.decode(""), eventId);
        put(StringDecoder.decode(""), appId);
        put(StringDecoder.decode(""), adType);
        put(StringDecoder.decode(""), adIconUrl);
        put(StringDecoder.decode(""), title);
        put(StringDecoder.decode(""), desc);
        put(StringDecoder.decode(""), day);
        put(StringDecoder.decode(""), returnString);
    }

    /**
     * designType (long) and reportVerCode (int) use the numeric put overloads; designType and the
     * package name are also logged through DebugLog.
     */
    public void saveSession(long designType,String packageNameStr,String reportPackageName,int reportVerCode,String  reportPendantVersion) {
        DebugLog.tag(StringDecoder.decode("")).debug(StringDecoder.decode("") + designType, new Object[0]);
        put(StringDecoder.decode(""), designType);
        put(StringDecoder.decode(""), packageNameStr);
        DebugLog.tag(StringDecoder.decode("")).debug(StringDecoder.decode("") + packageNameStr, new Object[0]);
        put(StringDecoder.decode(""), reportPackageName);
        put(StringDecoder.decode(""), reportVerCode);
        put(StringDecoder.decode(""), reportPendantVersion);
    }

    /**
     * reportVerCode is a String here, unlike the int taken by saveSession.
     */
    public void saveInfo(String reportPackageName, String reportVerCode, String reportPendantVersion, String post_img_url, String img_url_time, String logo_img_url, String logo_img_url_time, String pic_url_type_list) {
        put(StringDecoder.decode(""), reportPackageName);
        put(StringDecoder.decode(""), reportVerCode);
        put(StringDecoder.decode(""), reportPendantVersion);
        put(StringDecoder.decode(""), post_img_url);
        put(StringDecoder.decode(""), img_url_time);
        put(StringDecoder.decode(""), logo_img_url);
        put(StringDecoder.decode(""), logo_img_url_time);
        put(StringDecoder.decode(""), pic_url_type_list);
    }
}
