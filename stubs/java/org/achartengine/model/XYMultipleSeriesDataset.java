// Stand-in for achartengine's XYMultipleSeriesDataset: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The series of a bar chart, in the order added. */
public class XYMultipleSeriesDataset implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

    public void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
