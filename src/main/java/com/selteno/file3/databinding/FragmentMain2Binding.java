// Binding of layout fragment_main2, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.selteno.file3.tool_uv.CircularProgressBar3;

/**
 * Holds the views of the fragment_main2 layout as final fields, each filled once by the Impl
 * subclass. They are an ad template, a RecyclerView, a custom circular progress bar and four text
 * views. The four TextView parameters share one type, so only argument order puts each view in its
 * field.
 */
public abstract class FragmentMain2Binding extends ViewDataBinding {
  @NonNull public final TemplateView adView;
  @NonNull public final RecyclerView list;
  /**
   * This is a project view type, not a framework widget, so the view under this id in the layout
   * must be of that class.
   */
  @NonNull public final CircularProgressBar3 progressBar;
  @NonNull public final TextView tvFileSize;
  @NonNull public final TextView tvRamSize;
  @NonNull public final TextView tvRamUse;
  @NonNull public final TextView tvSizePercentage;

  protected FragmentMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adView, RecyclerView list, CircularProgressBar3 progressBar, TextView tvFileSize, TextView tvRamSize, TextView tvRamUse, TextView tvSizePercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.list = list;
    this.progressBar = progressBar;
    this.tvFileSize = tvFileSize;
    this.tvRamSize = tvRamSize;
    this.tvRamUse = tvRamUse;
    this.tvSizePercentage = tvSizePercentage;
  }
}
