// Binding of layout activity_file_clean_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selteno.file3.activity_uv.fragment_uv.MtextView;
import com.selteno.file3.base_uv.TitleView_uv;

/**
 * Holds the views of activity_file_clean_uv, one of which is the nested LayoutScanBinding of an
 * included layout.
 */
public abstract class ActivityFileCleanUvBinding extends ViewDataBinding {
  @NonNull public final MtextView btnClean;
  /**
   * A child binding, not a plain view, so the included layout's views are reached through
   * layoutScan.
   */
  @NonNull public final LayoutScanBinding layoutScan;
  @NonNull public final LinearLayout liBtn;
  @NonNull public final RecyclerView list;
  @NonNull public final TitleView_uv titleView;

  /**
   * The constructor stores the already-built child binding together with the views; the order must
   * match the Impl's arguments.
   */
  protected ActivityFileCleanUvBinding(Object _bindingComponent, View _root, int _localFieldCount, MtextView btnClean, LayoutScanBinding layoutScan, LinearLayout liBtn, RecyclerView list, TitleView_uv titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClean = btnClean;
    this.layoutScan = layoutScan;
    this.liBtn = liBtn;
    this.list = list;
    this.titleView = titleView;
  }
}
