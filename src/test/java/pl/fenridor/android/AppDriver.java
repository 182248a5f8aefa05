package pl.fenridor.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pl.fenridor.android.images.ImageService;
import pl.fenridor.stub.VtsServer;

/**
 * A test rule that drives the app as Android does, against the stand-in server on a copy of stubs/data: starts the launcher activity,
 * logs in, and follows each started intent to the activity that the manifest resolves it to.
 */
public final class AppDriver extends ExternalResource {

    public static final String MAGIC_NUMBER = "A1B2C3";

    public final VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
    public File data;
    public VtsServer server;

    private final Map<Activity, Activity> parents = new HashMap<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Serves a copy of stubs/data, which the test may change. */
    public AppDriver() {
    }

    /** Serves the given data folder itself. */
    public AppDriver(File data) {
        this.data = data;
    }

    @Override
    protected void before() throws IOException {
        // AsyncTasks run at once on the thread that executes them; their results still go through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a new process: nothing of an earlier test's order stays
        ImageService.cleanAllImages(app);
        VTSApplication.setOrderData(null);
        VTSApplication.setRouteMapInfo(null);
        if (data == null) {
            data = Files.createTempDirectory("vts-data").toFile();
            try (Stream<Path> files = Files.walk(Path.of("stubs/data"))) {
                for (Path source : (Iterable<Path>) files::iterator) {
                    Path target = data.toPath().resolve(Path.of("stubs/data").relativize(source).toString());
                    if (Files.isDirectory(source)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        server = new VtsServer(0, data).start();
    }

    /** Replaces a text in the example order's file, which the server reads at each request. */
    public void editOrder(String target, String replacement) throws IOException {
        Path order = new File(data, "orders/" + MAGIC_NUMBER + ".json").toPath();
        Files.writeString(order, Files.readString(order).replace(target, replacement));
    }

    /** Points the app at the stand-in through its own setting, and starts the launcher activity. */
    public Activity start() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SharedPreferencesKeys.DEVEL_BASE_URL.key(), server.getBaseUrl()).commit();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app, types the magic number in the login screen and taps its button. */
    public Activity submit(String magicNumber) {
        Activity login = start();
        ((EditText) login.findViewById(R.id.magic_number)).setText(magicNumber);
        login.findViewById(R.id.button).performClick();
        idle(1000);
        return login;
    }

    /** Logs in with the magic number and follows the app through loading to the menu. */
    public Activity logIn() {
        Activity loading = next(submit(MAGIC_NUMBER));
        idle(1000);
        return next(loading);
    }

    /** Opens the screen of a menu item. */
    public Activity open(Activity menu, int itemId) {
        menu.findViewById(itemId).performClick();
        idle(2000);
        Activity screen = next(menu);
        idle(1000);
        return screen;
    }

    public Activity launch(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle(0);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves a launched activity through its lifecycle, as leaving and coming back to it does. */
    public ActivityController<?> controller(Activity activity) {
        return controllers.get(activity);
    }

    /** Starts the activity that the given one started last. */
    public Activity next(Activity from) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(from + " started no activity", started);
        shadowOf(from).getNextStartedActivity(); // the same start, as the other list of started activities holds it
        Activity activity = launch(started.intent);
        parents.put(activity, from);
        requestCodes.put(activity, started.requestCode);
        return activity;
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    public Activity returnResult(Activity finished) {
        Activity parent = parents.get(finished);
        shadowOf(parent).callOnActivityResult(requestCodes.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        return parent;
    }

    /** Runs the main looper for the given time, animations included. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        stop();
    }
}
