package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.vungle.adsession.v8h58q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OMID pieces: the publish tasks reaching their sessions, the serial queue, the view-tree walk, the volume observer. */
@RunWith(RobolectricTestRunner.class)
public class OmidPiecesTest {

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.call());
    }

    @Test
    public void taskQueueRunsTasksOneAtATimeInOrder() throws Exception {
        final List<String> order = Collections.synchronizedList(new ArrayList<String>());
        TaskQueue queue = new TaskQueue();
        for (final String name : new String[] {"a", "b", "c"}) {
            queue.enqueue(new AsyncJsonTask(null) {
                @Override
                protected Object doInBackground(Object[] objects) {
                    order.add("start " + name);
                    ThreadUtil.sleep(20);
                    order.add("end " + name);
                    return name;
                }
            });
        }
        await(() -> order.size() == 6);
        assertEquals(Arrays.asList("start a", "end a", "start b", "end b", "start c", "end c"), order);
    }

    @Test
    public void viewTreeWalkVisitsChildrenInZOrderAndGivesTheirRect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View back = new View(context);
        View front = new View(context);
        front.setZ(5f);
        root.addView(front);
        root.addView(back);
        final List<View> visited = new ArrayList<>();
        ViewTreeTraverser walker = new ViewTreeTraverser();

        walker.collect(root, new JSONObject(), (view, collector, extras) -> visited.add(view), false);
        assertEquals(Arrays.asList(front, back), visited);
        visited.clear();
        walker.collect(root, new JSONObject(), (view, collector, extras) -> visited.add(view), true);
        assertEquals(Arrays.asList(back, front), visited);
        visited.clear();
        walker.collect(back, new JSONObject(), (view, collector, extras) -> visited.add(view), false);
        assertTrue(visited.isEmpty());

        JsonUtils.init(context);
        back.layout(0, 0, 20, 10);
        JSONObject rect = walker.getViewData(back);
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(20 / density, rect.getDouble("width"), 0.01);
        assertEquals(10 / density, rect.getDouble("height"), 0.01);
        assertEquals(0, walker.getViewData(null).getDouble("width"), 0);
    }

    @Test
    public void activeSessionStartsTheManagerAndVolumeChangesReachTheSessions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        SdkInitializer.initialize(context);
        assertTrue(SdkInitializer.isInitialized());

        v8h58q session = new v8h58q();
        OmidSessions.getInstance().addSession(session);
        OmidSessions.getInstance().addActiveSession(session);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0f, OmidManager.getInstance().getVolume(), 0.001f);

        OmidSessions.getInstance().removeSession(session);
    }
}
