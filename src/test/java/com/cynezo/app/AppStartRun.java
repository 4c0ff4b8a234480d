package com.cynezo.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cynezo.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): launches the launcher activity with the backend stand-in running on the data file
 * given as -Dstart.data, lets the splash run out, prints the screen it lands on and saves a PNG of it as
 * target/start-screen.png. Not one of the tests: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(new File(System.getProperty("start.data", "stubs/server/example-data.json")));
        try {
            AppTestBase.pointAppAt(server);
            Activity splash = Robolectric.buildActivity(AppStart.class).setup().get();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Activity screen = AppTestBase.follow(splash);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppTestBase.settle();
            System.out.println("Landed on: " + screen.getClass().getName());

            View root = screen.getWindow().getDecorView();
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
