// Binding of layout layout_scan_result, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the three text views of the scan result header; the field names follow the
 * view ids in LayoutScanResultBindingImpl, not what the views show.
 */
public abstract class LayoutScanResultBinding extends ViewDataBinding {
  @NonNull public final TextView image;
  @NonNull public final TextView layoutScan;
  @NonNull public final TextView list;

  protected LayoutScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView image, TextView layoutScan, TextView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutScan = layoutScan;
    this.list = list;
  }
}
