/*
 * Robolectric tests of the about screen, reached as a user reaches it: QuickSms starts, its about
 * entry is tapped, and SmsAbb is built from the intent that tap fired. Results are read from the
 * started-intent queue, the latest toast and each button's background drawable.
 */
package com.valrolio.quicksms;

import static com.valrolio.quicksms.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsAbbTest {

    /**
     * next() takes the oldest intent not yet taken, so this assumes the about tap's intent is the
     * first one QuickSms starts.
     */
    static SmsAbb about() {
        QuickSms main = start(QuickSms.class);
        tap(main.aboutLayout);
        return start(SmsAbb.class, next()).get();
    }

    @Test
    public void versionShowsAndToastsOnClick() {
        SmsAbb about = about();
        assertEquals("V 1.0", about.versionText.getText().toString());
        about.versionText.performClick();
        assertEquals("V 1.0", ShadowToast.getTextOfLatestToast());
        assertEquals(android.widget.Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void shareAndMailOpenChoosers() {
        SmsAbb about = about();
        tap(about.shareLayout);
        // Each tap starts a chooser that wraps, in EXTRA_INTENT, the intent a chosen target would
        // get.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("http://play.google.com/store/apps/details?id=com.valrolio.quicksms",
                share.getStringExtra(Intent.EXTRA_TEXT));
        tap(about.mailLayout);
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());
        assertNotNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void proOpensMarketThenWebStoreWhenNoMarketApp() {
        SmsAbb about = about();
        tap(about.adsLayout);
        assertEquals("market://details?id=com.valrolio.quicksmspro", next().getDataString());
        String web = "https://play.google.com/store/apps/details?id=com.valrolio.quicksmspro";
        // This is registered before activity checks go on, or the web intent would fail to start
        // too.
        handler(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(web)));
        shadowOf(about.getApplication()).checkActivities(true);
        // With checks on, the market intent matches no app and fails to start, so the only intent
        // recorded is the web page.
        tap(about.adsLayout);
        assertEquals(web, next().getDataString());
    }

    @Test
    public void linksOpenTheirUrlsWithPressedArt() {
        SmsAbb about = about();
        View[] buttons = {about.facebookLayout, about.twitterLayout, about.youtubeLayout, about.paintLayout};
        int[] urls = {R.string.kidsurl, R.string.strtwit, R.string.strtub, R.string.strpaint};
        int[] pressed = {R.drawable.facek, R.drawable.twitk, R.drawable.tubeik, R.drawable.paintk};
        // The three arrays line up by index: button i must show pressed[i] while held and open
        // urls[i] when released.
        for (int i = 0; i < buttons.length; i++) {
            press(buttons[i]);
            assertEquals(pressed[i], art(buttons[i]));
            tap(buttons[i]);
            // A full tap ends with the finger up, so the pressed art must be gone again.
            assertNotEquals(pressed[i], art(buttons[i]));
            Intent view = next();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(about.getString(urls[i]), view.getDataString());
        }
    }
}
