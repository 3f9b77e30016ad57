/*
 * Starts the app under Robolectric against a local score server and checks its wiring. The checks
 * cover the visible main fragment, the push setup, log filtering, tab switching across recreation,
 * event bus registration and view binding. launch, mainFragment and idleUntil are shared with
 * HomeFragmentTest.
 */
package com.bravero.tracuu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import com.bravero.tracuu.adapter.holder.CumThiHolder;
import com.bravero.tracuu.fragments.MainFragment;
import com.bravero.tracuu.fragments.home.HomeFragment;

import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBusException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppData;
import unnamed.BusProvider;
import unnamed.EventBus;
import unnamed.LogUtil;
import unnamed.PushService;
import unnamed.ScoreServer;
import unnamed.Subscription;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Static, so the server started by the first launch call is reused by later ones in this
     * class.
     */
    private static String server;

    /** Starts the score server stand-in here once, points the app at it and launches the app. */
    public static ActivityController<MainActivity> launch() throws Exception {
        if (server == null) {
            // The address is built from the port the server reports after it starts.
            server = "http://127.0.0.1:" + ScoreServer.start(0).getAddress().getPort();
        }
        // AppApi reads this property on each request, so requests from this launch go to the local
        // server.
        System.setProperty("tracuu.server", server);
        // Clears the cluster cache, so callers can wait for this launch's own load to fill it
        // again.
        AppData.JSON_CUM_THI = null;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static MainFragment mainFragment(MainActivity activity) {
        return (MainFragment) activity.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * The background request thread posts its result to the paused main looper, so this loop
     * sleeps and then runs queued main-thread work. It stops when done holds or after 500 rounds
     * of 10 ms, about 5 seconds. It does not fail on timeout, so the assertions that follow report
     * it.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsMainFragmentAndSetsUpPush() throws Exception {
        MainFragment main = mainFragment(launch().get());
        assertTrue(main.isVisible());
        assertEquals("00000000-1111-2222-3333-444444444444", PushService.appId);
        assertEquals("123456789012", PushService.projectNumber);
        // The empty log shows the app installed a filter that rejects ERROR messages for the
        // LogUtil tag.
        LogUtil.error("hidden");
        assertTrue(ShadowLog.getLogsForTag("LogUtil").isEmpty());
    }

    @Test
    public void tabsShowTheirFragment() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainFragment main = mainFragment(controller.get());
        assertTrue(main.mFragments[0] instanceof HomeFragment);
        assertFalse(main.mFragments[0].isHidden());
        assertTrue(main.mFragments[1].isHidden() && main.mFragments[2].isHidden());
        main.mBottomBar.getItem(2).performClick();
        // A second tap on the selected tab is a reselect and must leave the shown fragment
        // unchanged.
        main.mBottomBar.getItem(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(main.mFragments[2].isHidden());
        assertTrue(main.mFragments[0].isHidden() && main.mFragments[1].isHidden());
        assertTrue(main.mBottomBar.getItem(2).isSelected() && !main.mBottomBar.getItem(0).isSelected());
        // Recreation goes through BottomBar's saved state, so tab 2 must come back selected.
        main = mainFragment(controller.recreate().get());
        assertTrue(main.mBottomBar.getItem(2).isSelected());
        // Switching after recreation shows that the restored fragments are still hidden and shown
        // by tab.
        main.mBottomBar.getItem(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(main.mFragments[1].isHidden());
        assertTrue(main.mFragments[0].isHidden() && main.mFragments[2].isHidden());
    }

    @Test
    public void mainFragmentJoinsAndLeavesTheActivityBus() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainFragment main = mainFragment(controller.get());
        EventBus bus = BusProvider.get(controller.get());
        // Exactly one String subscription, held by the main fragment, shows it registered once on
        // its activity's bus.
        List<Subscription> subscriptions = bus.subscriptionsByType.get(String.class);
        assertEquals(1, subscriptions.size());
        assertSame(main, subscriptions.get(0).subscriber);
        // Running onCreate again registers a second time, which the bus rejects.
        assertThrows(EventBusException.class, () -> main.onCreate(null));
        controller.destroy();
        // The same list object is checked, so unregistering must remove from it, not replace it.
        assertTrue(subscriptions.isEmpty());
        assertNull(bus.typesBySubscriber.get(main));
    }

    @Test
    public void viewBindingFillsViewsAndUnbindsOnce() {
        // buildActivity without setup is enough here, because it is used only for its context.
        View row = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).get()).inflate(R.layout.item_cumthi, null);
        CumThiHolder holder = new CumThiHolder(row);
        assertSame(row.findViewById(R.id.tvName), holder.tvName);
        // Binding again returns an unbinder. Unbinding clears the bound fields, and a second
        // unbind throws.
        Unbinder unbinder = ButterKnife.bind(holder, row);
        unbinder.unbind();
        assertNull(holder.tvId);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
