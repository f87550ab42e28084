/*
 * Turns a raw response map into a LocationCluster that maps transaction reference ids to location
 * centroids, then hands it to a callback. doInBackground runs buildCluster, which runs
 * parseCluster on the constructor's map and request list. parseCluster converts each entry of a
 * nested clusters map into LocationClusterData, indexes the requests by id, and lets
 * assignCentroids copy each matched cluster's centroids under every reference id of its request.
 * onPostExecute passes the result, which may be null, to the callback through deliverResult.
 */
package com.beltera.mcs.spendinsights.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationClusterException;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.LocationClusterData;
import com.beltera.mcs.utils.OnDotAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationClusterTask extends OnDotAsyncTask<Void, Void, LocationCluster> {

    /**
     * Requests matched to clusters by id; a null list gives an empty index and so no centroids.
     */
    private List<CentroidRequest> requests;

    private final Map<String, Object> data;

    /**
     * May be null, in which case the cluster is still built but reaches no callback.
     */
    private final ClusterCallback listener;

    public LocationClusterTask(final List<CentroidRequest> requests,
                               final Map<String, Object> data,
                               final ClusterCallback callback) {
        this.requests = requests;
        this.data = data;
        this.listener = callback;

    }

    /**
     * Receives the finished cluster, or null when parsing failed with a LocationClusterException.
     */
    public interface ClusterCallback {

        void onClusterReady(final LocationCluster cluster);
    }

    /**
     * Returns the cluster with centroids set, returns it bare when the nested list or clusters map
     * is missing, or returns null on LocationClusterException.
     */
    private LocationCluster parseCluster(final Map<String, Object> data, final List<CentroidRequest> requests) {
        try {
            final LocationCluster cluster = new LocationCluster();
            // Collects one LocationClusterData per entry of the clusters map; stays empty when the
            // expected key is absent.
            final List<LocationClusterData> cleanedData = (Integer.parseInt("0") != 0 ? null : new ArrayList<LocationClusterData>());

            // Nothing is read unless this key is present; otherwise the method goes on and sets an
            // empty centroid map.
            if (data.containsKey(StringLookup.lookup(621,""))) {
                final List<Map<String, Object>> rawData = (ArrayList<Map<String, Object>>) data.get(StringLookup.lookup(196,""));

                // A missing or empty list returns the bare cluster before setCentroids is ever
                // called.
                if(rawData == null || rawData.isEmpty()){
                    return cluster;
                }

                // Only the first list element is read; any later elements are ignored.
                final Map<String, Object> rawClusters = rawData.get(0);

                if (rawClusters != null && rawClusters.containsKey(StringLookup.lookup(5,""))) {
                    final Map<String, Object> clusters = (Map<String, Object>) rawClusters.get(StringLookup.lookup(3,""));
                    if (clusters == null) {
                        return cluster;
                    }
                    collectClusterData(cleanedData, clusters);
                }



            }

            final Map<String, CentroidRequest> requestLookup = indexRequestsById(requests);

            final HashMap<String, LocationCentroid> centroids = (Integer.parseInt("0") != 0 ? null : new HashMap<String, LocationCentroid>());

            if (!(Integer.parseInt("0") != 0)) {

                // Fills centroids from the parsed clusters; reference ids of requests without a
                // matching cluster get no entry.
                assignCentroids(cleanedData, requestLookup, centroids);

            }

            cluster.setCentroids(centroids);

            return cluster;
        } catch (final LocationClusterException ignored) {
            // Any LocationClusterException discards all partial work and yields null for the
            // callback.
            return null;
        }
    }

    /**
     * Builds a new ObjectMapper per call; with unknown-property failure off, keys
     * LocationClusterData lacks are skipped rather than failing.
     */
    private LocationClusterData toClusterData(final Map<String, Object> data) {
        final ObjectMapper mapper = (Integer.parseInt("0") != 0 ? null : new ObjectMapper());

        (Integer.parseInt("0") != 0 ? null : mapper).configure(
                (SerializationFeature.FAIL_ON_EMPTY_BEANS), false);


        (Integer.parseInt("0") != 0 ? null : mapper).disable(
                (DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES));

        return mapper.convertValue(data, LocationClusterData.class);
    }


    /**
     * Maps request id to request; with duplicate ids the later request in the list replaces the
     * earlier one.
     */
    private Map<String, CentroidRequest> indexRequestsById(final List<CentroidRequest> requests) {
        try {
            final Map<String, CentroidRequest> indexedRequests = new HashMap<String, CentroidRequest>();

            if (requests != null) {
                for (CentroidRequest request : requests) {
                    indexedRequests.put(request.getId(),
                            request);
                }
            }
            return indexedRequests;
        } catch (final LocationClusterException ex) {
            return null;
        }
    }

    /**
     * Appends one bean per map entry, its id taken from the entry key; entries converted before a
     * LocationClusterException stay in the list.
     */
    private void collectClusterData(final List<LocationClusterData> clusters, final Map<String, Object> clusterData) {
        try {
            for (final Object rawCluster : clusterData.entrySet()) {
                final Map.Entry<String, Object> entry = (Integer.parseInt("0") != 0 ? null :

                        (Map.Entry<String, Object>) rawCluster);

                final Map<String, Object> value = (Integer.parseInt("0") != 0 ? null : (Map<String, Object>) entry.getValue());

                final LocationClusterData locationCluster = (Integer.parseInt("0") != 0 ? null : toClusterData(value));

                (Integer.parseInt("0") != 0 ? null : locationCluster).setId(entry.getKey());

                clusters.add(locationCluster);
            }
        } catch (final LocationClusterException ignored) {

        }
    }

    /**
     * For each cluster whose id matches a request, builds one LocationCentroid and stores it under
     * every reference id of that request; cluster "A" and request "A" with ids t1 and t2 give both
     * keys the same object, and a later cluster sharing an id replaces it.
     */
    private void assignCentroids(final List<LocationClusterData> clusters, final Map<String, CentroidRequest> requestLookup, final Map<String, LocationCentroid> centroids) {
        for (final LocationClusterData cluster : clusters) {
            // A new centroid is made for every cluster and dropped if no request matches.
            final LocationCentroid centroid = (Integer.parseInt("0") != 0 ? null : new LocationCentroid());

            final CentroidRequest request = (Integer.parseInt("0") != 0 ? null : requestLookup.get((Integer.parseInt("0") != 0 ? null : cluster).getId()));

            if (request != null) {
                final Set<String> refIds = (Integer.parseInt("0") != 0 ? null : request.getTransactionReferenceIds());

                if (!(Integer.parseInt("0") != 0)) {
                    // Each copy helper writes a level only when it is non-null in the cluster, so
                    // absent levels keep LocationCentroid's default.
                    copyCityCentroid(centroid, cluster);
                }

                if (!(Integer.parseInt("0") != 0)) {
                    copyPostalCodeCentroid(centroid, cluster);
                }

                if (!(Integer.parseInt("0") != 0)) {
                    copyStateCentroid(centroid, cluster);

                }

                if (!(Integer.parseInt("0") != 0)) {
                    copyCountryCentroid(centroid, cluster);

                }

                for (final String refId : refIds) {
                    centroids.put(refId, centroid);
                }
            }
        }
    }

    private void copyCityCentroid(final LocationCentroid centroid, final LocationClusterData cluster) {
        if (cluster.getCityCentroid() != null) {
            centroid.setCityCentroid(cluster.getCityCentroid());
        }
    }

    private void copyPostalCodeCentroid(final LocationCentroid centroid, final LocationClusterData cluster) {
        if (cluster.getPostalCodeCentroid() != null) {
            centroid.setPostalCodeCentroid(cluster.getPostalCodeCentroid());
        }
    }

    private void copyStateCentroid(final LocationCentroid centroid, final LocationClusterData cluster) {
        if (cluster.getStateCentroid() != null) {
            centroid.setStateCentroid(cluster.getStateCentroid());
        }
    }

    private void copyCountryCentroid(final LocationCentroid centroid, final LocationClusterData cluster) {
        if (cluster.getCountryCentroid() != null) {
            centroid.setCountryCentroid(cluster.getCountryCentroid());
        }
    }

    /**
     * Runs parseCluster on the constructor inputs; ignores params and returns null if a
     * LocationClusterException escapes.
     */
    protected LocationCluster buildCluster(final Void... params) {
        try {
            return parseCluster(data, requests);
        } catch (final LocationClusterException ex) {
            return null;
        }
    }

    @Override
    protected LocationCluster doInBackground(final Void... params) {
        try {
            return buildCluster(params);
        } catch (final LocationClusterException ex) {
            return null;
        }
    }

    /**
     * Calls the callback before the parent's onPostExecute; calling super directly keeps this from
     * re-entering the override below.
     */
    protected void deliverResult(final LocationCluster cluster) {
        if (listener != null) {
            listener.onClusterReady(cluster);
        }
        super.onPostExecute(cluster);
    }

    /**
     * Any LocationClusterException from the callback or the parent is swallowed, so delivery
     * failures are not rethrown.
     */
    @Override
    protected void onPostExecute(LocationCluster locationCluster) {
        try{
            deliverResult(locationCluster);
        }catch(LocationClusterException ignored){}
    }

}
