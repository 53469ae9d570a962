package com.music.downloader.mixtapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ccmixter.CcMixterServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, not one of the tests: runs MainActivity in its host here,
 * Robolectric, against the ccMixter stand-in (data file: -Dccmixter.data, default
 * stubs/ccmixter.tsv), prints what the home screen shows and writes target/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        CcMixterServer.startAsProxy(System.getProperty("ccmixter.data", "stubs/ccmixter.tsv"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 400 && grid.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Genre: " + ((TextView) grid.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
