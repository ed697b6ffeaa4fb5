/*
 * Maps view ids to slots in an array, hands the views to the parent constructor, and attaches one
 * shared click listener to thirteen of them. All mutable state is in mDirtyFlags: bit 0x1 marks a
 * new listener and bit 0x2 a full invalidation. setOnClickListener and invalidateAll set bits and
 * request a rebind. executeBindings later copies and clears the flags under the lock, then applies
 * the listener when either bit was set.
 */
package com.bravoro.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravoro.transfer.BR;
import com.bravoro.transfer.R;

public class ActivityTrademarkEditBindingImpl extends ActivityTrademarkEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 through 19. Each number must equal the index cast in the private constructor; for
        // example, R.id.hs_menu_02 goes to slot 10, and bindings[10] becomes hsMenu02.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_save, 2);
        sViewsWithIds.put(R.id.sticker, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.ll_menu_01, 5);
        sViewsWithIds.put(R.id.tv_bitmap_01, 6);
        sViewsWithIds.put(R.id.tv_bitmap_02, 7);
        sViewsWithIds.put(R.id.tv_bitmap_04, 8);
        sViewsWithIds.put(R.id.tv_bitmap_05, 9);
        sViewsWithIds.put(R.id.hs_menu_02, 10);
        sViewsWithIds.put(R.id.tv_text_01, 11);
        sViewsWithIds.put(R.id.tv_text_03, 12);
        sViewsWithIds.put(R.id.tv_text_04, 13);
        sViewsWithIds.put(R.id.tv_text_05, 14);
        sViewsWithIds.put(R.id.ll_menu_03, 15);
        sViewsWithIds.put(R.id.recycler_bg, 16);
        sViewsWithIds.put(R.id.tv_menu_01, 17);
        sViewsWithIds.put(R.id.tv_menu_02, 18);
        sViewsWithIds.put(R.id.tv_menu_03, 19);
    }
    /**
     * The root LinearLayout, taken from slot 0 and not exposed as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTrademarkEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size: the root plus the 19 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTrademarkEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // jump around (bindings[10] comes first, for hsMenu02). The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.xiaopo.flying.sticker.StickerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones by this point. invalidateAll
        // narrows it to 0x2 and schedules the first pass, which attaches the still-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The read is locked so that
            // it sees writes made on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClickListener id is recognized; any other id returns false and changes
        // nothing. A value that is not a View.OnClickListener throws ClassCastException at the
        // cast.
        if (BR.onClickListener == variableId) {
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
            // ORs in 0x1, so a pending full invalidation survives and the next pass reapplies the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change immediately, but the views only
        // get the new listener when executeBindings runs.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A setter that runs after this block sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener bit and the invalidate bit. After setOnClickListener alone
        // the flags are 0x1, and 0x1 & 0x3 = 1, so all thirteen views get the current listener.
        // With flags 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.ivSave.setOnClickListener(onClickListener);
            this.tvMenu01.setOnClickListener(onClickListener);
            this.tvMenu02.setOnClickListener(onClickListener);
            this.tvMenu03.setOnClickListener(onClickListener);
            this.tvBitmap01.setOnClickListener(onClickListener);
            this.tvBitmap02.setOnClickListener(onClickListener);
            this.tvBitmap04.setOnClickListener(onClickListener);
            this.tvBitmap05.setOnClickListener(onClickListener);
            this.tvText01.setOnClickListener(onClickListener);
            this.tvText03.setOnClickListener(onClickListener);
            this.tvText04.setOnClickListener(onClickListener);
            this.tvText05.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor then replaces this value with 0x2 via
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
