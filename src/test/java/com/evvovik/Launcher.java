package com.evvovik;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity with the app's
 * Application, then the main looper until the screen after the splash is up. Not part of the test
 * suite; run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvovik");
        final Activity splash = AppTestSupport.launch(start);
        AppTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        System.out.println("Started " + splash.getClass().getSimpleName() + "; now showing " + AppTestSupport.next(splash).getClass().getSimpleName());
    }
}
