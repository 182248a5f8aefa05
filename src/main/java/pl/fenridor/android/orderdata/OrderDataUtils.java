/*
 * Decides whether order data needs a refresh: it does when no order data is held or when any image
 * the order refers to has no stored copy. Each check asks ImageService for the stored
 * last-modified time, using the same constants and arguments as the downloader, and treats 0 as
 * missing. Only presence is checked, not freshness, and the first missing item ends the search.
 */
package pl.fenridor.android.orderdata;

import android.content.Context;
import android.util.Log;

import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.PacketData;
import com.zalnovex.toyota.common.dto.SiteData;
import com.zalnovex.toyota.common.dto.SiteType;
import com.zalnovex.toyota.common.dto.TOCData;

import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;

public final class OrderDataUtils {

    private static final String TAGLOG = OrderDataUtils.class.getName();

    public static boolean isUpdateNecessary(Context context, OrderData orderData) {
        // The null check comes first, so the short-circuit keeps the later checks from
        // dereferencing a null order.
        if (isOrderDataUpdateNecessary(orderData) ||
                isOutlineUpdateNecessary(context, orderData) ||
                isSiteUpdateNecessary(context, orderData) ||
                isPacketUpdateNecessary(context, orderData)) {
            return true;
        }
        Log.i(TAGLOG, "Update is not necessary");
        return false;
    }

    private static boolean isOrderDataUpdateNecessary(OrderData orderData) {
        if (orderData == null) {
            Log.i(TAGLOG, "No order data, update necessary");
            return true;
        }
        return false;
    }

    private static boolean isOutlineUpdateNecessary(Context context, OrderData orderData) {
        TOCData toc = orderData.getToc();
        long lastModified = ImageService.getLastModified(context, Images.TOC_OUTLINE, toc.getModel(), toc.getBodyCode(), toc.getGenerationCode());
        // A stored entry whose last-modified time is itself 0 also counts as missing.
        if (lastModified == 0L) {
            Log.i(TAGLOG, "No image for body outline found, update necessary");
            return true;
        }
        return false;
    }

    private static boolean isSiteUpdateNecessary(Context context, OrderData orderData) {
        for (SiteData site : orderData.getStatus().getSites()) {
            String siteId = site.getSiteCode();
            // Number "1" matches the key under which the downloader stores the thumbnail.
            long lastModified = ImageService.getLastModified(context, Images.STATUS_SITE_THUMBNAIL, siteId, "1");
            if (lastModified == 0L) {
                Log.i(TAGLOG, String.format("No image for site thumbnail %s found, update necessary", siteId));
                return true;
            }

            int imagesNumber = site.getImagesNumber();
            // Photos are numbered from 1 to getImagesNumber() inclusive; a count of zero checks
            // none.
            for (int i = 1; i <= imagesNumber; i++) {
                lastModified = ImageService.getLastModified(context, Images.STATUS_SITE_PHOTO, siteId, String.valueOf(i));
                if (lastModified == 0L) {
                    Log.i(TAGLOG, String.format("No image for site photo %s number %s found, update necessary",
                            siteId, i));
                    return true;
                }
            }

            // nie mamy map virtual
            if (!SiteType.virtual.equals(site.getSiteType())) {
                // ROUTE_MAP's pattern has no placeholder, so siteId is ignored and every
                // non-virtual site checks the same route map entry.
                lastModified = ImageService.getLastModified(context, Images.ROUTE_MAP, siteId);
                if (lastModified == 0L) {
                    Log.i(TAGLOG, String.format("No image for route map %s found, update necessary", siteId));
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isPacketUpdateNecessary(Context context, OrderData orderData) {
        // Example: packets with images {a, b} and {c} are checked in the order a, b, c, and the
        // first one without stored data returns true.
        for (PacketData packet : orderData.getPackets()) {
            for (String imageId : packet.getImages()) {
                long lastModified = ImageService.getLastModified(context, Images.PACKETS_PHOTO, imageId);
                if (lastModified == 0L) {
                    Log.i(TAGLOG, String.format("No image for package photo %s found, update necessary", imageId));
                    return true;
                }
            }
        }
        return false;
    }

    private OrderDataUtils() {
    }

}
