package unnamed;

import android.app.Activity;

public class AdController2 {
    private static final AdController2 instance = new AdController2();

    public static AdController2 getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        if (activity == null) {
            return;
        }
        SdkCore.getInstance().init(activity);
    }
}
