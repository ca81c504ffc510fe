// Stand-in for achartengine's BarChart: only the members this app calls (the Type enum). Not the original library.
package org.achartengine.chart;

/** Holds the bar layout choice passed to {@code ChartFactory.getBarChartView}. */
public final class BarChart {

    /**
     * DEFAULT: the series' bars stand side by side at each x value.
     * STACKED: the series' bars share the x position; each is drawn from the
     * axis up to its own value, in series order, so a later series is drawn
     * over an earlier one (callers add up the values themselves).
     */
    public enum Type {
        DEFAULT, STACKED
    }

    /**
     * achartengine's BarChart has public constructors and draws the chart; this one cannot be
     * created.
     */
    private BarChart() {
    }
}
