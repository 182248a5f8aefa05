/*
 * Vibrates the device through the system vibrator service, either for a given number of
 * milliseconds or for a touch length read from an integer resource.
 */
package com.zalnovex.android.commons.util;

import android.content.Context;
import android.os.Vibrator;

import pl.fenridor.android.R;

/**
 * Class to help with vibrator gadget
 */
public final class VibratorHelper {
	
	public static void vibrateOnTouch(Context context) {
		int milliseconds = context.getResources().getInteger(R.integer.vibrator_touch_duration);
		VibratorHelper.vibrate(context, milliseconds);
	}
	
	public static void vibrate(Context context, long milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}
	
	private VibratorHelper() { }
}
