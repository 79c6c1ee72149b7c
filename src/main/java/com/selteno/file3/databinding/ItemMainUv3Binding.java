// Binding of layout item_main_uv3, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image and text of one item_main_uv3 entry as final fields, filled once from the views
 * the Impl subclass finds by id. It has the same shape as the item_main_uv2 binding but is a
 * separate type.
 */
public abstract class ItemMainUv3Binding extends ViewDataBinding {
  @NonNull public final ImageView imageUv;
  @NonNull public final TextView textUv;

  protected ItemMainUv3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageUv, TextView textUv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUv = imageUv;
    this.textUv = textUv;
  }
}
