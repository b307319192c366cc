/*
 * Converts a value in one of TypedValue's complex units to pixels using the given DisplayMetrics,
 * and returns 0 for any other unit code.
 */
package com.briletra.a.Tools.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Class containing static methods for approximated unit conversion.<br>
 * 单位换算工具
 */
public class UnitConverter
{
    /**
     * 根据unitToConvert中的常量进行单位换算
     */
    public static float convert(int unitToConvert, float value, DisplayMetrics metrics)
    {
        float unitResult = 0;
        switch(unitToConvert)
        {
        case TypedValue.COMPLEX_UNIT_PX:
            unitResult = value;
            break;
        case TypedValue.COMPLEX_UNIT_DIP:
            // For example, 10 dip at density 2.0 gives 20 px.
            unitResult = value * metrics.density;
            break;
        case TypedValue.COMPLEX_UNIT_SP:
            unitResult = value * metrics.scaledDensity;
            break;
        // Points are 1/72 inch and millimetres are 1/25.4 inch, and both are scaled by the
        // horizontal dpi only.
        case TypedValue.COMPLEX_UNIT_PT:
            unitResult = value * metrics.xdpi * (1.0f / 72);
            break;
        case TypedValue.COMPLEX_UNIT_IN:
            unitResult = value * metrics.xdpi;
            break;
        case TypedValue.COMPLEX_UNIT_MM:
            unitResult = value * metrics.xdpi * (1.0f / 25.4f);
            break;
        default:
            unitResult = 0;
            break;
        }
        return unitResult;
    }
}
