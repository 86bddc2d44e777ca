// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves: called members only, no network, no drawing.
package com.facebook.ads;

import java.util.function.Consumer;

import standin.StandIn;

class AdLoadConfig<L extends AdListener, C extends AdLoadConfig<L, C>> {
    L listener;

    @SuppressWarnings("unchecked")
    public C withAdListener(L listener) {
        this.listener = listener;
        return (C) this;
    }

    @SuppressWarnings("unchecked")
    public C build() {
        return (C) this;
    }

    void answer(final Ad ad, final Consumer<L> loaded) {
        StandIn.answer(StandIn.takeLoadError(), listener, (l, e) -> l.onError(ad, new AdError(1001, e)), loaded);
    }
}
