/*
 * Callback that receives NtpClock's corrected current time in milliseconds.
 */
package unnamed;

public interface NtpTimeListener {
    void onNtpTimeGet(long currentTime);
}
