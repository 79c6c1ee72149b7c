/*
 * Keeps per-ad-type state in process memory: the last loaded ad with its load time, shown and
 * preloaded flags, and load callbacks. cacheAd stores an entry, getFreshBean returns it until its
 * expiry passes, and removeAd drops it.
 */
package com.selteno.file3.ad_uv

import com.selteno.file3.gsonbean_uv.AbCacheBean_uv
import com.selteno.file3.gsonbean_uv.Ad_Item_uv

object AdCache {
    private val cacheBeans = mutableMapOf<AdTypeData_uv, AbCacheBean_uv>()
    private val shownFlags = mutableMapOf<AdTypeData_uv, Boolean>()
    private val preloadFlags = mutableMapOf<AdTypeData_uv, Boolean>()
    private val listeners = mutableMapOf<AdTypeData_uv, MutableList<AdLoadCallback>>()

    fun setShown(data: AdTypeData_uv, shown: Boolean) {
        shownFlags[data] = shown
    }

    fun isShown(data: AdTypeData_uv): Boolean {
        return shownFlags[data] ?: false
    }

    fun removeAd(data: AdTypeData_uv) {
        cacheBeans.remove(data)
    }

    fun addListener(data: AdTypeData_uv, listener: AdLoadCallback) {
        // An unknown type gets a new list that is not yet in the map, so this put-back is what
        // registers the first listener.
        val list = getListeners(data)
        list.add(listener)
        listeners[data] = list
    }

    // Returns the cached bean only while it is younger than its expire time (in seconds)
    fun getFreshBean(data: AdTypeData_uv): AbCacheBean_uv? {
        val bean = cacheBeans[data] ?: return null
        // With expire 30, a bean cached 29 999 ms ago is returned and one cached 30 000 ms ago
        // gives null; a stale bean stays in the map until removeAd.
        return if (System.currentTimeMillis() - bean.time >= bean.data.expire * 1000) null else bean
    }

    fun isPreloaded(data: AdTypeData_uv): Boolean {
        return preloadFlags[data] ?: false
    }

    fun setPreloaded(data: AdTypeData_uv, preloaded: Boolean) {
        preloadFlags[data] = preloaded
    }

    fun getListeners(data: AdTypeData_uv): MutableList<AdLoadCallback> {
        // A missing key gives a fresh empty list that is not stored, so adding to it directly has
        // no lasting effect.
        return listeners[data] ?: mutableListOf()
    }

    fun cacheAd(data: AdTypeData_uv, item: Ad_Item_uv, adData: Any) {
        cacheBeans[data] = AbCacheBean_uv(item, System.currentTimeMillis(), adData)
    }

    fun clearListeners(data: AdTypeData_uv) {
        listeners.remove(data)
    }
}
