package androidx.databinding;

/**
 * The component interface every data-binding build generates. The app declares no instance
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
