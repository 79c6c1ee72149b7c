// Binding of layout activity_battery_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.filecleansmart.clearup.R;

/**
 * Binds activity_battery_uv; each findViewById result is cast to the matching constructor
 * parameter's type.
 */
public class ActivityBatteryUvBindingImpl extends ActivityBatteryUvBinding {
  /**
   * A null bindingComponent is accepted because the component interface is empty.
   */
  public ActivityBatteryUvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.batteryPctText),
        root.findViewById(R.id.batteryTypeText),
        root.findViewById(R.id.btnUv),
        root.findViewById(R.id.chargingImage),
        root.findViewById(R.id.currentPowerText),
        root.findViewById(R.id.progressBar),
        root.findViewById(R.id.progressText),
        root.findViewById(R.id.temperatureText),
        root.findViewById(R.id.time2Text),
        root.findViewById(R.id.time3Text),
        root.findViewById(R.id.timeText),
        root.findViewById(R.id.title),
        root.findViewById(R.id.voltageText));
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The rebind it requests reaches executeBindings, which does nothing here.
   */
  @Override public void invalidateAll() { requestRebind(); }

  /**
   * Always false, because there is never binding work to run.
   */
  @Override public boolean hasPendingBindings() { return false; }

  /**
   * No layout variables exist, so every variable id returns false.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  /**
   * Empty; screens set these views directly through the fields.
   */
  @Override protected void executeBindings() {}
}
