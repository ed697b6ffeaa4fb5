// Stands in for the maker's app framework: the answer callback of its pop-up windows.
package com.viterbi.common.widget.pop;

public class PopupWindowBase {
    public interface OnClickListener {
        void onClick(Object bean);
    }
}
