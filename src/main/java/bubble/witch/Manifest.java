/*
 * Holds the package's custom permission name as a string constant.
 */
package bubble.witch;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "bubble.witch.permission.C2D_MESSAGE";

    }
}
