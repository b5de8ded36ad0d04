package androidx.databinding;

/**
 * The per-app interface the data binding compiler generates; the binding classes here use only
 * static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
