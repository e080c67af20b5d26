/*
 * Builds the home-screen card views for standings, game flow, shot tracker and box score matchups,
 * all as static factories with no shared state. Each public factory inflates its card layout and
 * stamps the analytics fields major, minor and typeMinor on it. When data is missing it returns
 * that card early; otherwise it fills the views from the data and adds a click listener. The
 * listener logs a card click through AnalyticsManager and starts the detail activity with the game
 * id or filter extra. For standings, getColumns first turns the per-team rows into per-column
 * lists, getLogoColumnIndex finds the logo column, and Config app flags then decide how logos,
 * padding and alignment are applied.
 */
package com.belravel.nba.mobile.home.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.ui.AbsoluteIconView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.tablet.SortStat;
import com.belravel.lfp.fixtures.resources.LFPResourcesScheduleActivity;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.basketball.BasketballStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.LinearGraphStatView;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStat;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreStatList;
import com.belravel.nba.mobile.gamestats.gameflow.NewGameFlowView;
import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;
import com.belravel.nba.mobile.gamestats.gameflow.data.Point;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerData;
import com.belravel.nba.mobile.gamestats.shottracker.data.ShotTrackerShot;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Only static factory methods; there are no fields, so calls can be made in any order from any
 * caller holding a Context.
 */
public class CardCreator {

    /**
     * Builds a standings table: column lists come from getColumns, with row 0 as the header and
     * rows 1..n as teams in division order. Columns up to primaryColumn go to the fixed standings
     * frame, the rest to the season frame. With null data the card keeps its analytics fields but
     * has no columns and no click listeners.
     */
    public static ViewGroup getLaLigaStandingsCard(final ViewGroup parent, TeamData data, final Context context, final String resourceMajor, String typeMinor){


        DLog.v("in getLaLigaStandingsCard");

        final LayoutInflater inflater = LayoutInflater.from(context);
        final AnalyticsReportingLinearLayout card = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_standings_page, parent, false);
        card.major = resourceMajor;
        // Every card built here leaves minor null; only major and typeMinor carry information for
        // analytics.
        card.minor = null;
        card.typeMinor = typeMinor;

        if(data == null){
            return card;
        }

        // The header row's primary value is the last column kept in the fixed frame. For example,
        // primary 1 puts columns 0 and 1 on the left, adds a divider after column 1, and sends
        // columns 2 onward to the season frame.
        int primaryColumn = data.division.get(0).primary;
        // -1 when no header stat has the LOGO type, which turns off the logo-column replacement
        // below.
        int tricodeIndex = getLogoColumnIndex(data);

        // find the row of the client team (row 0 is the header)
        Iterator<Standing> teamIterator = data.division.teams.iterator();
        // The loop counts teams until next() returns the first client team, so the count equals
        // that team's index. If no team is flagged, the count ends at teams.size() and clientRow
        // falls past the last row, so nothing is highlighted.
        int clientTeamIndex = 0;
        while (teamIterator.hasNext() && !teamIterator.next().is_client_team) {
            clientTeamIndex++;
        }
        // Offset by one for the header row; a client team at index 2 is highlighted on row 3.
        int clientRow = clientTeamIndex + 1;

        //Add columns
        ArrayList<ArrayList<String>> columns = getColumns(data);
        LinearLayout standingsFrame = (LinearLayout) card.findViewById(R.id.standings_frame);
        LinearLayout seasonFrame = (LinearLayout) card.findViewById(R.id.standings_scroll_frame);

        for(int c = 0; c < columns.size(); c++){
            ArrayList<String> currentColumnStats = columns.get(c);

            // Inflated without a parent, so the layout's root layout parameters are not applied;
            // the column is attached to a frame after all its cells are added.
            LinearLayout column = (LinearLayout) inflater.inflate(R.layout.card_view_standings_column, null);
            int row = 0;
            for(String s: currentColumnStats){

                LinearLayout currentCell = (LinearLayout) inflater.inflate(R.layout.card_view_standings_cell, null);
                TextView textView = (TextView) currentCell.findViewById(R.id.standings_cell_text);
                ImageView logo = (ImageView) currentCell.findViewById(R.id.standings_cell_image);
                LinearLayout cellBackground = (LinearLayout) currentCell.findViewById(R.id.standings_cell_bg);

                // Converts 10dp to pixels and adds 0.5 so the later int cast rounds to nearest; at
                // density 2.0 this gives 20.5, cast to 20.
                float dp10 = context.getResources().getDisplayMetrics().density * 10 + 0.5f;
                int separation = 0;

                // The first column gets the left padding on its header cell and a team logo on
                // each data row.
                if(columns.indexOf(currentColumnStats) == 0){
                    if(row == 0){
                        // add a lot of padding
                        separation = (int)dp10;
                    } else {

                        // row - 1 skips the header, so cell row 1 maps to the first team in the
                        // division list.
                        String logoKey = data.division.teams.get(row - 1).triCode;

                        String logoUrl;
                        // AFL builds use flag-backed logos; all other apps use the
                        // light-background variant.
                        if(Config.isAFLApp()){
                            logoUrl = LogoFactory.logoUrl(logoKey, LogoFactory.BackgroundType.FLAG);
                        }else{
                            logoUrl = LogoFactory.logoUrl(logoKey, LogoFactory.BackgroundType.LIGHT);
                        }

                        // logoUrl may be nil for this team
                        if(!TextUtils.isEmpty(logoUrl) && !Config.isLFPApp() && !Config.isFAApp()) {
                            // LFP and FA builds skip this logo; they show logos in the LOGO-type
                            // column instead.
                            Picasso.get().load(logoUrl).into(logo);
                            logo.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // center the text
                    currentCell.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                textView.setText(s);

                // In LFP and FA builds the LOGO-type column hides its text and treats each cell
                // value as the logo key. This includes the header cell, whose value is the column
                // title.
                if (Config.isLFPApp() || Config.isFAApp()) {
                    // replace the "Team" column with the logo
                    if (tricodeIndex != -1) {

                        if(columns.indexOf(currentColumnStats) == tricodeIndex){
                            textView.setVisibility(View.GONE);
                            String logoUrl;
                            logoUrl = LogoFactory.logoUrl(s, LogoFactory.BackgroundType.LIGHT);

                            // logoUrl may be nil for this team
                            if(!TextUtils.isEmpty(logoUrl)) {
                                Picasso.get().load(logoUrl).into(logo);
                            }

                            // Made visible even when no URL was found for the key, in which case
                            // the ImageView keeps whatever the layout gives it.
                            logo.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // 6dp in pixels, rounded the same way as dp10; used as vertical padding on header
                // cells.
                float dp6 = context.getResources().getDisplayMetrics().density * 6 + 0.5f;

                // Cancels the 10dp header padding set for the first column, so LFP and FA header
                // cells get no left padding.
                if(Config.isFAApp() || Config.isLFPApp()){
                    separation = 0;
                }
                // Header cells get 6dp vertical padding, the team primary background and bold
                // primary text. Data cells get 8dp vertical padding on the default background.
                if(row==0) {
                    currentCell.setPadding(separation, (int) dp6, 0, (int) dp6);
                    currentCell.setBackgroundColor(context.getResources().getColor(R.color.team_primary));
                    textView.setTextColor(context.getResources().getColor(R.color.primary_text));

                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                } else {

                    float dp8 = context.getResources().getDisplayMetrics().density * 8 + 0.5f;
                    currentCell.setPadding(separation,(int)dp8,0,(int)dp8);
                    // highlight the client team's row
                    if(row == clientRow) {
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                        cellBackground.setBackgroundColor(context.getResources().getColor(R.color.light_gray_commentary));
                    }
                }

                // Columns up to and including the primary column are start-aligned; later columns
                // keep the centered cell gravity set above.
                if(columns.indexOf(currentColumnStats)<=primaryColumn)
                    textView.setGravity(Gravity.START);

                column.addView(currentCell);
                row++;

            }

            // Decides which frame receives the finished column, using the same primaryColumn split
            // as the text alignment.
            if(columns.indexOf(currentColumnStats)<=primaryColumn) {
                standingsFrame.addView(column);

                if(columns.indexOf(currentColumnStats)==primaryColumn){
                    // A single divider follows the last fixed column, marking where the season
                    // frame begins.
                    standingsFrame.addView(inflater.inflate(R.layout.card_view_divider, standingsFrame, false));
                }
            } else {
                seasonFrame.addView(column);
            }

        }

        // The season frame and the whole card each get a listener that logs the same STANDINGS
        // click and opens the schedule screen filtered to "STAND".
        seasonFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                Intent standingsIntent = new Intent(context, LFPResourcesScheduleActivity.class);
                standingsIntent.putExtra("fixture activity major filter", "STAND");
                context.startActivity(standingsIntent);
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                Intent standingsIntent = new Intent(context, LFPResourcesScheduleActivity.class);
                standingsIntent.putExtra("fixture activity major filter", "STAND");
                context.startActivity(standingsIntent);
            }
        });


        return card;

    }

    /**
     * Scans the header row's count entries and returns the index of the first LOGO-type stat, or
     * -1 if there is none.
     */
    private static int getLogoColumnIndex(TeamData data) {
        // find if a column exists with logo type, return the column index
        for (int i = 0; i < data.division.get(0).count; ++i) {
            if (data.division.get(0).get(i).type == SortStat.Type.LOGO) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Transposes the table: column i holds the header title at index 0, then stat i from each
     * team's first stat row. With 3 header stats and 20 teams this gives 3 lists of 21 strings.
     * Every team row must hold at least count stats.
     */
    private static ArrayList<ArrayList<String>> getColumns(TeamData data){

        final ArrayList<ArrayList<String>> columns = new ArrayList<ArrayList<String>>(data.division.get(0).count);

        for(int i = 0; i < data.division.get(0).count; i++){
            ArrayList<String> column = new ArrayList<String>(data.division.teams.size()+1);

            // add the column title
            String value = data.division.get(0).get(i).value;
            column.add(value);
            for(int j = 0; j < data.division.teams.size(); ++j) {
                SortStat stat = data.division.teams.get(j).get(0).get(i);
                value = stat.value;
                column.add(value);
            }


            columns.add(column);
        }

        return columns;
    }

    /**
     * Game flow card for a GameStatsCardData. Only BasketballStatsCardData carries game flow data,
     * so any other type or null falls back to the bare layout.
     */
    public static ViewGroup getGameFlowCard(ViewGroup parent, GameStatsCardData data, final Activity context, final String resourceMajor){

        DLog.v("in getGameFlowCard");

        LayoutInflater inflater = LayoutInflater.from(context);
        //if no data return an "no data" view

        if(data == null || !(data instanceof BasketballStatsCardData)){
            // This fallback is returned before major and typeMinor are set, so it carries no
            // analytics metadata and has no click listener.
            return (ViewGroup) inflater.inflate(R.layout.card_view_game_flow_page, parent, false);
        }

        final GameFlowData gameFlowData = (((BasketballStatsCardData) data).gameFlowData);

        //generate an AnalyticsReportingRelativeLayout
        AnalyticsReportingRelativeLayout card = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_game_flow_page, parent, false);

        // Bottom section markers are turned off for the card-sized chart.
        NewGameFlowView flowView = (NewGameFlowView) card.findViewById(R.id.game_flow_view);

        flowView.showBottomSectionMarkers(false);

        //Set meta data
        card.major = resourceMajor;
        card.minor = null;
        // Captured as final so both the click listener and the analytics event use the id present
        // at build time.
        final String gameId = data.id;
        card.typeMinor = "GAME_FLOW|" + gameId;

        //end if null data
        if(gameFlowData == null)
            return card;

        //Set Data
        boolean client_is_vis = gameFlowData.client_is_home;

        // The preview text shows only for games still in the PREVIEW box state and is hidden
        // otherwise.
        if(gameFlowData.box_state == BoxScoreData.BoxState.PREVIEW){
            card.findViewById(R.id.flow_preview_text).setVisibility(View.VISIBLE);
        }
        else
            card.findViewById(R.id.flow_preview_text).setVisibility(View.GONE);

        // Colors come from the latest point's team tricodes; when client_is_home is true the home
        // tricode is the client's. If that lookup throws, setTeamColors is skipped and the view
        // keeps its own colors.
        try{
            Point point = gameFlowData.getLatestPoint();
            int client_color = LogoFactory.primaryColorIntForTriCode ( client_is_vis ? point.home_team : point.away_team );
            int opp_color = LogoFactory.primaryColorIntForTriCode (client_is_vis ? point.away_team : point.home_team);
            flowView.setTeamColors(client_color, opp_color);
        }catch (Exception e){
            DLog.v("No data... just catching it for now");
        }

        // Runs after the colors are set, whether or not the color step succeeded.
        flowView.setData(gameFlowData);

        // Selected type 0 opens the stats tabs on the first tab; data.id is read when the click
        // happens.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clickIntent = new Intent(context, GameStatsTabActivity.class);
                clickIntent.putExtra("Game stats tab activity extra game id", data.id);
                clickIntent.putExtra("Game stats tab activity extra selected type", 0);
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "GAME_FLOW|" + gameId, Config.APP_ID);
                context.startActivity(clickIntent);
            }
        });

        return card;
    }
    /**
     * Redesigned game flow card built straight from GameFlowData. Besides the chart it fills team
     * color indicators, logos and a quarter-by-quarter score table. With null data it returns the
     * card with only analytics fields set.
     */
    public static ViewGroup getGameFlowCard(ViewGroup parent, final GameFlowData data, final Context context, final String resourceMajor){

        DLog.v("in getGameFlowCard");

        LayoutInflater inflater = LayoutInflater.from(context);

        final GameFlowData gameFlowData = data; // game flow data is the data for this card

        AnalyticsReportingLinearLayout card = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.redesign_card_view_game_flow_page, parent, false);

        NewGameFlowView flowView = (NewGameFlowView) card.findViewById(R.id.game_flow_view);

        flowView.showBottomSectionMarkers(false);

        //Set meta data
        card.major = resourceMajor;
        card.minor = null;
        // With null data the typeMinor becomes "GAME_FLOW|" with an empty id.
        final String gameId = data != null ? data.id : "";
        card.typeMinor = "GAME_FLOW|" + gameId;

        //end if null data
        if(gameFlowData == null)
            return card;

        //Set Data
        boolean client_is_vis = gameFlowData.client_is_home;

        if(gameFlowData.box_state == BoxScoreData.BoxState.PREVIEW){
            card.findViewById(R.id.flow_preview_text).setVisibility(View.VISIBLE);
        }
        else
            card.findViewById(R.id.flow_preview_text).setVisibility(View.GONE);

        try{
            Point point = gameFlowData.getLatestPoint();
            int client_color = LogoFactory.primaryColorIntForTriCode ( client_is_vis ? point.home_team : point.away_team );
            int opp_color = LogoFactory.primaryColorIntForTriCode (client_is_vis ? point.away_team : point.home_team);
            flowView.setTeamColors(client_color, opp_color);
        }catch (Exception e){
            DLog.v("No data... just catching it for now");
        }

        flowView.setData(gameFlowData);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clickIntent = new Intent(context, GameStatsTabActivity.class);
                // Safe to dereference here because the listener is only attached after the null
                // check above returned.
                clickIntent.putExtra("Game stats tab activity extra game id", data.id);
                clickIntent.putExtra("Game stats tab activity extra selected type", 0);
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "GAME_FLOW|" + gameId, Config.APP_ID);
                context.startActivity(clickIntent);
            }
        });

        // All lookups target the redesign layout; the older game flow layout is not used by this
        // method.
        View awayTeamIndicator = card.findViewById(R.id.away_team_indicator);
        View homeTeamIndicator = card.findViewById(R.id.home_team_indicator);
        ImageView awayTeamLogo = card.findViewById(R.id.away_team_logo);
        ImageView homeTeamLogo = card.findViewById(R.id.home_team_logo);
        TextView awayQ1 = card.findViewById(R.id.away_team_q1_score);
        TextView homeQ1 = card.findViewById(R.id.home_team_q1_score);
        TextView awayQ2 = card.findViewById(R.id.away_team_q2_score);
        TextView homeQ2 = card.findViewById(R.id.home_team_q2_score);
        TextView awayTotalQ2 = card.findViewById(R.id.away_team_q2_total_score);
        TextView homeTotalQ2 = card.findViewById(R.id.home_team_q2_total_score);
        TextView awayQ3 = card.findViewById(R.id.away_team_q3_score);
        TextView homeQ3 = card.findViewById(R.id.home_team_q3_score);
        TextView awayTotalQ3 = card.findViewById(R.id.away_team_q3_total_score);
        TextView homeTotalQ3 = card.findViewById(R.id.home_team_q3_total_score);
        TextView awayQ4 = card.findViewById(R.id.away_team_q4_score);
        TextView homeQ4 = card.findViewById(R.id.home_team_q4_score);
        TextView awayTotalQ4 = card.findViewById(R.id.away_team_q4_total_score);
        TextView homeTotalQ4 = card.findViewById(R.id.home_team_q4_total_score);

        // Indicators, logos and scores share one try block. An exception is logged, and any views
        // not yet set keep their layout defaults.
        try {
            awayTeamIndicator.setBackgroundColor(LogoFactory.primaryColorIntForTriCode(gameFlowData.awayTriCode));
            homeTeamIndicator.setBackgroundColor(LogoFactory.primaryColorIntForTriCode(gameFlowData.homeTriCode));

            // some teams may not have logos
            if (!TextUtils.isEmpty(LogoFactory.logoUrl(gameFlowData.awayTriCode, LogoFactory.BackgroundType.LIGHT))) {
                Picasso.get()
                        .load(LogoFactory.logoUrl(gameFlowData.awayTriCode, LogoFactory.BackgroundType.LIGHT))
                        .into(awayTeamLogo);
            }

            if (!TextUtils.isEmpty(LogoFactory.logoUrl(gameFlowData.homeTriCode, LogoFactory.BackgroundType.LIGHT))) {
                Picasso.get()
                        .load(LogoFactory.logoUrl(gameFlowData.homeTriCode, LogoFactory.BackgroundType.LIGHT))
                        .into(homeTeamLogo);
            }

            // quarters might not exist if there's no data
            if (gameFlowData.sections != null && gameFlowData.sections.size() > 0) {

                // Q1 uses the section's running total, which for the first section is also its own
                // score. Q2 through Q4 show both the period score and the running total. Exactly
                // four sections are read. With only two, get(2) throws into the catch, leaving Q3
                // and Q4 at their defaults while Q1 and Q2 are already filled.
                awayQ1.setText(gameFlowData.sections.get(0).awayTotalScore);
                homeQ1.setText(gameFlowData.sections.get(0).homeTotalScore);
                awayQ2.setText(gameFlowData.sections.get(1).awayScore);
                homeQ2.setText(gameFlowData.sections.get(1).homeScore);
                awayTotalQ2.setText(gameFlowData.sections.get(1).awayTotalScore);
                homeTotalQ2.setText(gameFlowData.sections.get(1).homeTotalScore);
                awayQ3.setText(gameFlowData.sections.get(2).awayScore);
                homeQ3.setText(gameFlowData.sections.get(2).homeScore);
                awayTotalQ3.setText(gameFlowData.sections.get(2).awayTotalScore);
                homeTotalQ3.setText(gameFlowData.sections.get(2).homeTotalScore);
                awayQ4.setText(gameFlowData.sections.get(3).awayScore);
                homeQ4.setText(gameFlowData.sections.get(3).homeScore);
                awayTotalQ4.setText(gameFlowData.sections.get(3).awayTotalScore);
                homeTotalQ4.setText(gameFlowData.sections.get(3).homeTotalScore);

            }
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e("Error parsing GameFlowData", e);
        }

        return card;
    }

    /**
     * Shot tracker card for a GameStatsCardData. It plots the client team's shots on the court and
     * counts makes and misses. Null or non-basketball data returns the card with analytics fields
     * but no listener.
     */
    public static ViewGroup getShotTrackerCard(ViewGroup parent, final GameStatsCardData data, final Activity context, final String resourceMajor){

        DLog.v("in getShotTrackerCard");

        LayoutInflater inflater = LayoutInflater.from(context);

        int missed = 0, made = 0;

        AnalyticsReportingRelativeLayout card = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_shot_tracker_page, parent, false);
        card.major = resourceMajor;
        card.minor = null;
        final String gameId = data != null ? data.id : "";
        card.typeMinor = "SHOT_TRACKER|" + gameId;

        if(data == null || !(data instanceof BasketballStatsCardData)){
            return card;
        }

        // Shot data comes from the basketball subtype, while the team name below comes from the
        // shared box score data.
        ShotTrackerData parsedData = ((BasketballStatsCardData)data).shotTrackerData;

        AbsoluteIconView shotCourt = (AbsoluteIconView) card.findViewById(R.id.st_shot_court);

        shotCourt.clearIcons();

        //Fill court
        ArrayList<ShotTrackerShot> clientShots;
        String clientTeamName;
        // The home team counts as the client when Config.APP_ID contains its tricode. Otherwise
        // the away team is used, without checking the away tricode.
        if(Config.APP_ID.contains(parsedData.homeTeam.triCode))
        {
            clientShots = parsedData.homeTeam.shots;
            clientTeamName  = data.boxScoreData.homeTeam.name;
        }
        else
        {
            clientShots = parsedData.awayTeam.shots;
            clientTeamName  = data.boxScoreData.awayTeam.name;
        }

        // With no client shots the preview text is shown over the empty court.
        if(clientShots.size() < 1) {
            card.findViewById(R.id.st_preview_text).setVisibility(View.VISIBLE);
        }
        else
            card.findViewById(R.id.st_preview_text).setVisibility(View.GONE);

        // Each shot adds one icon at its own x and y. Any type other than MAKE uses the miss icon
        // and the miss count, so 3 makes and 5 other shots give "Shots Made 3" and "Shots Missed
        // 5".
        for(ShotTrackerShot current: clientShots){
            int iconId;

            if(current.type == ShotTrackerShot.Type.MAKE)
                iconId = R.drawable.tracker_make_mob;
            else
                iconId = R.drawable.tracker_miss_mob;



            if(current.type == ShotTrackerShot.Type.MAKE)
                made++;
            else
                missed++;


            shotCourt.addIcon(iconId , current.x, current.y);
        }

        TextView shotTrackerLabel = (TextView) card.findViewById(R.id.shot_tracker_mascot_label);
        // Locale.US keeps the uppercasing the same whatever the device language is.
        shotTrackerLabel.setText(clientTeamName.toUpperCase(Locale.US) + " Shot Tracker");

        ((TextView)card.findViewById(R.id.shot_tracker_missed)).setText("Shots Missed " + missed);
        ((TextView)card.findViewById(R.id.shot_tracker_made)).setText("Shots Made " + made);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clickIntent = new Intent(context, GameStatsTabActivity.class);
                clickIntent.putExtra("Game stats tab activity extra game id", data.id);
                // Selected type 6 opens a different tab from the type 0 used by the game flow and
                // box cards.
                clickIntent.putExtra("Game stats tab activity extra selected type", 6);
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "SHOT_TRACKER|" + gameId, Config.APP_ID);
                context.startActivity(clickIntent);
            }
        });

        return card;
    }
    /**
     * Variant taking ShotTrackerData directly; data must be non-null because gameId is read before
     * any check. The team name comes from the shot data itself, and the click extra uses
     * data.gameId.
     */
    public static ViewGroup getShotTrackerCard(ViewGroup parent, final ShotTrackerData data, final Context context, final String resourceMajor){

        LayoutInflater inflater = LayoutInflater.from(context);

        int missed = 0, made = 0;

        AnalyticsReportingRelativeLayout card = (AnalyticsReportingRelativeLayout) inflater.inflate(R.layout.card_view_shot_tracker_page, parent, false);
        card.major = resourceMajor;
        card.minor = null;
        final String gameId = data.gameId;
        card.typeMinor = "SHOT_TRACKER|" + gameId;

        ShotTrackerData parsedData = data;

        AbsoluteIconView shotCourt = (AbsoluteIconView) card.findViewById(R.id.st_shot_court);

        // Clears any icons already on the court view before plotting this game's shots.
        shotCourt.clearIcons();

        //Fill court
        ArrayList<ShotTrackerShot> clientShots;
        String clientTeamName;
        // Same client-side rule as the GameStatsCardData variant: home when APP_ID contains its
        // tricode, else away.
        if(Config.APP_ID.contains(parsedData.homeTeam.triCode))
        {
            clientShots = parsedData.homeTeam.shots;
            clientTeamName  = parsedData.homeTeam.name;
        }
        else
        {
            clientShots = parsedData.awayTeam.shots;
            clientTeamName  = parsedData.awayTeam.name;
        }

        if(clientShots.size() < 1) {
            card.findViewById(R.id.st_preview_text).setVisibility(View.VISIBLE);
        }
        else
            card.findViewById(R.id.st_preview_text).setVisibility(View.GONE);

        // Same make/miss counting and icon placement as the other variant.
        for(ShotTrackerShot current: clientShots){
            int iconId;

            if(current.type == ShotTrackerShot.Type.MAKE)
                iconId = R.drawable.tracker_make_mob;
            else
                iconId = R.drawable.tracker_miss_mob;



            if(current.type == ShotTrackerShot.Type.MAKE)
                made++;
            else
                missed++;


            shotCourt.addIcon(iconId , current.x, current.y);
        }

        TextView shotTrackerLabel = (TextView) card.findViewById(R.id.shot_tracker_mascot_label);
        shotTrackerLabel.setText(clientTeamName.toUpperCase(Locale.US) + " Shot Tracker");

        ((TextView)card.findViewById(R.id.shot_tracker_missed)).setText("Shots Missed " + missed);
        ((TextView)card.findViewById(R.id.shot_tracker_made)).setText("Shots Made " + made);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent clickIntent = new Intent(context, GameStatsTabActivity.class);
                clickIntent.putExtra("Game stats tab activity extra game id", data.gameId);
                clickIntent.putExtra("Game stats tab activity extra selected type", 6);
                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "SHOT_TRACKER|" + gameId, Config.APP_ID);
                context.startActivity(clickIntent);
            }
        });

        return card;
    }

    /**
     * Box score matchup card. With null data it returns the card with analytics fields set but no
     * listener; otherwise it adds the click listener, then fills the card through setBoxCardData.
     */
    public static ViewGroup getBoxCard(final ViewGroup parent, final GameStatsCardData data, final Activity context, final String resourceMajor){

        DLog.v("in getBoxCard");

        LayoutInflater inflater = LayoutInflater.from(context);

        final AnalyticsReportingLinearLayout card = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_stats_graph_page, parent, false);
        card.major = resourceMajor;
        card.minor = null;
        final String gameId = data != null ? data.id : "";
        card.typeMinor = "GAME_MATCHUP|" + gameId;

        if(data == null){
            return card;
        }else{

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent clickIntent = new Intent(context, GameStatsTabActivity.class);
                    clickIntent.putExtra("Game stats tab activity extra game id", data.id);
                    clickIntent.putExtra("Game stats tab activity extra selected type", 0);
                    AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "GAME_MATCHUP|" + gameId, Config.APP_ID);
                    context.startActivity(clickIntent);
                }
            });

            // Returns the same card instance after it is filled.
            return setBoxCardData(card, data, context);

        }

    }

    /**
     * Lays out away team data on the left and home team data on the right: colors and logos come
     * from each team's tricode or logo id. One LinearGraphStatView is added per stat in the first
     * stats section, in list order.
     */
    private static ViewGroup setBoxCardData(ViewGroup card, GameStatsCardData data, Activity context){

        int leftColor = LogoFactory.primaryColorIntForTriCode(data.boxScoreData.awayTeam.triCode);
        int rightColor = LogoFactory.primaryColorIntForTriCode(data.boxScoreData.homeTeam.triCode);

        // fall back to the tricode when there is no logo id
        String rightLogoType = TextUtils.isEmpty(data.boxScoreData.homeTeam.logoId) ? data.boxScoreData.homeTeam.triCode: data.boxScoreData.homeTeam.logoId;
        String leftLogoType = TextUtils.isEmpty(data.boxScoreData.awayTeam.logoId) ? data.boxScoreData.awayTeam.triCode: data.boxScoreData.awayTeam.logoId;

        // Only the first stats section is graphed; statsSections must hold at least one entry.
        BoxScoreStatList stats = data.boxScoreData.statsSections.get(0);

        // Unlike the standings and game flow cards, the logo URLs here are loaded without an empty
        // check.
        Picasso.get().load(LogoFactory.logoUrl(leftLogoType, LogoFactory.BackgroundType.LIGHT )).into((ImageView)card.findViewById(R.id.stats_graph_left_logo));
        Picasso.get().load(LogoFactory.logoUrl(rightLogoType, LogoFactory.BackgroundType.LIGHT)).into((ImageView)card.findViewById(R.id.stats_graph_right_logo));

        //Add columns
        LinearLayout graphFrame = (LinearLayout) card.findViewById(R.id.stats_graph_frame);
        // Each stat gets its own graph view sharing the same away and home colors, appended below
        // the previous one.
        for(BoxScoreStat s: stats.stats){
            LinearGraphStatView statView = new LinearGraphStatView(context);
            statView.setColors(leftColor, rightColor);
            statView.setValue(s, LinearGraphStatView.Type.BOX_SCORE);
            graphFrame.addView(statView);
        }

        return card;

    }

}
