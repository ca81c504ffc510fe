// Stand-in for achartengine's ChartFactory: only the members this app calls. Not the original library.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Makes the chart views. The views keep the series and renderers given, so later changes show on the next redraw. */
public final class ChartFactory {

    private ChartFactory() {
    }

    /** A pie with one slice per category of {@code series}, coloured by the renderer's series renderers in order. */
    public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
        return new GraphicalView(context, series, renderer);
    }

    /** Bars for each series of {@code dataset}, coloured by the renderer's series renderers in order. */
    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new GraphicalView(context, dataset, renderer, type);
    }
}
