/*
 * A process-wide singleton holds one ParamBuilder and one RequestBuilder, so every caller shares
 * that state. The order is prepare(), then setters on getRequestBuilder(), then send(). send logs
 * under the action or, failing that, the committed path, and picks the VolleyHttpHandler method
 * from the body type. A RequestBuilder reference taken before prepare() keeps pointing at the
 * replaced builder, so settings made through it are lost.
 */
package com.beltera.mcs.dcs.api;

import android.content.Context;

import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestHandlerModel;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.logger.AppLogger;

import java.util.List;
import java.util.Map;

/**
 * Builds one request of the card issuance server and hands it to VolleyHttpHandler: form
 * parameters, a raw (JSON) body, multipart parts, or no body. prepare() starts a new request.
 */
public class DcsApiManager {

    /**
     * Selects the handler call in send: JSON goes to sendStringRequest with body, MULTIPART to
     * sendMultipartRequest with parts and params, FORM to sendJsonRequest with params, and NONE to
     * sendJsonRequest with neither.
     */
    public enum RequestBodyType {
        FORM,
        JSON,
        MULTIPART,
        NONE
    }

    private static DcsApiManager instance;
    private final Context context;
    private final ParamBuilder paramBuilder = new ParamBuilder();
    private RequestBuilder requestBuilder = new RequestBuilder();

    private DcsApiManager(Context context) {
        // The singleton keeps the application context, not the caller's activity or service.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later arguments are ignored.
     */
    public static synchronized DcsApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new DcsApiManager(context);
        }
        return instance;
    }

    public void prepare() {
        paramBuilder.clear();
        // Replacing the builder resets bodyType to NONE and action, params, body and parts to null
        // in one step.
        requestBuilder = new RequestBuilder();
    }

    public ParamBuilder getParamBuilder() {
        return paramBuilder;
    }

    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    /**
     * The path of the operation a request stands for; it is written to the log with the request.
     */
    public class ParamBuilder {
        /**
         * path is the pending value; committedPath is what build returns, and clear resets both.
         */
        private String path;
        private String committedPath;

        public ParamBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public ParamBuilder clear() {
            path = null;
            committedPath = null;
            return this;
        }

        public ParamBuilder commit() {
            committedPath = path;
            return this;
        }

        /**
         * build commits first, so it returns the latest setPath value, or null after clear or
         * prepare.
         */
        public String build() {
            commit();
            return committedPath;
        }
    }

    public class RequestBuilder {
        private RequestBodyType bodyType = RequestBodyType.NONE;
        private String action;
        private Map<String, String> params;
        private String body;
        private List<Map<String, DcsMultipartRequest.Part>> parts;

        public RequestBuilder setBodyType(RequestBodyType bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        public RequestBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public RequestBuilder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Also replaces params, overwriting an earlier setParams, because multipart sends carry
         * both.
         */
        public RequestBuilder setParts(List<Map<String, DcsMultipartRequest.Part>> parts, Map<String, String> params) {
            this.parts = parts;
            this.params = params;
            return this;
        }

        /**
         * Sends the request with the Volley method code to the url; the parsed answer or the error
         * goes to the listener.
         */
        public <T> void send(Class<T> responseClass, int method, String url, DcsApiResListener<T> listener) {
            DcsVolleyRequestHandlerModel model = new DcsVolleyRequestHandlerModel();
            // The method and url travel only inside the model, in its code and message fields.
            model.setCode(method);
            model.setMessage(url);
            model.setListener(listener);
            // The log tag is the action if set; otherwise build() is called, which commits the
            // path as a side effect. Example: after setPath("cards") with no action, the tag is
            // "cards".
            new AppLogger().d(action != null ? action : paramBuilder.build(), url);
            VolleyHttpHandler handler = VolleyHttpHandler.getInstance();
            switch (bodyType) {
                case JSON:
                    handler.sendStringRequest(context, responseClass, body, null, model);
                    break;
                case MULTIPART:
                    handler.sendMultipartRequest(context, responseClass, parts, params, null, model);
                    break;
                case FORM:
                    // FORM passes params in the fourth argument of sendJsonRequest; body and parts
                    // are ignored.
                    handler.sendJsonRequest(context, responseClass, null, params, null, model);
                    break;
                // Also handles NONE, sending no body and no params.
                default:
                    handler.sendJsonRequest(context, responseClass, null, null, null, model);
                    break;
            }
        }
    }
}
