/*
 * Sends analytics events to Firebase Analytics under names that are decoded once, when the object
 * is first accessed. Plain events go through a filter keyed on the value of EventGroup.current(),
 * so an event tied to one group reaches Firebase only while that group is current. Key-value
 * events and ad revenue skip this filter. Every call to Firebase is wrapped in runCatching, so a
 * logging failure is swallowed and never reaches the caller.
 */
package app.constants

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.EventGroup
import java.math.BigDecimal

object AnalyticsEvents {

    /**
     * Each name is computed by StringDecoder.decode when the object initializes; the private names
     * can be referenced only inside this object, for example in the group checks of the
     * single-argument logEvent.
     */
    val eventName01     = StringDecoder.decode("", "")
    val eventName02     = StringDecoder.decode("", "")
    val eventName03     = StringDecoder.decode("", "")
    val eventName04     = StringDecoder.decode("", "")
    val eventName05     = StringDecoder.decode("", "")
    val eventName06     = StringDecoder.decode("", "")
    val eventName07     = StringDecoder.decode("", "")
    val eventName08     = StringDecoder.decode("", "")
    val eventName09     = StringDecoder.decode("", "")
    val eventName10     = StringDecoder.decode("", "")
    val eventName11     = StringDecoder.decode("", "")
    val eventName12     = StringDecoder.decode("", "")
    val eventName13     = StringDecoder.decode("", "")
    val eventName14     = StringDecoder.decode("", "")
    val eventName15     = StringDecoder.decode("", "")
    val eventName16     = StringDecoder.decode("", "")
    val eventName17     = StringDecoder.decode("", "")
    val eventName18     = StringDecoder.decode("", "")
    val eventName19     = StringDecoder.decode("", "")
    val eventName20     = StringDecoder.decode("", "")
    val eventName21     = StringDecoder.decode("", "")
    val eventName22     = StringDecoder.decode("", "")
    val eventName23     = StringDecoder.decode("", "")
    val eventName24     = StringDecoder.decode("", "")
    val eventName25     = StringDecoder.decode("", "")
    val eventName26     = StringDecoder.decode("", "")
    val eventName27     = StringDecoder.decode("", "")
    val eventName28     = StringDecoder.decode("", "")
    val eventName29     = StringDecoder.decode("", "")
    val eventName30     = StringDecoder.decode("", "")
    val eventName31     = StringDecoder.decode("", "")
    val eventName32     = StringDecoder.decode("", "")
    val eventName33     = StringDecoder.decode("", "")
    val eventName34     = StringDecoder.decode("", "")
    private val eventName35         = StringDecoder.decode("", "")
    private val eventName36         = StringDecoder.decode("", "")
    private val eventName37         = StringDecoder.decode("", "")
    val eventName38         = StringDecoder.decode("", "")
    private val eventName39         = StringDecoder.decode("", "")
    private val eventName40         = StringDecoder.decode("", "")
    private val eventName41         = StringDecoder.decode("", "")
    private val eventName42         = StringDecoder.decode("", "")
    private val eventName43         = StringDecoder.decode("", "")
    val eventName44         = StringDecoder.decode("", "")
    private val eventName45         = StringDecoder.decode("", "")
    private val eventName46         = StringDecoder.decode("", "")
    private val eventName47         = StringDecoder.decode("", "")
    private val eventName48         = StringDecoder.decode("", "")
    val eventName49     = StringDecoder.decode("", "")
    val eventName50     = StringDecoder.decode("", "")
    val eventName56     = StringDecoder.decode("", "")

    // Event names of the notification pop-up (NFFullActivity_uv)
    fun getShowEventName() = eventName49

    /**
     * Returns the name paired with getShowEventName, so show and click events of the pop-up are
     * logged under different names.
     */
    fun getClickEventName() = eventName50

    /**
     * The event name doubles as the only parameter key, so the bundle holds one entry mapping
     * eventName to value; no group filtering applies on this path.
     */
    fun logEvent(eventName: String, value: String) {
        runCatching {
            Firebase.analytics.logEvent(eventName, Bundle().apply { putString(eventName, value) })
        }
    }

    fun logEvent(eventName: String) {
        // The group is read once per call, so all six checks below compare against the same value.
        val current = EventGroup.current()

        // Skip events that belong to a group other than the current one
        if (current != 0 && (eventName == eventName04 || eventName == eventName05 || eventName == eventName07 || eventName == eventName15 || eventName == eventName16 || eventName == eventName37 || eventName == eventName38)) {
            return
        }
        if (current != 1 && (eventName == eventName08 || eventName == eventName17 || eventName == eventName18 || eventName == eventName39 || eventName == eventName40)) {
            return
        }
        if (current != 2 && (eventName == eventName09 || eventName == eventName19 || eventName == eventName20 || eventName == eventName41 || eventName == eventName42)) {
            return
        }
        if (current != 3 && (eventName == eventName10 || eventName == eventName21 || eventName == eventName22 || eventName == eventName43 || eventName == eventName44)) {
            return
        }
        if (current != 4 && (eventName == eventName11 || eventName == eventName23 || eventName == eventName24 || eventName == eventName45 || eventName == eventName46)) {
            return
        }
        if (current != 5 && (eventName == eventName12 || eventName == eventName25 || eventName == eventName26 || eventName == eventName47 || eventName == eventName48)) {
            return
        }
        // The bundle maps the event name to itself, giving the event one parameter.
        val bundle = Bundle()
        bundle.putString(eventName, eventName)
        runCatching {
            Firebase.analytics.logEvent(eventName, bundle)
        }
    }

    fun logAdRevenue(valueMicros: Long) {
        runCatching {
            // Converts micro-units to whole units with 10 decimal places, rounding half up; for
            // example, 1,500,000 becomes 1.5 and 1 becomes 0.000001 before the conversion to
            // double.
            val value = BigDecimal(valueMicros)
                .divide(BigDecimal(1000000), 10, BigDecimal.ROUND_HALF_UP)
                .toDouble()
            val params = Bundle().apply {
                // The amount and a fixed string are stored under decoded keys, and the event name
                // is also decoded on every call instead of being held in a field.
                putDouble(StringDecoder.decode("", ""), value)
                putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            Firebase.analytics.logEvent(StringDecoder.decode("", ""), params)
        }
    }
}
