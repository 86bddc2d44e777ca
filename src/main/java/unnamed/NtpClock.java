/*
 * Measures the offset between the device clock and an NTP server once, on the background worker,
 * and getTime adds that offset to System.currentTimeMillis(). init starts the measurement unless
 * one was already started; until a measurement succeeds the offset is 0 and isInitialized is
 * false. Listeners added before success are called on the main thread when it arrives, and
 * listeners added afterwards get the current time posted right away. A failed measurement is
 * logged and not repeated.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.CopyOnWriteArrayList;

public class NtpClock {
    public static final NtpClock DEFAULT = new NtpClock(StringDecoder2.decode(""), 123);
    private static final String logTag = StringDecoder2.decode("");
    /**
     * Receive timeout: a silent server ends sync with a SocketTimeoutException after 5 seconds.
     */
    private static final int timeoutMs = 5000;
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long epochOffsetSeconds = 2208988800L;

    private final String host;
    private final int port;
    private final CopyOnWriteArrayList<NtpTimeListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * These flags and the offset are volatile because the worker thread writes them while other
     * threads read them.
     */
    private volatile boolean initialized;
    private volatile boolean started;
    private volatile long offset;

    NtpClock(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        MainThreadExecutor.execute(this::sync);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public long getTime() {
        return System.currentTimeMillis() + offset;
    }

    public void addListener(NtpTimeListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        if (initialized) {
            // A listener added after a successful sync still gets one callback, posted to the main
            // thread.
            MainThreadExecutor.post(() -> listener.onNtpTimeGet(getTime()));
        }
    }

    void sync() {
        try {
            // The offset is assigned before initialized is set, so a reader that sees initialized
            // as true also sees the new offset.
            offset = requestOffset();
            initialized = true;
            DebugLog.log(logTag, String.valueOf(offset));
            MainThreadExecutor.post(() -> {
                long now = getTime();
                // Every listener receives the same instant, computed once for this round.
                for (NtpTimeListener listener : listeners) {
                    listener.onNtpTimeGet(now);
                }
            });
        } catch (IOException | RuntimeException e) {
            DebugLog.warn(logTag, String.valueOf(e));
        }
    }

    private long requestOffset() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // no leap warning, version 3, client mode
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            InetAddress address = InetAddress.getByName(host);
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            // The request buffer is reused to receive the reply, so the reply overwrites it.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            // A server reply has mode 4 in the low three bits of the first byte, and a reply
            // shorter than 48 bytes is rejected.
            if (response.getLength() < 48 || (buffer[0] & 0x7) != 4) {
                throw new IOException("not an NTP server reply");
            }
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // Clock offset ((T2 - T1) + (T3 - T4)) / 2: a request sent at 1000 ms, received by the
            // server at 1600, sent back at 1610 and arrived at 1210 gives (600 + 400) / 2 = 500,
            // meaning the device is 500 ms behind.
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    private static long readTimestamp(byte[] buffer, int at) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            // Reads big-endian 32-bit seconds followed by a 32-bit fraction; masking with 0xFF
            // stops negative bytes from sign-extending.
            seconds = (seconds << 8) | (buffer[at + i] & 0xFF);
            fraction = (fraction << 8) | (buffer[at + 4 + i] & 0xFF);
        }
        // Converts the fraction of 2^32 into milliseconds: a fraction of 0x80000000 gives 500.
        return (seconds - epochOffsetSeconds) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static void writeTimestamp(byte[] buffer, int at, long millis) {
        long seconds = millis / 1000 + epochOffsetSeconds;
        // Scales milliseconds to a fraction of 2^32: 250 ms gives 250 * 2^32 / 1000 = 0x40000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        // Fills bytes from the least significant end backwards so the result is big-endian; each
        // (byte) cast keeps the low 8 bits before the shift.
        for (int i = 3; i >= 0; i--) {
            buffer[at + i] = (byte) seconds;
            buffer[at + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
