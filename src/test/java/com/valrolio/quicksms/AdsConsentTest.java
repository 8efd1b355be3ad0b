/*
 * Robolectric tests of the ad and consent flows: banner placement per screen, the app-open ad's
 * load, show and reload, the consent form's show and timeout rules, and three helper pieces
 * (WrappedDrawable, ShadowPainter, DynamiteLoaderClient). Tests drive activities with the Ui
 * helpers, then use settle to wait for the consent task's executor and drain the main looper
 * before asserting. Consent status is seeded and read through the consent storage's
 * SharedPreferences, and failures are checked in Robolectric's captured log.
 */
package com.valrolio.quicksms;

import static com.valrolio.quicksms.Ui.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.ViewGroup;

import app.dynamite.DynamiteLoaderClient;
import app.listeners.AdFullScreenCallback;
import app.listeners.AdManager;
import app.listeners.ConsentFormPresenter;
import app.pritebex.WrappedDrawable;
import app.pritebex.WrappedState;
import app.shadow.ShadowPainter;

import consent.ConsentDialogForm;
import d.DeferredAction;
import n1.AdView;
import n2.ComponentProvider;
import n2.FormHolder;
import n2.FormWebView;
import n2.HandlerHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    /** Lets the consent task finish on its thread, then runs what it handed to the main thread. */
    static QuickSms settle(QuickSms main) throws Exception {
        // The empty task's get() blocks until the executor has reached it and rethrows a failure
        // as ExecutionException.
        main.dataComponent.taskRunner.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static SharedPreferences consent() {
        // These are the same preferences the app reads, so writing here before start seeds the
        // status the app sees.
        return ComponentProvider.get(RuntimeEnvironment.getApplication()).consentComponent.get().storage.preferences;
    }

    static boolean logged(String text) {
        // Substring match over every message captured in this test, so a code prefix such as "3: "
        // can be part of the searched text.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void bannersFillEachScreensSlot() {
        // A fresh QuickSms instance is made only to read its requiredPermissions field.
        grant(new QuickSms().requiredPermissions);
        QuickSms main = start(QuickSms.class);
        // assertSame proves the stored bannerAd is the very view put in the slot, not just an
        // equal one.
        assertSame(main.adContainer.getChildAt(0), main.bannerAd);
        SmsNew editor = start(SmsNew.class);
        assertSame(editor.adContainer.getChildAt(0), editor.bannerAd);
        GetCont picker = start(GetCont.class);
        assertTrue(picker.adContainer.getChildAt(0) instanceof AdView);
        assertSame(picker.adContainer.getChildAt(0), picker.bannerAd);
    }

    @Test
    public void appOpenAdLoadsThenShowsOnReturnAndReloads() {
        ActivityController<QuickSms> main = start(QuickSms.class, null);
        QuCle app = (QuCle) main.get().getApplication();
        AdManager ads = app.adManager;
        assertSame(main.get(), app.currentActivity);
        assertNotNull(ads.m_AD);
        assertFalse(ads.m_Loading);
        assertTrue(ads.m_LoadedTime > 0);
        k2.AppOpenAd first = ads.m_AD;
        // Leaving the foreground and coming back is what triggers the show.
        main.pause().stop();
        main.restart();
        assertTrue(first.callbackHolder.callback instanceof AdFullScreenCallback);
        assertTrue(ads.m_Showing);
        // Draining the main looper ends the show, after which a new ad replaces the shown one.
        ShadowLooper.idleMainLooper();
        assertFalse(ads.m_Showing);
        assertNotNull(ads.m_AD);
        assertNotSame(first, ads.m_AD);
    }

    @Test
    public void adRulesFourHoursAndOneLoadAtATime() {
        QuickSms main = start(QuickSms.class);
        QuCle app = (QuCle) main.getApplication();
        AdManager ads = app.adManager;
        k2.AppOpenAd first = ads.m_AD;
        // Moves the load time back 14,400,001 ms, one past four hours (4 × 60 × 60 × 1000 =
        // 14,400,000), so the ad counts as expired.
        ads.m_LoadedTime -= 4 * 60 * 60 * 1000L + 1;
        assertFalse(ads.m_IsAdAvailable());
        app.onMoveToForeground();
        assertNotSame(first, ads.m_AD);
        assertTrue(ads.m_IsAdAvailable());
        // With no ad but a load already marked in progress, m_Loadad starts nothing and m_AD stays
        // null.
        ads.m_AD = null;
        ads.m_Loading = true;
        ads.m_Loadad(main);
        assertNull(ads.m_AD);
    }

    @Test
    public void consentFormForNewUserStaysUntilAnswered() throws Exception {
        ActivityController<QuickSms> screen = start(QuickSms.class, null);
        settle(screen.get());
        // With no status stored before start, the consent task leaves status 2 and shows the form.
        assertEquals(2, consent().getInt("consent_status", 0));
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Back doesn't dismiss the form; it closes only through its own content.
        form.onBackPressed();
        assertTrue(form.isShowing());
        ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the form's first content view answers it, which stores status 3 and dismisses
        // it.
        assertEquals(3, consent().getInt("consent_status", 0));
        assertFalse(form.isShowing());
        // The dismissal reloaded the form for the presenter: with consent required again it shows.
        consent().edit().putInt("consent_status", 2).commit();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // When its screen goes, the form goes without asking again.
        screen.pause().stop().destroy();
        settle(screen.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentRulesOtherStatusSecondShowAndNoForm() throws Exception {
        consent().edit().putInt("consent_status", 3).commit();
        QuickSms main = settle(start(QuickSms.class));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        consent().edit().putInt("consent_status", 2).commit();
        // A form built by hand while status is 2, so the presenter shows it directly without the
        // app's loading.
        ConsentDialogForm form = new ConsentDialogForm(main.getApplication(), new FormWebView(main, null), consent());
        new ConsentFormPresenter(main).onFormLoaded(form);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        new ConsentFormPresenter(main).onFormLoaded(form);
        assertTrue(logged("ConsentForm#show can only be invoked once."));
        ShadowLooper.idleMainLooper();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // With no ready form left, showConsentForm reports error code 3 through the log.
        ComponentProvider.get(main).formFactory.get().readyForm.set(null);
        main.showConsentForm();
        assertTrue(logged("3: No available form can be built."));
    }

    @Test
    public void consentFormWhosePageNeverLoadsTimesOutAfterTenSeconds() throws Exception {
        consent().edit().putInt("consent_status", 3).commit();
        QuickSms main = settle(start(QuickSms.class));
        // Queues both the page-load work on HandlerHolder.handler and the timeout, a
        // DeferredAction whose target is the FormHolder.
        main.showConsentForm();
        FormHolder holder = null;
        List<Runnable> pageLoaded = new ArrayList<>();
        // Walks the main looper's pending messages from the private mMessages head through each
        // message's next link.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof DeferredAction) {
                holder = (FormHolder) ((DeferredAction) m.getCallback()).target;
            } else if (m.getTarget() == HandlerHolder.handler) {
                pageLoaded.add(m.getCallback());
            }
        }
        // Removing the page-load callbacks means the page never finishes, which leaves only the
        // timeout.
        pageLoaded.forEach(HandlerHolder.handler::removeCallbacks);
        // At 9,999 ms the timeout hasn't run: the callback is still held and nothing has been
        // logged.
        ShadowLooper.idleMainLooper(9999, TimeUnit.MILLISECONDS);
        assertNotNull(holder.callback.get());
        assertFalse(logged("Web view timed out."));
        // One more millisecond reaches 10,000 ms. The timeout takes the callback and logs under
        // code 4, and no dialog is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertNull(holder.callback.get());
        assertTrue(logged("4: Web view timed out."));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void wrappedDrawableDrawsOnlyWhenEnabledAndPressed() {
        int[] draws = {0};
        // A subclass that counts draw calls instead of painting.
        d3.MaterialShapeDrawable inner = new d3.MaterialShapeDrawable() {
            @Override
            public void draw(Canvas canvas) {
                draws[0]++;
            }
        };
        WrappedDrawable drawable = new WrappedDrawable(new WrappedState(inner));
        int enabled = android.R.attr.state_enabled;
        int pressed = android.R.attr.state_pressed;
        // Enabled alone or pressed alone gives no draw; enabled with pressed, in either order,
        // draws once.
        drawable.setState(new int[]{enabled});
        drawable.draw(new Canvas());
        assertEquals(0, draws[0]);
        assertTrue(drawable.setState(new int[]{enabled, pressed}));
        drawable.draw(new Canvas());
        assertEquals(1, draws[0]);
        drawable.setState(new int[]{pressed});
        drawable.draw(new Canvas());
        assertEquals(1, draws[0]);
        drawable.setState(new int[]{pressed, enabled});
        WrappedState before = drawable.state;
        // mutate swaps in a new WrappedState holding a different inner drawable, and the copy
        // stays stateful.
        drawable.mutate();
        assertNotSame(before, drawable.state);
        assertNotSame(inner, drawable.state.drawable);
        assertTrue(drawable.state.stateful);
    }

    @Test
    public void shadowColoursComeFromOneBase() {
        ShadowPainter painter = new ShadowPainter();
        assertEquals(0x44000000, painter.startShadowColor);
        // The base's alpha 0xFF is dropped. Its RGB 336699 gets alpha 0x44 for start, 0x14 for mid
        // and 0x00 for end, and the fill paint uses the start colour.
        painter.setShadowColor(0xFF336699);
        assertEquals(0x44336699, painter.startShadowColor);
        assertEquals(0x14336699, painter.midShadowColor);
        assertEquals(0x00336699, painter.endShadowColor);
        assertEquals(0x44336699, painter.fillPaint.getColor());
    }

    @Test
    public void dynamiteClientSendsCodesAndArgumentsInOrder() throws Exception {
        i2.ObjectWrapper module = new i2.ObjectWrapper("module");
        i2.ObjectWrapper context = new i2.ObjectWrapper("context");
        i2.ObjectWrapper extra = new i2.ObjectWrapper("extra");
        List<Object> seen = new ArrayList<>();
        // Fake loader: checks the interface token, records the code and the four arguments in the
        // order read, then replies with no exception and the module binder.
        IBinder loader = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoaderV2");
                seen.add(code);
                seen.add(data.readStrongBinder());
                seen.add(data.readString());
                seen.add(data.readInt());
                seen.add(data.readStrongBinder());
                reply.writeNoException();
                reply.writeStrongBinder(module);
                return true;
            }
        };
        DynamiteLoaderClient client = new DynamiteLoaderClient(loader);
        assertSame(module, client.createModule(context, "ads", 7, extra));
        assertSame(module, client.createModuleWithVersion(context, "ads", 8, extra));
        // createModule is sent as code 2 and createModuleWithVersion as code 3, each with context,
        // name, version and extra in that order.
        assertEquals(List.of(2, context, "ads", 7, extra, 3, context, "ads", 8, extra), seen);
    }
}
