// Binding of layout layout_scan_result, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Wires the result header's three views by id and binds nothing else: no variables and no observed
 * fields, so a rebind changes no view.
 */
public class LayoutScanResultBindingImpl extends LayoutScanResultBinding {
  public LayoutScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.image),
        root.findViewById(R.id.layoutScan),
        root.findViewById(R.id.list));
    // Tags the root with this binding before the first rebind request, so the library can find the
    // binding from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {}
}
