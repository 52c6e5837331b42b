// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): the component the bindings pass around.
package androidx.databinding;

public interface DataBindingComponent {
}
