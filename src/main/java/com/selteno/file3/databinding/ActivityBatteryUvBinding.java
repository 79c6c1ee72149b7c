// Binding of layout activity_battery_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.selteno.file3.activity_uv.fragment_uv.MtextView;
import com.selteno.file3.base_uv.TitleView_uv;
import com.selteno.file3.tool_uv.CircularProgressBar2;

/**
 * Holds the thirteen views of activity_battery_uv as final fields, set once by the constructor.
 * Each field's type must match the class of the view with that id, or binding fails.
 */
public abstract class ActivityBatteryUvBinding extends ViewDataBinding {
  @NonNull public final TextView batteryPctText;
  @NonNull public final TextView batteryTypeText;
  @NonNull public final MtextView btnUv;
  @NonNull public final ImageView chargingImage;
  @NonNull public final TextView currentPowerText;
  /**
   * Typed CircularProgressBar2, so the view with id progressBar must be that class or a subclass;
   * otherwise the Impl's constructor throws ClassCastException.
   */
  @NonNull public final CircularProgressBar2 progressBar;
  @NonNull public final TextView progressText;
  @NonNull public final TextView temperatureText;
  @NonNull public final TextView time2Text;
  @NonNull public final TextView time3Text;
  @NonNull public final TextView timeText;
  /**
   * A TitleView_uv, the same class that the other screens' bindings store as titleView.
   */
  @NonNull public final TitleView_uv title;
  @NonNull public final TextView voltageText;

  /**
   * The parameters are alphabetical by id and must match the Impl's lookup order. Several
   * TextViews sit next to each other, so a swap would compile and bind silently to the wrong
   * field.
   */
  protected ActivityBatteryUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView batteryPctText, TextView batteryTypeText, MtextView btnUv, ImageView chargingImage, TextView currentPowerText, CircularProgressBar2 progressBar, TextView progressText, TextView temperatureText, TextView time2Text, TextView time3Text, TextView timeText, TitleView_uv title, TextView voltageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryPctText = batteryPctText;
    this.batteryTypeText = batteryTypeText;
    this.btnUv = btnUv;
    this.chargingImage = chargingImage;
    this.currentPowerText = currentPowerText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.temperatureText = temperatureText;
    this.time2Text = time2Text;
    this.time3Text = time3Text;
    this.timeText = timeText;
    this.title = title;
    this.voltageText = voltageText;
  }
}
