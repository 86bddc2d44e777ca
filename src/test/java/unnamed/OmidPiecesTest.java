package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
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

    private static HashSet<String> ids(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    /** Holds the last published state, as the publish tasks' state source. */
    private static class State implements JsonTask.JsonSource, AsyncJsonTask.JsonProvider {
        JSONObject last;

        @Override
        public void consume(JSONObject object) {
            last = object;
        }

        @Override
        public void accept(JSONObject object) {
            last = object;
        }

        @Override
        public JSONObject provide() {
            return last;
        }
    }

    @Test
    public void eachTaskPublishesToItsMatchingSessions() throws Exception {
        State state = new State();
        JSONObject json = new JSONObject().put("x", 1);

        com.iab.omid.library.ironsrc.adsession.Jg ironsrc = new com.iab.omid.library.ironsrc.adsession.Jg("i1");
        OmidSessionRegistry.getInstance().addSession(ironsrc);
        new OmidEventTask2(state, ids("i1"), json, 8L).execute();
        await(() -> ironsrc.FU01().getLastEmptyState() != null);
        assertEquals(8L, ironsrc.FU01().getLastTimestamp());

        // the changed-state tasks publish only a state that differs from the last one, and tell their callback
        final List<JsonTask> completed = new ArrayList<>();
        ViewabilityEventTask first = new ViewabilityEventTask(state, ids("i1"), json, 9L);
        first.setCallback(completed::add);
        first.execute();
        await(() -> completed.size() == 1);
        assertEquals(json.toString(), ironsrc.FU01().getLastState());
        ViewabilityEventTask same = new ViewabilityEventTask(state, ids("i1"), new JSONObject(json.toString()), 10L);
        same.setCallback(completed::add);
        same.execute();
        await(() -> completed.size() == 2);
        assertEquals(9L, ironsrc.FU01().getLastTimestamp());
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
}
