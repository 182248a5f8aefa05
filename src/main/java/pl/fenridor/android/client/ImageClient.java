/*
 * Fetches images (a body outline, the current route map, site images and packet photos) through
 * the shared image REST client. Each method fills a small map whose keys match the placeholders in
 * its path template, then passes the caller's modification time and ETag on unchanged to
 * ImageRestClient.get.
 */
package pl.fenridor.android.client;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.rest.ImageRestClient;

import java.util.HashMap;
import java.util.Map;

public final class ImageClient {

    public static ImageRestClient.ImageData getBodyOutline(String spec, long modification, String etag) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(1);
        args.put("spec", spec);
        // The spec goes in as a query parameter.
        return ImageRestClient.INSTANCE.get("/order/toc/body?spec={spec}", args, modification, etag);
    }

    public static ImageRestClient.ImageData getRouteMap(String spec, long modification, String etag) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(2);
        args.put("spec", spec);
        // The map is sized for two entries but holds only spec.
        return ImageRestClient.INSTANCE.get("/order/status/currentmap?spec={spec}", args, modification, etag);
    }

    public static ImageRestClient.ImageData getSiteImage(String spec, String siteCode, String number, long modification,
            String etag) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(3);
        args.put("siteCode", siteCode);
        args.put("spec", spec);
        args.put("number", number);
        // For example, siteCode "A" and number "2" fill the path as /order/status/site/A/2 with
        // spec as the query.
        return ImageRestClient.INSTANCE.get("/order/status/site/{siteCode}/{number}?spec={spec}", args, modification, etag);
    }

    public static ImageRestClient.ImageData getPacketPhoto(String spec, String fileName, long modification, String etag) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(2);
        // The key fn matches the {fn} placeholder, so fileName becomes the first path segment and
        // spec the second.
        args.put("fn", fileName);
        args.put("spec", spec);
        return ImageRestClient.INSTANCE.get("/packages/image/{fn}/{spec}", args, modification, etag);
    }

    private ImageClient() { }

}
