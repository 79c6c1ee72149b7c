// Binding of layout activity_main, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds activity_main by finding each of its eight views by id in the root.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 local fields: there is no observable data to track.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.btn1),
        root.findViewById(R.id.btn2),
        root.findViewById(R.id.btnSetting),
        root.findViewById(R.id.imgMain1),
        root.findViewById(R.id.imgMain2),
        root.findViewById(R.id.textMain1),
        root.findViewById(R.id.textMain2),
        root.findViewById(R.id.viewPager));
    // Tags the root so DataBindingUtil.getBinding can return this binding.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Requests a rebind; executeBindings is empty, so nothing changes.
   */
  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  /**
   * Always false, because the layout has no variables.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Empty; the main screen sets its views through the fields directly.
   */
  @Override protected void executeBindings() {}
}
