package androidx.databinding;

/**
 * The binding component type that ViewDataBinding and the binding classes pass around. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
