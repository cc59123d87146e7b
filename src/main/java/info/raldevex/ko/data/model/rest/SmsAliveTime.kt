/*
 * Response carrying an SMS lifetime value on top of the BaseResponse fields.
 */
package info.raldevex.ko.data.model.rest

class SmsAliveTime (
    val lifetime: Int
) : BaseResponse()
