/*
 * Interaction contract for the proposals page; it adds no members to IInteracting.
 */
package info.raldevex.ko.domain.proposal;

import info.raldevex.ko.domain.common.IInteracting;

public interface ProposalsPageInteracting extends IInteracting {
}
