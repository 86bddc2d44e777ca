package com.im.fox.utils.type;

/** Where an install came from: bought traffic, a share, the app itself, organic search or other. */
public enum FromType {
    buy, other, self, share, organic
}
