// Binding of layout activity_accelerator_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds activity_accelerator_uv by finding each view by id in the inflated root.
 */
public class ActivityAcceleratorUvBindingImpl extends ActivityAcceleratorUvBinding {
  /**
   * A localFieldCount of 0 means no observable fields are tracked.
   */
  public ActivityAcceleratorUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.btnCleanUv),
        root.findViewById(R.id.list),
        root.findViewById(R.id.pathText),
        root.findViewById(R.id.progress),
        root.findViewById(R.id.sizeUnitText));
    // Tags the root with this binding so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Requests a rebind, which ends in the empty executeBindings.
   */
  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * The layout has no variables, so every id is rejected with false.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Empty, so a requested rebind changes no view.
   */
  @Override protected void executeBindings() {}
}
