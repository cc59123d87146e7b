/*
 * Lets callers query a host's current tab; ABaseTabFragment returns -1 before its tabs exist.
 */
package info.raldevex.ko.presentation.common;

public interface ITabLayoutHost {
    int getSelectedTabIndex();
}
