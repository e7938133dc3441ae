// Stand-in for the androidx.databinding runtime: the component interface (the app declares no instance adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
