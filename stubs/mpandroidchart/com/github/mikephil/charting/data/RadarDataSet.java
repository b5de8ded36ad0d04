/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the data set of
 * a radar chart, one value a spoke.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> implements IRadarDataSet {
    private boolean mDrawHighlightCircleEnabled;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        super(entries, label);
    }

    public boolean isDrawHighlightCircleEnabled() { return mDrawHighlightCircleEnabled; }
    public void setDrawHighlightCircleEnabled(boolean enabled) { mDrawHighlightCircleEnabled = enabled; }
}
