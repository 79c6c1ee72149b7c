// Stand-in for the native-ads template style: holds no style.
package templates

class TemplateStyle {
    class Builder {
        fun build() = TemplateStyle()
    }
}
