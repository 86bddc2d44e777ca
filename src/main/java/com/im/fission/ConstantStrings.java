/*
 * Routes every input, through any of its four identically behaving methods, to one shared
 * StringDecoder3 with an empty second argument.
 */
package com.im.fission;

import unnamed.StringDecoder3;

public final class ConstantStrings {
    private static final StringDecoder3 decoder = new StringDecoder3();

    public static String decode(String input) {
        return decoder.decode(input, "");
    }

    public static String get(String input) {
        return decode(input);
    }

    public static String text(String input) {
        return decode(input);
    }

    public static String value(String input) {
        return decode(input);
    }
}
