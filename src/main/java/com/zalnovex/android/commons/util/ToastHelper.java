/*
 * Shows toasts in long or short length, either from a string resource formatted with optional
 * arguments or from plain text. Every path ends in one private method that logs and swallows an
 * IllegalStateException from making or showing the toast.
 */
package com.zalnovex.android.commons.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastHelper {
	private static final String TAGLOG = ToastHelper.class.getName();
	
	public static void showTextLong(Context context, int id, Object... optionalArgs) {
		showText(context, Toast.LENGTH_LONG, id, optionalArgs);
	}
	
	public static void showTextShort(Context context, int id, Object... optionalArgs) {
		showText(context, Toast.LENGTH_SHORT, id, optionalArgs);
	}
	
	public static void showTextLong(Context context, String txt) {
		showText(context, txt, Toast.LENGTH_LONG);
	}
	
	public static void showTextShort(Context context, String txt) {
		showText(context, txt, Toast.LENGTH_SHORT);
	}

	public static void showText(Context context, int duration, int id, Object... optionalArgs) {
		// Resources.getString runs the resource text through String.format-style formatting with
		// optionalArgs.
		String txt = context.getResources().getString(id, optionalArgs);
		showText(context, txt, duration);
	}

	private static void showText(Context context, String txt, int duration) {
		try {
			Toast.makeText(context, txt, duration).show();
		} catch (IllegalStateException e) {
			Log.w(TAGLOG, "", e);
		}
	}
	
	private ToastHelper() {
		
	}
}
