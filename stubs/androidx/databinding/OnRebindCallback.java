/*
 * Stand-in for the data-binding runtime (not served by the registries): a callback told after
 * each binding pass of the binding it is added to.
 */
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public void onBound(T binding) {
    }
}
