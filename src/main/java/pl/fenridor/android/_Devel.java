package pl.fenridor.android;

/**
 * Class defining development server url for application.
 */
public final class _Devel {

    private static final boolean ENABLED = true;

    public static final String SERVER_URL = null;

    /**
     * Decides whether onCreate points both clients at SERVER_URL.
     */
    public static boolean isDevelEnabled() {
        return false;
    }

    private _Devel() { }

}
