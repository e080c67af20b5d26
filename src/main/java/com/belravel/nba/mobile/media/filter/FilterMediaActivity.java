/*
 * Lets the user pick filter options for a media list and save named sets of them as presets.
 * Filter definitions and suggested presets come from the loaded node tree in loadWithNode, and the
 * current choice lives in filterData, a map from filter name to chosen options that the fragment
 * interfaces edit and search turns into a summary line. User presets are stored either in the USER
 * profile segment, as JSON keyed by preset bucket, or in a private local file, depending on the
 * account flags. The selection itself is serialized to another private file in onDestroy and read
 * back in onCreate, and a single shared display fragment receives presets, suggested presets and
 * selection data.
 */
package com.belravel.nba.mobile.media.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.media.filter.data.DeepClone;
import com.belravel.nba.mobile.media.filter.data.MediaFilter;
import com.belravel.nba.mobile.media.filter.data.Preset;
import com.belravel.nba.mobile.util.config.Config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterMediaActivity extends LoadingActivity implements FilterMediaPresetFragment.SearchVideoInterface, FragmentManager.OnBackStackChangedListener, BelravelAccountManager.AccountRequestListener, FilterMediaDisplayFragment.VideoDisplayInterface {

    private FilterMediaPresetFragment videoFilterFragment;
    private ArrayList<MediaFilter> filters;
    private HashMap<String, LinkedList<String>> filterData;
    private MenuItem filterButton;
    private MenuItem presetButton;
    private boolean shouldShow = true;

    /**
     * Intent extra keys for the preset bucket and the screen title; the bucket picks which array
     * of the profile's preset JSON this screen reads and writes.
     */
    public static String EXTRA_PRESET_BUCKET = "submenu activity extra presetButcket";
    public static String EXTRA_TITLE = "submenu activity extra title";
    private String presetButcket;
    private CopyOnWriteArrayList<Preset> presets;
    private CopyOnWriteArrayList<Preset> suggestedPresets;
    /**
     * Local preset file, used only when account-backed presets are off.
     */
    public final String jsonFilename = "preset.json";
    private String mediaPath;
    public static final String EXTRA_PATH = "extra filter media path";
    private HashMap<String, String> nameToQueryParam;
    /**
     * Private file holding the serialized filterData between sessions.
     */
    public static final String lastFilterSettings = "last_filter_settings";
    FileOutputStream outputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the title, bucket and media path are already
        // set when the superclass setup runs.
        if(getIntent() != null) {
            Intent presetBucketIntent = getIntent();
            String extraTitle = presetBucketIntent.getStringExtra(EXTRA_TITLE);

            if(extraTitle != null) {
                setTitle(extraTitle);
            }
            presetButcket = presetBucketIntent.getStringExtra(EXTRA_PRESET_BUCKET);
            if (presetBucketIntent.hasExtra(EXTRA_PATH)) {
                mediaPath = presetBucketIntent.getStringExtra(EXTRA_PATH);
            }
        }

        super.onCreate(savedInstanceState);

        filters = new ArrayList<>();
        suggestedPresets = new CopyOnWriteArrayList<>();

        filterData = new HashMap<>();

        nameToQueryParam = new HashMap<>();

        // With accounts on, a profile lacking presets triggers a USER segment request whose reply
        // is handled in onSuccess; otherwise the stored presets are parsed right away.
        if(BelravelAccountManager.YC_ACCOUNT_ENABLED && !Config.isAFLApp()) {
            if(BelravelAccountManager.getStoredUserProfile() == null
                    || BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets() == null
                    || BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets().isEmpty()) {
                DLog.v("JSON", "calling get profile seg");
                BelravelAccountManager.getProfileSegment("USER", this);
            } else {
                parseVideoJson(presetButcket);
            }
        } else {
            FileInputStream inputStream;
            try {
                // Reads the whole local file into one string and lets Gson build the list; a
                // missing file throws IOException, leaving presets null until the check below.
                inputStream = this.openFileInput(jsonFilename);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while((line = bufferedReader.readLine()) != null){
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                String json = stringBuilder.toString();
                Gson gson = new Gson();
                Type userPresetsType = new TypeToken<CopyOnWriteArrayList<Preset>>(){}.getType();
                presets = gson.fromJson(json, userPresetsType);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Restores the last selection; on any read failure filterData stays the empty map
            // created above.
            FileInputStream fis = openFileInput(lastFilterSettings);
            ObjectInputStream ois = new ObjectInputStream(fis);
            filterData = (HashMap<String, LinkedList<String>>) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // presets can still be null here: the profile request is pending, the local file was
        // missing, or parsing failed. An empty list lets addPreset and removePreset work in every
        // case.
        if (presets == null) {
            presets = new CopyOnWriteArrayList<>();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);
        FilterMediaDisplayFragment.getInstance().setUserPresets(presets);
    }

    private void parseVideoJson(String presetBucket) {
        // The stored string is a JSON object keyed by bucket, for example {"video":[...]} with
        // bucket "video"; only that bucket's array is converted. A missing key throws
        // JSONException, which is caught and leaves presets unchanged.
        String jsonData = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = jsonObject.getJSONArray(presetBucket);

            Gson gson = new Gson();
            Type userPresetsType = new TypeToken<CopyOnWriteArrayList<Preset>>(){}.getType();
            presets = gson.fromJson(jsonArray.toString(), userPresetsType);

            FilterMediaDisplayFragment.getInstance().setUserPresets(presets);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.filter_video_activity);
        // Adds the shared display fragment to the container once the layout is set.
        getSupportFragmentManager().beginTransaction().add(R.id.filter_video_fragment_container, FilterMediaDisplayFragment.getInstance()).commit();
    }

    @Override
    protected String getLoadingUrl() {
        if (mediaPath == null)
            return null;

        // The loading URL is the league base URL followed by the relative path from EXTRA_PATH.
        return BaseConfig.getBaseUrl(getOverrideLeagueString()) + mediaPath;
    }

    @Override
    protected void loadWithNode(Node parsedNode) {
        super.loadWithNode(parsedNode);
        Node node = parsedNode;
        Node filterNode = node.getChildWithName("Filters");
        // Filters and suggested presets accumulate across reloads; the contains checks keep a
        // refresh from adding duplicates. Each new filter also records its name-to-query-parameter
        // mapping for getQueryParamForName.
        for (Node filter : filterNode.getChildrenWithName("Filter")) {
            MediaFilter newMediaFilter = new MediaFilter(filter);
            if (!filters.contains(newMediaFilter)) {
                filters.add(newMediaFilter);
                nameToQueryParam.put(newMediaFilter.name, newMediaFilter.queryParameter);
            }
        }

        Node suggestedPresetNode = node.getChildWithName("SuggestedPresets");
        for (Node preset : suggestedPresetNode.getChildrenWithName("Preset")) {

            Preset preset1 = new Preset(preset.getAttributeWithName("Name"), preset.getChildWithName("Filters"));
            if(!suggestedPresets.contains(preset1))
                suggestedPresets.add(preset1);

        }

    }

    @Override
    protected void populate() {
        super.populate();
        if (FilterMediaDisplayFragment.getInstance() != null) {
            // Force an update if there already is a FilterMediaDisplayFragment
            search(false);
        }
        FilterMediaDisplayFragment.getInstance().setSuggestedPresets(suggestedPresets);

    }

    @Override
    public void search(boolean time) {
        int i;
        StringBuilder output = new StringBuilder();
        boolean multiple;
        for (String key : filterData.keySet()) {
            // Options of different filters are separated too: "A, B, C".
            if (output.length() > 0 && !filterData.get(key).isEmpty())
                output.append(", ");
            i = 1;
            for (String val: filterData.get(key)) {
                multiple = (i++ < filterData.get(key).size());
                output.append(val);
                if (multiple) {
                    output.append(", ");
                }
            }
        }
        FilterMediaDisplayFragment.getInstance().setData(filterData, output.toString());
        if (time) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void filterDataAdd(String filter, String option) {
        if (!filterData.containsKey(filter)) {
            filterData.put(filter, new LinkedList<String>());
        } else {
            if (filterData.get(filter).contains(option)) {
                filterData.get(filter).remove(option);
            }
        }
        filterData.get(filter).add(option);
    }

    @Override
    public boolean filterDataContains(String filter, String option) {
        if (!filterData.containsKey(filter))
            return false;
        if (filterData.get(filter).contains(option))
            return true;
        return false;
    }

    @Override
    public void filterDataRemove(String filter, String option) {
        if (filterData.containsKey(filter)) {
            filterData.get(filter).remove(option);
        }
    }

    @Override
    public CopyOnWriteArrayList<Preset> getPresets() {
        return presets;
    }

    @Override
    public void addPreset(String name) {
        for(Preset preset : presets) {
            if(preset.name.equals(name)){
                presets.remove(preset);
            }
        }

        // A deep copy keeps later edits to filterData from changing the saved preset; empty lists
        // are dropped, so {Team:[A], Year:[]} saves as {Team:[A]}.
        HashMap<String, LinkedList<String>> presetMap = DeepClone.deepClone(filterData);
        Iterator<Map.Entry<String,LinkedList<String>>> iterator = presetMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, LinkedList<String>> currentEntry = iterator.next();
            if (currentEntry.getValue().size() == 0) {
                iterator.remove();
            }
        }

        presets.add(new Preset(name, presetMap));
        FilterMediaDisplayFragment.getInstance().setUserPresets(presets);

        // Saves the whole list, either to the profile through updateJson or by rewriting the local
        // file, since MODE_PRIVATE replaces its old contents.
        if(BelravelAccountManager.YC_ACCOUNT_ENABLED && !Config.isAFLApp()) {
            updateJson();
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(presets);

            try {
                outputStream = this.openFileOutput(jsonFilename, Context.MODE_PRIVATE);
                outputStream.write(jsonString.getBytes());
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void removePreset(int preset) {
        // Removes by position, since the argument is an int, then saves the whole list the same
        // way addPreset does.
        presets.remove(preset);
        FilterMediaDisplayFragment.getInstance().setUserPresets(presets);
        if(BelravelAccountManager.YC_ACCOUNT_ENABLED && !Config.isAFLApp()) {
            updateJson();
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(presets);

            try {
                outputStream = this.openFileOutput(jsonFilename, Context.MODE_PRIVATE);
                outputStream.write(jsonString.getBytes());
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void filterClear() {
        // Only the in-memory selection is cleared; onDestroy later writes the empty map to the
        // settings file.
        filterData.clear();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_video_activity, menu);
        filterButton = menu.findItem(R.id.filter_button);
        presetButton = menu.findItem(R.id.preset_button);
        Drawable drawable = filterButton.getIcon();
        if (drawable != null) {
            // Tint the filter icon in code
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // users of the same resource.
            wrappedDrawable.mutate();
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.filter_bar_icon_tint));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(item.getItemId() == R.id.filter_button){
            // The fragment is built from the current filters and selection, and is added to the
            // back stack only when it is not already showing, so repeated taps do not stack
            // copies.
            videoFilterFragment = FilterMediaPresetFragment.getInstance(filters, filterData);
            if (!videoFilterFragment.isAdded()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(null)
                        .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                        .add(R.id.filter_video_fragment_container, videoFilterFragment).commit();
            }
        } else if (item.getItemId() == R.id.preset_button) {
            videoFilterFragment.hideShowPresetBar(shouldShow);
            // Each tap alternates between showing and hiding the preset bar.
            shouldShow = !shouldShow;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_my_feed;
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_FILTER_MEDIA;
    }

    @Override
    public void onBackPressed() {
        super.androidOnBackPressed();
    }

    @Override
    public void onBackStackChanged() {
        // Every back stack push or pop flips both items, so they swap visibility as the filter
        // fragment opens and closes.
        filterButton.setVisible(!filterButton.isVisible());
        presetButton.setVisible(!presetButton.isVisible());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FileOutputStream fos;
        try {
            // Writes filterData with Java serialization, the format onCreate reads back with
            // ObjectInputStream.
            fos = openFileOutput(lastFilterSettings, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(filterData);
            os.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the stored presets of every bucket, with this bucket's entry replaced, as the
     * filter_presets parameter of the USER segment, serialized as a JSON object keyed by bucket.
     * For example, bucket "video" gives {"video":[...], ...}.
     */
    public void updateJson() {

        Gson gson = new Gson();
        String presetString = BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets();

        try {
            // A null stored string becomes an empty object, so the first save produces an object
            // holding only this bucket while other buckets are kept as they were.
            JSONObject presetObject = new JSONObject(presetString != null ? presetString : "{}");
            presetObject.remove(presetButcket);
            ArrayList<KeyValuePair> params = new ArrayList<>();
            presetObject.put(presetButcket, new JSONArray(gson.toJson(presets)));

            params.add(new KeyValuePair("filter_presets", presetObject.toString()));
            // The server's reply comes back through onSuccess or onFailure with
            // UPDATE_PROFILE_SEGMENT.
            BelravelAccountManager.updateProfileSegment("USER", params, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(AccountRequestType requestType, Object response) {
        // A GET_PROFILE_SEGMENT reply answers the request made in onCreate; the presets are parsed
        // only if the refreshed profile now holds some.
        switch (requestType) {
            case GET_PROFILE_SEGMENT:
                if (BelravelAccountManager.getStoredUserProfile().getVideoFilterPresets() != null) {
                    parseVideoJson(presetButcket);
                }
                break;
            case UPDATE_PROFILE_SEGMENT:
                DLog.v("JSON", "It worked!");
                break;
        }
    }

    @Override
    public void onFailure(AccountRequestType requestType, int errorCode, SSOErrorResponse errorResponse) {
        // Failures of either request are not acted on; presets keeps whatever list it already had.
        switch (requestType) {
            case GET_PROFILE_SEGMENT:
                break;
            case UPDATE_PROFILE_SEGMENT:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refresh(false, false);
    }

    @Override
    public String getQueryParamForName(String name) {
        // Names not seen in loadWithNode give an empty string rather than null.
        if (nameToQueryParam.containsKey(name)) {
            return nameToQueryParam.get(name);
        }
        return "";
    }

}
