/*
 * Thin bridge to the ServiceManager singleton. flush and resume ask an existing manager to flush,
 * and cancel removes pending message 9 from its event handler. Each of them does nothing when no
 * manager exists yet.
 */
package unnamed;

public class ConfigHelper {

    public long getDelayMillis() {
        return 0;
    }

    public void flush() {
        ServiceManager manager = ServiceManager.peekInstance();
        if (manager != null) {
            manager.flush();
        }
    }

    public void cancel() {
        ServiceManager manager = ServiceManager.peekInstance();
        if (manager != null) {
            manager.getEventHandler().removeMessages(9);
        }
    }

    public void resume() {
        flush();
    }
}
