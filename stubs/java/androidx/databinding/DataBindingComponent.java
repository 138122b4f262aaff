// Stand-in for the data-binding runtime (androidx.databinding, not served): the binding component type.
package androidx.databinding;

public interface DataBindingComponent {
}
