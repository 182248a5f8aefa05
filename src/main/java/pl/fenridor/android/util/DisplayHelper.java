/*
 * Builds a screen spec string from a fixed prefix, an optional caller-supplied spec and a density
 * label, picked from three buckets by the display's dpi.
 */
package pl.fenridor.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;

public final class DisplayHelper {

    private static final String SPEC_PREFIX = "ANDROID-";

    /**
     * SparseArray keeps keys sorted ascending, so getDensity scans 240, 320, 480 dpi in that
     * order.
     */
    private static final SparseArray<String> DENSITY_MAP = new SparseArray<String>();

    static {
        DENSITY_MAP.put(DisplayMetrics.DENSITY_HIGH, "HDPI");
        DENSITY_MAP.put(DisplayMetrics.DENSITY_XHIGH, "XHDPI");
        DENSITY_MAP.put(DisplayMetrics.DENSITY_XXHIGH, "XXHDPI");
    }

    public static String getSpec(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return SPEC_PREFIX + getDensity(metrics);
    }

    public static String getSpec(Context context, String basicSpec) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, basicSpec "X" on a 320 dpi screen gives "ANDROID-X-XHDPI".
        return SPEC_PREFIX + basicSpec + "-" + getDensity(metrics);
    }

    /** The mapped density at or next above the screen's, else the highest one. */
    private static String getDensity(DisplayMetrics metrics) {
        for (int i = 0; i < DENSITY_MAP.size(); i++) {
            // A 160 dpi screen is under 240 and gets HDPI.
            if (metrics.densityDpi <= DENSITY_MAP.keyAt(i)) {
                return DENSITY_MAP.valueAt(i);
            }
        }
        // Reached only above 480 dpi.
        return DENSITY_MAP.valueAt(DENSITY_MAP.size() - 1);
    }

    private DisplayHelper() {
    }
}
