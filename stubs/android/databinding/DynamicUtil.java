package android.databinding;

/**
 * Stand-in for the data-binding runtime's DynamicUtil (newer than the only served runtime, 1.3.1):
 * the safeUnbox overloads the checked-in bindings call; null unboxes to the type's default.
 */
public class DynamicUtil {

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
