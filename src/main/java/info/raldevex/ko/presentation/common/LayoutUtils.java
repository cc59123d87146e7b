/*
 * Finds the Layout annotation on a class or on its nearest annotated superclass.
 */
package info.raldevex.ko.presentation.common;

public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static boolean hasLayoutAnnotation(Class clazzObject) {
        // Walks up the superclass chain until a class carries Layout or the chain ends at a null
        // superclass.
        return clazzObject.isAnnotationPresent(Layout.class) ||
                clazzObject.getSuperclass() != null && hasLayoutAnnotation((clazzObject.getSuperclass()));
    }

    public static int getLayoutRes(Class clazzObject) {
        if (clazzObject.isAnnotationPresent(Layout.class)) {
            // The closest annotated class in the chain wins.
            return ((Layout) clazzObject.getAnnotation(Layout.class)).value();
        } else if (clazzObject.getSuperclass() != null) {
            return getLayoutRes(clazzObject.getSuperclass());
        }
        // Returns 0 when no class in the chain carries Layout.
        return 0;
    }
}
