package de.cyvevia.smartphone.android.mdr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import de.cyvevia.framework.core.R;

/**
 * README's start command: starts the backend stand-in, then the app's launcher under Robolectric with the
 * mock endpoint on, waits for the main screen, prints what it shows and writes target/screen.png.
 * Not a test (surefire skips the name); run by `mvn -q test -Pstart -DskipTests`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer server = AppRun.startBackend();
        try {
            Intent next = AppRun.launch(null);
            if (next == null) {
                throw new AssertionError("the launcher opened no screen");
            }
            Activity main = AppRun.start(next).get();
            AppRun.waitUntil(() -> false, 1500);
            AppRun.tap(main.getWindow().getDecorView(), main.getString(R.string.menu_title));
            Bitmap bitmap = AppRun.draw(main);
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + main.getClass().getSimpleName());
            for (String text : AppRun.screenTexts(main)) {
                System.out.println("  " + text);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }
}
