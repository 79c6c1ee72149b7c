// Binding of layout item_main_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the image, the containing LinearLayout and the text of one item_main_uv entry as final
 * fields. Each is assigned once from the view the Impl subclass finds by id under the entry root.
 */
public abstract class ItemMainUvBinding extends ViewDataBinding {
  @NonNull public final ImageView imageUv;
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final TextView textUv;

  protected ItemMainUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageUv, LinearLayout rootLayout, TextView textUv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUv = imageUv;
    this.rootLayout = rootLayout;
    this.textUv = textUv;
  }
}
