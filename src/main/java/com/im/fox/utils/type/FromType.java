/*
 * Declares five constants: buy, other, self, share and organic.
 */
package com.im.fox.utils.type;

public enum FromType {
    buy, other, self, share, organic
}
