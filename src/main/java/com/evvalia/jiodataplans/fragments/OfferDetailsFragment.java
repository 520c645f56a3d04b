/*
 * Shows one offer from the 'details' argument: icon, app name, description, coupon code, an info
 * dialog, a get-offer button, copy and share actions, promoted apps from 'moreapps', an
 * interstitial ad and a button that opens a quiz site. Offer type 1 is the coupon case: the coupon
 * card and copy button appear and the code is added to the shared text, while any other type hides
 * both and shares only name and description. The get-offer button asks for confirmation and on
 * Proceed passes the offer's package to CommonUtils.openApp.
 */
package com.evvalia.jiodataplans.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.model.MoreAppInfo;
import com.evvalia.jiodataplans.model.Offer;
import com.evvalia.jiodataplans.utility.AdUtils;
import com.evvalia.jiodataplans.utility.CommonUtils;
import com.evvalia.jiodataplans.utility.DrawerUtils;
import com.evvalia.jiodataplans.utility.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OfferDetailsFragment extends Fragment {

    private Typeface defaultFont;
    View root_view;
    private Offer offer;
    private ImageView appIcon,copyBtn, shareBtn;
    private TextView appName, offer_desc,coupon_code;
    private List<MoreAppInfo> moreAppInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.offer_details, container, false);
        defaultFont = FontUtils.getDefaultFont(getActivity());
        offer = (Offer) getArguments().getSerializable("details");
        // Both arguments come from the caller's Bundle; the List cast is unchecked, so a wrong
        // element type fails only when an item is read.
        moreAppInfoList = (List<MoreAppInfo>) getArguments().getSerializable("moreapps");
        appIcon = root_view.findViewById(R.id.app_icon);
        appName = root_view.findViewById(R.id.offer_title);
        offer_desc = root_view.findViewById(R.id.offer_desc);
        coupon_code = root_view.findViewById(R.id.coupon_code);
        copyBtn = root_view.findViewById(R.id.copy_btn);
        shareBtn = root_view.findViewById(R.id.share_btn);
        // Picasso loads the icon asynchronously and shows the bundled fallback drawable if loading
        // fails.
        Picasso.with(getActivity()).load(offer.getIcon()).error(R.drawable.eminentappz_min_icon).into(appIcon);
        appName.setText(offer.getAppName());
        appName.setTypeface(defaultFont);
        offer_desc.setText(offer.getDesc());
        offer_desc.setTypeface(defaultFont);
        coupon_code.setText(offer.getCode());

        TextView coupon_title = root_view.findViewById(R.id.coupon_title);
        coupon_title.setTypeface(defaultFont);
        CardView couponCode = root_view.findViewById(R.id.coupon_code_view);
        // Only type 1 shows the coupon card; any other value hides it even when a code is set.
        couponCode.setVisibility(offer.getType() == 1 ? View.VISIBLE : View.GONE);
        ImageView offerInfo = root_view.findViewById(R.id.offer_info);
        // The title is built at tap time, e.g. an app name of X gives 'X offer details'.
        offerInfo.setOnClickListener(view -> CommonUtils.alertDesc(offer.getAppName() + " offer details", offer.getDetails(), getActivity()));

        TextView getOffer = root_view.findViewById(R.id.get_offer_btn);
        getOffer.setOnClickListener(view -> alert("Mobile Recharge & Bill",  "Payment & Recharge will be processed by " + offer.getAppName() + " App"));

        if (offer.getType() == 1) {
            copyBtn.setVisibility(View.VISIBLE);
            copyBtn.setOnClickListener(view -> {
                // The toast appears right after the clip is set.
                copyToClipBoard(offer.getCode());
                CommonUtils.showToast(getActivity(), "Code Copied");
            });
            // For name A, description B and code C this gives 'A - B', a newline, then ' Coupon
            // Code: C'.
            String shareText = offer.getAppName() + " - " + offer.getDesc() + "\n Coupon Code: " + offer.getCode();
            shareBtn.setOnClickListener(view -> DrawerUtils.shareMenu(getActivity(), shareText));
        } else {
            copyBtn.setVisibility(View.GONE);
            // Non-coupon offers share just 'A - B', leaving the code out.
            String shareText = offer.getAppName() + " - " + offer.getDesc();
            shareBtn.setOnClickListener(view -> DrawerUtils.shareMenu(getActivity(), shareText));

        }
        // Promoted apps go into the container with id offer_more_ads inside this view, so this
        // runs after inflation.
        AdUtils.loadMoreAppAds(moreAppInfoList, root_view, getActivity(), R.id.offer_more_ads);
        AdUtils.showInterstitialAds(getActivity());
        runQuizop(root_view);
        return root_view;
    }

    private void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The 'code' label only describes the clip; pasting yields the text.
        ClipData clip = ClipData.newPlainText("code", text);
        clipboard.setPrimaryClip(clip);
    }


    public void alert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        // The package is read when Proceed is tapped, from the offer loaded in onCreateView.
        builder.setPositiveButton("Proceed", (dialog, whichButton) -> CommonUtils.openApp(getActivity(),offer.getPackage()));
        builder.setNegativeButton("Cancel", (dialog, whichButton) -> {
        });
        builder.create().show();
    }


    private void runQuizop(View view) {
        Button button = view.findViewById(R.id.openGamezopButton);
        button.setOnClickListener(v -> {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // requireActivity throws when the fragment is detached, where getContext would return
            // null.
            customTabsIntent.launchUrl(requireActivity(), Uri.parse("https://QUIZZOP_PARTNER_ID.play.quizzop.com/"));
        });
    }

}
