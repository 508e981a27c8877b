/*
 * Runs the app once as a command: it starts the stub server on the port given by vigoseed.port
 * (default 8080), points the app at it through vigoseed.server, and follows screen after screen
 * while the current one finishes and has started another. saveSettings and DeviceApp.onCreate form
 * a round trip. Each SharedPreferences file becomes a Properties file under DEVICE whose values
 * are written as a type letter, a colon and the text. On the next start they are read back before
 * the application's own onCreate runs. Both sides must use the same letters: b, i, l, f, and s or
 * anything else for strings.
 */
package com.bx.vigoseed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.vigoseed.mvp.ui.activity.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/**
 * The start command (README): starts the replacement server on 127.0.0.1, launches MainActivity under Robolectric,
 * follows the screens it opens, prints the texts of the screen that stays and saves it as target/start.png.
 * Robolectric stands for the device; the app's settings are kept in target/device/ between starts.
 * Not part of the test run (surefire excludes it); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.DeviceApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The path is relative to the working directory the command is run from.
     */
    static final File DEVICE = new File("target/device");

    /** The app as installed on this device: its settings are loaded from target/device before it starts. */
    public static class DeviceApp extends VigoSeedApplication {
        @Override
        public void onCreate() {
            // listFiles gives null when the folder does not exist yet, so a first start loads
            // nothing.
            File[] files = DEVICE.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                Properties saved = new Properties();
                try (FileInputStream in = new FileInputStream(files[i])) {
                    saved.load(in);
                } catch (Exception e) {
                    // A file that cannot be read stops the start instead of running with some
                    // settings missing.
                    throw new IllegalStateException(e);
                }
                // Each file name is used as the preference name, because saveSettings wrote the
                // files without the .xml ending.
                SharedPreferences.Editor editor = getSharedPreferences(files[i].getName(), MODE_PRIVATE).edit();
                for (String key : saved.stringPropertyNames()) {
                    String value = saved.getProperty(key);
                    // Skips the type letter and the colon: for example, b:true leaves true.
                    String data = value.substring(2);
                    switch (value.charAt(0)) {
                        case 'b': editor.putBoolean(key, Boolean.parseBoolean(data)); break;
                        case 'i': editor.putInt(key, Integer.parseInt(data)); break;
                        case 'l': editor.putLong(key, Long.parseLong(data)); break;
                        case 'f': editor.putFloat(key, Float.parseFloat(data)); break;
                        // s, and any letter not listed, is loaded as a string.
                        default: editor.putString(key, data);
                    }
                }
                // commit writes synchronously, so the settings are in place before super.onCreate
                // starts the app.
                editor.commit();
            }
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        // the device's media decoder: every file that the video player opens plays for 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 10));
        // The port comes from the vigoseed.port system property, falling back to 8080.
        StubServer server = StubServer.start(Integer.getInteger("vigoseed.port", 8080));
        // This is set before any activity is built, so the app's first requests already go to the
        // stub server.
        System.setProperty("vigoseed.server", "http://127.0.0.1:" + server.port());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(activity);
            Intent next;
            // The chain is followed only while the current screen is finishing;
            // getNextStartedActivity removes each intent as it is read.
            while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                // The next screen is built with the started intent, so its extras reach it as they
                // would on a device.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                idle(activity);
            }
            System.out.println("screen: " + activity.getClass().getSimpleName());
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The picture takes the size of the laid-out decor view and is drawn with native
            // graphics, as the class annotation selects.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + new File("target/start.png").getAbsolutePath());
            // Settings are saved only after a screen has stayed, so whatever that run wrote is
            // kept for the next start.
            saveSettings(activity);
        } finally {
            // The server is stopped even when a screen fails to start or the picture cannot be
            // written.
            server.stop();
        }
    }

    static void idle(Activity activity) throws InterruptedException {
        // Fifty rounds of idling with 20 ms pauses (about 1 s) give background network answers
        // time to post back to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void saveSettings(Context context) throws Exception {
        DEVICE.mkdirs();
        // The app's preference files live as XML under shared_prefs in its data directory; list
        // gives null when there are none.
        String[] names = new File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        for (int i = 0; names != null && i < names.length; i++) {
            // Removes only a trailing .xml, so the name matches what getSharedPreferences expects.
            String name = names[i].replaceAll("\\.xml$", "");
            Properties saved = new Properties();
            for (Map.Entry<String, ?> entry : context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
                Object value = entry.getValue();
                // The letter records the stored type, so onCreate can call the matching put
                // method; every other type gets s.
                char type = value instanceof Boolean ? 'b' : value instanceof Integer ? 'i'
                        : value instanceof Long ? 'l' : value instanceof Float ? 'f' : 's';
                // An int of 42 under key k is stored as k=i:42.
                saved.setProperty(entry.getKey(), type + ":" + value);
            }
            try (FileOutputStream out = new FileOutputStream(new File(DEVICE, name))) {
                saved.store(out, null);
            }
        }
    }
}
