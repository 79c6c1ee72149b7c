// Binding of layout item_file_scan_result_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one item_file_scan_result_uv group as final fields, each assigned once from
 * the view the Impl subclass finds by id. They are a header with category icon, name and size, a
 * select-all icon, a progress bar and a nested file list.
 */
public abstract class ItemFileScanResultUvBinding extends ViewDataBinding {
  @NonNull public final ImageView categoryIcon;
  @NonNull public final TextView categoryName;
  /**
   * This RecyclerView is nested inside the row, so it needs its own adapter and layout manager,
   * separate from the outer list.
   */
  @NonNull public final RecyclerView fileList;
  @NonNull public final LinearLayout header;
  @NonNull public final ImageView selectAllIcon;
  @NonNull public final ProgressBar selectingView;
  @NonNull public final TextView sizeText;

  protected ItemFileScanResultUvBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView categoryIcon, TextView categoryName, RecyclerView fileList, LinearLayout header, ImageView selectAllIcon, ProgressBar selectingView, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.fileList = fileList;
    this.header = header;
    this.selectAllIcon = selectAllIcon;
    this.selectingView = selectingView;
    this.sizeText = sizeText;
  }
}
