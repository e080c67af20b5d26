package com.belravel.nba.mobile.gamestats.gameflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belravel.nba.mobile.gamestats.gameflow.data.GameFlowData;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's flow: one bar per section for the club's lead at its end, above the middle line in the
 * club's colour, below it in the opponent's when the opponent leads. Section markers (the section
 * numbers) may be shown under the bars.
 */
public class NewGameFlowView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> leads = new ArrayList<>();
    private int clientColor = Color.DKGRAY;
    private int opponentColor = Color.LTGRAY;
    private boolean sectionMarkers = true;

    public NewGameFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showBottomSectionMarkers(boolean show) {
        sectionMarkers = show;
        invalidate();
    }

    public void setTeamColors(int clientColor, int opponentColor) {
        this.clientColor = clientColor;
        this.opponentColor = opponentColor;
        invalidate();
    }

    /** The club's lead after each section with both totals; a section without them ends the flow. */
    public void setData(GameFlowData data) {
        leads.clear();
        for (GameFlowData.Section section : data.sections) {
            try {
                int home = Integer.parseInt(section.homeTotalScore.trim());
                int away = Integer.parseInt(section.awayTotalScore.trim());
                leads.add(data.client_is_home ? home - away : away - home);
            } catch (RuntimeException notPlayedYet) {
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float markers = sectionMarkers ? paint.getTextSize() * 1.5f : 0;
        float middle = (getHeight() - markers) / 2;
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, middle, getWidth(), middle, paint);
        int most = 1;
        for (int lead : leads) most = Math.max(most, Math.abs(lead));
        float width = getWidth() / (float) Math.max(1, leads.size());
        for (int i = 0; i < leads.size(); i++) {
            int lead = leads.get(i);
            float height = middle * Math.abs(lead) / most;
            paint.setColor(lead >= 0 ? clientColor : opponentColor);
            canvas.drawRect(i * width + width / 4, lead >= 0 ? middle - height : middle, (i + 1) * width - width / 4, lead >= 0 ? middle : middle + height, paint);
            if (sectionMarkers) {
                paint.setColor(Color.GRAY);
                canvas.drawText(String.valueOf(i + 1), i * width + width / 2, getHeight() - paint.getTextSize() / 3, paint);
            }
        }
    }
}
