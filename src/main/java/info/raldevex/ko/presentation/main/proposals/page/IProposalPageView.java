package info.raldevex.ko.presentation.main.proposals.page;

import info.raldevex.ko.presentation.common.IBaseView;

public interface IProposalPageView extends IBaseView {
}
