// Stand-in for the data binding runtime's DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
