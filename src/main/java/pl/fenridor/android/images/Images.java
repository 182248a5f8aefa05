/*
 * Names each kind of cached image with a format pattern that becomes its storage key and file
 * name.
 */
package pl.fenridor.android.images;

import java.util.regex.Pattern;

public enum Images {
    TOC_OUTLINE("outline#%s#%s#%s"),
    STATUS_SITE_THUMBNAIL("site#thumbnail#%s#%s"),
    STATUS_SITE_PHOTO("site#photo#%s#%s"),
    ROUTE_MAP("currentmap"),
    PACKETS_PHOTO("packet#%s")
    ;

    private String identifier;

    Images(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier(String... args) {
        String processed = String.format(identifier, (Object[]) args);
        // Example: PACKETS_PHOTO with "a/b" gives "packet#a_b". Extra arguments are ignored, so
        // ROUTE_MAP is always "currentmap"; too few arguments throw
        // MissingFormatArgumentException.
        return BAD_CHARS.matcher(processed).replaceAll(BAD_CHARS_REPLACEMENT);
    }

    private static final String BAD_CHARS_REPLACEMENT = "_";
    private static final Pattern BAD_CHARS = Pattern.compile("[\\/]");

}
