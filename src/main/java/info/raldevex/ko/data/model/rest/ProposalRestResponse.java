/*
 * Subtype of BaseResponse with no fields or methods of its own.
 */
package info.raldevex.ko.data.model.rest;

public class ProposalRestResponse extends BaseResponse {

}
