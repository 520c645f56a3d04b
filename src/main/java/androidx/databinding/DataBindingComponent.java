package androidx.databinding;

/**
 * The component interface that data binding hands to bindings (generated in a Gradle build); the
 * app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
