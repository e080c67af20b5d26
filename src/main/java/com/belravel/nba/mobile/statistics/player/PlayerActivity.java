/*
 * Fetches one player's JSON from the content server on a background thread, parses it with Gson,
 * and fills the name, info and stats views on the UI thread. The player id comes from the
 * launching intent's extra.
 */
package com.belravel.nba.mobile.statistics.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.statistics.data.Stat;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A player's screen: his name, number, position and stats, from the content server's players/{id}.json. */
public class PlayerActivity extends YinzActivity {
    public static final String EXTRA_PLAYER_ID = "extra player id";

    /**
     * Each screen has one worker, so the load runs off the UI thread and can be stopped in
     * onDestroy.
     */
    private final ExecutorService load = Executors.newSingleThreadExecutor();

    public static Intent getIntent(Context context, String playerId) {
        return new Intent(context, PlayerActivity.class).putExtra(EXTRA_PLAYER_ID, playerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // For id "42" this gives BASE_URL + "players/42.json". Config.loadContextConfig ensures
        // the base ends with "/".
        String url = Config.BASE_URL + "players/" + getIntent().getStringExtra(EXTRA_PLAYER_ID) + ".json";
        load.execute(() -> {
            try {
                StatisticsPlayer player = new Gson().fromJson(ConnectionFactory.get(url), StatisticsPlayer.class);
                // Views may only be touched on the UI thread, so the parsed player is handed back
                // there.
                runOnUiThread(() -> show(player));
            } catch (Exception e) {
                // On any failure the error is logged and the views keep their layout defaults.
                DLog.e("Player not loaded from " + url, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a load still running, so a closed screen starts no more work.
        load.shutdownNow();
        super.onDestroy();
    }

    private void show(StatisticsPlayer player) {
        setTitle(player.name);
        ((TextView) findViewById(R.id.player_name)).setText(player.name);
        ((TextView) findViewById(R.id.player_info)).setText(getString(R.string.player_info, player.number, player.positionLong));
        StringBuilder stats = new StringBuilder();
        // Each stat becomes one line such as "12 Goals". trim() drops the newline after the last
        // line.
        for (Stat stat : player.playerStats) stats.append(stat.value).append(' ').append(stat.name).append('\n');
        ((TextView) findViewById(R.id.player_stats)).setText(stats.toString().trim());
    }
}
