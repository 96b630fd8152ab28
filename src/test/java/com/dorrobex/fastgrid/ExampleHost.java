/*
 * Drives GridViewModule under Robolectric from a JSON array of steps. A step with a "tap" key
 * becomes a touch on that grid cell. Any other step is turned, by reflection, into a call of the
 * matching jsmethod_ with a fresh UZModuleContext. After every step, settle pumps the main looper
 * and waits for background work, so the next step and the final screenshot see the finished
 * layout. tap and settle are static, and GridViewModuleTest reuses them in the same way.
 */
package com.dorrobex.fastgrid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bumptech.glide.request.Request;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The engine's part, to try the module by hand: runs the steps file named by -Dsteps against one
 * GridViewModule on a page, prints every answer as "method -> json", and draws the screen into
 * the PNG named by -Dshot. Its name keeps it out of the plain test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UZWebView page = new UZWebView(activity);
        GridViewModule module = new GridViewModule(page);
        // The -Dsteps file is read whole as UTF-8 text and must hold one JSON array of step
        // objects.
        JSONArray steps = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("steps"))),
                StandardCharsets.UTF_8));
        for (int i = 0; i < steps.length(); i++) {
            JSONObject step = steps.getJSONObject(i);
            if (step.has("tap")) {
                tap(activity, step.getInt("tap"));
            } else {
                String method = step.getString("method");
                // A step without params, or with params that is not an object, gets an empty
                // object, so the method reads only its fallbacks.
                JSONObject params = step.optJSONObject("params");
                // Each call gets its own context, and its callback prints every answer with the
                // method name, so an open that answers {"eventType":"show"} prints open ->
                // {"eventType":"show"}.
                UZModuleContext call = new UZModuleContext(page, params == null ? new JSONObject() : params,
                        ret -> System.out.println(method + " -> " + ret));
                // "method":"reloadData" resolves to jsmethod_reloadData(UZModuleContext). An
                // unknown name throws NoSuchMethodException and ends the run, and an exception
                // inside the method comes wrapped in InvocationTargetException.
                GridViewModule.class.getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, call);
            }
            settle(activity);
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size and is drawn after the last settle, so
        // images that were loading appear in the shot.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream(System.getProperty("shot"))) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps grid cell n as a finger would: down and up at the cell's centre. */
    static void tap(Activity activity, int n) {
        GridView grid = activity.findViewById(R.id.mGridView);
        // getChildAt counts only on-screen children, so adapter position n is offset by the first
        // visible position; a cell that is off screen gives null, and the next lines throw.
        View cell = grid.getChildAt(n - grid.getFirstVisiblePosition());
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        // The centre is in window coordinates, which is what the decor view expects: a cell at
        // (20, 300) sized 200x160 is touched at (120, 380).
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        // Both events share the down time, and the up comes 50 ms later, well under the long-press
        // timeout, so the grid takes it as a click.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until no AsyncTask and no image load of the screen is under way. */
    static void settle(Activity activity) throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        View screen = activity.getWindow().getDecorView();
        // The loop ends after three passes in a row with nothing pending, or after 1000 passes (at
        // least 10 s of sleeps) in any case; any busy pass resets the count to 0.
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // Work is pending while the AsyncTask pool has a running or queued task, or any view
            // on screen still has a running image request.
            boolean busy = tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty() || loading(screen);
            quiet = busy ? 0 : quiet + 1;
            // The pause lets background threads make progress between passes of the looper.
            Thread.sleep(10);
        }
    }

    private static boolean loading(View view) {
        // A Glide Request kept as a view's tag is counted only while isRunning, so finished or
        // failed loads don't hold settle up.
        if (view.getTag() instanceof Request && ((Request) view.getTag()).isRunning()) {
            return true;
        }
        // Depth-first over the whole view tree, stopping at the first running request.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
