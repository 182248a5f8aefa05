package pl.fenridor.android;

public final class BuildConfig {

    //flag determining if current build is debug
    public static final boolean DEBUG = false;

}
