/*
 * Holds a grid of ARGB cell colors and edits it by touch, drawing it scaled onto the view through
 * the display matrix supplied by the attacher. A touch is mapped from view coordinates to image
 * coordinates and divided by the block size to find a cell. The cell is then handled according to
 * the edit mode: brush painting with optional mirror copies, flood fill, color picking, or
 * toggling a per-cell finished flag. On each touch-down, and before clear and resize, a deep copy
 * of the grid is pushed onto a bounded undo stack; undo and redo swap whole grids and recompute
 * rows, columns and block size from the restored array. The same drawing routines render onto the
 * view and into an exported bitmap, and a grid can also be built from a bitmap by sampling block
 * centers and snapping each color to a matched palette entry.
 */
package com.prilania.neweditdraw1889.widget.view.pixeledit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.prilania.neweditdraw1889.utils.MardColor;
import com.prilania.neweditdraw1889.utils.MardColorMatcher;

/**
 * 像素编辑视图
 * 支持：Matrix缩放/漫游、对称绘制、辅助模式、背景设置
 */
public class PixelEditView extends AppCompatImageView {

    // --- 枚举定义 ---
    public enum EditMode { 
        /**
         * MOVE changes no cells and is the only mode in which the attacher's move is enabled;
         * ASSIST, FILL and PICK act on the touched cell, while DRAW and ERASE act through the
         * brush and symmetry logic.
         */
        DRAW, ERASE, FILL, PICK, MOVE, ASSIST  // ASSIST 为辅助模式
    }
    
    /**
     * VERTICAL mirrors rows top to bottom, HORIZONTAL mirrors columns left to right, and QUAD
     * writes both of those copies plus the point mirrored through the center.
     */
    public enum SymmetryMode { 
        NONE, VERTICAL, HORIZONTAL, QUAD 
    }
    
    /**
     * These solid fills are used only while no custom background bitmap is loaded.
     */
    public enum CanvasBackground { 
        WHITE, WOOD, GLASS 
    }

    // --- 核心变量 ---
    private int[][] pixelColors; 
    // 辅助模式：记录哪些格子被涂抹完成了
    private boolean[][] finishedMatrix;
    /**
     * Each entry is a full deep copy of the grid, with the oldest entry at index 0; saveToHistory
     * trims the stack so it never holds more than MAX_HISTORY entries.
     */
    private final java.util.Stack<int[][]> undoStack = new java.util.Stack<>();
    /**
     * Any new saveToHistory empties this stack, so redo is only possible directly after one or
     * more undos.
     */
    private final java.util.Stack<int[][]> redoStack = new java.util.Stack<>();
    private static final int MAX_HISTORY = 20; // 限制最大撤销步数
    /**
     * These mirror the current grid's dimensions; undo and redo reset them from the restored
     * array, not from the previous values.
     */
    private int rows, cols;
    // 基准画布宽度 (决定清晰度)
    private int canvasWidth = 1000;
    /**
     * Derived as rows * pixelBlockSize, so it can be smaller than canvasWidth: 32 columns give a
     * block of 1000 / 32 = 31 and a height of 32 * 31 = 992.
     */
    private int canvasHeight = 1000;
    /**
     * Computed by integer division of canvasWidth by the column count, so the drawn cells can stop
     * short of canvasWidth.
     */
    private int pixelBlockSize; // 基准画布上的单格大小
    /**
     * Side length in cells of the square the brush paints around the touched cell.
     */
    private int brushSize = 1;

    // --- 绘图工具 ---
    private Paint pixelPaint;
    private Paint gridPaint;
    private Paint textPaint;

    // --- 背景资源 ---
    private CanvasBackground currentBg = CanvasBackground.WHITE;
    /**
     * When set and not recycled, it is drawn instead of the currentBg color.
     */
    private Bitmap customBgBitmap;
    private EditMode currentMode = EditMode.DRAW;
    private SymmetryMode symmetryMode = SymmetryMode.NONE;
    private int paintColor = Color.BLACK;

    // --- 工具与监听 ---
    private ImageAttacher mAttacher;
    private OnPixelListener onPixelListener;
    private OnPixelAssistListener onPixelAssistListener;
    private OnUndoRedoStatusListener onUndoRedoStatusListener;

    private boolean showGrid = true;
    private boolean showColorValue = false;
    // 预览过滤
    private Integer filterColor = null; // 如果为null，全显；如果不为null，只显示该颜色

    // 辅助模式颜色
    // 浅灰色 (完成标记)
    private int assistGrey = 0xFFD3D3D3;
    // 鲜绿色 (选中高亮)
    private int assistGreen = 0xFF00FF00;

    /**
     * A transparent cell is reported as white rather than as transparent.
     */
    public interface OnPixelListener {
        void onPixelPicked(int color);
    }
    
    // 辅助模式监听
    // col, row: 坐标
    // colorValue: 当前颜色值
    // isFinish: true表示完成，false表示取消完成
    public interface OnPixelAssistListener {
        /**
         * The column comes before the row, the reverse of the internal [row][col] order.
         */
        void onToggleFinished(int col, int row, int colorValue, boolean isFinish);
    }

    public interface OnUndoRedoStatusListener {
        /**
         * Called after every push, pop or clear of either stack and after each initCanvas.
         */
        void onUndoRedoStatusChanged(boolean canUndo, boolean canRedo);
    }

    public PixelEditView(Context context) {
        this(context, null);
    }

    public PixelEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Paints are set up before initCanvas, and the attacher is created after it, so this first
     * initCanvas skips the attacher update because mAttacher is still null.
     */
    private void init() {
        pixelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pixelPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(0x30000000); // 深灰半透明
        gridPaint.setStrokeWidth(1.0f);
        gridPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);

        // Starts with a 32 by 32 grid in which every cell is transparent.
        initCanvas(32, 32, null);

        // Matrix scale type places the image by a matrix rather than by the fit rules of the other
        // scale types.
        setScaleType(ScaleType.MATRIX);
        mAttacher = new ImageAttacher(this);
    }

    // --- 设置背景图 (资源ID) ---
    public void setCanvasBgRes(int resId) {
        // customBgResId of -1 means no custom background, so asking for the same id again does
        // nothing.
        if (resId == customBgResId) return; // 避免重复加载
        customBgResId = resId;

        // The previous bitmap is recycled before it is replaced, so no other holder may still draw
        // it.
        if (customBgBitmap != null && !customBgBitmap.isRecycled()) {
            customBgBitmap.recycle();
        }

        if (resId != -1) {
            try {
                // If decoding throws, the exception is printed and invalidate still runs.
                customBgBitmap = BitmapFactory.decodeResource(getResources(), resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            customBgBitmap = null;
        }

        android.util.Log.e("PixelEditView", "setCanvasBgRes -> customBgBitmap is null: " + (customBgBitmap == null) + " resID: " + resId);
        invalidate();
    }

    // --- 坐标转换核心 ---
    private void handleTouch(MotionEvent event) {
        // Touches are ignored until a non-empty grid exists.
        if (rows <= 0 || cols <= 0 || pixelColors == null) return;

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The snapshot is taken once per gesture, so a whole drag is a single undo step; pick,
            // assist and move touches also push a snapshot and clear redo.
            saveToHistory(); // 按下时存档，不管接下来是填色还是取色，只要动了手指就存
        }

        // 1. 获取当前缩放后的坐标映射到 "图片1:1原图" 的坐标
        float[] mapped = mAttacher.mapTouchToImage(event.getX(), event.getY());
        // mapped holds the x coordinate at index 0 and the y coordinate at index 1, in the same
        // units as the cell rectangles drawn in onDraw.
        float imgX = mapped[0];
        float imgY = mapped[1];

        // 2. 将图片坐标映射到 "基准画布" 的网格坐标
        // 图片坐标以基准画布为准，单格大小为 pixelBlockSize，所以直接除以 pixelBlockSize 即可
        int col = (int) (imgX / pixelBlockSize);
        // The int cast truncates toward zero, so with a block of 31 an imgX of 100 gives column 3,
        // and a small negative value such as -5 also gives column 0.
        int row = (int) (imgY / pixelBlockSize);

        // Touches outside the grid change nothing, though a touch-down has already saved a
        // snapshot.
        if (col >= 0 && col < cols && row >= 0 && row < rows) {
            handleTouch(row, col, action);
        }
    }

    private void handleTouch(int row, int col, int action) {
        // Only down and move events edit; up and cancel fall through without effect.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return;

        switch (currentMode) {
            case PICK:
                // On a drag the listener is called again for every move event.
                int picked = pixelColors[row][col];
                if (onPixelListener != null) {
                    onPixelListener.onPixelPicked(picked == Color.TRANSPARENT ? Color.WHITE : picked);
                }
                break;
            case MOVE:
                break;
            case ASSIST: // 辅助模式点击
                // Toggling only on touch-down keeps a drag from flipping the same cell back and
                // forth.
                if (action == MotionEvent.ACTION_DOWN) {
                    toggleFinished(row, col);
                    invalidate();
                }
                break;
            case FILL:
                // The fill starts only on touch-down, and the color it replaces is the touched
                // cell's current color.
                if (action == MotionEvent.ACTION_DOWN) {
                    int targetColor = pixelColors[row][col];
                    floodFill(row, col, targetColor, paintColor);
                    invalidate();
                }
                break;
            case DRAW:
                // Painting runs on down and on every move, so a drag paints each cell it passes.
                drawWithBrush(row, col, paintColor);
                invalidate();
                break;
            case ERASE:
                drawWithBrush(row, col, Color.TRANSPARENT);
                invalidate();
                break;
        }
    }

    // 切换完成状态
    private void toggleFinished(int row, int col) {
        // Returns when no flags are allocated; if a filter color is set, cells of other colors are
        // also left unchanged, so only cells of the shown color can be toggled.
        if (finishedMatrix == null) return;

        // 如果颜色过滤开启，且点击的不是目标颜色，则拦截
        if (filterColor != null && pixelColors[row][col] != filterColor) {
            return;
        }

        // 计算切换后的状态
        boolean isNowFinished = !finishedMatrix[row][col];
        finishedMatrix[row][col] = isNowFinished;

        if (onPixelAssistListener != null) {
            // The listener receives the cell's color and the new state, where true means the cell
            // was just marked finished.
            onPixelAssistListener.onToggleFinished(col, row, pixelColors[row][col], isNowFinished);
        }
    }

    /**
     * Paints a square of brushSize cells around the center, with each cell sent through the
     * symmetry logic; cells that fall off the grid are dropped.
     */
    private void drawWithBrush(int cr, int cc, int color) {
        // 兼容偶数笔刷
        int start = -(brushSize / 2);
        // For size 1 the range is 0..0, for 2 it is -1..0, for 3 it is -1..1 and for 4 it is
        // -2..1, so even sizes extend one extra cell toward the top and left.
        int end = (brushSize - 1) / 2;
        for (int r = start; r <= end; r++) {
            for (int c = start; c <= end; c++) {
                drawPixelWithSymmetry(cr + r, cc + c, color);
            }
        }
    }

    // 内部安全填色
    private void setPixelSafe(int r, int c, int color) {
        // Coordinates outside the grid are ignored silently, which lets brush and mirror positions
        // run past the edges.
        if (r >= 0 && r < rows && c >= 0 && c < cols) {
            pixelColors[r][c] = color;
        }
    }

    /**
     * 绘制像素点，并自动处理对称逻辑
     */
    private void drawPixelWithSymmetry(int r, int c, int color) {
        // 1. 绘制主点 (自己)
        setPixelSafe(r, c, color);

        // 如果关闭了对称，直接结束
        if (symmetryMode == SymmetryMode.NONE) return;

        // 计算对称点
        // r (row) -> 对应垂直轴 (Vertical Axis)，控制上下翻转
        // c (col) -> 对应水平轴 (Horizontal Axis)，控制左右翻转

        // 2. 绘制上下对称的点 (影响 Row)
        if (symmetryMode == SymmetryMode.VERTICAL || symmetryMode == SymmetryMode.QUAD) {
            // 翻转行：上下对称 -> 只改 Row
            int r2 = (rows - 1) - r;
            // With 32 rows, row 3 is mirrored to row 28; on an odd row count the middle row maps
            // onto itself.
            setPixelSafe(r2, c, color);
        }

        // 3. 绘制左右对称的点 (影响 Col)
        if (symmetryMode == SymmetryMode.HORIZONTAL || symmetryMode == SymmetryMode.QUAD) {
            // 翻转列：左右对称 -> 只改 Col
            int c2 = (cols - 1) - c;
            // With 32 columns, column 0 is mirrored to column 31.
            setPixelSafe(r, c2, color);
        }

        // 4. 绘制四象限点 (同时影响 Row 和 Col)
        if (symmetryMode == SymmetryMode.QUAD) {
            // 相当于中心对称
            int r2 = (rows - 1) - r;
            int c2 = (cols - 1) - c;
            // The fourth point makes QUAD cover all four quadrants, since the two earlier copies
            // each flip only one axis.
            setPixelSafe(r2, c2, color);
        }
    }

    /**
     * Breadth-first fill over 4-connected neighbours that replaces every reachable cell exactly
     * equal to target, including transparent regions. It returns early when the two colors match,
     * because replaced cells would still equal target and be queued forever. Points store the
     * column in x and the row in y, and bounds are checked when a point is dequeued rather than
     * when it is queued.
     */
    private void floodFill(int row, int col, int target, int replace) {
        if (target == replace) return;
        java.util.Queue<Point> q = new java.util.LinkedList<>();
        q.add(new Point(col, row));
        while (!q.isEmpty()) {
            Point p = q.remove();
            if (p.y < 0 || p.y >= rows || p.x < 0 || p.x >= cols) continue;
            // Cells of another color, and cells already replaced, stop the spread.
            if (pixelColors[p.y][p.x] != target) continue;

            pixelColors[p.y][p.x] = replace;
            q.add(new Point(p.x + 1, p.y));
            q.add(new Point(p.x - 1, p.y));
            q.add(new Point(p.x, p.y + 1));
            q.add(new Point(p.x, p.y - 1));
        }
    }

    // --- 初始化与数据更新 ---
    public void initCanvas(int newRows, int newCols, @Nullable int[][] existing) {
        // 传入已有数据（加载新文件）时清空历史
        if (existing != null) {
            // History is cleared only when existing data is passed in; a null argument keeps it,
            // so clearCanvas and resizeCanvas stay undoable.
            undoStack.clear();
            redoStack.clear();
            notifyUndoRedoStatusChanged();
        }

        if (existing != null) {
            // The caller's array is kept by reference, so later edits write into it.
            pixelColors = existing;
        } else {
            pixelColors = new int[newRows][newCols];
            for(int r=0; r<newRows; r++) for(int c=0; c<newCols; c++) pixelColors[r][c] = Color.TRANSPARENT;
        }

        // Finished flags are reset on every call, whichever branch supplied the colors.
        finishedMatrix = new boolean[newRows][newCols];

        this.rows = newRows;
        this.cols = newCols;

        // 根据网格数计算基准块大小
        pixelBlockSize = canvasWidth / newCols;
        // For 16 rows and 32 columns the block is 1000 / 32 = 31 and the height is 16 * 31 = 496.
        canvasHeight = newRows * pixelBlockSize;

        if (mAttacher != null) {
            mAttacher.update();
        }
        // Listeners are notified on every call, including when the stacks did not change.
        notifyUndoRedoStatusChanged();
        invalidate();
    }

    public void clearCanvas() {
        if (rows > 0 && cols > 0) {
            // The snapshot is pushed before reinitializing so the clear can be undone, and passing
            // null keeps the existing history.
            saveToHistory();
            initCanvas(rows, cols, null);
        }
    }

    public void convertFromPixelColors(int[][] source) {
        // Row count comes from the outer array and column count from its first row, so source must
        // have at least one row.
        initCanvas(source.length, source[0].length, source);
    }

    // --- 绘图核心 ---
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing, not even the background, is drawn while the grid is empty.
        if (pixelColors == null || rows <= 0 || cols <= 0) return;

        // 0. 绘制自定义背景 (如果有)
        drawBackground(canvas, getWidth(), getHeight());

        // 应用 Matrix 变换
        int saveCount = canvas.save();
        // Applied after the background, so the background stays in view coordinates while cells,
        // grid and labels follow the attacher's pan and zoom.
        canvas.concat(mAttacher.getDisplayMatrix());

        // 1. 绘制像素
        drawPixels(canvas);

        // 2. 绘制网格
        if (showGrid) drawGrid(canvas);

        // 3. 绘制色号
        if (showColorValue) drawColorValues(canvas);

        // Restores the canvas to its state before the matrix was applied.
        canvas.restoreToCount(saveCount);
    }

    // 按行列比例设置高度，防止显示不全
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is derived from the width by the grid's aspect ratio and the height spec is not
        // consulted: a width of 1080 with 16 rows and 32 columns gives 1080 * 16 / 32 = 540.
        if (rows > 0 && cols > 0) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = (int) ((float) w * rows / cols);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces a redraw at the new size; the background is stretched to the current view width
        // and height.
        invalidate();
    }

    /**
     * A custom bitmap is stretched to width by height without keeping its aspect ratio; otherwise
     * the solid color for currentBg fills the whole canvas.
     */
    private void drawBackground(Canvas canvas, int width, int height) {
        // 如果有自定义背景图，优先绘制并返回
        if (customBgBitmap != null && !customBgBitmap.isRecycled()) {
            // The destination is the view's size in onDraw and the canvas size in createResultBitmap.
            RectF dest = new RectF(0, 0, width, height);
            // The source rectangle covers the entire background bitmap.
            RectF src = new RectF(0, 0, customBgBitmap.getWidth(), customBgBitmap.getHeight());
            Matrix mat = new Matrix();
            // 铺满View
            mat.setRectToRect(src, dest, Matrix.ScaleToFit.FILL);
            canvas.drawBitmap(customBgBitmap, mat, pixelPaint);
            return;
        }

        // 纯色背景逻辑（兜底）
        switch (currentBg) {
            // Each CanvasBackground value has its own fill color.
            case WHITE: canvas.drawColor(0xFFFFFFFF); break;
            case WOOD: canvas.drawColor(0xFFDEB887); break;
            case GLASS: canvas.drawColor(0xFFE0E0E0); break;
        }
    }
    /**
     * Cell dimensions come from the array itself rather than from rows and cols; each cell is a
     * block-sized square at column * block, row * block.
     */
    private void drawPixels(Canvas canvas) {
        if (pixelColors == null) return;
        int currentRows = pixelColors.length;
        if (currentRows <= 0) return;
        int currentCols = pixelColors[0].length;

        // 定义绘制小圆点的大小 (直径为格子的 1/3)
        float dotRadius = pixelBlockSize / 6f;

        // 边界保护：确保绘图区域不越界
        for (int r = 0; r < currentRows && r < pixelColors.length; r++) {
            // Rows that are null are skipped instead of stopping the loop.
            int[] rowData = pixelColors[r];
            if (rowData == null) continue;

            for (int c = 0; c < currentCols && c < rowData.length; c++) {
                int color = rowData[c];

                // A transparent cell is never painted, so the background shows through, and a
                // finished mark on such a cell is not drawn.
                if (color != Color.TRANSPARENT) {
                    // 预览过滤逻辑
                    // 如果设置了过滤颜色，且当前格颜色不匹配，则跳过（不绘制，保持透明）
                    if (filterColor != null && color != filterColor) {
                        // Cells hidden by the filter are skipped, so the background shows through
                        // them and any finished mark on them is hidden as well.
                        continue;
                    }

                    // With a block of 31, the cell at row 2, column 3 covers x 93 to 124 and y 62
                    // to 93.
                    float left = c * pixelBlockSize;
                    float top = r * pixelBlockSize;
                    float right = left + pixelBlockSize;
                    float bottom = top + pixelBlockSize;

                    // 检查是否完成
                    if (finishedMatrix != null && r < finishedMatrix.length && c < finishedMatrix[r].length && finishedMatrix[r][c]) {
                        // 1. 画底色 (浅灰)
                        pixelPaint.setColor(assistGrey);
                        // A finished cell is drawn grey in place of its own color.
                        canvas.drawRect(left, top, right, bottom, pixelPaint);

                        // 2. 画前景 (鲜绿色点)
                        pixelPaint.setColor(assistGreen);
                        // The dot is centered in the cell, and its radius of one sixth of the
                        // block makes its diameter a third of the cell.
                        float cx = left + pixelBlockSize / 2f;
                        float cy = top + pixelBlockSize / 2f;
                        // 绘制完成标记 (小绿点)
                        canvas.drawCircle(cx, cy, dotRadius, pixelPaint);

                    } else {
                        // 正常色块
                        pixelPaint.setColor(color);
                        // Unfinished, unfiltered cells are filled with their stored color.
                        canvas.drawRect(left, top, right, bottom, pixelPaint);
                    }
                }
            }
        }
    }

    /**
     * Draws cols + 1 vertical and rows + 1 horizontal lines, so both outer edges are included; the
     * lines span only cols * block by rows * block, which can be less than canvasWidth.
     */
    private void drawGrid(Canvas canvas) {
        // 防止 pixelColors 为空导致崩溃
        if (pixelColors == null) return;
        int currentRows = pixelColors.length;
        int currentCols = pixelColors[0].length;

        // Uses the same block size as drawPixels, so lines fall exactly on cell edges.
        float w = currentCols * pixelBlockSize;
        float h = currentRows * pixelBlockSize;

        for (int c = 0; c <= currentCols; c++) {
            float x = c * pixelBlockSize;
            canvas.drawLine(x, 0, x, h, gridPaint);
        }
        for (int r = 0; r <= currentRows; r++) {
            float y = r * pixelBlockSize;
            canvas.drawLine(0, y, w, y, gridPaint);
        }
    }

    /**
     * Labels every cell whose alpha is 10 or more with its matched palette code; unlike
     * drawPixels, neither the filter nor the finished state is checked here.
     */
    private void drawColorValues(Canvas canvas) {
        // 防止 pixelColors 为空导致崩溃
        if (pixelColors == null) return;
        int currentRows = pixelColors.length;
        // 如果 pixelColors 结构为空，直接返回
        if (currentRows <= 0) return;
        int currentCols = pixelColors[0].length;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The offset moves the baseline so the text is centered vertically on the given y: with
        // ascent -28 and descent 7 it is 35 / 2 - 7 = 10.5.
        float textY = (fm.descent - fm.ascent) / 2 - fm.descent;

        // 同样保护循环边界
        for (int r = 0; r < currentRows && r < pixelColors.length; r++) {
            int[] rowData = pixelColors[r];
            if (rowData == null) continue;

            for (int c = 0; c < currentCols && c < rowData.length; c++) {
                int color = rowData[c];
                // Transparent and nearly transparent cells get no label.
                if (Color.alpha(color) < 10) continue;
                textPaint.setColor(getContrastColor(color));

                // Each labeled cell is matched again on every draw; a null match gives an empty
                // label.
                MardColor mardColor = MardColorMatcher.INSTANCE.matchColor(color);
                String mardCode = mardColor != null ? mardColor.getCode() : "";
                float cx = c * pixelBlockSize + pixelBlockSize / 2f;
                // x is the cell center, which suits the CENTER text alignment set in init.
                float cy = r * pixelBlockSize + pixelBlockSize / 2f + textY;
                canvas.drawText(mardCode, cx, cy, textPaint);
            }
        }
    }

    /**
     * Chooses black or white text by weighted brightness.
     */
    private int getContrastColor(int color) {
        // Pure red gives 255 * 0.299 = 76.2 and takes white text, while yellow gives 255 * 0.886 =
        // 225.9 and takes black text.
        double y = Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114;
        return y > 128 ? Color.BLACK : Color.WHITE;
    }

    // --- Setters & Getters ---
    public void setEditMode(EditMode mode) {
        // The attacher's move is enabled only in MOVE mode and disabled on any other mode change.
        this.currentMode = mode;
        if (mAttacher != null) {
            mAttacher.setMoveEnabled(mode == EditMode.MOVE);
        }
    }

    public void setSymmetryMode(SymmetryMode mode) {
        // Applies to later brush strokes only; flood fill ignores symmetry.
        this.symmetryMode = mode;
    }

    // 使用纯色背景
    public void setCanvasBg(CanvasBackground bg) {
        // Switching to a solid color also drops any loaded bitmap and resets the id to -1, so
        // setCanvasBgRes will load a resource again even if it has the same id as before.
        this.currentBg = bg;
        // 如果加载了图片，取消掉图片，用回纯色
        if (customBgBitmap != null) {
            customBgBitmap.recycle(); // 必须回收
            customBgBitmap = null;
        }
        customBgResId = -1; // 重置 ID
        invalidate();
    }

    // 辅助模式与过滤设置
    public void setOnPixelAssistListener(OnPixelAssistListener l) {
        this.onPixelAssistListener = l;
    }

    /**
     * Null shows every cell; any other value hides other colors in drawPixels and restricts assist
     * toggling to that color.
     */
    public void setFilterColor(Integer color) {
        this.filterColor = color;
        invalidate(); // 立即刷新
    }

    public boolean isShowColorValue() {
        return showColorValue;
    }

    /**
     * Renders at canvasWidth by canvasHeight without the display matrix, so the result ignores the
     * current zoom; it returns null for an empty grid. Any strip between the last column and
     * canvasWidth shows only background.
     */
    public Bitmap createResultBitmap(boolean grid, boolean color) {
        if (pixelColors == null || rows <= 0 || cols <= 0) return null;
        Bitmap bmp = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawBackground(canvas, canvasWidth, canvasHeight);
        drawPixels(canvas);
        if (grid) drawGrid(canvas);
        if (color) drawColorValues(canvas);
        return bmp;
    }

    /**
     * Returns the live grid, so changes made through it reach the view without a history snapshot.
     */
    public int[][] getPixelColors() { return pixelColors; }
    public int getRows() { return rows; }
    public int getCols() { return cols; }
    public int getCanvasWidth() { return canvasWidth; }
    public int getCanvasHeight() { return canvasHeight; }

    public void setOnPixelListener(OnPixelListener l) { this.onPixelListener = l; }
    public void setPaintColor(int c) { paintColor = c; }
    public void setBrushSize(int s) { brushSize = s; }
    public void setShowGrid(boolean b) { showGrid = b; invalidate(); }
    public void setShowColorValue(boolean b) { showColorValue = b; invalidate(); }

    /**
     * Remembers the loaded background resource so setCanvasBgRes can skip repeat loads; -1 means
     * none.
     */
    private int customBgResId = -1; // -1 代表无自定义背景

    /**
     * 重写 setImageBitmap 以确保导入图片时视图复位
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // The attacher is reset after the new image is set, so zoom and pan start from their
        // initial state for the new image.
        super.setImageBitmap(bm);
        if (mAttacher != null) {
            mAttacher.reset();
        }
    }

    // --- 快速剪切：将任意图片（通常是裁剪好的方块图）强制转为像素 ---
    public void initFromBitmap(Bitmap originalBitmap, int targetGridSize) {
        // A null bitmap leaves the current grid unchanged.
        if (originalBitmap == null) return;

        Bitmap processBitmap = originalBitmap;
        int originalWidth = originalBitmap.getWidth();

        // 如果原图宽度小于 3000，则等比放大到 3000
        int largeBitmapSize = 3000;
        // Narrow images are scaled up to a width of 3000 with the aspect ratio kept: 600 by 800
        // scales by 5 to 3000 by 4000.
        if (originalWidth < largeBitmapSize) {
            float scale = (float) largeBitmapSize / originalWidth;
            int newWidth = largeBitmapSize;
            int newHeight = Math.round(originalBitmap.getHeight() * scale);

            // 缩放位图
            processBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
        }

        // 1. 直接使用传入的 targetGridSize
        int gridSize = targetGridSize;

        // 2. 初始化画布参数
        // 假设传入的 targetGridSize 既有行也有列
        this.rows = gridSize;
        // The grid is always square, whatever the bitmap's aspect ratio.
        this.cols = gridSize;

        // 3. 计算色块大小
        int bitmapWidth = processBitmap.getWidth();
        int bitmapHeight = processBitmap.getHeight();

        // 为了容错（比如图片不是严格正方形），取较短边作为基准来计算色块
        // 或者如果强制要求必须切成网格，通常按较短边算最安全，防止越界
        int minDimension = Math.min(bitmapWidth, bitmapHeight);
        // Block size comes from the shorter side: a 3000 by 4000 bitmap with 32 cells gives 3000 /
        // 32 = 93.
        this.pixelBlockSize = minDimension / gridSize;

        // 更新画布总宽高 (虽然在外部看是 ImageView，但逻辑上需要这些参数做计算)
        // 这里的 canvasWidth/Height 其实是基于像素块的虚拟尺寸
        this.canvasWidth = gridSize * pixelBlockSize;
        // This replaces canvasWidth and canvasHeight, with 32 * 93 = 2976 in the example, and
        // later initCanvas calls divide by the new canvasWidth.
        this.canvasHeight = gridSize * pixelBlockSize; // 强制正方形，或者 rows * pixelBlockSize

        // 4. 初始化像素数组
        pixelColors = new int[rows][cols];

        // 5. 计算居中裁剪的偏移量 (防止由于尺寸除不尽产生的偏差)
        int offsetX = (bitmapWidth - canvasWidth) / 2;
        // Centers the square sampling area: (3000 - 2976) / 2 = 12 and (4000 - 2976) / 2 = 512.
        int offsetY = (bitmapHeight - canvasHeight) / 2;

        // 6. 核心循环：采样取色
        // 采样点通常取色块的中心 (pixelBlockSize / 2)
        int sampleOffset = pixelBlockSize / 2;

        // One sample per cell, taken at the block center: column 0 samples x = 12 + 0 + 46 = 58.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // 计算采样点在原图上的真实坐标
                int originX = offsetX + (c * pixelBlockSize) + sampleOffset;
                int originY = offsetY + (r * pixelBlockSize) + sampleOffset;

                // 边界防护
                if (originX >= 0 && originX < bitmapWidth && originY >= 0 && originY < bitmapHeight) {
                    // Bounds are checked against the scaled bitmap, whose size set the block size.
                    int color = processBitmap.getPixel(originX, originY);

                    // =========================================================
                    // 核心判断逻辑：如果是白色背景 或者 完全透明，则为“空白”
                    // =========================================================
                    // 定义一个阈值，超过这个值被认为是背景白色
                    final int WHITE_THRESHOLD = 245;

                    // 提取 RGB 分量
                    int r_comp = (color >> 16) & 0xFF;
                    // Channels are unpacked from the ARGB int: red at bits 16-23, green at 8-15,
                    // blue at 0-7.
                    int g_comp = (color >> 8) & 0xFF;
                    int b_comp = color & 0xFF;

                    // 判断条件：
                    // 1. 透明度太低 (Alpha < 50)
                    // 2. 或者 颜色太白 (RGB 都很大)
                    if (Color.alpha(color) < 50 || (r_comp > WHITE_THRESHOLD && g_comp > WHITE_THRESHOLD && b_comp > WHITE_THRESHOLD)) {
                        // Alpha below 50, or all three channels strictly above 245, counts as
                        // empty and is stored as transparent.
                        pixelColors[r][c] = Color.TRANSPARENT; // 空白处用透明表示
                    } else {
                        // Colors are snapped to the matched palette color when a match exists and
                        // kept as sampled otherwise.
                        MardColor mardColor = MardColorMatcher.INSTANCE.matchColor(color);
                        if (mardColor != null) {
                            pixelColors[r][c] = mardColor.getColor();
                        } else {
                            pixelColors[r][c] = color;
                        }
                    }
                } else {
                    // Samples outside the bitmap become empty cells.
                    pixelColors[r][c] = Color.TRANSPARENT; // 越界补透明
                }
            }
        }

        // Finished flags start cleared; the undo and redo stacks are left untouched.
        finishedMatrix = new boolean[rows][cols];

        // 7. 重置 View 为空画布，等待用户编辑
        // 如果 processBitmap 是新创建的缩放图，可以回收掉节省内存
        if (processBitmap != originalBitmap) {
            // Only the scaled copy made here is recycled; the caller's bitmap is left as it is.
            processBitmap.recycle();
        }

        // A transparent image of the new canvas size gives the view content at that size, and
        // setting it also resets the attacher.
        Bitmap backBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        backBitmap.eraseColor(Color.TRANSPARENT);
        this.setImageBitmap(backBitmap);

        // 8. 强制刷新
        invalidate();
    }

    /**
     * True when at least one snapshot is stored.
     */
    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    // 辅助方法：深拷贝二维数组 (切记不能浅拷贝)
    private int[][] copyArray(int[][] src) {
        // Copies row by row so later edits to the grid cannot change a stored snapshot; every row
        // is sized from row 0, so the grid must be rectangular.
        if (src == null) return null;
        int[][] dest = new int[src.length][src[0].length];
        for (int i = 0; i < src.length; i++) {
            System.arraycopy(src[i], 0, dest[i], 0, src[i].length);
        }
        return dest;
    }

    // 保存当前状态到历史
    private void saveToHistory() {
        // 如果当前没数据，不保存
        if (pixelColors == null) return;

        // 1. 存入撤销栈
        undoStack.push(copyArray(pixelColors));

        // 2. 控制内存：如果超过最大步数，移除最早的一步(栈底)
        if (undoStack.size() > MAX_HISTORY) {
            // Stack is a Vector, so index 0 is the oldest snapshot; removing it keeps at most 20
            // entries.
            undoStack.remove(0);
        }

        // 3. 重做栈：只要有了新操作，以前的"未来"就失效了，必须清空！
        redoStack.clear();

        // Listeners are told after the push and the redo clear, so both flags are current.
        notifyUndoRedoStatusChanged();
    }

    // 撤销
    public void undo() {
        // Does nothing when there is no earlier state.
        if (undoStack.isEmpty()) return;

        // 1. 把现在的(新的)存入重做栈，以后还能反悔回来
        redoStack.push(copyArray(pixelColors));

        // 2. 取出上一个状态
        pixelColors = undoStack.pop();

        // 3. 更新宽高参数 (防止尺寸变化bug)
        this.rows = pixelColors.length;
        // The restored grid may have other dimensions after a resize, so dimensions are taken from
        // it; 16 columns give a block of 1000 / 16 = 62.
        this.cols = pixelColors[0].length;
        pixelBlockSize = canvasWidth / cols;
        canvasHeight = rows * pixelBlockSize;
        // Finished flags are not stored in history, so undo clears all of them.
        finishedMatrix = new boolean[rows][cols];

        // 4. 刷新界面 (直接调用 invalidate，不需要重新分配内存 initCanvas)
        notifyUndoRedoStatusChanged();
        // initCanvas is not called here because it would replace the restored grid and reset other
        // state.
        invalidate();
    }

    // 重做
    public void redo() {
        // Does nothing unless an undo has happened since the last snapshot.
        if (redoStack.isEmpty()) return;

        // 1. 把现在的(旧的)存入撤销栈
        undoStack.push(copyArray(pixelColors));

        // 2. 取出重做里的"未来"
        pixelColors = redoStack.pop();

        // 3. 更新尺寸
        this.rows = pixelColors.length;
        this.cols = pixelColors[0].length;
        pixelBlockSize = canvasWidth / cols;
        canvasHeight = rows * pixelBlockSize;
        // Redo, like undo, discards all finished flags.
        finishedMatrix = new boolean[rows][cols];

        notifyUndoRedoStatusChanged();
        invalidate();
    }

    // 通知状态改变 (用于按钮变灰)
    private void notifyUndoRedoStatusChanged() {
        // Nothing happens until a listener is registered.
        if (onUndoRedoStatusListener != null) {
            onUndoRedoStatusListener.onUndoRedoStatusChanged(canUndo(), canRedo());
        }
    }

    public void setOnUndoRedoStatusListener(OnUndoRedoStatusListener l) {
        this.onUndoRedoStatusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 1. 优先交给 Attacher 处理移动/缩放
        // mAttacher.onTouch 返回 true 表示 Attacher 处理了事件（即双指操作或正在移动）
        boolean isAttacherHandled = mAttacher.onTouch(this, event);

        // 2. 如果 Attacher 返回 true，且当前放大倍数 > 1，说明正在漫游，不要画画
        if (mAttacher.getScale() > 1.0f && isAttacherHandled) {
            // A zoomed-in, attacher-handled event is consumed without editing; at scale 1 or
            // below, every event also reaches the drawing logic.
            return true;
        }

        // Events are always consumed, so parent views never receive them.
        handleTouch(event);
        return true;
    }

    /**
     * 调整画布尺寸（缩放操作）
     * @param newRows 新的行数
     * @param newCols 新的列数
     */
    public void resizeCanvas(int newRows, int newCols) {
        // 1. 基础校验：如果目前像素数组都没有，直接按新尺寸初始化
        if (this.pixelColors == null || this.rows <= 0 || this.cols <= 0) {
            // Without a current grid there is nothing to scale, so a transparent grid of the new
            // size is created instead; requests that keep the same size return without any change.
            initCanvas(newRows, newCols, null);
            return;
        }

        // 如果尺寸没变，直接返回，不浪费性能
        if (newRows == this.rows && newCols == this.cols) return;

        // 2. 保存当前状态到历史
        saveToHistory();

        // 3. 创建新的二维数组
        int[][] newPixels = new int[newRows][newCols];

        // 4. 最邻近插值算法 (Nearest Neighbor)
        // 这种算法简单粗暴但有效，可以保持像素画独有的硬边风格，不会变模糊
        for (int r = 0; r < newRows; r++) {
            for (int c = 0; c < newCols; c++) {
                // 计算当前新像素点，对应旧数组的哪个位置
                // 取整并限制在旧数组范围内，保证不越界
                int srcR = Math.min((int) ((float) r * this.rows / newRows), this.rows - 1);
                // The min clamp keeps float rounding from producing an index one past the last old
                // row or column.
                int srcC = Math.min((int) ((float) c * this.cols / newCols), this.cols - 1);

                // 拿旧颜色填进新数组
                newPixels[r][c] = this.pixelColors[srcR][srcC];
            }
        }

        // 5. 生效：调用 initCanvas 按新尺寸初始化（不传数组，历史保留），再换上新数组
        // initCanvas 会重新计算色块大小 (pixelBlockSize)，并 invalidate() 触发重绘
        initCanvas(newRows, newCols, null);
        // initCanvas with null keeps the history and sets the new size and block size; its blank
        // grid is then swapped for the scaled colors.
        pixelColors = newPixels;
    }
}
