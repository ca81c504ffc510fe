// Stand-in for achartengine's XYMultipleSeriesRenderer: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.renderer;

/**
 * Settings of a bar chart. Axis limits left unset (NaN) are taken from the
 * data by the stand-in GraphicalView. Bar width is in pixels; 0 means "fit".
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {

    private static final long serialVersionUID = 1L;

    private float axisTitleTextSize = 12;
    private double barSpacing;
    private float barWidth;
    private boolean panXEnabled = true;
    private boolean panYEnabled = true;
    private double xAxisMin = Double.NaN;
    private double xAxisMax = Double.NaN;
    private int xLabelsColor;
    private double yAxisMin = Double.NaN;
    private double yAxisMax = Double.NaN;

    public void setAxisTitleTextSize(float textSize) {
        this.axisTitleTextSize = textSize;
    }

    /** Stored only: the stand-in places bars by x value and bar width. */
    public void setBarSpacing(double spacing) {
        this.barSpacing = spacing;
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        this.panXEnabled = enabledX;
        this.panYEnabled = enabledY;
    }

    public void setXAxisMin(double min) {
        this.xAxisMin = min;
    }

    public double getXAxisMin() {
        return xAxisMin;
    }

    public void setXAxisMax(double max) {
        this.xAxisMax = max;
    }

    public double getXAxisMax() {
        return xAxisMax;
    }

    public void setXLabelsColor(int color) {
        this.xLabelsColor = color;
    }

    public void setYAxisMin(double min) {
        this.yAxisMin = min;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public void setYAxisMax(double max) {
        this.yAxisMax = max;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }
}
