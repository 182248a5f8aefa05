/*
 * Persists ImageData objects with Java serialization, one file per identifier, in the app's
 * private files directory. Reads and writes log I/O failures instead of throwing them. A failed or
 * absent read therefore yields null, which ImageService treats as no stored image.
 */
package pl.fenridor.android.images;

import android.content.Context;
import android.util.Log;

import com.zalnovex.android.commons.rest.ImageRestClient.ImageData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.io.IOUtils;

public final class ImageStore {

    private static final String TAGLOG = ImageStore.class.getName();

    public static void writeImage(Context context, ImageData imageData, String fileName) {
        ObjectOutputStream out = null;
        try {
            // MODE_PRIVATE overwrites any existing file of the same name; the name must contain no
            // path separator, and Images.getIdentifier replaces '/' for this reason.
            out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            out.writeObject(imageData);
        } catch (IOException e) {
            Log.e(TAGLOG, String.format("Could not write ImageData to file %s", fileName), e);
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    public static ImageData readImage(Context context, String fileName) {
        ImageData result = null;
        File imagefile = new File(context.getFilesDir(), fileName);
        // Checking first keeps an image that was never saved from being logged as a read error.
        if (imagefile.exists()) {
            FileInputStream file = null;
            ObjectInputStream in = null;
            try {
                file = context.openFileInput(fileName);
                in = new ObjectInputStream(file);
                // An unreadable stream or a missing class is logged, and the result stays null.
                result = (ImageData) in.readObject();
            } catch (IOException e) {
                Log.e(TAGLOG, String.format("Could not read ImageData from file '%s'", fileName), e);
            } catch (ClassNotFoundException e) {
                Log.e(TAGLOG, String.format("Could not read ImageData from file '%s'", fileName), e);
            } finally {
                // Both streams are closed, because the ObjectInputStream constructor can fail
                // before it wraps the file stream.
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(file);
            }
        }
        return result;
    }

    public static void cleanAllImages(Context context) {
        // Deletes every file directly in the files directory, not only images, and ignores the
        // result of each delete.
        File[] existingFiles = context.getFilesDir().listFiles();
        for (File file : existingFiles) {
            file.delete();
        }
    }

    private ImageStore() {
    }

}
