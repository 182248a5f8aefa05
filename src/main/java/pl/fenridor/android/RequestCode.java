/*
 * Request codes for starting activities for a result.
 */
package pl.fenridor.android;

public enum RequestCode {

    ACTIVITY_LOADING, ACTIVITY_MENU;

    public int code() {
        // The code is the declaration position, ACTIVITY_LOADING 0 and ACTIVITY_MENU 1, so
        // reordering constants changes the codes.
        return ordinal();
    }

}
