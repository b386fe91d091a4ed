package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Replacement of the data-binding runtime's DataBinderMapper: maps a layout (by id or root tag) to its binding class. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** A layout whose root is a merge has several roots; the app has none, so no mapper binds one. */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts always bind to null here, where the library leaves this overload
        // abstract.
        return null;
    }

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries whose layouts this one's bindings use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
