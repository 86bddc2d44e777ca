/*
 * Turns a URL into a file name and looks that name up in the app's external cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class FileCacheUtil {
    public static String toFileName(String url) {
        if (url == null) {
            return "";
        }
        // Takes the text after the last '/'. For example, "a/b.png" gives "b.png", and a string
        // with no '/' is returned whole, including any query part.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static File getCachedFile(Context context, String name) {
        File dir = context.getExternalCacheDir();
        // Returns null when there is no external cache directory, when the name is null or empty,
        // or when the file does not exist.
        if (dir == null || name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(dir, name);
        return file.exists() ? file : null;
    }
}
