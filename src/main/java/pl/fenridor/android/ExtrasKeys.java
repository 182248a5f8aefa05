package pl.fenridor.android;

/**
 * Enumeration of String keys for intent extras.
 */
public enum ExtrasKeys {

    LOAD_ORDER_DATA,
    SHOW_SITE;

    /**
     * The key is the constant's name, so renaming a constant changes its key.
     */
    public String key() {
        return name();
    }

}
