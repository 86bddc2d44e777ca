package unnamed;

public interface ProgressListener {
	public void onProgress(float progress);
}
