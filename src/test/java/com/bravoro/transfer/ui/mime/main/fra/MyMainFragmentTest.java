/*
 * Builds MainActivity with Robolectric and checks the mine tab. The personalised-ads switch must
 * keep its state in a separately built activity. The VIP row must lead through VipActivity's
 * product list to VipPayActivity. Each started intent is read from the application shadow and
 * replayed into a new activity, so the chain runs in the order the screens open.
 */
package com.bravoro.transfer.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.R;
import com.bravoro.transfer.ui.mime.main.MainActivity;
import com.bravoro.transfer.ui.mime.vip.VipActivity;
import com.bravoro.transfer.ui.mime.vip.VipPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab as MainActivity shows it, and the VIP screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() alone leaves posted work pending; idling the main looper lets the fragments and
     * lists finish before views are looked up.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void personalisedAdsSwitchKeepsItsStateOnRebuild() {
        // The switch starts unchecked; after the tap, a second activity built on its own must show
        // it checked, so the state has to be kept outside the activity instance.
        Switch ads = start().findViewById(R.id.st_gxh);
        assertFalse(ads.isChecked());
        ads.performClick();
        assertTrue(((Switch) start().findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void vipRowLeadsToPayScreenWithProductPrice() {
        start().findViewById(R.id.ll_vip).performClick();
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        RecyclerView products = Robolectric.buildActivity(VipActivity.class, vip).setup().get().findViewById(R.id.rv_content);
        // RecyclerView children exist only after a layout pass, which this idle runs; child 0 is
        // the first product.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("月会员", ((TextView) products.getChildAt(0).findViewById(R.id.TvNameValue)).getText().toString());

        products.getChildAt(0).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), pay.getComponent().getClassName());
        VipPayActivity payScreen = Robolectric.buildActivity(VipPayActivity.class, pay).setup().get();
        // The pay screen must show the first product's price as the exact text 18.0, so any change
        // to the price format breaks this check.
        assertEquals("18.0", ((TextView) payScreen.findViewById(R.id.tvPrice)).getText().toString());
    }
}
