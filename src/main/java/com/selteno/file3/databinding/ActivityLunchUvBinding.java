// Binding of layout activity_lunch_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the single ProgressBar of activity_lunch_uv.
 */
public abstract class ActivityLunchUvBinding extends ViewDataBinding {
  @NonNull public final ProgressBar progress;

  /**
   * Stores the one view passed in by the Impl.
   */
  protected ActivityLunchUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }
}
