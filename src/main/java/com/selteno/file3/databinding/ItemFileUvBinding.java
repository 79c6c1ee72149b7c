// Binding of layout item_file_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the two images and three text views of one item_file_uv row as final fields, set once from
 * views the Impl subclass finds by id. ivIcon and ivSelect, like the three TextViews, are told
 * apart only by argument position.
 */
public abstract class ItemFileUvBinding extends ViewDataBinding {
  @NonNull public final ImageView ivIcon;
  @NonNull public final ImageView ivSelect;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvSize;
  @NonNull public final TextView tvTime;

  protected ItemFileUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivSelect, TextView tvName, TextView tvSize, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }
}
