// Binding of layout activity_result_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Builds the activity_result_uv binding from an already inflated root. The constructor finds each
 * view by id, binds the included scan layout as a child binding, tags the root and schedules a
 * rebind. The overrides accept no variables, watch no fields and bind nothing.
 */
public class ActivityResultUvBindingImpl extends ActivityResultUvBinding {
  public ActivityResultUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.adTemplate),
        root.findViewById(R.id.image),
        (LayoutScanResultBinding) bind(bindingComponent, root.findViewById(R.id.layout_scan), R.layout.layout_scan_result),
        root.findViewById(R.id.list),
        root.findViewById(R.id.titleView));
    // This must follow super, because layoutScan is only assigned there. It makes the child route
    // its rebind requests through this binding.
    setContainedBinding(this.layoutScan);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {}
}
