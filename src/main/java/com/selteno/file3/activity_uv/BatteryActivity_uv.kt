/*
 * Shows battery details and estimated times, with a button that opens AcceleratorActivity_uv in
 * BATTERY mode and closes this screen. setupViews reads a rated capacity once by reflection and
 * registers a receiver for three decoded actions. Each broadcast updates the charging icon, two
 * numeric readings and a type string, then calls updateBatteryViews. That method pulls the current
 * percentage from BatteryManager and derives a charge figure and three times from it, so these
 * readings appear only after the first broadcast. onDestroy unregisters the receiver.
 */
package com.selteno.file3.activity_uv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.filecleansmart.clearup.R
import com.selteno.file3.base_uv.BaseActivity_uv
import com.selteno.file3.databinding.ActivityBatteryUvBinding
import app.constants.StringDecoder
import timing.SumPrinter
import timing.TimestampPrinter
import java.math.BigDecimal
import java.math.RoundingMode

class BatteryActivity_uv : BaseActivity_uv<ActivityBatteryUvBinding>() {


    /**
     * Set once in setupViews from getPowerCapacity; if the reflective lookup fails it is 0, and
     * every derived charge and time becomes zero.
     */
    private var batteryCapacity = 0
    /**
     * Last charge level in percent, refreshed on every updateBatteryViews call.
     */
    private var batteryPercent = 0

    private var batteryReceiver: BatteryBroadcastReceiver_uv? = null

    override fun getLayoutId(): Int = R.layout.activity_battery_uv

    override fun shouldShowBackAd(): Boolean {
        return true
    }

    override fun setupViews() {
        binding.title.setTitleSt(StringDecoder.decode("", ""))
        binding.btnUv.setOnClickListener {
            startActivity(Intent(baseContext,
                AcceleratorActivity_uv::class.java).apply {
                putExtra(StringDecoder.decode("", ""),  CleanActivity_uv.CleanMode.BATTERY)
            })
            finish()
        }
        batteryCapacity = getPowerCapacity()
        // batteryPctText receives the capacity figure, not the percentage.
        binding.batteryPctText.text = batteryCapacity.toString()
        registerBatteryReceivers()
    }

    /**
     * Splits decimal hours into whole hours and minutes, both truncated. For 2.92, h is 2 and m is
     * 0.92, and 0.92 × 60 = 55.2 becomes 55, so the result is 2, a decoded separator, then 55.
     */
    fun formatTime(hours: BigDecimal): String? {
        val h = BigDecimal.valueOf(hours.toInt().toLong())
        val m = hours.subtract(h)
        return "${hours.toInt()}${StringDecoder.decode("", "")}${
            m.multiply(
                BigDecimal.valueOf(
                    60,
                ),
            ).toInt()
        }${""}"
    }


    /**
     * Loads a class by its decoded name, builds it with this Context and calls a decoded
     * no-argument method whose result is cast to Double. Any exception is printed and leaves 0.0.
     * The result is truncated, so 3000.7 becomes 3000.
     */
    fun getPowerCapacity(): Int {
        val className = StringDecoder.decode("", "")
        var batteryCapacity = 0.0
        try {
            val mPowerProfile: Any =
                Class.forName(className).getConstructor(Context::class.java).newInstance(this)
            batteryCapacity = Class.forName(className)
                .getMethod(StringDecoder.decode("", ""))
                .invoke(mPowerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return BigDecimal(batteryCapacity).setScale(0, RoundingMode.DOWN).toInt()
    }

    fun updateBatteryViews() {
        val batteryManager = getSystemService(StringDecoder.decode("", "")) as BatteryManager
        batteryPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // The progress bar takes a fraction, so 57 percent is set as 0.57.
        binding.progressBar.progress = batteryPercent / 100f
        binding.progressText.text = "${batteryPercent}%"

        // Going through the float's string makes BigDecimal use the short decimal 0.57 rather than
        // the float's binary expansion. With capacity 4000 and 57 percent this gives 2280.
        val currentPower = BigDecimal(batteryCapacity).multiply(
            BigDecimal((batteryPercent / 100f).toString()),
        ).setScale(0, RoundingMode.DOWN)
        binding.currentPowerText.text = "${currentPower}${StringDecoder.decode("", "")}"

        // Each time divides the charge by a fixed number, truncated to two decimals, and formats
        // the result as hours and minutes. For example, 2280 / 683 = 3.33, which is shown as 3 and
        // 19.
        binding.timeText.text = formatTime(currentPower.divide(BigDecimal(683), 2, RoundingMode.DOWN))
        binding.time2Text.text = formatTime(currentPower.divide(BigDecimal(271), 2, RoundingMode.DOWN))
        TimestampPrinter.printCurrentTime()
        binding.time3Text.text = formatTime(currentPower.divide(BigDecimal(711), 2, RoundingMode.DOWN))
    }

    inner class BatteryBroadcastReceiver_uv : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra gives -1, which matches neither charging status, so
            // the icon shows the not-charging image.
            val status = intent?.getIntExtra(StringDecoder.decode("", ""), -1) ?: -1
            SumPrinter.printCurrentTime()
            // Integer division by 10 drops the last digit, so 312 gives 31.
            val temperature: Int =
                (if (intent != null) (intent.getIntExtra(
                    StringDecoder.decode("", ""),
                    0,
                ) / 10) else 0)
            // Check our battery status
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
            SumPrinter().printLoopSum()
            // valueOf with scale 3 reads the integer as thousandths and then truncates to one
            // decimal, so 4123 becomes 4.123 and then 4.1.
            val voltage: BigDecimal = if (intent != null) {
                BigDecimal.valueOf(
                    (
                        intent.getIntExtra(
                            StringDecoder.decode("", ""),
                            0,
                        )
                        ).toLong(), 3,
                ).setScale(1, RoundingMode.DOWN)
            } else {
                BigDecimal.ZERO
            }

            binding.chargingImage.setImageResource(if (isCharging)
                R.mipmap.battery_charging_uv
            else
                R.mipmap.nocharging)

            // Runs on every broadcast, so the percent, charge and time fields refresh only when
            // one arrives.
            updateBatteryViews()
            binding.temperatureText.text = "$temperature"
            binding.voltageText.text = "$voltage"
            // Null when the intent is null, which leaves the text empty.
            binding.batteryTypeText.text = intent?.getStringExtra(StringDecoder.decode("", ""))
        }
    }

    private fun registerBatteryReceivers() {
        batteryReceiver = BatteryBroadcastReceiver_uv()
        // A broadcast for any of the three actions added below triggers onReceive.
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode("", ""))
        filter.addAction(StringDecoder.decode("", ""))
        filter.addAction(StringDecoder.decode("", ""))
        registerReceiver(batteryReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null only if setupViews never registered the receiver.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver)
        }
    }
}
