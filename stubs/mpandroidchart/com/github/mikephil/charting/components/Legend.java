/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the legend of the
 * data sets. The app only switches it off, so the charts here do not draw one.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
