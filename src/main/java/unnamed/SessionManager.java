package unnamed;

import android.content.Context;

import com.im.pro.share.data.ShareItem;

/**
 * The fission session: it is open once the share config (ShareItem) has arrived and is valid.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private Context context;
    private ShareItem item;

    public static SessionManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setItem(ShareItem item) {
        this.item = item;
    }

    public boolean isLoggedIn() {
        return item != null && item.isValid();
    }
}
