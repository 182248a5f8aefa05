package pl.fenridor.android.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;

public final class DisplayHelper {

    private static final String SPEC_PREFIX = "ANDROID-";

    private static final SparseArray<String> DENSITY_MAP = new SparseArray<String>();

    static {
        DENSITY_MAP.put(DisplayMetrics.DENSITY_HIGH, "HDPI");
        DENSITY_MAP.put(DisplayMetrics.DENSITY_XHIGH, "XHDPI");
        DENSITY_MAP.put(DisplayMetrics.DENSITY_XXHIGH, "XXHDPI");
    }

    public static String getSpec(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return SPEC_PREFIX + DENSITY_MAP.get(metrics.densityDpi);
    }

    public static String getSpec(Context context, String basicSpec) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return SPEC_PREFIX + basicSpec + "-" + DENSITY_MAP.get(metrics.densityDpi);
    }

    private DisplayHelper() {
    }
}
