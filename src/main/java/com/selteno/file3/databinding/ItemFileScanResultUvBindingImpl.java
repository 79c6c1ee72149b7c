// Binding of layout item_file_scan_result_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds one item_file_scan_result_uv group by finding its seven views by id under the given root,
 * in the base constructor's parameter order. It then tags the root and requests a rebind that runs
 * an empty executeBindings.
 */
public class ItemFileScanResultUvBindingImpl extends ItemFileScanResultUvBinding {
  public ItemFileScanResultUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // categoryIcon and selectAllIcon are both ImageView, and categoryName and sizeText are both
    // TextView. Swapping either pair here would still compile and would cross the fields.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.categoryIcon),
        root.findViewById(R.id.categoryName),
        root.findViewById(R.id.fileList),
        root.findViewById(R.id.header),
        root.findViewById(R.id.selectAllIcon),
        root.findViewById(R.id.selectingView),
        root.findViewById(R.id.sizeText));
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {}
}
