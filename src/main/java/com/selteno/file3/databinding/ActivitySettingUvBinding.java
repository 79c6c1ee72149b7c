// Binding of layout activity_setting_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.selteno.file3.base_uv.TitleView_uv;

/**
 * Holds the title bar and the two text rows of the activity_setting_uv layout as final fields. The
 * Impl subclass sets them once, from views it finds by id in the inflated root, and nothing here
 * reassigns them.
 */
public abstract class ActivitySettingUvBinding extends ViewDataBinding {
  @NonNull public final TextView privacyLayout;
  @NonNull public final TextView termsLayout;
  @NonNull public final TitleView_uv titleView;

  protected ActivitySettingUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView privacyLayout, TextView termsLayout, TitleView_uv titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyLayout = privacyLayout;
    this.termsLayout = termsLayout;
    this.titleView = titleView;
  }
}
