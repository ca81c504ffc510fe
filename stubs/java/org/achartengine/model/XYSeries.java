// Stand-in for achartengine's XYSeries: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A titled list of (x, y) points; made by {@link CategorySeries#toXYSeries()}. */
public class XYSeries implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final ArrayList<Double> xs = new ArrayList<Double>();
    private final ArrayList<Double> ys = new ArrayList<Double>();

    XYSeries(String title) {
        this.title = title;
    }

    void add(double x, double y) {
        xs.add(x);
        ys.add(y);
    }

    public int getItemCount() {
        return xs.size();
    }

    public double getX(int index) {
        return xs.get(index);
    }

    public double getY(int index) {
        return ys.get(index);
    }
}
