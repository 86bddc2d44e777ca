/*
 * Reads total device memory in bytes from /proc/meminfo, returning 0 when the file cannot be read,
 * has no MemTotal line, or cannot be parsed.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class MemoryUtils {
    private MemoryUtils() {
    }

    public static long getTotalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // Strips every non-digit and converts kB to bytes: "MemTotal:  3809584 kB"
                    // gives 3809584 * 1024 = 3900014016.
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024;
                }
            }
        } catch (IOException | NumberFormatException e) {
            DebugLog.warn(MemoryUtils.class.getSimpleName(), String.valueOf(e));
        }
        return 0;
    }
}
