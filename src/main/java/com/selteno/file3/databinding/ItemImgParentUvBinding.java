// Binding of layout item_img_parent_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the nested child list and the name and select-all texts of one item_img_parent_uv group as
 * final fields. They are set once from views the Impl subclass finds by id under the group root.
 */
public abstract class ItemImgParentUvBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvChild;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvSelectAll;

  protected ItemImgParentUvBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChild, TextView tvName, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChild = rvChild;
    this.tvName = tvName;
    this.tvSelectAll = tvSelectAll;
  }
}
