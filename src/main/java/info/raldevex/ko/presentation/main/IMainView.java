package info.raldevex.ko.presentation.main;

import info.raldevex.ko.presentation.common.IBaseView;

/**
 * Интерфейс для MainActivity.
 */
public interface IMainView extends IBaseView {

}
