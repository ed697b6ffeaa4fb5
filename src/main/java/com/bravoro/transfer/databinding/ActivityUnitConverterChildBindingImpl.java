/*
 * Concrete binding for the converter child layout. Its static tables put the included view_toolbar
 * layout at slot 1 and nineteen id-mapped views at slots 2 to 20, with the root at slot 0. The
 * constructor casts these slots into the parent's fields. The toolbar is a contained binding, so
 * invalidation, the pending check, the lifecycle owner and execution are all forwarded to it, and
 * a change it reports sets dirty flag 0. No variables are bound, so executing clears the flags and
 * runs the toolbar's own bindings.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoro.transfer.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class ActivityUnitConverterChildBindingImpl extends ActivityUnitConverterChildBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the binding-array size: the root, the toolbar, and the 19 views in the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Index 0 means the include sits directly in the root view. The include named view_toolbar
        // goes to slot 1 and is built from R.layout.view_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout7, 2);
        sViewsWithIds.put(R.id.sp1, 3);
        sViewsWithIds.put(R.id.txt_origin, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.linearLayout8, 6);
        sViewsWithIds.put(R.id.sp2, 7);
        sViewsWithIds.put(R.id.txt_target, 8);
        sViewsWithIds.put(R.id.txt_2, 9);
        sViewsWithIds.put(R.id.txt_1, 10);
        sViewsWithIds.put(R.id.txt_3, 11);
        sViewsWithIds.put(R.id.txt_5, 12);
        sViewsWithIds.put(R.id.txt_4, 13);
        sViewsWithIds.put(R.id.txt_6, 14);
        sViewsWithIds.put(R.id.txt_8, 15);
        sViewsWithIds.put(R.id.txt_7, 16);
        sViewsWithIds.put(R.id.txt_9, 17);
        sViewsWithIds.put(R.id.txt_0, 18);
        sViewsWithIds.put(R.id.txt_point, 19);
        sViewsWithIds.put(R.id.txt_fork, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUnitConverterChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 21 must match the size given to sIncludes, since both describe the same
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConverterChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is observed as local field 0 (see
        // onFieldChange). Arguments follow the parent constructor's order, not slot order; for
        // example txt0 comes from bindings[18] and txt1 from bindings[10].
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[3]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[7]
            , (ViewToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so it is tied to this binding's rebinding.
        setContainedBinding(this.toolbar1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for the whole layout. Assigning it drops any flag 0 already
                // set, which is covered because the toolbar is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbar1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, which matches the count of 1 passed to the parent
                // constructor.
                return onChangeToolbar1((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar1(ViewToolbarBinding Toolbar1, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // The flag is OR-ed in, so a pending flag 1 is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the flags unchanged, so nothing is rebound for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work starts. A change that arrives
            // during execution therefore sets a fresh flag and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, rather than waiting for the
        // toolbar to schedule its own.
        executeBindingsOn(toolbar1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar1
        flag 1 (0x2L): null
    flag mapping end*/
}
