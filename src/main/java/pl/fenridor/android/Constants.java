package pl.fenridor.android;

/**
 * Class with application's commonly used constants
 */
public final class Constants {

    //server url for release build
    public static final String URL_BASE = "https://fenridor.pl";

    //url for mobile REST api
    public static final String URL_REST_API = "/vts/rest";

    //flag determining if build is the development flavor
    public static final boolean FLAVOR_DEVEL = false;

    //number of milliseconds for http timeout
    public static final int HTTP_TIMEOUT = 30000;

    //server http port
    public static final int HTTP_PORT = 80;

    //allowed https port
    public static final int HTTPS_PORT = 443;

    //hour used in scheduler's repetitive task
    public static final int SCHEDULER_HOUR = 8;

    //private constructor
    private Constants() { }

}
