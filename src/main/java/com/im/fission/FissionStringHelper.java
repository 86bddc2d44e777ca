/*
 * Passes each input to a shared StringDecoder3 instance along with an empty second argument.
 */
package com.im.fission;

import unnamed.StringDecoder3;

public final class FissionStringHelper {
    private static final StringDecoder3 decoder = new StringDecoder3();

    public static String decode(String input) {
        return decoder.decode(input, "");
    }
}
