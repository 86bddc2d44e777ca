/*
 * Watches system settings for changes and reports the music stream volume, as converted by
 * VolumeCalculator, to a FloatCallback. register sends the current level at once, then observes
 * Settings.System and its descendants. onChange notifies only when the converted level differs
 * from the last one sent. Callbacks run on the Handler passed in, and unregister stops observing.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver2 extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeCalculator volumeReader;
    private final FloatCallback listener;
    private float lastVolume;

    public VolumeObserver2(Handler handler, Context context, VolumeCalculator volumeReader, FloatCallback listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeReader = volumeReader;
        this.listener = listener;
    }

    private boolean isVolumeChanged(float currentVolume) {
        // This compares floats exactly, so any change in the converted value triggers a
        // notification.
        return currentVolume != lastVolume;
    }

    private void notifyVolumeChanged() {
        listener.onValue(lastVolume);
    }

    private float readVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The raw index and the maximum index are passed to the calculator, for example 7 of 15.
        return volumeReader.toVolumeLevel(current, max);
    }

    public void register() {
        // The listener gets the starting level even if it never changes later.
        lastVolume = readVolume();
        notifyVolumeChanged();
        // Passing true for descendants also delivers changes to child URIs of the settings table.
        // Those changes may not involve volume, which is why onChange compares values.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolume();
        if (isVolumeChanged(newVolume)) {
            lastVolume = newVolume;
            notifyVolumeChanged();
        }
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }
}
