package createdirectory;

/**
 * Tells from the system property os.name which kind of system the program runs on.
 */
public class OSValidator {

    public static boolean isWindows() {
        // Matches any os.name containing "win", in any letter case.
        return System.getProperty("os.name").toLowerCase().contains("win");
    }

    public static boolean isUnix() {
        String os = System.getProperty("os.name").toLowerCase();
        // Matches Linux, other "nix" names and AIX; "Mac OS X" matches none of these.
        return os.contains("nix") || os.contains("nux") || os.contains("aix");
    }
}
