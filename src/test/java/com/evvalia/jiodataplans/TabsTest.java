/*
 * Exercises MainActivity's tabs with the plan and offer data in the PLANS file, following each
 * flow from a list row to its detail page, dialogs and outgoing intents. A typical path is
 * startMain, then page to find a fragment's view, a click, page again for the next fragment, press
 * on the dialog's positive button, and nextStarted to read the intent that was fired. The helpers
 * only read views: text reads a TextView, row fetches a bound item of jio_recyclerView, tab
 * selects a pager page before the lookup, and sharedText unwraps a share chooser. One test skips
 * the activity's lists and renders both adapters directly to pin where the ad row goes.
 */
package com.evvalia.jiodataplans;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvalia.jiodataplans.adapters.DataPlanAdapter;
import com.evvalia.jiodataplans.adapters.NativeAdViewHolder;
import com.evvalia.jiodataplans.adapters.OffersAdapter;
import com.evvalia.jiodataplans.fragments.CustomerCareFragment;
import com.evvalia.jiodataplans.fragments.JioDataPlansFragment;
import com.evvalia.jiodataplans.fragments.JioPlanDetailsFragment;
import com.evvalia.jiodataplans.fragments.JioRechargePlansFragment;
import com.evvalia.jiodataplans.fragments.OfferDetailsFragment;
import com.evvalia.jiodataplans.fragments.OffersFragment;
import com.evvalia.jiodataplans.fragments.RechargeFragment;
import com.evvalia.jiodataplans.model.JioData;
import com.evvalia.jiodataplans.model.Offer;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TabsTest extends AppTest {

    /**
     * The view is cast to TextView, so the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
     * rows on screen can be fetched this way.
     */
    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.jio_recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The pager item is selected first so that the fragment for that tab exists before page looks
     * it up by type.
     */
    private static View tab(MainActivity main, int index, Class<? extends androidx.fragment.app.Fragment> type) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index);
        return page(main, type);
    }

    /**
     * Share buttons start a chooser; the actual ACTION_SEND intent is carried in its EXTRA_INTENT,
     * and the shared text is read from that inner intent.
     */
    private String sharedText() {
        Intent chooser = nextStarted();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void dataPlanOpensItsDetailsAndRechargeAsksFirst() throws Exception {
        MainActivity main = startMain(PLANS);
        View plans = page(main, JioDataPlansFragment.class);
        // Row 0 is the first plan; clicking its layout opens the details page, whose fields are
        // checked one by one.
        assertEquals("1.5 GB/day - 28 days", text(row(plans, 0), R.id.plan_text));
        click(row(plans, 0).findViewById(R.id.plan_layout));
        View details = page(main, JioPlanDetailsFragment.class);
        assertEquals("1.5 GB/day", text(details, R.id.data));
        assertEquals("1.5 GB per day", text(details, R.id.perday));
        assertEquals("SMS : 100/day", text(details, R.id.sms));
        assertEquals("Validity : 28 days", text(details, R.id.validity));
        assertEquals("Voice : Unlimited", text(details, R.id.voice));
        assertEquals("₹239", text(details, R.id.mrp));
        // Recharge asks first: nothing is started until the dialog's positive button is pressed,
        // and then the web recharge screen opens.
        click(details.findViewById(R.id.btn_recharge));
        assertNull(nextStarted());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(JIORechargeWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Offline, confirming the same dialog starts nothing and only toasts.
        setOnline(false);
        click(details.findViewById(R.id.btn_recharge));
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(nextStarted());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        // The ad row sits at position 2, so position 3 is the third plan, "6 GB - Base plan"; its
        // name carries no per-day figure, and its details hide the perday line.
        click(row(page(main, JioDataPlansFragment.class), 3).findViewById(R.id.plan_layout));
        assertEquals(View.GONE, page(main, JioPlanDetailsFragment.class).findViewById(R.id.perday).getVisibility());
    }

    @Test
    public void adRowComesAtPositionTwoOnlyOnceThereAreTwoItems() throws Exception {
        MainActivity main = startMain(PLANS);
        JSONObject json = new JSONObject(Files.readString(Paths.get(PLANS)));
        List<JioData> plans = Arrays.asList(new Gson().fromJson(json.getString("PLANS"), JioData[].class));
        List<Offer> offers = Arrays.asList(new Gson().fromJson(json.getString("OFFERS"), Offer[].class));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        for (int size = 0; size <= 3; size++) {
            List<String> rows = new ArrayList<>();
            for (RecyclerView.Adapter<RecyclerView.ViewHolder> adapter : List.of(
                    new DataPlanAdapter(list, main, plans.subList(0, size)),
                    new OffersAdapter(list, main, new ArrayList<>(offers.subList(0, size)), new ArrayList<>()))) {
                for (int position = 0; position < adapter.getItemCount(); position++) {
                    // createViewHolder and bindViewHolder are called directly with each position's
                    // view type, so no layout pass is needed; ad positions yield a
                    // NativeAdViewHolder.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                    adapter.bindViewHolder(holder, position);
                    View title = holder.itemView.findViewById(adapter instanceof DataPlanAdapter ? R.id.plan_text : R.id.offer_title);
                    rows.add(holder instanceof NativeAdViewHolder ? "ad" : ((TextView) title).getText().toString());
                }
            }
            List<String> expected = new ArrayList<>();
            for (List<String> names : List.of(
                    List.of("1.5 GB/day - 28 days", "2 GB/day - 56 days", "6 GB - Base plan"),
                    List.of("Pay App", "Wallet App", "Bank App"))) {
                // The expected list is the first min(size, 2) names, then "ad" once size is at
                // least 2, then the rest. With 3 items that gives name0, name1, ad, name2; with 1
                // item it gives just name0 and no ad.
                expected.addAll(names.subList(0, Math.min(size, 2)));
                if (size >= 2) expected.add("ad");
                expected.addAll(names.subList(Math.min(size, 2), size));
            }
            // The message names the size, so a failure shows which item count broke the layout.
            assertEquals("with " + size + " items", expected, rows);
        }
    }

    @Test
    public void rechargeCategoryListsItsGroupsFirstExpanded() throws Exception {
        MainActivity main = startMain(PLANS);
        // The all-plans tile opens the category list: four rows, with the "Popular" group header
        // at 0, its plan expanded at 1, and the "Annual" header at 3.
        click(page(main, RechargeFragment.class).findViewById(R.id.all_plans_grid));
        View groups = page(main, JioRechargePlansFragment.class);
        RecyclerView list = groups.findViewById(R.id.jio_recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Popular", text(row(groups, 0), R.id.plan_text));
        View plan = row(groups, 1);
        assertEquals("₹239", text(plan, R.id.plan_rate));
        assertEquals("28 days", text(plan, R.id.validity));
        assertEquals("1.5 GB/day, unlimited calls, 100 SMS/day", text(plan, R.id.data));
        assertEquals("Annual", text(row(groups, 3), R.id.plan_text));

        // Tapping the description shows an alert titled with the price. The title view has no
        // public R constant, so it is found through getIdentifier("alertTitle", "id", "android").
        click(plan.findViewById(R.id.plan_desc));
        assertEquals("Plan ₹239", ((TextView) alert().findViewById(main.getResources()
                .getIdentifier("alertTitle", "id", "android"))).getText().toString());
        // Tapping the price asks to recharge; confirming opens the web recharge screen.
        click(plan.findViewById(R.id.plan_rate));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(JIORechargeWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.onBackPressed();
        // Back on the categories, the isd tile lists the "International" group first.
        click(page(main, RechargeFragment.class).findViewById(R.id.isd));
        assertEquals("International", text(row(page(main, JioRechargePlansFragment.class), 0), R.id.plan_text));
    }

    @Test
    public void couponOfferShowsCodeCopiesSharesAndProceeds() throws Exception {
        MainActivity main = startMain(PLANS);
        // Tab 2 is the offers list. Row 0 is a coupon offer, and tapping anywhere on the row opens
        // its details with the coupon block visible.
        View offers = tab(main, 2, OffersFragment.class);
        assertEquals("GET COUPON CODE", text(row(offers, 0), R.id.btn_coupon));
        click(row(offers, 0));
        View details = page(main, OfferDetailsFragment.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.coupon_code_view).getVisibility());
        assertEquals("RECHARGE50", text(details, R.id.coupon_code));
        // Copy puts the code on the clipboard as its first item and confirms with a toast.
        click(details.findViewById(R.id.copy_btn));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RECHARGE50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.share_btn));
        // A coupon offer is shared as "<app> - <title>", a newline, then " Coupon Code: <code>";
        // an offer without a coupon drops that second part.
        assertEquals("Pay App - Flat ₹50 cashback on your first recharge\n Coupon Code: RECHARGE50", sharedText());

        click(details.findViewById(R.id.offer_info));
        assertEquals("Valid once per user on recharges of ₹199 or more.",
                ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        click(details.findViewById(R.id.get_offer_btn));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.example.payapp", nextStarted().getDataString());

        // The more-apps strip holds two entries, and tapping one opens its store page.
        ViewGroup moreApps = details.findViewById(R.id.offer_more_ads);
        assertEquals(2, moreApps.getChildCount());
        assertEquals("Bill Reminder", text(moreApps.getChildAt(0), R.id.more_app_name));
        click(moreApps.getChildAt(0));
        assertEquals("market://details?id=com.example.billreminder", nextStarted().getDataString());
        click(details.findViewById(R.id.openGamezopButton));
        assertEquals("https://QUIZZOP_PARTNER_ID.play.quizzop.com/", nextStarted().getDataString());
    }

    @Test
    public void otherOfferTypesHaveNoCoupon() throws Exception {
        MainActivity main = startMain(PLANS);
        View offers = tab(main, 2, OffersFragment.class);
        // Row 1 is a non-coupon offer: its button reads "GET OFFER DETAILS", and clicking the
        // button itself also opens the details, where the coupon block and the copy button are
        // hidden.
        assertEquals("GET OFFER DETAILS", text(row(offers, 1), R.id.btn_coupon));
        click(row(offers, 1).findViewById(R.id.btn_coupon));
        View details = page(main, OfferDetailsFragment.class);
        assertEquals(View.GONE, details.findViewById(R.id.coupon_code_view).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.copy_btn).getVisibility());
        click(details.findViewById(R.id.share_btn));
        assertEquals("Wallet App - Up to ₹100 back on bill payments", sharedText());
    }

    @Test
    public void customerCareCallsOnceCallPermissionIsGranted() throws Exception {
        MainActivity main = startMain(PLANS);
        View care = tab(main, 3, CustomerCareFragment.class);
        // Without CALL_PHONE, the tap requests the permission, which Robolectric records as a
        // REQUEST_PERMISSIONS activity start. A denial delivered by hand to
        // onRequestPermissionsResult only toasts.
        click(care.findViewById(R.id.customer_care));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Call permission needed", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the same tap starts ACTION_CALL to the care number
        // straight away.
        shadowOf(app).grantPermissions(CALL_PHONE);
        click(care.findViewById(R.id.customer_care));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18008899999", call.getDataString());
        click(care.findViewById(R.id.openGamezopButton));
        assertEquals("https://GAMEZOP_PARTNER_ID.play.gamezop.com/", nextStarted().getDataString());
    }
}
