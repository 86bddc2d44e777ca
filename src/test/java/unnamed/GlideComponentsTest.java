/*
 * Runs an image load through ImageLoader into an ImageView, served by a loopback HTTP server and
 * handled by the Glide module the manifest registers. It also checks that the module put its asset
 * loader first. Unit cases then check the loader and transcoder registries and three caches
 * directly. Tear-down stops any server and resets the Glide singleton, so each test that calls
 * Glide.get builds it again from the module.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.sun.net.httpserver.HttpServer;
import com.zenrador.fission.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project's Glide module (registered in the manifest) serving ImageLoader, and the rules of its caches and registries. */
@RunWith(RobolectricTestRunner.class)
public class GlideComponentsTest {
    /**
     * Set only by the HTTP test, so tear-down checks for null before stopping it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // Without this reset, the Glide instance and its registry from one test would carry over
        // into the next.
        Glide.tearDown();
    }

    @Test
    public void imageLoaderLoadsThroughTheRegisteredModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the manifest's module put the project's asset loader in front of Glide's own
        List<ModelLoader<Uri, ?>> loaders = Glide.get(context).getRegistry()
                .getModelLoaders(Uri.parse("file:///android_asset/pic.png"));
        // Index 0 matters: the project's loader has to come before Glide's built-in URI loaders,
        // or those would handle asset URIs first.
        assertTrue(loaders.get(0) instanceof AssetUriLoader);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG gives the decoder valid bytes. Quality 100 is ignored by PNG's lossless
        // encoding.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which the URL below reads back. Binding to
        // loopback keeps the server local.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pic.png", exchange -> {
            // The exact length is sent up front, so the client knows where the body ends.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();

        ImageView view = new ImageView(context);
        // Fixed 4x4 layout params give Glide's view target a size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(4, 4));
        ImageLoader.loadImage(context, view, "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png");
        // Polls for up to 300 rounds of 10 ms, about 3 seconds. Idling the main looper delivers
        // the result, which is set on the view from the main thread.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void loaderRegistryKeepsOnlyTheLoadersThatHandleTheModel() {
        // The pool holds up to 4 reusable lists, used to gather exceptions from loaders.
        LoaderRegistry registry = new LoaderRegistry(new Pools.SimplePool<List<Throwable>>(4));
        registry.register(Uri.class, InputStream.class,
                new AssetUriLoader.StreamFactory(RuntimeEnvironment.getApplication().getAssets()));

        // Only loaders whose handles check accepts the model are returned. An asset URI matches, a
        // plain file URI gets an empty list.
        assertEquals(1, registry.getLoaders(Uri.parse("file:///android_asset/a.png")).size());
        assertTrue(registry.getLoaders(Uri.parse("file:///sdcard/a.png")).isEmpty());
        // The data class of the one registration (InputStream) is listed for the Uri model.
        assertEquals(InputStream.class, registry.getDataClasses(Uri.class).get(0));
    }

    @Test
    public void transcoderRegistryRules() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // assignable types need no transcoding
        assertSame(UnitTranscoder.get(), registry.getTranscoder(Bitmap.class, Bitmap.class));
        // The body is never run, so it returns null. The test only checks which instance the
        // registry hands back.
        ResourceTranscoder<Bitmap, byte[]> toBytes = (resource, options) -> null;
        registry.register(Bitmap.class, byte[].class, toBytes);
        assertSame(toBytes, registry.getTranscoder(Bitmap.class, byte[].class));
        assertEquals(1, registry.findTranscodeClasses(Bitmap.class, byte[].class).size());
        try {
            // Nothing is registered from String to byte[] and the types are not assignable, so the
            // lookup must throw IllegalArgumentException.
            registry.getTranscoder(String.class, byte[].class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cachesKeepTheirRules() {
        DecodePathCache paths = new DecodePathCache();
        // A null path is stored as a marker for "no path exists", which isEmptyPath recognizes. A
        // key never stored gives plain null instead.
        paths.put(String.class, Bitmap.class, byte[].class, null);
        assertTrue(paths.isEmptyPath(paths.get(String.class, Bitmap.class, byte[].class)));
        assertNull(paths.get(String.class, Bitmap.class, Bitmap.class));

        MultiKeyCache<String, String> models = new MultiKeyCache<>(10);
        // Width and height are part of the key in order, so (20, 10) misses an entry stored under
        // (10, 20).
        models.put("m", 10, 20, "r");
        assertEquals("r", models.get("m", 10, 20));
        assertNull(models.get("m", 20, 10));

        ResourceLruCache memory = new ResourceLruCache(30);
        final List<Resource<?>> removed = new ArrayList<>();
        memory.setResourceRemovedListener(removed::add);
        // The cache holds 30 units. The 2x2 ARGB_8888 bitmap takes 2*2*4 = 16 bytes.
        memory.put(new ObjectKey("a"), BitmapResource.obtain(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), new BitmapPoolAdapter()));
        memory.put(new ObjectKey("b"), DrawableResourceWrapper.wrap(new ColorDrawable()));
        // The UI-hidden level must evict exactly one entry through the listener and keep "b". The
        // background level must then empty the cache.
        memory.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(1, removed.size());
        assertNotNull(memory.get(new ObjectKey("b")));
        memory.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, memory.getCurrentSize());
    }
}
