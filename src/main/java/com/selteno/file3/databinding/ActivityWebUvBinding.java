// Binding of layout activity_web_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.selteno.file3.base_uv.TitleView_uv;

/**
 * Exposes the title bar and the WebView of the activity_web_uv layout as final fields. They are
 * assigned once in the constructor, from views the Impl subclass looks up in the inflated root.
 */
public abstract class ActivityWebUvBinding extends ViewDataBinding {
  @NonNull public final TitleView_uv titleView;
  @NonNull public final WebView webView;

  protected ActivityWebUvBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView_uv titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.webView = webView;
  }
}
