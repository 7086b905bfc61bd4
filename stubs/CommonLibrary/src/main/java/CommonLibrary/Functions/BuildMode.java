// Stands in for outside code (CommonLibrary): whether the program runs as a development build.
package CommonLibrary.Functions;

public final class BuildMode {

    private BuildMode() {
    }

    /** A development build is one started with the system property boardgames.development=true. */
    public static boolean isDevelopment() {
        return Boolean.getBoolean("boardgames.development");
    }
}
