/*
 * Static file helpers. They close streams and zip files while ignoring IOExceptions, create
 * directory trees, and set file modes through a reflective call into android.os.FileUtils.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class IoUtils {
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (final IOException ignored) {
        }
    }

    public static void setPermissions(String path, int mode) {
        // Passes the path, the mode and two -1 values to FileUtils.setPermissions by reflection,
        // and the call's return value is discarded.
        ReflectionUtils.invokeStatic("android.os.FileUtils", "setPermissions", new Object[]{path, mode, -1, -1});
    }

    public static void closeZipQuietly(final ZipFile closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (final IOException ignored) {
        }
    }

    /**
     * mkdirs also returns false when the directory already exists, so false does not always mean
     * failure.
     */
    public static boolean makeDirectory(String dir) {
        return new File(dir).mkdirs();
    }
}
