// Stand-in for the com.ldf.calendar library (not served): how a day cell stands on its page.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
