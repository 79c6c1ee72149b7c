/*
 * A start-up hook that forces App's three lazy configs to be parsed early.
 */
package app.util

import com.selteno.file3.App

object AppUtil {
    object Init {
        /** Start-up: loads the app's config assets once. */
        fun encode() {
            // Each read triggers the lazy parse now, so a broken asset fails at start-up; later
            // reads reuse the parsed value.
            App.instance.adConfig
            App.instance.appConfig
            App.instance.notificationConfig
        }
    }
}
