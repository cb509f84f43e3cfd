/*
 * Launches MainActivity under Robolectric on a 360x640dp xhdpi screen with native graphics. It
 * draws the window's decor view into a bitmap, saves that as a PNG and prints where the file went.
 */
package com.zennezo.developer.renteasy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennezo.developer.renteasy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host here, Robolectric: the launcher activity, resumed, and writes a
 * picture of its window to target/main-activity.png. Run it with mvn -B test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, such as layout, so the decor view has its final
        // size before it is measured below.
        shadowOf(getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The bitmap is one pixel per device pixel, so at xhdpi a window filling 360x640dp is
        // 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File picture = new File("target/main-activity.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + picture.getAbsolutePath());
    }
}
