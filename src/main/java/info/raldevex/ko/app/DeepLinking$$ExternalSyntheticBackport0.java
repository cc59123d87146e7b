/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package info.raldevex.ko.app;

public final /* synthetic */ class DeepLinking$$ExternalSyntheticBackport0 {
}
