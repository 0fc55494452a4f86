package com.selrador.tltv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrador.tltv.util.system.metadata.MetaDataReader;
import com.sun.net.httpserver.HttpServer;
import com.tlmv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (README), not a test: the host's part and no more. It serves a folder
 * (-Dserver, default stubs/server) with a plain file server at the manifest's SERVER_URL, gives the
 * media stand-in (ShadowMediaPlayer) media info for every file served, starts SplashActivity as
 * Android does (created, started, resumed), presses the inputs of -Dkeys one by one and, after the
 * start and after each input, prints what the screen shows and saves target/screens/NN.png.
 * -Drestart starts the app a second time in the same run (the saved settings kept). -Dboot starts it
 * as at boot: BOOT_COMPLETED goes to the manifest's receiver, and the activity it starts runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Map<DataSource, String> media = new HashMap<>();
    private MediaPlayer player;
    private Set<Thread> hostThreads;
    private int screen;
    private int toasts;

    @Test
    public void start() throws Exception {
        Path folder = Path.of(System.getProperty("server", "stubs/server"));
        URI base = URI.create(new MetaDataReader().a(RuntimeEnvironment.getApplication(), "SERVER_URL"));
        HttpServer server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", ex -> {
            Path f = folder.resolve(ex.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
        try (Stream<Path> files = Files.walk(folder)) {
            // Every file served plays as a live stream: no duration, no end. -Dduration=S makes each one
            // S seconds long (on demand); -Dprepare=S makes each take S seconds to start.
            int seconds = Integer.getInteger("duration", -1);
            ShadowMediaPlayer.MediaInfo live = new ShadowMediaPlayer.MediaInfo(seconds < 0 ? -1 : seconds * 1000,
                    Integer.getInteger("prepare", 0) * 1000);
            live.scheduleInfoAtOffset(Integer.MAX_VALUE, MediaPlayer.MEDIA_INFO_UNKNOWN, 0);
            files.filter(Files::isRegularFile).forEach(f -> {
                String url = base.resolve(folder.relativize(f).toString().replace(File.separatorChar, '/')).toString();
                media.put(DataSource.toDataSource(url), url);
            });
            // Any other source is taken but never gets ready: settle() fails it as a device's player does.
            ShadowMediaPlayer.MediaInfo missing = new ShadowMediaPlayer.MediaInfo(-1, -1);
            ShadowMediaPlayer.setMediaInfoProvider(source -> media.containsKey(source) ? live : missing);
        }
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        hostThreads = Thread.getAllStackTraces().keySet();
        String keys = System.getProperty("keys", "");
        try {
            run(keys.isEmpty() ? new String[0] : keys.split(","));
            if (Boolean.getBoolean("restart")) {
                run(new String[0]);
            }
        } finally {
            server.stop(0);
        }
    }

    private void run(String[] inputs) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (Boolean.getBoolean("boot")) {
            Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
            String receiver = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryBroadcastReceivers(boot, 0).get(0).activityInfo.name;
            ((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(RuntimeEnvironment.getApplication(), boot);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("== boot: " + receiver + " started " + intent);
        }
        // A TV has no touch mode: focus moves with the keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        show(controller.get(), "start");
        for (String input : inputs) {
            press(controller.get(), input.trim());
            settle();
            show(controller.get(), input.trim());
        }
        controller.pause().stop().destroy();
    }

    /**
     * One input: a key by its KeyEvent name without KEYCODE_ (DPAD_DOWN, 5, ENTER, BACK...), or
     * WAIT (six seconds pass), or a touch: DOUBLE_TAP, SWIPE_UP, SWIPE_DOWN in the middle of the
     * screen, SEEK_n on the seek bar at n percent of its length. While a dialog shows, keys go to it.
     */
    private void press(Activity activity, String input) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + input);
        View window = activity.getWindow().getDecorView();
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 2f;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input.equals("WAIT")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        } else if (input.equals("DOUBLE_TAP")) {
            touch(activity, 0, x, y, x, y);
            touch(activity, 100, x, y, x, y);
        } else if (input.startsWith("SWIPE_")) {
            touch(activity, 0, x, y, x, input.equals("SWIPE_UP") ? y / 2 : y * 1.5f);
        } else if (input.startsWith("SEEK_")) {
            View bar = activity.findViewById(R.id.seekBar);
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float to = at[0] + bar.getPaddingLeft()
                    + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * Integer.parseInt(input.substring(5)) / 100f;
            touch(activity, 0, to, at[1] + bar.getHeight() / 2f, to, at[1] + bar.getHeight() / 2f);
        } else if (code > 0 && dialog != null && dialog.isShowing()) {
            // As on a TV: a key first puts the focus on the dialog's button, and arrows no view takes
            // move it.
            View root = dialog.getWindow().getDecorView();
            if (root.findFocus() == null) {
                root.requestFocusFromTouch();
                return;
            }
            int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View next = direction == 0 ? null : root.findFocus().focusSearch(direction);
            if (!dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)) && next != null) {
                next.requestFocus();
            }
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else if (code > 0) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        } else {
            throw new IllegalArgumentException("unknown input " + input);
        }
    }

    // One finger down at (x, y), moved to (toX, toY) and lifted, starting at ms after now.
    private static void touch(Activity activity, long ms, float x, float y, float toX, float toY) {
        long t = android.os.SystemClock.uptimeMillis() + ms;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            float f = i / 3f;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 15 * i, actions[i], x + (toX - x) * f, y + (toY - y) * f, 0));
        }
    }

    // Lets the app's own threads finish and the main thread take what they posted (at most 10 s).
    private void settle() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 500 && quiet < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARING
                    && !media.containsKey(shadowOf(player).getDataSource())) {
                shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
            quiet = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> !hostThreads.contains(t) && t.getState() == Thread.State.RUNNABLE) ? 0 : quiet + 1;
        }
    }

    private void show(Activity activity, String input) throws Exception {
        System.out.printf("== %02d after %s%n", ++screen, input);
        View window = activity.getWindow().getDecorView();
        texts(window, "screen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), "dialog");
        }
        if (player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
            System.out.println("  playing: " + media.get(shadowOf(player).getDataSource())
                    + (player.getDuration() > 0 ? " at " + player.getCurrentPosition() + " of " + player.getDuration() + " ms" : ""));
        } else {
            System.out.println("  playing: nothing");
        }
        if (activity.isFinishing()) {
            System.out.println("  finishing");
        }
        if (activity.findViewById(R.id.splashad).isShown()) {
            System.out.println("  splash: shown");
        }
        if ((window.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) {
            System.out.println("  full screen");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("  started: " + intent);
        }
        File png = new File("target/screens/" + String.format("%02d.png", screen));
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    // Each shown text, named by the id of its view or of the nearest parent that has one; * marks
    // an activated (chosen) row or the focused view.
    private static void texts(View view, String name) {
        if (!view.isShown()) {
            return;
        }
        try {
            name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : name;
        } catch (Resources.NotFoundException e) {
            // an id made at run time: keep the parent's name
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": " + (view.isActivated() || view.isFocused() ? "* " : "") + ((TextView) view).getText());
        }
        if (view instanceof ProgressBar) {
            System.out.println("  " + name + ": " + ((ProgressBar) view).getProgress() + " of " + ((ProgressBar) view).getMax());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), name);
            }
        }
    }
}
