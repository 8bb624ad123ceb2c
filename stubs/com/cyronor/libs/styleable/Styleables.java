// Stand-in for Material's R.styleable.MaterialCalendar; its attributes are not packaged in this app.
package com.cyronor.libs.styleable;

public final class Styleables {
    public static final int[] calendarAttrs = new int[11];
}
