/*
 * Shows an interactive web ad full screen by reusing the web view that InteractiveManager holds
 * for the ad's request id, and offers an exit-ad dialog when the user backs out. The AdContent
 * arrives in the "data" extra; without it, or without a matching web view, the activity finishes
 * at once. One exit ad is preloaded through MoreAppLoader using the website and creative ids seen
 * so far. Choosing an exit ad loads its link into the same web view and adds its ids to those
 * lists. A floating badge counts items from ColorCycleDrawable and refreshes on resume and
 * whenever InteractiveManager notifies its listener.
 */
package com.torrono.sdk.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import manager.ColorCycleDrawable;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.ui.view.InteractiveWebView;
import com.torrono.sdk.ui.view.ManagerFloatLayout;
import com.torrono.sdk.util.AdEventTracker;
import com.tornero.altezo.official.R;

import dialog.ExitDialog;

import entity.BaseAdItem;

import event.DataListener;

import interactive.InteractiveManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.MoreAppLoader;

public class InteractiveWebActivity extends BaseActivity {
    private InteractiveWebView webView;
    private AdContent adContent;
    private FrameLayout container;
    private ImageView closeButton;
    private ManagerFloatLayout floatLayout;
    private boolean isReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // is_report defaults to false, so the start event is tracked only when the launching
        // Intent asks for it.
        if(intent!=null && intent.getExtras()!=null){
            adContent = (AdContent) intent.getExtras().getSerializable("data");
            isReport = intent.getBooleanExtra("is_report",false);
        }

        if(adContent!=null){
            webView = InteractiveManager.getInstance().getWebView(adContent.reqId);
        }
        // Finishing before setContentView skips the rest of onCreate; onDestroy's null checks
        // cover the views left unset.
        if(webView == null){
            finish();
            return;
        }
        // The id lists start with the current ad's ids and must be filled before requestAds, which
        // joins them.
        websiteIds = new ArrayList<>();
        creativeIds = new ArrayList<>();
        websiteIds.add(adContent.websiteId);
        creativeIds.add(adContent.creativeId);
        adContents = new ArrayList<>();

        // The request is only sent here; its result arrives later through onAdsLoaded.
        requestAds();
        setContentView(R.layout.ks);
        closeButton = findViewById(com.torrono.sdk.R.id.py);
        closeButton.setOnClickListener(this::onCloseClick);
        container = findViewById(com.torrono.sdk.R.id.tj);
        InteractiveManager.getInstance().addListener(webUiListener);

        // The web view is added only when it has no parent, since addView rejects a view that is
        // already attached elsewhere.
        if(webView!=null && webView.getParent()==null){
            container.addView(webView);
        }

        if(webView!=null){
            webView.setWebUiListener(new InteractiveWebView.WebUiListener() {

                private void setCloseButtonVisible(boolean visible) {
                    closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageLoaded() {
                    setCloseButtonVisible(true);
                }

                @Override
                public void onLoadResult(boolean result) {
                    // This result is posted to the UI thread before the button is touched, while
                    // onPageLoaded sets visibility directly.
                    runOnUiThread(() -> setCloseButtonVisible(result));
                }
            });
        }
        // After 3000 ms the close button is shown even if no load event has arrived; a later
        // onLoadResult(false) can still hide it.
        closeButton.postDelayed(this::showCloseButton,3000);
        floatLayout = findViewById(com.torrono.sdk.R.id.h);
        floatLayout.setOnClickListener(this::onDownloadClick);

        if(isReport){
            AdEventTracker.trackStart(adContent,this,"interactive");
        }

    }


    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    private void onDownloadClick(View v) {
        startActivity(new Intent(this, DownloadManagerActivity.class));
    }

    private void showExitAd(){
        // If the preload has not returned yet, a new request is sent, but the dialog below opens
        // with whatever list is current at this moment.
        if(adContents.size()==0){
            requestAds();
        }
        ExitDialog dialog = ExitDialog.newInstance((ArrayList<AdContent>) adContents,adContent);
        dialog.setOnAdSelectedListener(this::loadAdContent);
        dialog.show(getSupportFragmentManager(),"intr_exit");
    }

    private List<AdContent> adContents;
    /**
     * Each chosen ad's ids are appended, so every later request carries all ids shown so far in
     * this activity.
     */
    private void loadAdContent(AdContent content){
        websiteIds.add(content.websiteId);
        creativeIds.add(content.creativeId);
        webView.loadUrl(content.link);
    }

    private List<String> websiteIds;
    private List<String> creativeIds;
    private void requestAds(){
        // Example: starting ad "w1" plus a chosen exit ad "w2" gives intr_siteid "w1,w2". The
        // value "1" in count asks for a single ad.
        HashMap<String,String> map = new HashMap<>();
        map.put("intr_scene","intr_exit_mg");
        map.put("intr_from","sdk");
        map.put("wh_ratios","336x116");
        map.put("intr_siteid",joinWebsiteIds());
        map.put("intr_crid",joinCreativeIds());
        map.put("count","1");
        map.put("unitid",adContent.unitid);
        new MoreAppLoader(getApplicationContext(), adContent.unitid, adContent.adType).load(map, this::onAdsLoaded);
    }

    private void onAdsLoaded(List<AdContent> ads){
        // isDestroyed needs API 17 (JELLY_BEAN_MR1), so on older devices the loaded ads are
        // dropped; ads that arrive after destroy are ignored too.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()){
            adContents = ads;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            // Clearing the UI listener and removing the web view from this container leaves the
            // shared view unparented, so a later activity's getParent() check lets it be added
            // again.
            webView.clearUiListener();
        }
        if(container!=null){
            container.removeView(webView);
        }
        InteractiveManager.getInstance().removeListener(webUiListener);
    }

    private void refreshBadge() {
        // Only items with extra1 set are counted. For example, three items of which two have
        // extra1 show a badge of "2"; zero counted items hide the badge.
        List<BaseAdItem> items = ColorCycleDrawable.getInstance().getItems();
        List<BaseAdItem> list = new ArrayList<>();
        for (BaseAdItem item : items) {
            if (item.extra1 != null) {
                list.add(item);
            }
        }
        final int num = list.size();
        if (num > 0) {
            floatLayout.setVisibility(View.VISIBLE);
            floatLayout.setNum(num + "");
        } else {
            floatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener may be called off the UI thread, so the badge refresh is posted through
     * runOnUiThread; its arguments are not used.
     */
    private final DataListener webUiListener = (action, id, value) -> onDataChanged(action,id,value);
    private void onDataChanged(String action, String id, String value) {
        runOnUiThread(()-> refreshBadge());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBadge();
        if(webView!=null){
            webView.onResume();
            // resumeTimers applies to JavaScript timers of every WebView in the process, while
            // onPause below pauses only this view.
            webView.resumeTimers();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(webView !=null){
            webView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history. Only when no history is left does it track a
        // "close" event and open the exit dialog; this method never finishes the activity itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        AdEventTracker.trackEvent(this, "close", adContent);
        showExitAd();
    }

    private String joinWebsiteIds(){
        // Appends each id followed by a comma, then strips the final comma. For example,
        // ["w1","w2"] becomes "w1,w2"; a null id appears as "null".
        String str = "";
        for(String id: websiteIds){
            str = str+id+",";
        }
        str = str.substring(0,str.length()-1);
        return str;
    }

    private String joinCreativeIds(){
        // Same joining rule as joinWebsiteIds, applied to the creative ids.
        String str = "";
        for(String id: creativeIds){
            str = str+id+",";
        }
        str = str.substring(0,str.length()-1);
        return str;

    }
}
