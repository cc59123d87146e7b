package info.raldevex.ko.presentation.common.imageSlider

/** The indicator's attacher for a ViewPager (ScrollingPagerIndicator's own class), under the name the views import. */
typealias ViewPagerAttacher = ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
