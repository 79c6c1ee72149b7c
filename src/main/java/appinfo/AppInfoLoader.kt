/*
 * Lists launchable packages for the rest of the app to display or act on.
 */
package appinfo

import android.content.pm.PackageInfo
import com.selteno.file3.App

// Installed apps that can be launched, this app left out
object AppInfoLoader {
    /**
     * Flags 0 asks for no extra package details; a package is kept only when
     * getLaunchIntentForPackage returns an Intent, and the result is empty when none qualify.
     */
    fun loadApps(): List<PackageInfo> {
        val pm = App.instance.packageManager
        return pm.getInstalledPackages(0).filter {
            it.packageName != App.instance.packageName && pm.getLaunchIntentForPackage(it.packageName) != null
        }
    }
}
