/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Only the members this project calls are written.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.WeakHashMap;

/**
 * The binding of one inflated layout: it holds the layout's variables and applies them to its
 * views in {@link #executeBindings()}, on the main thread, after each change. A LiveData that a
 * binding reads through {@link #updateLiveDataRegistration} is observed with the lifecycle owner
 * and rebinds the views when its value changes.
 */
public abstract class ViewDataBinding {

    private static final WeakHashMap<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View root;
    private final SparseArray<Object> variables = new SparseArray<>();
    private final SparseArray<LiveData<?>> liveData = new SparseArray<>();
    private final Observer<Object> liveDataObserver = value -> requestRebind();
    private final LifecycleEventObserver startObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private final Runnable rebind = this::executePendingBindings;
    private LifecycleOwner lifecycleOwner;
    private boolean pending = true;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
        BINDINGS.put(root, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BINDINGS.get(view);
    }

    public View getRoot() {
        return root;
    }

    /** Stores a variable of the layout; the views take it at the next binding pass. */
    public boolean setVariable(int variableId, Object value) {
        variables.put(variableId, value);
        requestRebind();
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <T> T getVariable(int variableId) {
        return (T) variables.get(variableId);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData read by the bindings is observed with this owner; bindings wait until it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.size(); i++) {
            liveData.valueAt(i).removeObserver(liveDataObserver);
            if (owner != null) {
                liveData.valueAt(i).observe(owner, liveDataObserver);
            }
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Schedules a binding pass on the main thread. */
    protected void requestRebind() {
        pending = true;
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        MAIN.removeCallbacks(rebind);
        MAIN.post(rebind);
    }

    public void invalidateAll() {
        requestRebind();
    }

    public boolean hasPendingBindings() {
        return pending;
    }

    /** Applies the variables to the views now, when anything changed since the last pass. */
    public void executePendingBindings() {
        MAIN.removeCallbacks(rebind);
        if (!pending) {
            return;
        }
        pending = false;
        executeBindings();
        for (OnRebindCallback callback : rebindCallbacks) {
            callback.onBound(this);
        }
    }

    private final java.util.List<OnRebindCallback> rebindCallbacks = new java.util.ArrayList<>();

    /** Told after each binding pass. */
    public void addOnRebindCallback(OnRebindCallback callback) {
        rebindCallbacks.add(callback);
    }

    /** Applies the variables to the views; a layout that binds nothing keeps this empty. */
    protected void executeBindings() {
    }

    /**
     * Observes the LiveData read by a binding (one per field id), so that a new value rebinds the
     * views. Returns true when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> old = liveData.get(localFieldId);
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeObserver(liveDataObserver);
            liveData.remove(localFieldId);
        }
        if (observable != null) {
            liveData.put(localFieldId, observable);
            if (lifecycleOwner != null) {
                observable.observe(lifecycleOwner, liveDataObserver);
            }
        }
        return true;
    }

    /** Stops observing and forgets the root. */
    public void unbind() {
        for (int i = 0; i < liveData.size(); i++) {
            liveData.valueAt(i).removeObserver(liveDataObserver);
        }
        liveData.clear();
        MAIN.removeCallbacks(rebind);
        BINDINGS.remove(root);
    }
}
