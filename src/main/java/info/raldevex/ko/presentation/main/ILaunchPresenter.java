/*
 * Presenter contract for the launch screen that adds one request: load statistics.
 */
package info.raldevex.ko.presentation.main;

import info.raldevex.ko.presentation.common.IPresentable;

public interface ILaunchPresenter<V, R> extends IPresentable<V, R> {

    void getStatistic();

}
