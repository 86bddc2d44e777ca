package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver implements OmidSession {

    private final AudioManager audioManager;
    private final VolumeCalculator volumeCalculator;
    private final FloatCallback volumeListener;
    private float lastVolume;
    private final Context context;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator volumeCalculator,
                   FloatCallback volumeListener) {
        super(handler);
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCalculator = volumeCalculator;
        this.volumeListener = volumeListener;
    }

    private boolean hasVolumeChanged(float newVolume) {
        return newVolume != lastVolume;
    }

    private void notifyVolumeChanged() {
        volumeListener.onValue(lastVolume);
    }

    private float readVolumeLevel() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeCalculator.toVolumeLevel(currentVolume, maxVolume);
    }

    public void start() {
        lastVolume = readVolumeLevel();
        notifyVolumeChanged();

        // system settings changes include stream volume changes
        context.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = readVolumeLevel();

        if (hasVolumeChanged(volume)) {
            lastVolume = volume;
            notifyVolumeChanged();
        }
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }
}
