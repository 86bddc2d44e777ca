/*
 * Returns what one shared StringDecoder3 produces for the given input.
 */
package com.melbelio.im.ad;

import unnamed.StringDecoder3;

public final class Descriptors {
    private static final StringDecoder3 d = new StringDecoder3();

    public static String decode(String data) {
        return d.decode(data, "");
    }
}
