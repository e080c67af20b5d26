/*
 * Adds a RecyclerView of cards to the home screen. The card list is fetched on a background
 * thread, parsed with Gson into ShadowCards and handed to CardsAdapter on the UI thread. The
 * adapter gets this activity both as the loader of missing payloads and as the opener of edit
 * popups. A bus subscription redraws one card on each CardRefreshEvent. onDestroy ends the
 * subscription and the executor, so pending loads are dropped.
 */
package com.belravel.nba.mobile.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.bus.events.CardRefreshEvent;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.RxBus;
import com.belravel.mls.skc.R;
import com.belravel.nba.mobile.home.cards.RecyclerViewDataLoader;
import com.belravel.nba.mobile.home.cards.RedesignCardsListPopup;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.data.TopCategoriesCardItem;
import com.belravel.nba.mobile.home.recycler.CardsAdapter;
import com.belravel.nba.mobile.home.recycler.fragment.F6BTopCategoriesDialogFragment;
import com.belravel.nba.mobile.home.recycler.fragment.RosterListDialogFragment;
import com.belravel.nba.mobile.home.recycler.fragment.TopCategoriesDialogFragment;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscription;

/**
 * The home of card-style apps: the feed of cards from the content server. It loads the payload of
 * a card that comes without one, opens the cards' edit popups, and shows a card again when a
 * CardRefreshEvent asks for it.
 */
public class NBAHomeActivity extends HomeActivity implements RecyclerViewDataLoader, RedesignCardsListPopup {
    private static final String EDIT_POPUP = "edit popup";

    /**
     * A single thread runs every network load, so the list and the card payloads are fetched in
     * the order they were asked for.
     */
    private final ExecutorService loads = Executors.newSingleThreadExecutor();
    private final CardsAdapter adapter = new CardsAdapter(this, this);
    private Subscription cardRefreshes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first because it sets the layout that holds home_content. The
        // list is inflated with that container for its layout params but not attached, then added
        // by hand.
        RecyclerView cards = (RecyclerView) getLayoutInflater().inflate(R.layout.home_cards, (ViewGroup) findViewById(R.id.home_content), false);
        ((ViewGroup) findViewById(R.id.home_content)).addView(cards);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.setAdapter(adapter);
        // Redraws only the card at event.position; the subscription is kept so onDestroy can end
        // it.
        cardRefreshes = RxBus.getInstance().register(CardRefreshEvent.class, event -> adapter.notifyItemChanged(event.position));
        loadCards();
    }

    @Override
    protected void onDestroy() {
        cardRefreshes.unsubscribe();
        // shutdownNow discards queued loads and interrupts a running one.
        loads.shutdownNow();
        super.onDestroy();
    }

    private void loadCards() {
        String url = Config.BASE_URL + getString(R.string.home_cards_path);
        loads.execute(() -> {
            try {
                // The TypeToken keeps List<ShadowCard>'s element type for Gson. A failed fetch or
                // parse is only logged, and the adapter keeps its current cards.
                List<ShadowCard> cards = new Gson().fromJson(ConnectionFactory.get(url), new TypeToken<List<ShadowCard>>() {}.getType());
                // Adapter changes must happen on the UI thread, hence the post back.
                runOnUiThread(() -> adapter.setCards(cards));
            } catch (Exception e) {
                DLog.e("Home cards not loaded from " + url, e);
            }
        });
    }

    @Override
    public void loadDataFor(ShadowCard card, int position) {
        // A card without dataUrl keeps no payload and nothing is fetched.
        if (card.dataUrl == null) return;
        String url = Config.BASE_URL + card.dataUrl;
        loads.execute(() -> {
            try {
                JsonElement data = JsonParser.parseString(ConnectionFactory.get(url));
                // card.data is set on the UI thread before the redraw, so the adapter finds the
                // payload when it rebinds that position, and Card then reads it.
                runOnUiThread(() -> {
                    card.data = data;
                    adapter.notifyItemChanged(position);
                });
            } catch (Exception e) {
                DLog.e("Card data not loaded from " + url, e);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showEditCategoriesPopup(ArrayList<?> allItems, ArrayList<?> selectedItems, int borderColor, int backgroundColor,
                                        int tintColor, int primaryTextColor, int secondaryTextColor, int secondaryTintColor,
                                        int tertiaryTintColor, int tertiaryTextColor, int cardPosition, boolean isF6B) {
        // The first item's type picks the popup: a StatisticsPlayer list gets the roster editor
        // and anything else is cast to top categories. An empty list always takes the categories
        // path.
        if (!allItems.isEmpty() && allItems.get(0) instanceof StatisticsPlayer) {
            RosterListDialogFragment.newInstance((ArrayList<StatisticsPlayer>) allItems, (ArrayList<StatisticsPlayer>) selectedItems, borderColor,
                    backgroundColor, tintColor, primaryTextColor, secondaryTextColor, secondaryTintColor, tertiaryTintColor, tertiaryTextColor,
                    cardPosition).show(getSupportFragmentManager(), EDIT_POPUP);
            return;
        }
        ArrayList<TopCategoriesCardItem> all = (ArrayList<TopCategoriesCardItem>) allItems;
        ArrayList<TopCategoriesCardItem> selected = (ArrayList<TopCategoriesCardItem>) selectedItems;
        // isF6B picks between the two category popups, which take the same arguments.
        DialogFragment popup = isF6B
                ? F6BTopCategoriesDialogFragment.newInstance(all, selected, borderColor, backgroundColor, tintColor, primaryTextColor,
                        secondaryTextColor, secondaryTintColor, tertiaryTintColor, tertiaryTextColor, cardPosition)
                : TopCategoriesDialogFragment.newInstance(all, selected, borderColor, backgroundColor, tintColor, primaryTextColor,
                        secondaryTextColor, secondaryTintColor, tertiaryTintColor, tertiaryTextColor, cardPosition);
        popup.show(getSupportFragmentManager(), EDIT_POPUP);
    }
}
