/*
 * Robolectric tests that drive tab 3 of MainActivity only through clicks and built touch events.
 * They then read back the PixelEditView's grid, its drawn pixels, exported PNGs and history
 * records. Each test starts from an emptied database and an unloaded palette, builds a fresh
 * MainActivity, and finds tab 3 through its ThreeMainFragment. Touch targets come from cellPoint,
 * which repeats ImageAttacher's base fit. So they are right only while no zoom or pan is applied.
 */
package com.prilania.neweditdraw1889;

import static com.prilania.neweditdraw1889.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.entitys.*;
import com.prilania.neweditdraw1889.ui.mime.bg.PixelBgActivity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.neweditdraw1889.utils.*;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.viterbi.common.utils.VtbFileUtil;
import com.xlxbs.knmf.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.*;

import dataserver.DataServer;

/** The editor, tab 3: touch tools, undo/redo, resize, background and export on ThreeMainFragment's PixelEditView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class EditorTest {
    /**
     * This is only passed to gotoThreeFra and compared with the stored record path. It is never
     * fetched here.
     */
    private static final String FISH_URL = "http://data.example/files/fish.png";
    /**
     * Swatches 0 and 5 of the colour list, which the tests pair with clickColor(0) and
     * clickColor(5).
     */
    private final int black = PixelUtilsKt.getColorList().get(0), red = PixelUtilsKt.getColorList().get(5);
    private MainActivity main;
    private View tab3;
    private PixelEditView pv;
    /**
     * A copy of the parsed fish grid, kept for comparing after edits and exports.
     */
    private int[][] fish;

    @BeforeClass
    public static void startDataServer() throws Exception {
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void openTab3() throws Exception {
        // The history database and palette singleton outlive a test. MardColorMatcher keeps its
        // first palette until reset is called, so both are cleared here.
        TestSupport.resetDatabase();
        MardColorMatcher.INSTANCE.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        idle();
        for (Fragment fr : main.getSupportFragmentManager().getFragments()) {
            // The fragment is found by type, so the pager's fragment tags do not matter.
            if (fr instanceof ThreeMainFragment) tab3 = fr.getView();
        }
        pv = tab3.findViewById(R.id.pixelEditView);
    }

    @Test
    public void strokeThenUndoRedoAndClearThroughTab3() {
        // A new canvas is 32x32 and empty, with both undo and redo unavailable.
        assertEquals("32x32 []", pv.getRows() + "x" + pv.getCols() + " " + cells(null));
        assertIcons(false, false);
        clickColor(5);
        stroke(new int[]{3, 3}, new int[]{3, 4}, new int[]{3, 5});
        assertEquals("[3,3, 3,4, 3,5]", cells(null));
        assertIcons(true, false);
        click(R.id.iv_previous);
        assertEquals("[]", cells(null));
        assertIcons(false, true);
        click(R.id.iv_next);
        // Redo restores the stroke in red, not just some colour.
        assertEquals("[3,3, 3,4, 3,5]", cells(red));
        assertIcons(true, false);
        click(R.id.iv_clear);
        assertEquals("[]", cells(null));
        // Clearing is itself an undo step.
        click(R.id.iv_previous);
        assertEquals("[3,3, 3,4, 3,5]", cells(red));
    }

    @Test
    public void fillStopsAtOtherColoursPickAndEraseByTouch() {
        clickColor(0);
        int[][] wall = new int[32][];
        for (int r = 0; r < 32; r++) wall[r] = new int[]{r, 10};
        // A black wall down column 10 on all 32 rows.
        stroke(wall);
        clickColor(5);
        click(R.id.rb_fill);
        stroke(new int[]{5, 2});
        // The fill from (5,2) stops at the wall: columns 0 to 9 of 32 rows are 320 red cells.
        // Counting the 32 wall cells, 352 = 32 x 11 cells are painted.
        assertEquals(32 * 10, cells(red).split(", ").length);
        assertEquals(32 * 11, cells(null).split(", ").length);

        click(R.id.rb_color_picker);
        stroke(new int[]{12, 10});
        // Picking a wall cell makes black the current colour, as shown by the tint of the colour
        // chip.
        assertEquals(ColorStateList.valueOf(black), tab3.findViewById(R.id.iv_paint_color).getBackgroundTintList());
        // Picking the empty cell (12,20) and drawing at (0,31) paints white, so an empty pick
        // yields white.
        stroke(new int[]{12, 20});
        click(R.id.rb_draw);
        stroke(new int[]{0, 31});
        assertEquals(Color.WHITE, pv.getPixelColors()[0][31]);

        click(R.id.rb_clear);
        stroke(new int[]{5, 2}, new int[]{5, 3});
        assertEquals(0, pv.getPixelColors()[5][2] | pv.getPixelColors()[5][3]);
        // The eraser clears the two stroked cells and leaves the neighbour (5,4) red.
        assertEquals(red, pv.getPixelColors()[5][4]);
    }

    @Test
    public void brushSymmetryAndGridPanelsChangeWhatIsDrawn() {
        click(R.id.rb_paint_style);
        assertEquals(View.GONE, tab3.findViewById(R.id.cl_color).getVisibility());
        assertEquals("[10,10]", paintedAfterTap(R.id.rb_brush_1, 10, 10));
        // Brush 2 tapped at (10,10) covers the 2x2 block up and to the left of the tap.
        assertEquals("[9,9, 9,10, 10,9, 10,10]", paintedAfterTap(R.id.rb_brush_2, 10, 10));
        assertEquals("[0,0, 0,1, 1,0, 1,1]", paintedAfterTap(R.id.rb_brush_3, 0, 0));
        click(R.id.rb_brush_1);
        click(R.id.rb_paint_direction);
        // Mirroring maps row r to 31 - r and column c to 31 - c, so (2,5) gives row 29 and column
        // 26.
        assertEquals("[2,5, 29,5]", paintedAfterTap(R.id.rb_direction_vertical, 2, 5));
        assertEquals("[2,5, 2,26]", paintedAfterTap(R.id.rb_direction_horizontal, 2, 5));
        assertEquals("[2,5, 2,26, 29,5, 29,26]", paintedAfterTap(R.id.rb_direction_quad, 2, 5));
        assertEquals("[2,5]", paintedAfterTap(R.id.rb_direction_none, 2, 5));
        click(R.id.rb_brush_2);
        // Brush 2 at (0,0) keeps only the in-grid cell (0,0), and the four-way mirror copies it to
        // each corner.
        assertEquals("[0,0, 0,31, 31,0, 31,31]", paintedAfterTap(R.id.rb_direction_quad, 0, 0));

        click(R.id.iv_clear);
        click(R.id.rb_grid);
        // On the cleared white canvas, a square from the view's top-left corner shows non-white
        // pixels until st_gxh is clicked. After that it is all white.
        assertTrue(differing(render(), 0, 0, pv.getWidth(), Color.WHITE) > 0);
        click(R.id.st_gxh);
        assertEquals(0, differing(render(), 0, 0, pv.getWidth(), Color.WHITE));
    }

    @Test
    public void moveModePansAndZoomsWithoutPainting() {
        clickColor(5);
        stroke(new int[]{16, 16});
        float[] c = cellPoint(16, 16);
        // The on-screen cell width is the distance between two neighbouring centres. A point 0.8
        // cells right of the red centre lies in the next cell, which is not red at scale 1.
        float cell = cellPoint(16, 17)[0] - c[0], x = c[0], y = c[1];
        assertNotEquals(red, render().getPixel((int) (x + 0.8f * cell), (int) y));

        click(R.id.rb_layer);
        int[][] before = copy(pv.getPixelColors());
        // In move mode at scale 1, checkBounds recentres after a drag, so this drag neither pans
        // nor paints.
        drag(x, y, x + 2 * cell, y);
        long t = SystemClock.uptimeMillis();
        // Puts pointer index 1 into the action for the second finger's down and up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(t, MotionEvent.ACTION_DOWN, x - 20, y);
        touch(t, MotionEvent.ACTION_POINTER_DOWN | second, x - 20, y, x + 20, y);
        // The fingers go from 40 px to 80 px apart around x, so the scale becomes 2 about the red
        // cell. The cell then spans about one screen cell on each side of x, and x + 0.8 cells
        // turns red.
        touch(t, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
        touch(t, MotionEvent.ACTION_POINTER_UP | second, x - 40, y, x + 40, y);
        touch(t, MotionEvent.ACTION_UP, x - 40, y);
        idle();
        assertEquals(red, render().getPixel((int) (x + 0.8f * cell), (int) y));
        drag(x, y, x - 30, y + 20);
        Bitmap panned = render();
        // The drag pans by (-30, +20), moving the red centre there. A point 1.2 cells away is
        // outside the doubled cell's half-width of 1 cell.
        assertEquals(red, panned.getPixel((int) (x - 30), (int) (y + 20)));
        assertNotEquals(red, panned.getPixel((int) (x - 30 + 1.2f * cell), (int) (y + 20)));
        // Nothing in move mode changed the grid.
        assertArrayEquals(before, pv.getPixelColors());

        click(R.id.rb_draw);
        clickColor(0);
        // A tap 2.5 screen cells right of the red centre is 1.25 zoomed cells away, which is
        // inside cell (16,17).
        drag(x - 30 + 2.5f * cell, y + 20, x - 30 + 2.5f * cell, y + 20);
        assertEquals("[16,17]", cells(black));
    }

    @Test
    public void sizePopupResizesByNearestNeighbour() {
        clickColor(5);
        // Red at (0,0), (16,16), (30,30) and (31,31) on the 32x32 grid.
        for (int i : new int[]{0, 16, 30, 31}) stroke(new int[]{i, i});
        choose(R.id.ll_size, R.id.tv_16);
        assertEquals("16x16", ((TextView) tab3.findViewById(R.id.tv_size)).getText().toString());
        // Nearest neighbour halves the indices, 0 to 0, 16 to 8, and 30 and 31 both to 15. So the
        // four cells merge into three.
        assertEquals("[0,0, 8,8, 15,15]", cells(red));
        choose(R.id.ll_size, R.id.tv_64);
        assertEquals("64x64", pv.getRows() + "x" + pv.getCols());
        // Going from 16 to 64, each cell becomes a 4x4 block, so 3 x 16 = 48 cells. Cell (35,33)
        // comes from (35/4, 33/4) = (8,8).
        assertEquals(48, cells(red).split(", ").length);
        assertEquals(red, pv.getPixelColors()[35][33]);
        stroke(new int[]{63, 62});
        assertEquals(red, pv.getPixelColors()[63][62]);
        // each resize is a step of undo, and the canvas takes the restored size again
        click(R.id.iv_previous);
        click(R.id.iv_previous);
        // A canvas height of 992 at 16 rows is 62 px per cell. At 64 rows it is 960, which is 15
        // px per cell.
        assertEquals("16x16 992", pv.getRows() + "x" + pv.getCols() + " " + pv.getCanvasHeight());
        assertEquals("[0,0, 8,8, 15,15]", cells(red));
        click(R.id.iv_previous);
        assertEquals("[0,0, 16,16, 30,30, 31,31]", cells(red));
        click(R.id.iv_next);
        click(R.id.iv_next);
        assertEquals("64x64 960", pv.getRows() + "x" + pv.getCols() + " " + pv.getCanvasHeight());
    }

    @Test
    public void backgroundScreenReturnsTheChosenIndexAndTheCanvasDrawsIt() {
        click(R.id.tv_see);
        // tv_see starts the background screen for a result. That request is taken and driven by
        // hand.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        PixelBgActivity bg = Robolectric.buildActivity(PixelBgActivity.class, request.intent).setup().get();
        idle();
        RecyclerView list = bg.findViewById(R.id.recycler_view);
        // Choosing item 3 must leave its check mark as the only one visible among the first four.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        for (int i = 0; i < 4; i++) {
            View mark = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_choose);
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, mark.getVisibility());
        }
        bg.findViewById(R.id.iv_title_back).performClick();
        assertTrue(bg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bg).getResultCode());
        Intent data = shadowOf(bg).getResultIntent();
        assertEquals(3, data.getIntExtra(PixelBgActivity.EXTRA_BG_INDEX, -1));

        // Hands the result back to MainActivity, as the system would after the background screen
        // finishes.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        float[] p = cellPoint(5, 5);
        // The empty cell (5,5) must show the same colour as pixel (48,48) of bg_04.
        int bg04 = BitmapFactory.decodeResource(main.getResources(), R.mipmap.bg_04).getPixel(48, 48);
        assertEquals(bg04, render().getPixel((int) p[0], (int) p[1]));
        // the export, larger than the view, is covered to its far corner
        assertEquals(bg04, pv.createResultBitmap(false, false).getPixel(999, 991));
    }

    @Test
    public void nonSquarePatternShowsItsShapeAndEditsToTheLastColumn() throws Exception {
        clickColor(5);
        stroke(new int[]{0, 0});
        // Loading the pattern replaces the red stroke and the 32x32 grid.
        loadFish();
        assertEquals("16x10", ((TextView) tab3.findViewById(R.id.tv_size)).getText().toString());
        // The size label reads width x height, while the grid is 10 rows of 16 columns.
        assertEquals("10x16", pv.getRows() + "x" + pv.getCols());
        Bitmap shown = render();
        float[] eye = cellPoint(4, 3), tail = cellPoint(4, 15);
        assertEquals(fish[4][3], shown.getPixel((int) eye[0], (int) eye[1]));
        assertEquals(fish[4][15], shown.getPixel((int) tail[0], (int) tail[1]));
        // Loading a pattern starts a new undo history.
        assertIcons(false, false);
        stroke(new int[]{9, 15}, new int[]{9, 14});
        click(R.id.rb_paint_direction);
        click(R.id.rb_direction_quad);
        stroke(new int[]{0, 15});
        // On a 10x16 grid, quad mirroring maps row r to 9 - r and column c to 15 - c. So the tap
        // at (0,15) also paints (0,0), (9,0) and (9,15).
        assertEquals("[0,0, 0,15, 9,0, 9,14, 9,15]", cells(red));
        click(R.id.iv_previous);
        click(R.id.iv_previous);
        // Two undos, one for the quad tap and one for the two-cell stroke, give back exactly the
        // parsed grid.
        assertArrayEquals(fish, pv.getPixelColors());
    }

    @Test
    public void exportWritesThePngOfTheCanvasAndAHistoryRecord() throws Exception {
        // Grants storage permissions so the save path is not stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loadFish();
        File dir = new File(VtbFileUtil.getBaseFilePath(main, "dearxy"));
        choose(R.id.iv_save, R.id.tv_01);
        File plain = awaitPng(dir, 1);
        // The first save, through option tv_01, writes image_<digits>.png in the app's dearxy
        // folder and shows the 保存成功 toast.
        assertTrue(plain.getName().matches("image_\\d+\\.png"));
        assertEquals("保存成功", TestSupport.toastText(ShadowToast.getLatestToast()));
        choose(R.id.tv_export, R.id.tv_02);
        Bitmap png = decode(plain), png2 = decode(awaitPng(dir, 2));
        for (Bitmap b : new Bitmap[]{png, png2}) assertEquals("1000x620", b.getWidth() + "x" + b.getHeight());
        // Each export is 1000 px wide over 16 columns, which is 62 px per cell. The height is 10 x
        // 62 = 620.
        int block = 1000 / 16;
        // At (62, 31), at the top of column 1, the tv_01 file is white and the tv_02 file is not.
        assertEquals(Color.WHITE, png.getPixel(block, block / 2));
        assertNotEquals(Color.WHITE, png2.getPixel(block, block / 2));
        // A 56 px square inset 3 px inside cell (4,3) is pure fish colour in the tv_01 file only.
        assertEquals(0, differing(png, 3 * block + 3, 4 * block + 3, block - 6, fish[4][3]));
        assertTrue(differing(png2, 3 * block + 3, 4 * block + 3, block - 6, fish[4][3]) > 0);

        List<ImageEditRecordEntity> records = DatabaseManager.getInstance(main).getImageEditRecordDao().getAll();
        assertEquals(2, records.size());
        // The first record keeps the path, size text and brand name that loadFish passed to
        // gotoThreeFra.
        assertEquals(FISH_URL + " 16x10 Artkal",
                records.get(0).getPath() + " " + records.get(0).getSize() + " " + records.get(0).getBrandName());
    }

    /** Tab 1's 编辑 on the served fish pattern (10 rows of 16): the parsed grid goes to tab 3 through MainActivity. */
    private void loadFish() throws Exception {
        // Parses the pattern image into a grid with width 16 and height 10, and passes it on as if
        // chosen on tab 1.
        PixelArtResult result = PixelArtParser.parseBitmap(main, decode(new File("stubs/data/fish.png")));
        fish = copy(result.grid);
        main.gotoThreeFra(FISH_URL, result.width + "x" + result.height,
                new BrandEntity("Artkal", "145色", "artkal_A_series_colors.json"), result.grid);
        idle();
    }

    private void click(int id) {
        tab3.findViewById(id).performClick();
        idle();
    }

    /** A button of tab 3, then an option of the popup it lays over the content. */
    private void choose(int button, int option) {
        click(button);
        // Popup options are searched under the content root, because the popup is not inside tab
        // 3's view.
        main.findViewById(android.R.id.content).findViewById(option).performClick();
        idle();
    }

    private void clickColor(int position) {
        ((RecyclerView) tab3.findViewById(R.id.rv_color)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Screen point of a cell's centre: the canvas fitted into the view and centred. */
    private float[] cellPoint(int row, int col) {
        // Repeats ImageAttacher's base fit with no zoom or pan. Example: a 992 px canvas with 16
        // columns gives 62 px blocks, each scaled by the fit.
        float block = pv.getCanvasWidth() / pv.getCols();
        float scale = Math.min((float) pv.getWidth() / pv.getCanvasWidth(), (float) pv.getHeight() / pv.getCanvasHeight());
        return new float[]{(pv.getWidth() - pv.getCanvasWidth() * scale) / 2f + (col + 0.5f) * block * scale,
                (pv.getHeight() - pv.getCanvasHeight() * scale) / 2f + (row + 0.5f) * block * scale};
    }

    private void stroke(int[]... cells) {
        long t = SystemClock.uptimeMillis();
        float[] p = null;
        for (int i = 0; i < cells.length; i++) {
            p = cellPoint(cells[i][0], cells[i][1]);
            // One gesture: DOWN on the first cell, MOVE through the rest, UP on the last. At least
            // one cell is needed.
            touch(t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        touch(t, MotionEvent.ACTION_UP, p[0], p[1]);
        idle();
    }

    private void drag(float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, x0, y0);
        touch(t, MotionEvent.ACTION_MOVE, x1, y1);
        touch(t, MotionEvent.ACTION_UP, x1, y1);
        idle();
    }

    /** One event on the canvas; xy holds x, y of each pointer. */
    private void touch(long down, int action, float... xy) {
        // xy holds x,y pairs, so n pointers get ids 0 to n-1 in order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (props[i] = new MotionEvent.PointerProperties()).id = i;
            (coords[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Sent through dispatchTouchEvent, so the view's own touch handling runs, and the event is
        // recycled afterwards.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        pv.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The cells of that colour, or of any colour for null, as "[row,col, ...]". */
    private String cells(Integer color) {
        List<String> cells = new ArrayList<>();
        for (int r = 0; r < pv.getRows(); r++) {
            for (int c = 0; c < pv.getCols(); c++) {
                int v = pv.getPixelColors()[r][c];
                // With null, every non-zero cell counts, so a colour of 0 always reads as empty.
                if (color == null ? v != 0 : v == color) cells.add(r + "," + c);
            }
        }
        return cells.toString();
    }

    private String paintedAfterTap(int radio, int row, int col) {
        // Clears first, so only the tap's cells are listed.
        click(R.id.iv_clear);
        click(radio);
        stroke(new int[]{row, col});
        return cells(null);
    }

    /** The count-th file once its history record is in (the record follows the written file). */
    private File awaitPng(File dir, int count) throws Exception {
        // Polls for up to 10 s, letting the main looper run each round. The file list is sorted by
        // name, so with numbers of equal length the count-th file is the count-th written.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            if (DatabaseManager.getInstance(main).getImageEditRecordDao().getAll().size() >= count) {
                File[] files = dir.listFiles();
                Arrays.sort(files);
                return files[count - 1];
            }
        }
        throw new AssertionError("no record of png " + count);
    }

    /** utilcodex's toast shows its text in a view of its own. */
    private static Bitmap decode(File file) throws Exception {
        // Decodes the whole file and closes the stream before returning.
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private Bitmap render() {
        // Draws the view into a bitmap of its own size, so pixel coordinates match the screen
        // points from cellPoint.
        Bitmap b = Bitmap.createBitmap(pv.getWidth(), pv.getHeight(), Bitmap.Config.ARGB_8888);
        pv.draw(new Canvas(b));
        return b;
    }

    private static int differing(Bitmap b, int x0, int y0, int size, int color) {
        int n = 0;
        // Counts the pixels in a size x size square from (x0,y0) that differ from color by exact
        // ARGB value.
        for (int y = y0; y < y0 + size; y++) for (int x = x0; x < x0 + size; x++) if (b.getPixel(x, y) != color) n++;
        return n;
    }

    private static int[][] copy(int[][] a) {
        // Copies each row, so later edits to the view's grid cannot change the saved copy.
        return Arrays.stream(a).map(int[]::clone).toArray(int[][]::new);
    }

    private void assertIcons(boolean undo, boolean redo) {
        // The 02 images must be shown while undo or redo is unavailable, and the plain images
        // while it is available.
        int[][] icons = {{R.id.iv_previous, undo ? R.mipmap.ic_previous : R.mipmap.ic_previous02},
                {R.id.iv_next, redo ? R.mipmap.ic_next : R.mipmap.ic_next02}};
        for (int[] icon : icons) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) tab3.findViewById(icon[0])).getDrawable()).getBitmap();
            // sameAs compares the decoded pixels, not the drawable objects.
            assertTrue(shown.sameAs(BitmapFactory.decodeResource(main.getResources(), icon[1])));
        }
    }
}
