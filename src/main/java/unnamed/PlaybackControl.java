/*
 * Starts, stops and reports the playback state of a ShareItem set through setData.
 */
package unnamed;

import com.im.pro.share.data.ShareItem;

public interface PlaybackControl{
	void setData(ShareItem data);
	void start();
	void stop();
	boolean isPlaying();
	long getPosition();

	int getProgress();

    int getDuration();
}
