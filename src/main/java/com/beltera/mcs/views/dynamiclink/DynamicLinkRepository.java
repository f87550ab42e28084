package com.beltera.mcs.views.dynamiclink;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkBinder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The server-driven links of the app. The link groups are read from the cached links response that
 * {@link DynamicLinkStorage} keeps (every list of group objects in it); the repository answers
 * queries over them, keeps the link the user is acting on, and runs a link's pre/post action calls.
 */
public class DynamicLinkRepository {

    private static DynamicLinkRepository instance;

    private final List<DynamicLinkGroup> groups = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DynamicLink currentLink;
    private Object currentLinkData;

    private DynamicLinkRepository() {
    }

    public static synchronized DynamicLinkRepository getInstance() {
        if (instance == null) {
            instance = new DynamicLinkRepository();
        }
        return instance;
    }

    /** Reads the link groups again from the cached links response, on the main thread. */
    public void scheduleRefresh() {
        mainHandler.post(() -> reload(MCSApplicationInstance.getAppContext()));
    }

    /** Reads the link groups from the cached links response of the given context. */
    public synchronized void reload(Context context) {
        groups.clear();
        if (context == null) {
            return;
        }
        Map<String, Object> cached = JsonUtils.parseJson(DynamicLinkStorage.getInstance().readCachedJson(context));
        if (cached == null) {
            return;
        }
        Gson gson = new Gson();
        for (Object value : cached.values()) {
            if (value instanceof List) {
                for (Object entry : (List<?>) value) {
                    if (entry instanceof Map) {
                        JsonElement tree = gson.toJsonTree(entry);
                        groups.add(gson.fromJson(tree, DynamicLinkGroup.class));
                    }
                }
            }
        }
    }

    /** The groups whose name, category or label is the given key (all groups for an empty key). */
    public synchronized List<DynamicLinkGroup> queryByKeys(String linkKey, String userType) {
        List<DynamicLinkGroup> result = new ArrayList<>();
        for (DynamicLinkGroup group : groups) {
            if (TextUtils.isEmpty(linkKey) || linkKey.equalsIgnoreCase(group.getName())
                    || linkKey.equalsIgnoreCase(group.getCategory()) || linkKey.equalsIgnoreCase(group.getLabel())) {
                result.add(group);
            }
        }
        return result;
    }

    /** The links of the given link group that belong to the card (or to no card), of the given type when one is given. */
    public synchronized List<DynamicLink> queryLinks(String linkGroup, String cardId, String linkType) {
        List<DynamicLink> result = new ArrayList<>();
        for (DynamicLinkGroup group : groups) {
            if (group.getLinks() == null) {
                continue;
            }
            for (DynamicLink link : group.getLinks()) {
                boolean groupMatches = TextUtils.isEmpty(linkGroup) || linkGroup.equalsIgnoreCase(link.getLinkGroup())
                        || linkGroup.equalsIgnoreCase(group.getName());
                boolean cardMatches = TextUtils.isEmpty(cardId) || TextUtils.isEmpty(link.getReferenceId())
                        || cardId.equalsIgnoreCase(link.getReferenceId());
                boolean typeMatches = TextUtils.isEmpty(linkType) || linkType.equalsIgnoreCase(link.getLinkType());
                if (groupMatches && cardMatches && typeMatches) {
                    result.add(link);
                }
            }
        }
        return result;
    }

    /** The first link that names a display key, or null. */
    public DynamicLink findLinkByDisplayKey(List<DynamicLink> links) {
        if (links != null) {
            for (DynamicLink link : links) {
                if (link != null && !TextUtils.isEmpty(link.getLinkDisplayKey())) {
                    return link;
                }
            }
        }
        return null;
    }

    /** The text cached under the given key in the links response, or null. */
    public String getStoredValue(Context context, String key) {
        Map<String, Object> cached = JsonUtils.parseJson(DynamicLinkStorage.getInstance().readCachedJson(context));
        Object value = cached != null && key != null ? cached.get(key) : null;
        return value != null ? value.toString() : null;
    }

    /** Keeps the link the user is acting on, with the data it acts on. */
    public void setLinkData(DynamicLink link, Object data) {
        this.currentLink = link;
        this.currentLinkData = data;
    }

    public DynamicLink getCurrentLink() {
        return currentLink;
    }

    public Object getCurrentLinkData() {
        return currentLinkData;
    }

    /** A pre-action dialog can be shown when it has a title or a description. */
    public boolean isShowDialogValid(DynamicLinkAction action) {
        if (action == null || action.getDynamicLinkShowDialog() == null) {
            return false;
        }
        DynamicLinkShowDialog dialog = action.getDynamicLinkShowDialog();
        return !TextUtils.isEmpty(dialog.getActionTitle()) || !TextUtils.isEmpty(dialog.getActionDescription());
    }

    /** The link's post parameters (JSON) as a map; empty when it has none. */
    public Map<String, Object> parsePostParams(DynamicLink link) {
        byte[] params = link != null ? link.getPostParams() : null;
        Map<String, Object> map = params != null ? JsonUtils.parseJson(new String(params, StandardCharsets.UTF_8)) : null;
        return map != null ? map : Collections.emptyMap();
    }

    /**
     * Runs a link action's API call (its operation with its post parameters); when it has answered
     * (or when there is no call), the binder gets the link.
     */
    public void executeAction(Activity host, DynamicLink link, DynamicLinkActionAPICall apiCall, DynamicLinkBinder binder) {
        if (host == null || apiCall == null || TextUtils.isEmpty(apiCall.getOpId())) {
            if (binder != null) {
                binder.bind(link);
            }
            return;
        }
        byte[] params = apiCall.getPostParams();
        Map<String, Object> body = params != null ? JsonUtils.parseJson(new String(params, StandardCharsets.UTF_8)) : null;
        RequestDispatcher.getInstance().sendPrimaryRequestWithContext(apiCall.getOpId(), host,
                new ActionCallbacks(link, binder), body);
    }

    /** Runs the link's post action, if it has one. */
    public void handlePostAction(Activity host, DynamicLink link) {
        if (link != null && link.getPostAction() != null) {
            executeAction(host, link, link.getPostAction().getDynamicLinkActionAPICall(), null);
        }
    }

    /**
     * Reads the link groups again from the cached links response before a screen's query of the
     * given key; the screen (BaseDrawerActivity.loadItems) hands the callback the sorted groups.
     */
    public void requestLinkForKey(String key, String info, DynamicLinkCallback callback) {
        reload(MCSApplicationInstance.getAppContext());
    }

    /** Hears the answer of a link action call and then binds the link. */
    private static final class ActionCallbacks implements MapResponseListener {
        private final DynamicLink link;
        private final DynamicLinkBinder binder;

        ActionCallbacks(DynamicLink link, DynamicLinkBinder binder) {
            this.link = link;
            this.binder = binder;
        }

        private void done() {
            if (binder != null) {
                binder.bind(link);
            }
        }

        @Override
        public void onResponse(Map<String, Object> response) {
            done();
        }

        @Override
        public void onError(int code, String message) {
            done();
        }

        @Override
        public void onWarning(String message) {
        }
    }
}
