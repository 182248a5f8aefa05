/*
 * Serves stored image data through a process-wide in-memory map backed by the files that
 * ImageStore writes. Saves put each changed download into the map and onto disk. Reads look in the
 * map first and fall back to the file, and the public getters turn the result into a last-modified
 * time, an ETag or a decoded Bitmap. The same enum constant and arguments must be used when saving
 * and reading, because both sides build their key with Images.getIdentifier.
 */
package pl.fenridor.android.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalnovex.android.commons.rest.ImageRestClient.ImageData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageService {

    private static final String TAGLOG = ImageService.class.getName();
    /**
     * Keyed by the formatted identifier, which is also the file name used by ImageStore.
     */
    private static final Map<String, ImageData> IMAGE_DATA_CACHE = new ConcurrentHashMap<String, ImageData>();

    public static long getLastModified(Context context, Images type, String... args) {
        String id = type.getIdentifier(args);
        ImageData imageData = getImageData(context, id);
        // 0 stands for no stored image, and OrderDataUtils treats it as missing.
        return imageData != null ? imageData.getLastModified() : 0L;
    }

    public static String getEtag(Context context, Images type, String... args) {
        String id = type.getIdentifier(args);
        ImageData imageData = getImageData(context, id);
        return imageData != null ? imageData.getEtag() : null;
    }

    public static Bitmap getBitmap(Context context, Images type, String... args) {
        String id = type.getIdentifier(args);
        ImageData imageData = getImageData(context, id);
        Bitmap result = null;
        if (imageData != null) {
            byte[] image = imageData.getImage();
            if (image != null) {
                // The bytes are decoded again on every call; the result is null when nothing is
                // stored or the stored entry has no bytes.
                result = BitmapFactory.decodeByteArray(image, 0, image.length);
            }
        }
        return result;
    }

    public static void saveImageData(Context context, ImageData imageData, String identifier) {
        // A not-modified reply carries no new image, so the copy already in the map and on disk is
        // kept.
        if (imageData.isNotModified()) {
            Log.i(TAGLOG, String.format("Image for %s was not modified", identifier));
        } else {
            IMAGE_DATA_CACHE.put(identifier, imageData);
            ImageStore.writeImage(context, imageData, identifier);
        }
    }

    public static void cleanAllImages(Context context) {
        ImageStore.cleanAllImages(context);
        IMAGE_DATA_CACHE.clear();
    }

    private static ImageData getImageData(Context context, String id) {
        ImageData imageData = IMAGE_DATA_CACHE.get(id);
        if (imageData == null) {
            // A value read from disk is not put into the map, so each lookup for that id reads the
            // file again until the image is saved.
            imageData = ImageStore.readImage(context, id);
        }
        return imageData;
    }

    private ImageService() {
    }

}
