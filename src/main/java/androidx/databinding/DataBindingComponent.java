package androidx.databinding;

/**
 * What data binding's annotation processor writes for an app with no binding adapters of its own:
 * an empty interface.
 */
public interface DataBindingComponent {
}
