/*
 * Robolectric tests of the first tab, the pattern library: the first launch seeds it from the data
 * server, later launches read the database, failed seeding leaves nothing stored, and the tab's
 * kind tabs, like and collect filters, search and details popup are exercised. A test cuts the app
 * off from the server by pointing the http.proxyPort system property at a free port with nothing
 * listening, and restores the previous value in a finally block. Before each test the database,
 * the colour matcher and the SPUtils preferences are cleared, so the initData flag starts false
 * and each MainActivity launch seeds again.
 */
package com.prilania.neweditdraw1889;

import static com.prilania.neweditdraw1889.TestSupport.idle;
import static com.prilania.neweditdraw1889.TestSupport.toasts;
import static com.prilania.neweditdraw1889.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.dao.MediaEntityDao;
import com.prilania.neweditdraw1889.entitys.MediaEntity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.prilania.neweditdraw1889.ui.mime.main.fra.FourMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.OneMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.neweditdraw1889.utils.MardColorMatcher;
import com.prilania.neweditdraw1889.widget.pop.InfoPopup;
import com.prilania.neweditdraw1889.widget.view.pixeledit.PixelEditView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.DialogLoading;
import com.xlxbs.knmf.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dataserver.DataServer;

/** Tab 1, the pattern library: seeding from the data server, filters, search and the details popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    /**
     * The six pattern names in the order the library lists them. Tests address them by position: 0
     * heart, 1 kitten, 4 fish, 5 smiley.
     */
    private static final List<String> NAMES = Arrays.asList("爱心", "小猫", "蘑菇", "小花", "小鱼", "笑脸");

    @BeforeClass
    public static void startDataServer() {
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void reset() throws Exception {
        TestSupport.resetDatabase();
        MardColorMatcher.INSTANCE.reset();
        // Passing true commits synchronously, so the cleared initData flag is in place before the
        // first launch.
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void firstLaunchSeedsFromServerAndSecondLaunchReadsDatabase() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab1 = fragmentView(main, OneMainFragment.class);
        waitFor(() -> shown(tab1).size() == NAMES.size());
        // Seeding showed a loading dialog, and it must be dismissed once the list arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogLoading);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The only toast is the "initializing data, please wait" notice.
        assertEquals(Arrays.asList("正在初始化数据，请稍后"), toasts());
        assertTrue(SPUtils.getInstance().getBoolean("initData"));
        assertEquals(NAMES, names(dao().getAllMedia()));
        for (MediaEntity m : dao().getAllMedia()) {
            assertTrue(Arrays.asList("可爱", "动漫", "有趣", "情侣").contains(m.getType()));
            assertTrue(Arrays.asList("最新", "最热", "最赞", "最难", "最简单").contains(m.getKind()));
        }
        assertEquals(View.GONE, tab1.findViewById(R.id.tv_empty).getVisibility());

        // second launch with no server in reach: no loading, the list comes from the database
        ShadowDialog.reset();
        // The previous port is kept so the finally block can put it back.
        String port = proxyPort(freePort());
        try {
            View again = fragmentView(Robolectric.buildActivity(MainActivity.class).setup().get(), OneMainFragment.class);
            waitFor(() -> shown(again).size() == NAMES.size());
            assertNull(ShadowDialog.getLatestDialog());
            // No new toast: the initializing notice appears only while seeding.
            assertEquals(1, toasts().size());
        } finally {
            proxyPort(port);
        }
    }

    @Test
    public void failedFirstLaunchToastsClosesTheLoadingDialogAndStoresNothing() throws Exception {
        // the dataId is a constant of MainPresenter: a second server over an empty data folder does not know it
        String dir = System.getProperty("dataserver.dir");
        // For a moment the data folder property points at an empty temporary directory while a
        // second server is built through its int constructor by reflection.
        System.setProperty("dataserver.dir", Files.createTempDirectory("data").toString());
        Constructor<DataServer> c = DataServer.class.getDeclaredConstructor(int.class);
        c.setAccessible(true);
        int otherPort = freePort();
        DataServer other = c.newInstance(otherPort);
        // The property is put back at once, and cleared if it was unset before.
        if (dir == null) System.clearProperty("dataserver.dir"); else System.setProperty("dataserver.dir", dir);
        String port = proxyPort(otherPort);
        try {
            View tab1 = fragmentView(Robolectric.buildActivity(MainActivity.class).setup().get(), OneMainFragment.class);
            // The toast reads "data does not exist".
            waitFor(() -> toasts().contains("数据不存在"));
            assertTrue(dao().getAllMedia().isEmpty());
            assertFalse(SPUtils.getInstance().getBoolean("initData"));
            assertTrue(shown(tab1).isEmpty());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // no server in reach at all: the request fails and the dialog closes too
            proxyPort(freePort());
            Robolectric.buildActivity(MainActivity.class).setup();
            // Four toasts in all: the initializing notice and the failure message from each of the
            // two launches.
            waitFor(() -> toasts().size() == 4);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(SPUtils.getInstance().getBoolean("initData"));
        } finally {
            proxyPort(port);
            // The second server is stopped even when an assertion fails.
            other.stop();
        }
    }

    @Test
    public void kindTabsLikeCollectFiltersAndSearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab1 = fragmentView(main, OneMainFragment.class);
        TextView xin = tab1.findViewById(R.id.tv_xin), collect = tab1.findViewById(R.id.tv_collect);
        View emptyHint = tab1.findViewById(R.id.tv_empty);
        EditText box = tab1.findViewById(R.id.et_search);
        waitFor(() -> shown(tab1).size() == NAMES.size());

        TabLayout tabs = tab1.findViewById(R.id.tab_layout);
        // Tabs are walked from last to first, so the loop ends on tab 0 and the full list is
        // showing again.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            idle();
            String kind = tabs.getTabAt(i).getText().toString();
            List<String> expected = new ArrayList<>();
            // Tab 0 expects every row; any other tab expects the rows whose kind equals the tab's
            // text.
            for (MediaEntity m : dao().getAllMedia()) if (i == 0 || kind.equals(m.getKind())) expected.add(m.getName());
            assertEquals(kind, expected, shown(tab1));
            // The empty hint is visible exactly when the expected list is empty.
            assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, emptyHint.getVisibility());
        }

        // 喜欢 on 爱心 and 笑脸, 收藏 on 小猫 and 笑脸, each in its popup; the counts on tab 1 follow
        tapAndClose(open(main, tab1, 0), R.id.tv_like);
        tapAndClose(open(main, tab1, 1), R.id.tv_collect);
        InfoPopup smile = open(main, tab1, 5);
        smile.findViewById(R.id.tv_like).performClick();
        smile.findViewById(R.id.tv_collect).performClick();
        // After liking and collecting, both buttons switch to their "cancel" labels.
        assertEquals("取消喜欢", text(smile, R.id.tv_like));
        assertEquals("取消收藏", text(smile, R.id.tv_collect));
        tapAndClose(smile);
        // The like and collect counts on tab 1 update asynchronously after the popup closes.
        waitFor(() -> "2".contentEquals(xin.getText()) && "2".contentEquals(collect.getText()));
        assertEquals(Arrays.asList("爱心", "笑脸"), names(dao().getLikedMedia()));
        assertEquals(Arrays.asList("小猫", "笑脸"), names(dao().getCollectedMedia()));
        InfoPopup heart = open(main, tab1, 0);
        assertEquals("取消喜欢", text(heart, R.id.tv_like));
        // Reopening the heart's popup shows it liked but not collected.
        assertEquals("收藏", text(heart, R.id.tv_collect));
        tapAndClose(heart);

        xin.performClick();
        // The like filter shows only the liked rows and marks its label as selected.
        assertEquals(Arrays.asList("爱心", "笑脸"), shown(tab1));
        assertTrue(xin.isSelected());
        // un-liking in the popup drops the row from the filtered list
        tapAndClose(open(main, tab1, 0), R.id.tv_like);
        waitFor(() -> shown(tab1).equals(Arrays.asList("笑脸")));
        // Switching to the collect filter deselects the like filter.
        collect.performClick();
        assertEquals(Arrays.asList("小猫", "笑脸"), shown(tab1));
        assertTrue(collect.isSelected());
        assertFalse(xin.isSelected());
        // an emptied search box shows the filtered list again, not every row
        box.setText("猫");
        box.setText("");
        assertEquals(Arrays.asList("小猫", "笑脸"), shown(tab1));
        // Tapping the active filter again turns it off and shows every row.
        collect.performClick();
        assertEquals(NAMES, shown(tab1));
        assertFalse(collect.isSelected());

        View search = tab1.findViewById(R.id.tv_search);
        search.performClick();
        // Searching with an empty box only toasts "please enter search content".
        assertEquals("请输入搜索内容", toasts().get(toasts().size() - 1));
        box.setText("猫");
        search.performClick();
        assertEquals(Arrays.asList("小猫"), shown(tab1));
        box.setText("恐龙");
        search.performClick();
        assertTrue(shown(tab1).isEmpty());
        assertEquals(View.VISIBLE, emptyHint.getVisibility());
        // The clear button empties the box and brings back the full list.
        tab1.findViewById(R.id.iv_clear).performClick();
        assertEquals("", box.getText().toString());
        assertEquals(NAMES, shown(tab1));
        assertEquals(View.GONE, emptyHint.getVisibility());
        // Each pattern whose popup was opened (positions 0, 1 and 5) ends up with a saved local
        // file.
        waitForLocalCopies(0, 1, 5);
    }

    @Test
    public void popupParsesServedPatternSavesItAndEditOpensEditorAndMaterials() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab1 = fragmentView(main, OneMainFragment.class);
        waitFor(() -> shown(tab1).size() == NAMES.size());
        int fish = NAMES.indexOf("小鱼");

        InfoPopup popup = open(main, tab1, fish);
        // The size reads "-" until the served pattern has been parsed.
        waitFor(() -> !"-".equals(text(popup, R.id.tv_size)));
        assertEquals("16x10", text(popup, R.id.tv_size));
        assertEquals("3", text(popup, R.id.tv_color_size));
        // 160 is 16 × 10, every cell of the pattern.
        assertEquals("160", text(popup, R.id.tv_dou_size));
        RecyclerView colours = popup.findViewById(R.id.rv_color);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < colours.getChildCount(); i++) {
            View row = colours.getChildAt(i);
            rows.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_count) + " " + text(row, R.id.tv_percent));
        }
        // Sorting makes the check independent of the order in which the colour rows appear.
        rows.sort(null);
        // the fish's black eye, blue body and yellow tail in Artkal colours, shares of all 160 cells
        assertEquals(Arrays.asList("0xFF1A1A1A 1颗 1%", "0xFF2F6DB5 68颗 43%", "0xFFF7D51D 9颗 6%"), rows);
        MediaEntity saved = waitForLocalCopies(fish).get(0);
        assertEquals(Arrays.asList(16, 10, 3, 160),
                Arrays.asList(saved.getWidth(), saved.getHeight(), saved.getColorCount(), saved.getTotalBeans()));

        popup.findViewById(R.id.tv_edit).performClick();
        idle();
        // Edit moves the pager to index 2, the editor tab.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.main_page)).getCurrentItem());
        View editor = fragmentView(main, ThreeMainFragment.class);
        assertEquals("16x10", text(editor, R.id.tv_size));
        PixelEditView canvas = editor.findViewById(R.id.pixelEditView);
        // "16x10" is width by height, so the canvas has 10 rows of 16 columns.
        assertEquals(10, canvas.getRows());
        assertEquals(16, canvas.getCols());
        ViewGroup totals = fragmentView(main, FourMainFragment.class).findViewById(R.id.linearLayout2);
        assertEquals("3", ((TextView) ((ViewGroup) totals.getChildAt(0)).getChildAt(1)).getText()); // colours
        // Remaining beans are 1 + 68 + 9 = 78, the non-blank cells counted in the popup.
        assertEquals("78", ((TextView) ((ViewGroup) totals.getChildAt(2)).getChildAt(1)).getText()); // remaining

        // reopened with no server in reach, it parses the saved copy
        String port = proxyPort(freePort());
        try {
            // The pager goes back to tab 1 so the popup can be opened from the list again.
            main.findViewById(R.id.rb_one).performClick();
            InfoPopup again = open(main, tab1, fish);
            waitFor(() -> !"-".equals(text(again, R.id.tv_size)));
            assertEquals("16x10", text(again, R.id.tv_size));
            assertEquals("3", text(again, R.id.tv_color_size));
        } finally {
            proxyPort(port);
        }
    }

    private static InfoPopup open(MainActivity main, View tab1, int position) {
        RecyclerView list = tab1.findViewById(R.id.rv_list);
        // Scrolling first makes sure a view holder exists for the position before it is looked up.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The popup is added as the last child of the activity's content view, so the topmost
        // child is taken.
        View top = content.getChildAt(content.getChildCount() - 1);
        assertTrue(top instanceof InfoPopup);
        return (InfoPopup) top;
    }

    private static void tapAndClose(InfoPopup popup, int... ids) {
        // The given buttons are tapped in order, then the popup is closed.
        for (int id : ids) popup.findViewById(id).performClick();
        popup.findViewById(R.id.iv_close).performClick();
        idle();
    }

    private static List<MediaEntity> waitForLocalCopies(int... positions) throws Exception {
        List<MediaEntity> rows = new ArrayList<>();
        waitFor(() -> {
            rows.clear();
            for (int p : positions) {
                // Database ids are the list position plus one, matching the order in which the
                // rows were seeded.
                MediaEntity m = dao().getMediaById(p + 1);
                // A record counts only once its local path names an existing file; otherwise
                // polling continues.
                if (m.getLocalUrl() == null || !new File(m.getLocalUrl()).isFile()) return false;
                rows.add(m);
            }
            return true;
        });
        return rows;
    }

    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        // Failing with the fragment's class name shows which tab was missing.
        throw new AssertionError(type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(View tab1) {
        // Pending work runs first so the adapter reflects the latest filter or search.
        idle();
        BaseRecylerAdapter<MediaEntity> adapter = (BaseRecylerAdapter<MediaEntity>) ((RecyclerView) tab1.findViewById(R.id.rv_list)).getAdapter();
        List<MediaEntity> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) items.add(adapter.getItem(i));
        return names(items);
    }

    private static List<String> names(List<MediaEntity> entities) {
        List<String> out = new ArrayList<>();
        entities.forEach(m -> out.add(m.getName()));
        return out;
    }

    private static MediaEntityDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMediaEntityDao();
    }

    private static String proxyPort(Object port) {
        // Returns the previous value, so callers can restore it.
        return System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket closes on return, leaving
        // that port with nothing listening.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
