// Binding of layout activity_file_list_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds activity_file_list_uv by looking up each view by id in the inflated root.
 */
public class ActivityFileListUvBindingImpl extends ActivityFileListUvBinding {
  public ActivityFileListUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A localFieldCount of 0: there are no observable fields to watch.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.btnDelete),
        root.findViewById(R.id.liDelete),
        root.findViewById(R.id.list),
        root.findViewById(R.id.titleView),
        root.findViewById(R.id.tvDesc));
    // Tags the root so DataBindingUtil.getBinding can return this binding.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Requests a rebind that reaches the empty executeBindings.
   */
  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Always false, because no variables are declared.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Empty, so a rebind leaves every view as it was.
   */
  @Override protected void executeBindings() {}
}
