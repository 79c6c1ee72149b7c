// Binding of layout item_img_child_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.selteno.file3.tool_uv.MImageView_uv;

/**
 * Holds the select icon, thumbnail view, size text and video tag image of one item_img_child_uv
 * cell as final fields. Each is assigned once from a view the Impl subclass finds by id.
 */
public abstract class ItemImgChildUvBinding extends ViewDataBinding {
  @NonNull public final ImageView ivSelect;
  /**
   * This is a project view type, so the view under this id in the layout must be of that class.
   */
  @NonNull public final MImageView_uv ivThumb;
  @NonNull public final TextView tvSize;
  @NonNull public final ImageView videoTag;

  protected ItemImgChildUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, MImageView_uv ivThumb, TextView tvSize, ImageView videoTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivThumb = ivThumb;
    this.tvSize = tvSize;
    this.videoTag = videoTag;
  }
}
