/*
 * Shows every page text from the shared onboarding manager in one text view. The Done button
 * records the pages as shown through that same manager and then closes the screen, so the next
 * check of the manager can skip onboarding.
 */
package com.belravel.nba.mobile.onboarding.modern;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.mls.skc.R;

/** Shows the onboarding pages once; "Done" marks them seen. */
public class ModernOnboardingActivity extends YinzActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ModernOnboardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ModernOnboardingManager manager = ModernOnboardingManager.getInstance();
        TextView pages = findViewById(R.id.onboarding_pages);
        // Pages are separated by a blank line, so ["A", "B"] shows as "A", an empty line, then
        // "B".
        pages.setText(TextUtils.join("\n\n", manager.getPages()));
        Button done = findViewById(R.id.onboarding_done);
        done.setOnClickListener(v -> {
            // The pages are marked before finish(). Leaving by Back skips this step, and the pages
            // stay unseen.
            manager.setPagesShown();
            finish();
        });
    }
}
