package unnamed;

/** Told the server time once the NTP clock has synchronised. */
public interface NtpTimeListener {
    void onNtpTimeGet(long currentTime);
}
