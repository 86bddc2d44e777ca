/*
 * Robolectric tests for RequestActivity.request in its two cases. When the helper activity is
 * started and created, the callback's onCreated receives it, and while it lives a second request
 * is answered at once. When no activity is created, the callback gets onResumed after about four
 * seconds. The events list records each callback in order.
 */
package com.im.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** RequestActivity.request gets an ad call an Activity: the helper one it starts, or the 4 s fallback. */
@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {
    private final List<Object> events = new ArrayList<>();
    private final RequestActivity.RequestCallback callback = new RequestActivity.RequestCallback() {
        @Override
        public void onCreated(Activity activity) {
            events.add(activity);
        }

        @Override
        public void onResumed() {
            events.add("resumed");
        }
    };

    @After
    public void tearDown() {
        // Clears the static instance, which would otherwise outlive the test and make the next
        // test's request answer at once.
        RequestActivity.instance = null;
    }

    @Test
    public void startsTheHelperActivityAndHandsItToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        RequestActivity.request(app, callback);
        // Drains the main looper so any work posted by request runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(RequestActivity.class.getName(), started.getComponent().getClassName());
        // The start must carry FLAG_ACTIVITY_NEW_TASK, because it is launched from the application
        // context and not from an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Creating the activity from the recorded intent must set RequestActivity.instance and
        // fire onCreated once.
        ActivityController<RequestActivity> controller = Robolectric.buildActivity(RequestActivity.class, started).create();
        RequestActivity activity = controller.get();
        assertSame(activity, RequestActivity.instance);
        assertEquals(1, events.size());
        assertSame(activity, events.get(0));

        // While it lives, the next request gets it at once.
        RequestActivity.request(app, callback);
        assertSame(activity, events.get(1));
        // Destroying the activity must clear the static instance.
        controller.destroy();
        assertNull(RequestActivity.instance);
    }

    @Test
    public void withoutTheActivityTheCallbackIsResumedAfterFourSeconds() {
        RequestActivity.request(RuntimeEnvironment.getApplication(), callback);
        // 3900 ms is just under four seconds and 200 ms more is just past it, which pins the
        // fallback delay inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, events.size());
        assertEquals("resumed", events.get(0));
    }
}
