// Stand-in for the native-ads template style: holds no style.
package com.google.android.ads.nativetemplates

class NativeTemplateStyle {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
