package com.belravel.common.android.analytics;

import com.belravel.common.android.analytics.AnalyticsAction.ActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's analytics actions in the current session, each with its sequence number.
 * The analytics service that a session is sent to is not part of this app: the session keeps the
 * actions registered in it.
 */
public class AnalyticsManager {

    /** One use of the app: the actions registered while it lasts. */
    public static class Session {
        private final List<AnalyticsAction> actions = new ArrayList<>();

        /** An action of this session, not registered yet. */
        public AnalyticsAction getEvent(ActionType type, String resourceMajor, String resourceMinor, String typeMinor, String teamId) {
            return new AnalyticsAction(type, 0, resourceMajor, resourceMinor, typeMinor, teamId);
        }

        public synchronized List<AnalyticsAction> getActions() {
            return Collections.unmodifiableList(new ArrayList<>(actions));
        }

        synchronized void add(AnalyticsAction action) {
            action.setSequenceNum(actions.size() + 1);
            actions.add(action);
        }
    }

    public static Session currentSession = new Session();

    public static boolean hasCurrentSession() {
        return currentSession != null;
    }

    public static void registerAction(AnalyticsAction action) {
        if (hasCurrentSession()) currentSession.add(action);
    }

    public static void registerCardViewClickEvent(String resourceMajor, String resourceMinor, String typeMinor, String appId) {
        registerAction(new AnalyticsAction(ActionType.CARD_VIEW_CLICK, 0, resourceMajor, resourceMinor, typeMinor, appId));
    }

    /** A click on an inline ad: its id is the minor type. */
    public static void registerInlineClickEvent(String resourceMajor, String resourceMinor, String adId, String appId) {
        registerAction(new AnalyticsAction(ActionType.INLINE_CLICK, 0, resourceMajor, resourceMinor, adId, appId));
    }

    public static void registerMediaItemClickEvent(String resourceMajor, String resourceMinor, String mediaId, String teamId) {
        registerAction(new AnalyticsAction(ActionType.MEDIA_CLICK, 0, resourceMajor, resourceMinor, mediaId, teamId));
    }
}
