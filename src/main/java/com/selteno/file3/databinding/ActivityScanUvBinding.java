// Binding of layout activity_scan_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_scan_uv layout. It declares no view fields, so callers get only
 * the root view and the inherited binding methods.
 */
public abstract class ActivityScanUvBinding extends ViewDataBinding {
  protected ActivityScanUvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
