package pl.fenridor.android;

/**
 * Enumeration for String keys security version of SharedPreferences.
 */
public enum SharedPreferencesKeys {

    DEVEL_BASE_URL,
    MAGIC_NUMBER,
    ORDER_DATA,
    ROUTE_MAP_INFO;

    public String key() {
        return name();
    }

    /**
     * This overloads rather than overrides Object.equals. A null key gives false.
     */
    public boolean equals(String key) {
        return name().equals(key);
    }

}
