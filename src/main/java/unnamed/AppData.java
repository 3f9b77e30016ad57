package unnamed;

/**
 * Data kept for the whole app: the cluster array as the server sent it, null until it has loaded.
 */
public class AppData {
    public static String JSON_CUM_THI;
}
