package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replacement of the data-binding runtime's ViewDataBinding (the runtime is not served here):
 * the members the generated-style binding classes and the screens call. mapBindings finds the
 * views of a layout by the root tag 'layout/NAME_0', the 'binding_N' tags and the ids in
 * viewsWithIds, and binds included layouts through DataBindingUtil.
 */
public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View mRoot;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The component and the field count are ignored, while the library keeps both and sizes
        // its field-observer array from the count.
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored here; the library also observes the owner's lifecycle to run
        // pending bindings on start and hands the owner to the observers of LiveData fields.
        mLifecycleOwner = lifecycleOwner;
    }

    protected void setRootTag(View view) {
        BOUND.put(view, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : BOUND.get(view);
    }

    /** Schedules executePendingBindings for the next pass of the root's message queue. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts without consulting the lifecycle owner, while the library skips the rebind when
        // the owner is below STARTED and schedules it on the Choreographer.
        if (!mRoot.post(this::executePendingBindings)) {
            executePendingBindings();
        }
    }

    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = suffixIndex(tag);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = suffixIndex(tag);
        } else if (!isRoot && tag != null && tag.startsWith("layout/") && includes != null) {
            String layout = tag.substring("layout/".length(), tag.lastIndexOf('_'));
            // Matches the include by name among the entries of every tagged view, while the
            // library looks only at the entries declared for the enclosing tagged parent.
            int slot = includes.slotFor(layout, bindings);
            if (slot >= 0) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIdFor(layout));
                return;
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int suffixIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included with a binding of their own: layout name, the slot it fills and its id. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int slotFor(String layout, Object[] bindings) {
            for (int i = 0; i < layouts.length; i++) {
                for (int j = 0; layouts[i] != null && j < layouts[i].length; j++) {
                    if (layouts[i][j].equals(layout) && bindings[indexes[i][j]] == null) {
                        return indexes[i][j];
                    }
                }
            }
            return -1;
        }

        int layoutIdFor(String layout) {
            for (int i = 0; i < layouts.length; i++) {
                for (int j = 0; layouts[i] != null && j < layouts[i].length; j++) {
                    if (layouts[i][j].equals(layout)) {
                        return layoutIds[i][j];
                    }
                }
            }
            return 0;
        }
    }
}
