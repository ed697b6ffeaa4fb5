// Stands in for the maker's app framework: the view side of its presenter contract.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();

    void networkstateChange(boolean isConnect);
}
