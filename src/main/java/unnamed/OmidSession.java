package unnamed;

/** The device-volume observation that OmidManager starts and stops with its sessions. */
public interface OmidSession extends AdLifecycleTarget {
}
