/*
 * Holds app-wide constants and defaults: a one-letter device flavor fixed at class load, and the
 * config and cover endpoints built from it.
 */
package app.core;

import android.os.Build;

import config.AppFlags;

public abstract class AppConfig {
    /**
     * Yields "h" only when the detection flag is on and the lower-cased manufacturer contains the
     * checked substring; a null manufacturer or a disabled flag gives "a".
     */
    public static final String flavor = AppFlags.huaweiDetection ? (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("huawei")) ? "h" : "a" : "a";
    public static final Boolean isHuawei = flavor.equals("h");

    /**
     * The flavor letter is the last path segment, so each flavor reads its own config folder.
     */
    public static final String configUrl = "https://config.example/dinamic/diarios-hol/configV3/" + flavor + "/";

    public static int baseTextZoom = 50;
    public static int defaultFontSize = 50;

    public static final String coversUrl = "https://new-covers.example?platform=a&country=" + "HOL".toLowerCase() + "&version=500";

    public final static Long externalDiarioId = 0l;
}
