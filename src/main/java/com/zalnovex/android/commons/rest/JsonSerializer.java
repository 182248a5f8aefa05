package com.zalnovex.android.commons.rest;

import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 *          Utility class for serialization of objects.
 */
public final class JsonSerializer {
	/** Log Tag **/
	private static final String TAGLOG = JsonSerializer.class.getName();

	/**
	 * Serialize an object of type T
	 * 
	 * @param object
	 *            object
	 * @return JSON string
	 */
	public static <T> String serialize(T object) {
		// A fresh mapper is used on each call without the client's leniency, so unknown properties
		// make deserialize fail.
		ObjectMapper om = new ObjectMapper();
		String result = null;
		try {
			result = om.writer().writeValueAsString(object);
		} catch (JsonProcessingException e) {
			Log.e(TAGLOG, "Unexpected error", e);
			// Callers get null instead of an exception when the object cannot be written.
			result = null;
		}
		return result;
	}

	/**
	 * Deserialize a T instance
	 * 
	 * @param type
	 *            target class
	 * @param object
	 *            string
	 * @return object instance
	 */
	public static <T> T deserialize(Class<T> type, String object) {
		ObjectMapper om = new ObjectMapper();
		T result = null;
		try {
			// Malformed input or unknown properties end up here as null, not as an exception.
			result = om.reader(type).readValue(object);
		} catch (IOException e) {
			Log.e(TAGLOG, "Unexpected error", e);
			result = null;
		}
		return result;
	}

	private JsonSerializer() {
		// no instances
	}

}
