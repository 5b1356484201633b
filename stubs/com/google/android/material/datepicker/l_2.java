// Stand-in for material's MaterialCalendar; V is the view toggle it runs on a click.
package com.google.android.material.datepicker;

public abstract class l_2 {
    public abstract void V();
}
