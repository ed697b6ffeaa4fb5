/*
 * Binds a layout rooted at a LinearLayout with six looked-up views. The constructor maps ids to
 * slots, hands the views to the base class in its parameter order and marks the binding dirty.
 * setOnClickListener sets dirty bit 0x1 and requests a rebind. executeBindings swaps the dirty
 * bits out under the lock and, if bit 0x1 or 0x2 was set, installs the current listener on ivMine.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoro.transfer.BR;
import com.bravoro.transfer.R;

public class FraMainThreeBindingImpl extends FraMainThreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow this table and slot 0 is the root, which is why mapBindings gets a
        // length of 7.
        sViewsWithIds.put(R.id.iv_mine, 1);
        sViewsWithIds.put(R.id.circleProgressView, 2);
        sViewsWithIds.put(R.id.tv_progress_show, 3);
        sViewsWithIds.put(R.id.tv_phone_name, 4);
        sViewsWithIds.put(R.id.rv_help_show, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FraMainThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FraMainThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table, not field order: circleProgressView is slot 2, container 6,
        // ivMine 1, rvHelpShow 5, tvPhoneName 4 and tvProgressShow 3.
        super(bindingComponent, root, 0
            , (com.bravoro.transfer.widget.view.CircleProgressView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit survives, but it alone passes the 0x3 test in executeBindings,
                // so the first pass sets ivMine's listener even while it is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            // A value that is not a View.OnClickListener fails this cast; any other id returns
            // false and leaves the binding as it was.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // After construction this turns 0x2 into 0x3; the next binding pass drops both bits
            // together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit re-applies the listener read just above; passing null removes ivMine's click
        // callback.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMine.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
