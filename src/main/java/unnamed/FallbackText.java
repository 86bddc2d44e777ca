/*
 * Returns decoded text, keeping the first decoded value when the second decode throws.
 */
package unnamed;

import com.melbelio.im.frame.FrameStringHelper;

public class FallbackText {

    public static String getText() {
        String text = FrameStringHelper.decode("");
        try {
            text = FrameStringHelper.decode("");
        } catch(Throwable e) {
            // ignored
        }
        return text;
    }
}
