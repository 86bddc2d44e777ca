/*
 * Ad styles, each pairing an ad network with an ad format, looked up by name and queried by
 * network or format. Static helpers turn a configured size string into the height-matched banner
 * size type of Facebook, Mintegral, Vungle or ironSource, treating text that is not a plain
 * integer like an unmatched height.
 */
package com.im.fox.ad.style;

import com.facebook.ads.AdSize;
import com.ironsource.mediationsdk.ISBannerSize;
import com.vungle.warren.AdConfig;

import java.util.EnumSet;
import java.util.Set;

public enum Style {
    unknown(Network.none, Format.none),
    fb_banner(Network.fb, Format.banner),
    fb_native_banner(Network.fb, Format.nativead),
    fb_native(Network.fb, Format.nativead),
    fb_full(Network.fb, Format.full),
    fb_rewards_video(Network.fb, Format.reward),
    mtg_banner(Network.mtg, Format.banner),
    mtg_full_video(Network.mtg, Format.full),
    vungle_banner(Network.vungle, Format.banner),
    vungle_mrec(Network.vungle, Format.nativead),
    ironsource_banner(Network.ironsource, Format.banner),
    topon_full(Network.topon, Format.full),
    pangle_rewards_video(Network.pangle, Format.reward),
    unitymediation_rewards_video(Network.unity, Format.reward);

    /**
     * No constant uses admob or applovin, so getAllAdmob and getAllApplovin return empty sets.
     */
    enum Network {none, fb, mtg, vungle, ironsource, topon, pangle, unity, admob, applovin}

    enum Format {none, banner, nativead, full, reward}

    private final Network network;
    private final Format format;

    Style(Network network, Format format) {
        this.network = network;
        this.format = format;
    }

    public String getName() {
        return name();
    }

    public boolean isMtg() {
        return network == Network.mtg;
    }

    /**
     * Format, not network, decides these checks: vungle_mrec and fb_native_banner count as native,
     * not banner.
     */
    public boolean isBannerAd() {
        return format == Format.banner;
    }

    public boolean isNativeAd() {
        return format == Format.nativead;
    }

    /**
     * Matches the trimmed name ignoring case, so " FB_Banner " gives fb_banner; null or an unknown
     * name gives unknown rather than null.
     */
    public static Style getAdStyle(String name) {
        if (name != null) {
            for (Style s : values()) {
                if (s.name().equalsIgnoreCase(name.trim())) {
                    return s;
                }
            }
        }
        return unknown;
    }

    /**
     * Builds a fresh EnumSet on each call, in declaration order, so a caller changing the returned
     * set affects no other caller.
     */
    private static Set<Style> of(Network network) {
        Set<Style> set = EnumSet.noneOf(Style.class);
        for (Style s : values()) {
            if (s.network == network) {
                set.add(s);
            }
        }
        return set;
    }

    public static Set<Style> getAllFb() {
        return of(Network.fb);
    }

    public static Set<Style> getAllMtg() {
        return of(Network.mtg);
    }

    public static Set<Style> getAllAdmob() {
        return of(Network.admob);
    }

    public static Set<Style> getAllUnity() {
        return of(Network.unity);
    }

    public static Set<Style> getAllApplovin() {
        return of(Network.applovin);
    }

    /**
     * Parses the trimmed text as an integer, so " 90 " gives 90; null or "90dp" give -1, which no
     * switch below matches.
     */
    private static int height(String size) {
        if (size == null) return -1;
        try {
            return Integer.parseInt(size.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Heights 50, 90 and 250 map to the matching Facebook AdSize; any other value, including
     * unparsable text, gives null, so callers must handle a missing size.
     */
    public static AdSize parseFbBannerSize(String size) {
        switch (height(size)) {
            case 50:
                return AdSize.BANNER_HEIGHT_50;
            case 90:
                return AdSize.BANNER_HEIGHT_90;
            case 250:
                return AdSize.RECTANGLE_HEIGHT_250;
            default:
                return null;
        }
    }

    /** A Mintegral banner size type from its height: 1 = 90 (large), 2 = 250 (medium), 4 = standard. */
    public static int parseMintegralBannerSize(String size) {
        // Unparsable text lands on the default branch too, since height returns -1 for it.
        switch (height(size)) {
            case 90:
                return 1;
            case 250:
                return 2;
            default:
                return 4;
        }
    }

    public static AdConfig.AdSize parseVungleBannerSize(String size) {
        switch (height(size)) {
            case 50:
                return AdConfig.AdSize.BANNER;
            case 90:
                return AdConfig.AdSize.BANNER_LEADERBOARD;
            case 250:
                return AdConfig.AdSize.VUNGLE_MREC;
            default:
                return null;
        }
    }

    /**
     * Only a height of 50 is supported; every other value gives null.
     */
    public static ISBannerSize parseIronSourceBannerSize(String size) {
        return height(size) == 50 ? ISBannerSize.BANNER : null;
    }
}
