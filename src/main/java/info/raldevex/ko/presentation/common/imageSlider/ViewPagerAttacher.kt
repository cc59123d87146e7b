package info.raldevex.ko.presentation.common.imageSlider

/** The pager indicator's attacher for a ViewPager. */
typealias ViewPagerAttacher = ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher
