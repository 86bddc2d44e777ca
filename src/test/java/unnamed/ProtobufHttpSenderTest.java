/*
 * Sends a protobuf Timestamp through ProtobufHttpSender to a one-shot raw socket server on
 * loopback. It checks that the posted body equals the message's serialized bytes and that the
 * content type is protobuf. The server thread parses just enough HTTP by hand to record the
 * Content-Type header and read exactly Content-Length body bytes, then replies 200. A second call
 * with an empty URL must fail with IllegalArgumentException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ProtobufHttpSenderTest {

    /** Answers one request on the loopback address with 200 and keeps its content type and body. */
    private static Thread serveOnce(final ServerSocket server, final AtomicReference<String> contentType,
                                    final AtomicReference<byte[]> body) {
        // Serves a single connection and exits. The test joins it before reading the recorded
        // values.
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                // Reads one byte at a time until the blank line that ends the headers, so no body
                // bytes are consumed early.
                while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                    head.write(in.read());
                }
                int length = 0;
                for (String line : head.toString("ISO-8859-1").split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-length:")) {
                        // 15 and 13 are the lengths of "content-length:" and "content-type:".
                        // Header names are matched case-insensitively, and the value is taken from
                        // the original line.
                        length = Integer.parseInt(line.substring(15).trim());
                    } else if (lower.startsWith("content-type:")) {
                        contentType.set(line.substring(13).trim());
                    }
                }
                byte[] received = new byte[length];
                // A single read may return fewer bytes than asked, so it loops until all length
                // bytes are in.
                for (int read = 0; read < length; ) {
                    read += in.read(received, read, length - read);
                }
                body.set(received);
                OutputStream out = socket.getOutputStream();
                // An empty 200 reply with Connection: close lets the client finish the response
                // without waiting for more data.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        thread.start();
        return thread;
    }

    @Test
    public void postsTheMessageBytesAsProtobufAndRefusesAMissingUrl() throws Exception {
        Timestamp message = Timestamp.newBuilder().setSeconds(1234).setNanos(5).build();
        AtomicReference<String> contentType = new AtomicReference<>();
        AtomicReference<byte[]> body = new AtomicReference<>();
        ProtobufHttpSender sender = new ProtobufHttpSender();
        // Port 0 picks a free port, and the backlog of 1 is enough for the one request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread serving = serveOnce(server, contentType, body);
            try (Response response = sender.sendBlocking(message,
                    "http://127.0.0.1:" + server.getLocalPort() + "/events", 0, 5000)) {
                assertEquals(200, response.code());
            }
            // Joining makes sure the server thread has stored the body and content type before the
            // assertions read them.
            serving.join(5000);
        }
        assertArrayEquals(message.toByteArray(), body.get());
        // A prefix check allows parameters such as a charset after the media type.
        assertTrue(contentType.get().startsWith("application/protobuf"));

        final AtomicReference<Exception> failure = new AtomicReference<>();
        sender.postAsync(message, "", new NetworkCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                failure.set(e);
            }

            @Override
            public void onSuccess(Response response) {
            }
        });
        // Checked right after the call with no waiting, so the failure for the empty URL must
        // reach onFailure before postAsync returns.
        assertTrue(failure.get() instanceof IllegalArgumentException);
    }
}
