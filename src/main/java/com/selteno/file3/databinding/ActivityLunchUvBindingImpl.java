// Binding of layout activity_lunch_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds activity_lunch_uv, whose only bound view is progress.
 */
public class ActivityLunchUvBindingImpl extends ActivityLunchUvBinding {
  public ActivityLunchUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 0 local fields and the ProgressBar found by id.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.progress));
    // Tags the root so the binding can be fetched again from the view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The rebind it requests runs the empty executeBindings.
   */
  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Every variable id is rejected, because none are declared.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Empty; there is nothing to bind.
   */
  @Override protected void executeBindings() {}
}
