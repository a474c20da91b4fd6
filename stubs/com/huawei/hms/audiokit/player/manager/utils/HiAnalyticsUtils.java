package com.huawei.hms.audiokit.player.manager.utils;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the platform SDK's analytics reporter; the analytics service is not part of this
 * build. Nothing is sent: each event is kept in EVENTS (with a copy of its map) so a test can read
 * it.
 */
public final class HiAnalyticsUtils {
    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    private static final HiAnalyticsUtils INSTANCE = new HiAnalyticsUtils();

    private HiAnalyticsUtils() {
    }

    public static HiAnalyticsUtils getInstance() {
        return INSTANCE;
    }

    public void onNewEvent(Context context, String eventId, Map<String, String> data) {
        EVENTS.add(new Event(eventId, data == null ? new LinkedHashMap<>() : new LinkedHashMap<>(data)));
    }

    /**
     * One reported event.
     */
    public static final class Event {
        public final String eventId;

        public final Map<String, String> data;

        Event(String eventId, Map<String, String> data) {
            this.eventId = eventId;
            this.data = data;
        }
    }
}
