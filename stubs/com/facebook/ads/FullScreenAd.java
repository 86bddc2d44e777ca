// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import java.util.function.Consumer;

import standin.StandIn;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    L listener;
    boolean loaded;

    void load(AdLoadConfig<L, ?> config) {
        listener = config.listener;
        config.answer(this, l -> {
            loaded = true;
            l.onAdLoaded(this);
        });
    }

    boolean play(final Consumer<L> shown) {
        if (!loaded) return false;
        loaded = false;
        StandIn.answer(StandIn.takeShowError(), listener, (l, e) -> l.onError(this, new AdError(2001, e)), shown);
        return true;
    }
}
