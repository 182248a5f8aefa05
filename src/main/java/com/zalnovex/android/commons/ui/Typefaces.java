/*
 * Maps a font family name to a font file in the app's assets and loads each file only once,
 * caching the Typeface by asset path for later calls. Unknown family names are logged and give
 * null, so callers must check the result.
 */
package com.zalnovex.android.commons.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class Typefaces {
	private static final Map<String,Typeface> CACHE = new Hashtable<String, Typeface>();
	private static final String TAGLOG = Typefaces.class.getName();
	
	private static Map<String,String> sFonts;
	static {
		Map<String, String> fonts = new HashMap<String,String>(){
			private static final long serialVersionUID = 1648737887392906634L;
			{
				put("HelveticaNeue", "HelveticaNeue.ttf");
				put("HelveticaNeueBold", "HelveticaNeueBold.ttf");
				put("HelveticaNeueLight", "HelveticaNeueLight.ttf");
				put("HelveticaNeueMedium", "HelveticaNeueMedium.ttf");
				put("HelveticaNeueUltraLight", "HelveticaNeueUltraLight.ttf");
			}
		};
		
		sFonts = Collections.unmodifiableMap(fonts);
	}
	
	public static Typeface get(Context context, String fontFamily) {
		final String assetPath = sFonts.get(fontFamily);
		if (assetPath == null) {
			Log.w(TAGLOG, String.format("Can't find asset path for font family %s", fontFamily));
			return null;
		} else {
			// The lock makes the check and the insert one step, so two threads asking for the same
			// font load it only once.
			synchronized (CACHE) {
				if (!CACHE.containsKey(assetPath)) {
					Typeface t = Typeface.createFromAsset(context.getAssets(), assetPath);
					CACHE.put(assetPath, t);
				}
				return CACHE.get(assetPath);
			}
		}
	}
	
	private Typefaces() {
		
	}
}
