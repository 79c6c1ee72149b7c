// Binding of layout item_app_uv, in the style of generated data-binding code.
package com.selteno.file3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the card container, icon, size text and title text of one item_app_uv row as final fields.
 * They are set once when the Impl subclass binds an inflated row root. sizeText and titleText
 * share a type, so their constructor order matters.
 */
public abstract class ItemAppUvBinding extends ViewDataBinding {
  @NonNull public final FrameLayout cardView;
  @NonNull public final ImageView iconImage;
  @NonNull public final TextView sizeText;
  @NonNull public final TextView titleText;

  protected ItemAppUvBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cardView, ImageView iconImage, TextView sizeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.sizeText = sizeText;
    this.titleText = titleText;
  }
}
