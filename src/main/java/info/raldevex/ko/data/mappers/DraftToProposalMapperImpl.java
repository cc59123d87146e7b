/*
 * Declares no members, so every method an instance offers is inherited unchanged from
 * DraftToProposalMapper.
 */
package info.raldevex.ko.data.mappers;

public class DraftToProposalMapperImpl extends DraftToProposalMapper {

}
