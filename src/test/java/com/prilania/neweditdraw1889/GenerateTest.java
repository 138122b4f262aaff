/*
 * Robolectric tests that drive the second tab of MainActivity from picking a picture to a
 * generated bead pattern, and that also cover the media picker, the history screen, and the colour
 * matcher and pixelation utilities called directly. FakeMediaStore is registered under the "media"
 * authority and serves PNG files written by picture(), so the picker lists exactly the files a
 * test adds. Before each test the database, the matcher singleton and the fake file list are
 * reset. The data server is started once for the class. The helpers click a view and then call
 * idle(), and waitFor polls until asynchronous work shows its result.
 */
package com.prilania.neweditdraw1889;

import static com.prilania.neweditdraw1889.TestSupport.idle;
import static com.prilania.neweditdraw1889.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.prilania.neweditdraw1889.dao.*;
import com.prilania.neweditdraw1889.entitys.ImageEditRecordEntity;
import com.prilania.neweditdraw1889.ui.adapter.*;
import com.prilania.neweditdraw1889.ui.mime.file.MediaListActivity;
import com.prilania.neweditdraw1889.ui.mime.history.RecordActivity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.utils.*;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.xlxbs.knmf.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

import dataserver.DataServer;

/** Tab 2: picture from the picker, size and brand, pixelation into tabs 3 and 4; the history screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateTest {

    /** The device's MediaStore holding {@link #files}, row id = index + 1. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Shared between the tests and the provider and cleared in reset(). A file's position plus
         * one is its row id, so the first file added has id 1.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] cols, String selection, String[] args, String sort) {
            // Only the columns the caller asked for are filled, in the caller's order.
            MatrixCursor cursor = new MatrixCursor(cols);
            for (int i = 0; i < files.size(); i++) {
                // A numeric last segment means a single-item URI, so only the row whose id matches
                // is returned; for example, a URI ending in /2 yields files.get(1). Any other URI
                // returns every file.
                if (uri.getLastPathSegment().matches("\\d+") && !uri.getLastPathSegment().equals("" + (i + 1))) continue;
                Object[] row = new Object[cols.length];
                for (int k = 0; k < cols.length; k++) {
                    String c = cols[k];
                    // Values are chosen by column name: the path for _data, a PNG type, the file
                    // length for _size, the file name for any column containing "name", and index
                    // + 1 for _id and date_added. Every other column reads 40, the side length of
                    // the pictures from picture().
                    row[k] = c.equals("_data") ? files.get(i).getPath() : c.equals("mime_type") ? "image/png"
                            : c.equals("_size") ? files.get(i).length() : c.contains("name") ? files.get(i).getName()
                            : c.equals("_id") || c.equals("date_added") ? i + 1 : 40;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Returning true lets Robolectric register the provider.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are ignored: inserts give no URI, and deletes and updates report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void startDataServer() {
        // The server listens on the port in the http.proxyPort system property. LibraryTest
        // repoints that property to cut the app off from it.
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void reset() throws Exception {
        // The order matters: the file list is cleared before the provider is registered again, so
        // no test sees another test's pictures.
        TestSupport.resetDatabase();
        MardColorMatcher.INSTANCE.reset();
        FakeMediaStore.files.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        // Storage permissions are granted up front so the picker's permission checks pass without
        // a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pictureFromAlbumGeneratesIntoEditorAndMaterials() throws Exception {
        FakeMediaStore.files.add(picture("photo.png"));
        MainActivity main = openTabTwo();
        // Generating before any picture is chosen must only show the "choose a picture first"
        // toast.
        click(main, R.id.iv_start_generate);
        assertEquals("请先选择图片", toastText());

        click(main, R.id.ll_album);
        click(main, R.id.tv_02);
        // The intent main actually started is reused to build the picker, so the picker receives
        // main's extras.
        Intent pick = shadowOf(main).getNextStartedActivity();
        MediaListActivity picker = Robolectric.buildActivity(MediaListActivity.class, pick).setup().get();
        loadedGrid(picker, 1).getChildAt(0).findViewById(R.id.iv_select).performClick();
        click(picker, R.id.tv_title_right);
        // The picker's result is handed to main as if the picker had finished on a real device.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_album).getVisibility());
        // The preview's tag carries the chosen path, which is how the test confirms which file was
        // loaded.
        assertEquals(FakeMediaStore.files.get(0).getPath(), main.findViewById(R.id.iv_album_pic).getTag());

        ((RecyclerView) main.findViewById(R.id.rv_grid_size)).getChildAt(3).performClick();
        ((RecyclerView) main.findViewById(R.id.rv_brand)).getChildAt(1).performClick();
        // Grid-size entry 3 and brand entry 1 are chosen above; the assertions below show that
        // these mean 48x48 cells and the Hama palette.
        idle();
        click(main, R.id.iv_start_generate);
        ViewPager2 pager = main.findViewById(R.id.main_page);
        // Generation finishes asynchronously, and success moves the pager to index 2, the editor
        // tab.
        waitFor(() -> pager.getCurrentItem() == 2);
        assertEquals(2, pager.getCurrentItem());

        // 48x48 cells: black top-left, red bottom-right, the white rest blank, in Hama's colours.
        PixelEditView editor = main.findViewById(R.id.pixelEditView);
        // The 40x40 picture is laid onto 48x48 cells, so its black quadrant covers cells 0–23 and
        // its red quadrant cells 24–47. Cell [23][23] is therefore black and [24][24] red, while
        // the near-white corners come out as 0, meaning blank.
        assertEquals(48, editor.getRows());
        assertEquals(48, editor.getCols());
        int[][] cells = editor.getPixelColors();
        assertEquals("H02", MardColorMatcher.INSTANCE.matchColor(Color.BLACK).getCode());
        assertEquals(MardColorMatcher.INSTANCE.matchColor(Color.BLACK).getColor(), cells[23][23]);
        assertEquals(MardColorMatcher.INSTANCE.matchColor(Color.RED).getColor(), cells[24][24]);
        assertEquals(0, cells[0][24]);
        assertEquals(0, cells[47][23]);
        // "f2" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 2.
        assertEquals("48x48", texts(main.getSupportFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.tv_size)));

        click(main, R.id.rb_four);
        // Texts of the materials header are concatenated. 1152 is the count of non-blank cells: a
        // black and a red quadrant of 24x24 = 576 cells each.
        assertEquals("颜色数2已完成0剩余1152完成度0%", texts(main.findViewById(R.id.linearLayout2)));
        // One row per palette colour used, so two rows: black and red.
        assertEquals(2, adapter(main, R.id.rv).getItemCount());
        assertTrue(texts(main.findViewById(R.id.rv)).contains("H02"));

        click(main, R.id.rb_two);
        click(main, R.id.iv_del_pic);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_album).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.constraintLayout).getVisibility());
        // The toast count is compared as well, because the text alone would also match the stale
        // toast from the start of the test.
        int toasts = TestSupport.toasts().size();
        click(main, R.id.iv_start_generate);
        assertEquals(toasts + 1, TestSupport.toasts().size());
        assertEquals("请先选择图片", toastText());
    }

    @Test
    public void pickerKeepsToMaxAndStaysOpenWithNothingSelected() throws Exception {
        // Three files give row ids 1, 2 and 3.
        for (int i = 0; i < 3; i++) FakeMediaStore.files.add(picture("p" + i + ".png"));
        Intent intent = new Intent(app(), MediaListActivity.class).putExtra("mediaType", MediaListActivity.IMAGE).putExtra("max", 2);
        MediaListActivity picker = Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
        RecyclerView grid = loadedGrid(picker, 3);
        // Confirming with nothing selected must leave the picker open and set no result.
        click(picker, R.id.tv_title_right);
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());

        // With a limit of 2, the taps on tiles 0 and 1 select them and the tap on 2 is refused
        // with a toast. The second tap on 0 deselects it and the second tap on 2 selects it,
        // leaving tiles 1 and 2.
        for (int i : new int[]{0, 1, 2, 0, 2}) { // the third is refused; then 0 is dropped and 2 taken
            grid.getChildAt(i).findViewById(R.id.iv_select).performClick();
            idle();
        }
        assertEquals("最多选择2个", toastText());
        click(picker, R.id.tv_title_right);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> expected = new ArrayList<>();
        // The grid order need not follow the file list. Each selected item's id minus one is used
        // as its index in FakeMediaStore.files to find the path the picker should return.
        for (int i = 1; i <= 2; i++) expected.add(FakeMediaStore.files.get((int) ((SelectedMediaAdapter) grid.getAdapter()).getItem(i).getId() - 1).getPath());
        assertEquals(expected, shadowOf(picker).getResultIntent().getStringArrayListExtra("pathList"));
    }

    @Test
    public void historyRestoresAndDeletesAfterConfirm() throws Exception {
        ImageEditRecordDao dao = DatabaseManager.getInstance(app()).getImageEditRecordDao();
        // Two records point at real files. The third names a path that does not exist, to exercise
        // the failure when generating from it.
        String[][] rows = {{picture("a.png").getPath(), "64x64", "Nabbi"}, {picture("b.png").getPath(), "48x48", "Artkal"},
                {"/sdcard/gone.png", "29x29", "Pyssla"}};
        for (String[] row : rows) {
            ImageEditRecordEntity record = new ImageEditRecordEntity();
            record.setPath(row[0]);
            record.setSize(row[1]);
            record.setBrandName(row[2]);
            // The date is the row count before the insert, giving 0, 1 and 2, so later rows are
            // newer.
            record.setDate(dao.getAll().size()); // newest last
            dao.insert(record);
        }
        MainActivity main = openTabTwo();
        RecordActivity history = openHistory(main);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(3, list.getChildCount());
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());

        // Newest first: 29x29 (file gone), 48x48, 64x64. Deleting the middle one: cancel keeps it, confirm removes it.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // Cancelling the confirmation dialog must leave the database untouched.
        click(history, R.id.tv_cancel);
        assertEquals(3, dao.getAll().size());
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        click(history, R.id.tv_confirm);
        // Confirming removed the 48x48 record; the two left are checked by size.
        assertEquals(Arrays.asList("29x29", "64x64"), Arrays.asList(dao.getAll().get(0).getSize(), dao.getAll().get(1).getSize()));
        assertEquals(2, list.getChildCount());

        // After the deletion the list shows 29x29 and then 64x64, so position 1 restores the 64x64
        // record for a.png.
        restore(main, history, 1);
        ImageView preview = main.findViewById(R.id.iv_album_pic);
        assertEquals(rows[0][0], preview.getTag());
        // Restoring sets the grid-size selection to index 4 for 64x64 and the brand selection to
        // index 3 for Nabbi.
        assertEquals(4, ((GridSizeAdapter) adapter(main, R.id.rv_grid_size)).getSelectIndex());
        assertEquals(3, ((BrandAdapter) adapter(main, R.id.rv_brand)).getSelectIndex());
        // The preview image is decoded asynchronously, so the test waits for a drawable.
        waitFor(() -> preview.getDrawable() != null);
        assertNotNull(preview.getDrawable());

        // The record whose file is gone: generating ends in the failure toast and tab 2 stays.
        restore(main, openHistory(main), 0);
        click(main, R.id.iv_start_generate);
        // The failure toast comes after asynchronous processing; its prefix means "image
        // processing failed".
        waitFor(() -> String.valueOf(toastText()).startsWith("图片处理失败"));
        assertEquals("图片处理失败：图片无法读取", toastText());
        // On failure the pager stays at index 1, the second tab.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());

        history = openHistory(main);
        // The title's right-hand button, followed by confirmation, clears the whole history.
        click(history, R.id.tv_title_right);
        click(history, R.id.tv_confirm);
        assertTrue(dao.getAll().isEmpty());
        assertEquals(0, adapter(history, R.id.recycler_view).getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void matcherPicksNearestPaletteColourAndNothingBeforeInit() throws Exception {
        // Before init() there is no palette, so every lookup gives null.
        assertNull(MardColorMatcher.INSTANCE.matchColor(Color.RED));
        MardColorMatcher.INSTANCE.init(app(), "artkal_A_series_colors.json");
        // The same asset is parsed here independently, as an array of maps with a "hex" entry, to
        // serve as the reference palette.
        Map<?, ?>[] palette = new Gson().fromJson(new InputStreamReader(app().getAssets().open("artkal_A_series_colors.json"), "UTF-8"), Map[].class);
        // A fixed seed makes the 200 sampled colours the same on every run.
        Random random = new Random(4);
        for (int n = 0; n < 200; n++) {
            int color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
            long best = Long.MAX_VALUE;
            // Brute-force minimum of the squared RGB distance over the whole palette.
            for (Map<?, ?> entry : palette) best = Math.min(best, distance(color, Color.parseColor((String) entry.get("hex"))));
            // Distances rather than colours are compared, so a tie between two equally near
            // palette entries still passes.
            assertEquals(best, distance(color, MardColorMatcher.INSTANCE.matchColor(color).getColor()));
        }
        // Another brand's file takes effect only after reset().
        MardColorMatcher.INSTANCE.init(app(), "hama_colors_H_series.json");
        // A second init() without reset() keeps the first palette, so black still matches an
        // Artkal "A" code.
        assertTrue(MardColorMatcher.INSTANCE.matchColor(Color.BLACK).getCode().startsWith("A"));
        MardColorMatcher.INSTANCE.reset();
        MardColorMatcher.INSTANCE.init(app(), "hama_colors_H_series.json");
        assertEquals("H02", MardColorMatcher.INSTANCE.matchColor(Color.BLACK).getCode());
    }

    @Test
    public void pixelateLeavesTransparentAndNearWhiteCellsBlank() {
        // Each colour fills a 10-pixel-wide band, so with 6 cells across 60 pixels each cell
        // column samples exactly one band. The bands probe the limits: alpha 49 against 50, and
        // (246,246,246) against (245,250,250).
        int[] colors = {Color.argb(49, 200, 0, 0), Color.argb(50, 200, 0, 0), Color.rgb(246, 246, 246),
                Color.rgb(245, 250, 250), Color.rgb(10, 20, 200), Color.TRANSPARENT};
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 60; y++) for (int x = 0; x < 60; x++) bitmap.setPixel(x, y, colors[x / 10]);
        // With matching turned off, the raw cell colours come back.
        int[][] raw = PixelConvertUtils.INSTANCE.pixelate(bitmap, 6, false);
        assertEquals(6, raw.length);
        assertEquals(6, raw[2].length);
        // Alpha 49, the (246,246,246) band and full transparency all become 0 (blank). The band
        // with one channel at 245 and the blue band keep their colours.
        assertEquals(Arrays.asList(0, 0, Color.rgb(245, 250, 250), Color.rgb(10, 20, 200), 0), Arrays.asList(raw[2][0], raw[2][2], raw[2][3], raw[2][4], raw[2][5]));
        // The alpha-50 cell is kept with its transparency intact.
        assertEquals(50, Color.alpha(raw[2][1]));

        MardColorMatcher.INSTANCE.init(app(), "perler_colors_P_series.json");
        int[][] snapped = PixelConvertUtils.INSTANCE.pixelate(bitmap, 6, true);
        // With matching on, each non-blank cell becomes the palette colour the matcher gives for
        // its raw colour, and blank cells stay 0.
        for (int c = 0; c < 6; c++) assertEquals(raw[2][c] == 0 ? 0 : MardColorMatcher.INSTANCE.matchColor(raw[2][c]).getColor(), snapped[2][c]);
    }

    private static MainActivity openTabTwo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // initData is set once the library has been seeded; switching tabs before then would race
        // that work.
        waitFor(() -> SPUtils.getInstance().getBoolean("initData"));
        click(main, R.id.rb_two);
        return main;
    }

    private static RecordActivity openHistory(MainActivity main) {
        click(main, R.id.tv_history);
        // The history screen is built from the intent main started, so it runs with main's extras.
        RecordActivity history = Robolectric.buildActivity(RecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return history;
    }

    private static void restore(MainActivity main, RecordActivity history, int position) {
        ((RecyclerView) history.findViewById(R.id.recycler_view)).getChildAt(position).findViewById(R.id.iv_cover).performClick();
        // An intent naming RecordActivity stands in for the one main started, so main receives the
        // history screen's result code and data.
        shadowOf(main).receiveResult(new Intent(main, RecordActivity.class), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        idle();
    }

    /** 40x40: black top-left, red bottom-right, white elsewhere, lightly noisy (the picker skips files under 1 KB). */
    private static File picture(String name) throws Exception {
        // The noise per channel is 0–5. The white area therefore stays at 250 or above, inside the
        // range the pixelation leaves blank.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Seeding with the name makes each file reproducible, while different names give different
        // bytes.
        Random random = new Random(name.hashCode());
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                int n = random.nextInt(6);
                bitmap.setPixel(x, y, x < 20 && y < 20 ? Color.rgb(n, n, n)
                        : x >= 20 && y >= 20 ? Color.rgb(255 - n, n, n) : Color.rgb(255 - n, 255 - n, 255 - n));
            }
        }
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static RecyclerView loadedGrid(MediaListActivity picker, int count) throws Exception {
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // Tiles appear only after the picker's asynchronous load. The assertion after waitFor
        // turns a timeout into a clear failure.
        waitFor(() -> grid.getChildCount() == count);
        assertEquals(count, grid.getChildCount());
        return grid;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    private static long distance(int a, int b) {
        // Squared Euclidean distance in RGB, computed as a long; at most 3 × 255² = 195075.
        long dr = Color.red(a) - Color.red(b), dg = Color.green(a) - Color.green(b), db = Color.blue(a) - Color.blue(b);
        return dr * dr + dg * dg + db * db;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each click is followed by idle() so its posted work has run before the next assertion.
        idle();
    }

    private static String toastText() {
        return TestSupport.toastText(ShadowToast.getLatestToast());
    }

    /**
     * Concatenates the text of every TextView under the view, depth first in child order. Other
     * leaf views add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}
