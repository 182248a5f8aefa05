/*
 * Sends JSON GET and POST requests through one shared RestTemplate and maps each response body
 * onto a caller-given class with Jackson. Callers configure the INSTANCE singleton with a base URL
 * and optional authentication or HttpClient. They then call get or post with a path starting with
 * '/', optional URI template variables and an optional body. Every overload funnels into
 * httpInvoke, which returns null when no base URL is set and rethrows HTTP error statuses and
 * other failures as HttpException. ResponseHelper offers null-tolerant helpers for handling the
 * mapped results.
 */
package com.zalnovex.android.commons.rest;

import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.HttpClient;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriTemplate;

/**
 *          Json Rest client base.
 */
public final class JsonRestClient {
	// Base Log
	private static final String TAGLOG = JsonRestClient.class.getName();

	// common constants
	public static final Map<String, Object> EMPTY_VAR_MAP = Collections.emptyMap();

	// Cache singleton
	public static final JsonRestClient INSTANCE = new JsonRestClient();

	// restTemplate and mHeaders
	private JsonRestClient() {
	}

	/**
	 * Both are initialized before the constructor body runs, so the singleton is usable as soon as
	 * INSTANCE is assigned.
	 */
	private final RestTemplate mRestTemplate = createRestTemplate();
	private final HttpHeaders mHeaders = createHeaders();

	private RestTemplate createRestTemplate() {
		HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
		RestTemplate restTemplate = new RestTemplate(requestFactory);

		MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
		// Restricting the Jackson converter to application/json matches the Accept header built in
		// createHeaders.
		converter.setSupportedMediaTypes(Arrays.asList(MediaType.APPLICATION_JSON));
		ObjectMapper objectMapper = converter.getObjectMapper();
		// lets just make the client a bit more lenient
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		restTemplate.getMessageConverters().add(converter);
		return restTemplate;
	}

	private HttpHeaders createHeaders() {
		HttpHeaders headers = new HttpHeaders();
		List<MediaType> list = new ArrayList<MediaType>() {
			{
				add(MediaType.APPLICATION_JSON);
			}
		};
		headers.setAccept(list);
		return headers;
	}

	public void setAuthentication(final HttpAuthentication authentication) {
		// Every later request uses mHeaders directly, so this changes authorization for all
		// callers of the singleton.
		mHeaders.setAuthorization(authentication);
	}

	public void setHttpClient(HttpClient httpClient) {
		// This discards the factory from createRestTemplate; the message converters are kept.
		mRestTemplate
				.setRequestFactory(new HttpComponentsClientHttpRequestFactory(httpClient));
	}

	// baseUrl
	private String mBaseUrl;

	public String getBaseUrl() {
		return mBaseUrl;
	}

	public void setBaseUrl(final String baseUrl) {
		// Null and empty input are both ignored, and any earlier base URL stays in place.
		if (StringUtils.isEmpty(baseUrl)) {
			Log.w(TAGLOG, "Setting base url to null ignored");
		} else {
			mBaseUrl = baseUrl;
			if (mBaseUrl.endsWith("/")) {
				mBaseUrl = StringUtils.substring(mBaseUrl, 0, -1);
			}
			Log.i(TAGLOG, String.format("Base url changed to %s", mBaseUrl));
		}
	}

	public String decorate(final String uri) {
		// Paths must start with '/'; the check runs only with assertions enabled.
		assert uri.charAt(0) == '/';
		return mBaseUrl + uri;
	}

	public <T> T get(final Class<T> clazz, final String url) throws HttpException {
		return get(clazz, url, EMPTY_VAR_MAP);
	}

	public <T> T get(final Class<T> clazz, final String url,
			Map<String, Object> urlVariables) throws HttpException {
		return httpInvoke(clazz, url, HttpMethod.GET, urlVariables, null);
	}

	public <T> T get(final Class<T> clazz, final String url,
			Map<String, Object> urlVariables, Object param) throws HttpException {
		// This is a GET with a body: param is sent as the request entity and serialized by
		// whichever converter accepts its type.
		return httpInvoke(clazz, url, HttpMethod.GET, urlVariables, param);
	}

	public <T> T post(final Class<T> clazz, final String url, Object param)
			throws HttpException {
		// An empty variable map is passed, so the path should contain no {placeholders}.
		return httpInvoke(clazz, url, HttpMethod.POST, EMPTY_VAR_MAP, param);
	}

	public <T> T post(final Class<T> clazz, final String url,
			Map<String, Object> urlVariables, Object param) throws HttpException {
		return httpInvoke(clazz, url, HttpMethod.POST, urlVariables, param);
	}

	private <T> T httpInvoke(final Class<T> clazz, final String url,
			final HttpMethod method, final Map<String, Object> urlVariables, Object param)
			throws HttpException {
		T result = null;
		// A missing base URL skips the call and yields null instead of an exception.
		if (StringUtils.isEmpty(getBaseUrl())) {
			Log.w(TAGLOG, String.format("HTTP %s %s skipped - missing base URL", method, url));
		} else {
			final String target = decorate(url);
			// The shared headers are passed without copying; nothing in this class adds
			// per-request headers to them.
			final HttpEntity<Object> entity = new HttpEntity<Object>(param, mHeaders);

			Log.d(TAGLOG,
					String.format("HTTP %s %s", method, new UriTemplate(target)
							.expand(urlVariables)));
			try {
				// clazz picks both the converter and the target type; an array class such as
				// Foo[].class maps a JSON array, which ResponseHelper.asList can then wrap.
				final ResponseEntity<T> response = mRestTemplate.exchange(target,
						method, entity, clazz, urlVariables);
				Log.v(TAGLOG, String.format("HTTP %s", response.getStatusCode()));
				// The result may be null when the reply has no body.
				result = response.getBody();

			} catch (HttpStatusCodeException e) {
				// This catch must come before the generic one since HttpStatusCodeException is
				// also an Exception; it carries the 4xx/5xx status and response body into
				// HttpException.
				Log.e(TAGLOG, String.format("Client error %s", e.getMessage()));
				// A status of 0 stands for an exception without a status code.
				int status = 0;
				if (e.getStatusCode() != null) {
					status = e.getStatusCode().value();
				}
				throw new HttpException(status, e.getResponseBodyAsString(), e);
			} catch (Exception e) {
				Log.e(TAGLOG, String.format("Unexpected error %s", e.getMessage()));
				// Other failures, including JSON mapping errors, are wrapped without a status.
				throw new HttpException(e);
			}
		}
		return result;
	}

	public static final class ResponseHelper {
		/**
		 * Returns a read-only List for easy loops and null safe checks
		 */
		public static <T> List<T> asList(T[] array) {
			// A null array becomes an empty list, so loops over an absent JSON array need no null
			// check; a non-null array yields a read-only view backed by that array.
			return array == null ? Collections.<T> emptyList() : Collections
					.unmodifiableList(Arrays.asList(array));
		}

		/**
		 * Return the default value instead of null
		 */
		public static <T> T notNull(T value, T defaultValue) {
			// Rejecting a null default guarantees the method never returns null.
			if (defaultValue == null) {
				throw new IllegalArgumentException("Default cannot be null");
			}
			return value == null ? defaultValue : value;
		}

		/**
		 * The private constructor keeps this holder of static helpers from being instantiated.
		 */
		private ResponseHelper() {
			// no instance
		}
	}
}
