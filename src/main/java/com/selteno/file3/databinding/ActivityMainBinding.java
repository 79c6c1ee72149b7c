// Binding of layout activity_main, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the eight views of activity_main as final fields set once by the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * btn1 and btn2 are LinearLayouts, so those ids must belong to LinearLayout-based views.
   */
  @NonNull public final LinearLayout btn1;
  @NonNull public final LinearLayout btn2;
  @NonNull public final ImageView btnSetting;
  @NonNull public final ImageView imgMain1;
  @NonNull public final ImageView imgMain2;
  @NonNull public final TextView textMain1;
  @NonNull public final TextView textMain2;
  /**
   * A ViewPager from androidx.viewpager, so the layout must use that class for this id.
   */
  @NonNull public final ViewPager viewPager;

  /**
   * The parameters follow the Impl's lookup order; the paired ImageViews and TextViews would swap
   * silently if that order changed.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btn1, LinearLayout btn2, ImageView btnSetting, ImageView imgMain1, ImageView imgMain2, TextView textMain1, TextView textMain2, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnSetting = btnSetting;
    this.imgMain1 = imgMain1;
    this.imgMain2 = imgMain2;
    this.textMain1 = textMain1;
    this.textMain2 = textMain2;
    this.viewPager = viewPager;
  }
}
