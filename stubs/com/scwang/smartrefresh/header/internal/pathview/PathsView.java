// Stand-in for SmartRefreshLayout 1.x header module (com.scwang.smartrefresh.header): a view that draws SVG path data scaled to fit.
package com.scwang.smartrefresh.header.internal.pathview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

public class PathsView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathsView(Context context) {
        super(context);
        paint.setColor(0xff666666);
    }

    public void parserPaths(String... pathData) {
        paths.clear();
        for (String data : pathData) {
            paths.add(PathParser.createPathFromPathData(data));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF();
        RectF all = new RectF();
        for (Path path : paths) {
            path.computeBounds(bounds, true);
            all.union(bounds);
        }
        if (all.isEmpty()) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(all, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        for (Path path : paths) {
            Path scaled = new Path(path);
            scaled.transform(matrix);
            canvas.drawPath(scaled, paint);
        }
    }
}
