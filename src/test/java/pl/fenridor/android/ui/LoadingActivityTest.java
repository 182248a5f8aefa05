/*
 * Tests the loading screen that sits between login and menu. It covers a full download of order,
 * route map and images, and a failed download retried by a tap once a server is back on the same
 * port. It also covers going straight to the menu when the intent asks for no load, and loading
 * again after the screen is left mid-load. The last test checks the density spec used for image
 * requests.
 */
package pl.fenridor.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalnovex.toyota.common.dto.OrderData;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pl.fenridor.android.AppDriver;
import pl.fenridor.android.ExtrasKeys;
import pl.fenridor.android.Intents;
import pl.fenridor.android.R;
import pl.fenridor.android.VTSApplication;
import pl.fenridor.android.images.ImageService;
import pl.fenridor.android.images.Images;
import pl.fenridor.android.orderdata.OrderDataUtils;
import pl.fenridor.android.util.DisplayHelper;
import pl.fenridor.stub.VtsServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Rule
    public final AppDriver driver = new AppDriver();

    @Test
    public void downloadsTheOrderAndEveryImageThenOpensTheMenu() {
        Activity menu = driver.logIn();

        assertTrue(menu instanceof MenuActivity);
        OrderData order = VTSApplication.getOrderData();
        assertEquals("Corolla", order.getToc().getModel());
        assertEquals(4, VTSApplication.getRouteMapInfo().getSites().size());
        // After a full load, the stored order must not call for another update, and the route map
        // image must be decoded 230 pixels wide.
        assertFalse(OrderDataUtils.isUpdateNecessary(driver.app, order));
        assertEquals(230, ImageService.getBitmap(driver.app, Images.ROUTE_MAP).getWidth());
    }

    @Test
    public void failedDownloadSaysSoAndATapTriesAgain() throws Exception {
        Activity login = driver.submit(AppDriver.MAGIC_NUMBER);
        // Stopping the server right after the submit makes the loading screen's download fail.
        driver.stop();

        Activity loading = driver.next(login);
        AppDriver.idle(1000);
        assertEquals(loading.getString(R.string.loading_failed), LoginActivityTest.notification(loading));

        // A new server on the old port with the same data directory serves the address the app
        // already uses; finally stops it even if an assert fails.
        VtsServer again = new VtsServer(URI.create(driver.server.getBaseUrl()).getPort(), driver.data).start();
        try {
            loading.findViewById(R.id.layout).performClick();
            AppDriver.idle(1000);
            assertTrue(driver.next(loading) instanceof MenuActivity);
        } finally {
            again.stop();
        }
    }

    @Test
    public void completeStoredDataGoesStraightToTheMenu() {
        driver.logIn();
        int requests = driver.server.getRequestCount();

        // LOAD_ORDER_DATA false asks the screen to use what the login already stored; the
        // unchanged request count shows that no call went out.
        Intent intent = Intents.ACTIVITY_LOADING.intent().putExtra(ExtrasKeys.LOAD_ORDER_DATA.key(), false);
        Activity loading = driver.launch(intent);

        assertTrue(driver.next(loading) instanceof MenuActivity);
        assertEquals(requests, driver.server.getRequestCount());
        assertNotNull(VTSApplication.getOrderData());
    }

    @Test
    public void leavingWhileLoadingLoadsAgainOnReturn() {
        Activity login = driver.submit(AppDriver.MAGIC_NUMBER);
        List<Runnable> queued = new ArrayList<>();
        // Async tasks are queued instead of run, so the pause and resume happen while the load is
        // still pending; the queue is then run directly.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);

        Activity loading = driver.next(login);
        driver.controller(loading).pause().resume();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        queued.forEach(Runnable::run);
        AppDriver.idle(1000);

        assertTrue(driver.next(loading) instanceof MenuActivity);
    }

    @Test
    public void aDensityWithoutImagesOfItsOwnAsksForTheNextLargerOnes() {
        // the test device is mdpi
        assertEquals("ANDROID-HDPI", DisplayHelper.getSpec(driver.app));
        // The same next-larger density is asked for when a PHOTO qualifier is inserted into the
        // spec.
        assertEquals("ANDROID-PHOTO-HDPI", DisplayHelper.getSpec(driver.app, "PHOTO"));
    }
}
