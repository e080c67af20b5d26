/*
 * Builds a home-screen standings card from division data in TeamData as a grid of inflated column
 * views. getColumns first turns each team's stat row into display columns headed by labels from
 * the division header row. getStandingsCard puts the first column, with logos, in a fixed frame
 * and the rest in a scroll frame. It bolds the client team's row. An optional Style supplies
 * header, text and divider colours, and resource colours are used when it is null. Taps on the
 * card or the scroll frame log an analytics event and open a standings screen chosen by
 * Config.isAFLApp().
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

public class NFLStandingsCardCreator {


    /**
     * Calls the styled overload with a null Style, so every colour comes from app resources.
     */
    public static ViewGroup getStandingsCard(ViewGroup parent, TeamData standings, final Context context, final String resourceMajor, String typeMinor) {
        return getStandingsCard(parent, standings, context, resourceMajor, typeMinor, null);
    }

    /**
     * Cell padding comes from the inflated cell layout, since this variant sets none. Returns the
     * card with analytics fields major and typeMinor set, even without data.
     */
    public static ViewGroup getStandingsCard(ViewGroup parent, TeamData standings, final Context context, final String resourceMajor, String typeMinor, Style style) {

        DLog.v("in getStandingsCard");
        LayoutInflater inflater = LayoutInflater.from(context);
        AnalyticsReportingLinearLayout cardView;
        cardView = (AnalyticsReportingLinearLayout) inflater.inflate(R.layout.card_view_standings_page, parent, false);

        cardView.major = resourceMajor;
        cardView.minor = null;

        cardView.typeMinor = typeMinor;

        // Only a null TeamData returns early. Everything below reads standings.division and its
        // teams.
        if (standings == null)
            return cardView;

        int i = 0;

        // Finds the index of the first team flagged is_client_team. If none is flagged, i equals
        // teams.size(), so clientTeam matches no row and nothing is bolded. For example, with the
        // client first, i is 0 and clientTeam is 1.
        for (Standing team : standings.division.teams) {
            if (team.is_client_team)
                break;
            i++;
        }

        int clientTeam = i + 1; // +1 accounts for the header row at index 0 in the layout (so to identify the right team)

        // Each inner list is one displayed column: a header label at index 0, then one value per
        // team in division.teams order.
        ArrayList<ArrayList<String>> columns = getColumns(standings);

        LinearLayout frame = cardView.findViewById(R.id.standings_frame);
        LinearLayout scrollFrame = cardView.findViewById(R.id.standings_scroll_frame);

        for (ArrayList<String> column : columns) {

            int j = 0;

            LinearLayout col = (LinearLayout) inflater.inflate(R.layout.card_view_standings_column, null);

            for (String stat : column) {

                LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.card_view_standings_cell, null);
                TextView textView = cell.findViewById(R.id.standings_cell_text);
                ImageView imageView = cell.findViewById(R.id.standings_cell_image);

                float scale = context.getResources().getDisplayMetrics().density;


                // Logos are added only in the first column. Row k maps to team k-1 because row 0
                // is the header. Other columns are centred instead.
                if (columns.indexOf(column) == 0) {
                    if (j != 0) {
                        String imageURL;

                        if (Config.isAFLApp()) {
                            imageURL = LogoFactory.logoUrl(standings.division.teams.get(j - 1).triCode, LogoFactory.BackgroundType.FLAG);
                        } else {
                            imageURL = LogoFactory.logoUrl(standings.division.teams.get(j - 1).triCode, LogoFactory.BackgroundType.LIGHT);
                        }
                        // Picasso loads the logo asynchronously into the cell's image view, which
                        // is shown only when LogoFactory produced a non-empty URL.
                        if (!TextUtils.isEmpty(imageURL)) {
                            Picasso.get()
                                    .load(imageURL)
                                    .into(imageView);
                            imageView.setVisibility(View.VISIBLE);
                        }

                        if (!TextUtils.isEmpty(standings.division.teams.get(j - 1).displayRank)) {
                        }
                    }
                } else
                    cell.setGravity(Gravity.CENTER_HORIZONTAL);

                textView.setText(stat);

                // Header cells take the Style's primary tint and tint-text colours when a Style is
                // given, otherwise team_primary and primary_text. Header cells are always bold.
                if (j == 0) {
                    if (style != null){
                        cell.setBackgroundColor(style.getCardPrimaryTintColor(context));
                        textView.setTextColor(style.getCardPrimaryTintTextColor(context));
                    } else {
                        cell.setBackgroundColor(context.getResources().getColor(R.color.team_primary));
                        textView.setTextColor(context.getResources().getColor(R.color.primary_text));
                    }

                    textView.setTypeface(null, BOLD);
                }
                else {

                    // Data cells take the Style's primary text colour, or a fixed black resource
                    // colour without a Style.
                    if (style != null){
                        textView.setTextColor(style.getCardPrimaryTextColor(context));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.text_black));
                    }

                    // j counts rows from 0, the header, and clientTeam is offset by one for the
                    // same reason, so the client's values are bolded in every column.
                    if (j == clientTeam) {
                        textView.setTypeface(null, BOLD);
                    }

                }

                col.addView(cell);
                j++;
            }

            // The first column is pinned in the fixed frame and followed by a divider. The
            // divider's header and data parts are recoloured with the Style's border colour only
            // when a Style exists, otherwise they keep their layout colours.
            if (columns.indexOf(column) == 0) {
                frame.addView(col);

                LinearLayout divider = (LinearLayout) inflater.inflate(R.layout.card_view_divider, frame, false);

                View header = divider.findViewById(R.id.card_divider_header);
                View data = divider.findViewById(R.id.card_divider_data);

                if (style != null) {
                    header.setBackgroundColor(style.getCardBorderColor(context));
                    data.setBackgroundColor(style.getCardBorderColor(context));
                }

                frame.addView(divider);
            } else
                scrollFrame.addView(col);

        }

        // The scroll frame gets its own listener alongside the card's, so taps on scrolling
        // columns record the same STANDINGS event and open the same screen.
        scrollFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp())
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                else
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
            }
        });

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, "STANDINGS", Config.APP_ID);

                if (Config.isAFLApp())
                    context.startActivity(new Intent(context, AflStandingsActivity.class));
                else
                    context.startActivity(new Intent(context, StandingsTabActivity.class));
            }
        });

        return cardView;
    }

    /**
     * Transposes division.get(0), a header row of count labels, and each team's row get(0) into
     * columns. With 5 labels and 8 teams, the result is 5 columns of 9 strings.
     */
    private static ArrayList<ArrayList<String>> getColumns(TeamData standings) {

        ArrayList<ArrayList<String>> columns = new ArrayList<ArrayList<String>>(standings.division.get(0).count);

        for (int i = 0; i < standings.division.get(0).count; ++i) {

            // Capacity is one slot per team plus one for the header label.
            ArrayList<String> entries = new ArrayList<String>(standings.division.teams.size() + 1);

            entries.add(standings.division.get(0).get(i).value);

            for (int j = 0; j < standings.division.teams.size(); ++j) {
                // Value i of team j goes to position j+1 of column i, matching the row order used
                // for logos and bolding.
                entries.add(standings.division.teams.get(j).get(0).get(i).value);
            }

            columns.add(entries);

        }

        return columns;
    }

}
