// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
// the component handed to the bindings. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
