// Binding of layout activity_accelerator_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selteno.file3.activity_uv.fragment_uv.MtextView;

/**
 * Holds the views of activity_accelerator_uv as final fields, each assigned once by the
 * constructor; the layout declares no variables.
 */
public abstract class ActivityAcceleratorUvBinding extends ViewDataBinding {
  @NonNull public final MtextView btnCleanUv;
  @NonNull public final RecyclerView list;
  @NonNull public final TextView pathText;
  @NonNull public final TextView progress;
  @NonNull public final TextView sizeUnitText;

  /**
   * The parameters follow the order in which the Impl looks up views; swapping two TextViews would
   * quietly bind the wrong view to a field.
   */
  protected ActivityAcceleratorUvBinding(Object _bindingComponent, View _root, int _localFieldCount, MtextView btnCleanUv, RecyclerView list, TextView pathText, TextView progress, TextView sizeUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCleanUv = btnCleanUv;
    this.list = list;
    this.pathText = pathText;
    this.progress = progress;
    this.sizeUnitText = sizeUnitText;
  }
}
