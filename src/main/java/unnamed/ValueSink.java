package unnamed;

import java.io.File;

/**
 * Receives a result as an int, a File or a String.
 */
public interface ValueSink {
    void onIntResult(int result);

    void onFileResult(File result);

    void onStringResult(String result);
}
