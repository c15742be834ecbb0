// Stand-in for the Reyun tracking SDK's event store: keeps events in memory until reported.
package com.reyun.inter.tracking.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventStore {
    private static final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

    public static synchronized void save(Map<String, Object> event) {
        events.add(event);
    }
}
