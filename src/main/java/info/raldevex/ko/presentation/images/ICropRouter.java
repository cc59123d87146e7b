/*
 * Marked deprecated; it adds nothing to the busy indicator methods of IProcessWaiting.
 */
package info.raldevex.ko.presentation.images;

@Deprecated
public interface ICropRouter extends IProcessWaiting {
}
