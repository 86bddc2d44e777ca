package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    // Reads the whole stream into a byte array.
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192]; // 8KB data chunk.
        int len;
        while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
            result.write(buffer, 0, len);
        }
        result.flush();
        return result.toByteArray();
    }
}
