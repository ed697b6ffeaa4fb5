// Stands in for the maker's app framework: the presenter type its screens are declared with.
package com.viterbi.common.base;

public interface BasePresenter {
}
