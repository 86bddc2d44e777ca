/*
 * Writes an InputStream to a file, copying in chunks through a byte array borrowed from the array
 * pool. It returns true only when every byte was written and the first close succeeded. The array
 * always goes back to the pool, and the input stream is left open for the caller.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder<InputStream> {
    private final ArrayPool bytePool;

    public StreamEncoder(ArrayPool bytePool) {
        this.bytePool = bytePool;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        boolean success = false;
        // The pool may return an array larger than the requested size. read fills up to its full
        // length.
        byte[] buffer = this.bytePool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);

            int read;
            // read returns -1 at end of stream. A partial read writes only the count of bytes that
            // were read.
            while((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }

            // Closing inside try means a failed flush on close counts as a failure.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }

            // Returned in finally, so the pooled array is not lost on error.
            this.bytePool.put(buffer);
        }

        return success;
    }
}
