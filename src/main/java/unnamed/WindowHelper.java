/*
 * Puts a window into sticky immersive full screen: the status and navigation bars are hidden and
 * content is laid out behind them. A null window is ignored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowHelper {
    public static void applyImmersiveFlags(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
