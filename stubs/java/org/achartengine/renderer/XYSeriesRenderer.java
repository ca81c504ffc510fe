// Stand-in for achartengine's XYSeriesRenderer: only the members this app calls. Not the original library.
package org.achartengine.renderer;

/** The look of one bar series. */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

    private static final long serialVersionUID = 1L;

    /** Stored only: the stand-in GraphicalView draws no value labels. */
    private boolean displayChartValues;

    public void setDisplayChartValues(boolean display) {
        this.displayChartValues = display;
    }
}
