/*
 * Forwards one fixed event name to AnalyticsEvents.logEvent, with no parameters.
 */
package sdk

import app.constants.AnalyticsEvents

/** Logs the folder-delete event. */
object StatsTracker {
    fun track() = AnalyticsEvents.logEvent(AnalyticsEvents.eventName03)
}
