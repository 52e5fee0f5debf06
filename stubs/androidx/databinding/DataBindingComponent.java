/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Only the members this project calls are written.
 */
package androidx.databinding;

/**
 * Hands binding adapters to the bindings; this project declares none.
 */
public interface DataBindingComponent {
}
