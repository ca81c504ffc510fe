// Stand-in for achartengine's SimpleSeriesRenderer: only the members this app and the stand-in GraphicalView use. Not the original library.
package org.achartengine.renderer;

import java.io.Serializable;

import android.graphics.Color;

/** The look of one series (or one pie slice): its colour. */
public class SimpleSeriesRenderer implements Serializable {

    private static final long serialVersionUID = 1L;

    private int color = Color.BLUE;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
