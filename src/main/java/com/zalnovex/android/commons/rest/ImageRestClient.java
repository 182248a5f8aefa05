/*
 * Fetches PNG or JPEG images over HTTP as raw bytes through one shared RestTemplate, with
 * conditional-request support. A caller first sets a base URL (and optionally authentication or a
 * custom HttpClient) on the INSTANCE singleton. Each get then joins the base URL with a path
 * starting with '/' and expands the URL variables. It sends If-Modified-Since and, when given,
 * If-None-Match, then wraps the body, Last-Modified, ETag and a 304 flag in ImageData. Without a
 * base URL a request is skipped and null is returned; HTTP error statuses and other failures are
 * rethrown as HttpException.
 */
package com.zalnovex.android.commons.rest;

import android.util.Log;

import java.io.Serializable;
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
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriTemplate;

/**
 *          Image Rest client base.
 */
public final class ImageRestClient {
	// Base Log
	private static final String TAGLOG = ImageRestClient.class.getName();

	// zero parameters
	public static final Map<String, Object> EMPTY_VAR_MAP = Collections.emptyMap();

	// Cache singleton
	public static final ImageRestClient INSTANCE = new ImageRestClient();

	// restTemplate and mHeaders
	private ImageRestClient() {
	}

	/**
	 * Instance field initializers run before the constructor body, so both are ready by the time
	 * the INSTANCE static field finishes constructing.
	 */
	private final RestTemplate mRestTemplate = createRestTemplate();
	private final HttpHeaders mHeaders = createHeaders();

	private RestTemplate createRestTemplate() {
		HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
		RestTemplate restTemplate = new RestTemplate(requestFactory);
		ByteArrayHttpMessageConverter converter = new ByteArrayHttpMessageConverter();
		// The byte-array converter is limited to PNG and JPEG so a body of either type can be read
		// into byte[]; it is appended after the template's default converters.
		converter.setSupportedMediaTypes(Arrays.asList(MediaType.IMAGE_PNG,
				MediaType.IMAGE_JPEG));
		restTemplate.getMessageConverters().add(converter);
		return restTemplate;

	}

	private HttpHeaders createHeaders() {
		HttpHeaders headers = new HttpHeaders();
		// The Accept list mirrors the converter's media types, so the server is asked only for
		// formats that can be read back.
		List<MediaType> list = new ArrayList<MediaType>() {
			{
				// See ByteArrayHttpMessageConverter
				add(MediaType.IMAGE_PNG);
				add(MediaType.IMAGE_JPEG);
			}
		};

		headers.setAccept(list);
		return headers;
	}

	public void setAuthentication(final HttpAuthentication authentication) {
		// This changes the shared headers, so the credentials apply to every later request made
		// through this singleton.
		mHeaders.setAuthorization(authentication);
	}

	public void setHttpClient(HttpClient httpClient) {
		// This replaces the factory built in createRestTemplate; the configured message converters
		// stay in place.
		mRestTemplate
				.setRequestFactory(new HttpComponentsClientHttpRequestFactory(httpClient));
	}

	// baseUrl
	private String mBaseUrl;

	public String getBaseUrl() {
		return mBaseUrl;
	}

	public void setBaseUrl(final String baseUrl) {
		// Empty input is ignored as well as null, leaving any earlier base URL in place.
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
		// Paths must start with '/'; the check runs only when assertions are enabled.
		assert uri.charAt(0) == '/';
		return mBaseUrl + uri;
	}

	public ImageData get(final String url, long lastModified) throws HttpException {
		// No URL variables and no ETag are passed, so only If-Modified-Since is added to the
		// request.
		return get(url, EMPTY_VAR_MAP, lastModified, null);
	}

	public ImageData get(final String url, Map<String, Object> urlVariables,
			long lastModified, String etag) throws HttpException {
		return httpInvoke(url, HttpMethod.GET, urlVariables, lastModified, etag, null);
	}

	private ImageData httpInvoke(final String url, final HttpMethod method,
			final Map<String, Object> urlVariables, long lastModified, String etag, Object param)
			throws HttpException {
		ImageData result = null;
		// Returns null rather than throwing when no base URL has been set, so callers must handle
		// a null result.
		if (StringUtils.isEmpty(getBaseUrl())) {
			Log.w(TAGLOG, String.format("HTTP %s %s skipped - missing base URL", method, url));
		} else {
			// set date and etag on this request's own copy of the headers
			final HttpHeaders headers = new HttpHeaders();
			headers.putAll(mHeaders);
			headers.setIfModifiedSince(lastModified);
			if(etag != null){
				headers.setIfNoneMatch(etag);
			}

			final String target = decorate(url);
			final HttpEntity<Object> entity = new HttpEntity<Object>(param, headers);

			// The URI template is expanded here only for logging; exchange expands the same
			// template with the same variables itself.
			Log.d(TAGLOG,
					String.format("HTTP %s %s", method, new UriTemplate(target)
							.expand(urlVariables)));
			try {
				final ResponseEntity<byte[]> response = mRestTemplate.exchange(target,
						method, entity, byte[].class, urlVariables);
				Log.v(TAGLOG, String.format("HTTP %s", response.getStatusCode()));
				result = new ImageData();
				result.setImage(response.getBody());
				result.setLastModified(response.getHeaders().getLastModified());
				result.setEtag(response.getHeaders().getETag());
				// A 304 reply is not an error status for the template, so it arrives here as a
				// normal response; this flag lets callers tell it apart from a fresh image.
				result.setNotModified(HttpStatus.NOT_MODIFIED.equals(response.getStatusCode()));

			} catch (HttpStatusCodeException e) {
				// This catch must come before the generic one because HttpStatusCodeException is
				// itself an Exception; 4xx and 5xx replies land here with their status and body.
				Log.e(TAGLOG, String.format("Client error %s", e.getMessage()));
				// The status stays 0 when the exception carries no status code.
				int status = 0;
				if (e.getStatusCode() != null) {
					status = e.getStatusCode().value();
				}
				throw new HttpException(status, e.getResponseBodyAsString(), e);
			} catch (Exception e) {
				Log.e(TAGLOG, String.format("Unexpected error %s", e.getMessage()));
				// Any other failure, such as an I/O or conversion error, is wrapped without a
				// status.
				throw new HttpException(e);
			}
		}
		return result;
	}

	/**
	 * Helper class to wrap stream data returned by
	 * {@link ImageRestClient#get(String, long)}
	 */
	public static class ImageData implements Serializable {
		private static final long serialVersionUID = -1537098139999483808L;
		private byte[] image;
		private String etag;
		/**
		 * Filled from the Last-Modified response header, in milliseconds; Spring reports -1 when
		 * that header is absent.
		 */
		private long lastModified;
		private boolean notModified;

		public byte[] getImage() {
			return image;
		}

		public void setImage(byte[] image) {
			this.image = image;
		}

		public long getLastModified() {
			return lastModified;
		}

		public void setLastModified(long lastModified) {
			this.lastModified = lastModified;
		}

		public boolean isNotModified() {
			return notModified;
		}

		public void setNotModified(boolean notModified) {
			this.notModified = notModified;
		}

		public String getEtag() {
			return etag;
		}

		public void setEtag(String etag) {
			this.etag = etag;
		}

	}
}
