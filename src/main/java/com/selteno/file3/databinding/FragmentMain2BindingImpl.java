// Binding of layout fragment_main2, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Builds the fragment_main2 binding by looking up seven views by id in the given root and passing
 * them in the base constructor's parameter order. It then tags the root and requests a rebind.
 */
public class FragmentMain2BindingImpl extends FragmentMain2Binding {
  public FragmentMain2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The four text view lookups must stay in the order tvFileSize, tvRamSize, tvRamUse,
    // tvSizePercentage. The compiler cannot catch a swap between arguments of the same type.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.adView),
        root.findViewById(R.id.list),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.tvFileSize),
        root.findViewById(R.id.tvRamSize),
        root.findViewById(R.id.tvRamUse),
        root.findViewById(R.id.tvSizePercentage));
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { requestRebind(); }

  @Override public boolean hasPendingBindings() { return false; }

  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override protected void executeBindings() {}
}
