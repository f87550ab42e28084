package com.beltera.mcs.dynamicworkflow.core.model;

import android.content.Context;
import android.content.res.AssetManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.logger.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Configuration for initializing and managing a workflow.
 * <p>
 * This class holds the data for configuring a workflow, including API host,
 * base URL, flow ID, and further options.
 * Use the {@link ConfigBuilder} to construct instances of this class.
 */
public final class WorkflowConfig {
    private String title;
    private String baseUrl;
    private String apiHost;
    private String flowId;
    private String sessionId;
    private boolean popup;
    private boolean clearTask;
    private HashMap<String, Object> extras;
    private DigitalCardInfo cardInfo;
    private Class<?> viewClass;
    private HashMap<String, Page> pages;

    // <editor-fold defaultstate="collapsed" desc="Accessors">
    public Map<String, Object> getExtras() {
        return extras;
    }

    public DigitalCardInfo getCardInfo() {
        return cardInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getFlowId() {
        return flowId;
    }

    public boolean isPopup() {
        return popup;
    }

    public Map<String, Page> getPages() {
        return pages;
    }

    public Class<?> getViewClass() {
        return viewClass;
    }

    public boolean isClearTask() {
        return clearTask;
    }
    // </editor-fold>


    /**
     * Creates a new {@link ConfigBuilder} instance to construct a {@link WorkflowConfig}.
     *
     * @param context The context used by the builder to read the page definitions.
     * @return The first step of the builder chain, or {@code null} on failure.
     */
    public static ConfigStart createBuilder(Context context) {
        try {
            return new ConfigBuilder(context);
        } catch (WorkFlowConfig$ParseException ex) {
            return null;
        }
    }

    private WorkflowConfig(ConfigBuilder builder) {
        this.title = builder.title;
        this.baseUrl = builder.baseUrl;
        String label = builder.label; // unused
        this.apiHost = builder.apiHost;
        this.pages = builder.pages;
        this.viewClass = builder.viewClass;
        this.flowId = builder.flowId;
        this.sessionId = builder.sessionId;
        this.extras = builder.extras;
        boolean cancelable = builder.cancelable; // unused
        this.popup = builder.popup;
        this.clearTask = builder.clearTask;
        this.cardInfo = builder.cardInfo;
    }

    public interface ConfigOptions {
        /**
         * Sets the clear-task flag.
         *
         * @param clearTask The clear-task flag.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setClearTask(boolean clearTask);

        /**
         * Sets the cancelable flag.
         * @param cancelable The cancelable flag.
         * @return {@link ConfigOptions} for chaining
         */
        ConfigOptions setCancelable(boolean cancelable);

        /**
         * Sets whether the card of the flow was reported lost.
         * @param reportedLost The reported-lost flag.
         * @return {@link ConfigOptions} for chaining
         */
        ConfigOptions reportedLost(boolean reportedLost);
        /**
         * Sets the popup flag.
         *
         * @param popup The popup flag.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setPopup(boolean popup);

        /**
         * Sets the flow ID.
         *
         * @param flowId The flow ID.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setFlowId(String flowId);

        /**
         * Sets extra key-value data.
         *
         * @param extras A map of extra data.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setExtras(HashMap<String, Object> extras);

        /**
         * Sets card-related data.
         *
         * @param cardInfo Information about the associated card.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setCardInfo(DigitalCardInfo cardInfo);

        /**
         * Sets the session ID for this flow.
         *
         * @param sessionId The session identifier to attach.
         * @return {@link ConfigOptions} for chaining.
         */
        ConfigOptions setSessionId(String sessionId);

        /**
         * Finalizes the configuration and builds a {@link WorkflowConfig} object.
         *
         * @return A constructed {@link WorkflowConfig} instance.
         */
        WorkflowConfig build();
    }


    public interface ViewClassStep {
        ConfigOptions setViewClass(Class<?> viewClass);
    }

    /**
     * Starts the builder chain.
     */
    public interface ConfigStart {
        /**
         * Begins the builder chain; the given value is not stored.
         *
         * @param title A value that is ignored.
         * @return The next step in the builder chain.
         */
        TitleStep start(String title);
    }

    public interface TitleStep {
        /**
         * Sets the workflow title.
         *
         * @param title The title to associate with this workflow config.
         * @return The next step in the builder chain.
         */
        BaseUrlStep setTitle(String title);
    }

    public interface BaseUrlStep {
        /**
         * Sets the base URL of the workflow.
         *
         * @param baseUrl The base URL of the workflow.
         * @return The next step in the builder chain.
         */
        LabelStep setBaseUrl(String baseUrl);
    }

    public interface LabelStep {
        /**
         * Sets a label for the workflow.
         *
         * @param label The label for this workflow.
         * @return The next step in the builder chain.
         */
        ApiHostStep setLabel(String label);
    }

    public interface ApiHostStep {
        /**
         * Sets the API host of the workflow.
         *
         * @param apiHost The API host.
         * @return The next step in the builder chain.
         */
        ViewClassStep setApiHost(String apiHost);
    }

    public static class ConfigBuilder implements
            ConfigStart, TitleStep, BaseUrlStep,LabelStep, ApiHostStep, ViewClassStep,  ConfigOptions {
        AppLogger logger = new AppLogger();
        private Context context;
        private String title, baseUrl,label, apiHost;
        private String flowId;
        private DigitalCardInfo cardInfo;
        private String sessionId;
        private Class<?> viewClass;
        private boolean popup;
        private boolean clearTask;
        private boolean cancelable;
        private boolean reportedLost;
        private HashMap<String, Object> extras;
        private HashMap<String, Page> pages;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        @Override
        /**
         * Sets the label; it is not carried into {@link WorkflowConfig}.
         *
         * @param label The label for this workflow.
         * @return {@link ConfigBuilder} instance for chaining.
         */
        public ApiHostStep setLabel(String label) {
            try {
                this.label = label;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets the API host for the workflow.
         *
         * @param apiHost The API host.
         * @return {@link ConfigBuilder} instance for chaining.
         */
        public ViewClassStep setApiHost(String apiHost) {
            try {
                this.apiHost = apiHost;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets the view class of the workflow.
         *
         * @param viewClass The view class.
         * @return {@link ConfigOptions} for chaining further config.
         */
        public ConfigOptions setViewClass(Class<?> viewClass) {
            try {
                this.viewClass = viewClass;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }



        @Override
        /**
         * Sets the clear-task flag.
         *
         * @return {@link ConfigOptions} for chaining further config.
         */
        public ConfigOptions setClearTask(boolean clearTask) {
            try {
                this.clearTask = clearTask;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }


        /**
         * Reads the workflow definition from local assets.
         *
         * @param context Context used to access assets.
         * @return JSON string containing workflow pages, or {@code null} on failure.
         */
        String readFlowJson(Context context) {
            InputStream is = null;
            String json = null;
            boolean readFailed = false;
            try {
                AssetManager assetManager = context.getAssets();
                is = assetManager.open(StringDecoder.decode("", -63 + 26));

                // This is the total size of the file
                int size = is.available();
                // Create a buffer of that size.
                byte[] buffer = new byte[size];
                // Read the whole file into the buffer.
                int readBytes = 0;
                readBytes = is.read(buffer);
                logger.logInfo(StringDecoder.decode("", 29 * 17), String.valueOf(readBytes));
                is.close();
                // Convert the buffer into a string using UTF-8 (standard for JSON)
                json = new String(buffer, StandardCharsets.UTF_8);

            } catch (IOException e) {
                logger.error(StringDecoder.decode("", 92 + 22), StringDecoder.decode("", 884 / 201), e);
                readFailed = true;
            } finally {
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    // Each exit path reports a close failure with its own message
                    if (json != null) {
                        logger.error(StringDecoder.decode("", -63 + 59), StringDecoder.decode("", 59 - 38), e);
                    } else if (readFailed) {
                        logger.error(StringDecoder.decode("", 29 * 63), StringDecoder.decode("", 878 / 193), e);
                    } else {
                        logger.error(StringDecoder.decode("", 25 * 27), StringDecoder.decode("", 50 + 45), e);
                    }
                }
            }
            return json;
        }

        /**
         * Loads workflow page definitions from the local assets.
         *
         * @return HashMap of pages keyed by page name, left without entries if parsing fails.
         */
        HashMap<String, Page> loadPages() {
            HashMap<String, Page> pages = new HashMap<>();
            String json = readFlowJson(context);
            ObjectMapper mapper = new ObjectMapper();
            try {
                Page[] pagesMap = json == null ? new Page[0] : mapper.readValue(json, Page[].class);
                for (Page page: pagesMap) {
                    pages.put(page.getPageName(), page);
                }
            } catch (IOException e) {
                logger.error(StringDecoder.decode("", 88 + 2), StringDecoder.decode("", 21 * 35), e);
            }
            return pages;
        }

        @Override
        /**
         * Sets the flow ID.
         *
         * @param flowId The flow identifier.
         * @return {@link ConfigOptions} for chaining.
         */
        public ConfigOptions setFlowId(String flowId) {
            try {
                this.flowId = flowId;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets extra key-value data.
         *
         * @param extras A map of extra key-values.
         * @return {@link ConfigOptions} for chaining.
         */
        public ConfigOptions setExtras(HashMap<String, Object> extras) {
            try {
                this.extras = extras;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets card-related data.
         *
         * @param card An instance of {@link DigitalCardInfo}.
         * @return {@link ConfigOptions} for chaining.
         */
        public ConfigOptions setCardInfo(DigitalCardInfo card) {
            try {
                this.cardInfo = card;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }
        @Override
        /**
         * Sets the session ID for this flow.
         *
         * @param sessionId A session ID.
         * @return {@link ConfigOptions} for chaining.
         */
        public ConfigOptions setSessionId(String sessionId) {
            try {
                this.sessionId = sessionId;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets the popup flag.
         *
         * @param popup The popup flag.
         * @return {@link ConfigOptions} for chaining.
         */
        public ConfigOptions setPopup(boolean popup){
            try {
                this.popup = popup;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        public ConfigOptions setCancelable(boolean cancelable) {
            try {
                this.cancelable = cancelable;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        public ConfigOptions reportedLost(boolean reportedLost) {
            try {
                this.reportedLost = reportedLost;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets the workflow title.
         *
         * @param title The title of the workflow.
         * @return The next step in the builder chain.
         */
        public BaseUrlStep setTitle(String title) {
            try {
                this.title = title;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Sets the base URL of the workflow.
         *
         * @param baseUrl The base URL of the workflow.
         * @return The next step in the builder chain.
         */
        public LabelStep setBaseUrl(String baseUrl) {
            try {
                this.baseUrl = baseUrl;
                return this;
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        /**
         * Finalizes the builder and creates the {@link WorkflowConfig} object.
         *
         * @return A fully constructed {@link WorkflowConfig}.
         */
        public WorkflowConfig build() {
            try {
                this.pages = loadPages();
                return new WorkflowConfig(this);
            } catch (WorkFlowConfig$ParseException ex) {
                return null;
            }
        }

        @Override
        public TitleStep start(String title) {
            return this;
        }
    }
}
