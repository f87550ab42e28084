package api.request.dispatch;

/** Stand-in for the outside API request dispatcher: named by an import only; no member is called. */
public class ApiRequestDispatcher {
}
