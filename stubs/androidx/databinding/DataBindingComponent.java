package androidx.databinding;

/** Replacement of the data-binding runtime's DataBindingComponent (the runtime is not served): the app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
