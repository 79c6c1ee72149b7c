// Binding of layout activity_file_list_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selteno.file3.base_uv.TitleView_uv;

/**
 * Holds the five views of activity_file_list_uv, each set once by the constructor.
 */
public abstract class ActivityFileListUvBinding extends ViewDataBinding {
  /**
   * Typed TextView, so the view with id btnDelete must be a TextView or a subclass.
   */
  @NonNull public final TextView btnDelete;
  @NonNull public final LinearLayout liDelete;
  @NonNull public final RecyclerView list;
  @NonNull public final TitleView_uv titleView;
  @NonNull public final TextView tvDesc;

  /**
   * The arguments arrive alphabetically by id; keep the Impl's lookups in this same order.
   */
  protected ActivityFileListUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, LinearLayout liDelete, RecyclerView list, TitleView_uv titleView, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.liDelete = liDelete;
    this.list = list;
    this.titleView = titleView;
    this.tvDesc = tvDesc;
  }
}
