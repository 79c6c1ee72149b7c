// Binding of layout activity_clean_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.selteno.file3.base_uv.TitleView_uv;
import com.selteno.file3.tool_uv.CircularProgressBar3;

/**
 * Holds the four views of activity_clean_uv, each assigned once by the constructor.
 */
public abstract class ActivityCleanUvBinding extends ViewDataBinding {
  @NonNull public final TextView descText;
  @NonNull public final TextView percentText;
  /**
   * Typed CircularProgressBar3, so the view with this id must be that class or a subclass, or
   * binding throws.
   */
  @NonNull public final CircularProgressBar3 progressBar;
  @NonNull public final TitleView_uv titleView;

  /**
   * The parameters must stay in the same order as the Impl's lookups for descText, percentText,
   * progressBar and titleView.
   */
  protected ActivityCleanUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, TextView percentText, CircularProgressBar3 progressBar, TitleView_uv titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.percentText = percentText;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }
}
