/*
 * Hosts the main screen: a navigation drawer, a four-tab ViewPager, and a fragment container that
 * takes the tabs' place for detail and about pages. When online, onCreate starts LoadJioDataPlans,
 * which fetches one JSON document in the background and parses it with Gson into the lists and map
 * held as fields. Only in onPostExecute is the pager built, and its fragments receive those
 * collections as Bundle arguments. Page swipes and drawer selections stay in step through
 * highlightMenu and the static previousPosition. A floating button opens a dialog that places a
 * call once CALL_PHONE is granted.
 */
package com.evvalia.jiodataplans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidsx.rateme.RateMeDialogTimer;
import com.evvalia.jiodataplans.fragments.CustomerCareFragment;
import com.evvalia.jiodataplans.fragments.FragmentAbout;
import com.evvalia.jiodataplans.fragments.JioDataPlansFragment;
import com.evvalia.jiodataplans.fragments.JioPlanDetailsFragment;
import com.evvalia.jiodataplans.fragments.JioRechargePlansFragment;
import com.evvalia.jiodataplans.fragments.OfferDetailsFragment;
import com.evvalia.jiodataplans.fragments.OffersFragment;
import com.evvalia.jiodataplans.fragments.RechargeFragment;
import com.evvalia.jiodataplans.model.JioData;
import com.evvalia.jiodataplans.model.JioPlanDetails;
import com.evvalia.jiodataplans.model.JioPlanTypes;
import com.evvalia.jiodataplans.model.JioPlans;
import com.evvalia.jiodataplans.model.MoreAppInfo;
import com.evvalia.jiodataplans.model.Offer;
import com.evvalia.jiodataplans.utility.AdUtils;
import com.evvalia.jiodataplans.utility.CellularUtils;
import com.evvalia.jiodataplans.utility.CommonUtils;
import com.evvalia.jiodataplans.utility.DrawerUtils;
import com.evvalia.jiodataplans.utility.FontUtils;
import com.evvalia.jiodataplans.utility.HttpHandler;
import com.evvalia.jiodataplans.utility.NetworkUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
                    implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Request code given to requestPermissions and matched again in onRequestPermissionsResult, so
     * both uses must keep this same value.
     */
    public static final int CALLRequestPermissionCode = 2;

    private ViewPagerAdapter viewPagerAdapter;
    private Typeface defaultFont;
    /**
     * Same object as this, set in onCreate before init runs. Lambdas and the inner classes use it
     * to reach the activity.
     */
    private MainActivity mContext;

    /**
     * Static, so the last selected page index outlives this instance. onBackPressed uses it to
     * re-check the matching drawer item after a detail fragment is removed.
     */
    private static int previousPosition;
    /**
     * Cleared and refilled by LoadJioDataPlans before the pager is built. The fields are final, so
     * each reload reuses the same collection objects.
     */
    private final List<JioData> jioDataList = new ArrayList<>();
    /**
     * Keyed by each JioPlanTypes constant name. Each value holds one JioPlans per inner key of
     * that plan-type object.
     */
    private final HashMap<String, List<JioPlans>> jioRechargePlansMap = new HashMap<>();
    private final List<Offer> offerList = new ArrayList<>();
    private final List<MoreAppInfo> moreAppsList = new ArrayList<>();
    /**
     * Icons for the four tabs, in the order the fragments are added in setupViewPager. addTabIcons
     * reads indices 0 to 3.
     */
    private final int[] tabIcons = {
            R.drawable.ic_plan_white,
            R.drawable.ic_recharge_white,
            R.drawable.ic_offer_white,
            R.drawable.ic_cccare_white
    };
    private NavigationView navigationView;
    private ViewPager mViewPager;
    private FrameLayout mFragmentContainer;
    private TabLayout mTabLayout;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Loaded before init because the drawer and toolbar styling in init both use defaultFont.
        defaultFont = FontUtils.getDefaultFont(this);
        mContext = this;
        init();
    }

    /**
     * Order matters here. addNavDrawer assigns navigationView and sets the support action bar, and
     * changeNavigationDrawerFont and updateToolBar both need that. getSwipeLayoutAttributes must
     * run before loadAppData so the pager views exist when the background load finishes. The
     * progress bar stays visible until onPostExecute hides it.
     */
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        addNavDrawer(toolbar);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        AdUtils.loadBannerAd(findViewById(R.id.adView), this);
        getSwipeLayoutAttributes();
        loadAppData();
        balanceCheckDialog();
        AdUtils.loadInterstitialAds(mContext);
        changeNavigationDrawerFont();
        CommonUtils.updateToolBar(toolbar, defaultFont, Objects.requireNonNull(getSupportActionBar()), R.string.app_name);
    }

    /**
     * When offline, this opens NoInternetActivity and finishes, so the pager is never built in
     * this instance. The offline screen starts a new MainActivity on retry.
     */
    private void loadAppData() {
        if(NetworkUtils.isOnline(this))
            new LoadJioDataPlans().execute();
        else
            loadNoInternetActivity();
    }

    /**
     * Only attaches the click handler; balanceCheck builds a new dialog on each tap.
     */
    private void balanceCheckDialog() {
        FloatingActionButton fab = findViewById(R.id.fab_balance_check);
        fab.setOnClickListener(view -> balanceCheck(mContext));
    }

    /**
     * finish removes this activity, so pressing back on the offline screen does not return to this
     * unloaded screen.
     */
    private void loadNoInternetActivity() {
        Intent intent = new Intent(this, NoInternetActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Makes the toolbar the support action bar and links the drawer toggle to it. syncState sets
     * the toggle icon to match the drawer's current state. It registers mContext as the item
     * listener, so mContext must already be set.
     */
    public void addNavDrawer(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(mContext);
    }

    /**
     * Checks the first menu item to match tab 0, which is shown at start. It also relabels the
     * drawer_more item with an HTML-styled suffix.
     */
    private void changeNavigationDrawerFont() {
        DrawerUtils.changeNavigationDrawerFont(navigationView, defaultFont);
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.getMenu().findItem(R.id.drawer_more).setTitle(Html.fromHtml("More <span style=\"color: #ffffff; background-color:#FFCC66\">Ad</span>"));
    }

    /**
     * Removes an about or plan-details fragment from the container, then shows the tabs again and
     * scrolls to tabIndex. Any other container fragment stays attached and is only hidden by
     * showTabs.
     */
    private void onHomeClick(int tabIndex) {
        Fragment fragmentInContainer = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentInContainer instanceof FragmentAbout || fragmentInContainer instanceof JioPlanDetailsFragment)
            getSupportFragmentManager().beginTransaction().remove(fragmentInContainer).commit();
        showTabs();
        mViewPager.setCurrentItem(tabIndex, true);
    }

    /**
     * Only looks up views. It must run before loadSwipeLayout, hideTabs or showTabs, which all use
     * these fields.
     */
    private void getSwipeLayoutAttributes() {
        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tabs);
        mFragmentContainer = findViewById(R.id.fragment_container);
    }

    /**
     * Works like onHomeClick, except that it removes only an about fragment from the container.
     */
    private void onCategoryClick(final int tabIndex) {
        Fragment fragmentInContainer = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentInContainer instanceof FragmentAbout)
            getSupportFragmentManager().beginTransaction().remove(fragmentInContainer).commit();
        showTabs();
        mViewPager.setCurrentItem(tabIndex, true);
    }

    /**
     * Called from onPostExecute once the data is in place. setupWithViewPager creates the tabs
     * from the adapter's page titles, so addTabIcons must come after it. Each page selection shows
     * an interstitial and updates the drawer's checked item.
     */
    private void loadSwipeLayout() {
        setupViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
        addTabIcons();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                AdUtils.showInterstitialAds(mContext);
                highlightMenu(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * Needs the four tabs that setupViewPager adds. getTabAt returns null for an index with no
     * tab, and this line would then throw.
     */
    private void addTabIcons() {
        mTabLayout.getTabAt(0).setIcon(tabIcons[0]);
        mTabLayout.getTabAt(1).setIcon(tabIcons[1]);
        mTabLayout.getTabAt(2).setIcon(tabIcons[2]);
        mTabLayout.getTabAt(3).setIcon(tabIcons[3]);
    }

    /**
     * The page position is also used as the drawer menu index, so menu items 0 to 3 must stay in
     * tab order.
     */
    private void highlightMenu(int position) {
        previousPosition = position;
        navigationView.getMenu().getItem(position).setChecked(true);
    }

    /**
     * The page order set here fixes the tab indices used by onNavigationItemSelected (1 recharge,
     * 2 offers, 3 customer care) and the order of tabIcons.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(getJioPlansFragment(), "Jio Data Plans");
        viewPagerAdapter.addFragment(getRechargeFragment(), "Recharge");
        viewPagerAdapter.addFragment(getOffersFragment(), "Offers");
        viewPagerAdapter.addFragment(new CustomerCareFragment(), "Customer Care");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Works together with getItemPosition returning POSITION_NONE. Throws if called before
     * setupViewPager has set an adapter.
     */
    public void refreshViewPager() {
        Objects.requireNonNull(mViewPager.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Passes jioDataList under the "jioplans" key. The cast to Serializable succeeds because the
     * field holds an ArrayList.
     */
    private JioDataPlansFragment getJioPlansFragment() {
        JioDataPlansFragment jioDataPlansFragment = new JioDataPlansFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("jioplans", (Serializable) jioDataList);
        jioDataPlansFragment.setArguments(bundle);
        return jioDataPlansFragment;
    }

    /**
     * Passes the recharge map under the "rechargeplans" key. HashMap is Serializable, so no cast
     * is needed.
     */
    private RechargeFragment getRechargeFragment() {
        RechargeFragment rechargeFragment = new RechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("rechargeplans", jioRechargePlansMap);
        rechargeFragment.setArguments(bundle);
        return rechargeFragment;
    }

    /**
     * Offers and the more-apps list go under the keys "offers" and "moreapps". Both casts hold
     * because the fields are ArrayList instances.
     */
    private OffersFragment getOffersFragment() {
        OffersFragment offersFragment = new OffersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("offers", (ArrayList<Offer>) offerList);
        bundle.putSerializable("moreapps", (ArrayList<MoreAppInfo>) moreAppsList);
        offersFragment.setArguments(bundle);
        return offersFragment;
    }

    /**
     * Exactly one of the tab pair and the fragment container is visible at a time. Call hideTabs
     * before showing a full-screen fragment, and showTabs after removing one.
     */
    public void hideTabs() {
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);
    }

    public void showTabs() {
        mTabLayout.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
        mFragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        switch (item.getItemId()) {
            case R.id.home:
                AdUtils.showInterstitialAds(mContext);
                onHomeClick(0);
                break;
            case R.id.recharge:
                onCategoryClick(1);
                break;
            case R.id.offers:
                onCategoryClick(2);
                break;
            case R.id.customer_care:
                onCategoryClick(3);
                break;
            case R.id.drawer_rate:
                CommonUtils.showCustomRateMeDialog(this, getFragmentManager());
                break;
            case R.id.drawer_share:
                DrawerUtils.shareApp(this);
                break;
            case R.id.drawer_more:
                DrawerUtils.showMoreApps(this);
                break;
            case R.id.drawer_about:
                // Tabs are hidden before showAbout so the container that holds its fragment is
                // visible.
                hideTabs();
                AdUtils.showInterstitialAds(mContext);
                DrawerUtils.showAbout(this, getSupportFragmentManager());
                break;
            default:
                drawer.closeDrawer(GravityCompat.START);
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (f instanceof FragmentAbout || f instanceof JioPlanDetailsFragment
                    || f instanceof JioRechargePlansFragment || f instanceof OfferDetailsFragment) {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
                showTabs();
                highlightMenu(previousPosition);
            }
            else
                AdUtils.exitApp(this, MainActivity.this, moreAppsList);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(MainActivity.this, 2, 2)) {
            CommonUtils.showCustomRateMeDialog(this, getFragmentManager());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return switch (id) {
            case R.id.settings -> {
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                yield true;
            }
            case R.id.like -> {
                CommonUtils.showCustomRateMeDialog(this, getFragmentManager());
                yield true;
            }
            case R.id.share -> {
                DrawerUtils.shareApp(this);
                yield true;
            }
            case R.id.check_update -> {
                DrawerUtils.rateApp(this);
                yield true;
            }
            default -> super.onOptionsItemSelected(item);
        };
    }

    /**
     * Nested as static, so it holds no reference to the activity. It keeps fragments and titles in
     * two parallel lists indexed by page position. addFragment appends to both, which keeps them
     * the same length.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged
         * runs, so it removes and re-instantiates each one.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Does the network fetch and parsing in doInBackground on a worker thread, then builds the UI
     * in onPostExecute on the main thread.
     */
    private class LoadJioDataPlans extends AsyncTask<Void, Void, Void> {
        private final Gson gson = new Gson();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            String jioPlans = sh.makeServiceCall("https://plans.example/recharge/jio_plans.json");
            jioRechargePlansMap.clear();
            if (jioPlans != null) {
                try {
                    JSONObject obj = new JSONObject(jioPlans);
                    jioDataList.clear();
                    offerList.clear();
                    moreAppsList.clear();

                    // Adds one map entry per JioPlanTypes constant. Each constant name must be a
                    // top-level key, or getJSONObject throws.
                    for(JioPlanTypes planName : JioPlanTypes.values())
                        createJioPlansList(obj, planName.name());

                    loadJioDataPlans(obj);
                    loadOffers(obj);
                    loadMoreApps(obj);
                }
                catch (JSONException e) {
                    showToast();
                    loadNoInternetActivity();
                }
            }
            else {
                showToast();
            }
            return null;
        }

        /**
         * Given a plan-type object such as {"A":[...],"B":[...]}, this builds two JioPlans: key A
         * with its decoded details and the flag true, then key B with false. Only the first key,
         * in the order names() returns, gets true.
         */
        private void createJioPlansList(JSONObject obj, String planName) throws JSONException {
            List<JioPlans> jioPlansList = new ArrayList<>();

            JSONObject jioObj = obj.getJSONObject(planName);
            JSONArray jsonArray = jioObj.names();
            int kCount = jsonArray.length();
            for(int k = 0;  k < kCount; k++) {
                String nextInnerKey = jsonArray.getString(k);
                List<JioPlanDetails> data = new ArrayList<>();
                String jioPlan = jioObj.getString(nextInnerKey);
                // getString turns each inner array back into JSON text, and Gson then decodes that
                // text as an array of JioPlanDetails.
                JioPlanDetails[] jp = gson.fromJson(jioPlan, JioPlanDetails[].class);
                data.addAll(Arrays.asList(jp));
                jioPlansList.add(new JioPlans(nextInnerKey, data, k == 0));
            }
            jioRechargePlansMap.put(planName, jioPlansList);
        }

        /**
         * PLANS must hold a JSON array. Gson decodes it into JioData items, which are appended to
         * the list cleared earlier.
         */
        private void loadJioDataPlans(JSONObject obj) throws JSONException {
            String jioPlans = obj.getString("PLANS");
            JioData[] jd = gson.fromJson(jioPlans, JioData[].class);
            jioDataList.addAll(Arrays.asList(jd));
        }

        /**
         * moreapps is decoded the same way into MoreAppInfo items. onBackPressed later passes that
         * list to AdUtils.exitApp.
         */
        private void loadMoreApps(JSONObject obj) throws JSONException {
            String moreApps = obj.getString("moreapps");
            MoreAppInfo[] jd = gson.fromJson(moreApps, MoreAppInfo[].class);
            moreAppsList.addAll(Arrays.asList(jd));
        }

        /**
         * OFFERS must also hold a JSON array; it becomes the list passed to OffersFragment.
         */
        private void loadOffers(JSONObject obj) throws JSONException {
            String offers = obj.getString("OFFERS");
            Offer[] offersList = gson.fromJson(offers, Offer[].class);
            offerList.addAll(Arrays.asList(offersList));
        }

        /**
         * Runs on the main thread after doInBackground, even after a failed fetch, so the pager is
         * built from whatever the collections hold at that point.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            loadSwipeLayout();
            progressBar.setVisibility(View.GONE);
        }

        /**
         * doInBackground runs off the main thread, so the toast is posted through runOnUiThread.
         */
        private void showToast() {
            runOnUiThread(() ->
                Toast.makeText(getApplicationContext(), "Connect to internet for details", Toast.LENGTH_LONG).show()
            );
        }
    }

    /**
     * Builds a new untitled dialog with a transparent window background on each call. Yes dials
     * the fixed number through CellularUtils if CALL_PHONE is granted. If it is not,
     * getCallPermission has started a request, and the dialog stays open so the user can tap
     * again. Back cancels the dialog; outside touches do not.
     */
    public void balanceCheck(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.balance_check_dialog);
        dialog.setCancelable(true);
        Button btnYes = dialog.findViewById(R.id.btn_yes);

        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(v -> {
            if (getCallPermission()) {
                new CellularUtils(mContext).callPhone("1299");
                dialog.dismiss();
            } else {
                if (getCallPermission()) {
                    new CellularUtils(mContext).callPhone("1299");
                    dialog.dismiss();
                }
            }
        });

        btnNo.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Handles only CALLRequestPermissionCode. An empty grantResults array, which Android sends
     * when the request is interrupted, is ignored. Otherwise a denial shows a toast and a grant
     * calls onCallPermissionGranted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALLRequestPermissionCode) {

            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCallPermissionGranted();
                } else {
                    Toast.makeText(this, "Call permission needed", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    public void onCallPermissionGranted () {

    }

    /**
     * When CALL_PHONE is missing, this returns false and starts an asynchronous request. The
     * user's answer arrives later in onRequestPermissionsResult, not in this return value.
     */
    public boolean checkCallPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, CALLRequestPermissionCode);
            return false;
        }
        return true;
    }

    /**
     * Requests the permission if it is missing, then reads the permission state again. Because the
     * request is asynchronous, this second read still sees the state from before the user answers.
     */
    public boolean getCallPermission() {
        checkCallPermission();
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
