/*
 * Keeps three analytics key strings across Android activity recreation and hides the titlebar in
 * landscape. The keys travel two ways. saveConfigInfo packs them into a map that
 * onRetainCustomNonConfigurationInstance hands to the next instance's onCreate, which unpacks it
 * through retrieveConfigInfo. onSaveInstanceState also writes them to the Bundle read by
 * onRestoreInstanceState. Android calls onRestoreInstanceState after onCreate, so a non-empty
 * Bundle value overrides the retained one. While resumed, the activity is registered with
 * BaseApplication as the configuration-change listener, and onPause clears that registration.
 */
package com.belravel.common.android.activity.landscape;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.HashMap;

public class LandscapeEligibleActivity extends YinzMenuActivity implements BaseApplication.ActivityConfigurationChangeListener {

    /**
     * Map key under which saveConfigInfo stores, and retrieveConfigInfo reads, the three-element
     * list of analytics keys.
     */
    public static final String CONFIG_BUNDLE_ANAL_KEYS = "LELTA array list analytics keys";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("analyticsKeyPageLoad", analyticsKeyPageLoad);
        outState.putString("analyticsKeyPageView", analyticsKeyPageView);
        outState.putString("analyticsKeyRequest", analyticsKeyRequest);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only non-empty saved strings replace the field, so an empty or missing Bundle entry
        // keeps the value onCreate already took from the retained map.
        if (!TextUtils.isEmpty(savedInstanceState.getString("analyticsKeyPageLoad")))
            analyticsKeyPageLoad = savedInstanceState.getString("analyticsKeyPageLoad");
        if (!TextUtils.isEmpty(savedInstanceState.getString("analyticsKeyPageView")))
            analyticsKeyPageView = savedInstanceState.getString("analyticsKeyPageView");
        if (!TextUtils.isEmpty(savedInstanceState.getString("analyticsKeyRequest")))
            analyticsKeyRequest = savedInstanceState.getString("analyticsKeyRequest");
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    DLog.v("ConfigChange", "Calling onCreate() in LandscapeEligibleActivity: "+hashCode());
		super.onCreate(savedInstanceState);
        // The map that onRetainCustomNonConfigurationInstance kept across a configuration change.
        Object retained = getLastCustomNonConfigurationInstance();
        // Null on a first launch or when nothing was retained, in which case the three keys keep
        // their existing values.
        if (retained != null) retrieveConfigInfo((HashMap<String, Object>) retained);

        //hide the titlebar when we're going landscape in activities that support landscape mode.
        hideOrShowTitlebar();
	}

	@Override
    protected void onResume() {
        DLog.v("ConfigChange", "Calling onResume() in LandscapeEligibileActivity: "+this.hashCode());
        super.onResume();
        // Registers only while in the foreground; onPause passes null to clear the registration.
        BaseApplication.setActivityConfigurationChangeListener(this);
        this.configHasChanged = false;
    }
    
    @Override
    protected void onPause() {
        DLog.v("ConfigChange", "Calling onPause() in LandscapeEligibileActivity: "+this.hashCode());
        super.onPause();
    	BaseApplication.setActivityConfigurationChangeListener(null);
    	// A change reported through onActivityConfigurationChanged while resumed is not carried
    	// past this pause.
    	this.configChangePending = false;
    }

    /**
     * Final so the map's shape stays fixed; subclasses add entries by overriding saveConfigInfo
     * and read them back in retrieveConfigInfo, calling super to keep the analytics keys.
     */
    public final Object onRetainCustomNonConfigurationInstance() {
        DLog.v("ConfigChange", "Calling onRetainNonConfigurationInstance(): "+this.hashCode());
        HashMap<String, Object> map = new HashMap<String, Object>();
        this.saveConfigInfo(map);
        return map;
    }
    
    protected void saveConfigInfo(HashMap<String, Object> map) {
        // Order matters: retrieveConfigInfo reads index 0 as page load, 1 as page view and 2 as
        // request.
        ArrayList<String> arrAnalKeys = new ArrayList<String>(3);
        arrAnalKeys.add(this.analyticsKeyPageLoad);
        arrAnalKeys.add(this.analyticsKeyPageView);
        arrAnalKeys.add(this.analyticsKeyRequest);
        map.put(CONFIG_BUNDLE_ANAL_KEYS, arrAnalKeys);
    }
    
    protected void retrieveConfigInfo(HashMap<String, Object> map) {
        @SuppressWarnings("unchecked")
        ArrayList<String> arrAnalKeys = (ArrayList<String>) map.get(CONFIG_BUNDLE_ANAL_KEYS);
        
        
        // A missing list resets all three keys to the empty string instead of leaving earlier
        // values.
        this.analyticsKeyPageLoad = (arrAnalKeys!=null) ? arrAnalKeys.get(0) : "";
        this.analyticsKeyPageView = (arrAnalKeys!=null) ? arrAnalKeys.get(1) : "";
        this.analyticsKeyRequest = (arrAnalKeys!=null) ? arrAnalKeys.get(2) : "";
    }

    @Override
    public void onActivityConfigurationChanged(Configuration config)
    {
    	// Only raises the flag; onPause clears it again.
    	this.configChangePending = true;
    }

    /*
     * This will automatically hide the titlebar if the current orientation is landscape, but only if the activity has a titlebar
     */
    private void hideOrShowTitlebar()
    {
    	// In portrait nothing is changed, so whatever visibility was set elsewhere stands; an
    	// activity without a titlebar is skipped.
    	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
    	{
    		if (this.titlebar != null)
    		{
	    		if (hideTitlebarInLandscape())
	    			this.titlebar.setVisibility(View.GONE);
	    		else
	    			this.titlebar.setVisibility(View.VISIBLE);
    		}
    	}
    }

    //Activities that extend LandscapeEligibleActivity should override this property to false if the titlebar is desired in landscape mode
    protected boolean hideTitlebarInLandscape()
    {
    	return true;
    }
}
