// Binding of layout fragment_main1, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the ad template, the RecyclerView and the two text views of the fragment_main1 layout as
 * final fields. The Impl subclass finds each view by id and passes them in parameter order.
 * Swapping the two same-typed arguments, tvFree and tvTotal, would still compile and would cross
 * those fields.
 */
public abstract class FragmentMain1Binding extends ViewDataBinding {
  @NonNull public final TemplateView adView;
  @NonNull public final RecyclerView list;
  @NonNull public final TextView tvFree;
  @NonNull public final TextView tvTotal;

  protected FragmentMain1Binding(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adView, RecyclerView list, TextView tvFree, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.list = list;
    this.tvFree = tvFree;
    this.tvTotal = tvTotal;
  }
}
