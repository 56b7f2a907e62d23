package android.databinding;

/**
 * The app's binding component: the data-binding compiler makes this interface empty when no
 * binding adapter needs an instance.
 */
public interface DataBindingComponent {
}
