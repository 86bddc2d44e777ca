package unnamed;

import java.io.File;

/**
 * Receives a download's progress, its file, or its error text.
 */
public interface ValueSink {
    void onIntResult(int result);

    void onFileResult(File result);

    void onStringResult(String result);
}
