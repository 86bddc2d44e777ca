/*
 * Singleton holding the current share item. The user counts as logged in only while an item is set
 * and reports itself valid. init does nothing.
 */
package unnamed;

import android.content.Context;

import com.im.pro.share.data.ShareItem;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private ShareItem item;

    public static SessionManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setItem(ShareItem item) {
        this.item = item;
    }

    public boolean isLoggedIn() {
        return item != null && item.isValid();
    }
}
