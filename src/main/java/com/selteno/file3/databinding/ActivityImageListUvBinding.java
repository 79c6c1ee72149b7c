// Binding of layout activity_image_list_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the five views of activity_image_list_uv as final fields assigned once.
 */
public abstract class ActivityImageListUvBinding extends ViewDataBinding {
  @NonNull public final ImageView ivBack;
  /**
   * ivDelete and ivShare are ImageViews, so their ids must belong to ImageView-based views.
   */
  @NonNull public final ImageView ivDelete;
  @NonNull public final ImageView ivShare;
  @NonNull public final RecyclerView list;
  @NonNull public final TextView tvTitle;

  /**
   * The three ImageViews are adjacent, so a swap in the Impl would compile and bind the wrong view
   * silently.
   */
  protected ActivityImageListUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivDelete, ImageView ivShare, RecyclerView list, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.list = list;
    this.tvTitle = tvTitle;
  }
}
