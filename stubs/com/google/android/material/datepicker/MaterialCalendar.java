// Stand-in for material's MaterialCalendar.
package com.google.android.material.datepicker;

public abstract class MaterialCalendar {
    public abstract void toggleVisibleSelector();
}
