package unnamed;

/** The ServiceManager's pending-upload control: flush uploads now, cancel drops the scheduled upload, resume schedules again. */
public class ConfigHelper {

    /** Extra wait before a scheduled upload. */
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
