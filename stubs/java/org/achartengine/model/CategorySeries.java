// Stand-in for achartengine's CategorySeries: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A titled list of (category, value) pairs: the slices of a pie, or one bar series. */
public class CategorySeries implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final ArrayList<String> categories = new ArrayList<String>();
    private final ArrayList<Double> values = new ArrayList<Double>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public void clear() {
        categories.clear();
        values.clear();
    }

    public int getItemCount() {
        return values.size();
    }

    public double getValue(int index) {
        return values.get(index);
    }

    /** The same values as points (1, v0), (2, v1), ... under this series' title. */
    public XYSeries toXYSeries() {
        XYSeries series = new XYSeries(title);
        for (int i = 0; i < values.size(); i++) {
            series.add(i + 1, values.get(i));
        }
        return series;
    }
}
