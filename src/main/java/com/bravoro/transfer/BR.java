/*
 * Numeric binding-variable ids; DataBinderMapperImpl maps each id back to its name.
 */
package com.bravoro.transfer;

public class BR {
    public static final int OnClickListener = 1;
    public static final int _all = 0;
    public static final int onClickListener = 2;
}
