package android.databinding;

/**
 * The component the data binding library hands to every binding. No layout of this app uses
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
