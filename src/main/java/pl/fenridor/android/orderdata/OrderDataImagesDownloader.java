/*
 * Downloads every image an order needs and saves each one through ImageService. downloadImages
 * first builds a queue from the order data. For each item it calls the matching ImageClient
 * method, passing the stored copy's last-modified time and ETag so the server can answer
 * not-modified. It then notifies the registered listeners and saves the result. The first
 * HttpException stops the loop and makes the call return false, and images saved before that stay
 * saved.
 */
package pl.fenridor.android.orderdata;

import android.content.Context;
import android.util.Log;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.rest.ImageRestClient.ImageData;
import com.zalnovex.toyota.common.dto.OrderData;
import com.zalnovex.toyota.common.dto.PacketData;
import com.zalnovex.toyota.common.dto.SiteData;
import com.zalnovex.toyota.common.dto.TOCData;

import java.util.ArrayList;
import java.util.List;

import pl.fenridor.android.client.ImageClient;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;
import pl.fenridor.android.util.DisplayHelper;

public class OrderDataImagesDownloader {

    private static final String TAGLOG = OrderDataImagesDownloader.class.getName();

    public interface ImagesDownloaderListener {
        void onImageDownloaded();
    }

    private Context context;
    /**
     * Each listener is called once per completed download, before the image is saved, including
     * not-modified replies.
     */
    private List<ImagesDownloaderListener> listeners = new ArrayList<ImagesDownloaderListener>();

    public OrderDataImagesDownloader(Context context) {
        this.context = context;
    }

    public void registerListener(ImagesDownloaderListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ImagesDownloaderListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns true only when every queued item was fetched without an HttpException.
     */
    public boolean downloadImages(OrderData orderData) {
        List<DownloadItem> downloadQueue = getDownloadQueue(orderData);

        boolean result = true;
        for (DownloadItem downloadItem : downloadQueue) {
            try {
                ImageData imageData = downloadImage(downloadItem);
                for (ImagesDownloaderListener listener : listeners) {
                    listener.onImageDownloaded();
                }

                // Built from the same constant and arguments as the lookups in downloadImage, so
                // the save replaces the entry that those lookups read.
                String identifier = downloadItem.imageType.getIdentifier(downloadItem.args);
                ImageService.saveImageData(context, imageData, identifier);
            } catch (HttpException e) {
                Log.e(TAGLOG, "", e);
                result = false;
                // The remaining items are skipped; OrderDataLoaderService schedules a retry when
                // this method returns false.
                break;
            }
        }

        return result;
    }

    private ImageData downloadImage(DownloadItem downloadItem) throws HttpException {
        ImageData result = null;

        // For an image that was never stored, these are 0 and null.
        long lastModified = ImageService.getLastModified(context, downloadItem.imageType, downloadItem.args);
        String etag = ImageService.getEtag(context, downloadItem.imageType, downloadItem.args);

        switch (downloadItem.imageType) {
            case TOC_OUTLINE:
                result = ImageClient.getBodyOutline(DisplayHelper.getSpec(context), lastModified, etag);
                break;

            case STATUS_SITE_PHOTO:
                // Site items carry the site code in args[0] and the photo number in args[1].
                result = ImageClient.getSiteImage(DisplayHelper.getSpec(context, "PHOTO"), downloadItem.args[0], downloadItem.args[1], lastModified, etag);
                break;

            case STATUS_SITE_THUMBNAIL:
                result = ImageClient.getSiteImage(DisplayHelper.getSpec(context, "THUMBNAIL"), downloadItem.args[0], downloadItem.args[1], lastModified, etag);
                break;

            case ROUTE_MAP:
                result = ImageClient.getRouteMap(DisplayHelper.getSpec(context), lastModified, etag);
                break;

            case PACKETS_PHOTO:
                result = ImageClient.getPacketPhoto(DisplayHelper.getSpec(context), downloadItem.args[0], lastModified, etag);
                break;

            default:
                Log.e(TAGLOG, String.format("Unhandled image type '%s'", downloadItem.imageType));
        }

        return result;
    }

    /**
     * Items are queued in this order: the outline; then, for each site, its thumbnail and photos 1
     * to getImagesNumber(); then the route map; then every packet image. Example: two sites with 3
     * and 0 photos and one packet with 2 images give 1 + 4 + 1 + 1 + 2 = 9 items.
     */
    private List<DownloadItem> getDownloadQueue(OrderData orderData) {
        List<DownloadItem> downloadQueue = new ArrayList<OrderDataImagesDownloader.DownloadItem>();

        TOCData toc = orderData.getToc();
        // The arguments fill TOC_OUTLINE's three placeholders in model, body code, generation code
        // order, which isOutlineUpdateNecessary also uses.
        downloadQueue.add(new DownloadItem(Images.TOC_OUTLINE, toc.getModel(),
                toc.getBodyCode(), toc.getGenerationCode()));

        for (SiteData site : orderData.getStatus().getSites()) {
            String siteId = site.getSiteCode();
            // The thumbnail is always stored under number "1".
            downloadQueue.add(new DownloadItem(Images.STATUS_SITE_THUMBNAIL, siteId, "1"));
            for (int i = 1; i <= site.getImagesNumber(); i++) {
                downloadQueue.add(new DownloadItem(Images.STATUS_SITE_PHOTO, siteId, String.valueOf(i)));
            }
        }

        // The route map is queued even when the order has no sites; with no arguments its
        // identifier is the fixed pattern.
        downloadQueue.add(new DownloadItem(Images.ROUTE_MAP));

        for (PacketData packet : orderData.getPackets()) {
            for (String imageId : packet.getImages()) {
                downloadQueue.add(new DownloadItem(Images.PACKETS_PHOTO, imageId));
            }
        }

        return downloadQueue;
    }

    /**
     * One queued download: the image kind plus the format arguments, which both select the server
     * request and build the storage identifier.
     */
    private static class DownloadItem {

        Images imageType;
        String[] args;

        DownloadItem(Images imageType, String... args) {
            this.imageType = imageType;
            this.args = args;
        }
    }

}
