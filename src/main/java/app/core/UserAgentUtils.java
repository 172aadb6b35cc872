/*
 * Produces a user agent string without webview markers. It strips the wv flag, the Version token
 * and the Build id, then tidies the punctuation they leave behind. When no string is given, it
 * falls back to a mobile string built from the device's release and model.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UserAgentUtils {
    public static String extractChromeVersion(String ua) {
        if (ua == null) {
            return null;
        }
        Matcher m = Pattern.compile("Chrome/([0-9\\.]+)").matcher(ua);
        if (m.find()) {
            return m.group(1);
        }
        return null;
    }

    public static String buildDefaultUserAgent() {
        String version = Build.VERSION.RELEASE;
        if (version == null) {
            version = "Android";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "AndroidDevice";
        }
        return "Mozilla/5.0 (Linux; Android " + version + "; " + model
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
    }

    public static String normalizeUserAgent(String ua) {
        if (TextUtils.isEmpty(ua)) {
            ua = buildDefaultUserAgent();
        }
        String s = ua;
        // For "(Linux; Android 13; X1 Build/ABC; wv)" these steps give "(Linux; Android 13; X1)".
        s = s.replace("; wv", "");
        s = s.replaceAll("Version/\\d+(?:\\.\\d+)*\\s*", "");
        s = s.replaceAll("\\s*Build/[^;\\)]+", "");
        s = s.replaceAll(";\\s*;+", ";");
        s = s.replaceAll("\\(\\s*;+", "(");
        s = s.replaceAll(";\\s*\\)", ")");
        s = s.replaceAll("\\s{2,}", " ");
        s = s.trim();
        String chromeVersion = extractChromeVersion(ua);
        // If cleanup removed the Chrome token, this puts back the one from the input, placed
        // before Mobile Safari.
        if (chromeVersion != null && !s.contains("Chrome/")) {
            s = s.replaceFirst("Mobile Safari/\\d+\\.\\d+",
                    "Chrome/" + chromeVersion + " Mobile Safari/537.36");
        }
        return s;
    }
}
