// Stand-in for achartengine's GraphicalView: only the members this app calls. Not the original library.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * A plain chart view: either a pie (one slice per category) or bars (one per
 * series point), drawn with the series renderers' colours and no labels,
 * legend, zoom or pan. It remembers where it was last touched, so that a click
 * listener can ask {@link #getCurrentSeriesAndPoint()} what was under the finger.
 */
public class GraphicalView extends View {

    private static final int NO_COLOR = Color.GRAY;

    // Pie mode
    private final CategorySeries pieSeries;
    // Bar mode
    private final XYMultipleSeriesDataset barDataset;
    private final BarChart.Type barType;

    private final DefaultRenderer renderer;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean touched;
    private float touchX;
    private float touchY;

    GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        this.pieSeries = series;
        this.barDataset = null;
        this.barType = null;
        this.renderer = renderer;
    }

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
            BarChart.Type type) {
        super(context);
        this.pieSeries = null;
        this.barDataset = dataset;
        this.barType = type == null ? BarChart.Type.DEFAULT : type;
        this.renderer = renderer;
    }

    /**
     * The slice or bar under the last touch point, or null when nothing was
     * touched yet or the point is outside every slice and bar. For a pie the
     * series index is 0 and the point index is the slice index; for bars they
     * are the series and the point within it. The x value and value are the
     * point's data values (for a pie, x is the slice index).
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        if (!touched) {
            return null;
        }
        return pieSeries != null ? pieSelectionAt(touchX, touchY) : barSelectionAt(touchX, touchY);
    }

    /** Records the touch point, then lets View handle the event so click listeners still fire. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            touched = true;
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pieSeries != null) {
            drawPie(canvas);
        } else {
            drawBars(canvas);
        }
    }

    // ---- common ----

    private int colorAt(int index) {
        int count = renderer.getSeriesRendererCount();
        if (count == 0) {
            return NO_COLOR;
        }
        return renderer.getSeriesRendererAt(index % count).getColor();
    }

    /** The drawing area inside the renderer's margins {top, left, bottom, right}. */
    private void plotArea(RectF out) {
        int[] m = renderer.getMargins();
        float top = m != null && m.length > 0 ? m[0] : 0;
        float left = m != null && m.length > 1 ? m[1] : 0;
        float bottom = m != null && m.length > 2 ? m[2] : 0;
        float right = m != null && m.length > 3 ? m[3] : 0;
        out.set(left, top, Math.max(left, getWidth() - right), Math.max(top, getHeight() - bottom));
    }

    // ---- pie ----

    private double pieTotal() {
        double total = 0;
        for (int i = 0; i < pieSeries.getItemCount(); i++) {
            total += Math.max(0, pieSeries.getValue(i));
        }
        return total;
    }

    /** Sets {@code out} to the pie's bounding square; returns false when there is nothing to draw. */
    private boolean pieOval(RectF out) {
        plotArea(out);
        float radius = Math.min(out.width(), out.height()) / 2f * 0.9f;
        if (radius <= 0) {
            return false;
        }
        float cx = out.centerX();
        float cy = out.centerY();
        out.set(cx - radius, cy - radius, cx + radius, cy + radius);
        return true;
    }

    private void drawPie(Canvas canvas) {
        double total = pieTotal();
        if (total <= 0 || !pieOval(rect)) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        float angle = renderer.getStartAngle();
        for (int i = 0; i < pieSeries.getItemCount(); i++) {
            float sweep = (float) (Math.max(0, pieSeries.getValue(i)) / total * 360.0);
            if (sweep > 0) {
                paint.setColor(colorAt(i));
                canvas.drawArc(rect, angle, sweep, true, paint);
            }
            angle += sweep;
        }
    }

    private SeriesSelection pieSelectionAt(float x, float y) {
        double total = pieTotal();
        RectF oval = new RectF();
        if (total <= 0 || !pieOval(oval)) {
            return null;
        }
        double dx = x - oval.centerX();
        double dy = y - oval.centerY();
        if (Math.hypot(dx, dy) > oval.width() / 2f) {
            return null;
        }
        // Screen y grows downwards, so this angle runs clockwise like Canvas.drawArc.
        double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
        angle = ((angle % 360) + 360) % 360;
        double from = 0;
        for (int i = 0; i < pieSeries.getItemCount(); i++) {
            double value = pieSeries.getValue(i);
            double sweep = Math.max(0, value) / total * 360.0;
            if (sweep > 0 && angle >= from && angle < from + sweep) {
                return new SeriesSelection(0, i, i, value);
            }
            from += sweep;
        }
        return null;
    }

    // ---- bars ----

    /** Axis ranges and bar width worked out for the current size: {xMin, xMax, yMin, yMax}, barWidth. */
    private final class BarLayout {
        final RectF area = new RectF();
        double xMin, xMax, yMin, yMax;
        float barWidth;

        BarLayout() {
            XYMultipleSeriesRenderer r = (XYMultipleSeriesRenderer) renderer;
            plotArea(area);
            double dataXMin = Double.POSITIVE_INFINITY, dataXMax = Double.NEGATIVE_INFINITY;
            double dataYMin = 0, dataYMax = 0;
            for (int s = 0; s < barDataset.getSeriesCount(); s++) {
                XYSeries series = barDataset.getSeriesAt(s);
                for (int p = 0; p < series.getItemCount(); p++) {
                    dataXMin = Math.min(dataXMin, series.getX(p));
                    dataXMax = Math.max(dataXMax, series.getX(p));
                    dataYMin = Math.min(dataYMin, series.getY(p));
                    dataYMax = Math.max(dataYMax, series.getY(p));
                }
            }
            if (dataXMin > dataXMax) { // no points
                dataXMin = 1;
                dataXMax = 1;
            }
            xMin = Double.isNaN(r.getXAxisMin()) ? dataXMin - 0.5 : r.getXAxisMin();
            xMax = Double.isNaN(r.getXAxisMax()) ? dataXMax + 0.5 : r.getXAxisMax();
            if (xMax <= xMin) {
                xMax = xMin + 1;
            }
            yMin = Double.isNaN(r.getYAxisMin()) ? dataYMin : r.getYAxisMin();
            yMax = Double.isNaN(r.getYAxisMax()) ? dataYMax : r.getYAxisMax();
            if (yMax <= yMin) {
                yMax = yMin + 1;
            }
            int seriesCount = Math.max(1, barDataset.getSeriesCount());
            if (r.getBarWidth() > 0) {
                barWidth = r.getBarWidth();
            } else {
                // Fill 60% of the room one x unit gets, shared by the series when side by side.
                barWidth = (float) (area.width() / (xMax - xMin) * 0.6);
                if (barType == BarChart.Type.DEFAULT) {
                    barWidth /= seriesCount;
                }
            }
            float maxWidth = barType == BarChart.Type.DEFAULT ? area.width() / seriesCount : area.width();
            barWidth = Math.max(1f, Math.min(barWidth, maxWidth));
        }

        float xPixel(double x) {
            return (float) (area.left + (x - xMin) / (xMax - xMin) * area.width());
        }

        float yPixel(double y) {
            double clamped = Math.max(yMin, Math.min(yMax, y));
            return (float) (area.bottom - (clamped - yMin) / (yMax - yMin) * area.height());
        }

        /** The rectangle of point {@code p} of series {@code s}. */
        void barRect(int s, XYSeries series, int p, RectF out) {
            float center = xPixel(series.getX(p));
            if (barType == BarChart.Type.DEFAULT) {
                int n = barDataset.getSeriesCount();
                center += (s - (n - 1) / 2f) * barWidth;
            }
            double base = Math.max(yMin, Math.min(yMax, 0));
            double value = series.getY(p);
            out.set(center - barWidth / 2f, yPixel(Math.max(value, base)),
                    center + barWidth / 2f, yPixel(Math.min(value, base)));
        }
    }

    private void drawBars(Canvas canvas) {
        BarLayout layout = new BarLayout();
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(layout.area);
        for (int s = 0; s < barDataset.getSeriesCount(); s++) {
            XYSeries series = barDataset.getSeriesAt(s);
            paint.setColor(colorAt(s));
            for (int p = 0; p < series.getItemCount(); p++) {
                layout.barRect(s, series, p, rect);
                canvas.drawRect(rect, paint);
            }
        }
        canvas.restore();
        if (renderer.isShowAxes()) {
            paint.setColor(renderer.getAxesColor());
            paint.setStrokeWidth(1f);
            RectF a = layout.area;
            canvas.drawLine(a.left, a.top, a.left, a.bottom, paint);
            canvas.drawLine(a.left, a.bottom, a.right, a.bottom, paint);
        }
    }

    private SeriesSelection barSelectionAt(float x, float y) {
        BarLayout layout = new BarLayout();
        if (!layout.area.contains(x, y)) {
            return null;
        }
        RectF bar = new RectF();
        // Last drawn first: with STACKED bars that is the one seen on top.
        for (int s = barDataset.getSeriesCount() - 1; s >= 0; s--) {
            XYSeries series = barDataset.getSeriesAt(s);
            for (int p = series.getItemCount() - 1; p >= 0; p--) {
                layout.barRect(s, series, p, bar);
                if (x >= bar.left && x <= bar.right && y >= bar.top && y <= bar.bottom) {
                    return new SeriesSelection(s, p, series.getX(p), series.getY(p));
                }
            }
        }
        return null;
    }
}
