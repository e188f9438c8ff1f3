/*
 * Stand-in for the androidx data binding runtime, which no registry serves.
 * The generated bindings of this app call no getters on the component, so it stays empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
