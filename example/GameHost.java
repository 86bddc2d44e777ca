/*
 * Host stand-in: plays the part of the Unity game that loads this plug-in, and no more. Unity is not
 * rebuilt. Run under Robolectric (the Android host here) as a debuggable build whose log is printed,
 * it lets the manifest's ContentProviders be created as at process start, starts a plain Activity in
 * place of the game's player Activity, calls SdkCenter.sInstance.OnActivityCreate(activity, container)
 * and OnGameInit(), then makes the ISdk calls of a text file (system property "calls"), one a line:
 * the method name and its arguments separated by spaces ("-" for an empty string, "callback" for the
 * host's own callback object, which prints every event it gets). Like Unity's Java bridge it finds the
 * class and each method by name, and it prints what each call returned, letting the main looper run
 * for a second between calls.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part for the plug-in: the start-up calls first, then one ISdk call per line of
 * the calls file, each followed by one second of main-looper time.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void run() throws Exception {
        Class<?> sdkClass = Class.forName("com.selterix.SdkCenter");
        // The game runs as a debuggable build here, so the plug-in's log (printed) is on.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        // Set on the package's own info before any provider is created, because provider creation
        // is the first plug-in code that runs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // As at process start: Android creates the manifest's ContentProviders before anything else.
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // Each provider is created under its manifest authority, in manifest order.
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Object sdk = sdkClass.getField("sInstance").get(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Same order as the game: OnActivityCreate with the container, then OnGameInit.
        call(sdk, "OnActivityCreate", activity, container);
        call(sdk, "OnGameInit");
        String file = System.getProperty("calls", "example/calls.txt");
        for (String line : Files.readAllLines(Paths.get(file))) {
            line = line.trim();
            // Blank lines and lines starting with "#" are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Arguments cannot hold spaces, and an empty argument cannot be written, which is why
            // "-" stands for the empty string.
            String[] words = line.split("\\s+");
            call(sdk, words[0], (Object[]) Arrays.copyOfRange(words, 1, words.length));
        }
        System.out.println("host: done");
    }

    /**
     * Matches by name and argument count only; if several overloads have the same count, the last
     * one getMethods returns is used.
     */
    private static void call(Object sdk, String name, Object... args) throws Exception {
        Method method = null;
        for (Method candidate : sdk.getClass().getMethods()) {
            if (candidate.getName().equals(name) && candidate.getParameterCount() == args.length) {
                method = candidate;
            }
        }
        // An unknown method or wrong argument count is reported, and the run goes on.
        if (method == null) {
            System.out.println("host: no method " + name + " with " + args.length + " arguments");
            return;
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only String arguments are converted; the Activity and container are passed as they
            // are.
            values[i] = args[i] instanceof String ? convert((String) args[i], types[i]) : args[i];
        }
        try {
            Object result = method.invoke(sdk, values);
            // Prints the words as written in the file, not the converted values.
            System.out.println("host: " + name + Arrays.toString(args)
                    + (method.getReturnType() == void.class ? "" : " -> " + result));
        } catch (java.lang.reflect.InvocationTargetException e) {
            System.out.println("host: " + name + " threw " + e.getCause());
        }
        try {
            // Runs tasks posted or delayed by up to one second of looper time; a failing task is
            // reported so later calls still run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } catch (RuntimeException e) {
            System.out.println("host: a main-looper task threw " + e);
        }
    }

    /**
     * "true" in any case gives true and every other word gives false; "callback" becomes a proxy
     * only for an interface parameter.
     */
    private static Object convert(String word, Class<?> type) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == float.class) {
            return Float.parseFloat(word);
        } else if (type.isInterface() && word.equals("callback")) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (proxy, method, args) -> {
                        // equals, hashCode and toString are answered here; otherwise they would be
                        // printed as events and return null, which fails for hashCode's int.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.getName().equals("equals") ? proxy == args[0]
                                    : method.getName().equals("hashCode")
                                    ? System.identityHashCode(proxy) : type.getSimpleName();
                        }
                        System.out.println("host: callback " + type.getSimpleName() + "."
                                + method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                        // Null is a valid answer only for callback methods returning void or an
                        // object.
                        return null;
                    });
        }
        // Any other word is passed on unchanged, except "-", which becomes the empty string.
        return word.equals("-") ? "" : word;
    }
}
