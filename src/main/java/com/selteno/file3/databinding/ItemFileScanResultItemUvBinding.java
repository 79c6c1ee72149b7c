// Binding of layout item_file_scan_result_item_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the path text, select icon and size text of one item_file_scan_result_item_uv row as final
 * fields. Each is assigned once from the view the Impl subclass finds by id. The two TextView
 * parameters are told apart only by position.
 */
public abstract class ItemFileScanResultItemUvBinding extends ViewDataBinding {
  @NonNull public final TextView pathText;
  @NonNull public final ImageView selectIcon;
  @NonNull public final TextView sizeText;

  protected ItemFileScanResultItemUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pathText, ImageView selectIcon, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathText = pathText;
    this.selectIcon = selectIcon;
    this.sizeText = sizeText;
  }
}
