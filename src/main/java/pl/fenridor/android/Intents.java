/*
 * Maps each listed activity, receiver and service to an Intent whose action is the package prefix
 * plus the constant's name, for example pl.fenridor.android.ACTIVITY_MENU, and matches incoming
 * intents back against that action.
 */
package pl.fenridor.android;

import android.content.Intent;

/**
 * Enum containing all application's activities and services intent objects destined to bind.
 */
public enum Intents {

    ACTIVITY_CONTACTS, ACTIVITY_INFO, ACTIVITY_LOADING, ACTIVITY_LOGIN, ACTIVITY_MENU,
    ACTIVITY_PACKETS, ACTIVITY_PREFERENCES, ACTIVITY_ROUTE_MAP, ACTIVITY_STATUS, ACTIVITY_TOC,
    RECEIVER_SCHEDULE, SERVICE_ORDER_DATA_LOADER, SERVICE_ORDER_DATA_LOADER_RETRY;

    private static final String PREFIX = "pl.fenridor.android.";

    public Intent intent() {
        return new Intent(PREFIX + name());
    }

    /**
     * Overloads rather than overrides Object.equals, so it is only chosen when the argument's
     * static type is Intent; the intent must not be null.
     */
    public boolean equals(Intent intent) {
        return (PREFIX + name()).equals(intent.getAction());
    }

}
