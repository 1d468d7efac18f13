// Stands in for androidx.databinding.ViewDataBinding (databinding-runtime is not served):
// only the type that BaseActivity's type parameter names.
package androidx.databinding;

public abstract class ViewDataBinding {
}
