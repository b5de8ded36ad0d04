/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a y axis (left or
 * right of a line chart, or the value axis of a radar chart).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
