/*
 * Declares lookups of workflow state values, data, details and parameters, keyed by state id, or
 * by key plus state token.
 */
package com.beltera.mcs.dynamicworkflow.data;

import java.util.Map;

public interface StateDataSource {
    Object resolveValue(String key, String stateToken);

    Map<String, Object> loadStateData(String stateId);

    Map<String, Object> loadStateDetails(String stateId);

    Map<String, Object> loadStateParameters(String key, String stateToken);
}
