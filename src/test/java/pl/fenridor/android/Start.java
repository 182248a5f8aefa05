package pl.fenridor.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the stand-in server on stubs/data, then the app as Android starts it, Application first
 * and then the MAIN/LAUNCHER activity, pointed at the stand-in through its DEVEL_BASE_URL setting.
 * It prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public final AppDriver driver = new AppDriver(new File("stubs/data"));

    @Test
    public void start() {
        Activity launcher = driver.start();

        System.out.println("VTS stand-in server: " + driver.server.getBaseUrl());
        System.out.println(launcher.getClass().getName() + " shows:");
        print(launcher.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. A TextView prints its text, or its hint in brackets when
     * the text is empty, and prints nothing when both are empty.
     */
    private static void print(View view) {
        // An invisible or gone group hides all its children, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
