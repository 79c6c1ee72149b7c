// Binding of layout layout_scan, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the four views of the scan header so callers need no findViewById;
 * LayoutScanBindingImpl looks the views up, and the fields are final for the binding's life.
 */
public abstract class LayoutScanBinding extends ViewDataBinding {
  @NonNull public final FrameLayout scanBackground;
  @NonNull public final TextView totalSizeText;
  @NonNull public final TextView totalText;
  @NonNull public final TextView unitText;

  /**
   * Hands the binding component, root and observed-field count to ViewDataBinding before the views
   * are stored.
   */
  protected LayoutScanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout scanBackground, TextView totalSizeText, TextView totalText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanBackground = scanBackground;
    this.totalSizeText = totalSizeText;
    this.totalText = totalText;
    this.unitText = unitText;
  }
}
