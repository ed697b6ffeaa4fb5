/*
 * Declares the presenter and view contracts the main activity is typed with; both only extend the
 * base interfaces.
 */
package com.bravoro.transfer.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

    }
}
