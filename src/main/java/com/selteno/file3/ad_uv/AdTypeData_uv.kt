/*
 * Binds each ad placement to its list of units in the ad config and to a sort order, and drives
 * loading, caching and showing through AdCache. load walks the sorted units from index 0 and marks
 * the placement as loading until onAdLoaded caches a result and wakes any waiting listeners.
 * showAd shows a fresh ad at once. If no fresh ad is cached but a load is running and the caller
 * asked to wait, it registers a listener plus a lifecycle observer so the ad can show later.
 * Otherwise it calls onClose so the caller's flow continues.
 */
package com.selteno.file3.ad_uv

import androidx.lifecycle.LifecycleOwner
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.selteno.file3.App
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.gsonbean_uv.Ad_Bean_uv
import com.selteno.file3.gsonbean_uv.Ad_Item_uv
import com.selteno.file3.gsonbean_uv.MessageEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import util.AdEvents

// One entry per ad placement (list of Ad_Bean_uv), its units sorted by the placement's comparator.
enum class AdTypeData_uv(private val comparator: Comparator<Ad_Item_uv>, private val items: (Ad_Bean_uv) -> List<Ad_Item_uv>) {
    /**
     * Entry names stand as given; each pairs a comparator with its own list from Ad_Bean_uv.
     */
    AdItemSortComparator1(com.selteno.file3.ad_uv.AdItemSortComparator1(), { it.sc_scan_uv }),
    EXTRA(AdItemSortComparator2(), { it.sc_back_main_uv }),
    AdItemSortComparator3(com.selteno.file3.ad_uv.AdItemSortComparator3(), { it.sc_splash_uv }),
    AdItemSortComparator4(com.selteno.file3.ad_uv.AdItemSortComparator4(), { it.sc_clean_uv }),
    AdItemSortComparator5(com.selteno.file3.ad_uv.AdItemSortComparator5(), { it.sc_main_uv }),
    ToolsTab(AdItemSortComparator6(), { it.sc_main_clean_uv }),
    AdItemSortComparator7(com.selteno.file3.ad_uv.AdItemSortComparator7(), { it.sc_result_uv });

    // Shows and clicks of the day stay below the config's limits
    fun isEnabled(): Boolean {
        val config = App.instance.adConfig
        // Example: with show_limit_uv 5, four shows and clicks under click_limit_uv give true;
        // after the fifth show the result is false.
        return AdEvents.instance.shownCount() < config.show_limit_uv && AdEvents.instance.clickCount() < config.click_limit_uv
    }

    // Loads the units in order, one after another until one loads; nothing while loading or a fresh ad is cached
    fun load() {
        // AdCache.isShown serves as the in-flight flag: it is set just below and cleared in
        // onAdLoaded, so repeated calls start only one load.
        if (AdCache.isShown(this) || AdCache.getFreshBean(this) != null) return
        AdCache.setShown(this, true)
        // The handler receives the ref that will hold it, so it can call itself for the next
        // index; the ref is filled before invoke(0) starts at the first sorted unit.
        val next = Ref.ObjectRef<((Int) -> Unit)?>()
        // Units are re-read from the config and re-sorted on every load.
        next.element = AdItemClickHandler(items(App.instance.adConfig).sortedWith(comparator), this, next)
        next.element?.invoke(0)
    }

    fun onAdLoaded(item: Ad_Item_uv, ad: Any) {
        AdCache.cacheAd(this, item, ad)
        // Clearing the flag here lets a later load begin once this cached ad has been used.
        AdCache.setShown(this, false)
        // Only native ads post a MessageEvent.
        if (ad is NativeAd) EventBus.getDefault().post(MessageEvent())
        // Iterates over a copy, so a listener that unregisters itself in onSuccess does not
        // disturb the loop.
        AdCache.getListeners(this).toList().forEach { it.onSuccess() }
    }

    // After a show (or a failed one) the next ad is loaded
    fun onAdDisplayed() = load()

    /**
     * Same effect as onAdDisplayed: starts the next load unless one is running or a fresh ad is
     * waiting.
     */
    fun track() = onAdDisplayed()

    // Shows the fresh ad; without one, waits for a loading ad when asked (shown on the next resume), else goes on
    fun showAd(
        activity: BaseActivity_uv<*>,
        waitLoad: Boolean,
        owner: LifecycleOwner? = null,
        view: TemplateView? = null,
        onClose: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null
    ) {
        // The refs let the action, listener and observer built below share these closures.
        val close = Ref.ObjectRef<() -> Unit>()
        close.element = onClose ?: {}
        val action = Ref.ObjectRef<() -> Unit>()
        action.element = AdShowOnLoadAction(this, activity, close, onShow, view)
        // isEnabled gates only this branch. Once the limits are reached, a fresh ad is not shown,
        // but a caller that asked to wait can still wait on a running load.
        if (isEnabled() && AdCache.getFreshBean(this) != null) {
            action.element()
        } else if (waitLoad && AdCache.isShown(this)) {
            // As in load, the listener gets the ref that holds it, and the observer gets the same
            // ref.
            val callback = Ref.ObjectRef<AdLoadCallback>()
            callback.element = AdLoadSuccessListener(activity, action, this, callback)
            AdCache.addListener(this, callback.element)
            activity.lifecycle.addObserver(AdCloseCleanupObserver(this, callback, activity))
        } else {
            // With no ad to show and no wait, onClose runs at once so the caller can continue.
            close.element()
        }
    }

    /**
     * Switches to the UI thread and always waits on a running load.
     */
    fun show(activity: BaseActivity_uv<*>, onClose: (() -> Unit)? = null, onShow: (() -> Unit)? = null) =
        activity.runOnUiThread { showAd(activity, true, onClose = onClose, onShow = onShow) }

    /**
     * Like show, but it stays on the caller's thread and passes no TemplateView.
     */
    fun showInterstitial(activity: BaseActivity_uv<*>, waitLoad: Boolean, onClose: (() -> Unit)? = null) =
        showAd(activity, waitLoad, onClose = onClose)
}
