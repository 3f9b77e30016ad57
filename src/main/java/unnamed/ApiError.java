package unnamed;

/**
 * Why a request gave no array or object: an HTTP status, an unreadable answer or no connection.
 */
public class ApiError {
    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
