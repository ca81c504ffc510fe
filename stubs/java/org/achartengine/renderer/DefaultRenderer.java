// Stand-in for achartengine's DefaultRenderer: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;

import android.graphics.Color;

/**
 * Chart-wide settings plus the per-series renderers. The setters store their
 * value; the stand-in GraphicalView reads only the series renderers, the
 * start angle, the margins and the axes settings. The others (labels, legend,
 * zoom, pan, title size, background) are kept but not drawn: the app turns
 * labels and legend off and draws its own legends.
 */
public class DefaultRenderer implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();

    private int axesColor = Color.LTGRAY;
    private int backgroundColor = Color.BLACK;
    private float chartTitleTextSize = 15;
    private boolean clickEnabled;
    private boolean displayValues;
    private boolean externalZoomEnabled;
    private boolean inScroll;
    private int labelsColor = Color.LTGRAY;
    private float labelsTextSize = 10;
    private int legendHeight;
    private float legendTextSize = 12;
    /** top, left, bottom, right, in pixels. */
    private int[] margins = { 20, 20, 20, 20 };
    private boolean panEnabled = true;
    private boolean showAxes = true;
    private boolean showLabels = true;
    private boolean showLegend = true;
    private float startAngle;
    private boolean zoomButtonsVisible;
    private boolean zoomEnabled = true;
    private float zoomRate = 1.5f;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public void removeAllRenderers() {
        seriesRenderers.clear();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return seriesRenderers.get(index);
    }

    public int getSeriesRendererCount() {
        return seriesRenderers.size();
    }

    public void setAxesColor(int color) {
        this.axesColor = color;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setChartTitleTextSize(float textSize) {
        this.chartTitleTextSize = textSize;
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public void setDisplayValues(boolean display) {
        this.displayValues = display;
    }

    public void setExternalZoomEnabled(boolean enabled) {
        this.externalZoomEnabled = enabled;
    }

    public void setInScroll(boolean inScroll) {
        this.inScroll = inScroll;
    }

    public void setLabelsColor(int color) {
        this.labelsColor = color;
    }

    public void setLabelsTextSize(float textSize) {
        this.labelsTextSize = textSize;
    }

    public void setLegendHeight(int height) {
        this.legendHeight = height;
    }

    public void setLegendTextSize(float textSize) {
        this.legendTextSize = textSize;
    }

    /** {top, left, bottom, right} in pixels. */
    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public int[] getMargins() {
        return margins;
    }

    public void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    public void setShowAxes(boolean showAxes) {
        this.showAxes = showAxes;
    }

    public boolean isShowAxes() {
        return showAxes;
    }

    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first pie slice starts. */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setZoomButtonsVisible(boolean visible) {
        this.zoomButtonsVisible = visible;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    public void setZoomRate(float rate) {
        this.zoomRate = rate;
    }
}
