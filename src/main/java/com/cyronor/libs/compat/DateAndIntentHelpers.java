/*
 * Static helpers with no state. They return the ordinals of the four ICU DateFormat.HourCycle
 * values, ApplicationInfoFlags that ask for metadata, and a new collection-item info builder. They
 * also read the chosen component from an intent and register a back callback at default priority.
 */
package com.cyronor.libs.compat;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class DateAndIntentHelpers {
    /**
     * An ordinal is the constant's position in the enum declaration, so callers should compare
     * against these methods' results rather than against fixed numbers.
     */
    public static int hourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // The returned info includes its metaData bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder newCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static Object getChosenComponent(Intent intent) {
        // The typed lookup returns the extra only if it is a ComponentName, and returns null when
        // the intent lacks it.
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Registers at PRIORITY_DEFAULT, so a callback registered at a higher priority on the same
        // dispatcher is invoked first.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }
}
