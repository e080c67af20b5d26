/*
 * Builds a home-screen standings card from conference data in TeamData as a table of inflated
 * column views. getColumns first turns per-team rows into columns, each headed by a label taken
 * from the conference header row. getStandingsCard then lays out column 0 in a fixed frame, with
 * team logos, and every other column in a scroll frame. It bolds the client team's row. Tapping
 * either the card or the scroll frame logs an analytics event and opens a standings screen, which
 * is chosen by Config.isAFLApp().
 */
package com.belravel.nba.mobile.home.cards;

import android.content.Context;
import android.content.Intent;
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
import com.belravel.common.android.util.DLog;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingLinearLayout;
import com.belravel.nba.mobile.standings.AflStandingsActivity;
import com.belravel.nba.mobile.standings.StandingsTabActivity;
import com.belravel.nba.mobile.standings.data.Standing;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;

import java.util.ArrayList;

import static android.graphics.Typeface.BOLD;

/**
 * Class for displaying the card on the Home screen
 */

public class NBAStandingsCardCreator {

    /**
     * Returns the inflated card even when there is no data, so callers always get a view whose
     * analytics fields major and typeMinor are set. The card argument is not read in this method.
     */
    public static ViewGroup getStandingsCard(ViewGroup parent, TeamData standings, final Context context, final String major, String typeMinor, Card card) {

        DLog.v("in getStandingsCard");
        LayoutInflater inflater = LayoutInflater.from(context);
        AnalyticsReportingLinearLayout cardView;
        cardView = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_standings_page, parent, false);

        cardView.major = major;
        cardView.minor = null;

        cardView.typeMinor = typeMinor;

        // With no conference or no teams, the card is returned with its empty frames, because the
        // column code below would index into missing data.
        if(standings == null || standings.conference == null || standings.conference.conf_teams == null || standings.conference.conf_teams.size() == 0)
            return cardView;

        int i = 0;

        // Stops at the first team flagged is_client_team. If none is flagged, i ends at
        // conf_teams.size(), so clientTeam points past the last row and no row is bolded. For
        // example, with the client third in the list, i is 2 and clientTeam is 3.
        for(Standing team : standings.conference.conf_teams) {
            if(team.is_client_team)
                break;
            i++;
        }

        int clientTeam = i+1; // +1 accounts for the header row at index 0 in the layout (so to identify the right team)

        // Each inner list is one displayed column: a header string at index 0, then one value per
        // team in conf_teams order.
        ArrayList<ArrayList<String>> columns = getColumns(standings);

        // standings_frame holds the pinned first column and its divider; standings_scroll_frame
        // receives every other column.
        LinearLayout frame = cardView.findViewById(R.id.standings_frame);
        LinearLayout scrollFrame = cardView.findViewById(R.id.standings_scroll_frame);

        for (ArrayList<String> column : columns) {

            int j = 0;

            LinearLayout col = (LinearLayout) inflater.inflate(R.layout.card_view_standings_column, null);

            for (String stat : column) {

                LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.card_view_standings_cell, null);
                TextView textView = cell.findViewById(R.id.standings_cell_text);
                ImageView imageView = cell.findViewById(R.id.standings_cell_image);

                // Density converts dp to pixels, rounded by adding 0.5f before truncating. At
                // density 2.0, 10dp becomes 20px, 6dp becomes 12px and 8dp becomes 16px.
                float scale 				= context.getResources().getDisplayMetrics().density;

                int leftRightPadding = 0;


                // Only the first column carries logos. Cell index k in a column maps to team k-1,
                // because index 0 is the header.
                if (columns.indexOf(column) == 0)
                {
                    if (j != 0)
                    {
                        String imageURL;

                        if (Config.isAFLApp()) {
                            imageURL = LogoFactory.logoUrl(standings.conference.conf_teams.get(j-1).triCode, LogoFactory.BackgroundType.FLAG);
                        } else {
                            imageURL = LogoFactory.logoUrl(standings.conference.conf_teams.get(j-1).triCode, LogoFactory.BackgroundType.LIGHT);
                        }
                        // The logo is loaded asynchronously into the cell's image view. That view
                        // is made visible only when a URL was produced, so teams without one show
                        // text alone.
                        if(!TextUtils.isEmpty(imageURL)) {
                            Picasso.get()
                                    .load(imageURL)
                                    .into(imageView);
                            imageView.setVisibility(View.VISIBLE);
                        }

                        if(!TextUtils.isEmpty(standings.conference.conf_teams.get(j-1).displayRank)){
                        }
                    }
                    else
                        leftRightPadding = (int) (10 * scale + 0.5f);
                }
                else {
                    // The first scrolling column gets 10dp of left padding on every cell, header
                    // included. All scrolling columns are centred horizontally.
                    if (columns.indexOf(column) == 1)
                        leftRightPadding = (int) (10 * scale + 0.5f);
                    cell.setGravity(Gravity.CENTER_HORIZONTAL);
                }

                textView.setText(stat);

                // Header cells use 6dp of top and bottom padding, team-primary background, primary
                // text colour and bold type.
                int topBottomPadding = (int) (6 * scale + 0.5f);

                if(j == 0) {

                    cell.setPadding(leftRightPadding, topBottomPadding, 0, topBottomPadding);
                    cell.setBackgroundColor(context.getResources().getColor(R.color.team_primary));
                    textView.setTextColor(context.getResources().getColor(R.color.primary_text));

                    textView.setTypeface(null, BOLD);
                }
                else {

                    // Data rows use taller 8dp vertical padding with no background change.
                    topBottomPadding = (int) (8 * scale + 0.5f);

                    cell.setPadding(leftRightPadding, topBottomPadding, 0, topBottomPadding);
                    // j counts rows in this column from 0, the header, so it lines up with
                    // clientTeam, which is offset by one for the same reason.
                    if(j == clientTeam) {
                        textView.setTypeface(null, BOLD);
                    }

                }

                col.addView(cell);
                j++;
            }

            // Only the first column goes into the fixed frame and is followed by a divider view.
            // Later columns are appended to the scroll frame in order.
            if (columns.indexOf(column) == 0)
            {
                frame.addView(col);

                View divider = inflater.inflate(R.layout.card_view_divider, frame, false);

                frame.addView(divider);
            }
            else
                scrollFrame.addView(col);

        }

        // The scroll frame gets its own listener alongside the card's, so taps there record the
        // same STANDINGS event and open the same screen.
        scrollFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.registerCardViewClickEvent(major, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp())
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                else
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
            }
        });

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.registerCardViewClickEvent(major, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp())
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                else
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
            }
        });

        return cardView;
    }

    /**
     * Transposes the data. Header row conference.get(0) has count labels, and each team's row
     * get(0) holds values in the same stat order. With 3 labels and 4 teams, the result is 3
     * columns of 5 strings each.
     */
    private static ArrayList<ArrayList<String>> getColumns(TeamData standings) {

        ArrayList<ArrayList<String>> columns = new ArrayList<ArrayList<String>>(standings.conference.get(0).count);

        for (int i = 0; i < standings.conference.get(0).count; ++i)
        {

            // Capacity is one slot per team plus one for the header label.
            ArrayList<String> entries = new ArrayList<String>(standings.conference.conf_teams.size() + 1);

            entries.add(standings.conference.get(0).get(i).value);

            for (int j = 0; j < standings.conference.conf_teams.size(); ++j)
            {
                // Value i of a team is placed at position j+1 of column i, matching the row order
                // used for logos and bolding.
                entries.add(standings.conference.conf_teams.get(j).get(0).get(i).value);
            }

            columns.add(entries);

        }

        return columns;
    }

}
