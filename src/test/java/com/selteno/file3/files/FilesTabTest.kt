/*
 * Robolectric tests of the files tab and the scan screen it opens. The first test attaches
 * Fragment1_uv to MainActivity and checks the storage figures and the five cards. A card opens the
 * permission screen until storage is granted, and ScanActivity_uv with the card's launcher after
 * that. The second test times ScanActivity_uv's delay and checks where it goes when storage is
 * denied and when it is granted.
 */
package com.selteno.file3.files

import android.content.Intent
import android.os.SystemClock
import com.selteno.file3.ActivityLauncher
import com.selteno.file3.activity_uv.ImageListActivity_uv
import com.selteno.file3.activity_uv.MainActivity
import com.selteno.file3.activity_uv.PermissionActivity_uv
import com.selteno.file3.activity_uv.ScanActivity_uv
import com.selteno.file3.activity_uv.fragment_uv.Fragment1_uv
import com.selteno.file3.ad_uv.AdCache
import com.selteno.file3.ad_uv.AdTypeData_uv
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class FilesTabTest {
    /**
     * Takes the next started activity off the queue and returns its class name, or null when none
     * is left.
     */
    private fun started(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun filesTabShowsStorageAndCardsOpenScanOnceStorageIsGranted() {
        // not shown: its pager would resume Fragment2_uv, which stops on getSystemService("") (hidden name)
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        val tab = Fragment1_uv()
        // commitNow attaches the fragment synchronously, so its binding is ready on the next line.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val b = tab.binding
        assertTrue(b.tvFree.text.isNotEmpty())
        // tvTotal holds "/" followed by a non-empty total.
        assertTrue(b.tvTotal.text.startsWith("/") && b.tvTotal.length() > 1)
        assertEquals(5, b.list.adapter!!.itemCount)
        // Drains the activities started while opening, so later checks see only those the clicks
        // start.
        while (started(main) != null) {}

        b.list.item(0, b.root).performClick()
        assertEquals(PermissionActivity_uv::class.java.name, started(main))
        // The first card starts the permission screen only once.
        assertNull(started(main))

        grantStorage()
        // The fifth card carries the VIDEOS launcher to the scan screen.
        b.list.item(4, b.root).performClick()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanActivity_uv::class.java.name, scan.component!!.className)
        assertEquals(ActivityLauncher.VIDEOS, scan.getSerializableExtra(hidden))
        // no native ad: no unit is typed as the hidden type ""
        assertNull(AdCache.getFreshBean(AdTypeData_uv.AdItemSortComparator5))
    }

    @Test
    fun scanScreenWaitsThenOpensTheLaunchersScreenOrAsksForStorage() {
        val intent = Intent(app, ScanActivity_uv::class.java).putExtra(hidden, ActivityLauncher.PICTURES)
        val denied = Robolectric.buildActivity(ScanActivity_uv::class.java, intent).setup().get()
        // 3100 ms passes the scan screen's wait, so without storage it has already opened the
        // permission screen and finished.
        ShadowLooper.idleMainLooper(3100, MILLISECONDS)
        assertEquals(PermissionActivity_uv::class.java.name, started(denied))
        assertNull(started(denied))
        assertTrue(denied.isFinishing)

        grantStorage()
        val t0 = SystemClock.uptimeMillis()
        val scan = Robolectric.buildActivity(ScanActivity_uv::class.java, intent).setup().get()
        // Advances to 2900 ms after the start, where the screen is still open. 200 ms more, to
        // 3100 ms, opens the list, so the switch happens between those two times.
        ShadowLooper.idleMainLooper(t0 + 2900 - SystemClock.uptimeMillis(), MILLISECONDS)
        assertFalse(scan.isFinishing)
        ShadowLooper.idleMainLooper(200, MILLISECONDS)
        val next = shadowOf(scan).nextStartedActivity
        assertEquals(ImageListActivity_uv::class.java.name, next.component!!.className)
        // The default of true would be returned if the extra were absent, so false shows that the
        // extra was sent with that value.
        assertFalse(next.getBooleanExtra(hidden, true))
        assertTrue(scan.isFinishing)
    }
}
