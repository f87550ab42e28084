/*
 * Checks which connector class ConnectorRouter.route returns for each ConnectorId, and that
 * ConnectorService.executeRequest throws OndotConnectorIdNullException for a request with no id.
 */
package com.beltera.mcs.api.connector;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.exception.OndotConnectorIdNullException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router picks the connector by the request's connector id; a request without one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ConnectorRouterTest {

    /**
     * Only the id varies here; the null and fixed string arguments are enough, because each test
     * checks only the class of the result.
     */
    private static Connector route(ConnectorId id) {
        return ConnectorRouter.route(id, null, null, "device", "base", "type", "request");
    }

    @Test
    public void eachConnectorIdHasItsConnector() {
        assertTrue(route(ConnectorId.LOCAL_DATABASE) instanceof LocalDatabaseConnector);
        assertTrue(route(ConnectorId.API_REQUEST) instanceof ApiRequestConnector);
        assertTrue(route(ConnectorId.HTTP_OPERATION) instanceof HttpOperationConnector);
        // Two ids lead to the same connector class.
        assertTrue(route(ConnectorId.HTTP_OPERATION_ALT) instanceof HttpOperationConnector);
        assertTrue(route(ConnectorId.DELAYED_REQUEST) instanceof DelayedRequestConnector);
    }

    @Test
    public void aRequestWithoutConnectorIdIsRefused() {
        // A newly built request has no connector id set.
        ConnectorRequest request = new ConnectorRequest();
        assertThrows(OndotConnectorIdNullException.class, () -> ConnectorService.getInstance()
                .executeRequest(request, null, RuntimeEnvironment.getApplication(), "base", null));
    }
}
