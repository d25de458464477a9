// Stand-in for the com.dvp.base library (not served): only named as a field type by the app's adapters.
package com.dvp.base.util;

public class BitmapUtil {
}
