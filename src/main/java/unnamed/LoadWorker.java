package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings for a change of the music volume and tells the ProgressListener the new level
 * (0..1, as the LoadListener computes it).
 */
public class LoadWorker extends ContentObserver implements OmidSession {
    private final Context context;
    private final AudioManager audioManager;
    private final LoadListener listener;
    private final ProgressListener progressListener;
    private float lastLevel = -1.0f;

    public LoadWorker(Handler handler, Context context, LoadListener listener, ProgressListener progressListener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
        this.progressListener = progressListener;
    }

    private float currentLevel() {
        return listener.toLevel(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    private void update() {
        float level = currentLevel();
        if (level != lastLevel) {
            lastLevel = level;
            progressListener.onProgress(level);
        }
    }

    @Override
    public void start() {
        update();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        update();
    }
}
