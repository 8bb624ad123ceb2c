// Stand-in for Material's date picker calendar (its class name names the calendar style).
package com.cyronor.libs.calendar;

public class CalendarFragment {
}
