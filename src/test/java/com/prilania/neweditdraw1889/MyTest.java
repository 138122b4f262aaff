/*
 * Robolectric tests of the fifth main tab. openMy builds a fresh MainActivity and clicks rb_my;
 * clicking a row then makes Robolectric record the Intent it starts instead of launching it. Tests
 * check the target class and extras of that Intent, then build the target activity from it to
 * check the text it shows. The personalised switch is read through new activities to show that its
 * state outlives the activity that changed it. Each test starts on a reset database.
 */
package com.prilania.neweditdraw1889;

import static com.prilania.neweditdraw1889.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.neweditdraw1889.common.App;
import com.prilania.neweditdraw1889.ui.mime.infolist.PersonalInformationDetailActivity;
import com.prilania.neweditdraw1889.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.neweditdraw1889.ui.mime.infolist.PersonalInformationListShareActivity;
import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.xlxbs.knmf.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import dataserver.DataServer;

/** Tab 5: the personalised switch, the rows and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTest {

    @BeforeClass
    public static void startDataServer() {
        // Same start as the other tab tests: the port comes from http.proxyPort and is null when
        // that property is unset.
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Before
    public void resetDatabase() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void switchPersistsAcrossRestartAndIcpShown() throws Exception {
        MainActivity main = openMy();
        assertEquals(App.UNDEFINED_VALUE, ((TextView) main.findViewById(R.id.tx_icp)).getText().toString());
        Switch gxh = gxh(main);
        // The switch starts on; one click turns it off, and CoreManager must then report it off.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(CoreManager.getInstance().isPersonalizedOn(main));

        // A new activity reads the stored state, so the switch shows off here, and clicking it
        // turns it back on for the third activity.
        MainActivity again = openMy();
        assertFalse(gxh(again).isChecked());
        gxh(again).performClick();
        assertTrue(gxh(openMy()).isChecked());
    }

    @Test
    public void agreementAndPrivacyRowsOpenTheirPage() throws Exception {
        MainActivity main = openMy();
        // click returns the Intent the row started, and the page is then built from that same
        // Intent, so its extras drive what the page shows.
        Intent terms = click(main, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
        assertEquals(App.TERMS_URL, terms.getStringExtra("app_terms"));
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, terms).setup().get();
        assertEquals("用户协议", text(page, R.id.tv_toolbar_title));
        // The content must contain the company and app names the Intent carried, and the agreement
        // link.
        assertPageNames(page, terms, App.TERMS_URL);

        Intent privacy = click(main, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        // The privacy Intent also carries App.CHANNEL, which must appear in the page content
        // below.
        assertEquals(App.CHANNEL, privacy.getStringExtra("channelType"));
        assertEquals(App.PRIVACY_URL, privacy.getStringExtra("app_privacy"));
        page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, privacy).setup().get();
        assertEquals("隐私政策", text(page, R.id.tv_toolbar_title));
        assertPageNames(page, privacy, App.PRIVACY_URL);
        assertTrue(text(page, R.id.tv_privacy_content).contains(App.CHANNEL));

        // The about and feedback rows are checked only by the class they open.
        assertEquals(AboutActivity.class.getName(), click(main, R.id.ll_mine_about_us).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(main, R.id.ll_mine_message).getComponent().getClassName());
    }

    @Test
    public void personalInformationRowOpensDetail() throws Exception {
        MainActivity main = openMy();
        assertEquals(PersonalInformationListShareActivity.class.getName(),
                click(main, R.id.ll_personal_information_list_share).getComponent().getClassName());
        Intent open = click(main, R.id.ll_personal_information_list);
        assertEquals(PersonalInformationListActivity.class.getName(), open.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(PersonalInformationListActivity.class, open).setup().get();
        idle();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Position 1 is the second row; its tv_p_01 text is read before the click so the detail
        // screen can be matched against it.
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) second.findViewById(R.id.tv_p_01)).getText().toString();
        second.performClick();

        // The detail screen is started by the list activity, so its Intent is taken from that
        // activity's shadow, not from main.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonalInformationDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(PersonalInformationDetailActivity.class, detailIntent).setup().get();
        idle();
        // Somewhere in the include view tree, a TextView's whole text must equal the chosen row's
        // name.
        assertTrue(shows(detail.findViewById(R.id.include), name));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertFalse(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_p_01)).getText().toString().isEmpty());
    }

    static void assertPageNames(Activity page, Intent sent, String url) {
        String content = text(page, R.id.tv_privacy_content);
        assertTrue(content.contains(sent.getStringExtra("replayCompanyName")));
        assertTrue(content.contains(sent.getStringExtra("replayAppName")));
        assertTrue(content.contains(url));
    }

    /**
     * Depth-first search: a TextView is compared by exact text, a ViewGroup by its children in
     * order, and any other view gives false.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // tab 3 holds a hidden st_gxh too; take tab 5's
    static Switch gxh(Activity main) {
        // Searching from tx_icp's parent keeps the lookup inside tab 5's layout.
        return ((View) main.findViewById(R.id.tx_icp).getParent()).findViewById(R.id.st_gxh);
    }

    static MainActivity openMy() {
        // Idling after setup and again after the tab click lets posted work finish before the
        // caller reads any views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.rb_my).performClick();
        idle();
        return main;
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // Robolectric hands out each started Intent once, in order, and gives null if the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
