// The data-binding component interface that the data-binding compiler generates.
package androidx.databinding;

/**
 * It has no members, so the Impl constructors accept null for it.
 */
public interface DataBindingComponent {
}
