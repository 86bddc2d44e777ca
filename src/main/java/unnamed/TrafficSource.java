/*
 * Describes where traffic came from as a name, a level and a FromType, with a fixed set of shared
 * instances looked up by name. Static fields initialize in textual order, so every constant is
 * built before the static block copies them into allSources. findByName scans that list
 * case-insensitively and, for an unknown name, returns a new instance rather than a shared one.
 * Names come from ConfigStrings, so if two constants match the same lookup, the one added earlier
 * wins.
 */
package unnamed;

import android.text.TextUtils;

import com.im.fox.utils.type.FromType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrafficSource {
	/**
	 * Each constant takes its name from ConfigStrings and a fixed level; the levels used here
	 * range from 1 to 4.
	 */
	public static TrafficSource buyEvent = new TrafficSource(ConfigStrings.get(""), 2, FromType.buy);
	public static TrafficSource buyOffer = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	
	public static TrafficSource buyHome = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buySearch = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyFeed = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);

	public static TrafficSource buyBanner = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyVideo = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyBundle = new TrafficSource(ConfigStrings.get(""), 4, FromType.buy);
    public static TrafficSource buyPush = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyMail = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buySms = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyCall = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyChat = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyStore = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyMarket = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyAffiliate = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyPartner = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
    public static TrafficSource buyCoupon = new TrafficSource(ConfigStrings.get(""), 2, FromType.buy);
    public static TrafficSource buyGift = new TrafficSource(ConfigStrings.get(""), 2, FromType.buy);
    public static TrafficSource buyRetail = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyWeb = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	public static TrafficSource buyLanding = new TrafficSource(ConfigStrings.get(""), 1, FromType.buy);
	
	public static TrafficSource otherLink = new TrafficSource(ConfigStrings.get(""), 2, FromType.other); 
	public static TrafficSource otherReferral = new TrafficSource(ConfigStrings.get(""), 2, FromType.other);
	public static TrafficSource otherDeepLink = new TrafficSource(ConfigStrings.get(""), 2, FromType.other);

	public static TrafficSource selfHome = new TrafficSource(ConfigStrings.get(""), 2, FromType.self);
	public static TrafficSource selfTimeline = new TrafficSource(ConfigStrings.get(""), 3, FromType.self);
	public static TrafficSource selfProfile = new TrafficSource(ConfigStrings.get(""), 2, FromType.self);
	public static TrafficSource selfSettings = new TrafficSource(ConfigStrings.get(""), 2, FromType.self);
	
	public static TrafficSource shareLink = new TrafficSource(ConfigStrings.get(""), 2, FromType.share);
	public static TrafficSource shareChat = new TrafficSource(ConfigStrings.get(""), 3, FromType.share);
	public static TrafficSource shareFeed = new TrafficSource(ConfigStrings.get(""), 2, FromType.share);
	public static TrafficSource shareMedia = new TrafficSource(ConfigStrings.get(""), 2, FromType.share);
	
	public static TrafficSource organicDirect = new TrafficSource(ConfigStrings.get(""), 2, FromType.organic);
	public static TrafficSource organicSearch = new TrafficSource(ConfigStrings.get(""), 4, FromType.organic);
	public static TrafficSource organicSocial = new TrafficSource(ConfigStrings.get(""), 3, FromType.organic);
	
	/**
	 * Raw list of TrafficSource; it must be declared before the static block so that it exists
	 * when the block adds to it.
	 */
	private static List allSources = new ArrayList();
	static {
		// All 36 constants declared above are added exactly once, but not in declaration order,
		// and this order decides which one findByName returns first. The list keeps the objects
		// present at class initialization, so reassigning a public field later does not change
		// lookups.
		allSources.add(buyHome);
		allSources.add(buySearch);
        allSources.add(buyFeed);
		
		allSources.add(buyBanner);
		allSources.add(buyVideo);		
		allSources.add(buyBundle);
		allSources.add(buyPush);
		allSources.add(buyMail);
		allSources.add(buySms);
		allSources.add(buyCall);
		allSources.add(buyChat);
		allSources.add(buyStore);
		allSources.add(buyMarket);
		allSources.add(buyAffiliate);
		allSources.add(buyPartner);
		allSources.add(buyCoupon);
		allSources.add(buyGift);
		allSources.add(buyRetail);
		allSources.add(buyWeb);
		
		allSources.add(otherLink);
		allSources.add(organicSearch);
		allSources.add(otherReferral);
		allSources.add(otherDeepLink);
		
		allSources.add(organicSocial);
		allSources.add(organicDirect);
		allSources.add(buyLanding);
		
		allSources.add(selfHome);
		allSources.add(selfTimeline);
		allSources.add(selfProfile);
		
		allSources.add(shareFeed);
		allSources.add(selfSettings);
		allSources.add(shareChat);
		allSources.add(shareLink);
		allSources.add(shareMedia);
		allSources.add(buyEvent);
		allSources.add(buyOffer);
	}
	
	/**
	 * The fields are final, so an instance's values never change after construction.
	 */
	public final String name;
	public final int level;
	public final FromType fromType;
	
	public TrafficSource(String name, int level, FromType fromType) {
		super();
		this.name = name;
		this.level = level;
		this.fromType = fromType;
	}
	
	static TrafficSource findByName(String srcName) {
		// Linear scan of 36 entries; equalsIgnoreCase with a null srcName returns false, so null
		// reaches the fallback below.
		for (Iterator it = allSources.iterator(); it.hasNext();) {
			TrafficSource src = (TrafficSource) it.next();  
			if (src.name.equalsIgnoreCase(srcName))
				return src;
		}
		// Null or empty names become an organic source with an empty name; any other unknown name,
		// for example "abc", becomes a new other source named "abc"; both are at level 2.
		if (TextUtils.isEmpty(srcName)) {
			return new TrafficSource("", 2, FromType.organic);
		}
		// Each call creates a fresh object, so comparing the result with a constant using == works
		// only for names that matched.
		return new TrafficSource(srcName, 2, FromType.other);
	}

	@Override
	public String toString() {
		// Builds label-value pairs for name, level and fromType, using label strings from
		// ConfigStrings.
		String sb = ConfigStrings.get("") + name + "";
		sb += ConfigStrings.get("") + level;
		sb += ConfigStrings.get("") + fromType + "";
		return sb;
	}
}
