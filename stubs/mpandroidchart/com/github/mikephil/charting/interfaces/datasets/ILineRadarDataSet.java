/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): a data set drawn
 * as a line, optionally filled beneath.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineRadarDataSet<T extends Entry> extends IDataSet<T> {
    int getFillColor();
    Drawable getFillDrawable();
    int getFillAlpha();
    float getLineWidth();
    boolean isDrawFilledEnabled();
}
