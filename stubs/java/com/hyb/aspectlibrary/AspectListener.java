// Stand-in for the com.hyb.aspectlibrary click aspect (not served): the around advice the woven
// onClick methods call (AspectListener.aspectOf().onClickListener(closure.linkClosureAndJoinPoint(..))).
package com.hyb.aspectlibrary;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Decides whether a woven click runs: it proceeds only if the OnAspectListener set in Aspect (if any)
 * allows the clicked view, and the click delay has passed since the last proceeded click on that view.
 * Otherwise the click is dropped.
 */
public class AspectListener {

    private static final AspectListener INSTANCE = new AspectListener();

    /** Per view, when its last click proceeded (SystemClock.uptimeMillis). */
    private final Map<View, Long> lastClicks = new WeakHashMap<>();

    public static AspectListener aspectOf() {
        return INSTANCE;
    }

    public Object onClickListener(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
            }
        }
        Aspect aspect = Aspect.get();
        OnAspectListener listener = aspect.getOnAspectListener();
        if (listener != null && !listener.aspect(view)) {
            return null;
        }
        if (view != null) {
            long now = SystemClock.uptimeMillis();
            synchronized (lastClicks) {
                Long last = lastClicks.get(view);
                if (last != null && now - last < aspect.getClickDelayTime()) {
                    return null;
                }
                lastClicks.put(view, now);
            }
        }
        return joinPoint.proceed();
    }
}
