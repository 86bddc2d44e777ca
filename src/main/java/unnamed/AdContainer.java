package unnamed;

import android.view.ViewGroup;

public interface AdContainer {

    ViewGroup getAdView();

    ViewGroup getWapView();
}
