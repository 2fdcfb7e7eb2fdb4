package androidx.databinding;

/**
 * The component type the data-binding compiler generates per app (the runtime library does not ship it).
 * The app's bindings call their adapters statically, so it declares no getters.
 */
public interface DataBindingComponent {
}
