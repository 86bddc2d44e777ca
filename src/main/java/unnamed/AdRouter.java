/*
 * Routes ads by style id. register files Ad objects into per-style copy-on-write lists, and select
 * looks for a context's primary type first, then its secondary type. Before searching, select
 * moves matching ads out of the shared AdPool into this router, but only for types that have a
 * LocalAdCache config. findBestAdapter picks the ad with the lowest priority number that passes
 * the readiness check and the blocked and allowed style sets. countAdapters and unregister look
 * only at the lists for the context's two type ids.
 */
package unnamed;

import com.im.fox.ad.style.Style;
import com.melbelio.im.business.BusinessStringHelper;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRouter {

	private static final String TAG = BusinessStringHelper.decode("");

	/**
	 * Keyed by style id; a list is created on first register for that id, and unregister only
	 * empties it, never removes it.
	 */
	private HashMap<Integer, CopyOnWriteArrayList<Ad>> styleMap = new HashMap<>();

	public void register(Ad ad) {
		if (ad == null) return;
		int style = ad.getStyleId();
		CopyOnWriteArrayList<Ad> list = styleMap.get(style);
		if (list == null) {
			list = new CopyOnWriteArrayList<>();
			styleMap.put(style, list);
		}
		// Uses equals-based contains so an ad registered twice, for example again through
		// dispatchSlots, is listed once.
		if (!list.contains(ad)) {
			list.add(ad);
		}
	}

	public Ad select(AdContext context) {
		return select(context, true);
	}

	/**
	 * When readyState is true, ads whose isReady is false are skipped. The secondary type is
	 * searched only when its id differs from the primary and the primary yields nothing.
	 */
	public Ad select(AdContext context, boolean readyState) {
		if (context == null) return null;
		int primary = context.getParams().primary.typeId;
		int secondary = context.getParams().secondary.typeId;
		// Pulls pooled ads into the lists before the search, so newly cached ads can be chosen on
		// this same call.
		notifyPlacement(primary, context);
		if (primary != secondary) {
			notifyPlacement(secondary, context);
		}
		log(BusinessStringHelper.decode("") + primary + BusinessStringHelper.decode(""));
		Ad ad = findBestAdapter(primary, context, readyState);
		if (ad != null) {
			log(BusinessStringHelper.decode("") + primary + BusinessStringHelper.decode("") + ad.getStyle());
			return ad;
		}
		if (primary != secondary) {
			log(BusinessStringHelper.decode("") + secondary + BusinessStringHelper.decode(""));
			ad = findBestAdapter(secondary, context, readyState);
			if (ad != null) {
				log(BusinessStringHelper.decode("") + secondary + BusinessStringHelper.decode("") + ad.getStyle());
				return ad;
			}
		}
		return null;
	}

	/**
	 * Counts every registered ad, ignoring readiness and style filters. Example: primary 3 holds 2
	 * ads and secondary 5 holds 1, giving 3; if secondary is also 3, the result is 2.
	 */
	public int countAdapters(AdContext context) {
		if (context == null) {
			return 0;
		}
		int count = 0;
		int primary = context.getParams().primary.typeId;
		int secondary = context.getParams().secondary.typeId;
		CopyOnWriteArrayList<Ad> list1 = styleMap.get(primary);
		if (list1 != null && !list1.isEmpty()) {
			count += list1.size();
		}
		CopyOnWriteArrayList<Ad> list2 = styleMap.get(secondary);
		if (primary != secondary && list2 != null && !list2.isEmpty()) {
			count += list2.size();
		}
		return count;
	}

	/**
	 * Checks the primary list first; the secondary list is searched only if the ad is not in the
	 * primary one.
	 */
	public boolean unregister(AdContext context, Ad ad) {
		if (context == null) {
			return false;
		}
		int primary = context.getParams().primary.typeId;
		int secondary = context.getParams().secondary.typeId;
		CopyOnWriteArrayList<Ad> list1 = styleMap.get(primary);
		if (list1 != null && !list1.isEmpty() && list1.contains(ad)) {
			return list1.remove(ad);
		}
		CopyOnWriteArrayList<Ad> list2 = styleMap.get(secondary);
		if (list2 != null && !list2.isEmpty() && list2.contains(ad)) {
			return list2.remove(ad);
		}
		return false;
	}

	private void notifyPlacement(int style, AdContext context) {
		AdInfo config = LocalAdCache.getInstance().getAd(style);
		if (config != null) {
			log(BusinessStringHelper.decode("") + style + BusinessStringHelper.decode(""));
			dispatchSlots(context, config);
		}
	}

	private Ad findBestAdapter(int style, AdContext context, boolean ready) {
		// When both ids are equal, the primary type's filters are the ones applied.
		AdParams.AdType type = style == context.getParams().primary.typeId ? context.getParams().primary : context.getParams().secondary;
		Set<Style> allowed = type.allowedStyles;
		Set<Style> banned = type.blockedStyles;
		Ad bestAd = null;
		// A lower number is better, and only a strictly smaller value replaces the current best,
		// so on a tie the earlier ad wins. Example: priorities 5, 2, 2 select the second ad.
		int lowestPriority = Integer.MAX_VALUE;
		CopyOnWriteArrayList<Ad> list = styleMap.get(style);
		if (list != null && !list.isEmpty()) {
			for (Ad ad : list) {
				if (ad == null) continue;
				Style s = ad.getStyle();
				if (ready && !ad.isReady()) {
					continue;
				}
				int priority = ad.getConfig().getPriority();
				// A null or empty blocked or allowed set imposes no limit; a non-empty allowed set
				// admits only its members.
				if (banned != null && banned.size() > 0 && banned.contains(s)) {
					context.log(BusinessStringHelper.decode("") + s + BusinessStringHelper.decode("") + priority);
					continue;
				}
				if ((allowed != null && allowed.size() > 0 && !allowed.contains(s))) {
					context.log(BusinessStringHelper.decode("") + s);
					continue;
				}
				if (priority < lowestPriority) {
					context.log(BusinessStringHelper.decode("") + ad.getStyle().getName() + BusinessStringHelper.decode("") + priority);
					lowestPriority = priority;
					bestAd = ad;
				} else {
					context.log(BusinessStringHelper.decode("") + lowestPriority + BusinessStringHelper.decode("") + ad.getStyle().getName() + BusinessStringHelper.decode("") + priority + BusinessStringHelper.decode(""));
				}
			}
		}
		return bestAd;
	}

	private void dispatchSlots(AdContext context, AdInfo config) {
		AdPool cache = AdPool.getInstance();
		// Trims idle ads before checking whether the pool holds anything.
		cache.trimAllIdleAds();
		if (cache.getAdsByStyle() == null || cache.getAdsByStyle().size() == 0) {
			log(BusinessStringHelper.decode(""));
			return;
		}
		// Each slot's style and ad id locate a pooled ad, which is removed from the pool before
		// being registered here.
		for (AdSlotConfig conf : config.getSlots()) {
			Ad ad = cache.findAd(conf.getStyle(), conf.getAdId());
			if (ad != null) {
				log(BusinessStringHelper.decode("") + ad.getStyle() + BusinessStringHelper.decode("") + conf.getAdId());
				cache.removeAd(ad);
				register(ad);
			}
		}
	}

	private void log(String msg) {
		DebugLog.debug(TAG, msg);
	}
}
