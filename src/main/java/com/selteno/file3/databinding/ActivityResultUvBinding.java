// Binding of layout activity_result_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.file3.base_uv.TitleView_uv;

/**
 * Gives typed access to the views of the activity_result_uv layout. The Impl subclass looks each
 * view up in the inflated root and passes it to the constructor. The constructor stores each one
 * in a final field, so callers read the views without further lookups.
 */
public abstract class ActivityResultUvBinding extends ViewDataBinding {
  @NonNull public final TemplateView adTemplate;
  @NonNull public final ImageView image;
  /**
   * This is a nested binding for an included layout, not a view. The views inside that include are
   * reached through its own fields.
   */
  @NonNull public final LayoutScanResultBinding layoutScan;
  @NonNull public final RecyclerView list;
  @NonNull public final TitleView_uv titleView;

  protected ActivityResultUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adTemplate, ImageView image, LayoutScanResultBinding layoutScan, RecyclerView list, TitleView_uv titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTemplate = adTemplate;
    this.image = image;
    this.layoutScan = layoutScan;
    this.list = list;
    this.titleView = titleView;
  }
}
