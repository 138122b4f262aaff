/*
 * Robolectric tests of the fourth main tab, and each test depends on setUp's order. setUp resets
 * the database and colour-matcher singletons, builds MainActivity and loads the Artkal palette,
 * then sends a copy of GRID through gotoThreeFra and clicks rb_four. Checks read the four totals
 * in linearLayout2, the rows of the rv list and the PixelEditView inside ll_draw. A cell is found
 * by working out where the fitted 4×3 canvas sits in that view. A tap is a down and up pair sent
 * to a cell centre, and a pixel is read by drawing the whole view into a fresh bitmap.
 */
package com.prilania.neweditdraw1889;

import static com.prilania.neweditdraw1889.TestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.utils.MardColorMatcher;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.xlxbs.knmf.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import dataserver.DataServer;

/** Tab 4: colour statistics of the pattern sent to the editor, assist marking and the colour filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialsTest {
    static final int RED = 0xFFD12A2F, BLACK = 0xFF1A1A1A, BLUE = 0xFF2F6DB5, WHITE = 0xFFFFFFFF, NEAR_WHITE = 0xFFF8F8F8;
    // 3 rows of 4: red 5, black 2, blue 2; transparent, white and near-white cells are blank
    static final int[][] GRID = {
            {RED, RED, BLACK, 0},
            {RED, BLUE, WHITE, BLACK},
            {NEAR_WHITE, RED, BLUE, RED}};

    MainActivity main;

    @BeforeClass
    public static void startDataServer() {
        // The port comes from the http.proxyPort system property; Integer.getInteger gives null
        // when that property is unset.
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        // The matcher is a shared INSTANCE, so state left by an earlier test is cleared before the
        // palette is loaded again below.
        MardColorMatcher.INSTANCE.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // as tab 2 does before generating with Artkal
        MardColorMatcher.INSTANCE.init(main, "artkal_A_series_colors.json");
        // A copy is passed, each row cloned, so any change the screen makes to the array cannot
        // alter GRID for later tests.
        main.gotoThreeFra("/sdcard/p.png", "4x3", new BrandEntity("Artkal", "145色", "artkal_A_series_colors.json"), copy(GRID));
        idle();
        main.findViewById(R.id.rb_four).performClick();
        idle();
    }

    @Test
    public void statisticsOfSentPatternAndRowCounter() throws Exception {
        // Totals are colours, done, left and percent: GRID has 5 + 2 + 2 = 9 counted cells in 3
        // colours.
        assertTotals("3", "0", "9", "0%");
        RecyclerView rv = main.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertRow(0, "A06  红色", "#D12A2F  需5颗", "0");
        assertRow(1, "A02  黑色", "#1A1A1A  需2颗", "0");
        assertRow(2, "A16  蓝色", "#2F6DB5  需2颗", "0");
        // −/+ keep the row's count within 0..total
        View blue = rv.findViewHolderForAdapterPosition(2).itemView;
        blue.findViewById(R.id.tv_reduce).performClick();
        assertRow(2, null, null, "0");
        // Three adds from 0 stop at 2, blue's total, and the reduce below then gives 1.
        for (int i = 0; i < 3; i++) blue.findViewById(R.id.tv_add).performClick();
        assertRow(2, null, null, "2");
        blue.findViewById(R.id.tv_reduce).performClick();
        assertRow(2, null, null, "1");
    }

    @Test
    public void assistTapMarksDoneAndUndoes() throws Exception {
        tap(1, 0); // red
        // One of 9 cells done shows as 11%, since 1/9 ≈ 11.1.
        assertTotals("3", "1", "8", "11%");
        assertRow(0, null, null, "1");
        // The cell centre shows the green mark, while a point a tenth of a cell in from its corner
        // shows the grey ground.
        assertEquals(0xFF00FF00, cellPixel(1, 0, 0.5f)); // green dot on grey
        assertEquals(0xFFD3D3D3, cellPixel(1, 0, 0.1f));
        tap(0, 3); // blank cell: nothing counts
        assertTotals("3", "1", "8", "11%");
        tap(1, 0);
        assertTotals("3", "0", "9", "0%");
        assertRow(0, null, null, "0");
        // A second tap on the same cell undoes the mark, and the cell shows its own colour again.
        assertEquals(RED, cellPixel(1, 0, 0.5f));
    }

    @Test
    public void filterBlocksOtherColours() throws Exception {
        clickRow(1); // black only
        tap(0, 0); // red: blocked
        assertTotals("3", "0", "9", "0%");
        tap(0, 2); // black
        assertTotals("3", "1", "8", "11%");
        assertRow(1, null, null, "1");
        clickRow(1); // filter cleared
        tap(0, 0);
        // With the filter off, red counts as well: 2 of 9 gives 22%.
        assertTotals("3", "2", "7", "22%");
    }

    void assertTotals(String... values) {
        // Each of the four children of linearLayout2 holds its value TextView at index 1, so
        // values must supply at least four strings in that order.
        LinearLayout stats = main.findViewById(R.id.linearLayout2);
        for (int i = 0; i < 4; i++) {
            assertEquals(values[i], ((TextView) ((ViewGroup) stats.getChildAt(i)).getChildAt(1)).getText().toString());
        }
    }

    void assertRow(int position, String name, String code, String progress) {
        RecyclerView rv = main.findViewById(R.id.rv);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        if (name != null) assertEquals(name, ((TextView) row.findViewById(R.id.tv_color_name)).getText().toString().trim());
        if (code != null) assertEquals(code, ((TextView) row.findViewById(R.id.tv_color_code)).getText().toString());
        assertEquals(progress, ((TextView) row.findViewById(R.id.tv_progress)).getText().toString());
    }

    void clickRow(int position) {
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    PixelEditView assistView() {
        return (PixelEditView) ((ViewGroup) main.findViewById(R.id.ll_draw)).getChildAt(0);
    }

    // view point at fraction f across and down cell (row, col); the canvas is fitted and centred in the view
    float[] at(int row, int col, float f) {
        PixelEditView view = assistView();
        // The cell side is the smaller of width/4 and height/3 so all 4×3 cells fit, and spare
        // space is split evenly on both sides: a 400×600 view gives a 100 px cell and a 150 px top
        // offset, so (1, 0, 0.5) lands at (50, 300).
        float cell = Math.min(view.getWidth() / 4f, view.getHeight() / 3f);
        return new float[]{(view.getWidth() - 4 * cell) / 2 + (col + f) * cell, (view.getHeight() - 3 * cell) / 2 + (row + f) * cell};
    }

    int cellPixel(int row, int col, float f) {
        PixelEditView view = assistView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        float[] p = at(row, col, f);
        return bitmap.getPixel((int) p[0], (int) p[1]);
    }

    void tap(int row, int col) {
        PixelEditView view = assistView();
        float[] p = at(row, col, 0.5f);
        float x = p[0], y = p[1];
        long t = SystemClock.uptimeMillis();
        // Both events share one down time and the up comes 50 ms later at the same point with no
        // meta state, so the view receives a short tap.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        idle();
    }

    static int[][] copy(int[][] g) {
        int[][] c = new int[g.length][];
        for (int i = 0; i < g.length; i++) c[i] = g[i].clone();
        return c;
    }

}
