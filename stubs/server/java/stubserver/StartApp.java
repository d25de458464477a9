package stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The start command's runner ({@code mvn test -Dtest=StartApp}; the name keeps Surefire from running
 * it by default). Starts the server stand-in and points the app at it, runs the app as Robolectric
 * runs it from the manifest (its Application, then the MAIN/LAUNCHER activity, with the requested
 * runtime permissions granted), lets the main looper and clock run while following every activity
 * the app starts, then prints the activity it lands on and the texts its visible views show, and
 * writes target/start-screen.png when native graphics can draw the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the Application is created, so no request of the app can miss the setting.
        server = StubServer.startForApp();
        System.out.println("StartApp: server stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty(StubServer.SERVER_PROPERTY) == null) {
            startServer();
        }
        AppDriver driver = new AppDriver();
        Activity landed = driver.launch();
        if (landed == null) {
            System.out.println("StartApp: no activity could be started");
            return;
        }
        System.out.println("StartApp: landed on " + landed.getClass().getName());
        System.out.println("StartApp: texts on screen:");
        print(AppDriver.texts(landed.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("StartApp: dialog texts:");
            print(AppDriver.texts(dialog.getWindow().getDecorView()));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("StartApp: latest toast: " + toast);
        }
        writeScreenshot(landed, new File("target/start-screen.png"));
    }

    private static void print(List<String> texts) {
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /** Draws the window into a bitmap and writes it as PNG; skipped when graphics cannot draw. */
    private static void writeScreenshot(Activity activity, File out) {
        try {
            View root = activity.getWindow().getDecorView();
            int width = root.getWidth();
            int height = root.getHeight();
            if (width <= 0 || height <= 0) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                width = dm.widthPixels;
                height = dm.heightPixels;
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = out.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new IllegalStateException("Bitmap.compress returned false");
                }
            }
            System.out.println("StartApp: screen written to " + out.getPath() + " (" + width + "x" + height + ")");
        } catch (Throwable t) {
            System.out.println("StartApp: no screenshot (" + t + ")");
        }
    }
}
