package app.vpn

import android.content.Context
import android.content.Intent
import app.model.InstalledAppModel
import app.prefs.AppState

/**
 * Returns the stored package names that still have a launcher activity and
 * writes that filtered list back to the cache. Empty when the feature is off.
 */
class InstalledAppsProvider(
    private val context: Context,
    private val cache: AppState,
) : TagSource {

    override val ids: List<String> get() {
        // With split tunneling off, the cache is left untouched.
        if (!cache.isSplitTunnelingEnabled()) {
            return emptyList()
        }

        val apps = cache.getVpnDisallowedApps()
        if (apps.isEmpty()) {
            return emptyList()
        }

        // Blank names are dropped first; a package counts as installed only if it has a launcher
        // activity.
        return apps.filter { it.isNotEmpty() }.filter { packageName ->
            val launcher = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(packageName)
            }
            context.packageManager.queryIntentActivities(launcher, 0).firstOrNull() != null
        }.also { result -> cache.setVpnDisallowedApps(result) }
    }

    /**
     * Every app with a launcher activity, unflagged; callers mark the disallowed ones from the
     * stored list.
     */
    fun installedApps(): List<InstalledAppModel> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(launcher, 0).map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .map { InstalledAppModel(it.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm), false) }
    }
}
