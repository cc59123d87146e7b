/*
 * Supplies a question for sharing; the result may be null.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.directLine.Question

interface IShareProvider {
    fun provideShare(): Question?
}
