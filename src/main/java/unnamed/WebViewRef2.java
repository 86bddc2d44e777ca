/*
 * WeakReference subclass for a WebView that adds nothing beyond its constructor.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef2 extends WeakReference<WebView> {
    public WebViewRef2(WebView referent) {
        super(referent);
    }
}
