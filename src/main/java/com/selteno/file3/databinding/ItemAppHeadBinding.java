// Binding of layout item_app_head, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item_app_head layout. It has no view fields, so only the root view is
 * reachable through it.
 */
public abstract class ItemAppHeadBinding extends ViewDataBinding {
  protected ItemAppHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
