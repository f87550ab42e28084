package gateway.api.client.core.data;

/** Stand-in for the gateway API client's response dispatcher: named by an import only; no member is called. */
public class ResponseDispatcher {
}
